/*
 * Binds the views of the fragment_pda_checking_serial layout to typed final fields so a fragment
 * can reach them without repeated findViewById calls. A caller gets an instance from inflate,
 * which builds the layout and hands its root to bind, or from bind directly on a view already
 * inflated from that layout. bind looks up 24 child views in a fixed order and wraps them with the
 * root in one immutable object. If any lookup fails it throws instead of returning a partial
 * binding. Nothing is cached between calls, so each inflate or bind yields a fresh, independent
 * instance.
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
 * Holds one reference per id'd view of the layout; all fields are final and set once, and the
 * private constructor means only bind can create an instance.
 */
public final class FragmentPdaCheckingSerialBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind fills it by
   * casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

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
  public final RecyclerView recyclerViewShipmentDetail;

  private FragmentPdaCheckingSerialBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull EditText editBarcode, @NonNull EditText editOwner, @NonNull EditText editOwnerDescr,
      @NonNull EditText editShipTo, @NonNull EditText editShipmentDate,
      @NonNull EditText editShipmentNo, @NonNull TextView footerQty,
      @NonNull TextView headerCheck, @NonNull TextView headerPlot, @NonNull TextView headerQty,
      @NonNull TextView headerStock, @NonNull TextView labelBarcode, @NonNull TextView labelOwner,
      @NonNull TextView labelShipTo, @NonNull TextView labelShipmentDate,
      @NonNull TextView labelShipmentNo, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutOwner,
      @NonNull LinearLayout layoutShipTo, @NonNull LinearLayout layoutShipmentDate,
      @NonNull LinearLayout layoutShipmentNo, @NonNull RecyclerView recyclerViewShipmentDetail) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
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
    this.recyclerViewShipmentDetail = recyclerViewShipmentDetail;
  }

  /**
   * Returns the view bind received, narrowed to LinearLayout, as the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the layout's root
   * element are not resolved against any container.
   */
  @NonNull
  public static FragmentPdaCheckingSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentPdaCheckingSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still supplies layout params; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pda_checking_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the root view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Each lookup stores its resource id in id before searching, so when a view is not found, id
   * names exactly that view for the error below.
   */
  @NonNull
  public static FragmentPdaCheckingSerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single exit: any break jumps past the return straight to the error
    // path, and the block only ends without returning when a view is not found.
    missingId: {
      id = R.id.btn_check;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id; a view of another type under that id would throw
      // ClassCastException on assignment.
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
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

      // Last lookup; nothing here sets the RecyclerView's adapter or layout manager, which is left
      // to the caller.
      id = R.id.recyclerView_shipmentDetail;
      RecyclerView recyclerViewShipmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShipmentDetail == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all 24 lookups succeed, so a root of another type
      // fails with ClassCastException rather than a missing-id error.
      return new FragmentPdaCheckingSerialBinding((LinearLayout) rootView, btnCheck, editBarcode,
          editOwner, editOwnerDescr, editShipTo, editShipmentDate, editShipmentNo, footerQty,
          headerCheck, headerPlot, headerQty, headerStock, labelBarcode, labelOwner, labelShipTo,
          labelShipmentDate, labelShipmentNo, layoutBarcode, layoutButton, layoutOwner, layoutShipTo,
          layoutShipmentDate, layoutShipmentNo, recyclerViewShipmentDetail);
    }
    // Example: if edit_shipTo is absent, id still equals R.id.edit_shipTo when the break fires,
    // and getResourceName returns a name of the form package:id/edit_shipTo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the view's resource name, so a mismatch between layout
    // and binding fails at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
