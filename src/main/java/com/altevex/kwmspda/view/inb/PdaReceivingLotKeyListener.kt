/*
 * The listener keeps no state of its own, and the value handleKey returns decides whether the key
 * event counts as consumed.
 */
package com.altevex.kwmspda.view.inb

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Delegates every key event to PdaReceivingLot.handleKey with the fields and fragment fixed at
 * construction.
 */
class PdaReceivingLotKeyListener(
    private val editOwner: EditText,
    private val editReceiptDate: EditText,
    private val editBarcode: EditText,
    private val fragment: PdaReceivingLot,
    private val editReceivingQty: EditText,
    private val editToCell: EditText
) : View.OnKeyListener {
        override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
             // The view, keyCode and event pass through unchanged, so handleKey can tell which
             // field received the key.
             return PdaReceivingLot.handleKey(editOwner, editReceiptDate, editBarcode, fragment, editReceivingQty, editToCell, view, keyCode, event)
        }
}
