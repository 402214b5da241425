/*
 * Shows a non-cancelable dialog listing each item's CODE and NAME on two lines. The given listener
 * receives the tapped position, which matches the item's index in pItems. CANCEL only closes the
 * dialog.
 */
package com.altevex.kwmspda.view.popup

import android.content.Context
import android.content.DialogInterface
import android.widget.SimpleAdapter
import androidx.appcompat.app.AlertDialog
import com.altevex.kwmspda.R
import com.altevex.kwmspda.model.DMap

class ListPicker2Popup(pContext: Context?, pTitle: String?, pItems: List<DMap>, dialogListener: DialogInterface.OnClickListener?) {
    init {
        // Codes and names are taken in list order, so index i in both arrays belongs to the same
        // item.
        val code = pItems.map{ it.getString("CODE") }.toTypedArray()
        val name = pItems.map{ it.getString("NAME") }.toTypedArray()
        val data = getData(code, name)
        // Array for keys of map.
        val keys = arrayOf("CODE", "NAME")
        // Each key fills the view at the same index, so CODE goes to listview_code and NAME to
        // listview_name.
        val adapter = SimpleAdapter(pContext, data, R.layout.listitem_twoline, keys, intArrayOf(R.id.listview_code, R.id.listview_name))
        val builder = AlertDialog.Builder(pContext!!)
        builder.setTitle(pTitle)
                .setAdapter(adapter, dialogListener)
                .setCancelable(false)
                .setNegativeButton("CANCEL",null)
                .show()
    }

    /**
     * Builds one map per index. It relies on name being at least as long as code, which holds
     * since both come from the same list.
     */
    private fun getData(code: Array<String>, name: Array<String>): MutableList<HashMap<String, String>> {
        val list: MutableList<HashMap<String, String>> = ArrayList()
        for (i in code.indices) {
            val map = HashMap<String, String>()
            map["CODE"] = code[i]
            map["NAME"] = name[i]
            list.add(map)
        }
        return list
    }

}
