// Replacement for the app's backend server, which can't be had here (it answers as the app's Api.kt and Repository.kt call it):
// the HTTP core - routing over the three base paths, the JSON envelope, sessions, paging and JSON helpers.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** A refusal the app shows: 5001/5002 toast [message], 4010 sends the user back to the PIN screen. */
class ApiError(val code: String, message: String) : Exception(message)

fun fail(message: String): Nothing = throw ApiError("5001", message)

/** Raw bytes (PDF, PNG, HTML) instead of JSON. */
class Raw(val type: String, val bytes: ByteArray, val status: Int = 200)

class Call(
    val params: Map<String, String>, val query: Map<String, String>, val body: JsonObject,
    val token: String?, private val user: User?,
) {
    val me: User get() = user!!
    fun p(name: String) = params.getValue(name)
    /** List bodies are `{"criteria":{...}}`; some callers send the criteria as the whole body. */
    val criteria: JsonObject get() = body.obj("criteria") ?: body
    fun page(items: List<Any>): JsonObject {
        val size = (query["size"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val number = query["page"]?.toIntOrNull() ?: 0
        val content = items.drop(number * size).take(size)
        val pages = (items.size + size - 1) / size
        return obj(
            "content" to content, "last" to (number >= pages - 1), "first" to (number == 0), "number" to number,
            "size" to size, "numberOfElements" to content.size, "totalElements" to items.size, "totalPages" to pages,
        )
    }
}

private class Route(val method: String, val regex: Regex, val names: List<String>, val auth: Boolean, val raw: Boolean, val handler: Call.() -> Any)

/** Start with [start] (answers the base URL, e.g. "http://127.0.0.1:PORT"), end with [stop]. */
class BackendServer(private val port: Int = 0) {
    val state = State.load()
    var baseUrl = ""
        private set
    private val routes = mutableListOf<Route>()
    private var http: HttpServer? = null
    /** While set, replies wait for it, so that a test can have them land at a moment it picks. */
    @Volatile var held: CountDownLatch? = null
    /** specName -> items, for POST common/basic/paged (filled by each domain). */
    val specs = HashMap<String, Call.() -> List<Any>>()
    /** PDF template -> text of the document with that id, null if there is none. */
    val templates = HashMap<String, (String) -> List<String>?>()

    init {
        homeRoutes(); salesRoutes(); stockRoutes(); financeRoutes()
        route("POST", "common/basic/paged") {
            val spec = body.str("specName") ?: ""
            obj("data" to page((specs[spec] ?: fail("Unknown list '$spec'")).invoke(this)))
        }
        route("GET", "print/pdf/{template}/{id}/{token}", raw = true) {
            Raw("application/pdf", pdf(templates[p("template")]?.invoke(p("id")) ?: fail("No such document")))
        }
    }

    /**
     * [path] is relative to any of the base paths; `{name}` matches one segment; a `{token}` segment authenticates
     * the call instead of the X-Auth-Token header. A [raw] route (PDF, image, page) fails with an HTTP error.
     */
    fun route(method: String, path: String, auth: Boolean = true, raw: Boolean = false, handler: Call.() -> Any) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        routes += Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), names, auth, raw, handler)
    }

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}"
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(ex: HttpExchange) {
        held?.await()
        // getPath() decodes %2F, so transaction%2Freceipt/list routes like transaction/receipt/list
        val path = ex.requestURI.path
        val rest = PREFIXES.firstOrNull { path.startsWith(it) }?.let { path.removePrefix(it) }
        val (route, match) = rest?.let { r ->
            routes.firstNotNullOfOrNull { route -> route.regex.matchEntire(r)?.takeIf { route.method == ex.requestMethod }?.let { route to it } }
        } ?: return send(ex, Raw("text/plain", "Not found".toByteArray(), 404))
        val params = route.names.zip(match.groupValues.drop(1)).toMap()
        val reply: Any = try {
            val token = params["token"] ?: ex.requestHeaders.getFirst("X-Auth-Token")
            val user = if (route.auth) state.userOf(token) ?: throw ApiError("4010", "Session expired, please login again") else null
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            route.handler(Call(params, query(ex.requestURI.rawQuery), body, token, user))
        } catch (e: Exception) {
            val code = (e as? ApiError)?.code ?: "5002".also { e.printStackTrace() }
            if (route.raw) Raw("text/plain", (e.message ?: "").toByteArray(), mapOf("4010" to 401, "5002" to 500)[code] ?: 404)
            else envelope(code, e.message ?: "Request failed")
        }
        send(ex, reply)
    }

    private fun send(ex: HttpExchange, reply: Any) {
        if (reply is JsonObject && !reply.has("status")) envelope("0000", "").entrySet().forEach { (k, v) -> reply.add(k, v) }
        val raw = reply as? Raw ?: Raw("application/json; charset=utf-8", gson.toJson(reply as JsonElement).toByteArray())
        ex.responseHeaders.set("Content-Type", raw.type)
        ex.sendResponseHeaders(raw.status, raw.bytes.size.toLong())
        ex.responseBody.write(raw.bytes)
    }

    private fun query(raw: String?) = (raw ?: "").split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        private val PREFIXES = listOf("/app/trusted/api/", "/app/api/", "/app/")
    }
}

fun envelope(code: String, message: String) = obj("status" to code, "errorCode" to code, "message" to message)

fun ok(message: String, vararg pairs: Pair<String, Any?>) = envelope("0000", message).also { o -> obj(*pairs).entrySet().forEach { (k, v) -> o.add(k, v) } }

/** A JSON object of the non-null values (strings, numbers, lists, maps, JSON). */
fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) add(k, gson.toJsonTree(v)) } }

fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

/** The first of [keys] present as a text or number (the app spells some keys two ways). */
fun JsonObject.str(vararg keys: String): String? = keys.firstNotNullOfOrNull { k -> get(k)?.takeIf { it.isJsonPrimitive }?.asString }

fun JsonObject.num(vararg keys: String): Double? = str(*keys)?.toDoubleOrNull()

fun JsonObject.objects(vararg keys: String): List<JsonObject> =
    keys.firstNotNullOfOrNull { k -> get(k)?.takeIf { it.isJsonArray }?.asJsonArray }?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

/** Case-insensitive substring search; an empty query matches everything. */
fun String?.has(query: String?) = query.isNullOrBlank() || (this ?: "").contains(query.trim(), ignoreCase = true)

fun round2(x: Double) = Math.round(x * 100) / 100.0

fun main(args: Array<String>) {
    println(BackendServer(args.firstOrNull()?.toInt() ?: 0).start())
}
