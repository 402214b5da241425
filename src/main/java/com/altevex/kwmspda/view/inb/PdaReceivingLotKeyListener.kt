package com.altevex.kwmspda.view.inb

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Delegates every key event to PdaReceivingLot.handleKey with the fields and lot fixed at
 * construction.
 */
class PdaReceivingLotKeyListener(
    private val firstEdit: EditText,
    private val secondEdit: EditText,
    private val thirdEdit: EditText,
    private val lot: PdaReceivingLot,
    private val fourthEdit: EditText,
    private val fifthEdit: EditText
) : View.OnKeyListener {
        override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
             return PdaReceivingLot.handleKey(firstEdit, secondEdit, thirdEdit, lot, fourthEdit, fifthEdit, view, keyCode, event)
        }
}
