/*
 * Shows a toast whose text lang looks up by message key; keys beginning with MSG are searched in
 * the MSG property group and every other key in the PROC group.
 */
package com.altevex.kwmspda.utils

import android.content.Context
import android.widget.Toast

object Message {

    fun show(context: Context, message: String) {
        // An empty message (a failed call with no answer or an empty body) shows MSG100004.
        val key = message.ifEmpty { "MSG100004" }
        // take(3) tolerates keys shorter than three characters, and such keys fall to PROC.
        val prop = when (key.take(3)) {
            "MSG" -> Properties.MSG
            else -> Properties.PROC
        }
        val field = lang(context, prop, key)
        Toast.makeText(context, field, Toast.LENGTH_SHORT).show()
    }
    fun showLong(context: Context, message: String) {
        val prop = when (message.substring(0,3)) {
            "MSG" -> Properties.MSG
            else -> Properties.PROC
        }
        val field = lang(context, prop, message)
        Toast.makeText(context, field, Toast.LENGTH_LONG).show()
    }
}
