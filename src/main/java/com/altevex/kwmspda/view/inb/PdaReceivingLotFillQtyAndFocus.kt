/*
 * Checks a receipt line through getReceiptDetail, passing an empty receipt number and the given
 * line number, then fills the quantity and focuses the to-cell field, or calls setDefault when the
 * lookup fails.
 */
package com.altevex.kwmspda.view.inb

import android.widget.EditText

suspend fun fillQtyAndFocus(fragment: PdaReceivingLot, owner: String, receiptDate: String, lotNo: String, lineNo: String, editReceivingQty: EditText, qty: String, editToCell: EditText) {
    val result = fragment.getReceiptDetail(owner, receiptDate, lotNo, "", lineNo) // suspend call
    if (result) {
        editReceivingQty.setText(qty)
        // focus on tocell edittext and everything is selected
        editToCell.requestFocus()
        editToCell.selectAll()
    } else {
        fragment.setDefault()
    }
}
