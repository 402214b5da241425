/*
 * Opens a date picker when constructed, preset from a hyphen-split year-month-day string.
 */
package com.altevex.kwmspda.view.popup

import android.app.DatePickerDialog
import android.content.Context

class DatePickerPopup(pContext: Context, pDate: String, dialogListener: DatePickerDialog.OnDateSetListener) {
    init {
        val year = pDate.split("-")[0].toInt()
        // Subtracts one because DatePickerDialog counts months from zero, so 3 becomes 2.
        val month = pDate.split("-")[1].toInt()-1
        val dayOfMonth = pDate.split("-")[2].toInt()
        DatePickerDialog(pContext, dialogListener, year, month, dayOfMonth).show()
    }
}
