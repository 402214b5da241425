/*
 * Binds one row of the ship-serial list: a LinearLayout with a CheckBox and three text views.
 * Callers inflate the row or pass an existing view to bind. bind resolves the four ids in order
 * and builds the binding only when all are present; otherwise it throws NullPointerException
 * naming the first id it could not find.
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
 * Fields are final and non-null. Each binding belongs to the single row it was built from and does
 * not follow a different view.
 */
public final class ListviewPdaShipSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox listPdaShipSerialCheck;

  @NonNull
  public final TextView listPdaShipSerialPlot;

  @NonNull
  public final TextView listPdaShipSerialQty;

  @NonNull
  public final TextView listPdaShipSerialStock;

  /**
   * Private; bind is the only caller, and it supplies views already checked for null.
   */
  private ListviewPdaShipSerialBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox listPdaShipSerialCheck, @NonNull TextView listPdaShipSerialPlot,
      @NonNull TextView listPdaShipSerialQty, @NonNull TextView listPdaShipSerialStock) {
    this.rootView = rootView;
    this.listPdaShipSerialCheck = listPdaShipSerialCheck;
    this.listPdaShipSerialPlot = listPdaShipSerialPlot;
    this.listPdaShipSerialQty = listPdaShipSerialQty;
    this.listPdaShipSerialStock = listPdaShipSerialStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPdaShipSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewPdaShipSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning parent, so bind receives the row root. When
    // attachToParent is true, the row is then added to a parent that must not be null.
    View root = inflater.inflate(R.layout.listview_pda_ship_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, and all four ids on its descendants. A root of another type
   * fails at the cast after the lookups.
   */
  @NonNull
  public static ListviewPdaShipSerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run check, plot, qty, stock. If plot and stock are both absent, the break after plot
    // means only list_pda_ship_serial_plot appears in the message.
    missingId: {
      id = R.id.list_pda_ship_serial_check;
      // Only children of rootView are searched; an id placed on the row root itself is reported as
      // missing.
      CheckBox listPdaShipSerialCheck = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipSerialCheck == null) {
        break missingId;
      }

      id = R.id.list_pda_ship_serial_plot;
      TextView listPdaShipSerialPlot = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipSerialPlot == null) {
        break missingId;
      }

      id = R.id.list_pda_ship_serial_qty;
      TextView listPdaShipSerialQty = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipSerialQty == null) {
        break missingId;
      }

      id = R.id.list_pda_ship_serial_stock;
      TextView listPdaShipSerialStock = ViewBindings.findChildViewById(rootView, id);
      if (listPdaShipSerialStock == null) {
        break missingId;
      }

      return new ListviewPdaShipSerialBinding((LinearLayout) rootView, listPdaShipSerialCheck,
          listPdaShipSerialPlot, listPdaShipSerialQty, listPdaShipSerialStock);
    }
    // id still holds the failed lookup here, which is why it is assigned before each search rather
    // than only on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
