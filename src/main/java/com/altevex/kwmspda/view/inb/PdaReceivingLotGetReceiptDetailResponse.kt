package com.altevex.kwmspda.view.inb

import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import retrofit2.Response

/**
 * Null when getHttpService gives none or no answer comes; the call blocks the calling thread.
 */
suspend fun getReceiptDetailResponse(params: DMap): Response<DMap>? {
    return RetrofitHandler.getHttpService(false)
        ?.postMap("inb/pdaReceivingLot/selectReceiptDetail", params)
        ?.executeOrNull()
}
