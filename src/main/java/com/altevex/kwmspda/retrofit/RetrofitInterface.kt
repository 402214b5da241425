package com.altevex.kwmspda.retrofit

import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.LoginSuccess
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The warehouse server's HTTP calls; every body goes out and comes back as JSON.
 */
interface RetrofitInterface {
    /** Logs in with USER_ID and PASSWORD; the session's details come back. */
    @POST("login")
    fun login(@Body params: DMap): Call<LoginSuccess>

    /** Posts params to the path given, relative to the server address; the rows come back under "data". */
    @POST
    fun postMap(@Url url: String, @Body params: DMap): Call<DMap>

    /** Runs the procedures that makeProcedureParam describes. */
    @POST("procedure/callProcedure")
    fun callProcedure(@Body param: DMap): Call<ResponseBody>
}
