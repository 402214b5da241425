/*
 * Loads a receipt's line numbers and, when the list is non-empty, opens a picker over them;
 * nothing is shown for a null or empty list.
 */
package com.altevex.kwmspda.view.inb

import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.utils.Properties
import com.altevex.kwmspda.utils.lang
import com.altevex.kwmspda.view.popup.NumPickerPopup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// PdaReceivingLot onCreateView 헬퍼: 라인번호 목록 조회 후 선택 팝업 표시.

suspend fun PdaReceivingLot.loadLineNo(
    owner: String, receiptDate: String, lot: String, receiptNo: String,
    lineNo: Ref.ObjectRef<String>,
    lineNoList: Ref.ObjectRef<List<DMap>?>,
    editLineNo: EditText, editToCell: EditText
) {
    lineNoList.element = getLineNo(owner, receiptDate, lot, receiptNo)
    if (!lineNoList.element.isNullOrEmpty()) {
        val pickTitle = lang(context, Properties.TERM, "LINENO")
        // The picker reports the chosen index; its CODE is stored in the caller's lineNo holder
        // and shown in the field.
        val lineNoClick = DialogInterface.OnClickListener { _, number ->
            lineNo.element = lineNoList.element!![number]["CODE"].toString()
            editLineNo.setText(lineNo.element)
            // The listener cannot suspend, so the detail lookup runs in a new lifecycle-scoped
            // coroutine.
            lifecycleScope.launch { checkReceiptDetail(owner, receiptDate, lot, receiptNo, lineNo, editToCell) }
        }
        NumPickerPopup(
            context, pickTitle, lineNoList.element!!, lineNoClick
        )
    }
}
