// Replacement for the app's backend server, which can't be had here: sign-in, sign-up, home screen, notifications,
// dashboard graphs and QR images.
package stubs.server

import com.google.gson.JsonArray
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.random.Random

/**
 * All three lifetimes are in milliseconds: 5 minutes for an OTP, 30 minutes for a session token,
 * and 30 days for an access token.
 */
private const val OTP_TTL = 5 * 60_000L
private const val TOKEN_TTL = 30 * 60_000L
/**
 * The 30L makes the product Long; 30 days is 2,592,000,000 ms, which overflows Int.
 */
private const val ACCESS_TTL = 30L * 24 * 3600_000

/**
 * Issues a fresh pair of tokens for one user: a short-lived session token and a long-lived access
 * token, which refreshSession later swaps for a new pair. The pairs are spread into ok's reply.
 */
private fun State.newSession(userId: String): Array<Pair<String, Any?>> {
    val token = newToken()
    val accessToken = newToken()
    val now = System.currentTimeMillis()
    sessions[token] = Session(userId, now + TOKEN_TTL)
    accessTokens[accessToken] = Session(userId, now + ACCESS_TTL)
    return arrayOf("token" to token, "accessToken" to accessToken)
}

/** Records an event for every user of the organisation. */
fun State.notify(type: String, description: String) =
    users.forEach { notifications += Notification(newId(), it.id, type, description).apply { date = now() } }

/** Registers a QR image of [content] and answers its uuid. */
fun State.qrImage(content: String) = newId().also { images[it] = content }

