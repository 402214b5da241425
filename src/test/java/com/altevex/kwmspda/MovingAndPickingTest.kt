/*
 * Runs end-to-end tests of the stock move, serial picking and lot picking screens, driven through
 * AppDriver against the WarehouseServer that StandInTest starts before each test. Each test logs
 * in, opens a screen by its menu index, and scans or types as a user would. It then checks both
 * what the screen shows and the server's tables. Toasts are matched by count: a test reads
 * toasts() before an action, waits for the toast after that count, and adds one for each further
 * toast. The failure tests reuse StandInTest's helpers, which switch the app between no server, a
 * server of their own and the usual one.
 */
package com.altevex.kwmspda

import androidx.recyclerview.widget.RecyclerView
import com.altevex.kwmspda.AppDriver.choices
import com.altevex.kwmspda.AppDriver.click
import com.altevex.kwmspda.AppDriver.confirm
import com.altevex.kwmspda.AppDriver.field
import com.altevex.kwmspda.AppDriver.login
import com.altevex.kwmspda.AppDriver.open
import com.altevex.kwmspda.AppDriver.pick
import com.altevex.kwmspda.AppDriver.qty
import com.altevex.kwmspda.AppDriver.scan
import com.altevex.kwmspda.AppDriver.textOf
import com.altevex.kwmspda.AppDriver.toastAfter
import com.altevex.kwmspda.AppDriver.toasts
import com.altevex.kwmspda.AppDriver.waitFor
import com.altevex.kwmspda.view.inv.PdaInventoryMoveSerial
import com.altevex.kwmspda.view.out.PdaPickingLot
import com.altevex.kwmspda.view.out.PdaPickingSerial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MovingAndPickingTest : StandInTest() {
    @Test
    fun movingStockScansAndMovesToTheNewCell() {
        // Index 2 is PdaInventoryMoveSerial in MainActivity's menu order.
        val screen: PdaInventoryMoveSerial = open(login("user1", "pass1"), 2)
        scan(screen.field(R.id.edit_barcode), "SN5001")
        // The lot appearing shows that the scan's answer has arrived; the other fields are read
        // only after that.
        waitFor { screen.textOf(R.id.edit_lot) == "L500" }
        assertEquals(listOf("S-500", "SN5001", "1", "A-01-01"), listOf(R.id.edit_stock, R.id.edit_plot,
            R.id.edit_movableQty, R.id.edit_fromCell).map { screen.textOf(it) })
        screen.field(R.id.edit_toCell).setText("B-01-01")
        screen.click(R.id.edit_moveReasonDescr)
        // The reasons come from the server as a list dialog, and pick(0) takes the first one,
        // whose code is M01.
        assertEquals(listOf("Relocation", "Damaged"), choices())
        pick(0)
        waitFor { screen.textOf(R.id.edit_moveReason) == "M01" }

        val count = toasts()
        screen.click(R.id.btn_move)
        assertEquals("Saved.", toastAfter(count))
        // The one unit leaves A-01-01 for B-01-01.
        assertEquals(0, server.qty("stock", "LOT" to "L500", "CELL" to "A-01-01"))
        assertEquals(1, server.qty("stock", "LOT" to "L500", "CELL" to "B-01-01"))

        scan(screen.field(R.id.edit_barcode), "SN5001")
        // A second scan reads the stock's new cell.
        waitFor { screen.textOf(R.id.edit_fromCell) == "B-01-01" }
    }

    @Test
    fun movingRefusesWhatItsRulesDoNotAllow() {
        // warehouse = 0 picks the first entry in the login warehouse dialog.
        val main = login("user2", "pass2", warehouse = 0)
        val screen: PdaInventoryMoveSerial = open(main, 2)
        screen.click(R.id.edit_ownerDescr)
        pick(choices().indexOf("VTS Dental"))
        waitFor { screen.textOf(R.id.edit_owner) == "VTS010" }
        var count = toasts()
        scan(screen.field(R.id.edit_barcode), "ST9*P600")
        // The first barcode is refused as malformed; the second one loads lot L600.
        assertEquals("Barcode format is invalid.", toastAfter(count))
        scan(screen.field(R.id.edit_barcode), "ST9*P600PANO*1")
        waitFor { screen.textOf(R.id.edit_lot) == "L600" }

        count = toasts()
        screen.click(R.id.btn_move)
        // Each check toasts once, so the expected count rises by one with each click.
        assertEquals("To-cell is required.", toastAfter(count))
        screen.field(R.id.edit_toCell).setText("ZZ-99")
        screen.click(R.id.btn_move)
        assertEquals("Move reason is required.", toastAfter(count + 1))
        screen.field(R.id.edit_moveReason).setText("M02")
        screen.click(R.id.btn_move)
        // The unknown cell is refused, and the stock stays at B-01-01 with quantity 1.
        assertEquals("Unknown cell ZZ-99.", toastAfter(count + 2))
        assertEquals(1, server.qty("stock", "LOT" to "L600", "CELL" to "B-01-01"))

        screen.click(R.id.edit_ownerDescr)
        pick(choices().indexOf("RRX Korea"))
        waitFor { screen.textOf(R.id.edit_owner) == "RRX000" }
        count = toasts()
        scan(screen.field(R.id.edit_barcode), "SN5002")
        // Under the other owner, SN5002 matches no single stock row.
        assertEquals("No single stock row matches the barcode.", toastAfter(count))
    }

    @Test
    fun pickingBySerialLoadsTheJobAndPicksIt() {
        // Index 3 is PdaPickingSerial.
        val screen: PdaPickingSerial = open(login("user1", "pass1"), 3)
        scan(screen.field(R.id.edit_barcode), "SN7001")
        waitFor { screen.textOf(R.id.edit_jobNo) == "1001" }
        // The scan fills the whole job line, from the shipment number through to the cells.
        assertEquals(listOf("SH0001", "1", "Seoul Clinic", "S-700", "SN7001", "1", "A-01-02", "DOCK-01"),
            listOf(R.id.edit_shipmentNo, R.id.edit_lineNo, R.id.edit_shipTo, R.id.edit_stock, R.id.edit_plot,
                R.id.edit_openQty, R.id.edit_fromCell, R.id.edit_toCell).map { screen.textOf(it) })

        var count = toasts()
        screen.field(R.id.edit_toCell).setText("ZZ-99")
        screen.click(R.id.btn_picking)
        assertEquals("Unknown cell ZZ-99.", toastAfter(count))
        screen.field(R.id.edit_toCell).setText("DOCK-01")
        screen.click(R.id.btn_picking)
        assertEquals("Saved.", toastAfter(count + 1))
        // Picking clears job 1001's open quantity and puts the serial at DOCK-01.
        assertEquals(0, server.qty("jobs", "JOBNO" to "1001", column = "OPENQTY"))
        assertEquals(1, server.qty("stock", "PLOT" to "SN7001", "CELL" to "DOCK-01"))

        count = toasts()
        scan(screen.field(R.id.edit_barcode), "SN7001")
        // Once picked, SN7001 matches no picking row, and neither does SN7002.
        assertEquals("No single picking row matches the barcode.", toastAfter(count))
        scan(screen.field(R.id.edit_barcode), "SN7002")
        assertEquals("No single picking row matches the barcode.", toastAfter(count + 1))
    }

    @Test
    fun pickingByLotAddsScansAndPicksTheCheckedLines() {
        // Index 4 is PdaPickingLot.
        val screen: PdaPickingLot = open(login("user1", "pass1"), 4)
        var count = toasts()
        scan(screen.field(R.id.edit_barcode), "L800*1*2")
        // A scan made before any shipment is chosen is refused.
        assertEquals("No shipment is selected or found.", toastAfter(count))

        screen.field(R.id.edit_shipmentDate).setText("2026-12-05")
        screen.click(R.id.edit_shipmentNo)
        assertEquals(listOf("SH0001"), choices())
        pick(0)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView_picking_lot)
        // Waits until both rows exist and the second one is laid out, so its view holder can be
        // read.
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Seoul Clinic", screen.textOf(R.id.edit_shipTo))
        assertEquals("0 / 8", screen.textOf(R.id.footer_qty))

        scan(screen.field(R.id.edit_barcode), "L800*1*2")
        assertEquals("0 / 8", screen.textOf(R.id.footer_qty))
        scan(screen.field(R.id.edit_barcode), "L800*1*3")
        // The two L800 scans together bring the footer to 5 / 8 and the first row's pick quantity
        // to 5.
        waitFor { screen.textOf(R.id.footer_qty) == "5 / 8" }
        assertEquals("5", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.list_pda_picking_pickQty).text.toString())
        count = toasts()
        scan(screen.field(R.id.edit_barcode), "L999*1*1")
        // A lot that is not among the lines is refused.
        assertEquals("This barcode is not in the list.", toastAfter(count))

        screen.click(R.id.btn_picking)
        confirm()
        assertEquals("Saved.", toastAfter(count + 1))
        assertEquals(0, server.qty("pickLines", "LOT" to "L800", column = "OPENQTY"))
        assertEquals(5, server.qty("stock", "LOT" to "L800", "CELL" to "DOCK-01"))
        // The 5 picked units move to DOCK-01, leaving 15 at B-01-01.
        assertEquals(15, server.qty("stock", "LOT" to "L800", "CELL" to "B-01-01"))

        screen.click(R.id.edit_shipmentNo)
        pick(0)
        // Reloading the shipment now leaves one line.
        waitFor { list.adapter?.itemCount == 1 }
        scan(screen.field(R.id.edit_barcode), "L801*1*9")
        screen.click(R.id.btn_picking)
        confirm()
        // Picking 9 against an open quantity of 3 is refused.
        assertEquals("Quantity 9 is over the open quantity 3.", toastAfter(count + 2))
    }

    @Test
    fun pickingByLotSurvivesEarlyScansAndFailedCalls() {
        val screen: PdaPickingLot = open(login("user1", "pass1"), 4)
        scanBeforeLines(screen, "2026-12-05", "SH0001", "L800*1*5")
        // The early scan left nothing counted once the lines arrived.
        waitFor { screen.textOf(R.id.footer_qty) == "0 / 8" }
        // An HTML error page carries no message, so FAILED is shown.
        failToSave(screen, R.id.btn_picking, 502, "<html><body>Bad gateway</body></html>")
    }

    @Test
    fun pickingBySerialShowsFailedCalls() {
        val screen: PdaPickingSerial = open(login("user1", "pass1"), 3)
        scanFailingFirst(screen, "SN7001") { screen.textOf(R.id.edit_jobNo) == "1001" }
        // Serial picking saves without a confirm dialog, and an empty 500 body also gives FAILED.
        failToSave(screen, R.id.btn_picking, 500, "", confirmed = false)
    }

    @Test
    fun movingShowsFailedCalls() {
        val screen: PdaInventoryMoveSerial = open(login("user1", "pass1"), 2)
        // The owner and move reason lists don't come: no list opens.
        unreachable()
        screen.click(R.id.edit_ownerDescr)
        screen.click(R.id.edit_moveReasonDescr)
        // Half a second of looper time lets both failed list calls finish before the test checks
        // that no dialog opened.
        val end = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > end }
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        scanFailingFirst(screen, "SN5001") { screen.textOf(R.id.edit_lot) == "L500" }
        screen.field(R.id.edit_toCell).setText("B-01-01")
        screen.field(R.id.edit_moveReason).setText("M01")
        // A plain-text body, like an empty one, shows FAILED.
        failToSave(screen, R.id.btn_move, 500, "Internal error", confirmed = false)
    }
}
