package com.altevex.kwmspda.view.inb

import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import retrofit2.Response

/**
 * Null when getHttpService gives none or no answer comes; the call runs synchronously, not
 * enqueued.
 */
suspend fun getReceiptNoResponse(params: DMap): Response<DMap>? {
    return RetrofitHandler.getHttpService(false)
        ?.postMap("inb/pdaReceivingLot/selectReceiptNo", params)
        ?.executeOrNull()
}
