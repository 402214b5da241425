/*
 * Tracks picking by lot. Each DMap row carries LOT, OPENQTY, PICKQTY and CHECKED; the adapter
 * binds them into rows and keeps a footer showing the PICKQTY of checked rows over the total
 * OPENQTY. A scan calls setCheckItem, which adds the scanned quantity to the matching lot's
 * PICKQTY, colours the row, and checks it once the open quantity is reached or passed. The CHECKED
 * flag in each row is the shared state: binding reads it, the checkbox listener writes it, and the
 * footer sum reads it. Touches on the checkbox are consumed, so checks change only through code.
 */
package com.altevex.kwmspda.view.out

import android.graphics.Typeface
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
import kotlin.text.toIntOrNull

class PickingByLotAdapter(private val shipmentDetailList: List<DMap>, private val recyclerView: RecyclerView) : RecyclerView.Adapter<PickingByLotAdapter.ViewHolder>() {

    /**
     * Sum of OPENQTY over all rows, computed once at construction; it is the right side of the
     * footer, so rows of 10 and 5 give "… / 15".
     */
    private var totalQty = 0
    /**
     * Resolved once from the list's context; applyQty chooses among these three colours.
     */
    private val DEFAULT_TEXT_COLOR = ContextCompat.getColor(recyclerView.context, android.R.color.black)
    private val MATCHED_TEXT_COLOR = ContextCompat.getColor(recyclerView.context, android.R.color.holo_green_dark)
    private val OVERED_TEXT_COLOR = ContextCompat.getColor(recyclerView.context, android.R.color.holo_red_dark)

    init {
        shipmentDetailList.forEach {
            totalQty += it.getInt("OPENQTY")
        }
        // The footer_qty view must already be in the list's root view here; rows already flagged
        // CHECKED are counted from the start.
        recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = String.format("%,d", getCheckedSumOfItem()) + " / " + String.format("%,d", totalQty)
    }

    /**
     * Sums PICKQTY only over rows whose CHECKED is true, and unchecked rows add 0, so an empty
     * list gives 0.
     */
    fun getCheckedSumOfItem(): Int {
        var sum = 0
        shipmentDetailList.forEach {
            sum += if(it.getBoolean("CHECKED")) it.getInt("PICKQTY")
            else 0
        }
        return sum
    }

    /**
     * Returns the rows currently flagged CHECKED, in list order.
     */
    fun getCheckedItems(): List<DMap> {
        return shipmentDetailList.filter {
            it.getBoolean("CHECKED")
        }
    }

    /**
     * Returns 0 after updating only the first row whose LOT equals pLot, or -400 when no row
     * matches; a qty that does not parse as an integer adds 0.
     */
    fun setCheckItem(pLot: String, qty: String): Int {
        shipmentDetailList.forEach {
            if(pLot == it.getString("LOT")) {
                val position = shipmentDetailList.indexOf(it)
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder
                // The scanned quantity accumulates, so a PICKQTY of 3 plus qty "4" stores 7.
                val itemQty = (it.getInt("PICKQTY") + (qty.toIntOrNull() ?: 0))
                it["PICKQTY"] = itemQty
                if(viewHolder != null) {
                    viewHolder.tvPickQty.text = String.format("%,d", itemQty)
                    // The row is checked when nothing remains open, and over-picks count too: with
                    // OPENQTY 7, a PICKQTY of 7 returns 0 and one of 8 returns -1, and both check.
                    // A change of state fires the holder's listener, which stores CHECKED and
                    // refreshes the footer.
                    viewHolder.cbCheck.isChecked = applyQty(viewHolder.tvPickQty, viewHolder.tvOpenQty, itemQty, it.getInt("OPENQTY")) <= 0
                } else {
                    // Row is off screen: the check is kept in the row, which binding shows; scroll
                    // to it and update once its holder is laid out
                    it["CHECKED"] = it.getInt("OPENQTY") - itemQty <= 0
                    recyclerView.scrollToPosition(position)
                    recyclerView.post {
                        // No holder yet when the scroll has not been laid out; binding shows the row.
                        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder ?: return@post
                        holder.tvPickQty.text = String.format("%,d", itemQty)
                        holder.cbCheck.isChecked = applyQty(holder.tvPickQty, holder.tvOpenQty, itemQty, it.getInt("OPENQTY")) <= 0
                    }
                }
                // Set straight away, before a posted update runs; an off-screen row's check is
                // already in the row.
                recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = String.format("%,d", getCheckedSumOfItem()) + " / " + String.format("%,d", totalQty)
                return 0
            }
        }
        return -400
    }

    /**
     * Returns the quantity still open (openQty - pickQty) and styles both views: red and bold
     * above open, green and bold at exactly open, and default colour with normal weight below.
     */
    private fun applyQty(pickQtyTextView: TextView, openQtyTextView: TextView, pickQty: Int, openQty: Int): Int {
        if(pickQty > openQty) {
            pickQtyTextView.setTextColor(OVERED_TEXT_COLOR)
            pickQtyTextView.setTypeface(null, Typeface.BOLD)
            openQtyTextView.setTextColor(OVERED_TEXT_COLOR)
            openQtyTextView.setTypeface(null, Typeface.BOLD)
        } else if(pickQty == openQty) {
            pickQtyTextView.setTextColor(MATCHED_TEXT_COLOR)
            pickQtyTextView.setTypeface(null, Typeface.BOLD)
            openQtyTextView.setTextColor(MATCHED_TEXT_COLOR)
            openQtyTextView.setTypeface(null, Typeface.BOLD)
        } else {
            pickQtyTextView.setTextColor(DEFAULT_TEXT_COLOR)
            pickQtyTextView.setTypeface(null, Typeface.NORMAL)
            openQtyTextView.setTextColor(DEFAULT_TEXT_COLOR)
            openQtyTextView.setTypeface(null, Typeface.NORMAL)
        }
        return openQty - pickQty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listview_pda_picking_lot, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binds only text and the stored check; the quantity colours are set by applyQty, not here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.cbCheck.apply {
            isChecked = shipmentDetailList[position].getBoolean("CHECKED")
        }
        holder.tvLot.apply {
            text = shipmentDetailList[position].getString("LOT")
            maxLines = 1
            // Long lots are cut to one line with a trailing ellipsis.
            ellipsize = TextUtils.TruncateAt.END
        }
        holder.tvPickQty.apply {
            text = String.format("%,d", shipmentDetailList[position].getInt("PICKQTY"))
        }
        holder.tvOpenQty.apply {
            text = String.format("%,d", shipmentDetailList[position].getInt("OPENQTY"))
        }
    }

    override fun getItemCount() = shipmentDetailList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbCheck = itemView.findViewById<CheckBox>(R.id.list_pda_picking_check)
        val tvLot = itemView.findViewById<TextView>(R.id.list_pda_picking_lot)
        val tvPickQty = itemView.findViewById<TextView>(R.id.list_pda_picking_pickQty)
        val tvOpenQty = itemView.findViewById<TextView>(R.id.list_pda_picking_openQty)

        init {
            // Returning true consumes every touch, so the user cannot toggle the box; only
            // setCheckItem and binding change it.
            cbCheck.setOnTouchListener { _, _ -> true }
            // Stores the new state in the row at the holder's current adapter position, then
            // recomputes the footer from every row.
            cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                shipmentDetailList[adapterPosition].put("CHECKED", isChecked)
                recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = String.format("%,d", getCheckedSumOfItem()) + " / " + String.format("%,d", totalQty)
            }
        }
    }

}
