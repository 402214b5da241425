package com.altevex.kwmspda

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.altevex.kwmspda.AppDriver.choices
import com.altevex.kwmspda.AppDriver.click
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
import com.altevex.kwmspda.view.inb.PdaReceivingLot
import com.altevex.kwmspda.view.inb.PdaReceivingSerial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ReceivingTest : StandInTest() {
    @Test
    fun receivingByLotScansAndReceives() {
        val screen: PdaReceivingLot = open(login("user1", "pass1"), 0)
        // A user1 login puts owner RRX000 into the session (see StartTest), so the owner field is
        // already filled when the screen opens.
        assertEquals("RRX000", screen.textOf(R.id.edit_owner))
        // Text typed into the barcode field here must be gone once a receipt date is chosen, as
        // the assertion after the date dialog checks.
        screen.field(R.id.edit_barcode).setText("L9")
        screen.click(R.id.edit_receiptDate)
        // Clicking the date field opens a DatePickerDialog; the safe cast makes the block give
        // null while the latest dialog is of another kind.
        val picker = waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months count from zero, so month 11 is the twelfth month and the field shows
        // it as 12.
        picker.updateDate(2026, 11, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.textOf(R.id.edit_receiptDate) == "2026-12-01" }
        assertEquals("", screen.textOf(R.id.edit_barcode))

        scan(screen.field(R.id.edit_barcode), "L100*1*4")
        waitFor { screen.textOf(R.id.edit_receivingQty) == "4" }
        // The scan loads the open line: an order quantity of 10 and target cell A-01-01, which the
        // save below draws on.
        assertEquals(listOf("RC0001", "1", "S-100", "P100", "M1", "10", "A-01-01"), listOf(R.id.edit_receiptNo,
            R.id.edit_lineNo, R.id.edit_stock, R.id.edit_plot, R.id.edit_mark, R.id.edit_orderQty, R.id.edit_toCell).map { screen.textOf(it) })

        // The toast count is read before the click and handed to toastAfter, which ties the check
        // to the toast the save raises.
        val count = toasts()
        screen.click(R.id.btn_receiving)
        assertEquals("Saved.", toastAfter(count))
        // A successful save empties the receipt number field.
        assertEquals("", screen.textOf(R.id.edit_receiptNo))
        // Worked numbers: the line was open for 10, so receiving 4 leaves 10 - 4 = 6, and the
        // stock row of lot L100 at A-01-01 reads 4.
        assertEquals(6, server.qty("receipts", "RECEIPTNO" to "RC0001", "LINENO" to "1", column = "OPENQTY"))
        assertEquals(4, server.qty("stock", "LOT" to "L100", "STOCK" to "S-100", "CELL" to "A-01-01"))

        // Scanning the same lot and line again shows 6 as the order quantity, not the earlier 10,
        // so the screen shows the lowered open quantity.
        scan(screen.field(R.id.edit_barcode), "L100*1*1")
        waitFor { screen.textOf(R.id.edit_orderQty) == "6" }
    }

    @Test
    fun receiptAndLineNumberPickersOfferTheServersChoices() {
        val screen: PdaReceivingLot = open(login("user1", "pass1"), 0)
        screen.field(R.id.edit_receiptDate).setText("2026-12-01")
        screen.field(R.id.edit_barcode).setText("L100")
        screen.click(R.id.edit_receiptNo)
        // Both lists are sorted because the test does not fix the order in which receipt numbers
        // come back.
        assertEquals(listOf("RC0002", "RC0001").sorted(), choices().sorted())
        // pick takes a position in the shown list, so the position is looked up by its text
        // instead of being assumed.
        pick(choices().indexOf("RC0002"))
        waitFor { screen.textOf(R.id.edit_stock) == "S-102" }
        assertEquals("RC0002", screen.textOf(R.id.edit_receiptNo))

        // Typing RC0001 directly chooses the receipt whose line numbers the next picker lists.
        screen.field(R.id.edit_receiptNo).setText("RC0001")
        screen.click(R.id.edit_lineNo)
        assertEquals(listOf("1", "2"), choices())
        pick(1)
        waitFor { screen.textOf(R.id.edit_stock) == "S-101" }
        assertEquals("2", screen.textOf(R.id.edit_lineNo))
        assertEquals("5", screen.textOf(R.id.edit_orderQty))
    }

    @Test
    fun receivingBySerialScansByTheOwnersRuleAndReceives() {
        // On the serial screen a scanned serial alone finds its receipt line; SN2001 belongs to
        // RC0003, with an open quantity of 1.
        val screen: PdaReceivingSerial = open(login("user1", "pass1"), 1)
        scan(screen.field(R.id.edit_barcode), "SN2001")
        waitFor { screen.textOf(R.id.edit_receiptNo) == "RC0003" }
        assertEquals(listOf("1", "S-200", "SN2001", "1", "A-01-02"), listOf(R.id.edit_lineNo, R.id.edit_stock,
            R.id.edit_plot, R.id.edit_orderQty, R.id.edit_toCell).map { screen.textOf(it) })

        var count = toasts()
        screen.click(R.id.btn_receiving)
        assertEquals("Saved.", toastAfter(count))
        // Receiving the single unit leaves 1 - 1 = 0 open, and the serial stands as stock of 1 at
        // A-01-02.
        assertEquals(0, server.qty("receipts", "RECEIPTNO" to "RC0003", column = "OPENQTY"))
        assertEquals(1, server.qty("stock", "PLOT" to "SN2001", "CELL" to "A-01-02"))

        count = toasts()
        scan(screen.field(R.id.edit_barcode), "SN2001")
        assertEquals("No matching data was found.", toastAfter(count))
    }

    @Test
    fun receivingRefusesWhatItsRulesDoNotAllow() {
        // user2 has two warehouses (see StartTest) and the warehouse argument chooses the first;
        // the first scan is refused because no owner is chosen yet.
        val main = login("user2", "pass2", warehouse = 0)
        var lot: PdaReceivingLot = open(main, 0)
        var count = toasts()
        scan(lot.field(R.id.edit_barcode), "L100")
        assertEquals("Owner is required.", toastAfter(count))

        val serial: PdaReceivingSerial = open(main, 1)
        // Choosing an owner by its description sets its code, which the wait below checks.
        serial.click(R.id.edit_ownerDescr)
        pick(choices().indexOf("VTS Dental"))
        waitFor { serial.textOf(R.id.edit_owner) == "VTS010" }
        count = toasts()
        // Under owner VTS010 the two-part barcode is refused, while the three-part form
        // ST9*P300PANO*X1 finds receipt RC0004 with stock ST9_PANO.
        scan(serial.field(R.id.edit_barcode), "ST9*P300")
        assertEquals("Barcode format is invalid.", toastAfter(count))
        scan(serial.field(R.id.edit_barcode), "ST9*P300PANO*X1")
        waitFor { serial.textOf(R.id.edit_receiptNo) == "RC0004" }
        assertEquals("ST9_PANO", serial.textOf(R.id.edit_stock))

        // The reopened lot screen gets its owner chosen again before any scan.
        lot = open(main, 0)
        lot.click(R.id.edit_ownerDescr)
        pick(choices().indexOf("RRX Korea"))
        waitFor { lot.textOf(R.id.edit_owner) == "RRX000" }
        lot.field(R.id.edit_receiptDate).setText("2026-12-01")
        count = toasts()
        // L999 matches no open receipt line for this owner and date.
        scan(lot.field(R.id.edit_barcode), "L999")
        assertEquals("No matching data was found.", toastAfter(count))

        scan(lot.field(R.id.edit_barcode), "L100*2*9")
        waitFor { lot.textOf(R.id.edit_receivingQty) == "9" }
        count = toasts()
        lot.click(R.id.btn_receiving)
        assertEquals("Quantity 9 is over the open quantity 5.", toastAfter(count))
        assertEquals("RC0001", lot.textOf(R.id.edit_receiptNo))
        assertEquals(5, server.qty("receipts", "RECEIPTNO" to "RC0001", "LINENO" to "2", column = "OPENQTY"))
    }

    @Test
    fun receivingShowsFailedCalls() {
        // One login serves both screens, the serial screen first and then the lot screen.
        val main = login("user1", "pass1")
        val serial: PdaReceivingSerial = open(main, 1)
        scanFailingFirst(serial, "SN2001") { serial.textOf(R.id.edit_receiptNo) == "RC0003" }
        // Failed saves are tried with a 500 and an empty body here and with a 502 and an HTML page
        // below, neither of which is JSON.
        failToSave(serial, R.id.btn_receiving, 500, "", confirmed = false)

        val lot: PdaReceivingLot = open(main, 0)
        lot.field(R.id.edit_receiptDate).setText("2026-12-01")
        scanFailingFirst(lot, "L100*1*4") { lot.textOf(R.id.edit_receivingQty) == "4" }
        failToSave(lot, R.id.btn_receiving, 502, "<html><body>Bad gateway</body></html>", confirmed = false)
    }
}
