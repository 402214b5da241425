package com.altevex.kwmspda.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The text for key in the set prop (see Properties), from the string resource lang_<prop>_<key>;
 * the key itself when there is none.
 */
fun lang(context: Context?, prop: String, key: String): String {
    // With no context, e.g. a fragment that is not attached, the key itself is the text.
    val res = context?.resources ?: return key
    // For example, lang(ctx, "MENU", "PdaShipLot") looks up lang_MENU_PdaShipLot; 0 means no such
    // string.
    val id = res.getIdentifier("lang_${prop}_$key", "string", context.packageName)
    return if (id == 0) key else res.getString(id)
}

/**
 * Puts the TERM text of each label, header and button of the bound screen (binding.root, the views
 * shown) in place of its key; fields the user fills (EditText) keep their text. view is the
 * screen's layout as its caller inflated it beside the binding.
 */
fun translationTextView(view: View, binding: ViewBinding) {
    // EditText is a TextView, so it must be matched first to keep user input untranslated.
    fun translate(v: View) {
        when (v) {
            is EditText -> {}
            is TextView -> v.text = lang(v.context, Properties.TERM, v.text.toString())
            is ViewGroup -> for (i in 0 until v.childCount) translate(v.getChildAt(i))
        }
    }
    translate(binding.root)
}
