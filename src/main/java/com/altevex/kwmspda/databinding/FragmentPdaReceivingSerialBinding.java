/*
 * Binds the views of the fragment_pda_receiving_serial layout to typed fields, so callers reach
 * each view without their own id lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an already inflated root to bind. Both paths end in bind, which
 * finds all thirty child views by resource id and passes them to the private constructor. The
 * instance keeps no other state, and every field is final, so a binding stays tied to the one view
 * tree it was built from. Inflating again yields a new binding over new views.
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
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete layout.
 */
public final class FragmentPdaReceivingSerialBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts the given root to LinearLayout, so a root of
   * any other class ends in ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor with a view that bind actually found, so
   * none is null on a built binding.
   */
  @NonNull
  public final Button btnReceiving;

  @NonNull
  public final EditText editBarcode;

  @NonNull
  public final EditText editLineNo;

  @NonNull
  public final EditText editOrderQty;

  @NonNull
  public final EditText editOwner;

  @NonNull
  public final EditText editOwnerDescr;

  @NonNull
  public final EditText editPlot;

  @NonNull
  public final EditText editReceiptNo;

  @NonNull
  public final EditText editStock;

  @NonNull
  public final EditText editStockDescr;

  @NonNull
  public final EditText editToCell;

  @NonNull
  public final TextView labelBarcode;

  @NonNull
  public final TextView labelLineNo;

  @NonNull
  public final TextView labelOrderQty;

  @NonNull
  public final TextView labelOwner;

  @NonNull
  public final TextView labelPlot;

  @NonNull
  public final TextView labelReceiptNo;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final TextView labelStockDescr;

  @NonNull
  public final TextView labelToCell;

  /**
   * The layout* containers are public and required just like the widgets, even where a caller
   * never touches them.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutLineNo;

  @NonNull
  public final LinearLayout layoutOrderQty;

  @NonNull
  public final LinearLayout layoutOwner;

  @NonNull
  public final LinearLayout layoutPlot;

  @NonNull
  public final LinearLayout layoutReceiptNo;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final LinearLayout layoutStockDescr;

  @NonNull
  public final LinearLayout layoutToCell;

  /**
   * This constructor is private, so instances come only from bind, which has already checked every
   * argument; here the references are only stored.
   */
  private FragmentPdaReceivingSerialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceiving, @NonNull EditText editBarcode, @NonNull EditText editLineNo,
      @NonNull EditText editOrderQty, @NonNull EditText editOwner,
      @NonNull EditText editOwnerDescr, @NonNull EditText editPlot,
      @NonNull EditText editReceiptNo, @NonNull EditText editStock,
      @NonNull EditText editStockDescr, @NonNull EditText editToCell,
      @NonNull TextView labelBarcode, @NonNull TextView labelLineNo,
      @NonNull TextView labelOrderQty, @NonNull TextView labelOwner, @NonNull TextView labelPlot,
      @NonNull TextView labelReceiptNo, @NonNull TextView labelStock,
      @NonNull TextView labelStockDescr, @NonNull TextView labelToCell,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutLineNo, @NonNull LinearLayout layoutOrderQty,
      @NonNull LinearLayout layoutOwner, @NonNull LinearLayout layoutPlot,
      @NonNull LinearLayout layoutReceiptNo, @NonNull LinearLayout layoutStock,
      @NonNull LinearLayout layoutStockDescr, @NonNull LinearLayout layoutToCell) {
    this.rootView = rootView;
    this.btnReceiving = btnReceiving;
    this.editBarcode = editBarcode;
    this.editLineNo = editLineNo;
    this.editOrderQty = editOrderQty;
    this.editOwner = editOwner;
    this.editOwnerDescr = editOwnerDescr;
    this.editPlot = editPlot;
    this.editReceiptNo = editReceiptNo;
    this.editStock = editStock;
    this.editStockDescr = editStockDescr;
    this.editToCell = editToCell;
    this.labelBarcode = labelBarcode;
    this.labelLineNo = labelLineNo;
    this.labelOrderQty = labelOrderQty;
    this.labelOwner = labelOwner;
    this.labelPlot = labelPlot;
    this.labelReceiptNo = labelReceiptNo;
    this.labelStock = labelStock;
    this.labelStockDescr = labelStockDescr;
    this.labelToCell = labelToCell;
    this.layoutBarcode = layoutBarcode;
    this.layoutButton = layoutButton;
    this.layoutLineNo = layoutLineNo;
    this.layoutOrderQty = layoutOrderQty;
    this.layoutOwner = layoutOwner;
    this.layoutPlot = layoutPlot;
    this.layoutReceiptNo = layoutReceiptNo;
    this.layoutStock = layoutStock;
    this.layoutStockDescr = layoutStockDescr;
    this.layoutToCell = layoutToCell;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to place on screen or into a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentPdaReceivingSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the root itself only when asked.
   * Passing parent to inflate still lets the root's layout parameters be built for that container.
   */
  @NonNull
  public static FragmentPdaReceivingSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the root is added at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_pda_receiving_serial, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // already sits inside parent.
    return bind(root);
  }

  /**
   * Searches for each required child in a fixed order and writes its id into id just before each
   * search. The first null result breaks out of the labelled block and skips the rest, and the
   * code after the block turns id into a name for the message. For example, if btn_receiving is
   * found but edit_barcode is not, id holds R.id.edit_barcode at the break, so only edit_barcode
   * is reported even if later views are missing too.
   */
  @NonNull
  public static FragmentPdaReceivingSerialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before the lookup rather than after it, so a failed lookup leaves id naming
      // the missing view.
      id = R.id.btn_receiving;
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      Button btnReceiving = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiving == null) {
        break missingId;
      }

      id = R.id.edit_barcode;
      EditText editBarcode = ViewBindings.findChildViewById(rootView, id);
      if (editBarcode == null) {
        break missingId;
      }

      id = R.id.edit_lineNo;
      EditText editLineNo = ViewBindings.findChildViewById(rootView, id);
      if (editLineNo == null) {
        break missingId;
      }

      id = R.id.edit_orderQty;
      EditText editOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (editOrderQty == null) {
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

      id = R.id.edit_receiptNo;
      EditText editReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (editReceiptNo == null) {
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

      id = R.id.label_lineNo;
      TextView labelLineNo = ViewBindings.findChildViewById(rootView, id);
      if (labelLineNo == null) {
        break missingId;
      }

      id = R.id.label_orderQty;
      TextView labelOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderQty == null) {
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

      id = R.id.label_receiptNo;
      TextView labelReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiptNo == null) {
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

      // The containers are checked too, so removing one from the layout makes bind fail in the
      // same way as removing an input field.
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

      id = R.id.layout_lineNo;
      LinearLayout layoutLineNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineNo == null) {
        break missingId;
      }

      id = R.id.layout_orderQty;
      LinearLayout layoutOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderQty == null) {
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

      id = R.id.layout_receiptNo;
      LinearLayout layoutReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptNo == null) {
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

      // This is the last lookup; reaching the return below means all thirty children were found.
      id = R.id.layout_toCell;
      LinearLayout layoutToCell = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCell == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a non-LinearLayout root
      // is reported only when no child is missing.
      return new FragmentPdaReceivingSerialBinding((LinearLayout) rootView, btnReceiving,
          editBarcode, editLineNo, editOrderQty, editOwner, editOwnerDescr, editPlot, editReceiptNo,
          editStock, editStockDescr, editToCell, labelBarcode, labelLineNo, labelOrderQty,
          labelOwner, labelPlot, labelReceiptNo, labelStock, labelStockDescr, labelToCell,
          layoutBarcode, layoutButton, layoutLineNo, layoutOrderQty, layoutOwner, layoutPlot,
          layoutReceiptNo, layoutStock, layoutStockDescr, layoutToCell);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name and throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps the rule that no field of a
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
