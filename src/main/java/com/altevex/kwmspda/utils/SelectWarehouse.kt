/*
 * Fetches the current user's warehouses from the server and returns one of them as a map of
 * warehouse, role and owner codes with their descriptions. The suspend caller starts work on the
 * main thread, which loads the list on the IO dispatcher. It then either takes the only entry or
 * shows a picker popup, and a deferred carries the chosen map back to the caller. Only the
 * single-entry path or a picker selection completes the deferred.
 */
package com.altevex.kwmspda.utils

import android.content.Context
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.retrofit.RetrofitInterface
import com.altevex.kwmspda.view.popup.ListPickerPopup
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun selectWarehouse(context: Context): DMap {
    // Bridges the callback-based picker to this suspend function; the await at the end returns
    // whichever map completes it.
    val deffered = CompletableDeferred<DMap>()
    // This is a new scope on Main rather than the caller's, so the popup is shown from the UI
    // thread and this job is not cancelled along with the caller.
    CoroutineScope(Dispatchers.Main).launch {
        val wcodeList: List<DMap>? = getWarehouseList()

        if(wcodeList != null) {
            if(context != null) {
                // A single warehouse is chosen without asking the user
                if(wcodeList.size == 1) {
                    val result = DMap()

                    // The server keys CODE and NAME are renamed to WCODE and WCODEDESCR, while the
                    // role and owner keys keep their names.
                    result["WCODE"] = wcodeList[0]["CODE"]
                    result["WCODEDESCR"] = wcodeList[0]["NAME"]
                    result["ROLE"] = wcodeList[0]["ROLE"]
                    result["ROLEDESCR"] = wcodeList[0]["ROLEDESCR"]
                    result["OWNER"] = wcodeList[0]["OWNER"]
                    result["OWNERDESCR"] = wcodeList[0]["OWNERDESCR"]

                    deffered.complete(result)
                }
                else {
                    ListPickerPopup(context, lang(context, Properties.TERM, "WCODE"), wcodeList) { dialog, selected ->
                        val result = DMap()

                        // selected is used as an index into wcodeList, so it must lie in 0 until
                        // wcodeList.size.
                        result["WCODE"] = wcodeList[selected]["CODE"]
                        result["WCODEDESCR"] = wcodeList[selected]["NAME"]
                        result["ROLE"] = wcodeList[selected]["ROLE"]
                        result["ROLEDESCR"] = wcodeList[selected]["ROLEDESCR"]
                        result["OWNER"] = wcodeList[selected]["OWNER"]
                        result["OWNERDESCR"] = wcodeList[selected]["OWNERDESCR"]

                        deffered.complete(result)
                    }
                }
            }
        }
    }

    return deffered.await()
}

private suspend fun getWarehouseList(): List<DMap>? {
    val data = DMap()

    data["USER_ID"] = SessionManager.userId

    val res = withContext(Dispatchers.IO) {
        val httpService: RetrofitInterface? = RetrofitHandler.getHttpService(false)
        // A null service or a null execute result leaves res null, which falls through to return
        // null.
        return@withContext httpService?.postMap("code/selectWarehouse", data)?.executeOrNull()
    }

    if(res?.isSuccessful == true) {
        val body: DMap? = res.body()
        if(body != null) {
            // An empty list still reaches the picker branch above, because its size is not 1.
            val wcodeList: List<DMap>? = body.getMapList("data")

            return wcodeList
        }
    }

    return null
}
