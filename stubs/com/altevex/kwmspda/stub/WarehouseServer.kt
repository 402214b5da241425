// Stand-in for the warehouse server, which can't be had here: a small HTTP server on a loopback port
// that answers the paths the app calls, from in-memory tables loaded from stubs/seed.json.
package com.altevex.kwmspda.stub

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

typealias Row = MutableMap<String, Any?>

class WarehouseServer(seed: File = File("stubs/seed.json")) {
    private val gson = Gson()
    val tables: Map<String, MutableList<Row>> =
        gson.fromJson<Map<String, Any?>>(seed.readText(), object : TypeToken<Map<String, Any?>>() {}.type)
            .filterValues { it is List<*> }
            .mapValues { (_, rows) -> (rows as List<*>).map { HashMap(it as Map<String, Any?>) as Row }.toMutableList() }
    private val sessions = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://localhost:${server.address.port}/"

    fun start(): WarehouseServer {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private class Refused(val status: Int, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val request: Row = gson.fromJson(exchange.requestBody.reader().readText(), object : TypeToken<Row>() {}.type) ?: HashMap()
            val path = exchange.requestURI.path.trimStart('/')
            if (path == "login") {
                200 to login(request)
            } else {
                val session = exchange.requestHeaders.getFirst("Cookie")?.substringAfter("JSESSIONID=", "")
                if (session == null || session !in sessions) throw Refused(401, "Session expired.")
                200 to synchronized(this) { answer(path, request) }
            }
        } catch (e: Refused) {
            e.status to mapOf("message" to e.message)
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun login(request: Row): Any {
        val user = tables.getValue("users").firstOrNull {
            it["USER_ID"] == request["USER_ID"] && it["PASSWORD"] == request["PASSWORD"]
        } ?: throw Refused(400, "Wrong user ID or password.")
        val sessionId = UUID.randomUUID().toString()
        synchronized(this) { sessions[sessionId] = user["USER_ID"].toString() }
        return mapOf(
            "authenticated" to true, "name" to user["NAME"], "principal" to user["USER_ID"],
            "details" to mapOf("userId" to user["USER_ID"], "sessionId" to sessionId,
                "locName" to user["LOCNAME"], "langCd" to user["LANGCD"])
        )
    }

    /** Invalidates every session, as a server restart or time-out does. */
    fun expireSessions() = synchronized(this) { sessions.clear() }

    private fun table(name: String) = tables.getValue(name)

    private fun text(value: Any?): String = when (value) {
        null -> ""
        is Number -> if (value.toDouble() % 1.0 == 0.0) value.toLong().toString() else value.toString()
        else -> value.toString()
    }

    private fun qty(value: Any?): Int = text(value).toDoubleOrNull()?.toInt() ?: 0

    /** Rows whose columns equal the request's fields; an empty field matches all. Keys map a request field to its column. */
    private fun select(name: String, request: Row, vararg keys: Pair<String, String>): List<Row> =
        table(name).filter { row -> keys.all { (field, column) -> text(request[field]).let { it == "" || it == text(row[column]) } } }

    private fun data(rows: List<Map<String, Any?>>) = mapOf("data" to rows)

    private fun shipmentNos(request: Row, lines: List<Row>): Any {
        val open = lines.map { text(it["SHIPMENTNO"]) }.toSet()
        return data(select("shipments", request, "WCODE" to "WCODE", "OWNER" to "OWNER", "SHIPMENTDATE" to "SHIPMENTDATE")
            .filter { text(it["SHIPMENTNO"]) in open }
            .map { mapOf("CODE" to it["SHIPMENTNO"], "NAME" to it["SHIPTODESCR"]) })
    }

    private fun openPickLines() = table("pickLines").filter { qty(it["OPENQTY"]) > 0 }
    private fun openShipLots() = table("shipLots").filter { it["SHIPPED"] != true }
    private fun unshippedSerials() = table("serialLines").filter { it["SHIPPED"] != true }
    private fun uncheckedSerials() = table("serialLines").filter { it["INSPECTED"] != true }

    private fun lines(lines: List<Row>, request: Row): Any =
        data(lines.filter { text(request["SHIPMENTNO"]).let { no -> no == "" || no == text(it["SHIPMENTNO"]) } })

    private fun answer(path: String, request: Row): Any = when (path) {
        "code/selectWarehouse" -> data(select("warehouses", request, "USER_ID" to "USER_ID"))
        "code/selectOwner" -> data(select("owners", request, "WCODE" to "WCODE", "OWNER" to "CODE"))
        "code/selectCommon" -> data(select("common", request, "CODE" to "GROUP").map { mapOf("CODE" to it["CODE"], "NAME" to it["NAME"]) })
        "inb/pdaReceivingLot/selectReceiptNo" -> data(openReceipts(request)
            .map { text(it["RECEIPTNO"]) }.distinct().map { mapOf("CODE" to it, "NAME" to it) })
        "inb/pdaReceivingLot/selectLineNo" -> data(openReceipts(request, "RECEIPTNO" to "RECEIPTNO")
            .map { mapOf("CODE" to text(it["LINENO"]), "NAME" to text(it["LINENO"]), "LINENO" to it["LINENO"]) })
        "inb/pdaReceivingLot/selectReceiptDetail" -> data(openReceipts(request, "RECEIPTNO" to "RECEIPTNO", "LINENO" to "LINENO")
            .map { it + ("CODE" to it["RECEIPTNO"]) })
        "inb/pdaReceivingSerial/selectReceiptDetail" -> data(select("receipts", request, "WCODE" to "WCODE", "OWNER" to "OWNER",
            "STOCK" to "STOCK", "PLOT" to "PLOT").filter { qty(it["OPENQTY"]) > 0 })
        "inv/pdaInventoryMove/selectSerial" -> data(select("stock", request, "WCODE" to "WCODE", "STOCK" to "STOCK", "PLOT" to "PLOT")
            .filter { qty(it["QTY"]) > 0 }.map { it + mapOf("MOVEQTY" to it["QTY"], "FROMCELL" to it["CELL"]) })
        "out/pdaPickingSerial/selectPickingList" -> data(select("jobs", request, "WCODE" to "WCODE", "OWNER" to "OWNER", "PLOT" to "PLOT")
            .filter { qty(it["OPENQTY"]) > 0 })
        "out/pdaPickingLot/selectShipmentNo" -> shipmentNos(request, openPickLines())
        "out/pdaPickingLot/selectShipmentDetail" -> lines(openPickLines(), request)
        "out/pdaShipLot/selectShipmentNo" -> shipmentNos(request, openShipLots())
        "out/pdaShipLot/selectShipmentDetail" -> lines(openShipLots(), request)
        "out/pdaShipSerial/selectShipmentNo" -> shipmentNos(request, unshippedSerials())
        "out/pdaShipSerial/selectShipmentDetail" -> lines(unshippedSerials(), request)
        "out/pdaCheckingSerial/selectShipmentNo" -> shipmentNos(request, uncheckedSerials())
        "out/pdaCheckingSerial/selectShipmentDetail" -> lines(uncheckedSerials(), request)
        "procedure/callProcedure" -> procedure(request)
        else -> throw Refused(404, "Unknown path $path")
    }

    private fun openReceipts(request: Row, vararg more: Pair<String, String>) =
        select("receipts", request, "WCODE" to "WCODE", "OWNER" to "OWNER", "RECEIPTDATE" to "RECEIPTDATE", "LOT" to "LOT", *more)
            .filter { qty(it["OPENQTY"]) > 0 }

    // ---- procedures: every row is checked first, then all are applied ----

    private fun procedure(request: Row): Any {
        val dataSet = (request["DATASET"] as? List<*>)?.firstOrNull() as? Map<*, *> ?: throw Refused(400, "No DATASET.")
        val grid = ((dataSet["PARAM"] as? Map<*, *>)?.get("GRID") as? List<*>).orEmpty().map { it as Map<String, Any?> }
        if (grid.isEmpty()) throw Refused(400, "No rows to process.")
        val changes: List<() -> Unit> = grid.map { row ->
            when (dataSet["PROCEDURE"]) {
                "OPTRECEIPTDETAILRECEIVEPDA" -> receive(row)
                "OPTMOVEALL" -> move(row)
                "OPTJOBPDA" -> pickJob(row)
                "OPTJOBUNITGROUPPDA" -> pickLot(row)
                "OPTSHIPPICK" -> flag(openShipLots(), row, "SHIPPED", "OWNER", "PICKNO", "STOCK")
                "OPTSHIPLINE" -> flag(unshippedSerials(), row, "SHIPPED", "SHIPMENTNO", "LINENO")
                "OPTINSPECTION" -> flag(uncheckedSerials(), row, "INSPECTED", "SHIPMENTNO", "LINENO")
                else -> throw Refused(400, "Unknown procedure ${dataSet["PROCEDURE"]}")
            }
        }
        changes.forEach { it() }
        return mapOf("result" to "OK")
    }

    private fun find(rows: List<Row>, row: Map<String, Any?>, vararg keys: String, what: String): Row =
        rows.firstOrNull { r -> keys.all { text(r[it]) == text(row[it]) } } ?: throw Refused(400, "$what not found.")

    private fun checkCell(wcode: Any?, cell: Any?) {
        if (table("cells").none { text(it["WCODE"]) == text(wcode) && text(it["CELL"]) == text(cell) }) {
            throw Refused(400, "Unknown cell ${text(cell)}.")
        }
    }

    private fun checkQty(qty: Int, open: Int) {
        if (qty <= 0) throw Refused(400, "Quantity must be above zero.")
        if (qty > open) throw Refused(400, "Quantity $qty is over the open quantity $open.")
    }

    /** Stock of lot and plot at the cell, taken from the source row; a new row when none stands there yet. */
    private fun putStock(source: Map<String, Any?>, wcode: Any?, cell: Any?, qty: Int) {
        val stock = table("stock")
        val there = stock.firstOrNull { text(it["WCODE"]) == text(wcode) && text(it["CELL"]) == text(cell) &&
            listOf("LOT", "STOCK", "PLOT").all { k -> text(it[k]) == text(source[k]) } }
        if (there != null) {
            there["QTY"] = qty(there["QTY"]) + qty
        } else {
            stock.add(hashMapOf("WCODE" to wcode, "OWNER" to source["OWNER"], "LOT" to source["LOT"], "STOCK" to source["STOCK"],
                "STOCKDESCR" to source["STOCKDESCR"], "PLOT" to source["PLOT"], "QTY" to qty, "CELL" to cell))
        }
    }

    private fun takeStock(row: Row, qty: Int): () -> Unit {
        if (qty > qty(row["QTY"])) throw Refused(400, "Quantity $qty is over the ${qty(row["QTY"])} on hand.")
        return { row["QTY"] = qty(row["QTY"]) - qty }
    }

    private fun receive(row: Map<String, Any?>): () -> Unit {
        val line = find(table("receipts"), row, "WCODE", "OWNER", "RECEIPTNO", "LINENO", what = "Receipt line")
        val qty = qty(row["RCVQTY"])
        checkQty(qty, qty(line["OPENQTY"]))
        checkCell(row["WCODE"], row["CELL"])
        return {
            line["OPENQTY"] = qty(line["OPENQTY"]) - qty
            putStock(line, row["WCODE"], row["CELL"], qty)
        }
    }

    private fun move(row: Map<String, Any?>): () -> Unit {
        val from = find(table("stock").filter { qty(it["QTY"]) > 0 }, row + ("CELL" to row["FROMCELL"]), "WCODE", "LOT", "CELL", what = "Stock")
        if (table("common").none { it["GROUP"] == "MOVEREASON" && text(it["CODE"]) == text(row["REASONCODE"]) }) {
            throw Refused(400, "Unknown move reason ${text(row["REASONCODE"])}.")
        }
        checkCell(row["WCODE"], row["CELL"])
        val qty = qty(row["QTY"])
        checkQty(qty, qty(from["QTY"]))
        val take = takeStock(from, qty)
        return { take(); putStock(from, row["WCODE"], row["CELL"], qty) }
    }

    private fun pickJob(row: Map<String, Any?>): () -> Unit {
        val job = find(table("jobs").filter { qty(it["OPENQTY"]) > 0 }, row, "WCODE", "JOBNO", what = "Picking job")
        return pick(job, row, job, "WCODE", "STOCK", "PLOT")
    }

    private fun pickLot(row: Map<String, Any?>): () -> Unit {
        val line = find(openPickLines(), row + ("SHIPMENTNO" to row["GROUPID"]), "SHIPMENTNO", "OWNER", "STOCK", "LOT", what = "Picking line")
        if (text(row["UNITTYPE"]) == "") throw Refused(400, "Unit type is required.")
        return pick(line, row, row, "WCODE", "STOCK", "LOT")
    }

    /** The row's QTY of the open line: the stock matching item on keys moves from FROMCELL to CELL, and the line's open quantity falls. */
    private fun pick(line: Row, row: Map<String, Any?>, item: Map<String, Any?>, vararg keys: String): () -> Unit {
        val qty = qty(row["QTY"])
        checkQty(qty, qty(line["OPENQTY"]))
        checkCell(row["WCODE"], row["CELL"])
        val from = find(table("stock").filter { qty(it["QTY"]) > 0 }, item + ("CELL" to row["FROMCELL"]), *keys, "CELL", what = "Stock")
        val take = takeStock(from, qty)
        return { take(); putStock(from, row["WCODE"], row["CELL"], qty); line["OPENQTY"] = qty(line["OPENQTY"]) - qty }
    }

    private fun flag(rows: List<Row>, row: Map<String, Any?>, flag: String, vararg keys: String): () -> Unit {
        val line = find(rows, row, *keys, what = "Shipment line")
        return { line[flag] = true }
    }
}

/** Starts the stand-in on a free loopback port and prints its address; runs until stopped. */
fun main() {
    println("Warehouse server stand-in at " + WarehouseServer().start().url)
}
