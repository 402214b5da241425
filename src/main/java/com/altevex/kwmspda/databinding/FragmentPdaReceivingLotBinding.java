/*
 * Binds the views of the fragment_pda_receiving_lot layout into one object of typed final fields,
 * so callers reach one button, thirteen edit fields, twelve labels and thirteen row layouts
 * without doing their own lookups. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id in a fixed order, and only when
 * all thirty-nine are found does it call the private constructor. No half-built binding can exist,
 * because the first absent id ends the lookup with a NullPointerException that names that id.
 * Instances hold nothing beyond these references, and getRoot returns the top LinearLayout that
 * all the found views sit under.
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
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every field then refers to a view that was actually found.
 */
public final class FragmentPdaReceivingLotBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. bind casts the given root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is checked first in bind, so when it is absent the error names btn_receiving,
   * whatever else is also missing.
   */
  @NonNull
  public final Button btnReceiving;

  /**
   * The thirteen EditText references come from the edit_ ids. Each is non-null once bind returns,
   * so callers need no null checks before reading or setting text.
   */
  @NonNull
  public final EditText editBarcode;

  @NonNull
  public final EditText editLineNo;

  @NonNull
  public final EditText editMark;

  @NonNull
  public final EditText editOrderQty;

  @NonNull
  public final EditText editOwner;

  @NonNull
  public final EditText editOwnerDescr;

  @NonNull
  public final EditText editPlot;

  @NonNull
  public final EditText editReceiptDate;

  @NonNull
  public final EditText editReceiptNo;

  @NonNull
  public final EditText editReceivingQty;

  @NonNull
  public final EditText editStock;

  @NonNull
  public final EditText editStockDescr;

  @NonNull
  public final EditText editToCell;

  /**
   * The twelve TextView labels come from the label_ ids and follow the same non-null rule as the
   * edit fields.
   */
  @NonNull
  public final TextView labelBarcode;

  @NonNull
  public final TextView labelLineNo;

  @NonNull
  public final TextView labelMark;

  @NonNull
  public final TextView labelOrderQty;

  @NonNull
  public final TextView labelOwner;

  @NonNull
  public final TextView labelPlot;

  @NonNull
  public final TextView labelReceiptDate;

  @NonNull
  public final TextView labelReceiptNo;

  @NonNull
  public final TextView labelReceivingQty;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final TextView labelStockDescr;

  @NonNull
  public final TextView labelToCell;

  /**
   * The thirteen LinearLayout containers come from the layout_ ids. Each must really be a
   * LinearLayout in the layout file, or the typed lookup in bind fails.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutLineNo;

  @NonNull
  public final LinearLayout layoutMark;

  @NonNull
  public final LinearLayout layoutOrderQty;

  @NonNull
  public final LinearLayout layoutOwner;

  @NonNull
  public final LinearLayout layoutPlot;

  @NonNull
  public final LinearLayout layoutReceiptDate;

  @NonNull
  public final LinearLayout layoutReceiptNo;

  @NonNull
  public final LinearLayout layoutReceivingQty;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final LinearLayout layoutStockDescr;

  @NonNull
  public final LinearLayout layoutToCell;

  /**
   * Parameters run in the same order as the arguments in bind's return statement. Neighbours often
   * share a type, so swapping two of them would still compile but would bind the wrong views to
   * the fields.
   */
  private FragmentPdaReceivingLotBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceiving,
      @NonNull EditText editBarcode, @NonNull EditText editLineNo, @NonNull EditText editMark,
      @NonNull EditText editOrderQty, @NonNull EditText editOwner, @NonNull EditText editOwnerDescr,
      @NonNull EditText editPlot, @NonNull EditText editReceiptDate, @NonNull EditText editReceiptNo,
      @NonNull EditText editReceivingQty, @NonNull EditText editStock, @NonNull EditText editStockDescr,
      @NonNull EditText editToCell, @NonNull TextView labelBarcode, @NonNull TextView labelLineNo,
      @NonNull TextView labelMark, @NonNull TextView labelOrderQty, @NonNull TextView labelOwner,
      @NonNull TextView labelPlot, @NonNull TextView labelReceiptDate, @NonNull TextView labelReceiptNo,
      @NonNull TextView labelReceivingQty, @NonNull TextView labelStock, @NonNull TextView labelStockDescr,
      @NonNull TextView labelToCell, @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutLineNo, @NonNull LinearLayout layoutMark,
      @NonNull LinearLayout layoutOrderQty, @NonNull LinearLayout layoutOwner,
      @NonNull LinearLayout layoutPlot, @NonNull LinearLayout layoutReceiptDate,
      @NonNull LinearLayout layoutReceiptNo, @NonNull LinearLayout layoutReceivingQty,
      @NonNull LinearLayout layoutStock, @NonNull LinearLayout layoutStockDescr,
      @NonNull LinearLayout layoutToCell) {
    // Each argument goes straight to the field of the same name. There is no validation here
    // because bind has already rejected every null before calling.
    this.rootView = rootView;
    this.btnReceiving = btnReceiving;
    this.editBarcode = editBarcode;
    this.editLineNo = editLineNo;
    this.editMark = editMark;
    this.editOrderQty = editOrderQty;
    this.editOwner = editOwner;
    this.editOwnerDescr = editOwnerDescr;
    this.editPlot = editPlot;
    this.editReceiptDate = editReceiptDate;
    this.editReceiptNo = editReceiptNo;
    this.editReceivingQty = editReceivingQty;
    this.editStock = editStock;
    this.editStockDescr = editStockDescr;
    this.editToCell = editToCell;
    this.labelBarcode = labelBarcode;
    this.labelLineNo = labelLineNo;
    this.labelMark = labelMark;
    this.labelOrderQty = labelOrderQty;
    this.labelOwner = labelOwner;
    this.labelPlot = labelPlot;
    this.labelReceiptDate = labelReceiptDate;
    this.labelReceiptNo = labelReceiptNo;
    this.labelReceivingQty = labelReceivingQty;
    this.labelStock = labelStock;
    this.labelStockDescr = labelStockDescr;
    this.labelToCell = labelToCell;
    this.layoutBarcode = layoutBarcode;
    this.layoutButton = layoutButton;
    this.layoutLineNo = layoutLineNo;
    this.layoutMark = layoutMark;
    this.layoutOrderQty = layoutOrderQty;
    this.layoutOwner = layoutOwner;
    this.layoutPlot = layoutPlot;
    this.layoutReceiptDate = layoutReceiptDate;
    this.layoutReceiptNo = layoutReceiptNo;
    this.layoutReceivingQty = layoutReceivingQty;
    this.layoutStock = layoutStock;
    this.layoutStockDescr = layoutStockDescr;
    this.layoutToCell = layoutToCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdaReceivingLotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout attributes are not resolved
    // against any container. The caller then places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdaReceivingLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent, not the new view, when it attaches. Passing parent still lets the root take
    // layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.fragment_pda_receiving_lot, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The new root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then runs every lookup on the fresh tree, so inflate fails in the same way bind does
    // when the layout lacks a required id.
    return bind(root);
  }

  /**
   * Checks ids in declaration order: the button, then the edit fields, the labels and finally the
   * row layouts. Each lookup is typed by its local variable, so a view of another class under a
   * known id throws ClassCastException here, not the missing-view error.
   */
  @NonNull
  public static FragmentPdaReceivingLotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets break missingId jump past the return to the error path with id still
    // holding the lookup that failed. This avoids a separate flag or a throw for each view.
    missingId: {
      // For example, if edit_barcode were absent, this lookup succeeds, id then becomes
      // R.id.edit_barcode, the null check breaks out, and the message names edit_barcode. Later
      // ids are never checked, so only the first gap is reported.
      id = R.id.btn_receiving;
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

      id = R.id.edit_mark;
      EditText editMark = ViewBindings.findChildViewById(rootView, id);
      if (editMark == null) {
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

      id = R.id.edit_receiptDate;
      EditText editReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (editReceiptDate == null) {
        break missingId;
      }

      id = R.id.edit_receiptNo;
      EditText editReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (editReceiptNo == null) {
        break missingId;
      }

      id = R.id.edit_receivingQty;
      EditText editReceivingQty = ViewBindings.findChildViewById(rootView, id);
      if (editReceivingQty == null) {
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

      // Labels are looked up only after all edit fields. A layout missing both an edit field and a
      // label therefore reports the edit field.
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

      id = R.id.label_mark;
      TextView labelMark = ViewBindings.findChildViewById(rootView, id);
      if (labelMark == null) {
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

      id = R.id.label_receiptDate;
      TextView labelReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiptDate == null) {
        break missingId;
      }

      id = R.id.label_receiptNo;
      TextView labelReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiptNo == null) {
        break missingId;
      }

      id = R.id.label_receivingQty;
      TextView labelReceivingQty = ViewBindings.findChildViewById(rootView, id);
      if (labelReceivingQty == null) {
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

      // The row layouts come last, so a missing container is reported only when every button, edit
      // field and label id was found.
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

      id = R.id.layout_mark;
      LinearLayout layoutMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutMark == null) {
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

      id = R.id.layout_receiptDate;
      LinearLayout layoutReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptDate == null) {
        break missingId;
      }

      id = R.id.layout_receiptNo;
      LinearLayout layoutReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptNo == null) {
        break missingId;
      }

      id = R.id.layout_receivingQty;
      LinearLayout layoutReceivingQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivingQty == null) {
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

      // This line is reached only when all thirty-nine lookups returned non-null. The cast of
      // rootView happens here, so a root that is not a LinearLayout fails with ClassCastException
      // only after every child was found.
      return new FragmentPdaReceivingLotBinding((LinearLayout) rootView, btnReceiving, editBarcode,
          editLineNo, editMark, editOrderQty, editOwner, editOwnerDescr, editPlot, editReceiptDate,
          editReceiptNo, editReceivingQty, editStock, editStockDescr, editToCell, labelBarcode,
          labelLineNo, labelMark, labelOrderQty, labelOwner, labelPlot, labelReceiptDate,
          labelReceiptNo, labelReceivingQty, labelStock, labelStockDescr, labelToCell,
          layoutBarcode, layoutButton, layoutLineNo, layoutMark, layoutOrderQty, layoutOwner,
          layoutPlot, layoutReceiptDate, layoutReceiptNo, layoutReceivingQty, layoutStock,
          layoutStockDescr, layoutToCell);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this should expect it from both bind and inflate. No partly bound object
    // is left behind when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
