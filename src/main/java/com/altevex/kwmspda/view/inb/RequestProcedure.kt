package com.altevex.kwmspda.view.inb

import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import okhttp3.ResponseBody
import retrofit2.Response

// PdaReceivingLot receiving 헬퍼: 프로시저 호출 요청을 동기 실행.

suspend fun requestProcedure(param: DMap): Response<ResponseBody>? {
    val service = RetrofitHandler.getHttpService(false)
    // Returns null when no service is available or no answer comes. The call blocks the calling
    // thread even in a suspend function.
    return service?.callProcedure(param)?.executeOrNull()
}
