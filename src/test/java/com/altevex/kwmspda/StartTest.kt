package com.altevex.kwmspda

import android.widget.EditText
import android.widget.TextView
import com.altevex.kwmspda.AppDriver.choices
import com.altevex.kwmspda.AppDriver.login
import com.altevex.kwmspda.AppDriver.open
import com.altevex.kwmspda.AppDriver.scan
import com.altevex.kwmspda.AppDriver.toastAfter
import com.altevex.kwmspda.AppDriver.toasts
import com.altevex.kwmspda.AppDriver.waitFor
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.view.inv.PdaInventoryMoveSerial
import com.altevex.kwmspda.view.out.PdaPickingLot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : StandInTest() {
    @Test
    fun loginWithOneWarehouseLandsOnTheMainScreen() {
        val main = login("user1", "pass1")
        // A user with one warehouse gets that warehouse and its owner set without being asked.
        assertEquals("W1", SessionManager.wcode)
        assertEquals("RRX000", SessionManager.owner)
        assertEquals("user1", main.findViewById<TextView>(R.id.maintitle).text.toString())
        assertTrue(main.findViewById<TextView>(R.id.subtitle).text.startsWith("W1"))
        assertEquals("RRX000 RRX Korea", main.findViewById<TextView>(R.id.descr).text.toString())
    }

    @Test
    fun aUserOfTwoWarehousesChoosesOne() {
        // LoginActivity is built directly so that the warehouse picker that follows the click can
        // be checked.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_userId).setText("user2")
        login.findViewById<EditText>(R.id.et_password).setText("pass2")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        // Two warehouses bring up a picker; pick(1) takes the second one, and its warehouse W2,
        // owner RRX001 and ADMIN role end up in the session.
        assertEquals(listOf("Main warehouse", "Second warehouse"), choices())
        AppDriver.pick(1)
        // The session values are read only after LoginActivity has started its next Activity.
        waitFor { shadowOf(login).nextStartedActivity }
        assertEquals("W2", SessionManager.wcode)
        assertEquals("RRX001", SessionManager.owner)
        assertEquals("ADMIN", SessionManager.getRole())
    }

    @Test
    fun emptyOrWrongInputStaysOnLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_userId).setText("user1")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals("Enter the password.", toastAfter(0))
        login.findViewById<EditText>(R.id.et_password).setText("wrong")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals("Wrong user ID or password.", toastAfter(1))
        unreachable()
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        // After unreachable(), the same click must show FAILED as the third toast, start no
        // Activity and leave no active session.
        assertEquals(FAILED, toastAfter(2))
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(SessionManager.isSessionActive())
    }

    @Test
    fun theMenuOpensAScreenAndSignOutReturnsToLogin() {
        val main = login("user1", "pass1")
        // Menu index 4 opens picking by lot, and the action bar title follows the chosen screen.
        val screen: PdaPickingLot = open(main, 4)
        assertEquals("Picking by lot", main.supportActionBar?.title)
        assertEquals("Shipment no.", screen.requireView().findViewById<TextView>(R.id.label_shipmentNo).text.toString())
        // Signing out starts LoginActivity and ends the session.
        main.findViewById<TextView>(R.id.signout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertFalse(SessionManager.isSessionActive())
    }

    @Test
    fun anExpiredSessionReturnsToLogin() {
        val main = login("user1", "pass1")
        val screen: PdaInventoryMoveSerial = open(main, 2)
        server.expireSessions()
        val count = toasts()
        // This scan is the first call after expiry; it must send the app back to LoginActivity
        // with the session marked expired.
        scan(screen.requireView().findViewById(R.id.edit_barcode), "SN5001")
        waitFor { shadowOf(main).nextStartedActivity }.let {
            assertEquals(LoginActivity::class.java.name, it.component?.className)
        }
        assertTrue(SessionManager.isSessionExpired())
        // The toast raised on expiry is read, but its text is not checked.
        toastAfter(count)
    }
}
