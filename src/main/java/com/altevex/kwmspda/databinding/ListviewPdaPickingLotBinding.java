/*
 * Binds one row of the picking-lot list: a LinearLayout holding a CheckBox and three text views.
 * Every way to get an instance passes through bind. bind looks up the four ids in a fixed order
 * and either builds the binding from all of them or throws NullPointerException naming the first
 * id it could not find.
 */
package com.altevex.kwmspda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevex.kwmspda.R;

/**
 * The four public views are never null once constructed; the row root is reached only through
 * getRoot.
 */
public final class ListviewPdaPickingLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox listPdaPickingCheck;

  @NonNull
  public final TextView listPdaPickingLot;

  @NonNull
  public final TextView listPdaPickingOpenQty;

  @NonNull
  public final TextView listPdaPickingPickQty;

  private ListviewPdaPickingLotBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox listPdaPickingCheck, @NonNull TextView listPdaPickingLot,
      @NonNull TextView listPdaPickingOpenQty, @NonNull TextView listPdaPickingPickQty) {
    this.rootView = rootView;
    this.listPdaPickingCheck = listPdaPickingCheck;
    this.listPdaPickingLot = listPdaPickingLot;
    this.listPdaPickingOpenQty = listPdaPickingOpenQty;
    this.listPdaPickingPickQty = listPdaPickingPickQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPdaPickingLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView runs without a check. Inflation
   * itself always passes false, so the row, not the parent, is returned and bound.
   */
  @NonNull
  public static ListviewPdaPickingLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_pda_picking_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewPdaPickingLotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups search only the descendants of rootView, so these ids must be on children, not on
      // the row's root LinearLayout.
      id = R.id.list_pda_picking_check;
      CheckBox listPdaPickingCheck = ViewBindings.findChildViewById(rootView, id);
      if (listPdaPickingCheck == null) {
        break missingId;
      }

      id = R.id.list_pda_picking_lot;
      TextView listPdaPickingLot = ViewBindings.findChildViewById(rootView, id);
      if (listPdaPickingLot == null) {
        break missingId;
      }

      id = R.id.list_pda_picking_openQty;
      TextView listPdaPickingOpenQty = ViewBindings.findChildViewById(rootView, id);
      if (listPdaPickingOpenQty == null) {
        break missingId;
      }

      id = R.id.list_pda_picking_pickQty;
      TextView listPdaPickingPickQty = ViewBindings.findChildViewById(rootView, id);
      if (listPdaPickingPickQty == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after every id was found.
      return new ListviewPdaPickingLotBinding((LinearLayout) rootView, listPdaPickingCheck,
          listPdaPickingLot, listPdaPickingOpenQty, listPdaPickingPickQty);
    }
    // Only reached by a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
