/*
 * Binds the navigation header layout: a LinearLayout root holding four text views. bind finds the
 * text views beneath the root and reuses the root itself as naviHeaderLayout. A binding is
 * returned only when all four text views are present; otherwise NullPointerException names the
 * first missing id.
 */
package com.altevex.kwmspda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevex.kwmspda.R;

/**
 * Fields are non-null and final; naviHeaderLayout and getRoot refer to the same object.
 */
public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descr;

  @NonNull
  public final TextView maintitle;

  @NonNull
  public final LinearLayout naviHeaderLayout;

  @NonNull
  public final TextView signout;

  @NonNull
  public final TextView subtitle;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView descr,
      @NonNull TextView maintitle, @NonNull LinearLayout naviHeaderLayout,
      @NonNull TextView signout, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.descr = descr;
    this.maintitle = maintitle;
    this.naviHeaderLayout = naviHeaderLayout;
    this.signout = signout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the header root, not the parent, is bound. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast both for naviHeaderLayout and for the root.
   */
  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.descr;
      // Searches only below rootView, so descr, maintitle, signout and subtitle must be children,
      // not the root.
      TextView descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.maintitle;
      TextView maintitle = ViewBindings.findChildViewById(rootView, id);
      if (maintitle == null) {
        break missingId;
      }

      // Taken from rootView directly with no lookup, so it cannot be missing. A root of another
      // type throws ClassCastException here, before signout and subtitle are checked.
      LinearLayout naviHeaderLayout = (LinearLayout) rootView;

      id = R.id.signout;
      TextView signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((LinearLayout) rootView, descr, maintitle, naviHeaderLayout,
          signout, subtitle);
    }
    // id is the last id searched for. It is never naviHeaderLayout's id, because that view is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
