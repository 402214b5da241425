/*
 * Runs a lot-based shipping screen. The user sets an owner and a shipment date, then loads the
 * shipment numbers for them and picks one, which fetches that shipment's detail lines into the
 * list view. Barcode scans then mark lines by lot and quantity, and the ship button sends the
 * marked lines to the server procedure. The two list fields are shared by all the listeners, and
 * setDefault resets them whenever the owner or date changes or a shipment succeeds. Lookups need
 * owner and date set first, and scans need a shipment chosen and its lines loaded.
 */
package com.altevex.kwmspda.view.out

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
import com.altevex.kwmspda.databinding.FragmentPdaShipLotBinding
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.ResponseErrorBody
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.utils.LoadingDialog
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.utils.getCurrentDate
import com.altevex.kwmspda.utils.Properties
import com.altevex.kwmspda.utils.lang
import com.altevex.kwmspda.utils.makeProcedureParam
import com.altevex.kwmspda.utils.selectOwner
import com.altevex.kwmspda.utils.translationTextView
import com.altevex.kwmspda.view.popup.DatePickerPopup
import com.altevex.kwmspda.view.popup.ListPicker2Popup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdaShipLot : Fragment() {
    private lateinit var binding: FragmentPdaShipLotBinding
    private lateinit var context: Context
    /**
     * Holds the rows from the last shipment-number lookup; the picker's click position indexes
     * into it.
     */
    private var shipmentList: List<DMap>? = null
    /**
     * Holds the loaded lines of the chosen shipment. It is null until a shipment's lines load and
     * again after setDefault, and the scan handler rejects scans while it is null.
     */
    private var shipmentDetailList: List<DMap>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPdaShipLotBinding.inflate(inflater, container, false)
        val view = inflater.inflate(R.layout.fragment_pda_ship_lot, container, false)

        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editShipmentDate = binding.editShipmentDate
        val editShipmentNo = binding.editShipmentNo
        val editShipTo = binding.editShipTo
        val editBarcode = binding.editBarcode
        val btnShip = binding.btnShip

        translationTextView(view, binding)

        setFocusWithoutSoftKey(editBarcode)
        setFocusWithoutSoftKey(editShipmentNo)
        setFocusWithoutSoftKey(editBarcode)

        // Pre-fills the owner only when the session value is neither empty nor the literal text
        // "null".
        if (SessionManager.owner != "null" && SessionManager.owner != "") {
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }

        editOwnerDescr.setOnClickListener {
            lifecycleScope.launch {
                val selectOwner = selectOwner(context)
                val owner = selectOwner.getString("OWNER")
                val ownerDescr = selectOwner.getString("OWNERDESCR")
                editOwner.setText(owner)
                editOwnerDescr.setText(ownerDescr)
                // A new owner clears any chosen shipment and its lines, because the shipment list
                // depends on the owner.
                setDefault()
            }
        }

        editShipmentDate.setText(getCurrentDate())
        editShipmentDate.setOnClickListener {
            val shipmentDate = editShipmentDate.text?.toString() ?: getCurrentDate()
            // The picker reports a zero-based month, so month + 1 is written. With zero padding,
            // month index 0 and day 5 become "-01-05" in the text.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val selectedDate = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
                editShipmentDate.setText(selectedDate)
                // Changing the date also resets the shipment choice and loaded lines.
                setDefault()
            }
            DatePickerPopup(context, shipmentDate, listener)
        }

        editShipmentNo.setOnClickListener {
            val owner = editOwner.text.toString()
            // The date is sent without hyphens, so "yyyy-MM-dd" text becomes eight digits.
            val shipmentDate = editShipmentDate.text.toString().replace("-", "")
            var shipmentNo: String
            var shipTo: String

            if (owner == "") {
                editBarcode.selectAll()
                Message.show(context, "MSG100010")
                return@setOnClickListener
            }
            if (shipmentDate == "") {
                editBarcode.selectAll()
                Message.show(context, "MSG100041")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // The result is stored in the field so the picker listener can read the chosen row
                // after the lookup returns. A failed or empty lookup leaves it null and no picker
                // opens.
                shipmentList = getShipmentNo(owner, shipmentDate)
                if (!shipmentList.isNullOrEmpty()) {
                    val title = lang(context, Properties.TERM, "SHIPMENTNO")
                    val listener = DialogInterface.OnClickListener { _, position ->
                        shipmentNo = shipmentList!![position]["CODE"].toString()
                        shipTo = shipmentList!![position]["NAME"].toString()
                        editShipmentNo.setText(shipmentNo)
                        editShipTo.setText(shipTo)

                        lifecycleScope.launch {
                            val noHyphen = shipmentNo.replace("-", "")
                            // getShipmentDetail also installs the list view adapter when lines
                            // come back. If none come back, setDefault clears the shipment number
                            // just written.
                            shipmentDetailList = getShipmentDetail(noHyphen)

                            if (!shipmentDetailList.isNullOrEmpty()) {
                                editBarcode.requestFocus()
                                editBarcode.selectAll()
                            } else {
                                setDefault()
                            }
                        }
                    }
                    ListPicker2Popup(context, title, shipmentList!!, listener)
                }
            }
        }

        // Repeats the same setup that setFocusWithoutSoftKey already applied to this field.
        editBarcode.inputType = InputType.TYPE_NULL    // 소프트 키보드 이용 방지
        editBarcode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editBarcode.selectAll()
            }
        }
        editBarcode.setOnClickListener {
            editBarcode.selectAll()
        }

        // Barcode Scan
        editBarcode.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val owner = editOwner.text.toString()
                val shipmentDate = editShipmentDate.text.toString().replace("-", "")
                val shipmentNo = editShipmentNo.text.toString().replace("-", "")
                val barcode = editBarcode.text.toString()

                if (barcode == "") {
                    // 빈 바코드는 무시
                    return@setOnKeyListener true
                }

                if (owner == "") {
                    editBarcode.selectAll()
                    Message.show(context, "MSG100010")
                    return@setOnKeyListener true
                }
                if (shipmentDate == "") {
                    editBarcode.selectAll()
                    Message.show(context, "MSG100041")
                    return@setOnKeyListener true
                }
                // The lines of a shipment just picked may not have come back yet.
                if (shipmentNo == "" || shipmentDetailList == null) {
                    editBarcode.selectAll()
                    Message.show(context, "MSG100058")
                    return@setOnKeyListener true
                }

                // Splits on "*" and uses segment 0 as the lot and segment 2 as the quantity,
                // ignoring segment 1. "L1*X*5" gives lot "L1" and qty "5", "L1*X" gives lot "L1"
                // and an empty qty, and "L1" keeps the whole text as the lot.
                val barcodeArr =  barcode.split("*")
                var lotNo = barcode
                var qty = ""
                if (barcodeArr.size > 1) {
                    lotNo = barcodeArr[0]
                }
                if (barcodeArr.size > 2) {
                    qty = barcodeArr[2]
                }

                // Builds an adapter over the current lines and list view for each scan. A result
                // of -400 shows MSG100060, 0 clears the barcode text, and any other result leaves
                // the text selected for the next scan.
                val adapter = ShipByLotAdapter(shipmentDetailList!!, binding.recyclerViewShipLot)
                val result = adapter.setCheckItem(lotNo, qty)
                when (result) {
                    -400 -> {
                        Message.show(context, "MSG100060")
                    }
                    0 -> {
                        editBarcode.setText("")
                    }
                }
                editBarcode.requestFocus()
                editBarcode.selectAll()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        btnShip.setOnClickListener {
            if (!shipmentDetailList.isNullOrEmpty()) {
                // Passes the field, which is known to be non-empty at this point.
                shipping(shipmentDetailList)
            } else {
                Message.show(context, "MSG100058")
            }
        }

        return binding.root
    }

    // Shipment No 선택 데이터 반환
    private suspend fun getShipmentNo(owner: String, shipmentDate: String): List<DMap>? {
        // The request body carries the session warehouse code, the owner and the hyphen-free date.
        val param = DMap()
        param["WCODE"] = SessionManager.wcode
        param["OWNER"] = owner
        param["SHIPMENTDATE"] = shipmentDate

        val response = withContext(Dispatchers.IO) {
            // When no service is returned or the server can't be reached the block yields null, so
            // the branch below shows MSG100004.
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaShipLot/selectShipmentNo", param)?.executeOrNull()
        }

        // A list is returned only on a successful response with a non-empty "data" list. An empty
        // list shows MSG100058, and any other outcome, including a null response, shows the error
        // body text or an empty string. Each of these outcomes returns null.
        if (response?.isSuccessful == true) {
            val result = response.body()?.getMapList("data")
            if (!result.isNullOrEmpty()) {
                return result
            } else {
                Message.show(context, "MSG100058")
            }
        } else {
            val errorBody = response?.errorBody()?.string()
            Message.show(context, errorBody ?: "")
        }
        return null
    }

    // 소프트 키보드 없이 포커스 시 전체 선택
    private fun setFocusWithoutSoftKey(view: EditText) {
        // TYPE_NULL keeps the soft keyboard from opening. Selecting all text on focus and on click
        // makes the next input replace the old value.
        view.inputType = InputType.TYPE_NULL    // 소프트 키보드 이용 방지
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.selectAll()
            }
        }
        view.setOnClickListener {
            view.selectAll()
        }
    }

    // 컬럼에 리스트를 담고 리사이클러뷰에 출력한다.
    private suspend fun getShipmentDetail(shipmentNo: String): List<DMap>? {
        val param = DMap()
        param["WCODE"] = SessionManager.wcode
        param["SHIPMENTNO"] = shipmentNo

        // The blocking call runs on the IO dispatcher. The UI work afterwards runs on the
        // lifecycle scope's main thread.
        val response = withContext(Dispatchers.IO) {
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaShipLot/selectShipmentDetail", param)?.executeOrNull()
        }

        if (response?.isSuccessful == true) {
            val result = response.body()?.getMapList("data")
            if (!result.isNullOrEmpty()) {
                // The list view is filled only when lines come back. On an empty or failed result
                // the previous adapter stays until the caller resets the screen.
                binding.recyclerViewShipLot.apply{
                    layoutManager = LinearLayoutManager(this@PdaShipLot.context)
                    adapter = ShipByLotAdapter(result, binding.recyclerViewShipLot)
                }
                return result
            } else {
                Message.show(context, "MSG100058")
            }
            return null
        } else {
            val errorBody = response?.errorBody()?.string()
            Message.show(context, errorBody ?: "")
            return null
        }
    }

    // 초기화
    private fun setDefault() {
        // Owner and date are kept; only the shipment-specific fields, the footer quantity and both
        // list fields are cleared.
        binding.editBarcode.setText("")
        binding.editShipmentNo.setText("")
        binding.editShipTo.setText("")
        binding.footerQty.setText("")
        shipmentList = null
        shipmentDetailList = null
        clearList()
        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }

    // 리스트 초기화
    private fun clearList() {
        // An adapter over an empty list empties the visible rows.
        binding.recyclerViewShipLot.apply{
            layoutManager = LinearLayoutManager(this@PdaShipLot.context)
            adapter = ShipByLotAdapter(listOf<DMap>(), binding.recyclerViewShipLot)
        }
    }

    // Shipping
    private fun shipping(shipmentDetailList: List<DMap>?) {
        // Callers pass a non-empty list, so the !! holds. The checked items are read when the
        // dialog opens, not when the user confirms.
        val adapter = ShipByLotAdapter(shipmentDetailList!!, binding.recyclerViewShipLot)
        val checkList = adapter.getCheckedItems()

        AlertDialog.Builder(context).setTitle(lang(context, Properties.TERM, "SHIPPING"))
            .setMessage(lang(context, Properties.MSG, "MSG100022"))
            .setPositiveButton(lang(context, Properties.TERM, "SHIPPING")) { _, _ ->
                lifecycleScope.launch {
                    LoadingDialog.show(context)
                    // All checked lines go in one procedure call. Each line becomes one parameter
                    // map carrying its OWNER, PICKNO and STOCK, with CK set to "Y".
                    val procedureName = "OPTSHIPPICK"
                    val paramList = ArrayList<DMap>()
                    for (item in checkList) {
                        val param = DMap()
                        param["WCODE"] = SessionManager.wcode
                        param["WHO"] = SessionManager.userId
                        param["OWNER"] = item.getString("OWNER")
                        param["PICKNO"] = item.getString("PICKNO")
                        param["STOCK"] = item.getString("STOCK")
                        param["CK"] = "Y"
                        paramList.add(param)
                    }

                    val param = makeProcedureParam(procedureName, paramList)

                    val response = withContext(Dispatchers.IO) {
                        RetrofitHandler.getHttpService(false)?.callProcedure(param)?.executeOrNull()
                    }
                    // The loading dialog is dismissed before the result is handled, so it closes
                    // on success and on failure alike.
                    LoadingDialog.dismiss()

                    if (response?.isSuccessful == true) {
                        Message.show(context, "MSG100057")
                        // After a successful shipment the screen returns to the state of a fresh
                        // shipment choice, with owner and date kept.
                        setDefault()
                    } else {
                        val errorBody = response?.errorBody()?.string()
                        // A message parsed from the error body is shown. A failure that yields no
                        // message shows MSG100004.
                        val responseError = ResponseErrorBody.parse(errorBody)
                        val message = responseError.message
                        // A failure whose parsed body has no message shows nothing.
                        if (message != null) {
                            Message.show(context, message)
                        }
                    }
                }
            }
            .setNegativeButton(lang(context, Properties.TERM, "CANCEL"), null).create().show()
    }
}
