/*
 * Drives a handheld screen for shipping serial-tracked goods: the user picks an owner and a
 * shipment date, chooses a shipment number from a server list, then scans barcodes that are
 * matched against the loaded shipment lines before confirming the shipment. Data moves from
 * getShipmentNo into the list picker, from the picked code into getShipmentDetail, which both
 * returns the lines and binds them to the recycler view, and from each scan into
 * ShipmentDetailAdapter.setCheckItem. The shipmentList and shipmentDetailList fields are the
 * shared state: setDefault nulls both and empties the list whenever the owner or date changes,
 * after an empty detail result and after a successful shipment, so scanning and shipping are
 * refused until a shipment is picked again. Server calls run on the IO dispatcher inside
 * lifecycleScope, and their results are applied back in the launching coroutine.
 */
package com.altevex.kwmspda.view.out

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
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
import com.altevex.kwmspda.databinding.FragmentPdaShipSerialBinding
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

/**
 * binding is created in onCreateView and every helper below reaches the views through it, so those
 * helpers can only run after onCreateView.
 */
class PdaShipSerial : Fragment() {

    // 뷰 객체 생성
    private lateinit var binding: FragmentPdaShipSerialBinding
    /**
     * Rows shown by the shipment number picker; each row's CODE is the shipment number and NAME
     * the ship-to; null after setDefault or after a failed or empty query.
     */
    internal var shipmentList: List<DMap>? = null           // 출하지시 목록
    /**
     * Lines of the chosen shipment; null until getShipmentDetail returns rows, and both the
     * barcode listener and the ship button refuse to work while it is null (the ship button also
     * while it is empty).
     */
    internal var shipmentDetailList: List<DMap>? = null     // 출하지시 상세 목록
    /**
     * Captured in onAttach and used for every popup, message and dialog this screen opens.
     */
    internal lateinit var attachedContext: Context               // 화면에서 사용하는 context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 뷰 초기 세팅
        binding = FragmentPdaShipSerialBinding.inflate(inflater, container, false)
        val rootView = inflater.inflate(R.layout.fragment_pda_ship_serial, container, false)
        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editShipmentDate = binding.editShipmentDate
        val editShipmentNo = binding.editShipmentNo
        val editShipTo = binding.editShipTo
        val editBarcode = binding.editBarcode
        val btnShip = binding.btnShip
        translationTextView(rootView, binding)

        // 커서가 지정된 EditText 에 포커스되었을 때 키패드 미호출 처리
        setFocusWithoutSoftKey(editBarcode)
        setFocusWithoutSoftKey(editShipmentNo)
        setFocusWithoutSoftKey(editBarcode)

        // 화주 세션에 있을 경우 세팅
        if (SessionManager.owner != "null" && SessionManager.owner != "") {
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }

        // 선택된 화주 재지정 및 설정 초기화
        editOwnerDescr.setOnClickListener {
            // Picking another owner makes any loaded shipment irrelevant, so the fields and lists
            // are reset after the new owner is written.
            lifecycleScope.launch {
                val selectOwner = selectOwner(attachedContext)
                editOwner.setText(selectOwner.getString("OWNER"))
                editOwnerDescr.setText(selectOwner.getString("OWNERDESCR"))
                setDefault()
            }
        }

        // 현재일자 기본값 세팅
        val currentDate = getCurrentDate()
        editShipmentDate.setText(currentDate)

