// Replaces the app's remote hosts (REST API v1/v2, OAuth and SSO token hosts, Pusher realtime host) with one stand-in on this machine.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A request as the handlers see it: path parameters, query and body fields (form or JSON) and the bearer token. */
class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject,
           private val exchange: HttpExchange, val params: Map<String, String>) {
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    val bearer: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
    fun arg(name: String): String? = params[name] ?: query[name] ?: body.s(name)
}

/** An answer: a JSON body, raw bytes (a file) or a redirect. */
class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

/** A 4xx answer in the shape ErrorUtil and the presenters read: "message", "errors" and optional "data". */
class ApiError(val status: Int, message: String, val data: JsonObject? = null) : Exception(message)

class Route(val method: String, pattern: String, val handle: (Call) -> Reply) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val m = regex.matchEntire(path) ?: return null
        return names.zip(m.groupValues.drop(1)).toMap()
    }
}

val gson: Gson = GsonBuilder().serializeNulls().create()

fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.o(key: String): JsonObject = getAsJsonObject(key)
fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, v as? JsonElement ?: if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v)) }
}
fun payload(data: Any?, status: Int = 200) = Reply(status, json("data" to data))

object BackendServer {
    lateinit var state: BackendState
        private set
    private lateinit var seed: JsonObject
    private var http: HttpServer? = null
    private var pusher: PusherServer? = null

    val httpUrl: String get() = "http://127.0.0.1:${http!!.address.port}"
    val socketHost: String get() = "127.0.0.1"
    val socketPort: Int get() = pusher!!.port

    @JvmStatic
    @Synchronized
    fun start(): BackendServer {
        if (http != null) return this
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Each area's further data, in stubs/backend/seed/: new keys, and more entries for the lists seed.json has.
        File("stubs/backend/seed").listFiles()?.sorted()?.forEach { f ->
            JsonParser.parseString(f.readText()).asJsonObject.entrySet().forEach { (k, v) ->
                if (v.isJsonArray && seed.get(k)?.isJsonArray == true) seed.getAsJsonArray(k).addAll(v.asJsonArray)
                else if (v.isJsonObject && seed.get(k)?.isJsonObject == true) v.asJsonObject.entrySet().forEach { (k2, v2) -> seed.getAsJsonObject(k).add(k2, v2) }
                else seed.add(k, v)
            }
        }
        this.seed = seed
        pusher = PusherServer().also { it.open() }
        reset()
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newFixedThreadPool(4) { Thread(it, "backend-http").apply { isDaemon = true } }
            createContext("/") { exchange -> serve(exchange) }
            start()
        }
        return this
    }

    /** A fresh state from the seed data, the areas' stores with it: nothing that earlier calls changed stays. */
    @JvmStatic
    @Synchronized
    fun reset(): BackendServer {
        state = BackendState(seed.deepCopy()).also { it.realtime = pusher }
        return this
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        pusher?.close()
        http = null
        pusher = null
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.trimEnd('/')
            val method = exchange.requestMethod.uppercase()
            val found = (thRoutes + routes + leadsRoutes + homeRoutes + sellerRoutes + onboardRoutes + loginRoutes + sgRoutes + uploadRoutes).firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }
                ?: throw ApiError(404, "Not found.")
            val call = Call(method, path, parseForm(exchange.requestURI.rawQuery), readBody(exchange), exchange, found.second)
            synchronized(state) { found.first.handle(call) }
        } catch (e: ApiError) {
            Reply(e.status, json("message" to e.message, "errors" to e.message).apply { e.data?.let { add("data", it) } })
        } catch (e: Exception) {
            Reply(500, json("message" to e.toString(), "errors" to e.toString()))
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = when (val b = reply.body) {
            is ByteArray -> b
            null -> ByteArray(0)
            else -> { exchange.responseHeaders.add("Content-Type", "application/json"); gson.toJson(b).toByteArray() }
        }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun readBody(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        return if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true) {
            JsonParser.parseString(text).asJsonObject
        } else json(*parseForm(text).toList().toTypedArray())
    }

    private fun parseForm(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val (k, v) = (part.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("REST, sign-in and broadcasting auth: $httpUrl")
        println("Pusher websocket: ws://$socketHost:$socketPort/app/${state.pusherKey}")
        Thread.currentThread().join()
    }
}
