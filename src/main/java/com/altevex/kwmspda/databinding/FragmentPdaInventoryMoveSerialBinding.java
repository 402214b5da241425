/*
 * Binds the views of the fragment_pda_inventory_move_serial layout to typed final fields: one
 * button, twelve edit texts, ten labels and eleven container layouts, plus the root. A caller
 * either uses inflate, which builds the layout and passes its root to bind, or calls bind on a
 * view already inflated from that layout. bind looks up the 34 child views one after another and
 * constructs the object only once all are found, so no instance ever has a null field. A view that
 * cannot be found ends binding with an exception naming the failing id.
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
 * Immutable holder; the constructor is private, so bind, reached directly or through inflate, is
 * the only way to obtain one.
 */
public final class FragmentPdaInventoryMoveSerialBinding implements ViewBinding {
  /**
   * Root of the layout, private and returned by getRoot; its LinearLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMove;

  /**
   * Twelve EditText fields start here; editMoveReasonDescr and editOwnerDescr have no label or
   * layout field of their own, unlike the other ten.
   */
  @NonNull
  public final EditText editBarcode;

  @NonNull
  public final EditText editFromCell;

  @NonNull
  public final EditText editLot;

  @NonNull
  public final EditText editMovableQty;

  @NonNull
  public final EditText editMoveReason;

  @NonNull
  public final EditText editMoveReasonDescr;

  @NonNull
  public final EditText editOwner;

  @NonNull
  public final EditText editOwnerDescr;

  @NonNull
  public final EditText editPlot;

  @NonNull
  public final EditText editStock;

  @NonNull
  public final EditText editStockDescr;

  @NonNull
  public final EditText editToCell;

  /**
   * Ten TextView fields start here, one per lookup from label_barcode to label_toCell.
   */
  @NonNull
  public final TextView labelBarcode;

  @NonNull
  public final TextView labelFromCell;

  @NonNull
  public final TextView labelLot;

  @NonNull
  public final TextView labelMovableQty;

  @NonNull
  public final TextView labelMoveReason;

  @NonNull
  public final TextView labelOwner;

  @NonNull
  public final TextView labelPlot;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final TextView labelStockDescr;

  @NonNull
  public final TextView labelToCell;

