package com.altevex.kwmspda.view.out

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.altevex.kwmspda.R
import com.altevex.kwmspda.databinding.FragmentPdaPickingLotBinding
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.ResponseErrorBody
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.utils.LoadingDialog
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.utils.Properties
import com.altevex.kwmspda.utils.lang
import com.altevex.kwmspda.utils.getCurrentDate
import com.altevex.kwmspda.utils.makeProcedureParam
import com.altevex.kwmspda.utils.selectOwner
import com.altevex.kwmspda.utils.translationTextView
import com.altevex.kwmspda.view.popup.DatePickerPopup
import com.altevex.kwmspda.view.popup.ListPicker2Popup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
class PdaPickingLot : Fragment() {
    /**
     * Saved in onAttach for use by the listeners and dialogs; reading it before attach throws.
     */
    private lateinit var context: Context
    private lateinit var binding: FragmentPdaPickingLotBinding
    var shipmentList: List<DMap>? = null
    var shipmentDetailList: List<DMap>? = null

    // Called when the fragment is attached to the activity
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Get the context
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPdaPickingLotBinding.inflate(inflater, container, false)

        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_pda_picking_lot, container, false)

        // Get the ID of the components
        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editShipmentDate = binding.editShipmentDate
        val editShipmentNo = binding.editShipmentNo
        val editShipTo = binding.editShipTo
        val editBarcode = binding.editBarcode
        val btnPicking = binding.btnPicking

        // Translate translationText
        translationTextView(rootView, binding)

        // disable the virtual keyboard
        setFocusWithoutSoftKey(editBarcode)
        setFocusWithoutSoftKey(editShipmentNo)
        setFocusWithoutSoftKey(editBarcode)

        // Check if the business owner session exists
        if (SessionManager.owner != "null" && SessionManager.owner != ""){
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }

        // If the business owner field is clicked
        editOwnerDescr.setOnClickListener {
            lifecycleScope.launch {
                val dmap = selectOwner(context)
                editOwner.setText(dmap.getString("OWNER"))
                editOwnerDescr.setText(dmap.getString("OWNERDESCR"))

                // Clear and Set the default
                setDefault()
            }
        }

        // Enter the current date as the default value.
        editShipmentDate.setText(getCurrentDate())

        // When the shipment date field is clicked, display a calendar popup
        editShipmentDate.setOnClickListener {
            // Get the date
            val date = if(editShipmentDate.text != null) editShipmentDate.text.toString() else getCurrentDate()

            // If the user selects a date and press 'ok,' display the selected date in the field
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val selectedMonth = month + 1
                // The picker's month is zero-based, hence the +1; zero padding turns month index 0
                // into "01" and day 7 into "07".
                val selectedDate = String.format("%04d-%02d-%02d", year, selectedMonth, dayOfMonth)
                editShipmentDate.setText(selectedDate)

                // Clear and Set the default
                setDefault()
            }

            // Display a calendar popup
            DatePickerPopup(context, date, dateSetListener)
        }

        // When the shipment no field is clicked, find the shipment no based on the owner and shipment date
        editShipmentNo.setOnClickListener{
            val owner = editOwner.text.toString()
            // Dashes are stripped so the server gets the date as digits only, matching the format
            // written by the date picker.
            val shipmentDate = editShipmentDate.text.toString().replace("-","")
            var shipmentNo: String
            var shipToDescr: String

            // If the owner info is empty
            if(owner == ""){
                editBarcode.selectAll()
                Message.show(context, "MSG100010")
                return@setOnClickListener
            }

            // If the shipment date info is empty
            if(shipmentDate == ""){
                editBarcode.selectAll()
                Message.show(context, "MSG100041")
                return@setOnClickListener
            }

            lifecycleScope.launch {
                shipmentList = getShipmentNo(owner, shipmentDate)
                if (!shipmentList.isNullOrEmpty()) {
                    // Allow the user to select specific shipmentNo and enter the values in the shipmentNo, ShipTo
                    ListPicker2Popup(context, lang(context, Properties.TERM, "SHIPMENTNO"), shipmentList!!, DialogInterface.OnClickListener { _, position ->
                        shipmentNo = shipmentList!![position]["CODE"].toString()
                        shipToDescr = shipmentList!![position]["NAME"].toString()
                        editShipmentNo.setText(shipmentNo)
                        editShipTo.setText(shipToDescr)

                        // If the user selects the shipment no., result the shipment detail list
                        lifecycleScope.launch {
                            // Besides returning the list, this call attaches the detail adapter to
                            // the recycler view; an empty result falls to setDefault, which also
                            // clears the shipment just picked.
                            shipmentDetailList = getShipmentDetail(shipmentNo.replace("-",""))

                            // Enter focus in the scan field
                            if(!shipmentDetailList.isNullOrEmpty()) {
                                editBarcode.requestFocus()
                                editBarcode.selectAll()
                            } else setDefault()
                        }
                    })
                }
            }
        }

        // TYPE_NULL keeps the soft keyboard closed; scanner input still arrives as key events.
        editBarcode.inputType = InputType.TYPE_NULL

        // Enter focus and select all data when focus changes
        editBarcode.onFocusChangeListener =
            View.OnFocusChangeListener { _, focus ->
                if (focus){
                    editBarcode.selectAll()
                }
            }

        // Enter focus and select all data every time editBarcode is clicked
        editBarcode.setOnClickListener{
            editBarcode.selectAll()
        }

        // When the user scans a barcode in the editBarcode
        editBarcode.setOnKeyListener{ _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP){
                val owner = editOwner.text.toString()
                val shipmentDate = editShipmentDate.text.toString().replace("-","")
                val shipmentNo = editShipmentNo.text.toString().replace("-","")
                val barcode = editBarcode.text.toString()
                var lot = ""
                var qty = ""

                // If barcode field is empty, do not perform any further processing
                if(barcode == ""){
                    // Returning true consumes the Enter even when nothing is done.
                    return@setOnKeyListener true
                }

                // If the owner info is empty
                if(owner == ""){
                    editBarcode.selectAll()
                    Message.show(context, "MSG100010")
                    return@setOnKeyListener true
                }

                // If the shipment date info is empty
                if(shipmentDate == ""){
                    editBarcode.selectAll()
                    Message.show(context, "MSG100041")
                    return@setOnKeyListener true
                }

                // If the shipment no info is empty, or its lines have not come back yet
                if(shipmentNo == "" || shipmentDetailList == null){
                    editBarcode.selectAll()
                    Message.show(context, "MSG100058")
                    return@setOnKeyListener true
                }

                // The barcode holds the lot first and the quantity third, separated by '*'
                val barcodeArr = barcode.split("*")

                if(barcodeArr.size > 1) lot = barcodeArr[0]
                else lot = barcode

                if(barcodeArr.size > 2) qty = barcodeArr[2]

                val rView = binding.recyclerViewPickingLot
                val adapter = PickingByLotAdapter(shipmentDetailList!!, rView)

                // Only -400 and 0 are handled; any other result leaves the scanned text in place
                // and just reselects it below.
                when (adapter.setCheckItem(lot,qty)){
                    // If it does not exist
                    -400 -> Message.show(context, "MSG100060")
                    // Normal
                    0 -> editBarcode.setText("")
                }

                // Refocusing and selecting everything lets the next scan replace the current text.
                editBarcode.requestFocus()
                editBarcode.selectAll()
                return@setOnKeyListener true
            }
            // Other keys, and the Enter key-down, are not consumed and keep their normal handling.
            false
        }

        btnPicking.setOnClickListener{
            if(!shipmentDetailList.isNullOrEmpty()) {
                picking(shipmentDetailList!!)
            }
            else Message.show(context, "MSG100058")
        }

        return binding.root
    }

    // Disable the keypad that appears by default when the user clicks on an EditText field in a fragment
    @SuppressLint("ClickableViewAccessibility")
    private fun setFocusWithoutSoftKey(view: EditText) {
        view.inputType = InputType.TYPE_NULL

        // Enter focus and select all data when focus changes
        view.onFocusChangeListener =
            View.OnFocusChangeListener { _, focus ->
                if (focus){
                    view.selectAll()
                }
            }

        // Enter focus and select all data every time the view is clicked
        view.setOnClickListener{
            view.selectAll()
        }
    }

    // Clear and Set the default
    internal fun setDefault() {
        binding.editBarcode.setText("")
        binding.editShipmentNo.setText("")
        binding.editShipTo.setText("")
        binding.footerQty.setText("")

        // Null in these fields means no shipment is loaded; the barcode and picking handlers read
        // them.
        shipmentList = null
        shipmentDetailList = null

        clearList()
        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }

    // Clear the recyclerView
    private fun clearList() {
        val recyclerView = binding.recyclerViewPickingLot
        // A fresh layout manager and an empty adapter blank the list shown on screen.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = PickingByLotAdapter(emptyList(), recyclerView)
    }

    // Get shipment no list
    internal suspend fun getShipmentNo(owner: String, shipmentDate: String): List<DMap>? {
        var returnList: List<DMap>? = null
        val dmap = DMap()
        dmap["WCODE"] = SessionManager.wcode
        dmap["OWNER"] = owner
        dmap["SHIPMENTDATE"] = shipmentDate

        val response = withContext(Dispatchers.IO) {
            // If getHttpService returns null, the response is null and the error branch below
            // runs.
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaPickingLot/selectShipmentNo", dmap)?.executeOrNull()
        }

        if (response != null && response.isSuccessful()) {
            val dmapData = response.body()?.getMapList("data")

            // If the item exists
            if (!dmapData.isNullOrEmpty()) {
                returnList = dmapData
            }
            else {
                Message.show(context, "MSG100058")
            }
        }
        else {
            // On failure the raw error body text is shown as the message.
            Message.show(context, response?.errorBody()?.string().orEmpty())
        }

        return returnList
    }

    // Get shipment detail list
    internal suspend fun getShipmentDetail(shipmentNo: String): List<DMap>? {
        var returnList: List<DMap>? = null
        val dmap = DMap()
        dmap["WCODE"] = SessionManager.wcode
        dmap["SHIPMENTNO"] = shipmentNo

        val response = withContext(Dispatchers.IO) {
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaPickingLot/selectShipmentDetail", dmap)?.executeOrNull()
        }

        if (response != null && response.isSuccessful()) {
            val dmapData = response.body()?.getMapList("data")

            // If the item exists
            if (!dmapData.isNullOrEmpty()) {
                // Make the recyclerView and set the pickingByLotAdapter to the shipment detail list
                val recyclerView = binding.recyclerViewPickingLot
                recyclerView.layoutManager = LinearLayoutManager(context)
                // The detail adapter is attached here rather than by the caller, so the list
                // appears as soon as the data arrives.
                val adapter = PickingByLotAdapter(dmapData, recyclerView)
                recyclerView.adapter = adapter

                returnList = dmapData
            }
            else {
                Message.show(context, "MSG100058")
            }
        }
        else {
            Message.show(context, response?.errorBody()?.string().orEmpty())
        }

        return returnList
    }

    // Picking
    private fun picking(shipmentDetailList: List<DMap>) {
        val rView = binding.recyclerViewPickingLot
        // A new adapter is built over the same list only to read which items are checked.
        val adapter = PickingByLotAdapter(shipmentDetailList, rView)

        // Checked data
        val checkedList = adapter.getCheckedItems()

        // Confirm picking
        val message = AlertDialog.Builder(context)
            .setTitle(lang(context, Properties.TERM, "PICKING"))
            .setMessage(lang(context, Properties.MSG, "MSG100020"))
            .setPositiveButton(lang(context, Properties.TERM, "PICKING")) { _, _ ->
                lifecycleScope.launch {
                    // This starts the loading process.
                    LoadingDialog.show(context)
                    // Name of the procedure run by callProcedure for PDA picking.
                    val procedureName = "OPTJOBUNITGROUPPDA"
                    var paramList = java.util.ArrayList<DMap>()

                    // With nothing checked, the loop adds nothing and the procedure is still
                    // called with an empty list.
                    for(checkedItem in checkedList){
                        val item = DMap()

                        item["WCODE"] = SessionManager.wcode
                        item["WHO"] = SessionManager.userId
                        // The shipment number is sent as the group id of the job.
                        item["GROUPID"] = checkedItem.getString("SHIPMENTNO")
                        item["OWNER"] = checkedItem.getString("OWNER")
                        item["STOCK"] = checkedItem.getString("STOCK")
                        item["LOT"] = checkedItem.getString("LOT")
                        // The quantity is sent as an int taken from PICKQTY.
                        item["QTY"] = checkedItem.getInt("PICKQTY")
                        item["UNITTYPE"] = "EA"
                        item["FROMCELL"] = checkedItem.getString("FROMCELL")
                        item["CELL"] = checkedItem.getString("CELL")
                        // Every item sent is marked "Y".
                        item["CK"] = "Y"

                        paramList.add(item)
                    }

                    // Create a procedure param using the procedureName and param list
                    val procedureParam = makeProcedureParam(procedureName, paramList)

                    // Call procedure.
                    val response = withContext(Dispatchers.IO) {
                        // Call the API
                        RetrofitHandler.getHttpService(false)?.callProcedure(procedureParam)?.executeOrNull()
                    }

                    // This dismisses the loading screen at the end
                    LoadingDialog.dismiss()

                    if (response != null && response.isSuccessful) {
                        // Display a success dialog
                        Message.show(context, "MSG100057")
                        // After a successful picking the shipment is cleared and the next one can
                        // be chosen for the same owner and date.
                        setDefault()

                    }
                    else {
                        // If there is a failed response, display the error message
                        val onFailCode = ResponseErrorBody
                            .parse(
                                response?.errorBody()?.string()
                            )
                            .message

                        // If an error message has been received
                        if (onFailCode != null) {
                            // Display an error screen
                            Message.show(context, onFailCode)
                        }
                    }
                }
            }
            .setNegativeButton(lang(context, Properties.TERM, "CANCEL"), null)
            .create()

        message.show()
    }
}
