/*
 * Connects the views of the fragment_pda_picking_serial layout to typed, final fields so callers
 * can reach them without their own findViewById calls. Both inflate overloads end in bind, which
 * looks up every required child id under the root in a fixed order and builds the object through
 * the private constructor only when all of them are found. The first id that cannot be found stops
 * the lookup, and its resource name goes into a NullPointerException. Once built, the object only
 * holds references; it keeps no other state and has no order of calls beyond inflating or binding
 * first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevex.kwmspda.R;

/**
 * Instances can only come from bind, directly or through inflate, so a caller holding one knows
 * every field below points at a real view from the same inflated tree.
 */
public final class FragmentPdaPickingSerialBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and getRoot hands it back, so the
   * layout's top element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button looked up, found by the id btn_picking anywhere under the root.
   */
  @NonNull
  public final Button btnPicking;

  @NonNull
  public final EditText editBarcode;

  @NonNull
  public final EditText editFromCell;

  @NonNull
  public final EditText editJobNo;

  @NonNull
  public final EditText editLineNo;

  @NonNull
  public final EditText editOpenQty;

  @NonNull
  public final EditText editOwner;

  /**
   * Unlike the other edit fields, this one has no matching label or layout field in the class; it
   * is looked up by edit_ownerDescr alone.
   */
  @NonNull
  public final EditText editOwnerDescr;

  @NonNull
  public final EditText editPlot;

  @NonNull
  public final EditText editShipTo;

  @NonNull
  public final EditText editShipmentNo;

  @NonNull
  public final EditText editStock;

  @NonNull
  public final EditText editStockDescr;

  @NonNull
  public final EditText editToCell;

  /**
   * Each label field holds a TextView found by a label_ id, one for each edit field except
   * editOwnerDescr.
   */
  @NonNull
  public final TextView labelBarcode;

  @NonNull
  public final TextView labelFromCell;

  @NonNull
  public final TextView labelJobNo;

  @NonNull
  public final TextView labelLineNo;

  @NonNull
  public final TextView labelOpenQty;

  @NonNull
  public final TextView labelOwner;

  @NonNull
  public final TextView labelPlot;

  @NonNull
  public final TextView labelShipTo;

  @NonNull
  public final TextView labelShipmentNo;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final TextView labelStockDescr;

  @NonNull
  public final TextView labelToCell;

  /**
   * Each layout field is typed LinearLayout, so a view with the same id but a different class
   * would fail at the assignment in bind with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutFromCell;

  @NonNull
  public final LinearLayout layoutJobNo;

  @NonNull
  public final LinearLayout layoutLineNo;

  @NonNull
  public final LinearLayout layoutOpenQty;

  @NonNull
  public final LinearLayout layoutOwner;

  @NonNull
  public final LinearLayout layoutPlot;

  @NonNull
  public final LinearLayout layoutShipTo;

  @NonNull
  public final LinearLayout layoutShipmentNo;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final LinearLayout layoutStockDescr;

  @NonNull
  public final LinearLayout layoutToCell;

  private FragmentPdaPickingSerialBinding(@NonNull LinearLayout rootView, @NonNull Button btnPicking,
      @NonNull EditText editBarcode, @NonNull EditText editFromCell, @NonNull EditText editJobNo,
      @NonNull EditText editLineNo, @NonNull EditText editOpenQty, @NonNull EditText editOwner,
      @NonNull EditText editOwnerDescr, @NonNull EditText editPlot, @NonNull EditText editShipTo,
      @NonNull EditText editShipmentNo, @NonNull EditText editStock, @NonNull EditText editStockDescr,
      @NonNull EditText editToCell, @NonNull TextView labelBarcode, @NonNull TextView labelFromCell,
      @NonNull TextView labelJobNo, @NonNull TextView labelLineNo, @NonNull TextView labelOpenQty,
      @NonNull TextView labelOwner, @NonNull TextView labelPlot, @NonNull TextView labelShipTo,
      @NonNull TextView labelShipmentNo, @NonNull TextView labelStock,
      @NonNull TextView labelStockDescr, @NonNull TextView labelToCell,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutFromCell, @NonNull LinearLayout layoutJobNo,
      @NonNull LinearLayout layoutLineNo, @NonNull LinearLayout layoutOpenQty,
      @NonNull LinearLayout layoutOwner, @NonNull LinearLayout layoutPlot,
      @NonNull LinearLayout layoutShipTo, @NonNull LinearLayout layoutShipmentNo,
      @NonNull LinearLayout layoutStock, @NonNull LinearLayout layoutStockDescr,
      @NonNull LinearLayout layoutToCell) {
    // Plain reference copies; the order of assignment has no effect because nothing reads the
    // fields until the constructor returns.
    this.rootView = rootView;
    this.btnPicking = btnPicking;
    this.editBarcode = editBarcode;
    this.editFromCell = editFromCell;
    this.editJobNo = editJobNo;
    this.editLineNo = editLineNo;
    this.editOpenQty = editOpenQty;
    this.editOwner = editOwner;
    this.editOwnerDescr = editOwnerDescr;
    this.editPlot = editPlot;
    this.editShipTo = editShipTo;
    this.editShipmentNo = editShipmentNo;
    this.editStock = editStock;
    this.editStockDescr = editStockDescr;
    this.editToCell = editToCell;
    this.labelBarcode = labelBarcode;
    this.labelFromCell = labelFromCell;
    this.labelJobNo = labelJobNo;
    this.labelLineNo = labelLineNo;
    this.labelOpenQty = labelOpenQty;
    this.labelOwner = labelOwner;
    this.labelPlot = labelPlot;
    this.labelShipTo = labelShipTo;
    this.labelShipmentNo = labelShipmentNo;
    this.labelStock = labelStock;
    this.labelStockDescr = labelStockDescr;
    this.labelToCell = labelToCell;
    this.layoutBarcode = layoutBarcode;
    this.layoutButton = layoutButton;
    this.layoutFromCell = layoutFromCell;
    this.layoutJobNo = layoutJobNo;
    this.layoutLineNo = layoutLineNo;
    this.layoutOpenQty = layoutOpenQty;
    this.layoutOwner = layoutOwner;
    this.layoutPlot = layoutPlot;
    this.layoutShipTo = layoutShipTo;
    this.layoutShipmentNo = layoutShipmentNo;
    this.layoutStock = layoutStock;
    this.layoutStockDescr = layoutStockDescr;
    this.layoutToCell = layoutToCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; nothing here re-inflates or replaces it.
    return rootView;
  }

  @NonNull
  public static FragmentPdaPickingSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdaPickingSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachRoot is false, so LayoutInflater can build layout
    // params that fit that parent; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_pda_picking_serial, parent, false);
    // With attachToParent true the caller must also supply a non-null parent, since the next line
    // calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached to parent before bind runs, so if a required id is missing the
    // exception is thrown with the root already added to that parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPdaPickingSerialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared "missing view" error with the id that failed.
    int id;
    // Every lookup below breaks out of this labelled block on null, and reaching its last
    // statement means all lookups succeeded; id always holds the value that was last tried.
    missingId: {
      id = R.id.btn_picking;
      // findChildViewById returns null when no view under rootView carries the id; each
      // assignment's declared type also adds a cast, which throws if the found view is of another
      // class.
      Button btnPicking = ViewBindings.findChildViewById(rootView, id);
      if (btnPicking == null) {
        break missingId;
      }

      // The thirteen edit fields are checked first, in the same order as the constructor's
      // parameters, so the reported id is the first missing one in this sequence, not necessarily
      // the only one.
      id = R.id.edit_barcode;
      EditText editBarcode = ViewBindings.findChildViewById(rootView, id);
      if (editBarcode == null) {
        break missingId;
      }

      id = R.id.edit_fromCell;
      EditText editFromCell = ViewBindings.findChildViewById(rootView, id);
      if (editFromCell == null) {
        break missingId;
      }

      id = R.id.edit_jobNo;
      EditText editJobNo = ViewBindings.findChildViewById(rootView, id);
      if (editJobNo == null) {
        break missingId;
      }

      id = R.id.edit_lineNo;
      EditText editLineNo = ViewBindings.findChildViewById(rootView, id);
      if (editLineNo == null) {
        break missingId;
      }

      id = R.id.edit_openQty;
      EditText editOpenQty = ViewBindings.findChildViewById(rootView, id);
      if (editOpenQty == null) {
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

      id = R.id.edit_plot;
      EditText editPlot = ViewBindings.findChildViewById(rootView, id);
      if (editPlot == null) {
        break missingId;
      }

      id = R.id.edit_shipTo;
      EditText editShipTo = ViewBindings.findChildViewById(rootView, id);
      if (editShipTo == null) {
        break missingId;
      }

      id = R.id.edit_shipmentNo;
      EditText editShipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (editShipmentNo == null) {
        break missingId;
      }

      id = R.id.edit_stock;
      EditText editStock = ViewBindings.findChildViewById(rootView, id);
      if (editStock == null) {
        break missingId;
      }

      id = R.id.edit_stockDescr;
      EditText editStockDescr = ViewBindings.findChildViewById(rootView, id);
      if (editStockDescr == null) {
        break missingId;
      }

      id = R.id.edit_toCell;
      EditText editToCell = ViewBindings.findChildViewById(rootView, id);
      if (editToCell == null) {
        break missingId;
      }

      // Label lookups follow the edit fields; a layout lacking both an edit view and a label
      // reports only the edit id, because that check comes first.
      id = R.id.label_barcode;
      TextView labelBarcode = ViewBindings.findChildViewById(rootView, id);
      if (labelBarcode == null) {
        break missingId;
      }

      id = R.id.label_fromCell;
      TextView labelFromCell = ViewBindings.findChildViewById(rootView, id);
      if (labelFromCell == null) {
        break missingId;
      }

      id = R.id.label_jobNo;
      TextView labelJobNo = ViewBindings.findChildViewById(rootView, id);
      if (labelJobNo == null) {
        break missingId;
      }

      id = R.id.label_lineNo;
      TextView labelLineNo = ViewBindings.findChildViewById(rootView, id);
      if (labelLineNo == null) {
        break missingId;
      }

      id = R.id.label_openQty;
      TextView labelOpenQty = ViewBindings.findChildViewById(rootView, id);
      if (labelOpenQty == null) {
        break missingId;
      }

      id = R.id.label_owner;
      TextView labelOwner = ViewBindings.findChildViewById(rootView, id);
      if (labelOwner == null) {
        break missingId;
      }

      id = R.id.label_plot;
      TextView labelPlot = ViewBindings.findChildViewById(rootView, id);
      if (labelPlot == null) {
        break missingId;
      }

      // This id is spelled label_ShipTo with a capital S, unlike edit_shipTo and layout_shipTo, so
      // a rename in the layout must keep the two spellings in step.
      id = R.id.label_ShipTo;
      TextView labelShipTo = ViewBindings.findChildViewById(rootView, id);
      if (labelShipTo == null) {
        break missingId;
      }

      id = R.id.label_shipmentNo;
      TextView labelShipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (labelShipmentNo == null) {
        break missingId;
      }

      id = R.id.label_stock;
      TextView labelStock = ViewBindings.findChildViewById(rootView, id);
      if (labelStock == null) {
        break missingId;
      }

      id = R.id.label_stockDescr;
      TextView labelStockDescr = ViewBindings.findChildViewById(rootView, id);
      if (labelStockDescr == null) {
        break missingId;
      }

      id = R.id.label_toCell;
      TextView labelToCell = ViewBindings.findChildViewById(rootView, id);
      if (labelToCell == null) {
        break missingId;
      }

      // Container lookups come last; layout_button is the only layout id with no edit or label
      // counterpart.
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

      id = R.id.layout_fromCell;
      LinearLayout layoutFromCell = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromCell == null) {
        break missingId;
      }

      id = R.id.layout_jobNo;
      LinearLayout layoutJobNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobNo == null) {
        break missingId;
      }

      id = R.id.layout_lineNo;
      LinearLayout layoutLineNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineNo == null) {
        break missingId;
      }

      id = R.id.layout_openQty;
      LinearLayout layoutOpenQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenQty == null) {
        break missingId;
      }

      id = R.id.layout_owner;
      LinearLayout layoutOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwner == null) {
        break missingId;
      }

      id = R.id.layout_plot;
      LinearLayout layoutPlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlot == null) {
        break missingId;
      }

      id = R.id.layout_shipTo;
      LinearLayout layoutShipTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipTo == null) {
        break missingId;
      }

      id = R.id.layout_shipmentNo;
      LinearLayout layoutShipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentNo == null) {
        break missingId;
      }

      id = R.id.layout_stock;
      LinearLayout layoutStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStock == null) {
        break missingId;
      }

      id = R.id.layout_stockDescr;
      LinearLayout layoutStockDescr = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockDescr == null) {
        break missingId;
      }

      id = R.id.layout_toCell;
      LinearLayout layoutToCell = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCell == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; bind only searches below the root,
      // so the root's own class is checked here and a mismatch throws ClassCastException, not the
      // missing-view error.
      return new FragmentPdaPickingSerialBinding((LinearLayout) rootView, btnPicking, editBarcode,
          editFromCell, editJobNo, editLineNo, editOpenQty, editOwner, editOwnerDescr, editPlot,
          editShipTo, editShipmentNo, editStock, editStockDescr, editToCell, labelBarcode,
          labelFromCell, labelJobNo, labelLineNo, labelOpenQty, labelOwner, labelPlot, labelShipTo,
          labelShipmentNo, labelStock, labelStockDescr, labelToCell, layoutBarcode, layoutButton,
          layoutFromCell, layoutJobNo, layoutLineNo, layoutOpenQty, layoutOwner, layoutPlot,
          layoutShipTo, layoutShipmentNo, layoutStock, layoutStockDescr, layoutToCell);
    }
    // getResourceName gives the package:type/entry form, so a missing edit_plot would be reported
    // as "Missing required view with ID: com.altevex.kwmspda:id/edit_plot".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails here, at binding time, instead of
    // later when a caller reads a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
