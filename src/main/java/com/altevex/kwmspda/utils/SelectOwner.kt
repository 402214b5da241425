/*
 * Lets the user pick an owner and returns it as a map holding OWNER and OWNERDESCR. selectOwner
 * launches a main-thread coroutine that loads the owner list for the session's WCODE and OWNER on
 * the IO dispatcher. It shows the list in a ListPickerPopup titled from the OWNER term and
 * completes a deferred with the selected row's CODE and NAME. The caller stays suspended until a
 * pick is made.
 */
package com.altevex.kwmspda.utils

import android.content.Context
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.view.popup.ListPickerPopup
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun selectOwner(context: Context?): DMap {
    val deffered = CompletableDeferred<DMap>()
    CoroutineScope(Dispatchers.Main).launch {
        getOwnerList()?.let { ownerList ->
            context?.let { ctx ->
                ListPickerPopup(ctx, lang(ctx, Properties.TERM, "OWNER"), ownerList) {_, selected ->
                    DMap().also {map ->
                        map["OWNER"] = ownerList[selected]["CODE"]
                        map["OWNERDESCR"] = ownerList[selected]["NAME"]
                        deffered.complete(map)
                    }
                }
            }
        }
    }
    return deffered.await()
}

private suspend fun getOwnerList(): List<DMap>? {
    val params = DMap().apply {
        this["WCODE"] = SessionManager.wcode
        this["OWNER"] = SessionManager.owner
    }
    val response = withContext(Dispatchers.IO) {
        RetrofitHandler.getHttpService(false)
            ?.postMap("code/selectOwner", params)?.executeOrNull()
    }
    // A null service, a null response or a non-success status gives null, so no popup is shown.
    return if (response?.isSuccessful == true) {
        response.body()?.getMapList("data")
    } else null
}
