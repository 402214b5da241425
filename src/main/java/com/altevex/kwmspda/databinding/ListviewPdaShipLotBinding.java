/*
 * Binds one row of the ship-lot list: a LinearLayout root with a CheckBox and three text views.
 * inflate turns the row layout into views and hands the root to bind. bind finds each of the four
 * ids beneath it and returns a binding holding them all, or throws NullPointerException naming the
 * missing id. Nothing is re-read after construction, so the fields stay tied to the views found at
 * bind time.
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
 * After construction, each public field holds a non-null view from the same row.
 */
public final class ListviewPdaShipLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox listPdaShipLotCheck;

  @NonNull
  public final TextView listPdaShipLotLot;

  @NonNull
  public final TextView listPdaShipLotShipQty;

  @NonNull
  public final TextView listPdaShipLotStockDescr;

  /**
   * Private, so values arrive only from bind after every null check has passed.
   */
  private ListviewPdaShipLotBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox listPdaShipLotCheck, @NonNull TextView listPdaShipLotLot,
      @NonNull TextView listPdaShipLotShipQty, @NonNull TextView listPdaShipLotStockDescr) {
    this.rootView = rootView;
    this.listPdaShipLotCheck = listPdaShipLotCheck;
    this.listPdaShipLotLot = listPdaShipLotLot;
    this.listPdaShipLotShipQty = listPdaShipLotShipQty;
    this.listPdaShipLotStockDescr = listPdaShipLotStockDescr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPdaShipLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewPdaShipLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this row's root and not the
    // parent. The optional attach below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.listview_pda_ship_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose children carry all four ids; a different root type fails
   * the cast, and a missing id fails the lookup.
   */
  @NonNull
  public static ListviewPdaShipLotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null leaves this block, so an absent list_pda_ship_lot_shipQty
    // is reported even if list_pda_ship_lot_stockDescr is also missing.
    missingId: {
      id = R.id.list_pda_ship_lot_check;
      // findChildViewById looks only below rootView, so an id set on the root itself is not found
      // here.
      CheckBox listPdaShipLotCheck = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipLotCheck == null) {
        break missingId;
      }

      id = R.id.list_pda_ship_lot_lot;
      TextView listPdaShipLotLot = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipLotLot == null) {
        break missingId;
      }

      id = R.id.list_pda_ship_lot_shipQty;
      TextView listPdaShipLotShipQty = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipLotShipQty == null) {
        break missingId;
      }

      id = R.id.list_pda_ship_lot_stockDescr;
      TextView listPdaShipLotStockDescr = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipLotStockDescr == null) {
        break missingId;
      }

      return new ListviewPdaShipLotBinding((LinearLayout) rootView, listPdaShipLotCheck,
          listPdaShipLotLot, listPdaShipLotShipQty, listPdaShipLotStockDescr);
    }
    // id holds whichever lookup failed; getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
