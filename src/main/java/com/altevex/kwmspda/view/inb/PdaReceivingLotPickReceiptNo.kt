package com.altevex.kwmspda.view.inb

import android.content.DialogInterface
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.utils.Properties
import com.altevex.kwmspda.utils.lang
import com.altevex.kwmspda.view.popup.ListPickerPopup

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

suspend fun pickReceiptNo(receiptList: Ref.ObjectRef<List<DMap>?>, fragment: PdaReceivingLot, owner: String,
    receiptDate: String, lotNo: String, receiptNo: Ref.ObjectRef<String>,
    editReceiptNo: EditText, editToCell: EditText) {
    // Kept in the shared ref so the click listener indexes the same list shown.
    receiptList.element = fragment.getReceiptNo(
        owner, receiptDate, lotNo
    )
    // A null or empty list shows no popup and leaves every field unchanged.
    if (receiptList.element.isNullOrEmpty() == false) {
        val context = fragment.context // get activity/context
        val title = lang(context, Properties.TERM, "RECEIPTNO")
        // Show custom popup
        val listener =
            DialogInterface.OnClickListener { dialog, which ->
                receiptNo.element = receiptList.element!![which]["CODE"].toString()
                editReceiptNo.setText(receiptNo.element) // Put selected value into EditText
                // Async to get ReceiptDetail and focus the to-cell field
                fragment.lifecycleScope.launch {
                    // text from popup list selection is passed to next suspended function
                    receiptDetailToCell(fragment, owner, receiptDate, lotNo, receiptNo.element, editToCell)
                }
            }
        // Each pick launches the detail lookup in fragment's lifecycleScope, so it is cancelled when
        // that lifecycle ends.
        ListPickerPopup(context, title, receiptList.element!!, listener)
    } // end of !null check of the list
}
