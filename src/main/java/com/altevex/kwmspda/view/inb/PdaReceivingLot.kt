/*
 * Runs a handheld screen for receiving goods by lot: the operator scans a barcode, chooses a
 * receipt and line, and posts a received quantity to a target cell. onCreateView wires the views,
 * and the barcode Enter key and the receipt-number and line-number fields each run checkValidation
 * before starting a lifecycleScope coroutine that makes its network call on Dispatchers.IO.
 * getReceiptNo, getLineNo and getReceiptDetail build a DMap from SessionManager.wcode and the form
 * values, read the response's "data" list, and show a message when it is empty or the call fails.
 * getReceiptDetail fills the detail fields, and receiving() posts those same fields to the
 * OPTRECEIPTDETAILRECEIVEPDA procedure.
 */
package com.altevex.kwmspda.view.inb

import android.app.DatePickerDialog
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
import kotlin.jvm.internal.Ref
import com.altevex.kwmspda.R
import com.altevex.kwmspda.databinding.FragmentPdaReceivingLotBinding
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.ResponseErrorBody
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.utils.LoadingDialog
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.utils.getCurrentDate
import com.altevex.kwmspda.utils.makeProcedureParam
import com.altevex.kwmspda.utils.translationTextView
import com.altevex.kwmspda.view.popup.DatePickerPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every lookup and message reads its input from the bound views rather than from fields of its
 * own, so the screen's state lives in the EditTexts.
 */
