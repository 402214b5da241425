/*
 * A fragment screen for checking the lines of a shipment by scanning serial barcodes. The user
 * picks an owner and a shipment date, then taps the shipment number to choose a shipment from a
 * server list. The chosen shipment's detail rows are loaded into the RecyclerView and kept in
 * shipmentDetailList. Each Enter key release in the barcode field runs setCheckItem on an adapter
 * built over that list, and its result code picks the message shown. The check button sends the
 * checked rows as one procedure call after a confirmation. Changing the owner or date, a failed
 * detail load and a successful check all call setDefault, which clears the fields and both lists.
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
import com.altevex.kwmspda.databinding.FragmentPdaCheckingSerialBinding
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

class PdaCheckingSerial : Fragment() {
    /**
     * Assigned in onCreateView. setDefault, clearList, getShipmentDetail and checking all read it,
     * so they can only run after the view has been created.
     */
    private lateinit var binding: FragmentPdaCheckingSerialBinding

    /**
     * Set in onAttach and used for messages, dialogs, popups and layout managers. Reading it
     * before the fragment is attached throws UninitializedPropertyAccessException.
     */
    lateinit var attachedContext: Context

    /**
     * Rows returned by getShipmentNo. The shipment picker passes back a position, which is used as
     * an index into this list, so the list must not change while the picker is open.
     */
    var shipmentList: List<DMap>? = null
    /**
     * Detail rows of the selected shipment. It stays null until a load succeeds with at least one
     * row, and both the scan handler and the check button test it before doing any work.
     */
    var shipmentDetailList: List<DMap>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // 전체화면
        binding = FragmentPdaCheckingSerialBinding.inflate(inflater, container, false)
        // This second inflation is used only by translationTextView. The view returned to the
        // system is binding.root.
        val rootView = inflater.inflate(R.layout.fragment_pda_checking_serial, container, false)

        val ownerDescr   = binding.editOwnerDescr
        val owner        = binding.editOwner
        val shipmentDate = binding.editShipmentDate
        val shipmentNo   = binding.editShipmentNo
        val shipTo       = binding.editShipTo
        val barcode      = binding.editBarcode
        val btnCheck     = binding.btnCheck


        // 다국어 처리
        translationTextView(rootView, binding)

        // Each call sets the field's input type to none, so no soft keyboard opens, and selects
        // its text on focus or click. The barcode listeners are set again further down.
        setFocusWithoutSoftKey(barcode)
        setFocusWithoutSoftKey(shipmentNo)
        setFocusWithoutSoftKey(barcode)

        // 화주정보
        if (SessionManager.owner != "null" && SessionManager.owner != "") {
            owner.setText(SessionManager.owner)
            ownerDescr.setText(SessionManager.ownerDescr)
        }
        ownerDescr.setOnClickListener {
            this.lifecycleScope.launch {
                // selectOwner suspends inside lifecycleScope. The fields are filled after it
                // returns, and setDefault then drops any shipment data that belonged to the
                // previous owner.
                val ownerMap = selectOwner(attachedContext)

                owner.setText(ownerMap.getString("OWNER"))       // 화주 코드 설정
                ownerDescr.setText(ownerMap.getString("OWNERDESCR")) // 화주명 설정
                setDefault()
            }
        }


        // default shipmentDate는 현재 날짜
        shipmentDate.setText(getCurrentDate())
        shipmentDate.setOnClickListener {
            var date: CharSequence? = shipmentDate.getText()
            if (date == null) {
                date = getCurrentDate()
            }
            val listener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                // 날짜가 선택되면 텍스트 필드에 날짜 설정
                // 월은 0부터 시작하므로 +1
                val selectedDate = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                shipmentDate.setText(selectedDate)

                // 날짜가 바뀌면 다시 초기화
                setDefault()
            }
            // The popup opens on the date that is currently in the field.
            DatePickerPopup(attachedContext, date.toString(), listener)
        }


        // 출하번호를 클릭하면
        shipmentNo.setOnClickListener(View.OnClickListener {
            val ownerTxt        = owner.getText().toString()
            // Dashes are stripped before the date is sent, so YYYY-MM-DD becomes YYYYMMDD.
            val shipmentDateTxt = shipmentDate.getText().toString().replace("-", "")

            // The owner is checked first, so when both fields are empty only MSG100010 is shown.
            when {
                ownerTxt == "" -> {
                    barcode.selectAll()
                    Message.show(attachedContext, "MSG100010") // 화주코드가 없습니다.
                    return@OnClickListener
                }
                shipmentDateTxt == "" -> {
                    barcode.selectAll()
                    Message.show(attachedContext, "MSG100041") // 일자가 없습니다.
                    return@OnClickListener
                }
            }

            // shipmentList is replaced even when the result is null. In that case no picker opens,
            // because getShipmentNo has already shown its own message.
            this.lifecycleScope.launch {

                // 출하 리스트를 가져옵니다.
                shipmentList = getShipmentNo(ownerTxt, shipmentDateTxt)

                if (shipmentList!= null && shipmentList!!.isNotEmpty()) {
                    val title = lang(attachedContext, Properties.TERM, "SHIPMENTNO")

                    // 클릭 리스너 설정
                    val listener = DialogInterface.OnClickListener { _, which ->

                        val shipment   = shipmentList!![which]
                        // The row's CODE goes into the shipment number field and its NAME into the
                        // ship-to field.
                        val selectedShipmentNo = shipment["CODE"].toString()
                        val selectedShipTo = shipment["NAME"].toString()

                        shipmentNo.setText(selectedShipmentNo)
                        shipTo.setText(selectedShipTo)

                        lifecycleScope.launch {
                            // The number is sent without dashes. If the load gives no rows,
                            // setDefault clears the number and ship-to that were just set.
                            shipmentDetailList = getShipmentDetail(selectedShipmentNo.replace("-", ""))
                            if (shipmentDetailList!= null && shipmentDetailList!!.isNotEmpty()) {
                                barcode.requestFocus()
                                barcode.selectAll()
                            } else {
                                setDefault()
                            }
                        }
                    }

                    ListPicker2Popup(attachedContext, title, shipmentList!!, listener)
                }
            }
        })


        // 바코드에서는 소프트키 막음
        barcode.inputType = InputType.TYPE_NULL

        // 포커스가 가면 전체 선택
        barcode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                barcode.selectAll()
            }
        }

        // EditText 클릭 이벤트를 처리
        barcode.setOnClickListener {
            barcode.selectAll()
        }

        // 스캔
        barcode.setOnKeyListener { _, keyCode, event ->
            when {
                // Only the release of Enter is handled. Enter key-down and every other key return
                // false, so the field still receives the scanned characters.
                keyCode == KeyEvent.KEYCODE_ENTER     && event.action == KeyEvent.ACTION_UP -> {
                    // 화주 코드
                    val ownerTxt       = owner.getText().toString()

                    // 출하일자
                    val shipmentDateTxt = shipmentDate.getText().toString().replace("-", "")

                    // 출하번호
                    val shipmentNoTxt   = shipmentNo.getText().toString().replace("-", "")

                    val barcodeTxt   = barcode.getText().toString()

                    // 바코드가 없으면 무시
                    if (barcodeTxt == "") {
                        // An empty field still consumes the Enter key, so nothing else reacts to
                        // it.
                        return@setOnKeyListener true
                    }

                    when {
                        ownerTxt == "" -> {
                            barcode.selectAll()
                            Message.show(attachedContext, "MSG100010") // 화주코드가 없습니다.
                            return@setOnKeyListener true
                        }
                        shipmentDateTxt == "" -> {
                            barcode.selectAll()
                            Message.show(attachedContext, "MSG100041") // 일자가 없습니다.
                            return@setOnKeyListener true
                        }
                        // The checks run in the order owner, date, shipment. Only the first
                        // failing check shows its message.
                        shipmentNoTxt== "" || shipmentDetailList == null -> {
                            barcode.selectAll()
                            // Shown when no shipment number is set, or its lines have not come back
                            // yet.
                            Message.show(attachedContext, "MSG100058")
                            return@setOnKeyListener true
                        }
                    }

                    // 스캔정보
                    var tagIn = ""
                    var barcodeIn = ""

                    // tagIn and barcodeIn stay empty unless the owner is one of these two codes.
                    // For those owners the scanned text becomes barcodeIn, and for all other
                    // owners setCheckItem receives two empty strings.
                    if (ownerTxt == "RRX000" || ownerTxt == "RRX001") {
                        tagIn = ""
                        barcodeIn = barcodeTxt
                    }

                    val recyclerView = binding.recyclerViewShipmentDetail
                    // shipmentDetailList is loaded, as checked above. The new adapter is built over
                    // the same list and is not attached to the view here.
                    val checkAdapter = ShipmentDetailAdapter(shipmentDetailList!!, recyclerView)
                    // -200 and -400 are mapped to their messages. 0 clears the field so it is
                    // ready for the next scan, and any other value leaves the text as it is.
                    when (checkAdapter.setCheckItem(barcodeIn, tagIn)) {
                        -200 -> Message.show(attachedContext, "MSG100059") // "없는바코드입니다."
                        -400 -> Message.show(attachedContext, "MSG100060") // "수량을 초과 하였습니다."
                        0    -> {
                            barcode.setText("")
                        }
                        else -> {
                        }
                    }
                    // Focus comes back with the text selected, so the next scan replaces a barcode
                    // that was rejected.
                    barcode.requestFocus()
                    barcode.selectAll()
                    return@setOnKeyListener true
                }
                else -> false
            }
        }


        // 확인
        btnCheck.setOnClickListener {

            // The check only proceeds when a detail list has loaded and holds at least one row.
            if (shipmentDetailList!= null && shipmentDetailList!!.isNotEmpty()) {
                // 체크성공
                checking(shipmentDetailList!!)
            } else {
                Message.show(attachedContext, "MSG100058")
            }
        }

        return binding.root
    }

    /**
     * Lets a field be filled without a soft keyboard, and selects all of its text on focus or
     * click so that new input replaces it.
     */
    private fun setFocusWithoutSoftKey(view: EditText) {
        view.inputType = InputType.TYPE_NULL

        // 포커스가 가면 전체 선택
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.selectAll()
            }
        }

        // EditText 클릭 이벤트를 처리
        view.setOnClickListener {
            view.selectAll()
        }
    }

    // 초기화
    fun setDefault() {

        // Clears the barcode, shipment number, ship-to and total fields and sets both lists to
        // null. clearList then swaps in an empty adapter, and focus returns to the barcode field
        // for the next scan.
        binding.editBarcode.setText("")     // 바코드
        binding.editShipmentNo.setText("")  // 출하번호
        binding.editShipTo.setText("")      // 출하처

        binding.footerQty.setText("")       // 합계

        shipmentList = null
        shipmentDetailList = null

        // 스캔 및 수정한 아이템 목록 초기화
        clearList()

        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }

    /**
     * Installs a fresh layout manager and an adapter over an empty list, which removes the rows
     * shown from an earlier load.
     */
    private fun clearList() {
        val recyclerView = binding.recyclerViewShipmentDetail

        recyclerView.layoutManager = LinearLayoutManager(attachedContext)
        val adapter = ShipmentDetailAdapter(emptyList(), recyclerView)
        recyclerView.adapter = adapter
    }

    // 출하 번호를 가져옵니다.
    // [in] owner: 화주코드
    // [in] shipmentDate: 출하날짜
    // return: 출하처(수화주) 리스트
    suspend fun getShipmentNo(owner:String, shipmentDate:String) : List<DMap>? {
        val map = DMap().apply {
            put("WCODE",        SessionManager.wcode)
            put("OWNER",  owner)
            put("SHIPMENTDATE", shipmentDate)
        }

        val response = withContext(Dispatchers.IO) {
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaCheckingSerial/selectShipmentNo", map)
                ?.executeOrNull()
        }
        if (response?.isSuccessful == true) {
            val data = response.body()
            val list = data?.getMapList("data")
            if (list != null && list.isNotEmpty()) {
                return list
            } else {
                Message.show(attachedContext, "MSG100058")
            }
        } else {
            // The raw error body text is shown as the message. If the service or response is null,
            // MSG100004 is shown.
            val data = response?.errorBody()?.string()
            Message.show(attachedContext, data ?: "" )
        }
        return null
    }

    // 출고 번호에 해당하는 LIST를 가져옵니다.
    // [in] shipmentNo: 출하번호
    // return: 출하 상세 리스트
    suspend fun getShipmentDetail(shipmentNo:String) : List<DMap>? {
        val map = DMap().apply {
            put("WCODE",        SessionManager.wcode)
            put("SHIPMENTNO",   shipmentNo)
        }

        val response = withContext(Dispatchers.IO) {
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaCheckingSerial/selectShipmentDetail", map)
                ?.executeOrNull()
        }
        if (response?.isSuccessful == true) {
            val data = response.body()
            val list = data?.getMapList("data")
            if (list != null && list.isNotEmpty()) {

                // RecyclerView 가져오기
                val recyclerView = binding.recyclerViewShipmentDetail
                recyclerView.layoutManager = LinearLayoutManager(attachedContext)

                // 어댑터 설정 및 연결
                val adapter = ShipmentDetailAdapter(list, recyclerView)
                recyclerView.adapter = adapter

                return list
            } else {
                Message.show(attachedContext, "MSG100058")
            }
        } else {
            val data = response?.errorBody()?.string()
            Message.show(attachedContext, data ?: "" )
        }
        return null
    }

    // 출하 검수 함수
    private fun checking(itemList: List<DMap>) {

        // RecyclerView 가져오기
        val recyclerView = binding.recyclerViewShipmentDetail
        // 어댑터 설정 및 연결
        val adapter = ShipmentDetailAdapter(itemList, recyclerView)

        // 체크 박스가 선택된 아이템만 가져오기
        val checkedItems = adapter.getCheckedItems()

        // 체크된 아이템을 가공처리 합니다.
        AlertDialog.Builder(attachedContext)
            .setTitle(lang(attachedContext, Properties.TERM, "SHIPCHECK"))
            .setMessage(lang(attachedContext, Properties.MSG, "MSG100100"))
            .setPositiveButton(lang(attachedContext, Properties.TERM, "SHIPCHECK")) { _, _ ->
                this.lifecycleScope.launch {

                    // The loading dialog stays up while the call runs and is dismissed once the
                    // call returns, before the result is checked.
                    LoadingDialog.show(attachedContext)

                    // 입력할 아이템들을 담을 리스트
                    val paramList = ArrayList<DMap>()

                    // 프로시져명
                    val funcName = "OPTINSPECTION"

                    // 프로시져 파라메터
                    for (checkedItem in checkedItems) {

                        // One map is built per checked item. For example, two checked lines give
                        // two maps, each with CK set to "Y" and its line number written as text.
                        val map = DMap().apply {
                            put("WCODE",        SessionManager.wcode)
                            put("WHO",          SessionManager.userId)
                            put("SHIPMENTNO",   checkedItem.getString("SHIPMENTNO"))
                            put("LINENO",       checkedItem.getInt   ("LINENO").toString())
                            put("CK",           "Y")
                        }
                        paramList.add(map)
                    }

                    // Combines the procedure name and all row maps into a single request, so every
                    // checked line is sent in one call.
                    val param = makeProcedureParam(funcName, paramList)

                    // API 호출 시도
                    val response = withContext(Dispatchers.IO) {
                        RetrofitHandler.getHttpService(false)?.callProcedure(param)?.executeOrNull()
                    }

                    LoadingDialog.dismiss()

                    if (response?.isSuccessful == true)  { // 성공

                        // On success the confirmation message is shown and the screen is reset for
                        // the next shipment.
                        Message.show(attachedContext, "MSG100057")

                        // 초기화
                        setDefault()
                    } else {
                        // An error body that parses to a message shows it. Any other failure shows
                        // MSG100004.
                        val errMsg = ResponseErrorBody.parse(response?.errorBody()?.string())
                        errMsg.message?.let { Message.show(attachedContext, it) }
                    }
                }
            }
            .setNegativeButton(lang(attachedContext, Properties.TERM, "CANCEL"), null)
            .create()
            .show()
    }
}