        // 출하예정일자 클릭 이벤트
        editShipmentDate.setOnClickListener {
            // 현재 선택된 날짜
            val initDate = editShipmentDate.text ?: getCurrentDate()
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                // 데이트피커 값 세팅
                val date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
                editShipmentDate.setText(date)
                setDefault()
            }
            // 데이트피커 호출
            DatePickerPopup(attachedContext, initDate.toString(), dateSetListener)
        }

        // 출하지시번호 클릭 이벤트
        editShipmentNo.setOnClickListener {
            // 설정 변수 생성
            val owner = editOwner.text.toString()
            // Dashes are stripped so the yyyy-MM-dd text written by the picker is sent as
            // yyyyMMdd.
            val shipmentDate = editShipmentDate.text.toString().replace("-","")
            var shipmentNo = ""
            var shipTo = ""

            // 필수값 Validation
            if (owner == "") {
                // A missing owner shows MSG100010 and a missing date MSG100041, and the click ends
                // before any server call.
                editBarcode.selectAll()
                Message.show(attachedContext, "MSG100010")
                return@setOnClickListener
            }
            if (shipmentDate == "") {
                editBarcode.selectAll()
                Message.show(attachedContext, "MSG100041")
                return@setOnClickListener
            }

            lifecycleScope.launch {
                // 출하지시번호 조회
                shipmentList = getShipmentNo(owner, shipmentDate)
                // getShipmentNo has already shown a message whenever it returns null, so the click
                // just ends here.
                if (shipmentList.isNullOrEmpty()) return@launch

                // ListPicker2를 통한 출하지시번호 선택
                ListPicker2Popup(attachedContext,
                    lang(attachedContext, Properties.TERM, "SHIPMENTNO"),
                    shipmentList!!) { _, which ->
                    shipmentNo = shipmentList!![which]["CODE"].toString()
                    shipTo = shipmentList!![which]["NAME"].toString()
                    editShipmentNo.setText(shipmentNo)
                    editShipTo.setText(shipTo)

                    lifecycleScope.launch {
                        // 선택된 출하예정정보 상세 조회
                        shipmentDetailList = getShipmentDetail(shipmentNo.replace("-",""))
                        if (shipmentDetailList.isNullOrEmpty()) {
                            setDefault()
                            return@launch
                        }
                        editBarcode.requestFocus()
                        editBarcode.selectAll()
                    }
                }
            }
        }

        // Barcode 입력 이벤트
        editBarcode.inputType = InputType.TYPE_NULL
        setFocusWithoutSoftKey(editBarcode)
        // Only the release of Enter is handled and consumed; the Enter press and every other key
        // return false and are left to default handling.
        editBarcode.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {

                // 설정 변수 생성
                val owner = editOwner.text.toString()
                val shipmentDate = editShipmentDate.text.toString().replace("-","")
                val shipmentNo = editShipmentNo.text.toString().replace("-","")
                var lot = ""
                var serial = ""
                val barcode = editBarcode.text.toString()

                // 바코드 유효성 검사
                if (barcode == "")         return@setOnKeyListener true
                if (owner == "")        {
                    editBarcode.selectAll()
                    Message.show(attachedContext, "MSG100010")
                    return@setOnKeyListener true
                }
                if (shipmentDate == "") {
                    editBarcode.selectAll()
                    Message.show(attachedContext, "MSG100041")
                    return@setOnKeyListener true
                }
                // The lines of a shipment just picked may not have come back yet.
                if (shipmentNo == "" || shipmentDetailList == null) {
                    editBarcode.selectAll()
                    Message.show(attachedContext, "MSG100058")
                    return@setOnKeyListener true
                }

                // The owner decides how a scan splits into lot and serial. For VTS010 and any
                // unlisted owner the barcode must have exactly three parts separated by '*', and
                // the first two become lot and serial: "L1*S9*X" gives lot L1 and serial S9.
                // RRX000 and RRX001 take the whole scan as the serial with an empty lot.
                when (owner) {
                    "VTS010" -> {
                        if (barcode.split("*").count() != 3) {
                            editBarcode.selectAll()
                            Message.show(attachedContext, "MSG100056")
                            return@setOnKeyListener true
                        }

                        lot = barcode.split("*")[0]
                        serial = barcode.split("*")[1]

                        // A serial containing PANO, CEPH or BASE has its last four characters
                        // moved to the lot after an underscore: lot L1 and serial S9PANO become
                        // lot L1_PANO and serial S9. The contains check guarantees at least four
                        // characters, so the substring stays in range.
                        if (serial.contains("PANO") || serial.contains("CEPH") || serial.contains("BASE")) {
                            val color = serial.substring(serial.length-4)
                            lot += "_" + color
                            serial = serial.substring(0,serial.length-4)
                        }
                    }
                    "RRX000" -> {
                        lot = ""
                        serial = barcode
                    }
                    "RRX001" -> {
                        lot = ""
                        serial = barcode
                    }
                    else -> {
                        if (barcode.split("*").count() != 3) {
                            editBarcode.selectAll()
                            Message.show(attachedContext, "MSG100056")
                            return@setOnKeyListener true
                        }

                        lot = barcode.split("*")[0]
                        serial = barcode.split("*")[1]
                    }
                }

                // shipmentDetailList has been loaded by choosing a shipment number, as checked
                // above.
                val adapter = ShipmentDetailAdapter(shipmentDetailList!!, binding.recyclerViewShipSerial)

                // 업데이트를 요청한 항목의 상태 값 받아오기
                when (adapter.setCheckItem(serial, lot)) {
                    -200 -> {
                        // Of the codes returned by setCheckItem, -200 shows MSG100059, -400 shows
                        // MSG100060, 0 clears the barcode field, and any other value shows
                        // nothing.
                        Message.show(attachedContext, "MSG100059")
                    }
                    -400 -> {
                        Message.show(attachedContext, "MSG100060")
                    }
                    0 -> {
                        editBarcode.setText("")
                    }
                }

                // Focus and selection return to the barcode field after every handled scan, so the
                // next scan overwrites whatever is left there.
                editBarcode.requestFocus()
                editBarcode.selectAll()
                true
            } else {
                false
            }
        }

        // 출하 버튼 클릭 이벤트
        btnShip.setOnClickListener {
            // Shipping needs loaded lines, which exist only after a shipment number has been
            // picked and its lines fetched.
            if (shipmentDetailList.isNullOrEmpty()) {
                Message.show(attachedContext, "MSG100058")
                return@setOnClickListener
            }

            shipping(shipmentDetailList!!)
        }

        return binding.root
    }

    // 커서가 지정된 EditText 에 포커스되었을 때 키패드 미호출 처리
    @SuppressLint("ClickableViewAccessibility")
    private fun setFocusWithoutSoftKey(view: EditText) {
        // TYPE_NULL keeps the soft keypad from opening, and the text is selected on focus and on
        // click so the next scanner input replaces it.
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

    // 설정 초기화
    internal fun setDefault() {
        // Used after an owner or date change, after an empty detail result and after a successful
        // shipment; it blanks the shipment fields and the quantity footer, drops both lists and
        // binds an empty adapter, so scans and the ship button are rejected until a new shipment
        // is loaded.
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

    // 출하지시 상세 리스트 초기화
    private fun clearList() {
        val recyclerView = binding.recyclerViewShipSerial
        // A fresh layout manager and an adapter over an empty list replace whatever the list was
        // showing.
        recyclerView.layoutManager = LinearLayoutManager(attachedContext)
        recyclerView.adapter = ShipmentDetailAdapter(listOf(), recyclerView)
    }

    // 출하지시번호 조회
    internal suspend fun getShipmentNo(
        owner: String,
        shipmentDate: String
    ): List<DMap>? {
        // 파라메터 세팅
        val param = DMap()
        // WCODE comes from the session; OWNER and SHIPMENTDATE are the values the click handler
        // has already checked, with the date already free of dashes.
        param.put("WCODE", SessionManager.wcode)
        param.put("OWNER", owner)
        param.put("SHIPMENTDATE", shipmentDate)

        val result: List<DMap>?

        // 출하지시번호 조회 요청 전송
        val response = withContext(Dispatchers.IO) {
            // If getHttpService returns null or the server can't be reached, the response is null
            // and the failure branch below shows MSG100004.
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaShipSerial/selectShipmentNo", param)?.executeOrNull()
        }

        // There are three outcomes: rows under data are returned; a successful reply without rows
        // shows MSG100058 and returns null; a failed or missing reply shows the error body text,
        // or an empty message when there is none, and returns null.
        if (response != null && response.isSuccessful) {
            val body = response.body()

            // 조회결과가 없을 경우
            result = body?.getMapList("data")
            if (result.isNullOrEmpty()) {
                Message.show(attachedContext, "MSG100058")
                return null
            }
        } else {        // 조회 요청 실패
            Message.show(attachedContext, response?.errorBody()?.string().orEmpty())
            return null
        }

        return result
    }

    // 출하지시번호로 출하예정정보 상세 조회
    internal suspend fun getShipmentDetail(
        shipmentNo: String
    ): List<DMap>? {
        // 파라메터 세팅
        val param = DMap()
        // Only the warehouse code and the dash-free shipment number are sent.
        param.put("WCODE", SessionManager.wcode)
        param.put("SHIPMENTNO", shipmentNo)

        val result: List<DMap>?

        // 출하예정정보 상세 조회 요청 전송
        val response = withContext(Dispatchers.IO) {
            RetrofitHandler.getHttpService(false)?.postMap("out/pdaShipSerial/selectShipmentDetail", param)?.executeOrNull()
        }

        // The outcomes match getShipmentNo: the rows, MSG100058 with null, or the error body text
        // with null.
        if (response != null && response.isSuccessful) {
            val body = response.body()

            // 조회결과가 없을 경우
            result = body?.getMapList("data")
            if (result.isNullOrEmpty()) {
                Message.show(attachedContext, "MSG100058")
                return null
            }
        } else {        // 조회 요청 실패
            Message.show(attachedContext, response?.errorBody()?.string().orEmpty())
            return null
        }

        // 받아온 데이터 어댑터에 전달
        val recyclerView = binding.recyclerViewShipSerial
        // Besides returning the rows, this binds them to the recycler view, so the lines are on
        // screen before the caller stores them in shipmentDetailList.
        recyclerView.layoutManager = LinearLayoutManager(attachedContext)
        val shipmentDetailAdapter = ShipmentDetailAdapter(result, binding.recyclerViewShipSerial)
        recyclerView.adapter = shipmentDetailAdapter

        return result
    }

    // 출하버튼 클릭 이벤트
    private fun shipping(shipmentDetailList: List<DMap>) {
        // 시리얼 상세 선택 정보
        val checkedItems = ShipmentDetailAdapter(shipmentDetailList, binding.recyclerViewShipSerial).getCheckedItems()

        // 알림 창 생성
        val builder = AlertDialog.Builder(attachedContext)
        // The checked items are read when the ship button is pressed, before this dialog opens,
        // and the confirm action sends that set.
        builder.setTitle(lang(attachedContext, Properties.TERM, "SHIPPING"))
        builder.setMessage(lang(attachedContext, Properties.MSG, "MSG100022"))

        // shipping 확인 클릭
        builder.setPositiveButton(lang(attachedContext, Properties.TERM, "SHIPPING")) { _, _ ->
            lifecycleScope.launch {
                // The loading dialog covers only the procedure call and is dismissed before the
                // result is checked, whichever way it ends.
                LoadingDialog.show(attachedContext)
                val paramList = ArrayList<DMap>()
                val procedure = "OPTSHIPLINE"

                // Each checked line becomes one OPTSHIPLINE row keyed by warehouse, shipment
                // number and line number, with the session user as WHO and CK set to Y; LINENO is
                // read as an integer and sent as text.
                for (shipmentDetail in checkedItems) {
                    val param = DMap()
                    param.put("WCODE", SessionManager.wcode)
                    param.put("WHO", SessionManager.userId)
                    param.put("SHIPMENTNO", shipmentDetail.getString("SHIPMENTNO"))
                    param.put("LINENO", shipmentDetail.getInt("LINENO").toString())
                    param.put("CK", "Y")
                    paramList.add(param)
                }

                val params = makeProcedureParam(procedure, paramList)

                // 프로시저 실행
                val result = withContext(Dispatchers.IO) {
                    RetrofitHandler.getHttpService(false)?.callProcedure(params)?.executeOrNull()
                }

                LoadingDialog.dismiss()

                // 출고 성공
                if (result != null && result.isSuccessful) {
                    // On success the screen is reset through setDefault, so the next shipment must
                    // be picked again.
                    Message.show(attachedContext, "MSG100057")
                    setDefault()
                } else {        // 출고 실패
                    // The error body is parsed for a message; when it has none, nothing is shown
                    // and the screen keeps its current state.
                    val errorResult = ResponseErrorBody.parse(result?.errorBody()?.string())
                    val errorMessage = errorResult.message

                    // ErrorMessage 가 있을 경우 해당 메세지 표시
                    if (errorMessage != null) {
                        Message.show(attachedContext, errorMessage)
                    }
                }
            }
        }

        // shipping 취소 클릭
        builder.setNegativeButton(lang(attachedContext, Properties.TERM, "CANCEL"), null)

        builder.create().show()
    }

}
