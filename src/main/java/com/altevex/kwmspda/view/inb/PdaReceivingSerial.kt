/*
 * Drives a serial-scan receiving screen: the operator picks an owner and scans a barcode, and the
 * fragment turns the scan into stock and lot keys by owner-specific rules. It then fetches the
 * single matching open receipt line from the server and fills the form with it. The receive button
 * sends those displayed fields to a stored procedure, so the form fields carry the state from
 * lookup to receipt. setDefault clears everything but the owner and returns focus to the barcode
 * field after each cycle.
 */
package com.altevex.kwmspda.view.inb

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
import com.altevex.kwmspda.databinding.FragmentPdaReceivingSerialBinding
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

class PdaReceivingSerial : Fragment() {
    private lateinit var binding: FragmentPdaReceivingSerialBinding

    /**
     * Kept from onAttach so messages, dialogs and owner selection have a context; it is only set
     * once the fragment is attached.
     */
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPdaReceivingSerialBinding.inflate(inflater, container, false)
        val view =
            inflater.inflate(R.layout.fragment_pda_receiving_serial, container, false)

        val editOwner = binding.editOwner
        val editOwnerDescr = binding.editOwnerDescr
        val editBarcode = binding.editBarcode
        val editToCell = binding.editToCell
        val btnReceiving = binding.btnReceiving

        // 기본 라벨 해외화 처리
        translationTextView(view, binding)

        // 소프트키보드 안올라오게
        setFocusWithoutSoftKey(editBarcode)
        setFocusWithoutSoftKey(editToCell)

        // 소유주 설정
        if (SessionManager.owner != "null" && SessionManager.owner != "") {
            editOwner.setText(SessionManager.owner)
            editOwnerDescr.setText(SessionManager.ownerDescr)
        }

        // 소유주 검색
        editOwnerDescr.setOnClickListener {
            // Picking an owner runs in the fragment's lifecycle scope and then clears any scanned
            // line, since that line was looked up for the previous owner.
            lifecycleScope.launch {
                val result = selectOwner(context)
                editOwner.setText(result.getString("OWNER"))
                editOwnerDescr.setText(result.getString("OWNERDESCR"))
                setDefault()
            }
        }

        editBarcode.requestFocus()
        // Only the Enter key-up of a scan is handled, and it is consumed by returning true; other
        // keys return false and fall through.
        editBarcode.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val owner = editOwner.text.toString()
                val barcode = editBarcode.text.toString()
                var stock = ""
                var plot = ""

                // An empty scan is swallowed silently; without an owner the scan text is selected
                // so the next scan overwrites it.
                if (barcode == "") return@setOnKeyListener true
                if (owner == "") {
                    editBarcode.selectAll()
                    Message.show(context, "MSG100010")
                    return@setOnKeyListener true
                }

                // Stock and plot stay empty unless the owner has a parsing rule here, so other
                // owners send both as empty strings.
                when (owner) {
                    // 바코드 꽂은 상태 그대로 가져옴.
                    "RRX001", "RRX000" -> {
                        plot = barcode
                    }

                    // 3롯트 토구분자로 붙은 경우 분리해 내야함. stk*plot*serial
                    "VTS010" ->{
                        // 스톡인 경우 플롯을 _ + SUBSTRING(plot, LEN(plot)-4) 이게 붙어 있어야함
                        val items = barcode.split("*")
                        if(items.size != 3) {
                            editBarcode.selectAll()
                            Message.show(context, "MSG100056")
                            return@setOnKeyListener true
                        }

                        stock = items[0]
                        plot = items[1]
                        val serial = items[2]

                        // For these plot markers the last four characters move from plot to stock:
                        // stock "ABC" with plot "XY12PANO" becomes stock "ABC_PANO" and plot
                        // "XY12".
                        if (plot.contains("PANO") || plot.contains("CEPH") || plot.contains("BASE")) {
                            stock = "${stock}_${plot.substring(plot.length - 4)}"
                            plot = plot.substring(0, plot.length - 4)
                        }
                    }

                    else-> {}
                }

                // 시리얼이 바코드만 식별가능한 경우
                lifecycleScope.launch {
                    // On a match the cursor moves to the target cell so the operator can confirm
                    // or overwrite it; on any failure the form resets for the next scan.
                    val result = getReceiptDetail(owner, stock, plot)
                    if (result) {
                        editToCell.requestFocus()
                        editToCell.selectAll()
                    } else {
                        setDefault()
                    }
                }

