/*
 * Copies the owner chosen through selectOwner into the code and description fields, then resets
 * the fragment with setDefault.
 */
package com.altevex.kwmspda.view.inb

import android.widget.EditText

import com.altevex.kwmspda.utils.selectOwner

suspend fun fillOwnerFields(fragment: PdaReceivingLot, editOwner: EditText, editOwnerDescr: EditText) {
    val context = fragment.context // get activity/context
    val result = selectOwner(context)
    editOwner.setText(result.getString("OWNER"))
    editOwnerDescr.setText(result.getString("OWNERDESCR"))
    fragment.setDefault()
}
