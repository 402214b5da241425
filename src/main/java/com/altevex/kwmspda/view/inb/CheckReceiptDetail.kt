/*
 * Fetches one receipt line's detail and, on success, focuses and selects the to-cell field;
 * otherwise resets the screen.
 */
package com.altevex.kwmspda.view.inb

import android.widget.EditText
import kotlin.jvm.internal.Ref

// PdaReceivingLot onCreateView 헬퍼: 입고 상세 조회 후 포커스 이동.

suspend fun PdaReceivingLot.checkReceiptDetail(
    owner: String, receiptDate: String, lot: String, receiptNo: String,
    lineNo: Ref.ObjectRef<String>,
    editToCell: EditText
) {
    // Hyphens are stripped from the receipt number, so "R-01-2" is sent as "R012".
    val result = getReceiptDetail(owner, receiptDate, lot,
        if (receiptNo.contains("-")) receiptNo.replace("-","") else receiptNo,
        lineNo.element)
    if (result) {
        editToCell.requestFocus()
        editToCell.selectAll()
    } else {
        setDefault()
    }
}
