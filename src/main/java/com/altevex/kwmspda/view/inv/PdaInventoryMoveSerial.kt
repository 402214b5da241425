/*
 * Moves one serial-tracked inventory record to another cell. A barcode scan, confirmed with Enter,
 * becomes stock and plot keys according to the owner. getInventory then looks the record up and
 * fills lot, stock, plot, movable quantity and source cell. The Move button checks the target cell
 * and reason, then moveInventory sends those fields to a stored procedure. Both calls run on the
 * IO dispatcher inside lifecycleScope, and setDefault clears the form and refocuses the barcode.
 */
package com.altevex.kwmspda.view.inv

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.altevex.kwmspda.R
import com.altevex.kwmspda.databinding.FragmentPdaInventoryMoveSerialBinding
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.ResponseErrorBody
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.utils.LoadingDialog
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.utils.makeProcedureParam
import com.altevex.kwmspda.utils.selectComm
import com.altevex.kwmspda.utils.selectOwner
import com.altevex.kwmspda.utils.translationTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdaInventoryMoveSerial : Fragment() {
    /**
     * Set in onCreateView and read by every helper, so setDefault, getInventory and moveInventory
     * must only run after the view is created.
     */
    private lateinit var binding: FragmentPdaInventoryMoveSerialBinding
    /**
     * Captured in onAttach and passed to the selector dialogs, Message and LoadingDialog.
     */
    private lateinit var context:Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPdaInventoryMoveSerialBinding.inflate(inflater, container, false)

        val view =  inflater.inflate(R.layout.fragment_pda_inventory_move_serial, container, false)

        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editBarcode = binding.editBarcode
        val editToCell = binding.editToCell
        val btnMove = binding.btnMove
        val editMoveReason = binding.editMoveReason
        val editMoveReasonDescr = binding.editMoveReasonDescr

        translationTextView(view, binding) // 전체 TextView 자동 번역

        // Both scan fields suppress the soft keyboard and select their text on focus or tap, so
        // the next scan replaces the old value.
        setFocusWithoutSoftKey(editBarcode)
        setFocusWithoutSoftKey(editToCell)

        // Prefills the owner from the session unless it is empty or the literal text "null".
        if (SessionManager.owner != "null" && SessionManager.owner != "") {
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }

        editOwnerDescr.setOnClickListener {
            lifecycleScope.launch {
                val result = selectOwner(context)
                editOwner.setText(result.getString("OWNER"))
                editOwnerDescr.setText(result.getString("OWNERDESCR"))
                // A new owner changes how barcodes are parsed, so the scanned record and the form
                // are cleared.
                setDefault()
            }
        }

        editMoveReasonDescr.setOnClickListener {
            lifecycleScope.launch {
                val result = selectComm(context, "MOVEREASON")
                editMoveReason.setText(result.getString("CODE"))
                editMoveReasonDescr.setText(result.getString("NAME"))
            }
        }

        editBarcode.requestFocus()
        // Only the key-up of Enter triggers a lookup; key-down and other keys return false so the
        // EditText still handles them.
        editBarcode.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val owner = editOwner.text.toString()
                val barcode = editBarcode.text.toString()
                var stock = ""
                var plot = ""

                // An empty scan is consumed without a message.
                if(barcode == "") return@setOnKeyListener true

                if(owner == "") {
                    editBarcode.selectAll()
                    Message.show(context, "MSG100010")
                    return@setOnKeyListener true
                }

                // For these two owners the whole barcode is the plot and the stock stays empty;
                // any owner other than these and VTS010 sends both keys empty.
                if(owner == "RRX001") {
                    stock = ""
                    plot = barcode
                }
                if(owner == "RRX000") {
                    stock = ""
                    plot = barcode
                }
                if(owner == "VTS010") {
                    //barcode = Stock * Plot * Serialnum
                    val arr = barcode.split("*")

                    // Example: "ST1*PANOAB1234*SN9" splits into three parts; fewer or more parts
                    // show MSG100056 and leave the text selected for a rescan.
                    if(arr.size != 3) {
                        editBarcode.selectAll()
                        Message.show(context, "MSG100056")
                        return@setOnKeyListener true
                    } else {
                        stock = arr[0]
                        plot = arr[1]
                        var serialnum = arr[2]
                        //PANO/CEPH/BASE 일때는 Plot 끝 4자리를 Stock과 합쳐준다.
                        if(plot.contains("PANO") || plot.contains("CEPH") || plot.contains("BASE")) {
                            // Example: plot "PANOAB1234" gives stock "ST1_1234" and plot "PANOAB".
                            // A plot containing one of these words has at least four characters,
                            // so the substring index cannot go negative.
                            val snum = plot.substring(plot.length-4)
                            stock += "_" + snum
                            plot = plot.substring(0, plot.length-4)
                        }
                    }
                }

                // The listener returns true at once; the lookup finishes later and moves focus to
                // the target cell on success or resets the form on failure.
                lifecycleScope.launch {
                    val check = getInventory(stock, plot)
                    if (check) {
                        editToCell.requestFocus()
                        editToCell.selectAll()
                    } else {
                        setDefault()
                    }
                }
                true
            } else {
                false
            }
        }

        btnMove.setOnClickListener {
            // Only the target cell and reason code are checked here, not whether a lookup has
            // filled the lot.
            val toCell = editToCell.text.toString()
            val reasonCode = editMoveReason.text.toString()

            // 이동할 셀위치 확인
            if (toCell == "") {
                Message.show(context, "MSG100067")
                return@setOnClickListener
            }
            // 이동사유코드 확인
            if(reasonCode == "") {
                Message.show(context, "MSG100068")
                return@setOnClickListener
            }

            moveInventory()
        }

        return binding.root
    }

    private fun setFocusWithoutSoftKey(view: EditText) {
        // TYPE_NULL keeps the soft keyboard from opening while hardware key events still reach the
        // field.
        view.inputType = InputType.TYPE_NULL
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.selectAll()
            }
        }
        view.setOnClickListener {
            view.selectAll()
        }
    }
    /**
     * Also clears the move reason, so a reason must be chosen again for each move.
     */
    internal fun setDefault() {
        binding.editBarcode.setText("")
        binding.editLot.setText("")
        binding.editStock.setText("")
        binding.editStockDescr.setText("")
        binding.editPlot.setText("")
        binding.editMovableQty.setText("")
        binding.editFromCell.setText("")
        binding.editToCell.setText("")
        binding.editMoveReason.setText("")
        binding.editMoveReasonDescr.setText("")

        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }

    /**
     * Returns true only when the server returns exactly one row; zero or several rows show
     * MSG100066 and leave the fields untouched.
     */
    internal suspend fun getInventory(stock:String, plot:String):Boolean {
        var map = DMap()
        map["WCODE"] = SessionManager.wcode
        map["STOCK"] = stock
        map["PLOT"] = plot

        // If no HTTP service is available or the server can't be reached the response is null,
        // and the error branch below shows MSG100004.
        val response = withContext(Dispatchers.IO) { RetrofitHandler.getHttpService(false)?.postMap("inv/pdaInventoryMove/selectSerial", map)?.executeOrNull() }
        if(response != null && response.isSuccessful) {
            val responseBody = response.body()
            val resultMap = responseBody?.getMapList("data")
            // The two size tests together amount to exactly one row.
            if(resultMap != null && resultMap.size > 0 && resultMap.size == 1) {
                val rowData = resultMap[0]
                binding.editLot.setText(rowData.getString("LOT"))
                binding.editStock.setText(rowData.getString("STOCK"))
                binding.editStockDescr.setText(rowData.getString("STOCKDESCR"))
                binding.editPlot.setText(rowData.getString("PLOT"))
                // MOVEQTY is read as an integer and later sent back unchanged as QTY, so a move
                // covers the full movable quantity shown.
                binding.editMovableQty.setText(rowData.getInt("MOVEQTY").toString())
                binding.editFromCell.setText(rowData.getString("FROMCELL"))
                return true
            } else {
                Message.show(context, "MSG100066")
                return false
            }
        } else {
            // A failed HTTP status passes the error body text, or an empty string, to
            // Message.show.
            Message.show(context, response?.errorBody()?.string() ?: "")
            return false
        }
    }

    private fun moveInventory() {
        lifecycleScope.launch {
            // The dialog is dismissed after the call returns, whether it succeeded or not.
            LoadingDialog.show(context)
            val param = ArrayList<DMap>()
            val data = DMap().apply {
                put("WCODE", SessionManager.wcode)
                put("WHO", SessionManager.userId)
                put("LOT", binding.editLot.text.toString())
                put("FROMCELL", binding.editFromCell.text.toString())
                put("QTY", binding.editMovableQty.text.toString())
                put("CELL", binding.editToCell.text.toString())
                put("REASONCODE",binding.editMoveReason.text.toString())
                put("UNITTYPE","EA")
                // Fixed values: the row is in units of EA, with COMMIT "N" and empty status and
                // error fields.
                put("COMMIT", "N")
                put("POSTATUS", "")
                put("POERROR", "")
            }
            param.add(data)
            // Wraps the single row as the parameter list of the OPTMOVEALL procedure.
            val procedureParam = makeProcedureParam("OPTMOVEALL", param)
            val response = withContext(Dispatchers.IO) { RetrofitHandler.getHttpService(false)?.callProcedure(procedureParam)?.executeOrNull() }
            LoadingDialog.dismiss()
            if(response != null && response.isSuccessful) {
                Message.show(context, "MSG100057")
                setDefault()
            } else {
                val errorBody = response?.errorBody()?.string() ?: ""
                // An empty body, or one without a message, shows MSG100004.
                val responseError = ResponseErrorBody.parse(errorBody)
                // When the parsed error has no message nothing is shown and the form keeps its
                // values.
                responseError.message?.let {
                    Message.show(context, it)
                }
            }
        }
    }
}
