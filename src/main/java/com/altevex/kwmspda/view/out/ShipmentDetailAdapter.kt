/*
 * Shows a shipment's detail rows as a checklist with a footer that reads checked quantity over
 * total quantity. Rows can be checked only from code. setCheckItem finds a row by PLOT and STOCK
 * and checks its box, either directly or after scrolling to it. The checkbox listener then writes
 * the state back to the row and refreshes the footer. Each row's CHECKED flag is the shared state
 * read by binding, the checked sum and getCheckedItems.
 */
package com.altevex.kwmspda.view.out

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altevex.kwmspda.R
import com.altevex.kwmspda.model.DMap

class ShipmentDetailAdapter(private val shipmentDetailList: List<DMap>
                  , private val recyclerView: RecyclerView)
    : RecyclerView.Adapter<ShipmentDetailAdapter.ViewHolder>() {
    /**
     * Summed once in init, so later changes to the rows' QTY values are not reflected in the
     * footer total.
     */
    private var totalQty: Int = 0
    init {
        shipmentDetailList.forEach { totalQty += it.getInt("QTY") }
        // The footer uses grouped numbers, so 1200 checked of 3500 reads "1,200 / 3,500".
        recyclerView.rootView.findViewById<TextView>(R.id.footer_qty).text = "${"%,d".format(getCheckedSumOfItem())} / ${"%,d".format(totalQty)}"
    }

    fun getCheckedSumOfItem(): Int {
        var sum = 0
        shipmentDetailList.forEach { sum += if (it.getBoolean("CHECKED")) it.getInt("QTY") else 0 }
        return sum
    }

    fun getCheckedItems(): MutableList<DMap> {
        return shipmentDetailList.filter { it.getBoolean("CHECKED") }.toMutableList()
    }

    /**
     * Returns 0 if the first matching row was unchecked, -200 if it was already checked, and -400
     * if nothing matches, which includes an empty list.
     */
    fun setCheckItem(pPlot: String, pStock:String):Int {
        var returnValue = -400
        for (shipmentDetail in shipmentDetailList) {
            val plot = shipmentDetail.getString("PLOT")
            //pStock 비어있을 경우
            val stock = if (pStock == "") "" else shipmentDetail.getString("STOCK")
            Log.d("AFTER","PLOT : $plot, STOCK : $stock")
            if (pPlot == plot && pStock == stock) {
                val position = shipmentDetailList.indexOf(shipmentDetail)
                // This is null when the row is off screen or not laid out yet.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as ViewHolder?
                val isChecked =  shipmentDetail.getBoolean("CHECKED")
                if (isChecked) { returnValue = -200 } else { returnValue = 0 }
                if (viewHolder != null) {
                    // Changing the box fires the listener, which stores CHECKED and updates the
                    // footer.
                    viewHolder.cbCheck.isChecked = true
                } else {
                    // Kept in the row too, which binding shows if the scroll is not laid out yet.
                    shipmentDetail["CHECKED"] = true
                    recyclerView.scrollToPosition(position)
                    // Posted so the lookup runs after the scroll has had a chance to lay out the
                    // row.
                    recyclerView.post {
                        val holder = recyclerView.findViewHolderForAdapterPosition(position) as ViewHolder? ?: return@post
                        holder.cbCheck.isChecked = true
                    }
                }

                return returnValue
            }else{ returnValue = -400 }
        }
        return returnValue
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbCheck = itemView.findViewById<CheckBox>(R.id.list_pda_ship_serial_check)
        val tvPlot = itemView.findViewById<TextView>(R.id.list_pda_ship_serial_plot)
        val tvStock = itemView.findViewById<TextView>(R.id.list_pda_ship_serial_stock)
        val tvQty = itemView.findViewById<TextView>(R.id.list_pda_ship_serial_qty)

        init {
            // Returning true consumes every touch, so the box changes only through code.
            cbCheck.setOnTouchListener { _, _ -> true }
            // Fires for changes made by setCheckItem and by binding, storing each into the row at
            // the holder's position.
            cbCheck.setOnCheckedChangeListener { _, isChecked ->
                val shipmentDetail = shipmentDetailList[adapterPosition]
                shipmentDetail["CHECKED"] = isChecked
                recyclerView.rootView.findViewById<TextView>(R.id.footer_qty)
                        .text = "${"%,d".format(getCheckedSumOfItem())} / ${"%,d".format(totalQty)}"

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listview_pda_ship_serial, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Restoring from CHECKED makes a recycled holder show its new row's state, not the old
        // one's.
        holder.cbCheck.isChecked = shipmentDetailList[position].getBoolean("CHECKED")
        holder.tvPlot.text = shipmentDetailList[position].getString("PLOT")
        // PLOT and STOCK stay on one line and long values end in an ellipsis.
        holder.tvPlot.maxLines = 1
        holder.tvPlot.ellipsize = TextUtils.TruncateAt.END
        holder.tvStock.text = shipmentDetailList[position].getString("STOCK")
        holder.tvStock.maxLines = 1
        holder.tvStock.ellipsize = TextUtils.TruncateAt.END
        holder.tvQty.text = "%,d".format(shipmentDetailList[position].getInt("QTY"))
    }

    override fun getItemCount(): Int {
        return shipmentDetailList.size
    }
}
