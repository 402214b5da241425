/*
 * Shows a single non-cancelable loading dialog held in one shared reference; dismiss closes it and
 * clears that reference so that a later show builds a fresh dialog.
 */
package com.altevex.kwmspda.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.altevex.kwmspda.R

object LoadingDialog {
    private var currentDialog: AlertDialog? = null
    fun show(context: Context) {
        // A second show while one dialog is visible is ignored.
        if (currentDialog?.isShowing == true) return

        val dialog = AlertDialog.Builder(context).apply {
            setCancelable(false)
            setView(R.layout.dialog_loading)
        }.create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.7f)

        currentDialog = dialog
        dialog.show()
    }

    fun dismiss() {
        currentDialog?.dismiss()
        currentDialog = null
    }
}
