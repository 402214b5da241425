package com.altevex.kwmspda

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.altevex.kwmspda.AppDriver.choices
import com.altevex.kwmspda.AppDriver.click
import com.altevex.kwmspda.AppDriver.confirm
import com.altevex.kwmspda.AppDriver.field
import com.altevex.kwmspda.AppDriver.login
import com.altevex.kwmspda.AppDriver.open
import com.altevex.kwmspda.AppDriver.pick
import com.altevex.kwmspda.AppDriver.row
import com.altevex.kwmspda.AppDriver.scan
import com.altevex.kwmspda.AppDriver.textOf
import com.altevex.kwmspda.AppDriver.toastAfter
import com.altevex.kwmspda.AppDriver.toasts
import com.altevex.kwmspda.AppDriver.waitFor
import com.altevex.kwmspda.view.out.PdaCheckingSerial
import com.altevex.kwmspda.view.out.PdaShipLot
import com.altevex.kwmspda.view.out.PdaShipSerial
import org.junit.Assert.assertEquals
import org.junit.Test

class ShippingTest : StandInTest() {
    /** Chooses the shipment of the date and waits for its lines. */
    private fun loadShipment(screen: Fragment, date: String, shipment: String, list: Int, lines: Int): RecyclerView {
        screen.field(R.id.edit_shipmentDate).setText(date)
        screen.click(R.id.edit_shipmentNo)
        pick(choices().indexOf(shipment))
        val view = screen.requireView().findViewById<RecyclerView>(list)
        // The wait needs both the expected line count and a bound holder at the last position, so
        // the rows are laid out and readable, not just counted by the adapter.
        waitFor { view.adapter?.itemCount == lines && view.findViewHolderForAdapterPosition(lines - 1) != null }
        return view
    }

    @Test
    fun shippingByLotChecksScannedLotsAndShipsThem() {
        val screen: PdaShipLot = open(login("user1", "pass1"), 5)
        loadShipment(screen, "2026-12-05", "SH0002", R.id.recyclerView_ship_lot, 2)
        assertEquals("Busan Clinic", screen.textOf(R.id.edit_shipTo))
        // 0 / 6 is nothing scanned out of a total of 6 across the shipment's two lines.
        assertEquals("0 / 6", screen.textOf(R.id.footer_qty))
        // Scanning lot L900 checks 4 of the 6, which the footer shows as 4 / 6.
        scan(screen.field(R.id.edit_barcode), "L900")
        waitFor { screen.textOf(R.id.footer_qty) == "4 / 6" }

        val count = toasts()
        screen.click(R.id.btn_ship)
        // Shipping asks for confirmation first, and confirm() answers it before the toast is read.
        confirm()
        assertEquals("Saved.", toastAfter(count))
        // Worked numbers: line PK0001 is flagged as shipped, so reloading lists 1 line, and its
        // remaining 6 - 4 = 2 show as 0 / 2.
        assertEquals(true, server.row("shipLots", "PICKNO" to "PK0001")!!["SHIPPED"])
        loadShipment(screen, "2026-12-05", "SH0002", R.id.recyclerView_ship_lot, 1)
        assertEquals("0 / 2", screen.textOf(R.id.footer_qty))
    }

    @Test
    fun shippingBySerialChecksScannedSerialsAndShipsThem() {
        val screen: PdaShipSerial = open(login("user1", "pass1"), 6)
        loadShipment(screen, "2026-12-06", "SH0003", R.id.recyclerView_ship_serial, 2)
        // Two serial lines total 2, so one scanned serial makes the footer read 1 / 2.
        assertEquals("0 / 2", screen.textOf(R.id.footer_qty))
        scan(screen.field(R.id.edit_barcode), "SN9501")
        waitFor { screen.textOf(R.id.footer_qty) == "1 / 2" }

        val count = toasts()
        screen.click(R.id.btn_ship)
        confirm()
        assertEquals("Saved.", toastAfter(count))
        // Only the scanned serial is flagged, so reloading leaves one line.
        assertEquals(true, server.row("serialLines", "PLOT" to "SN9501")!!["SHIPPED"])
        loadShipment(screen, "2026-12-06", "SH0003", R.id.recyclerView_ship_serial, 1)
    }

