package com.altevex.kwmspda

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.retrofit.RetrofitHandler
import com.altevex.kwmspda.stub.WarehouseServer
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Drives the app as a user does, against the stand-in server. */
object AppDriver {
    /** Starts a fresh stand-in and points the app at it, with no session. */
    fun startServer(): WarehouseServer {
        val server = WarehouseServer().start()
        RetrofitHandler.serverUrl = server.url
        SessionManager.endSession()
        SessionManager.setSessionExpired(false)
        return server
    }

    /**
     * Runs the main looper, its clock and so its frames on, until condition holds; the app's IO work runs
     * on other threads meanwhile.
     */
    fun <T> waitFor(condition: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            condition()?.takeUnless { it == false }?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(10)
        }
    }

    fun login(userId: String, password: String, warehouse: Int? = null): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_userId).setText(userId)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        if (warehouse != null) pick(warehouse)
        val intent: Intent = waitFor { shadowOf(login).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Chooses the menu entry at index and gives the screen it shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> open(main: MainActivity, index: Int): T {
        main.findViewById<NavigationView>(R.id.navi_menu).menu.performIdentifierAction(index, 0)
        return waitFor { main.supportFragmentManager.findFragmentById(R.id.content_main)?.takeIf { it.view != null } } as T
    }

    /** The list dialog showing now, once it is up. */
    fun dialog(): AlertDialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /** The choices of the list dialog showing now: their text, or CODE for two-line items. */
    fun choices(): List<String> = dialog().listView.adapter.let { a ->
        (0 until a.count).map { a.getItem(it).let { item -> ((item as? Map<*, *>)?.get("CODE") ?: item).toString() } }
    }

    fun pick(index: Int) {
        val dialog = dialog()
        dialog.listView.performItemClick(null, index, 0)
        dialog.dismiss()
    }

    fun confirm() {
        val dialog = dialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        dialog.dismiss()
    }

    fun scan(field: EditText, barcode: String) {
        field.setText(barcode)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** The text of the next toast after the count given. */
    fun toastAfter(count: Int): String = waitFor {
        ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > count }
    }

    fun toasts() = ShadowToast.shownToastCount()

    fun Fragment.field(id: Int): EditText = requireView().findViewById(id)

    fun Fragment.textOf(id: Int): String = requireView().findViewById<android.widget.TextView>(id).text.toString()

    fun Fragment.click(id: Int) {
        requireView().findViewById<android.view.View>(id).performClick()
    }

    /** The server's row of table whose columns hold the values given. */
    fun WarehouseServer.row(table: String, vararg values: Pair<String, String>): Map<String, Any?>? =
        tables.getValue(table).firstOrNull { row -> values.all { (k, v) -> row[k].let { if (it is Double) it.toInt().toString() else it.toString() } == v } }

    fun WarehouseServer.qty(table: String, vararg values: Pair<String, String>, column: String = "QTY"): Int? =
        row(table, *values)?.get(column)?.toString()?.toDouble()?.toInt()
}

/** A test of the app against a fresh stand-in server. */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    protected lateinit var server: WarehouseServer

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()
}
