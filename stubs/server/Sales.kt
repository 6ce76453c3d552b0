// Replacement for the app's backend server, which can't be had here: sales - customers, products, tax, invoices,
// payment requests with their links, QR codes and payment page, subscriptions and receipts.
package stubs.server

import com.google.gson.JsonArray
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Keys are the step after the kind prefix, e.g. "INV_MAIL_SENT".substringAfter('_') gives
 * "MAIL_SENT", since only the first underscore splits. The lookup route lists statuses in this
 * map's insertion order.
 */
private val STATUS_NAMES = linkedMapOf(
    "CREATED" to "Created", "MAIL_SENT" to "Mail Sent", "MAIL_LINKGENERATED" to "Link Generated", "PAID" to "Paid",
    "OVERDUE" to "Over Due", "FAILED" to "Failed", "CANCELLED" to "Cancelled",
)
/** Statuses an unpaid bill moves through as it is mailed and its link made. */
private val OPEN_STEPS = listOf("CREATED", "MAIL_SENT", "MAIL_LINKGENERATED")
/**
 * Maps subscription codes to the names shown. The subscription search accepts a filter given as
 * either the code or the name.
 */
private val SUBSCRIPTION_STATUS = mapOf("ACTIVE" to "Active", "AWAITING" to "Awaiting", "HOLD" to "On Hold", "CANCELLED" to "Cancelled", "COMPLETED" to "Completed")
private const val DUE_DAYS = 30L

/** The status code shown: an open invoice older than [DUE_DAYS] is overdue. */
private fun Bill.code() =
    if (kind == "INV" && status.substringAfter('_') in OPEN_STEPS + "FAILED" && date < LocalDate.now().minusDays(DUE_DAYS).toString()) "INV_OVERDUE" else status

/**
 * Uses the name of the shown code, so an overdue invoice reads "Over Due". A step missing from
 * STATUS_NAMES falls back to the raw code.
 */
private fun Bill.statusName() = STATUS_NAMES[code().substringAfter('_')] ?: code()

/**
 * Moves a bill only forward along OPEN_STEPS. If the bill is at MAIL_LINKGENERATED (index 2),
 * raise("MAIL_SENT") keeps it there. PAID, FAILED and CANCELLED give index -1, so a settled or
 * failed bill is never moved back to open.
 */
private fun Bill.raise(step: String) {
    if (OPEN_STEPS.indexOf(status.substringAfter('_')) in 0 until OPEN_STEPS.indexOf(step)) status = "${kind}_$step"
}

/** Net, VAT and total of an invoice from its lines, charges and discount. */
fun State.price(b: Bill) {
    // Payment requests are priced from their amount instead; this is applied only to invoices.
    b.net = round2(b.lines.sumOf { it.rate * it.quantity })
    // VAT is taken on the net alone; charges and discount are not taxed.
    b.tax = round2(b.net * org.vatPercent / 100)
    // Example: net 100 at 5% VAT gives tax 5; charges 10 and discount 0 give a total of 115.
    b.total = round2(b.net + b.tax + b.charges - b.discount)
}

/**
 * A null or unknown id ends the request through fail. Soft-deleted customers are still found, so
 * their old documents keep resolving.
 */
fun State.customer(id: String?) = customers.find { it.id == id } ?: fail("Unknown customer")

/**
 * Only the tax is computed. Charges and discount come back as zero, because the app applies those
 * itself. Example: net 200 at 5% gives taxTotal 10.
 */
fun taxReply(net: Double, vatPercent: Double) = ok(
    "", "taxTotal" to round2(net * vatPercent / 100), "chargesTotalInAmt" to 0.0, "chargesTotalInPercent" to 0.0,
    "discountInPercent" to 0.0, "discountTotalInAmt" to 0.0,
)

/** "yyyy-MM-dd HH:mm:ss" local time of an ISO instant the app sends, or now. */
fun localStamp(iso: String?): String =
    runCatching { LocalDateTime.ofInstant(Instant.parse(iso), ZoneId.systemDefault()).format(STAMP) }.getOrElse { now() }

