/*
 * Binds a two-line row layout whose root is a TwoLineListItem holding two text views. Both inflate
 * overloads go through bind, which either returns a binding holding both views or throws
 * NullPointerException naming the first missing id.
 */
package com.altevex.kwmspda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevex.kwmspda.R;

public final class ListitemTwolineBinding implements ViewBinding {
  @NonNull
  private final TwoLineListItem rootView;

  @NonNull
  public final TextView listviewCode;

  @NonNull
  public final TextView listviewName;

  /**
   * Private; only bind creates instances, and only after both lookups succeed.
   */
  private ListitemTwolineBinding(@NonNull TwoLineListItem rootView,
      @NonNull TextView listviewCode, @NonNull TextView listviewName) {
    this.rootView = rootView;
    this.listviewCode = listviewCode;
    this.listviewName = listviewName;
  }

  @Override
  @NonNull
  public TwoLineListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTwolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTwolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself. When attachToParent is true,
    // the row is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.listitem_twoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TwoLineListItem, or the cast at construction throws ClassCastException.
   * listview_code is checked before listview_name, so if both are missing, only listview_code is
   * named.
   */
  @NonNull
  public static ListitemTwolineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listview_code;
      // Searches the children of rootView, not rootView itself, so both ids must be on views
      // inside the row.
      TextView listviewCode = ViewBindings.findChildViewById(rootView, id);
      if (listviewCode == null) {
        break missingId;
      }

      id = R.id.listview_name;
      TextView listviewName = ViewBindings.findChildViewById(rootView, id);
      if (listviewName == null) {
        break missingId;
      }

      return new ListitemTwolineBinding((TwoLineListItem) rootView, listviewCode, listviewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
