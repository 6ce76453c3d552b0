// Replacement for the app's backend server, which can't be had here: its in-memory state, loaded from seed.json.
package stubs.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun now(): String = LocalDateTime.now().format(STAMP)

fun newId(): String = UUID.randomUUID().toString()

/** URL-safe (hex) secret for tokens and payment links. */
fun newToken(): String = newId().replace("-", "")

/** Seeded records give their date as days before today (`daysAgo`), so graphs, groups and due dates stay current. */
open class Dated(val daysAgo: Long = 0, var date: String = "")

/** Newest first; among equal dates the later added first. */
fun <T : Dated> List<T>.newestFirst() = asReversed().sortedByDescending { it.date }

class Currency(val code: String = "", val id: String = "", val name: String = "", val symbol: String = "")
class Org(val id: String = "", val name: String = "", val currency: Currency = Currency(), val vatPercent: Double = 0.0)
class User(val id: String = "", val name: String = "", val mobile: String = "", val email: String = "")

class Customer(
    val id: String = "", val code: String = "", var name: String = "", var phone: String = "", var email: String = "",
    var address1: String = "", var address2: String = "", var active: Boolean = true,
)

class Product(val id: String = "", val code: String = "", var name: String = "", var rate: Double = 0.0, var description: String = "", var active: Boolean = true)

data class Line(val code: String = "", val name: String = "", val rate: Double = 0.0, val quantity: Double = 0.0, val uom: String? = null)

/** An invoice (kind INV) or a payment request (kind CR, no lines); [status] is a code such as INV_PAID. */
class Bill(
    var kind: String = "", val id: String = "", val number: String = "", val customerId: String = "",
    val lines: List<Line> = emptyList(), var net: Double = 0.0, var tax: Double = 0.0, var charges: Double = 0.0,
    var discount: Double = 0.0, var total: Double = 0.0, var paid: Double = 0.0, var status: String = "",
    var link: String? = null, var qr: String? = null,
) : Dated()

class Receipt(val id: String = "", val number: String = "", val customerId: String = "", val amount: Double = 0.0, val billId: String = "") : Dated()
class Notification(val id: String = "", val userId: String = "", val type: String = "", val description: String = "", var read: Boolean = false) : Dated()

class Subscription(
    val id: String = "", val number: String = "", val customerId: String = "", val plan: String = "", val type: String = "",
    val billingFrequency: String = "", val amount: Double = 0.0, val setupFee: Double = 0.0, val trialPeriod: Int = 0,
    val cycles: Int = 0, val status: String = "", val payments: List<SubscriptionPayment> = emptyList(),
) : Dated()

class SubscriptionPayment(val no: Int = 0, val status: String = "", val type: String = "", val amount: Double = 0.0, val description: String = "") : Dated()

/** A store with its stock by item code. */
class Store(val id: String = "", val name: String = "", val stock: MutableMap<String, Double> = HashMap())
class Item(val id: String = "", val code: String = "", val name: String = "", val uom: String = "", val rate: Double = 0.0)

/** A supplier with the purchase rate of each item code it supplies. */
class Supplier(
    val id: String = "", val code: String = "", var name: String = "", var email: String = "", var phone: String = "",
    var trn: String = "", var address1: String = "", var address2: String = "", val rates: Map<String, Double> = emptyMap(),
    var active: Boolean = true,
)

/** A stock or procurement document: goods go from store [from] to store [to]; [ref] is the document it answers. */
class Doc(
    val type: String = "", val id: String = "", val number: String = "", val from: String? = null, val to: String? = null,
    val supplierId: String? = null, val ref: String? = null, val remarks: String = "", val lines: List<Line> = emptyList(),
    val tax: Double = 0.0, val amount: Double = 0.0, val status: String = "Finalized",
) : Dated()

class Account(val id: String = "", val code: String = "", val name: String = "", val type: String = "")
class Bank(val id: String = "", val name: String = "")

/** [party] is the supplier, customer or bank id, as the voucher type needs. */
class Voucher(val type: String = "", val id: String = "", val number: String = "", val party: String? = null, val remarks: String = "", val lines: List<Entry> = emptyList()) : Dated()
class Entry(val account: String = "", val amount: Double = 0.0, val debit: Boolean = false)

class Session(val userId: String, val expires: Long)
class Otp(val code: String, val expires: Long)

class State {
    lateinit var org: Org
    val users = mutableListOf<User>()
    val customers = mutableListOf<Customer>()
    val products = mutableListOf<Product>()
    val invoices = mutableListOf<Bill>()
    val paymentRequests = mutableListOf<Bill>()
    val receipts = mutableListOf<Receipt>()
    val notifications = mutableListOf<Notification>()
    val subscriptions = mutableListOf<Subscription>()
    val items = mutableListOf<Item>()
    val stores = mutableListOf<Store>()
    val suppliers = mutableListOf<Supplier>()
    val docs = mutableListOf<Doc>()
    val accounts = mutableListOf<Account>()
    val banks = mutableListOf<Bank>()
    val vouchers = mutableListOf<Voucher>()

    /** The last OTP sent to each mobile (also printed on stdout). */
    val otps = HashMap<String, Otp>()
    val sessions = HashMap<String, Session>()
    val accessTokens = HashMap<String, Session>()
    val devices = HashMap<String, String>()
    val signups = mutableListOf<Map<String, String?>>()
    /** "docNumber -> address" of every mail sent. */
    val mails = mutableListOf<String>()
    /** QR image uuid -> the text it encodes. */
    val images = HashMap<String, String>()
    var merchantQr: String? = null

    fun userOf(token: String?): User? =
        sessions[token]?.takeIf { it.expires > System.currentTimeMillis() }?.let { s -> users.find { it.id == s.userId } }

    fun bills() = invoices + paymentRequests

    companion object {
        fun load(): State {
            val text = State::class.java.getResourceAsStream("/stubs/server/seed.json")!!.reader().readText()
            return gson.fromJson(text, State::class.java).apply {
                val today = LocalDateTime.now()
                (invoices + paymentRequests + receipts + notifications + subscriptions + docs + vouchers + subscriptions.flatMap { it.payments })
                    .forEach { it.date = today.minusDays(it.daysAgo).withHour(10).withMinute(0).withSecond(0).format(STAMP) }
                invoices.forEach { it.kind = "INV"; price(it) }
                paymentRequests.forEach { it.kind = "CR" }
                bills().forEach { b -> b.paid = receipts.filter { it.billId == b.id }.sumOf { it.amount } }
            }
        }
    }
}
