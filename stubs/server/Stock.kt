// Replacement for the app's backend server, which can't be had here: inventory (stores, stock documents, stock
// moves) and procurement (suppliers, purchase documents).
package stubs.server

import com.google.gson.JsonObject

/** Document type (as in the create path) -> number prefix and printed title. */
private val TYPES = linkedMapOf(
    "stockissue" to ("SI" to "Stock Issue"), "stockrequest" to ("SRQ" to "Stock Request"), "stocktransfer" to ("ST" to "Stock Transfer"),
    "stockconsumption" to ("SC" to "Stock Consumption"), "stockreceipt" to ("SR" to "Stock Receipt"), "stockreturn" to ("SRT" to "Stock Return"),
    "purchaserequest" to ("PR" to "Purchase Request"), "purchaseorder" to ("PO" to "Purchase Order"), "grn" to ("GRN" to "Goods Receipt Note"),
    "purchasereturn" to ("PRT" to "Purchase Return"),
)
private val INVENTORY = TYPES.keys.take(6)
private val PROCUREMENT = TYPES.keys.drop(6)
/** Types that take stock out of [Doc.from], and types that put stock into [Doc.to]. */
private val TAKES = setOf("stockissue", "stocktransfer", "stockconsumption", "stockreturn", "purchasereturn")
private val GIVES = setOf("stocktransfer", "stockreceipt", "grn")
private val LISTS = mapOf(
    "STOCKISSUEAPILIST" to "stockissue", "STOCKREQUESTAPILIST" to "stockrequest", "STOCKTRANSFERAPILIST" to "stocktransfer",
    "STOCKCONSUMPTIONAPILIST" to "stockconsumption", "STOCKRECEIPTAPILIST" to "stockreceipt", "STOCKRETURNAPILIST" to "stockreturn",
    "PURCHASEREQUESTAPILIST" to "purchaserequest", "PURCHASEORDERAPILIST" to "purchaseorder", "GOODSRECEIPTSNOTEAPILIST" to "grn",
    "PURCHASERETURNAPILIST" to "purchasereturn",
)

private fun State.store(id: String?) = stores.find { it.id == id } ?: fail("Please select a valid store")

private fun State.item(code: String) = items.first { it.code == code }

/** The lines of a create body, named and measured from the item master; a missing rate takes the item's. */
private fun State.itemLines(body: JsonObject): List<Line> {
    val lines = body.objects("lineItemAPIValue", "itemList").map { l ->
        val item = items.find { it.code == l.str("code") } ?: fail("Unknown item ${l.str("code")}")
        val quantity = l.num("quantity") ?: 0.0
        if (quantity <= 0) fail("Quantity of ${item.name} must be more than 0")
        Line(item.code, item.name, l.num("rate") ?: item.rate, quantity, item.uom)
    }
    if (lines.isEmpty()) fail("Add at least one item")
    return lines
}

/** What is left of [doc]'s lines after the receipts (of an issue or a return) or the returns (of a receipt) made against it. */
private fun State.open(doc: Doc): List<Line> {
    val answer = if (doc.type == "stockreceipt") "stockreturn" else "stockreceipt"
    val done = docs.filter { it.type == answer && it.ref == doc.number }.flatMap { it.lines }
    return doc.lines.map { l -> l.copy(quantity = l.quantity - done.filter { it.code == l.code }.sumOf { it.quantity }) }.filter { it.quantity > 0 }
}

private fun List<Line>.byCode() = groupBy { it.code }.mapValues { (_, l) -> l.sumOf { it.quantity } }

/** Moves the stock of [doc] after checking that its source store holds enough. */
private fun State.move(doc: Doc) {
    if (doc.type in TAKES) {
        val from = store(doc.from)
        doc.lines.byCode().forEach { (code, quantity) ->
            val have = from.stock[code] ?: 0.0
            if (have < quantity) fail("Only ${have.toInt()} ${item(code).uom} of ${item(code).name} in ${from.name}")
        }
        doc.lines.byCode().forEach { (code, quantity) -> from.stock[code] = from.stock.getValue(code) - quantity }
    }
    if (doc.type in GIVES) store(doc.to).stock.let { to -> doc.lines.byCode().forEach { (code, quantity) -> to[code] = (to[code] ?: 0.0) + quantity } }
}

private fun State.add(doc: Doc, isoDate: String?): JsonObject {
    doc.date = localStamp(isoDate)
    move(doc)
    docs += doc
    return ok("${TYPES.getValue(doc.type).second} ${doc.number} created", "id" to doc.id, "docNumber" to doc.number)
}

private fun State.number(type: String) = "%s-%04d".format(TYPES.getValue(type).first, docs.count { it.type == type } + 1)

private fun State.listItem(item: Item, store: Store, quantity: Double, rate: Double = item.rate) =
    obj("id" to item.id, "code" to item.code, "name" to item.name, "quantity" to quantity.toInt(), "uom" to item.uom, "rate" to rate, "store" to store.name)

