package com.altevex.kwmspda.view.inb

import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.retrofit.RetrofitHandler
import retrofit2.Response

/**
 * Null when getHttpService gives none; execute() blocks the calling thread.
 */
suspend fun getReceiptDetailResponse(params: DMap): Response<DMap>? {
    return RetrofitHandler.getHttpService(false)
        ?.postMap("inb/pdaReceivingLot/selectReceiptDetail", params)
        ?.execute()
}