                return@setOnKeyListener true
            }
            false
        }

        // 입고
        btnReceiving.setOnClickListener {
            receiving()
        }

        return binding.root
    }

    /**
     * TYPE_NULL keeps the soft keyboard from opening for scanner-driven fields, and selecting all
     * on focus or tap lets the next scan replace the old text.
     */
    private fun setFocusWithoutSoftKey(view: EditText) {
        view.inputType = InputType.TYPE_NULL
        view.setOnFocusChangeListener {_, hasFocus->
            if(hasFocus) {
                view.selectAll()
            }
        }
        view.setOnClickListener {
            view.selectAll()
        }
    }

    /**
     * Owner fields are left untouched, so consecutive scans reuse the chosen owner.
     */
    fun setDefault() {
        binding.editBarcode.setText("")
        binding.editReceiptNo.setText("")
        binding.editLineNo.setText("")
        binding.editStock.setText("")
        binding.editStockDescr.setText("")
        binding.editPlot.setText("")
        binding.editOrderQty.setText("")
        binding.editToCell.setText("")

        binding.editBarcode.requestFocus()
        binding.editBarcode.selectAll()
    }

    /**
     * Returns true only when the server answers successfully with exactly one receipt line; zero
     * or several matches show MSG100039 and return false, and the caller then resets the form.
     */
    suspend fun getReceiptDetail(owner:String, stock: String, plot: String): Boolean {
        // recipt detail 조회
        val param = DMap()
        param.put("WCODE", SessionManager.wcode)
        param.put("OWNER", owner)
        param.put("STOCK", stock)
        param.put("PLOT", plot)

        // The request runs on the IO dispatcher; if no HTTP service is returned, the response
        // stays null.
        val response = withContext(Dispatchers.IO) {
            val http = RetrofitHandler.getHttpService(false)

            http?.postMap("inb/pdaReceivingSerial/selectReceiptDetail", param)
                ?.executeOrNull()
        }

        // A null response, meaning no service or no reply, also lands here; the raw error body is
        // shown, or MSG100004 if there is none.
        if (response == null || !response.isSuccessful) {
            val errorMsg = response?.errorBody()?.string()
            Message.show(context, errorMsg ?: "")
            return false
        }

        // 유일값 식별하여 처리
        val body = response.body()
        val items = body?.getMapList("data")

        if(items.isNullOrEmpty() || items.size != 1) {
            Message.show(context, "MSG100039")
            return false
        }

        val item = items[0]
        // These are the fields receiving reads back, so they carry the line from lookup to
        // receipt; LINENO and OPENQTY are converted to text for display.
        binding.editReceiptNo.setText(item.getString("RECEIPTNO"))
        binding.editLineNo.setText(item.getInt("LINENO").toString())
        binding.editStock.setText(item.getString("STOCK"))
        binding.editStockDescr.setText(item.getString("STOCKDESCR"))
        binding.editPlot.setText(item.getString("PLOT"))
        binding.editOrderQty.setText(item.getInt("OPENQTY").toString())
        binding.editToCell.setText(item.getString("CELL"))

        return true
    }

    /**
     * Sends one row, built from the displayed fields, to the OPTRECEIPTDETAILRECEIVEPDA procedure;
     * the quantity sent is the open quantity shown, in EA units.
     */
    private fun receiving() {
        lifecycleScope.launch {
            LoadingDialog.show(context)

            val params = ArrayList<DMap>()
            var item = DMap()

            val procedureName = "OPTRECEIPTDETAILRECEIVEPDA"
            item.put("WCODE", SessionManager.wcode)
            item.put("WHO", SessionManager.userId)
            item.put("OWNER", binding.editOwner.text.toString())
            item.put("RECEIPTNO", binding.editReceiptNo.text.toString())
            item.put("LINENO", binding.editLineNo.text.toString())
            item.put("RCVQTY", binding.editOrderQty.text.toString())
            item.put("CELL", binding.editToCell.text.toString())
            item.put("UNITTYPE", "EA")
            // COMMIT, POSTATUS and POERROR are fixed values passed with every call.
            item.put("COMMIT", "N")
            item.put("POSTATUS", "")
            item.put("POERROR", "")
            params.add(item)

            val param = makeProcedureParam(procedureName, params)
            val response = withContext(Dispatchers.IO) {
                RetrofitHandler.getHttpService(false)?.callProcedure(param)?.executeOrNull()
            }

            // The loading dialog is dismissed before the result check, so it closes on both the
            // error and success paths.
            LoadingDialog.dismiss()
            if(response == null || !response.isSuccessful) {
                val responseError =
                    ResponseErrorBody.parse(response?.errorBody()?.string())
                // An error is shown only when the parsed body carries a message; otherwise the
                // failure is not reported to the operator.
                responseError.message?.let { Message.show(context, it) }
                return@launch
            }

            // After a success the form resets so the next serial can be scanned.
            Message.show(context, "MSG100057")
            setDefault()
        }
    }
}
