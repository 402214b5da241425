/*
 * Drives a PDA screen for serial picking: the operator chooses an owner, scans a barcode, and
 * confirms the pick into a target cell. onCreateView wires the widgets so that Enter in the
 * barcode field calls getPickingList. That method queries the server on the IO dispatcher and
 * fills the shipment, stock, quantity and cell fields only when exactly one row comes back. The
 * pick button runs picking, which sends those filled fields as one stored-procedure call and
 * clears the screen on success. setDefault is the shared reset used after an owner change, a
 * failed lookup and a finished pick.
 */
package com.altevex.kwmspda.view.out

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
import com.altevex.kwmspda.databinding.FragmentPdaPickingSerialBinding
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.ResponseErrorBody
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.utils.LoadingDialog
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.utils.makeProcedureParam
import com.altevex.kwmspda.utils.selectOwner
import com.altevex.kwmspda.utils.translationTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdaPickingSerial : Fragment()
{
    /**
     * Assigned in onAttach and used for popups and messages, so it must not be read before the
     * fragment is attached.
     */
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /** View 바인딩 생성*/
    private lateinit var binding: FragmentPdaPickingSerialBinding

    /** Override Method : onCreateView*/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        /** 뷰 바인딩 및 뷰를 가져옴 */
        binding = FragmentPdaPickingSerialBinding.inflate(inflater, container, false)
        val view = inflater.inflate(R.layout.fragment_pda_picking_serial, container, false)

        /** 위젯 ID 할당 */
        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editBarcode = binding.editBarcode
        val editToCell = binding.editToCell
        val btnPicking = binding.btnPicking

        // 현지화 관련 추가
        translationTextView(view, binding)

        // Only the two scanned fields get the no-keyboard setup; the owner is chosen through a
        // popup instead.
        setFocusWithoutSoftKey(editBarcode)
        setFocusWithoutSoftKey(editToCell)

        // 세션에 화주가 있으면 화주와 화주명 셋팅
        if (SessionManager.owner != "null" && SessionManager.owner != "") {
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }

        /** 화주명 클릭 시 "공통 팝업창" 표출 */
        editOwnerDescr.setOnClickListener {
            lifecycleScope.launch {
                // selectOwner suspends until the popup returns a choice, and the old scan data is
                // then cleared because it belonged to the previous owner.
                val owner = selectOwner(context)
                editOwner.setText(owner.getString("OWNER"))
                editOwnerDescr.setText(owner.getString("OWNERDESCR"))
                // editText 초기화
                setDefault()
            }
        }
        /** 바코드 이벤트 추가 */
        editBarcode.requestFocus()
        editBarcode.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                var plot = "" // LOT 값 기본값

                val strOwner: String = editOwner.text.toString()
                val strBarcode: String = editBarcode.text.toString()

                when {
                    /** barcode값에 아무것도 없는 경우 */
                    strBarcode == "" -> {
                        // 아무 일도 일어나지 않음
                        return@setOnKeyListener true
                    }

                    /** 화주가 입력되지 않은 경우 */
                    strOwner == "" -> {
                        // 바코드 전체 선택
                        editBarcode.selectAll()
                        Message.show(context, "MSG100010")
                        return@setOnKeyListener true
                    }

                    /** 그 외에 경우 */
                    else -> {
                        // owner값 세팅
                        val owner = strOwner

                        // barcode값 세팅
                        if ((owner == "RRX000") || (owner == "RRX001")) { // RRX000, RRX001 화주일 때만 LOT 값 셋팅
                            plot = strBarcode
                        }

                        // 함수 호출
                        lifecycleScope.launch {
                            // On a single-row match, focus moves to the target cell field with its
                            // text selected, so the next scan overwrites the server's suggested
                            // TOCELL. On any other outcome the screen is reset for a new barcode
                            // scan.
                            if (getPickingList(owner, plot)) {
                                editToCell.requestFocus()
                                editToCell.selectAll()
                            } else {
                                setDefault()
                            }
                        }
                    }
                }
                // The Enter event is consumed at once, while the lookup it launched may still be
                // running.
                true
            } else {
                false
            }
        }
        btnPicking.setOnClickListener {
            // 피킹 처리
            picking()
        }
        // The binding root is returned, since every listener above was set on the binding's
        // widgets.
        return binding.root
    }

    /** 키보드 올라오는 것 방지용 */
    private fun setFocusWithoutSoftKey(view: EditText) {
        // TYPE_NULL keeps the soft keyboard from opening, so the field takes scanner
        // input. Selecting all on focus or tap lets the next scan replace the old value.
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

    /** editText 안의 값 초기화 하는 메소드 */
    private fun setDefault() {
        // The owner fields are not touched here, so the chosen owner survives every reset.
        binding.editBarcode.setText("")
        binding.editShipmentNo.setText("")
        binding.editLineNo.setText("")
        binding.editJobNo.setText("")
        binding.editShipTo.setText("")
        binding.editStock.setText("")
        binding.editStockDescr.setText("")
        binding.editPlot.setText("")
        binding.editOpenQty.setText("")
        binding.editFromCell.setText("")
        binding.editToCell.setText("")
        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }

    /** 피킹 리스트 가져오기 메소드 */
    private suspend fun getPickingList(owner: String, plot: String): Boolean {
        // Example: owner RRX000 scanning ABC sends the session WCODE, OWNER RRX000 and PLOT ABC.
        val params = DMap()
        params.put("WCODE", SessionManager.wcode)
        params.put("OWNER", owner)
        params.put("PLOT", plot)
        // The request runs on the IO dispatcher. A null service or a failed execution yields a
        // null response, which falls into the error branch below, while the field updates run back
        // on the main thread.
        val response = withContext(Dispatchers.IO) {
            (RetrofitHandler.getHttpService(false)?.postMap("out/pdaPickingSerial/selectPickingList",
                params))?.executeOrNull()
        }
        if (response != null && response.isSuccessful) {
            val result = response.body()
            val pickingList = result?.getMapList("data")
            if (pickingList != null) {
                /** row가 1개인 경우 */
                if (pickingList.isNotEmpty() && pickingList.size == 1) {
                    val pickItem = pickingList[0]
                    binding.editShipmentNo.setText(pickItem.getString("SHIPMENTNO"))
                    binding.editLineNo.setText(pickItem.getInt("LINENO").toString())
                    binding.editJobNo.setText(pickItem.getInt("JOBNO").toString())
                    binding.editShipTo.setText(pickItem.getString("SHIPTODESCR"))
                    binding.editStock.setText(pickItem.getString("STOCK"))
                    binding.editStockDescr.setText(pickItem.getString("STOCKDESCR"))
                    binding.editPlot.setText(pickItem.getString("PLOT"))
                    binding.editOpenQty.setText(pickItem.getInt("OPENQTY").toString())
                    binding.editFromCell.setText(pickItem.getString("FROMCELL"))
                    binding.editToCell.setText(pickItem.getString("TOCELL"))
                    return true
                }
            }
            /** row가 없거나 1개가 아닌 경우 */
            Message.show(context, "MSG100099")
            return false
        } else {
            // A null service or failed call lands here and shows the error body, or MSG100004
            // when there is none.
            Message.show(context, response?.errorBody()?.string() ?: "")
            return false
        }
    }

    /** 피킹 처리 메소드 */
    private fun picking() {
        lifecycleScope.launch {
            val procedureName = "OPTJOBPDA"
            val itemList = ArrayList<DMap>()
            // The dialog is dismissed right after the call returns, before either branch, so it
            // closes on success and failure alike.
            LoadingDialog.show(context)
            val item = DMap()
            item.put("WCODE", SessionManager.wcode)
            item.put("WHO", SessionManager.userId)
            // Values are read as text from the form at press time. QTY carries the whole open
            // quantity shown, and CELL carries the target cell as last scanned or suggested.
            item.put("JOBNO", binding.editJobNo.text.toString())
            item.put("QTY", binding.editOpenQty.text.toString())
            item.put("FROMCELL", binding.editFromCell.text.toString())
            item.put("CELL", binding.editToCell.text.toString())

            // POSTATUS and POERROR go in empty as the procedure's output slots.
            item.put("POSTATUS", "") // output
            item.put("POERROR", "") // output
            itemList.add(item)

            // makeProcedureParam wraps the single item together with the procedure name, and the
            // result is sent through callProcedure.
            val param: DMap = makeProcedureParam(procedureName, itemList)
            val response = withContext(Dispatchers.IO) {
                (RetrofitHandler.getHttpService(false)?.callProcedure(param))?.executeOrNull()
            }
            LoadingDialog.dismiss()

            if (response != null && response.isSuccessful) {
                // After a successful call the form is cleared, so the next barcode can be scanned
                // right away.
                Message.show(context, "MSG100057")
                setDefault()
            } else {
                // 프로시저 실패
                val responseError = ResponseErrorBody.parse(
                    response?.errorBody()?.string()
                )
                // The error body's message is shown, or MSG100004 when it carries none.
                responseError.message?.let {
                    Message.show(context, it)
                }
            }
        }
    }

}