private fun Supplier.json() = obj(
    "id" to id, "code" to code, "name" to name, "phone" to phone, "emailId" to email, "trn" to trn, "address1" to address1, "address2" to address2,
)

fun BackendServer.stockRoutes() {
    val s = state
    route("POST", "inventory/{type}/create") {
        val type = p("type").takeIf { it in INVENTORY } ?: fail("Unknown stock document ${p("type")}")
        val lines = s.itemLines(body)
        var ref: Doc? = null
        val (from, to) = when (type) {
            "stocktransfer" -> s.store(body.str("fromStoreId")).id to s.store(body.str("toStoreId")).id
            "stockconsumption" -> s.store(body.str("storeId")).id to null
            "stockreceipt", "stockreturn" -> {
                val answers = if (type == "stockreturn") listOf("stockreceipt") else listOf("stockissue", "stockreturn")
                val r = s.docs.find { it.type in answers && it.number == body.str("docNumber") } ?: fail("No such document ${body.str("docNumber")}")
                ref = r
                // a return sends the received goods back the way they came
                if (type == "stockreturn") r.to to r.from else r.from to r.to
            }
            else -> s.store(body.str("issueStoreId")).id to s.store(body.str("requestStoreId")).id
        }
        if (from == to) fail("Please select different stores")
        ref?.let { r ->
            val open = s.open(r).byCode()
            lines.byCode().forEach { (code, quantity) ->
                if (quantity > (open[code] ?: 0.0)) fail("Only ${(open[code] ?: 0.0).toInt()} of ${s.item(code).name} left on ${r.number}")
            }
        }
        s.add(Doc(type, newId(), s.number(type), from, to, ref = ref?.number, remarks = body.str("remarks") ?: "", lines = lines), body.str("docDate"))
    }
    route("GET", "inventory/stockdocument/{code}/{number}") {
        val type = mapOf("STOCKISS" to "stockissue", "STOCKRET" to "stockreturn", "STOCKREC" to "stockreceipt")[p("code")] ?: fail("Unknown document type")
        val d = s.docs.find { it.type == type && it.number == p("number") } ?: fail("No such document ${p("number")}")
        val issue = s.store(d.from)
        val request = s.store(d.to)
        ok(
            "", "docNumber" to d.number, "issueStore" to obj("id" to issue.id, "name" to issue.name),
            "requestStore" to obj("id" to request.id, "name" to request.name),
            "lineItems" to s.open(d).map { s.listItem(s.item(it.code), issue, it.quantity, it.rate) },
        )
    }
    route("POST", "inventory/lookup/{name}") {
        val search = body.obj("paramMap")?.str("searchParam", "paramName")
        fun openDocs(type: String) = s.docs.filter { it.type == type && it.number.has(search) && s.open(it).isNotEmpty() }.map { obj("id" to it.id, "docNumber" to it.number) }
        val found = when (p("name")) {
            "STORE" -> s.stores.filter { it.name.has(search) }.map { obj("id" to it.id, "name" to it.name) }
            "STOREINVENTORYITEMLOOKUP" -> {
                // where: st.id = '<store id>' (quotes doubled)
                val store = s.store(Regex("'((?:[^']|'')*)'").find(body.str("where") ?: "")?.groupValues?.get(1)?.replace("''", "'"))
                s.items.filter { it.code in store.stock && it.name.has(search) }.map { obj("id" to it.id, "name" to it.name) }
            }
            "STOCKISSUELIST" -> openDocs("stockissue")
            "STOCKRETURNLIST" -> openDocs("stockreturn")
            "STOCKRECEIPTLIST" -> openDocs("stockreceipt")
            else -> fail("Unknown lookup ${p("name")}")
        }
        val size = body.num("pageSize", "limit")?.toInt() ?: 10
        ok("", "lookup" to found.drop((body.num("pageNumber", "start")?.toInt() ?: 0) * size).take(size))
    }
    route("POST", "procurement/supplier/create") {
        val name = body.str("name")?.trim()
        if (name.isNullOrEmpty()) fail("Enter a name")
        val code = body.str("code") ?: ""
        val sup = if (code.isEmpty()) Supplier(newId(), "SUP-%04d".format(s.suppliers.size + 1)).also { s.suppliers += it }
        else s.suppliers.find { it.code == code && it.active } ?: fail("Unknown supplier $code")
        sup.name = name
        sup.email = body.str("emailId") ?: ""
        sup.phone = body.str("phone") ?: ""
        sup.trn = body.str("trn") ?: ""
        sup.address1 = body.str("address1") ?: ""
        sup.address2 = body.str("address2") ?: ""
        ok("Supplier $name saved", "supplierDetails" to sup.json())
    }
    route("DELETE", "procurement/supplier/delete/{id}") {
        (s.suppliers.find { it.id == p("id") && it.active } ?: fail("Unknown supplier")).active = false
        ok("Supplier deleted")
    }
    route("POST", "procurement/calculatetax") {
        taxReply(body.objects("itemTaxList").sumOf { (it.num("rate") ?: 0.0) * (it.num("quantity") ?: 0.0) }, s.org.vatPercent)
    }
    route("POST", "procurement/{type}/create") {
        val type = p("type").takeIf { it in PROCUREMENT } ?: fail("Unknown purchase document ${p("type")}")
        val store = s.store(body.str("storeId", "locationId"))
        val supplier = if (type == "purchaserequest") null
        else s.suppliers.find { it.id == body.str("supplierId", "supplier_id", "supplier") && it.active } ?: fail("Please select a supplier")
        val lines = s.itemLines(body)
        val net = lines.sumOf { it.rate * it.quantity }
        val tax = if (supplier == null) 0.0 else round2(net * s.org.vatPercent / 100)
        val returned = type == "purchasereturn"
        s.add(
            Doc(
                type, newId(), s.number(type), store.id.takeIf { returned }, store.id.takeUnless { returned }, supplier?.id,
                remarks = body.str("remarks") ?: "", lines = lines, tax = tax, amount = round2(net + tax),
            ),
            body.str("docDate", "date"),
        )
    }

    fun storeName(id: String?) = s.stores.find { it.id == id }?.name
    fun supplierName(id: String?) = s.suppliers.find { it.id == id }?.name
    LISTS.forEach { (spec, type) ->
        specs[spec] = {
            val supplier = criteria.str("supplierName")
            s.docs.filter { it.type == type && it.number.has(criteria.str("docNumber")) && supplierName(it.supplierId).has(supplier) }.newestFirst().map { d ->
                if (type in INVENTORY || type == "purchaserequest") obj(
                    "id" to d.id, "docNumber" to d.number, "fromStore" to storeName(d.from ?: d.to), "toStore" to d.from?.let { storeName(d.to) },
                    "remarks" to d.remarks, "docStatus" to d.status, "dateTime" to d.date,
                ) else obj(
                    "id" to d.id, "docNumber" to d.number, "supplier" to supplierName(d.supplierId), "store" to storeName(d.from ?: d.to),
                    "remarks" to d.remarks, "docStatus" to d.status, "dateTime" to d.date, "amount" to d.amount,
                )
            }
        }
        templates[if (type == "grn") "goodsreceiptnote" else type] = { id ->
            s.docs.find { it.id == id && it.type == type }?.let { d ->
                val head = listOfNotNull(
                    "Date: ${d.date}", d.from?.let { "From store: ${storeName(it)}" }, d.to?.let { "To store: ${storeName(it)}" },
                    d.supplierId?.let { "Supplier: ${supplierName(it)}" }, d.ref?.let { "Against: $it" }, "Remarks: ${d.remarks}", "Status: ${d.status}",
                )
                val totals = if (d.supplierId == null) emptyList() else listOf("Net" to round2(d.amount - d.tax), "VAT" to d.tax, "Total" to d.amount)
                sheet(s.org.name, "${TYPES.getValue(type).second.uppercase()} ${d.number}", head, d.lines, totals)
            }
        }
    }
    specs["SUPPLIERAPILIST"] = {
        s.suppliers.filter { it.active && it.name.has(criteria.str("supplierName")) && it.phone.has(criteria.str("supplierPhone")) }.asReversed().map { it.json() }
    }
    specs["STOREITEMAPILIST"] = {
        val store = s.store(criteria.str("issueStore"))
        s.items.filter { (store.stock[it.code] ?: 0.0) > 0 && it.name.has(criteria.str("itemName")) }.map { s.listItem(it, store, store.stock.getValue(it.code)) }
    }
    specs["ITEMAVAILABILITYAPILIST"] = {
        val storeId = criteria.str("storeId")
        val itemId = criteria.str("itemId")
        s.stores.filter { storeId.isNullOrBlank() || it.id == storeId }.flatMap { store ->
            s.items.filter { (itemId.isNullOrBlank() || it.id == itemId) && it.name.has(criteria.str("itemName")) && it.code in store.stock }
                .map { s.listItem(it, store, store.stock.getValue(it.code)) }
        }
    }
    specs["SUPPLIERMAPPEDITEMPURCHASEAPILIST"] = {
        val supplier = s.suppliers.find { it.id == criteria.str("supplierId") } ?: fail("Please select a supplier")
        val store = s.store(criteria.str("storeId"))
        supplier.rates.keys.map { s.item(it) }.filter { it.name.has(criteria.str("itemName")) }
            .map { s.listItem(it, store, store.stock[it.code] ?: 0.0, supplier.rates.getValue(it.code)) }
    }
}