class PdaReceivingLot : Fragment() {
    /**
     * Set in onCreateView; setDefault, checkValidation, getReceiptDetail and receiving all depend
     * on it, so none of them may run before the view is created.
     */
    private lateinit var binding: FragmentPdaReceivingLotBinding
    /**
     * Kept from onAttach, which the Fragment lifecycle runs before onCreateView, so Message.show,
     * LoadingDialog and DatePickerPopup always find it set.
     */
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPdaReceivingLotBinding.inflate(inflater, container, false)
        val root = inflater.inflate(R.layout.fragment_pda_receiving_lot, container, false)
        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editReceiptDate = binding.editReceiptDate
        val editBarcode = binding.editBarcode
        val editReceiptNo = binding.editReceiptNo
        val editLineNo = binding.editLineNo
        val editReceivingQty = binding.editReceivingQty
        val editToCell = binding.editToCell
        val btnReceiving = binding.btnReceiving
        // Ref.ObjectRef boxes a mutable value; these two holders are created once per view, so
        // every click on the receipt-number or line-number field passes the same holder to
        // pickReceiptNo and loadLineNo.
        val receiptList = Ref.ObjectRef<List<DMap>?>()
        val lineNoList = Ref.ObjectRef<List<DMap>?>()
        // 다국어 번역
        translationTextView(root, binding)
        // These three fields take input from the scanner, so they suppress the soft keyboard and
        // select their text, and a new scan then replaces the old value.
        editBarcode.setFocusWithoutSoftKey()
        editReceivingQty.setFocusWithoutSoftKey()
        editToCell.setFocusWithoutSoftKey()
        // The owner is prefilled only when the session value is neither empty nor the literal text
        // "null"; otherwise checkValidation reports MSG100010 until one is chosen.
        if(SessionManager.owner != "null" && SessionManager.owner != "") {
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }
        editOwnerDescr.setOnClickListener {
            lifecycleScope.launch{
                fillOwnerFields(this@PdaReceivingLot, editOwner, editOwnerDescr)
            }
        }
        editReceiptDate.setText(getCurrentDate())
        editReceiptDate.setOnClickListener {
            // The field's current text seeds the picker, and today's date is used only when the
            // text is null.
            val today = editReceiptDate.text?:getCurrentDate()
            // monthOfYear is zero-based, so adding 1 gives 1 to 12; a month index of 2 is written
            // as "03", and %04d and %02d pad the year and day the same way.
            val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)
                editReceiptDate.setText(selectedDate)
                // Later lookups are keyed on the receipt date, so the scan, receipt, line and
                // quantity fields from the old date are cleared.
                setDefault()
            }
            DatePickerPopup(context, today.toString(), dateSetListener)
        }
        editBarcode.requestFocus()
        // The listener gets the same views and fragment that handleKey takes in the companion
        // object.
        editBarcode.setOnKeyListener(PdaReceivingLotKeyListener(editOwner, editReceiptDate, editBarcode, this, editReceivingQty, editToCell))
        editReceiptNo.setOnClickListener {
            val scanBarcode = editBarcode.text.toString()
            val owner = editOwner.text.toString()
            // Dashes are stripped, so a yyyy-MM-dd value is sent as eight digits.
            val receiptDate = editReceiptDate.text.toString().replace("-", "")
            val receiptNo = Ref.ObjectRef<String>()
            var lot: String
            // Validation runs before the lot is derived, so an empty barcode, owner or date stops
            // the click with a message.
            if(!checkValidation()) return@setOnClickListener
            val barcodeArr = scanBarcode.split("*")
            // For "L1*3*10" the split gives three parts and the lot is "L1"; a barcode with no "*"
            // is used whole as the lot.
            lot = if(barcodeArr.size > 1) {
                barcodeArr[0]
            } else  {
                scanBarcode
            }
            lifecycleScope.launch{
                // The user picks one of the lot's receipt numbers, and its detail is loaded.
                pickReceiptNo(receiptList, this@PdaReceivingLot, owner, receiptDate, lot, receiptNo, editReceiptNo, editToCell)
            }
        }
        editLineNo.setOnClickListener {
            val scanBarcode = editBarcode.text.toString()
            val owner = editOwner.text.toString()
            val receiptDate = editReceiptDate.text.toString().replace("-", "")
            // Dashes are stripped from the receipt number here, as receiving() also does before
            // posting.
            val receiptNo = editReceiptNo.text.toString().replace("-", "")
            var lot: String
            val lineNo = Ref.ObjectRef<String>()
            if(!checkValidation()) return@setOnClickListener
            val barcodeArr = scanBarcode.split("*")
            // The lot is derived the same way as for the receipt-number field, so both lookups
            // query the same lot for one scan.
            lot = if(barcodeArr.size > 1) {
                barcodeArr[0]
            } else  {
                scanBarcode
            }
            lifecycleScope.launch{
                // The user picks one of the receipt's line numbers, and its detail is loaded.
                loadLineNo(owner, receiptDate, lot, receiptNo, lineNo, lineNoList, editLineNo, editToCell)
            }
        }
        btnReceiving.setOnClickListener {
            receiving()
        }
        return binding.root
    }
    /**
     * TYPE_NULL stops the soft keyboard, but it also means the field accepts only hardware or
     * scanner input.
     */
    private fun EditText.setFocusWithoutSoftKey() {
        inputType = InputType.TYPE_NULL // 소프트 키보드가 나타나지 않도록 설정
        // 포커스를 받았을 때 텍스트를 모두 선택하는 리스너 추가
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 포커스를 받으면 텍스트를 모두 선택
                selectAll()
            }
        }

        // 클릭 시에도 텍스트를 모두 선택
        setOnClickListener {
            // This replaces any click listener set earlier on the field, so these three fields
            // must not be given another one.
            selectAll()
        }
    }
    /**
     * Clears everything except owner and receipt date, then puts the cursor back on the barcode
     * field for the next scan.
     */
    internal fun setDefault(){
        binding.editBarcode.setText("")
        binding.editReceiptNo.setText("")
        binding.editLineNo.setText("")
        binding.editStock.setText("")
        binding.editStockDescr.setText("")
        binding.editPlot.setText("")
        binding.editMark.setText("")
        binding.editOrderQty.setText("")
        binding.editReceivingQty.setText("")
        binding.editToCell.setText("")
        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }
    /**
     * The checks run in a fixed order (barcode, then owner, then receipt date); only the first
     * failure is shown, and each failure selects the barcode text so a rescan overwrites it.
     */
    internal fun checkValidation() : Boolean {
        val scanBarcode = binding.editBarcode.text.toString()
        val owner = binding.editOwner.text.toString()
        val receiptDate = binding.editReceiptDate.text.toString().replace("-", "")
        val etBarcode = binding.editBarcode
        when {
            scanBarcode == "" -> {
                etBarcode.selectAll()
                Message.show(context, "MSG100063")
                return false
            }

            owner == "" -> {
                etBarcode.selectAll()
                Message.show(context, "MSG100010")
                return false
            }

            receiptDate == "" -> {
                etBarcode.selectAll()
                Message.show(context, "MSG100044")
                return false
            }

            else -> {
                return true
            }
        }
    }
    /**
     * Returns the lot's receipts for the owner and date, or null after showing a message; callers
     * can only tell null from a list.
     */
    internal suspend fun getReceiptNo(owner: String, receiptDate: String, lot: String): List<DMap>? {
        val param = DMap().apply {
            put("WCODE", SessionManager.wcode)
            put("OWNER", owner)
            put("RECEIPTDATE", receiptDate)
            put("LOT", lot)
        }
        val response = withContext(Dispatchers.IO) { getReceiptNoResponse(param) }
        // A null response and an HTTP error take the same branch; with no error body the message
        // shown is the empty string.
        if (response != null && response.isSuccessful) {
            val responseMap : DMap? = response.body()
            var responseList: List<DMap>? = null
            responseMap?.let {
                responseList = responseMap.getMapList("data")
            }

            // A successful reply with a missing body, a missing "data" key or an empty list all
            // show MSG100039 and return null.
            if (responseList.isNullOrEmpty()) {
                Message.show(context, "MSG100039")
                return null
            } else {
                return responseList
            }
        } else {
            // 에러 처리
            val errorMessage = response?.errorBody()?.string() ?: ""
            Message.show(context, errorMessage)
        }
        return null
    }
    /**
     * Same request and result rules as getReceiptNo, with RECEIPTNO added.
     */
    internal suspend fun getLineNo(owner: String, receiptDate: String, lot: String, receiptNo: String): List<DMap>? {
        val param = DMap().apply {
            put("WCODE", SessionManager.wcode)
            put("OWNER", owner)
            put("RECEIPTDATE", receiptDate)
            put("LOT", lot)
            put("RECEIPTNO", receiptNo)
            // LINENO is sent empty here, while getReceiptDetail sends the chosen line.
            put("LINENO", "")

        }
        val response = withContext(Dispatchers.IO) { getLineNoResponse(param) }
        if (response != null && response.isSuccessful) {
            val responseMap : DMap? = response.body()
            var responseList: List<DMap>? = null
            responseMap?.let {
                responseList = responseMap.getMapList("data")
            }

            if (responseList.isNullOrEmpty()) {
                Message.show(context, "MSG100039")
                return null
            } else {
                return responseList
            }
        } else {
            // 에러 처리
            val errorMessage = response?.errorBody()?.string() ?: ""
            Message.show(context, errorMessage)
        }
        return null
    }

    /**
     * Returns true only after the first row of "data" has been copied into the detail fields;
     * later rows are ignored.
     */
    internal suspend fun getReceiptDetail(owner: String, receiptDate: String, lot: String, receiptNo: String, lineNo: String) : Boolean {
        val param = DMap().apply {
            put("WCODE", SessionManager.wcode)
            put("OWNER", owner)
            put("RECEIPTDATE", receiptDate)
            put("LOT", lot)
            put("RECEIPTNO", receiptNo)
            put("LINENO", lineNo)
        }
        val response = withContext(Dispatchers.IO) { getReceiptDetailResponse(param) }
        if (response != null && response.isSuccessful) {
            val responseMap : DMap? = response.body()
            var responseList: List<DMap>? = null
            responseMap?.let {
                responseList = responseMap.getMapList("data")
            }
            if (responseList.isNullOrEmpty()) {
                Message.show(context, "MSG100039")
                return false
            } else {
                // The non-null assertion holds because the empty-or-null case returned above.
                val item = responseList!![0]
                binding.editReceiptNo.setText(item.getString("CODE"))
                // LINENO and OPENQTY are read as integers and written back as text; for example, 3
                // becomes "3".
                binding.editLineNo.setText(item.getInt("LINENO").toString())
                binding.editStock.setText(item.getString("STOCK"))
                binding.editStockDescr.setText(item.getString("STOCKDESCR"))
                binding.editMark.setText(item.getString("MARK"))
                binding.editPlot.setText(item.getString("PLOT"))
                binding.editOrderQty.setText(item.getInt("OPENQTY").toString())
                binding.editToCell.setText(item.getString("CELL"))
                return true
            }
        } else {
            // 에러 처리
            val errorMessage = response?.errorBody()?.string() ?: ""
            Message.show(context, errorMessage)
            return false
        }
    }
    /**
     * Posts a single-item list built from the current field values; no validation runs first, so
     * whatever text the fields hold is sent.
     */
    private fun receiving() {
        lifecycleScope.launch {
            // The dialog is dismissed after the response returns, whether the call succeeded or
            // not.
            LoadingDialog.show(context)

            val procedureName = "OPTRECEIPTDETAILRECEIVEPDA"
            val itemList : ArrayList<DMap> = arrayListOf()
            val item = DMap().apply {
                put("WCODE", SessionManager.wcode)
                put("WHO", SessionManager.userId)
                put("OWNER", binding.editOwner.text.toString())
                put("RECEIPTNO", binding.editReceiptNo.text.toString().replace("-", ""))
                put("LINENO", binding.editLineNo.text.toString())
                put("RCVQTY", binding.editReceivingQty.text.toString())
                put("CELL", binding.editToCell.text.toString())
                // The unit type and COMMIT flag are fixed; the quantity is always sent in EA,
                // taken from the receiving-quantity field.
                put("UNITTYPE", "EA")
                put("COMMIT", "N")
                put("POSTATUS", "")
                put("POERROR", "")
            }
            itemList.add(item)
            val param = makeProcedureParam(procedureName, itemList)
            val response = withContext(Dispatchers.IO) {
                requestProcedure(param)
            }

            LoadingDialog.dismiss()
            // On success the receipt, line and detail fields are cleared, but unlike setDefault
            // the barcode text is kept and selected, so the next scan replaces it.
            if (response != null && response.isSuccessful) {
                Message.show(context, "MSG100057")
                binding.editReceiptNo.setText("")
                binding.editLineNo.setText("")
                binding.editStock.setText("")
                binding.editStockDescr.setText("")
                binding.editMark.setText("")
                binding.editPlot.setText("")
                binding.editOrderQty.setText("")
                binding.editReceivingQty.setText("")
                binding.editToCell.setText("")
                binding.editBarcode.requestFocus()
                binding.editBarcode.selectAll()
            } else {
                // 에러 처리
                val errorResponseJson = response?.errorBody()?.string() ?: ""
                // The error body is read as JSON with a message field, and that message is shown;
                // when it has none, MSG100004 is shown.
                val error = ResponseErrorBody.parse(
                    errorResponseJson
                )
                // A null message shows nothing.
                error.message?.let {
                    Message.show(context, it)
                }

            }
        }
    }
    companion object {
        /** The barcode field's Enter handler: LOT*LINENO*QTY loads the receipt detail and the quantity. */
        fun handleKey(editOwner: EditText, editReceiptDate: EditText, editBarcode: EditText, fragment: PdaReceivingLot,
                      editReceivingQty: EditText, editToCell: EditText, view: View, keyCode: Int, event: KeyEvent): Boolean {
            // Only the Enter key's ACTION_UP is handled; its ACTION_DOWN and all other keys return
            // false, so the EditText still processes them.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val owner = editOwner.text.toString()
                val receiptDate = editReceiptDate.text.toString().replace("-", "")
                val scanBarcode = editBarcode.text.toString()
                var lot: String
                var lineNo: String
                var qty: String
                // Returning true here consumes the key even when validation fails, so the Enter
                // press goes no further.
                if(!fragment.checkValidation()) return true
                // 바코드: LOT*LINENO*QTY
                val barcodeArr = scanBarcode.split("*")
                lot = if(barcodeArr.size > 1) {
                    barcodeArr[0]
                } else  {
                    scanBarcode
                }
                // For "L1*3*10" the line number is "3" and the quantity is "10"; for "L1*3" the
                // quantity is "", and for a plain "L1" both are "".
                lineNo = if(barcodeArr.size > 1) {
                    barcodeArr[1]
                } else  {
                    ""
                }
                qty = if(barcodeArr.size > 2) {
                    barcodeArr[2]
                } else {
                    ""
                }
                // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled if
                // the fragment is destroyed mid-lookup.
                fragment.lifecycleScope.launch{
                    // The lot must have an open receipt; getReceiptNo shows MSG100039 when it has
                    // none.
                    val receiptNoList = fragment.getReceiptNo(owner, receiptDate, lot)
                    if (!receiptNoList.isNullOrEmpty()) {
                        // The detail of the lot and line, then the scanned quantity and focus on
                        // the target cell; a failed lookup clears the form.
                        fillQtyAndFocus(fragment, owner, receiptDate, lot, lineNo, editReceivingQty, qty, editToCell)
                    }
                }
                // The key is consumed once validation passes, before the lookup finishes.
                return true
            }
            // Returning false leaves the key to the EditText's default handling.
            return false
        }
    }
}
