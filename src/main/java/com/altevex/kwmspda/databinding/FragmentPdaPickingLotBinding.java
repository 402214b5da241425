/*
 * Binds the views of the picking-lot screen layout to typed, final fields so callers reach each
 * widget without repeated lookups. The inflate methods build the view tree from
 * R.layout.fragment_pda_picking_lot and pass its root to bind. bind looks up every required child
 * by ID in a fixed order and either builds the binding with all of them or throws, naming the
 * first ID it could not find. Instances are immutable once the private constructor has run, and
 * getRoot hands back the root LinearLayout for display.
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

public final class FragmentPdaPickingLotBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and exposed only through getRoot;
   * every other field is a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPicking;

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
  public final TextView headerLot;

  @NonNull
  public final TextView headerOpenQty;

  @NonNull
  public final TextView headerPickQty;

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

  @NonNull
  public final RecyclerView recyclerViewPickingLot;

  /**
   * Private, so bind is the only way to obtain an instance, and every instance therefore holds
   * non-null views that were all found under the same root.
   */
  private FragmentPdaPickingLotBinding(@NonNull LinearLayout rootView, @NonNull Button btnPicking,
      @NonNull EditText editBarcode, @NonNull EditText editOwner, @NonNull EditText editOwnerDescr,
      @NonNull EditText editShipTo, @NonNull EditText editShipmentDate,
      @NonNull EditText editShipmentNo, @NonNull TextView footerQty, @NonNull TextView headerCheck,
      @NonNull TextView headerLot, @NonNull TextView headerOpenQty, @NonNull TextView headerPickQty,
      @NonNull TextView labelBarcode, @NonNull TextView labelOwner, @NonNull TextView labelShipTo,
      @NonNull TextView labelShipmentDate, @NonNull TextView labelShipmentNo,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutOwner, @NonNull LinearLayout layoutShipTo,
      @NonNull LinearLayout layoutShipmentDate, @NonNull LinearLayout layoutShipmentNo,
      @NonNull RecyclerView recyclerViewPickingLot) {
    this.rootView = rootView;
    this.btnPicking = btnPicking;
    this.editBarcode = editBarcode;
    this.editOwner = editOwner;
    this.editOwnerDescr = editOwnerDescr;
    this.editShipTo = editShipTo;
    this.editShipmentDate = editShipmentDate;
    this.editShipmentNo = editShipmentNo;
    this.footerQty = footerQty;
    this.headerCheck = headerCheck;
    this.headerLot = headerLot;
    this.headerOpenQty = headerOpenQty;
    this.headerPickQty = headerPickQty;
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
    this.recyclerViewPickingLot = recyclerViewPickingLot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller gets a detached root and must add it to a
   * container itself.
   */
  @NonNull
  public static FragmentPdaPickingLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdaPickingLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false because LayoutInflater returns the parent, not
    // the layout root, when it attaches. bind needs the layout root itself, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_pda_picking_lot, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a LinearLayout; the cast when building the binding
   * throws ClassCastException for any other view type, even if all IDs are found.
   */
  @NonNull
  public static FragmentPdaPickingLotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block, while full
    // success returns from inside it, so the code after the block only runs on a missing view.
    missingId: {
      // id is declared before the block and reassigned before each lookup so that, after a break,
      // it still holds the ID of the lookup that failed.
      id = R.id.btn_picking;
      // findChildViewById searches rootView's descendants for the ID, and the result is typed by
      // the local variable it is assigned to. If several views are missing, only the first one in
      // this order is reported.
      Button btnPicking = ViewBindings.findChildViewById(rootView, id);
      if (btnPicking == null) {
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

      id = R.id.header_openQty;
      TextView headerOpenQty = ViewBindings.findChildViewById(rootView, id);
      if (headerOpenQty == null) {
        break missingId;
      }

      id = R.id.header_pickQty;
      TextView headerPickQty = ViewBindings.findChildViewById(rootView, id);
      if (headerPickQty == null) {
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

      // Last required view; reaching the constructor call below means all of the lookups above
      // returned non-null.
      id = R.id.recyclerView_picking_lot;
      RecyclerView recyclerViewPickingLot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPickingLot == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means changing the
      // field list, the constructor and this call together.
      return new FragmentPdaPickingLotBinding((LinearLayout) rootView, btnPicking, editBarcode,
          editOwner, editOwnerDescr, editShipTo, editShipmentDate, editShipmentNo, footerQty,
          headerCheck, headerLot, headerOpenQty, headerPickQty, labelBarcode, labelOwner,
          labelShipTo, labelShipmentDate, labelShipmentNo, layoutBarcode, layoutButton, layoutOwner,
          layoutShipTo, layoutShipmentDate, layoutShipmentNo, recyclerViewPickingLot);
    }
    // Turns the numeric ID into its full resource name, such as package:id/btn_picking when the
    // button is absent, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
