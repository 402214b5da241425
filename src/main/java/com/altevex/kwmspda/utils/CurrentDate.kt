package com.altevex.kwmspda.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today as yyyy-MM-dd, the form DatePickerPopup reads.
 */
fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