  /**
   * Eleven LinearLayout containers start here; layoutButton is the only one with no matching
   * label.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutFromCell;

  @NonNull
  public final LinearLayout layoutLot;

  @NonNull
  public final LinearLayout layoutMovableQty;

  @NonNull
  public final LinearLayout layoutMoveReason;

  @NonNull
  public final LinearLayout layoutOwner;

  @NonNull
  public final LinearLayout layoutPlot;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final LinearLayout layoutStockDescr;

  @NonNull
  public final LinearLayout layoutToCell;

  private FragmentPdaInventoryMoveSerialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMove, @NonNull EditText editBarcode, @NonNull EditText editFromCell,
      @NonNull EditText editLot, @NonNull EditText editMovableQty,
      @NonNull EditText editMoveReason, @NonNull EditText editMoveReasonDescr,
      @NonNull EditText editOwner, @NonNull EditText editOwnerDescr, @NonNull EditText editPlot,
      @NonNull EditText editStock, @NonNull EditText editStockDescr, @NonNull EditText editToCell,
      @NonNull TextView labelBarcode, @NonNull TextView labelFromCell,
      @NonNull TextView labelLot, @NonNull TextView labelMovableQty,
      @NonNull TextView labelMoveReason, @NonNull TextView labelOwner,
      @NonNull TextView labelPlot, @NonNull TextView labelStock, @NonNull TextView labelStockDescr,
      @NonNull TextView labelToCell, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutFromCell,
      @NonNull LinearLayout layoutLot, @NonNull LinearLayout layoutMovableQty,
      @NonNull LinearLayout layoutMoveReason, @NonNull LinearLayout layoutOwner,
      @NonNull LinearLayout layoutPlot, @NonNull LinearLayout layoutStock,
      @NonNull LinearLayout layoutStockDescr, @NonNull LinearLayout layoutToCell) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.editBarcode = editBarcode;
    this.editFromCell = editFromCell;
    this.editLot = editLot;
    this.editMovableQty = editMovableQty;
    this.editMoveReason = editMoveReason;
    this.editMoveReasonDescr = editMoveReasonDescr;
    this.editOwner = editOwner;
    this.editOwnerDescr = editOwnerDescr;
    this.editPlot = editPlot;
    this.editStock = editStock;
    this.editStockDescr = editStockDescr;
    this.editToCell = editToCell;
    this.labelBarcode = labelBarcode;
    this.labelFromCell = labelFromCell;
    this.labelLot = labelLot;
    this.labelMovableQty = labelMovableQty;
    this.labelMoveReason = labelMoveReason;
    this.labelOwner = labelOwner;
    this.labelPlot = labelPlot;
    this.labelStock = labelStock;
    this.labelStockDescr = labelStockDescr;
    this.labelToCell = labelToCell;
    this.layoutBarcode = layoutBarcode;
    this.layoutButton = layoutButton;
    this.layoutFromCell = layoutFromCell;
    this.layoutLot = layoutLot;
    this.layoutMovableQty = layoutMovableQty;
    this.layoutMoveReason = layoutMoveReason;
    this.layoutOwner = layoutOwner;
    this.layoutPlot = layoutPlot;
    this.layoutStock = layoutStock;
    this.layoutStockDescr = layoutStockDescr;
    this.layoutToCell = layoutToCell;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout, to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout root's own layout params are not resolved against a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentPdaInventoryMoveSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPdaInventoryMoveSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent, when given, still lets the root's
    // layout params be generated; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_pda_inventory_move_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a bind failure leaves the view already attached to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view, in the order below, that the root does not
   * contain; once one is absent, later views are not checked.
   */
  @NonNull
  public static FragmentPdaInventoryMoveSerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block and falls through to the error path with id still set to the
    // id just searched for; the only normal exit is the return at its end.
    missingId: {
      id = R.id.btn_move;
      // findChildViewById checks the descendants of rootView, not the root itself, and returns
      // null when none has the id; a view of another type under that id would throw
      // ClassCastException on assignment.
      Button btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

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

      id = R.id.edit_lot;
      EditText editLot = ViewBindings.findChildViewById(rootView, id);
      if (editLot == null) {
        break missingId;
      }

      id = R.id.edit_movableQty;
      EditText editMovableQty = ViewBindings.findChildViewById(rootView, id);
      if (editMovableQty == null) {
        break missingId;
      }

      id = R.id.edit_moveReason;
      EditText editMoveReason = ViewBindings.findChildViewById(rootView, id);
      if (editMoveReason == null) {
        break missingId;
      }

      // Order matters only for reporting: with both edit_moveReasonDescr and edit_owner absent,
      // the exception names edit_moveReasonDescr because it is searched first.
      id = R.id.edit_moveReasonDescr;
      EditText editMoveReasonDescr = ViewBindings.findChildViewById(rootView, id);
      if (editMoveReasonDescr == null) {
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

      id = R.id.label_lot;
      TextView labelLot = ViewBindings.findChildViewById(rootView, id);
      if (labelLot == null) {
        break missingId;
      }

      id = R.id.label_movableQty;
      TextView labelMovableQty = ViewBindings.findChildViewById(rootView, id);
      if (labelMovableQty == null) {
        break missingId;
      }

      id = R.id.label_moveReason;
      TextView labelMoveReason = ViewBindings.findChildViewById(rootView, id);
      if (labelMoveReason == null) {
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

      id = R.id.layout_lot;
      LinearLayout layoutLot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLot == null) {
        break missingId;
      }

      id = R.id.layout_movableQty;
      LinearLayout layoutMovableQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovableQty == null) {
        break missingId;
      }

      id = R.id.layout_moveReason;
      LinearLayout layoutMoveReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveReason == null) {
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

      // Last lookup; passing it means every required view is present.
      id = R.id.layout_toCell;
      LinearLayout layoutToCell = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCell == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-id error.
      return new FragmentPdaInventoryMoveSerialBinding((LinearLayout) rootView, btnMove,
          editBarcode, editFromCell, editLot, editMovableQty, editMoveReason, editMoveReasonDescr,
          editOwner, editOwnerDescr, editPlot, editStock, editStockDescr, editToCell, labelBarcode,
          labelFromCell, labelLot, labelMovableQty, labelMoveReason, labelOwner, labelPlot,
          labelStock, labelStockDescr, labelToCell, layoutBarcode, layoutButton, layoutFromCell,
          layoutLot, layoutMovableQty, layoutMoveReason, layoutOwner, layoutPlot, layoutStock,
          layoutStockDescr, layoutToCell);
    }
    // Example: if layout_plot is absent, lookups up to layout_owner succeed, the break fires with
    // id equal to R.id.layout_plot, and getResourceName yields a name of the form
    // package:id/layout_plot.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the bare integer id, so a mismatch between
    // layout and binding is readable in a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
