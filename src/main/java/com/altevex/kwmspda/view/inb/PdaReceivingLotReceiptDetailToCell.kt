/*
 * Fetches receipt detail for a picked receipt number and moves focus to the to-cell field, or
 * resets the fragment with setDefault on failure.
 */
package com.altevex.kwmspda.view.inb

import android.widget.EditText

import kotlin.text.replace

suspend fun receiptDetailToCell(fragment: PdaReceivingLot, owner: String, receiptDate: String, lotNo: String, receiptNo: String, editToCell: EditText) {
    // Dashes are stripped before the lookup, so "A-12-3" is sent as "A123", and the line number
    // goes as empty.
    val no = receiptNo.replace("-", "")
    val result = fragment.getReceiptDetail(owner, receiptDate, lotNo, no, "") // suspend call
    if (result) {
        // focus on tocell edittext and everything is selected
        editToCell.requestFocus()
        editToCell.selectAll()
    } else {
        fragment.setDefault()
    }
}
