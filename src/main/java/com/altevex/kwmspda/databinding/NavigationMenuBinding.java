/*
 * Wraps a navigation_menu layout whose root is itself a NavigationView, exposing that same view
 * both as the root and as naviMenuView; either inflate overload builds the view and hands it to
 * bind, which casts and wraps it.
 */
package com.altevex.kwmspda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.altevex.kwmspda.R;

/**
 * ViewBinding for {@code R.layout.navigation_menu} layout.
 */
public final class NavigationMenuBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView naviMenuView;

  private NavigationMenuBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView naviMenuView) {
    this.rootView = rootView;
    this.naviMenuView = naviMenuView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching happens separately below, so when
    // attachToParent is true parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound, so this cast throws ClassCastException if the layout root
    // is not a NavigationView.
    NavigationView naviMenuView = (NavigationView) rootView;

    return new NavigationMenuBinding((NavigationView) rootView, naviMenuView);
  }
}
