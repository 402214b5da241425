/*
 * Binds a navigation_view layout whose NavigationView root contains a header child and a menu
 * child, wrapping each in its own nested binding. Both inflate overloads funnel into bind, which
 * looks up the children by ID in order, header then menu, and fails fast by naming the first one
 * that is absent. The root view is exposed both through getRoot and as naviView.
 */
package com.altevex.kwmspda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.altevex.kwmspda.R;

/**
 * ViewBinding for {@code R.layout.navigation_view} layout.
 */
public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationHeaderBinding naviHeader;

  @NonNull
  public final NavigationMenuBinding naviMenu;

  @NonNull
  public final NavigationView naviView;

  private NavigationViewBinding(@NonNull NavigationView rootView,
      @NonNull NavigationHeaderBinding naviHeader, @NonNull NavigationMenuBinding naviMenu,
      @NonNull NavigationView naviView) {
    this.rootView = rootView;
    this.naviHeader = naviHeader;
    this.naviMenu = naviMenu;
    this.naviView = naviView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past construction to the error below; id
    // keeps the ID tried last, so the message names exactly the missing child, for example the
    // menu when the header was found but the menu was not.
    missingId: {
      id = R.id.navi_header;
      View naviHeader = ViewBindings.findChildViewById(rootView, id);
      if (naviHeader == null) {
        break missingId;
      }
      NavigationHeaderBinding binding_naviHeader = NavigationHeaderBinding.bind(naviHeader);

      id = R.id.navi_menu;
      View naviMenu = ViewBindings.findChildViewById(rootView, id);
      if (naviMenu == null) {
        break missingId;
      }
      NavigationMenuBinding binding_naviMenu = NavigationMenuBinding.bind(naviMenu);

      // The root doubles as naviView, so no separate lookup is needed for it.
      NavigationView naviView = (NavigationView) rootView;

      return new NavigationViewBinding((NavigationView) rootView, binding_naviHeader, binding_naviMenu,
          naviView);
    }
    // getResourceName turns the numeric ID into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
