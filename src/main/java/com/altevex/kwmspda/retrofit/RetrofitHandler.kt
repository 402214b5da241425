package com.altevex.kwmspda.retrofit

import com.altevex.kwmspda.model.SessionManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHandler {
    /** The warehouse server's address; by default the server on this machine. */
    var serverUrl = "http://localhost:8080/"

    private var retrofit: Retrofit? = null

    /**
     * Gives the server's calls, or null when no session is active, unless the call is the login.
     * The session id goes with each request as the JSESSIONID cookie.
     */
    fun getHttpService(isLogin: Boolean): RetrofitInterface? {
        if (!isLogin && !SessionManager.isSessionActive()) return null
        val current = retrofit?.takeIf { it.baseUrl().toString() == serverUrl } ?: Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (SessionManager.isSessionActive()) {
                    request.header("Cookie", "JSESSIONID=" + SessionManager.getSessionId())
                }
                chain.proceed(request.build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build().also { retrofit = it }
        return current.create(RetrofitInterface::class.java)
    }
}
