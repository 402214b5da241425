/*
 * Runs the login screen. onCreate restores a remembered user id and checks that both fields are
 * filled. login then posts the credentials on an IO thread and, on success, saves or forgets the
 * id, starts the session, copies the chosen warehouse into SessionManager and hands over to
 * MainActivity. A failed or unanswered call shows the server's message, or ResponseErrorBody's
 * fallback, and leaves the user on this screen.
 */
package com.altevex.kwmspda

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.altevex.kwmspda.model.DMap
import com.altevex.kwmspda.model.ResponseErrorBody
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.retrofit.executeOrNull
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.utils.selectWarehouse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: logs in, has the user pick a warehouse, then opens the main screen.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Registered so the 401 handler in RetrofitHandler can send this screen back to login.
        SessionManager.setCurrentActivity(this)

        val etUserId = findViewById<EditText>(R.id.et_userId)
        val etPassword = findViewById<EditText>(R.id.et_password)
        val cbRemember = findViewById<CheckBox>(R.id.cb_remember)
        // This is the same "login" file that login() writes USER_ID to.
        val prefs = getSharedPreferences("login", MODE_PRIVATE)

        // A remembered user id is filled in for the next start.
        prefs.getString("USER_ID", null)?.let {
            etUserId.setText(it)
            cbRemember.isChecked = true
        }
        findViewById<TextView>(R.id.tv_remember).setOnClickListener { cbRemember.toggle() }
        // The flag is set by the 401 handler, so a screen reopened after an expired session shows
        // why.
        if (SessionManager.isSessionExpired()) Message.show(this, "MSG100003")

        findViewById<Button>(R.id.btn_login).setOnClickListener {
            val userId = etUserId.text.toString()
            val password = etPassword.text.toString()
            when {
                // Only an empty field is refused; a field of spaces is passed on to the server.
                userId == "" -> Message.show(this, "MSG100001")
                password == "" -> Message.show(this, "MSG100002")
                else -> login(userId, password, cbRemember.isChecked)
            }
        }
    }

    override fun onDestroy() {
        // A newer Activity may already have registered itself in its own onCreate before this one
        // is destroyed, and the check keeps that registration.
        if (SessionManager.getCurrentActivity() == this) SessionManager.setCurrentActivity(null)
        super.onDestroy()
    }

    private fun login(userId: String, password: String, remember: Boolean) {
        // lifecycleScope cancels this work if the Activity is destroyed mid-call.
        lifecycleScope.launch {
            val params = DMap().apply {
                put("USER_ID", userId)
                put("PASSWORD", password)
            }
            val response = withContext(Dispatchers.IO) {
                // true gives the login call even with no session; a null service or an IOException
                // leaves response null.
                RetrofitHandler.getHttpService(true)?.login(params)?.executeOrNull()
            }
            val details = response?.body()?.details
            if (response == null || !response.isSuccessful || details == null) {
                // With no response the body is null, and parse falls back to MSG100004.
                val error = ResponseErrorBody.parse(response?.errorBody()?.string())
                error.message?.let { Message.show(this@LoginActivity, it) }
                return@launch
            }
            getSharedPreferences("login", MODE_PRIVATE).edit().apply {
                // Unchecking remember removes a stored id, so the next start shows an empty field.
                if (remember) putString("USER_ID", userId) else remove("USER_ID")
            }.apply()
            SessionManager.startSession(details)

            val warehouse = selectWarehouse(this@LoginActivity)
            // The chosen warehouse's codes fill SessionManager, which MainActivity's drawer header
            // reads.
            SessionManager.setWcode(warehouse.getString("WCODE"))
            SessionManager.setRole(warehouse.getString("ROLE"))
            SessionManager.setRoleDescr(warehouse.getString("ROLEDESCR"))
            SessionManager.setOwner(warehouse.getString("OWNER"))
            SessionManager.setOwnerDescr(warehouse.getString("OWNERDESCR"))

            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            // Finished so that Back from MainActivity does not return here.
            finish()
        }
    }
}
