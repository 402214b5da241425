/*
 * Lists the lots of a shipment. Each DMap row carries LOT, STOCKDESCR, SHIPQTY and CHECKED, and
 * the footer shows the SHIPQTY of checked rows over the SHIPQTY of all rows. A scanned lot is
 * confirmed through setCheckItem, which marks the matching row checked and, when the row is off
 * screen, scrolls to it. The CHECKED flag in each row is the shared state: binding, the footer sum
 * and getCheckedItems read it, and the checkbox listener writes it. Touches on the checkbox are
 * consumed, so only code changes it.
 */
package com.altevex.kwmspda.view.out

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.altevex.kwmspda.R
import com.altevex.kwmspda.model.DMap

class ShipByLotAdapter(private val shipmentDetailList: List<DMap>, private val recyclerView: RecyclerView) : RecyclerView.Adapter<ShipByLotAdapter.ViewHolder>() {

    /**
     * Sum of SHIPQTY over all rows, computed once, so rows of 20 and 30 make the footer end in "/
     * 50".
     */
    private var totalQty = 0
    private val DEFAULT_TEXT_COLOR = ContextCompat.getColor(recyclerView.context, android.R.color.black)
    private val MATCHED_TEXT_COLOR = ContextCompat.getColor(recyclerView.context, android.R.color.holo_green_dark)
    private val OVERED_TEXT_COLOR = ContextCompat.getColor(recyclerView.context, android.R.color.holo_red_dark)

    init {
        shipmentDetailList.forEach {
            totalQty += it.getInt("SHIPQTY")
        }
        // Needs footer_qty in the list's root view at construction; rows already flagged CHECKED
        // count at once.
        recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = String.format("%,d", getCheckedSumOfItem()) + " / " + String.format("%,d", totalQty)
    }

    /**
     * Adds only the SHIPQTY of checked rows, so rows of 20 (checked) and 30 make the footer read
     * "20 / 50".
     */
    fun getCheckedSumOfItem(): Int {
        var sum = 0
        shipmentDetailList.forEach {
            sum += if(it.getBoolean("CHECKED")) it.getInt("SHIPQTY")
            else 0
        }
        return sum
    }

    /**
     * Returns the rows flagged CHECKED, in list order.
     */
    fun getCheckedItems(): List<DMap> {
        return shipmentDetailList.filter {
            it.getBoolean("CHECKED")
        }
    }

    /**
     * qty is not read, so a matching lot is confirmed whole. Returns 0 after the first row whose
     * LOT equals pLot, or -400 when none matches; a row that is already checked stays checked.
     */
    fun setCheckItem(pLot: String, qty: String): Int {
        shipmentDetailList.forEach {
            if(pLot == it.getString("LOT")) {
                val position = shipmentDetailList.indexOf(it)
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder
                if(viewHolder != null) {
                    // If the box was unchecked, the holder's listener stores CHECKED and refreshes
                    // the footer; if it was already checked nothing fires, and the footer line
                    // below refreshes it anyway.
                    viewHolder.cbCheck.isChecked = true
                } else {
                    // Row is off screen: the check is kept in the row, which binding shows; scroll to
                    // it and check it once its holder is laid out
                    it["CHECKED"] = true
                    recyclerView.scrollToPosition(position)
                    recyclerView.post {
                        // No holder yet when the scroll has not been laid out; binding shows the row.
                        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder ?: return@post
                        holder.cbCheck.isChecked = true
                    }
                }
                // For an off-screen row this runs before the posted check, and counts the check
                // already kept in the row.
                recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = String.format("%,d", getCheckedSumOfItem()) + " / " + String.format("%,d", totalQty)
                return 0
            }
        }
        return -400
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listview_pda_ship_lot, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binds only text and the stored check.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.cbCheck.apply {
            isChecked = shipmentDetailList[position].getBoolean("CHECKED")
        }
        holder.tvLot.apply {
            text = shipmentDetailList[position].getString("LOT")
            maxLines = 1
            // Long lots and stock descriptions are cut to one line with a trailing ellipsis.
            ellipsize = TextUtils.TruncateAt.END
        }
        holder.tvStockDescr.apply {
            text = shipmentDetailList[position].getString("STOCKDESCR")
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        holder.tvShipQty.apply {
            text = String.format("%,d", shipmentDetailList[position].getInt("SHIPQTY"))
        }
    }

    override fun getItemCount() = shipmentDetailList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbCheck = itemView.findViewById<CheckBox>(R.id.list_pda_ship_lot_check)
        val tvLot = itemView.findViewById<TextView>(R.id.list_pda_ship_lot_lot)
        val tvStockDescr = itemView.findViewById<TextView>(R.id.list_pda_ship_lot_stockDescr)
        val tvShipQty = itemView.findViewById<TextView>(R.id.list_pda_ship_lot_shipQty)

        init {
            // Returning true consumes all touches, so the box cannot be toggled by hand.
            cbCheck.setOnTouchListener { _, _ -> true }
            // Writes the new state to the row at the holder's current adapter position and
            // recomputes the footer from every row.
            cbCheck.setOnCheckedChangeListener { _, isChecked ->
                shipmentDetailList[adapterPosition].put("CHECKED", isChecked)
                recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = String.format("%,d", getCheckedSumOfItem()) + " / " + String.format("%,d", totalQty)
            }
        }
    }

}
