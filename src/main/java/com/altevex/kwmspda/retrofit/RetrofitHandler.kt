package com.altevex.kwmspda.retrofit

import android.content.Intent
import com.altevex.kwmspda.LoginActivity
import com.altevex.kwmspda.model.SessionManager
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHandler {
    /** The warehouse server's address; by default the server on this machine. */
    var serverUrl = "http://localhost:8080/"

    private var retrofit: Retrofit? = null

    /**
     * Gives the server's calls, or null when no session is active, unless the call is the login.
     * The session id goes with each request as the JSESSIONID cookie; a 401 answer marks the session
     * expired and returns the current Activity to login.
     */
    fun getHttpService(isLogin: Boolean): RetrofitInterface? {
        // Without a session, callers get null and treat the call as having no answer.
        if (!isLogin && !SessionManager.isSessionActive()) return null
        // Reused while serverUrl stays the same; changing serverUrl builds a new client on the
        // next call.
        val current = retrofit?.takeIf { it.baseUrl().toString() == serverUrl } ?: Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // Checked on each request, so a client built for the login adds the cookie once
                // the session has started.
                if (SessionManager.isSessionActive()) {
                    request.header("Cookie", "JSESSIONID=" + SessionManager.getSessionId())
                }
                val response = chain.proceed(request.build())
                // The server no longer knows the session: back to login.
                if (response.code == 401) {
                    // The flag is set before the switch, so the new LoginActivity shows MSG100003.
                    SessionManager.setSessionExpired(true)
                    SessionManager.getCurrentActivity()?.let { activity ->
                        activity.runOnUiThread {
                            activity.startActivity(Intent(activity, LoginActivity::class.java))
                            activity.finish()
                        }
                    }
                }
                response
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build().also { retrofit = it }
        return current.create(RetrofitInterface::class.java)
    }
}

/**
 * Runs the call; null when the server can't be reached or doesn't answer in time (an IOException),
 * as when there is no service.
 */
fun <T> Call<T>.executeOrNull(): Response<T>? = try { execute() } catch (e: IOException) { null }
