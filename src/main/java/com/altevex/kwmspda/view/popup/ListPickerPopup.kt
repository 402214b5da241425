/*
 * Shows a non-cancelable dialog listing each item's NAME. The listener receives the tapped index
 * into pItems, and CANCEL only closes the dialog.
 */
package com.altevex.kwmspda.view.popup

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.altevex.kwmspda.model.DMap

class ListPickerPopup(pContext: Context?, pTitle: String?, pItems: List<DMap>, dialogListener: DialogInterface.OnClickListener?) {
    init {
        val builder = AlertDialog.Builder(pContext!!)
        builder.setTitle(pTitle)
                .setItems(pItems.map { it.getString("NAME") }.toTypedArray(),dialogListener)
                .setCancelable(false)
                .setNegativeButton("CANCEL",null)
                .show()
    }

}
