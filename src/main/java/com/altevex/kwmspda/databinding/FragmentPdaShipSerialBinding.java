/*
 * Gives typed access to every view the shipment-by-serial screen needs. Both inflate overloads end
 * in bind, which looks up each required id under the given root and hands the views to the private
 * constructor. Because the fields are final and set once, one instance belongs to exactly one
 * inflated hierarchy, and inflating again gives new views and a new binding. If any required id is
 * absent, bind fails as a whole and never returns a partly filled object.
 */
package com.altevex.kwmspda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevex.kwmspda.R;

/**
 * Holds one inflated layout. Each public field is the view found under the matching id, and none
 * is null once built, because bind constructs only after every lookup has succeeded.
 */
public final class FragmentPdaShipSerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShip;

  @NonNull
  public final EditText editBarcode;

  @NonNull
  public final EditText editOwner;

  @NonNull
  public final EditText editOwnerDescr;

  @NonNull
  public final EditText editShipTo;

  @NonNull
  public final EditText editShipmentDate;

  @NonNull
  public final EditText editShipmentNo;

  @NonNull
  public final TextView footerQty;

  @NonNull
  public final TextView headerCheck;

  @NonNull
  public final TextView headerPlot;

  @NonNull
  public final TextView headerQty;

  @NonNull
  public final TextView headerStock;

  @NonNull
  public final TextView labelBarcode;

  @NonNull
  public final TextView labelOwner;

  @NonNull
  public final TextView labelShipTo;

  @NonNull
  public final TextView labelShipmentDate;

  @NonNull
  public final TextView labelShipmentNo;

  /**
   * The layout_* row containers are looked up as required views too. Removing one from the layout
   * breaks bind even if none of its children change.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutOwner;

  @NonNull
  public final LinearLayout layoutShipTo;

  @NonNull
  public final LinearLayout layoutShipmentDate;

  @NonNull
  public final LinearLayout layoutShipmentNo;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewShipSerial;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPdaShipSerialBinding(@NonNull LinearLayout rootView, @NonNull Button btnShip,
      @NonNull EditText editBarcode, @NonNull EditText editOwner,
      @NonNull EditText editOwnerDescr, @NonNull EditText editShipTo,
      @NonNull EditText editShipmentDate, @NonNull EditText editShipmentNo,
      @NonNull TextView footerQty, @NonNull TextView headerCheck, @NonNull TextView headerPlot,
      @NonNull TextView headerQty, @NonNull TextView headerStock, @NonNull TextView labelBarcode,
      @NonNull TextView labelOwner, @NonNull TextView labelShipTo,
      @NonNull TextView labelShipmentDate, @NonNull TextView labelShipmentNo,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutOwner, @NonNull LinearLayout layoutShipTo,
      @NonNull LinearLayout layoutShipmentDate, @NonNull LinearLayout layoutShipmentNo,
      @NonNull RecyclerView recyclerViewShipSerial) {
    this.rootView = rootView;
    this.btnShip = btnShip;
    this.editBarcode = editBarcode;
    this.editOwner = editOwner;
    this.editOwnerDescr = editOwnerDescr;
    this.editShipTo = editShipTo;
    this.editShipmentDate = editShipmentDate;
    this.editShipmentNo = editShipmentNo;
    this.footerQty = footerQty;
    this.headerCheck = headerCheck;
    this.headerPlot = headerPlot;
    this.headerQty = headerQty;
    this.headerStock = headerStock;
    this.labelBarcode = labelBarcode;
    this.labelOwner = labelOwner;
    this.labelShipTo = labelShipTo;
    this.labelShipmentDate = labelShipmentDate;
    this.labelShipmentNo = labelShipmentNo;
    this.layoutBarcode = layoutBarcode;
    this.layoutButton = layoutButton;
    this.layoutOwner = layoutOwner;
    this.layoutShipTo = layoutShipTo;
    this.layoutShipmentDate = layoutShipmentDate;
    this.layoutShipmentNo = layoutShipmentNo;
    this.recyclerViewShipSerial = recyclerViewShipSerial;
  }

  /**
   * Returns the root that was passed to bind, and the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the layout's root element are not turned into
   * layout params, and nothing is attached.
   */
  @NonNull
  public static FragmentPdaShipSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null: parent.addView is called without a check
   * and would throw NullPointerException.
   */
  @NonNull
  public static FragmentPdaShipSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root. With true,
    // LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_pda_ship_serial, parent, false);
    // Adding the view by hand keeps the layout params that inflate derived from parent, while the
    // inflated root is still what gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids. rootView must be a LinearLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentPdaShipSerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this labelled block and skips the constructor. Lookups
    // run in field order, so when several ids are absent, only the first is reported.
    missingId: {
      id = R.id.btn_ship;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // none of these ids may sit on the root LinearLayout.
      Button btnShip = ViewBindings.findChildViewById(rootView, id);
      if (btnShip == null) {
        break missingId;
      }

      id = R.id.edit_barcode;
      EditText editBarcode = ViewBindings.findChildViewById(rootView, id);
      if (editBarcode == null) {
        break missingId;
      }

      id = R.id.edit_owner;
      EditText editOwner = ViewBindings.findChildViewById(rootView, id);
      if (editOwner == null) {
        break missingId;
      }

      id = R.id.edit_ownerDescr;
      EditText editOwnerDescr = ViewBindings.findChildViewById(rootView, id);
      if (editOwnerDescr == null) {
        break missingId;
      }

      id = R.id.edit_shipTo;
      EditText editShipTo = ViewBindings.findChildViewById(rootView, id);
      if (editShipTo == null) {
        break missingId;
      }

      id = R.id.edit_shipmentDate;
      EditText editShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (editShipmentDate == null) {
        break missingId;
      }

      id = R.id.edit_shipmentNo;
      EditText editShipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (editShipmentNo == null) {
        break missingId;
      }

      id = R.id.footer_qty;
      TextView footerQty = ViewBindings.findChildViewById(rootView, id);
      if (footerQty == null) {
        break missingId;
      }

      id = R.id.header_check;
      TextView headerCheck = ViewBindings.findChildViewById(rootView, id);
      if (headerCheck == null) {
        break missingId;
      }

      id = R.id.header_plot;
      TextView headerPlot = ViewBindings.findChildViewById(rootView, id);
      if (headerPlot == null) {
        break missingId;
      }

      id = R.id.header_qty;
      TextView headerQty = ViewBindings.findChildViewById(rootView, id);
      if (headerQty == null) {
        break missingId;
      }

      id = R.id.header_stock;
      TextView headerStock = ViewBindings.findChildViewById(rootView, id);
      if (headerStock == null) {
        break missingId;
      }

      id = R.id.label_barcode;
      TextView labelBarcode = ViewBindings.findChildViewById(rootView, id);
      if (labelBarcode == null) {
        break missingId;
      }

      id = R.id.label_owner;
      TextView labelOwner = ViewBindings.findChildViewById(rootView, id);
      if (labelOwner == null) {
        break missingId;
      }

      // Id names are matched exactly, including case. This one is label_ShipTo with a capital S,
      // unlike edit_shipTo and layout_shipTo.
      id = R.id.label_ShipTo;
      TextView labelShipTo = ViewBindings.findChildViewById(rootView, id);
      if (labelShipTo == null) {
        break missingId;
      }

      id = R.id.label_shipmentDate;
      TextView labelShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (labelShipmentDate == null) {
        break missingId;
      }

      id = R.id.label_shipmentNo;
      TextView labelShipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (labelShipmentNo == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_owner;
      LinearLayout layoutOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwner == null) {
        break missingId;
      }

      id = R.id.layout_shipTo;
      LinearLayout layoutShipTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipTo == null) {
        break missingId;
      }

      id = R.id.layout_shipmentDate;
      LinearLayout layoutShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentDate == null) {
        break missingId;
      }

      id = R.id.layout_shipmentNo;
      LinearLayout layoutShipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentNo == null) {
        break missingId;
      }

      id = R.id.recyclerView_ship_serial;
      RecyclerView recyclerViewShipSerial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShipSerial == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new FragmentPdaShipSerialBinding((LinearLayout) rootView, btnShip, editBarcode,
          editOwner, editOwnerDescr, editShipTo, editShipmentDate, editShipmentNo, footerQty,
          headerCheck, headerPlot, headerQty, headerStock, labelBarcode, labelOwner, labelShipTo,
          labelShipmentDate, labelShipmentNo, layoutBarcode, layoutButton, layoutOwner,
          layoutShipTo, layoutShipmentDate, layoutShipmentNo, recyclerViewShipSerial);
    }
    // Example: if edit_shipTo is absent, btn_ship and the first three EditText lookups pass, and
    // id is left at R.id.edit_shipTo. getResourceName then gives a name of the form
    // package:id/edit_shipTo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking any required id fails here at bind time
    // rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
