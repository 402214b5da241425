/*
 * Binds the views of the fragment_pda_ship_lot layout to final fields, including a RecyclerView
 * and the header and footer TextViews around it. Callers use either inflate method or call bind on
 * an existing root. Both paths end in bind, which finds all twenty-four child views by id and
 * passes them to the private constructor. Nothing else is stored, so a binding belongs to the
 * single view tree it was made from.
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
 * Views are public final fields, so reading one needs no further lookup or null check.
 */
public final class FragmentPdaShipLotBinding implements ViewBinding {
  /**
   * bind fills this with the given root cast to LinearLayout, and a root of another class makes
   * bind throw ClassCastException.
   */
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

  /**
   * footerQty and the header* views are required by bind in the same way as the input fields.
   */
  @NonNull
  public final TextView footerQty;

  @NonNull
  public final TextView headerCheck;

  @NonNull
  public final TextView headerLot;

  @NonNull
  public final TextView headerShipQty;

  @NonNull
  public final TextView headerStockDescr;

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
   * Only the RecyclerView itself is bound; nothing here sets its adapter, layout manager or items.
   */
  @NonNull
  public final RecyclerView recyclerViewShipLot;

  /**
   * This constructor is private, so only bind creates instances, after every lookup has succeeded;
   * it checks nothing itself.
   */
  private FragmentPdaShipLotBinding(@NonNull LinearLayout rootView, @NonNull Button btnShip,
      @NonNull EditText editBarcode, @NonNull EditText editOwner, @NonNull EditText editOwnerDescr,
      @NonNull EditText editShipTo, @NonNull EditText editShipmentDate,
      @NonNull EditText editShipmentNo, @NonNull TextView footerQty, @NonNull TextView headerCheck,
      @NonNull TextView headerLot, @NonNull TextView headerShipQty,
      @NonNull TextView headerStockDescr, @NonNull TextView labelBarcode,
      @NonNull TextView labelOwner, @NonNull TextView labelShipTo,
      @NonNull TextView labelShipmentDate, @NonNull TextView labelShipmentNo,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutOwner, @NonNull LinearLayout layoutShipTo,
      @NonNull LinearLayout layoutShipmentDate, @NonNull LinearLayout layoutShipmentNo,
      @NonNull RecyclerView recyclerViewShipLot) {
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
    this.headerLot = headerLot;
    this.headerShipQty = headerShipQty;
    this.headerStockDescr = headerStockDescr;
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
    this.recyclerViewShipLot = recyclerViewShipLot;
  }

  /**
   * Returns the same root instance for the binding's whole life.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's layout parameters are not built for any
   * container.
   */
  @NonNull
  public static FragmentPdaShipLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching turned off and performs any attach itself. parent still serves the
   * inflater for building the root's layout parameters.
   */
  @NonNull
  public static FragmentPdaShipLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pda_ship_lot, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one that is missing. For example,
   * if btn_ship and edit_barcode are found but edit_owner is not, the break leaves id at
   * R.id.edit_owner, and only that view is named in the exception.
   */
  @NonNull
  public static FragmentPdaShipLotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is written before the search so that it still names the view after a failed lookup.
      id = R.id.btn_ship;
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

      id = R.id.header_lot;
      TextView headerLot = ViewBindings.findChildViewById(rootView, id);
      if (headerLot == null) {
        break missingId;
      }

      id = R.id.header_shipQty;
      TextView headerShipQty = ViewBindings.findChildViewById(rootView, id);
      if (headerShipQty == null) {
        break missingId;
      }

      id = R.id.header_stockDescr;
      TextView headerStockDescr = ViewBindings.findChildViewById(rootView, id);
      if (headerStockDescr == null) {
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

      // This lookup uses the id spelled label_ShipTo with a capital S, while the container id
      // below is layout_shipTo.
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

      // This is the final lookup; passing it means all twenty-four children exist with the
      // expected classes.
      id = R.id.recyclerView_ship_lot;
      RecyclerView recyclerViewShipLot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShipLot == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a wrong root class surfaces only
      // when nothing is missing.
      return new FragmentPdaShipLotBinding((LinearLayout) rootView, btnShip, editBarcode, editOwner,
          editOwnerDescr, editShipTo, editShipmentDate, editShipmentNo, footerQty, headerCheck,
          headerLot, headerShipQty, headerStockDescr, labelBarcode, labelOwner, labelShipTo,
          labelShipmentDate, labelShipmentNo, layoutBarcode, layoutButton, layoutOwner,
          layoutShipTo, layoutShipmentDate, layoutShipmentNo, recyclerViewShipLot);
    }
    // getResourceName gives the full resource name of the missing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so a caller either gets every field set or gets this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