/** Whether the day of [stamp] lies in the inclusive range the app sends (ISO texts; only their day counts). */
private fun inRange(stamp: String, range: List<String>?) = range == null || range.size < 2 || stamp.take(10) in range[0].take(10)..range[1].take(10)

/**
 * Field names follow what the app reads; custId is the internal id and customerCode the visible
 * CUST code.
 */
private fun Customer.json() = obj(
    "custId" to id, "customerCode" to code, "name" to name, "phone" to phone, "emailId" to email, "address1" to address1, "address2" to address2,
)

/**
 * The product's rate is sent under the key "producttAmount", spelled exactly as it stands.
 */
private fun Product.json() = obj("id" to id, "productId" to code, "productName" to name, "producttAmount" to rate, "description" to description)

/**
 * The pay route is declared raw, so it answers with these page bytes instead of a JSON reply.
 */
private fun html(title: String, text: String) =
    Raw("text/html; charset=utf-8", "<html><body><h1>$title</h1><p>$text</p></body></html>".toByteArray())

/**
 * Registers every sales route on this server. All closures share the one state s, so a change made
 * by one route is seen by the next.
 */
fun BackendServer.salesRoutes() {
    val s = state
    // Meaningful only after share has set b.link.
    fun payUrl(b: Bill) = "$baseUrl/app/pay/${b.link}"
    /** Makes the payment link and its QR image once; answers both. */
    fun share(b: Bill): Array<Pair<String, Any?>> {
        // The token and QR image are made once and kept. Repeated calls therefore return the same
        // URL and image.
        if (b.link == null) b.link = newToken()
        if (b.qr == null) b.qr = s.qrImage(payUrl(b))
        // Moves CREATED or MAIL_SENT to MAIL_LINKGENERATED; leaves paid, failed or cancelled bills
        // as they are.
        b.raise("MAIL_LINKGENERATED")
        return arrayOf("uuid" to b.qr, "mailLink" to payUrl(b), "paymentLink" to payUrl(b))
    }
    // A customer without an email fails before anything is recorded. Otherwise the mail is logged
    // in s.mails, the bill is raised and a notification is queued. The address is returned for the
    // reply text.
    fun mail(b: Bill): String {
        val c = s.customer(b.customerId)
        if (c.email.isBlank()) fail("${c.name} has no email address")
        s.mails += "${b.number} -> ${c.email}"
        b.raise("MAIL_SENT")
        s.notify("MAIL_SENT", "${b.number} was mailed to ${c.email}")
        return c.email
    }
    fun bill(list: List<Bill>, id: String?) = list.find { it.id == id } ?: fail("No such document")
    // Accepts two aliases per list, so the type in the path selects the invoice list or the
    // payment-request list.
    fun bills(type: String) = when (type) {
        "invoice", "smartinvoice" -> s.invoices
        "paymentrequest", "collectionrequest" -> s.paymentRequests
        else -> fail("Unknown document type $type")
    }

    // Deleted customers are hidden. asReversed puts the most recently added first.
    route("POST", "customer/list") {
        page(s.customers.filter { it.active && it.name.has(criteria.str("customerName")) && it.phone.has(criteria.str("customerPhone")) }.asReversed().map { it.json() })
    }
    // Creates when customerCode is empty and updates the active customer with that code otherwise.
    route("POST", "customer/create") {
        val name = body.str("customerName")?.trim()
        if (name.isNullOrEmpty()) fail("Enter a name")
        val code = body.str("customerCode") ?: ""
        // The code counts soft-deleted customers too, so with 3 in the list the next is CUST-0004
        // and codes never repeat.
        val c = if (code.isEmpty()) Customer(newId(), "CUST-%04d".format(s.customers.size + 1)).also { s.customers += it }
        else s.customers.find { it.code == code && it.active } ?: fail("Unknown customer $code")
        c.name = name
        // On update, fields missing from the body are cleared to "" rather than kept.
        c.phone = body.str("customerPhone") ?: ""
        c.email = body.str("customerEmail") ?: ""
        c.address1 = body.str("addressLine1") ?: ""
        c.address2 = body.str("addressLine2") ?: ""
        ok("Customer $name saved", "customerDetails" to c.json())
    }
    // Deletion only clears active, so invoices and receipts of this customer still resolve.
    // Deleting twice fails with "Unknown customer".
    route("DELETE", "customer/delete/{id}") {
        (s.customers.find { it.id == p("id") && it.active } ?: fail("Unknown customer")).active = false
        ok("Customer deleted")
    }
    route("POST", "product/list") {
        page(s.products.filter { it.active && it.name.has(criteria.str("productName")) }.asReversed().map { it.json() })
    }
    route("POST", "product/create") {
        val name = body.str("productName")?.trim()
        val rate = body.num("rate")
        if (name.isNullOrEmpty()) fail("Enter a name")
        // The name is checked before the rate. A rate of 0 is accepted.
        if (rate == null || rate < 0) fail("Enter a valid price")
        val code = body.str("productCode") ?: ""
        // Numbered from the list size like customers, deleted products included.
        val p = if (code.isEmpty()) Product(newId(), "PRD-%04d".format(s.products.size + 1)).also { s.products += it }
        else s.products.find { it.code == code && it.active } ?: fail("Unknown product $code")
        p.name = name
        p.rate = rate
        p.description = body.str("remarks") ?: ""
        ok("Product $name saved", "productDetails" to p.json())
    }
    route("DELETE", "product/delete/{id}") {
        (s.products.find { it.id == p("id") && it.active } ?: fail("Unknown product")).active = false
        ok("Product deleted")
    }
    // Unlike invoice/create, this finds inactive products too, and a missing quantity counts as 0.
    // Example: 2 at 50 plus 4 at 25 gives a net of 200, which the reply taxes at the
    // organisation's VAT rate.
    route("POST", "product/calculatetax") {
        val net = body.objects("productTaxList").sumOf { l ->
            (s.products.find { it.code == l.str("code") } ?: fail("Unknown product ${l.str("code")}")).rate * (l.num("quantity") ?: 0.0)
        }
        taxReply(net, s.org.vatPercent)
    }
    route("POST", "invoice/lookup/SYSTEMTYPELOOKUP") {
        // The parameters may come wrapped in paramMap or directly in the body.
        val params = body.obj("paramMap") ?: body
        val kind = mapOf("INVOICESTATUS" to "INV", "COLLECTIONREQUESTSTATUS" to "CR")[params.str("codeParam")] ?: fail("Unknown lookup")
        JsonArray().apply {
            // OVERDUE is offered only for invoices, since only Bill.code() on invoices produces
            // it. Codes carry the kind prefix, e.g. "CR_PAID".
            STATUS_NAMES.filter { (step, name) -> (kind == "INV" || step != "OVERDUE") && name.has(params.str("searchParam")) }
                .forEach { (step, name) -> add(obj("code" to "${kind}_$step", "name" to name)) }
        }
    }
    route("POST", "invoice/list") {
        // The date range is read only when docDate is a JSON array; anything else means no date
        // filter.
        val range = body.obj("dateFTCriteria")?.get("docDate")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
        val status = criteria.str("status")
        // Status is compared with code(), so filtering by INV_OVERDUE finds old open invoices even
        // though their stored status differs.
        page(s.invoices.filter { b ->
            s.customer(b.customerId).name.has(criteria.str("customerName")) && (status.isNullOrBlank() || b.code() == status) && inRange(b.date, range)
        }.newestFirst().map { b ->
            val c = s.customer(b.customerId)
            obj(
                "id" to b.id, "invoiceNumber" to b.number, "customerName" to c.name, "customerPhone" to c.phone, "customerEmail" to c.email,
                "dateTime" to b.date, "amount" to b.total, "pendingAmount" to round2(b.total - b.paid), "paymentStatus" to b.statusName(),
            )
        })
    }
    route("POST", "invoice/create") {
        val c = s.customer(body.str("customerId"))
        // Rate and name are copied into the line, so later product edits do not change this
        // invoice.
        val lines = body.objects("lineItemAPIValue").map { l ->
            val p = s.products.find { it.code == l.str("code") && it.active } ?: fail("Unknown product ${l.str("code")}")
            val quantity = l.num("quantity") ?: 0.0
            if (quantity <= 0) fail("Quantity of ${p.name} must be more than 0")
            Line(p.code, p.name, p.rate, quantity)
        }
        // Fails before a number is taken, so a rejected invoice uses no INV number.
        if (lines.isEmpty()) fail("Add at least one product")
        val b = Bill("INV", newId(), "INV-%04d".format(s.invoices.size + 1), c.id, lines, status = "INV_CREATED")
        b.date = localStamp(body.str("docDate"))
        // A percentage entry is taken of the base. Example: 10% of a net of 200 gives 20. A flat
        // entry is added as it is.
        fun adjustments(key: String, base: Double) =
            round2(body.objects(key).sumOf { a -> (a.num("amount") ?: 0.0).let { if (a.str("inPercentage") == "true") base * it / 100 else it } })
        // The first pricing supplies net and tax as bases; the second adds the charges and
        // discount. Example: net 200 at 5% gives tax 10; a 10% charge adds 20 and a flat discount
        // of 5 leaves a total of 225.
        s.price(b)
        b.charges = adjustments("chargeItemAPIValue", b.net)
        // The discount base includes VAT, unlike the charges, which are based on the net alone.
        b.discount = adjustments("discountItemAPIValue", b.net + b.tax)
        s.price(b)
        if (b.total < 0) fail("The discount is more than the invoice")
        // Mailing happens before the invoice is stored, so a customer without an email means the
        // invoice is not saved.
        if (body.str("sendMail") == "true") mail(b)
        s.invoices += b
        ok("Invoice ${b.number} created", "invoiceId" to b.id, "docNumber" to b.number, "docDate" to b.date, "amount" to b.total)
    }
    route("GET", "{type}/sendmail/{id}") {
        val b = bill(bills(p("type")), p("id"))
        ok("${b.number} was mailed to ${mail(b)}")
    }
    route("GET", "smartinvoice/mobile/{kind}/{id}/{action}") {
        val b = bill(bills(p("kind")), p("id"))
        when (p("action")) {
            "qrcode-payment", "link-generation" -> obj(*share(b))
            "payment-status" -> {
                // Reports the stored status, not code(), so an overdue invoice shows its open step
                // here.
                val status = obj("code" to b.status, "name" to (STATUS_NAMES[b.status.substringAfter('_')]), "id" to b.status, "entityStatus" to "ACTIVE")
                if (b.kind == "INV") obj("documentId" to b.id, "paymentStatus" to status, "invoiceStatus" to status, "mailingStatus" to status)
                else obj("collectionRequestId" to b.id, "paymentStatus" to status)
            }
            else -> fail("Unknown action")
        }
    }
    route("POST", "paymentrequest/create") {
        val c = s.customer(body.str("customerId"))
        val amount = body.num("amount") ?: 0.0
        if (amount <= 0) fail("Enter an amount more than 0")
        // A request has no lines; its total is the amount rounded to 2 places.
        val b = Bill("CR", newId(), "CR-%04d".format(s.paymentRequests.size + 1), c.id, total = round2(amount), status = "CR_CREATED")
        b.date = now()
        s.paymentRequests += b
        ok(
            "Payment request ${b.number} created", "invoiceId" to b.id, "docNumber" to b.number, "docDate" to b.date, "amount" to b.total,
            "customer" to obj("customerId" to c.id, "customerCode" to c.code, "customerName" to c.name),
        )
    }
    route("POST", "paymentrequest/list") {
        val range = body.obj("dateFTCriteria")?.get("docDate")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
        val status = criteria.str("status")
        // Here status is matched against the shown name (e.g. "Paid"), unlike invoice/list, which
        // matches the code.
        page(s.paymentRequests.filter { b ->
            s.customer(b.customerId).name.has(criteria.str("customerName")) && (status.isNullOrBlank() || b.statusName() == status) && inRange(b.date, range)
        }.newestFirst().map { b ->
            val c = s.customer(b.customerId)
            obj(
                "invoiceId" to b.id, "docNumber" to b.number, "customerName" to c.name, "docDate" to b.date, "docStatus" to b.statusName(),
                "email" to c.email, "phone" to c.phone, "amount" to b.total,
            )
        })
    }
    route("POST", "paymentrequest/generate/paymentlink") {
        // Looks the id up in s.bills(), not in a list chosen by type.
        ok("Payment link generated", *share(bill(s.bills(), body.str("invoiceId"))))
    }
    // the payer's page: opening a link pays the bill (?outcome=failed|cancelled for the other endings)
    route("GET", "pay/{link}", auth = false, raw = true) {
        // A link equal to the organisation id is the organisation's own QR code, which only shows
        // a page and pays nothing.
        if (p("link") == s.org.id) return@route html(s.org.name, "Scan accepted: pay ${s.org.name} here.")
        val b = s.bills().find { it.link == p("link") } ?: fail("No such payment link")
        val step = b.status.substringAfter('_')
        // Paid and cancelled bills are final, so reopening their link changes nothing. A FAILED
        // bill can still be paid later.
        if (step == "PAID" || step == "CANCELLED") return@route html(b.number, "This payment is already ${STATUS_NAMES[step]!!.lowercase()}.")
        when (query["outcome"] ?: "paid") {
            "paid" -> {
                // The receipt records what was still pending. Example: total 115 with 15 paid
                // gives a receipt of 100.
                val amount = round2(b.total - b.paid)
                s.receipts += Receipt(newId(), "RCT-%04d".format(s.receipts.size + 1), b.customerId, amount, b.id).apply { date = now() }
                b.paid = b.total
                b.status = "${b.kind}_PAID"
                s.notify("PAYMENT_RECEIVED", "Payment of ${money(amount)} ${s.org.currency.code} received for ${b.number}")
            }
            "failed" -> b.status = "${b.kind}_FAILED"
            "cancelled" -> b.status = "${b.kind}_CANCELLED"
            else -> fail("Unknown outcome")
        }
        // Shows the status the bill now has after the outcome above.
        html(b.number, "${STATUS_NAMES[b.status.substringAfter('_')]}: ${money(b.total)} ${s.org.currency.code} to ${s.org.name}.")
    }
    route("POST", "search/basic/paged") {
        if (body.str("specName") != "RECURRINGINVOICE") fail("Unknown list '${body.str("specName")}'")
        val status = criteria.str("subscription_status")
        // The status filter matches either the code ("HOLD") or the shown name ("On Hold").
        page(s.subscriptions.filter { sub ->
            s.customer(sub.customerId).name.has(criteria.str("customer_name")) && sub.number.has(criteria.str("docNumber")) &&
                (status.isNullOrBlank() || sub.status == status || SUBSCRIPTION_STATUS[sub.status] == status)
        }.newestFirst().map { sub ->
            val c = s.customer(sub.customerId)
            val cur = s.org.currency
            obj(
                "id" to sub.id, "docNumber" to sub.number, "netAmount" to sub.amount,
                "docDate" to LocalDateTime.parse(sub.date, STAMP).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "currency" to obj("code" to cur.code, "id" to cur.id, "name" to cur.name, "symbol" to cur.symbol),
                "customer" to obj("id" to c.id, "code" to c.code, "customerCode" to c.code, "name" to c.name, "customerName" to c.name, "customerPhone" to c.phone, "customerEmail" to c.email),
                "processStatus" to obj("code" to sub.status, "name" to SUBSCRIPTION_STATUS[sub.status]),
            )
        })
    }
    fun subscription(id: String) = s.subscriptions.find { it.id == id } ?: fail("No such subscription")
    route("GET", "smartinvoice/document/subscription/recurringinvoice/{id}/{token}") {
        val sub = subscription(p("id"))
        val c = s.customer(sub.customerId)
        // Example: 12 cycles with 3 payments marked "Paid" give 9 pending and 3 completed.
        val pending = sub.cycles - sub.payments.count { it.status == "Paid" }
        ok(
            "", "subscriptionDetails" to obj(
                "subscriptionId" to sub.id, "docNum" to sub.number, "subscriptionType" to sub.type, "plan" to sub.plan,
                "status" to SUBSCRIPTION_STATUS[sub.status], "trialPeriod" to sub.trialPeriod, "billingFrequency" to sub.billingFrequency,
                "paymentCompleted" to sub.cycles - pending, "paymentPending" to pending, "startDate" to sub.date, "amount" to sub.amount, "setupFee" to sub.setupFee,
            ),
            "orderInformation" to obj("orderMerchantReferenceNo" to sub.number),
            "billingInformation" to obj(
                "customerName" to c.name, "customerId" to c.code, "address" to c.address1, "city" to c.address2, "state" to "", "postalCode" to "",
                "country" to "", "phone" to c.phone, "email" to c.email, "trialPeriod" to sub.trialPeriod, "paymentPending" to pending,
            ),
        )
    }
    route("GET", "smartinvoice/document/recurringinvoice/{id}/paymenthistory/{token}") {
        ok("", "paymentHistoryVOList" to subscription(p("id")).payments.map {
            obj("paymentNo" to it.no, "paymentDate" to it.date, "paymentStatus" to it.status, "paymentType" to it.type, "paymentAmount" to it.amount, "description" to it.description)
        })
    }
    route("GET", "transaction/receipt") {
        // Groups receipts by the day part of their stamp, newest day first. Totals are sent as
        // text with 2 decimals.
        ok("", "receiptValue" to s.receipts.groupBy { it.date.take(10) }.toSortedMap(reverseOrder()).map { (day, list) ->
            obj("receiptDate" to day, "receiptTotal" to money(list.sumOf { it.amount }), "receiptCount" to list.size)
        })
    }
    route("POST", "transaction/receipt/list") {
        // Matches by prefix of the stamp; a missing receiptDate matches every receipt.
        page(s.receipts.filter { it.date.startsWith(criteria.str("receiptDate") ?: "") }.newestFirst().map {
            obj("receiptId" to it.id, "receiptNo" to it.number, "customerName" to s.customer(it.customerId).name, "amount" to it.amount, "dateAndTime" to it.date)
        })
    }
    // An unknown id yields null instead of a sheet.
    templates["smartinvoiceVAT"] = { id ->
        s.invoices.find { it.id == id }?.let { b ->
            val c = s.customer(b.customerId)
            sheet(
                s.org.name, "TAX INVOICE ${b.number}",
                listOf("Date: ${b.date}", "Customer: ${c.name}  ${c.phone}  ${c.email}", "Status: ${b.statusName()}", "Currency: ${s.org.currency.code}"),
                b.lines, listOf("Net" to b.net, "VAT ${s.org.vatPercent}%" to b.tax, "Charges" to b.charges, "Discount" to b.discount, "Total" to b.total, "Paid" to b.paid, "Pending" to round2(b.total - b.paid)),
            )
        }
    }
    // A receipt has no item table. If its bill is not found, the "Against" field shows "-".
    templates["smartreceipt"] = { id ->
        s.receipts.find { it.id == id }?.let { r ->
            val b = s.bills().find { it.id == r.billId }
            sheet(
                s.org.name, "RECEIPT ${r.number}",
                listOf("Date: ${r.date}", "Received from: ${s.customer(r.customerId).name}", "Against: ${b?.number ?: "-"}", "Currency: ${s.org.currency.code}"),
                emptyList(), listOf("Amount received" to r.amount),
            )
        }
    }
}
