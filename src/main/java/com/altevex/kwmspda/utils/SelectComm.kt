/*
 * Lets the user pick one common-code entry and returns it as a map. selectComm launches a
 * main-thread coroutine that fetches the list for the upper-cased code on the IO dispatcher. It
 * opens a ListPickerPopup titled from the TERM group and completes a deferred with the chosen
 * row's CODE and NAME. The caller stays suspended on that deferred until a row is picked.
 */
package com.altevex.kwmspda.utils

import android.content.Context
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.view.popup.ListPickerPopup
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun selectComm(context: Context?, code: String): DMap {
    val deffered = CompletableDeferred<DMap>()
    CoroutineScope(Dispatchers.Main).launch {
        val codeUpperInput = code.uppercase()
        getCommList(codeUpperInput)?.let { comList ->
            context?.let { ctx ->
                ListPickerPopup(ctx, lang(ctx, Properties.TERM, codeUpperInput), comList) {_, selected ->
                    DMap().also {
                        it["CODE"] = comList[selected]["CODE"]
                        it["NAME"] = comList[selected]["NAME"]
                        deffered.complete(it)
                    }
                }
            }
        }
    }
    return deffered.await()
}

private suspend fun getCommList(code: String): List<DMap>? {
    val params = DMap().apply {
        this["CODE"] = code
    }
    val response = withContext(Dispatchers.IO) {
        RetrofitHandler.getHttpService(false)
            ?.postMap("code/selectCommon", params)?.executeOrNull()
    }
    // A null service, a null response or a non-success status gives null, so no popup is shown.
    return if (response?.isSuccessful == true) {
        response.body()?.getMapList("data")
    } else null
}
