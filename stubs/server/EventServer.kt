/*
 * Replacement of the event server that the app calls through ApiInterface. That server cannot be
 * had here, so this is a small working replacement written from the app's callers: JDK
 * com.sun.net.httpserver + Gson, in-memory state seeded from stubs/server/events.json. It serves
 * the endpoints under "<baseUrl>/api/" (Api.kt), generated images and PDFs under /media/ and
 * uploaded photos under /uploads/ (Media.kt), the badge and registration pages that the app's
 * web view opens (Api.webPage), and logs each request and each one-time code it
 * "sends" to stdout. Tests start it in-process on a free loopback port; main() starts it by hand.
 */
package eventserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EventServer private constructor(
    private val http: HttpServer,
    private val pool: ExecutorService,
    private val dataFile: File
) {
    val port: Int get() = http.address.port
    /** "http://127.0.0.1:PORT" without a trailing slash; the app's Retrofit base is "$baseUrl/api/". */
    val baseUrl: String = "http://127.0.0.1:${http.address.port}"
    private val lock = Any()
    private var api = Api(baseUrl, load())

    private fun load(): JsonObject =
        JsonParser.parseString(dataFile.readText().replace("{base}", baseUrl)).asJsonObject

    /** Back to the data file's state: tokens, codes, bookings, notes, answers and uploads are dropped. */
    fun reset() = synchronized(lock) { api = Api(baseUrl, load()) }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    /** The last one-time code "sent" for a login key, an e-mail or a delegate id (null if none). */
    fun otpFor(keyOrUser: String): String? = synchronized(lock) { api.lastOtp[keyOrUser.trim().lowercase()] }

    /** A fresh token for the visitor with this e-mail or delegate id, as verify_otp would give it. */
    fun tokenFor(user: String): String = synchronized(lock) { api.issueToken(user) }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path
            synchronized(lock) {
                when {
                    path.startsWith("/api/") -> api.route(readRequest(ex))
                    path.startsWith("/media/") -> Media.file(path.removePrefix("/media/"))
                    path.startsWith("/uploads/") -> api.upload(path.removePrefix("/uploads/"))
                    else -> api.webPage(path.split("/").filter { it.isNotEmpty() })
                } ?: Reply.json(404, obj("message" to "Not found"))
            }
        } catch (e: HttpError) {
            Reply.json(e.status, e.body)
        } catch (e: Throwable) {
            e.printStackTrace()
            Reply.json(500, obj("message" to "Server error: ${e.message}"))
        }
        val q = ex.requestURI.rawQuery?.let { "?$it" } ?: ""
        println("[eventserver] ${ex.requestMethod} ${ex.requestURI.path}$q -> ${reply.status}")
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        ex.responseBody.use { it.write(reply.bytes) }
    }

    private fun readRequest(ex: HttpExchange): Request {
        val body = ex.requestBody.use { it.readBytes() }
        val form = mutableMapOf<String, MutableList<String>>()
        val files = mutableMapOf<String, Upload>()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") ->
                parseUrlEncoded(String(body, Charsets.UTF_8), form)
            type.startsWith("multipart/") -> {
                val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
                    ?: fail(400, "Multipart body without boundary")
                parseMultipart(body, boundary, form, files)
            }
        }
        val query = mutableMapOf<String, MutableList<String>>()
        parseUrlEncoded(ex.requestURI.rawQuery ?: "", query)
        val segments = ex.requestURI.path.removePrefix("/api/").split("/").filter { it.isNotEmpty() }
        val bearer = ex.requestHeaders.getFirst("Authorization")
            ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        return Request(ex.requestMethod.uppercase(), segments, query.mapValues { it.value.last() }, form, files, bearer)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = defaultDataFile()): EventServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "eventserver").apply { isDaemon = true } }
            http.executor = pool
            val server = EventServer(http, pool, dataFile)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** System property nm.server.data, else stubs/server/events.json in the working directory or above. */
        @JvmStatic
        fun defaultDataFile(): File {
            System.getProperty("nm.server.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/events.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            return File("stubs/server/events.json")
        }

        /** Arguments: [port (0 = free)] [data file]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let { File(it) } ?: defaultDataFile())
            println("Event server replacement running at ${server.baseUrl} (app base URL ${server.baseUrl}/api/)")
        }
    }
}

class Upload(val filename: String, val contentType: String, val bytes: ByteArray)

class Request(
    val method: String,
    val path: List<String>,
    val query: Map<String, String>,
    val form: Map<String, List<String>>,
    val files: Map<String, Upload>,
    val bearer: String?
) {
    fun field(name: String): String? = form[name]?.lastOrNull()
}

class Reply(val status: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap()) {
    companion object {
        private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
        fun json(status: Int, body: JsonElement) =
            Reply(status, "application/json; charset=utf-8", gson.toJson(body).toByteArray(Charsets.UTF_8))
    }
}

class HttpError(val status: Int, val body: JsonObject) : RuntimeException(body.toString())

fun fail(status: Int, message: String): Nothing = throw HttpError(status, obj("message" to message))

/** A 422 in the shape the app's Global.errorMessage reads: `errors` of field -> messages, plus `message`. */
fun invalid(field: String, message: String): Nothing =
    throw HttpError(422, obj("message" to message, "errors" to obj(field to listOf(message))))

private fun parseUrlEncoded(text: String, into: MutableMap<String, MutableList<String>>) {
    for (pair in text.split("&")) {
        if (pair.isEmpty()) continue
        val k = URLDecoder.decode(pair.substringBefore("="), "UTF-8")
        val v = URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
        into.getOrPut(k) { mutableListOf() }.add(v)
    }
}

private fun parseMultipart(body: ByteArray, boundary: String, form: MutableMap<String, MutableList<String>>, files: MutableMap<String, Upload>) {
    // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
    val text = String(body, Charsets.ISO_8859_1)
    for (part in text.split("--$boundary").drop(1)) {
        if (part.startsWith("--")) break
        val p = part.removePrefix("\r\n")
        val headEnd = p.indexOf("\r\n\r\n")
        if (headEnd < 0) continue
        val head = p.substring(0, headEnd)
        val bytes = p.substring(headEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val name = Regex(";\\s*name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
        val filename = Regex(";\\s*filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)?.trim()
        if (filename != null) files[name] = Upload(filename, type ?: "application/octet-stream", bytes)
        else form.getOrPut(name) { mutableListOf() }.add(String(bytes, Charsets.UTF_8))
    }
}

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), json(x)) } }
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg p: Pair<String, Any?>) = JsonObject().apply { p.forEach { add(it.first, json(it.second)) } }

fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.int(k: String): Int? = get(k)?.takeUnless { it.isJsonNull }?.asInt
fun JsonObject.list(k: String): List<JsonObject> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
fun JsonObject.ints(k: String): List<Int> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: emptyList()
fun JsonObject.without(vararg keys: String) = deepCopy().apply { keys.forEach { remove(it) } }
fun JsonObject.with(vararg p: Pair<String, Any?>) = apply { p.forEach { add(it.first, json(it.second)) } }