fun BackendServer.homeRoutes() {
    val s = state
    route("POST", "registration/security/login", auth = false) {
        val mobile = body.str("mobile") ?: ""
        s.users.find { it.mobile == mobile } ?: fail("Mobile number $mobile is not registered")
        // nextInt's upper bound is exclusive, so the code always has six digits. It replaces any
        // earlier OTP for this mobile and is printed to the console, as no message is sent.
        val code = Random.nextInt(100000, 1000000).toString()
        s.otps[mobile] = Otp(code, System.currentTimeMillis() + OTP_TTL)
        println("OTP for $mobile: $code")
        ok("OTP sent to $mobile")
    }
    route("POST", "registration/login/verifyotp", auth = false) {
        val mobile = body.str("mobile") ?: ""
        val otp = s.otps[mobile]
        // The OTP is removed only on success, so a wrong code leaves it usable until it expires.
        if (otp == null || otp.expires < System.currentTimeMillis() || otp.code != body.str("otp")) fail("Invalid or expired OTP")
        s.otps.remove(mobile)
        ok("Login successful", *s.newSession(s.users.first { it.mobile == mobile }.id))
    }
    route("POST", "registration/security/refreshSession", auth = false) {
        // The access token is removed before any check, so it works once even when the refresh
        // then fails, for example on a mobile that doesn't match.
        val old = s.accessTokens.remove(body.str("accessToken"))
        val user = s.users.find { it.id == old?.userId }
        if (old == null || user == null || old.expires < System.currentTimeMillis() || user.mobile != body.str("mobile"))
            throw ApiError("4010", "Session expired, please login again")
        s.sessions.remove(token)
        ok("Session refreshed", *s.newSession(user.id))
    }
    route("GET", "registration/security/userDetails") {
        val c = s.org.currency
        ok(
            "", "userDetails" to mapOf("name" to me.name, "phone" to me.mobile, "mobile" to me.mobile, "email" to me.email, "userId" to me.id),
            "orgDetailsValue" to obj(
                "orgId" to s.org.id, "name" to s.org.name,
                "defaultCurrency" to mapOf("currencyCode" to c.code, "currencyId" to c.id, "currencyName" to c.name, "currencySymbol" to c.symbol),
            ),
        )
    }
    route("POST", "registration/signup/initiate", auth = false) {
        val fields = listOf("businessName", "email", "phone", "websiteUrl", "addressLine1", "addressLine2", "currencyCode", "taxRegistrationNo", "logo")
            .associateWith { body.str(it) }.toMutableMap()
        // businessName is looked up again under either spelling, replacing the first lookup.
        fields["businessName"] = body.str("businessName", "businesName")
        if (fields["businessName"].isNullOrBlank() || fields["phone"].isNullOrBlank()) fail("Business name and phone are required")
        // The reference counts earlier requests plus one, so the third request gets REF-000003.
        val ref = "REF-%06d".format(s.signups.size + 1)
        s.signups += fields + mapOf("referenceNo" to ref, "requestedDate" to now())
        ok("Sign-up request $ref received", "referenceNo" to ref)
    }
    route("POST", "device/notification/register") {
        // Each user keeps one device token; a later registration replaces it.
        s.devices[me.id] = body.str("token") ?: fail("No device token")
        ok("Device registered")
    }
    route("GET", "invoice/notification/count/{userId}") {
        // Counts the unread notifications of the user in the path, not necessarily the caller's.
        ok("", "count" to s.notifications.count { it.userId == p("userId") && !it.read })
    }
    route("POST", "invoice/notification") {
        // sortedByDescending keeps the order of equal dates, so reversing first puts the most
        // recently added first among notifications with the same date.
        page(s.notifications.filter { it.userId == me.id }.asReversed().sortedByDescending { it.date }.map {
            obj(
                "notificationId" to it.id, "notificationType" to it.type, "notificationName" to it.type, "description" to it.description,
                "message" to it.description, "notificationDate" to it.date, "isRead" to it.read, "status" to "ACTIVE", "imagePath" to "",
            )
        })
    }
    route("POST", "invoice/notification/read") {
        // The ids may come as a notificationIds array or a single notificationId. Only the
        // caller's notifications count, and already-read ones are counted again.
        val ids = body.get("notificationIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: listOfNotNull(body.str("notificationId"))
        val mine = s.notifications.filter { it.userId == me.id && it.id in ids }
        if (mine.isEmpty()) fail("No such notification")
        mine.forEach { it.read = true }
        ok("${mine.size} notification(s) read")
    }
    route("GET", "paymentlink/generateqrlink") {
        // The merchant QR is registered on first request and its uuid is reused afterwards.
        val uuid = s.merchantQr ?: s.qrImage("$baseUrl/app/pay/${s.org.id}").also { s.merchantQr = it }
        ok("", "qrImageUuid" to uuid)
    }
    route("GET", "content/fsc/image/{uuid}", auth = false, raw = true) {
        // No sign-in is needed here; an unknown uuid fails.
        Raw("image/png", qrPng(s.images[p("uuid")] ?: fail("No such image")))
    }
    route("GET", "dashboard/smartinvoice/invoiceVsReceiptSummary/filter/{filter}") {
        JsonArray().apply {
            buckets(p("filter")).forEach { (label, from, to) ->
                add(obj("label" to label, "filter" to p("filter"), "invoiceAmount" to s.invoiced(from, to), "receiptAmount" to s.received(from, to)))
            }
        }
    }
    route("GET", "dashboard/smartinvoice/invoiceReceiptComparisonSummary") {
        // Each summary runs from its start day to the end of today, since the upper bound,
        // tomorrow, is exclusive.
        val today = LocalDate.now()
        fun summary(label: String, from: LocalDate) =
            obj("filter" to label, "invoiceAmount" to s.invoiced(from, today.plusDays(1)), "receiptAmount" to s.received(from, today.plusDays(1)))
        obj(
            "invoicereceiptSummaryDaily" to summary("Today", today),
            "invoicereceiptSummaryMTD" to summary("MTD", today.withDayOfMonth(1)),
            "invoicereceiptSummaryYTD" to summary("YTD", today.withDayOfYear(1)),
        )
    }
}

private fun LocalDate.fmt(pattern: String) = format(DateTimeFormatter.ofPattern(pattern))

/** Graph bars: label and the day range [from, to) of each. */
private fun buckets(filter: String): List<Triple<String, LocalDate, LocalDate>> {
    val today = LocalDate.now()
    // Buckets run oldest first and end with the current period. DAILY gives seven single days
    // ending today. WEEKLY gives six Monday-to-Monday weeks, so on a Wednesday the last one began
    // two days earlier. MONTHLY gives twelve months and YEARLY five years.
    return when (filter) {
        "DAILY" -> (6L downTo 0).map { today.minusDays(it) }.map { Triple(it.fmt("dd MMM"), it, it.plusDays(1)) }
        "WEEKLY" -> (5L downTo 0).map { today.with(DayOfWeek.MONDAY).minusWeeks(it) }.map { Triple(it.fmt("dd MMM"), it, it.plusWeeks(1)) }
        "MONTHLY" -> (11L downTo 0).map { today.withDayOfMonth(1).minusMonths(it) }.map { Triple(it.fmt("MMM yy"), it, it.plusMonths(1)) }
        "YEARLY" -> (4L downTo 0).map { today.withDayOfYear(1).minusYears(it) }.map { Triple(it.fmt("yyyy"), it, it.plusYears(1)) }
        "ALL" -> listOf(Triple("All", LocalDate.of(1, 1, 1), today.plusDays(1)))
        else -> fail("Unknown filter $filter")
    }
}

/**
 * The first ten characters are compared as text against ISO yyyy-MM-dd strings, which sort in date
 * order; from is included and to is excluded.
 */
private fun String.within(from: LocalDate, to: LocalDate) = take(10).let { it >= from.toString() && it < to.toString() }

/**
 * Invoices are summed by total and receipts by amount, both rounded by round2.
 */
private fun State.invoiced(from: LocalDate, to: LocalDate) = round2(invoices.filter { it.date.within(from, to) }.sumOf { it.total })

private fun State.received(from: LocalDate, to: LocalDate) = round2(receipts.filter { it.date.within(from, to) }.sumOf { it.amount })