    @Test
    fun checkingBySerialChecksScannedSerialsAndConfirmsThem() {
        // Checking follows the same list flow as shipping, but it saves with btn_check and the
        // flag it sets is INSPECTED.
        val screen: PdaCheckingSerial = open(login("user1", "pass1"), 7)
        loadShipment(screen, "2026-12-06", "SH0003", R.id.recyclerView_shipmentDetail, 2)
        scan(screen.field(R.id.edit_barcode), "SN9502")
        waitFor { screen.textOf(R.id.footer_qty) == "1 / 2" }

        val count = toasts()
        screen.click(R.id.btn_check)
        confirm()
        assertEquals("Saved.", toastAfter(count))
        assertEquals(true, server.row("serialLines", "PLOT" to "SN9502")!!["INSPECTED"])
        loadShipment(screen, "2026-12-06", "SH0003", R.id.recyclerView_shipmentDetail, 1)
    }

    @Test
    fun shippingRefusesWhatItsRulesDoNotAllow() {
        // user2 starts with no owner, so each screen chooses one before scanning.
        val main = login("user2", "pass2", warehouse = 0)
        val lot: PdaShipLot = open(main, 5)
        lot.click(R.id.edit_ownerDescr)
        pick(choices().indexOf("RRX Korea"))
        waitFor { lot.textOf(R.id.edit_owner) == "RRX000" }
        var count = toasts()
        // With no shipment loaded, both scanning and shipping are refused with the same text, as
        // the second toast after count checks.
        scan(lot.field(R.id.edit_barcode), "L900")
        assertEquals("No shipment is selected or found.", toastAfter(count))
        lot.click(R.id.btn_ship)
        assertEquals("No shipment is selected or found.", toastAfter(count + 1))
        loadShipment(lot, "2026-12-05", "SH0002", R.id.recyclerView_ship_lot, 2)
        lot.click(R.id.btn_ship)
        confirm()
        assertEquals("No rows to process.", toastAfter(count + 2))

        val serial: PdaShipSerial = open(main, 6)
        serial.click(R.id.edit_ownerDescr)
        pick(choices().indexOf("VTS Dental"))
        waitFor { serial.textOf(R.id.edit_owner) == "VTS010" }
        loadShipment(serial, "2026-12-06", "SH0004", R.id.recyclerView_ship_serial, 2)
        count = toasts()
        // Under owner VTS010 the two-part barcode is refused and the three-part form checks one
        // unit. The same barcode scanned again is refused as already checked, and a barcode
        // matching no line of SH0004 is refused as not in the list.
        scan(serial.field(R.id.edit_barcode), "ST9*P950")
        assertEquals("Barcode format is invalid.", toastAfter(count))
        scan(serial.field(R.id.edit_barcode), "ST9*P950PANO*1")
        waitFor { serial.textOf(R.id.footer_qty) == "1 / 2" }
        scan(serial.field(R.id.edit_barcode), "ST9*P950PANO*1")
        assertEquals("This barcode is already checked.", toastAfter(count + 1))
        scan(serial.field(R.id.edit_barcode), "ST7*P999*1")
        assertEquals("This barcode is not in the list.", toastAfter(count + 2))
    }

    @Test
    fun shippingByLotSurvivesEarlyScansAndFailedCalls() {
        val screen: PdaShipLot = open(login("user1", "pass1"), 5)
        // A scan made before the lines arrive must not be counted, so the footer stays at 0 over
        // the total once they load.
        scanBeforeLines(screen, "2026-12-05", "SH0002", "L900")
        waitFor { screen.textOf(R.id.footer_qty) == "0 / 6" }
        // Failed saves are tried with a 502 and an HTML page here, then with a 500 and an empty
        // body and a 500 and plain text below, none of them JSON.
        failToSave(screen, R.id.btn_ship, 502, "<html><body>Bad gateway</body></html>")
    }

    @Test
    fun shippingBySerialSurvivesEarlyScansAndFailedCalls() {
        val screen: PdaShipSerial = open(login("user1", "pass1"), 6)
        scanBeforeLines(screen, "2026-12-06", "SH0003", "SN9501")
        waitFor { screen.textOf(R.id.footer_qty) == "0 / 2" }
        failToSave(screen, R.id.btn_ship, 500, "")
    }

    @Test
    fun checkingBySerialSurvivesEarlyScansAndFailedCalls() {
        val screen: PdaCheckingSerial = open(login("user1", "pass1"), 7)
        scanBeforeLines(screen, "2026-12-06", "SH0003", "SN9502")
        waitFor { screen.textOf(R.id.footer_qty) == "0 / 2" }
        failToSave(screen, R.id.btn_check, 500, "Server error")
    }
}
