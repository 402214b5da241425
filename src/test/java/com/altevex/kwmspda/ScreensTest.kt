package com.altevex.kwmspda

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.altevex.kwmspda.utils.Message
import com.altevex.kwmspda.view.inb.PdaReceivingLot
import com.altevex.kwmspda.view.inb.PdaReceivingSerial
import com.altevex.kwmspda.view.inv.PdaInventoryMoveSerial
import com.altevex.kwmspda.view.out.PdaCheckingSerial
import com.altevex.kwmspda.view.out.PdaPickingLot
import com.altevex.kwmspda.view.out.PdaPickingSerial
import com.altevex.kwmspda.view.out.PdaShipLot
import com.altevex.kwmspda.view.out.PdaShipSerial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * commitNow adds the fragment synchronously, so its views can be found as soon as this
     * returns.
     */
    private fun open(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun label(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun eachScreenShowsItsLabelsThroughLang() {
        // All eight screens share the owner and barcode label ids; the class name is passed as the
        // assertion message, so a failure names its screen.
        val screens = listOf(PdaReceivingLot(), PdaReceivingSerial(), PdaInventoryMoveSerial(), PdaPickingSerial(),
            PdaPickingLot(), PdaShipLot(), PdaShipSerial(), PdaCheckingSerial())
        for (screen in screens) {
            val activity = open(screen)
            assertEquals(screen.javaClass.simpleName, "Owner", label(activity, R.id.label_owner))
            assertEquals(screen.javaClass.simpleName, "Barcode", label(activity, R.id.label_barcode))
        }
        // A few labels found on only some screens are checked separately on the screens that have
        // them.
        val lot = open(PdaReceivingLot())
        assertEquals("Receipt date", label(lot, R.id.label_receiptDate))
        assertEquals("Receive", label(lot, R.id.btn_receiving))
        val picking = open(PdaPickingLot())
        assertEquals("Pick qty", label(picking, R.id.header_pickQty))
    }

    @Test
    fun messageShowsTheTextOfAMsgCodeAndOtherTextAsItself() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A known message code such as MSG100010 shows its text, while any other string is shown
        // unchanged.
        Message.show(activity, "MSG100010")
        assertEquals("Owner is required.", ShadowToast.getTextOfLatestToast())
        Message.show(activity, "Cell X9 is unknown")
        assertEquals("Cell X9 is unknown", ShadowToast.getTextOfLatestToast())
    }
}
