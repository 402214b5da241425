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
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import com.altevex.kwmspda.AppDriver.click
import com.altevex.kwmspda.AppDriver.field
import org.junit.After
import org.junit.Assert.assertEquals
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
        // Each test gets a new server URL, so RetrofitHandler builds a fresh client for it.
        RetrofitHandler.serverUrl = server.url
        SessionManager.endSession()
        // Cleared so that a 401 from an earlier test does not show MSG100003 on this test's login.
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
            // Robolectric's main clock is paused; without idleFor, posted main-thread work such as
            // a coroutine resuming after withContext would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // false counts as not yet met, so both a Boolean check and a nullable lookup work
            // here; any other non-null value is returned.
            condition()?.takeUnless { it == false }?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out")
            // The short sleep gives the IO threads real time between looper steps.
            Thread.sleep(10)
        }
    }

    fun login(userId: String, password: String, warehouse: Int? = null): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_userId).setText(userId)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        // The warehouse list comes up after login and holds back MainActivity, so it is picked
        // before waiting; pick waits for the dialog itself.
        if (warehouse != null) pick(warehouse)
        // Robolectric records the started intent but starts nothing, so the intent is replayed
        // into a new MainActivity.
        val intent: Intent = waitFor { shadowOf(login).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Chooses the menu entry at index and gives the screen it shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> open(main: MainActivity, index: Int): T {
        // The item ids are MainActivity's screen indexes.
        main.findViewById<NavigationView>(R.id.navi_menu).menu.performIdentifierAction(index, 0)
        // The fragment commit runs later, so this waits until the screen's view exists.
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
        // The clicked view may be null; the dialog's item listener is called with the index.
        dialog.listView.performItemClick(null, index, 0)
        // Dismissed so that the next dialog() call waits for a new dialog instead of finding this
        // one.
        dialog.dismiss()
    }

    fun confirm() {
        val dialog = dialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        dialog.dismiss()
    }

    fun scan(field: EditText, barcode: String) {
        field.setText(barcode)
        // The barcode is typed, then an Enter key-up follows, as at the end of a scan.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** The text of the next toast after the count given. */
    fun toastAfter(count: Int): String = waitFor {
        // count is the number of toasts before the action. For example, with toasts() at 3,
        // toastAfter(3) waits for the 4th.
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

    /**
     * Numbers stored as Double are compared and returned as whole numbers, so 1.0 reads as 1; no
     * matching row gives null.
     */
    fun WarehouseServer.qty(table: String, vararg values: Pair<String, String>, column: String = "QTY"): Int? =
        row(table, *values)?.get(column)?.toString()?.toDouble()?.toInt()
}

/** A test of the app against a fresh stand-in server; an exception that no code catches fails it, as it stops the app. */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    protected lateinit var server: WarehouseServer
    private val ownServers = ArrayList<HttpServer>()
    private val crashes = ArrayList<Throwable>()

    @Before
    fun startServer() {
        server = AppDriver.startServer()
        // Exceptions on the app's other threads are collected here and fail the test in
        // stopServer.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    @After
    fun stopServer() {
        // Reset first so that later tests do not add to this list.
        Thread.setDefaultUncaughtExceptionHandler(null)
        server.stop()
        ownServers.forEach { it.stop(0) }
        // Asserted last, so all servers are already stopped when it fails.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Points the app at a port that nothing listens on, as when the server can't be reached. */
    protected fun unreachable() {
        RetrofitHandler.serverUrl = "http://localhost:1/"
    }

    /** Points the app at a server of the test's own that answers every call with status and body. */
    protected fun answering(status: Int, body: String) {
        // Port 0 takes a free port on the loopback address.
        val own = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // An empty body is sent with length -1, meaning no body at all. body.length counts
        // characters, so bodies must be plain ASCII.
        own.createContext("/") { exchange ->
            exchange.use { it.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.length.toLong()); it.responseBody.write(body.toByteArray()) }
        }
        own.start()
        ownServers.add(own)
        // The new URL makes RetrofitHandler build a new client.
        RetrofitHandler.serverUrl = "http://localhost:${own.address.port}/"
    }

    /** Points the app back at the stand-in. */
    protected fun reachable() {
        RetrofitHandler.serverUrl = server.url
    }

    /** The toast of a failed call after the count given, once no loading dialog is up. */
    protected fun failureAfter(count: Int): String =
        AppDriver.toastAfter(count).also { AppDriver.waitFor<Boolean> { ShadowDialog.getLatestDialog()?.isShowing != true } }

    /**
     * On a shipment screen: the shipment numbers first fail to come, then the shipment is picked and a
     * scan comes before its lines do.
     */
    protected fun scanBeforeLines(screen: Fragment, date: String, shipment: String, barcode: String) {
        screen.field(R.id.edit_shipmentDate).setText(date)
        val count = AppDriver.toasts()
        unreachable()
        // This first try at the shipment list gets no answer.
        screen.click(R.id.edit_shipmentNo)
        assertEquals(FAILED, failureAfter(count))
        reachable()
        screen.click(R.id.edit_shipmentNo)
        AppDriver.pick(AppDriver.choices().indexOf(shipment))
        // The scan comes before the lines have loaded, so it is refused as if no shipment were
        // picked.
        AppDriver.scan(screen.field(R.id.edit_barcode), barcode)
        // count + 1, because the failed list call already showed one toast.
        assertEquals("No shipment is selected or found.", AppDriver.toastAfter(count + 1))
    }

    /** A scan fails to reach the server, then goes through once it can, until loaded holds. */
    protected fun scanFailingFirst(screen: Fragment, barcode: String, loaded: () -> Boolean) {
        val count = AppDriver.toasts()
        unreachable()
        AppDriver.scan(screen.field(R.id.edit_barcode), barcode)
        assertEquals(FAILED, failureAfter(count))
        reachable()
        AppDriver.scan(screen.field(R.id.edit_barcode), barcode)
        AppDriver.waitFor(loaded)
    }

    /** Saving with button fails with no server, then with a server answering status and body. */
    protected fun failToSave(screen: Fragment, button: Int, status: Int, body: String, confirmed: Boolean = true) {
        val count = AppDriver.toasts()
        unreachable()
        screen.click(button)
        if (confirmed) AppDriver.confirm()
        assertEquals(FAILED, failureAfter(count))
        // The second try gets an answer whose body holds no message, and it fails the same way.
        answering(status, body)
        screen.click(button)
        if (confirmed) AppDriver.confirm()
        assertEquals(FAILED, failureAfter(count + 1))
        // Later steps talk to the test server again.
        reachable()
    }

    companion object {
        /** What a failed call shows when it got no answer or one without a message. */
        const val FAILED = "The request failed. Try again."
    }
}
