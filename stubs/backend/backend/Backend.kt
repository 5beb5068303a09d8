// The backend replacement: a small HTTP server on loopback that answers the visitor app's API
// (see README.md in this folder) from its configuration files and its in-memory state. It stands
// in for the event's real backend, which can't be had here.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class Backend(port: Int = 0) {
    class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json")

    private class Route(val method: String, val path: Regex, val handle: (HttpExchange, MatchResult) -> Reply)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    private val inFlight = AtomicInteger()
    @Volatile private var lastAnswered = 0L

    /** How long the server has had no request to answer; 0 while it is answering one. */
    val quietMillis: Long
        get() = if (inFlight.get() > 0) 0 else System.currentTimeMillis() - lastAnswered

    /** The base URL the app is pointed at, ending in a slash. */
    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        get("config/global") { _, _ -> json(config("global")) }
        get("config/splash") { _, _ -> json(config("splash")) }
        get("media/([\\w.-]+)") { _, match ->
            val file = Backend::class.java.getResourceAsStream("media/${match.groupValues[1]}")
                ?: return@get error(404, "media", "No such media")
            Reply(200, file.use { it.readBytes() }, "image/png")
        }
        server.createContext("/") { exchange ->
            inFlight.incrementAndGet()
            try {
                exchange.use { answer(it) }
            } finally {
                lastAnswered = System.currentTimeMillis()
                inFlight.decrementAndGet()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun get(path: String, handle: (HttpExchange, MatchResult) -> Reply) {
        routes += Route("GET", Regex(path), handle)
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val reply = if (exchange.requestHeaders.getFirst("Authorization").isNullOrBlank() && !path.startsWith("media/")) {
            error(401, "authorization", "The request carries no client id or token")
        } else {
            val candidates = routes.filter { it.path.matches(path) }
            val route = candidates.firstOrNull { it.method == exchange.requestMethod }
            when {
                route != null -> route.handle(exchange, route.path.matchEntire(path)!!)
                candidates.isEmpty() -> error(404, "path", "No such resource: $path")
                else -> error(405, "method", "${exchange.requestMethod} is not allowed on $path")
            }
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
    }

    /** A configuration file, with each media path made a full URL of this server. */
    private fun config(name: String): JsonElement {
        val text = Backend::class.java.getResource("config/$name.json")!!.readText()
        return absoluteMedia(JsonParser.parseString(text))
    }

    private fun absoluteMedia(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().apply {
            element.asJsonObject.entrySet().forEach { (key, value) -> add(key, absoluteMedia(value)) }
        }
        element.isJsonArray -> com.google.gson.JsonArray().apply { element.asJsonArray.forEach { add(absoluteMedia(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("media/") ->
            JsonPrimitive(url + element.asString)
        else -> element
    }

    companion object {
        fun json(body: JsonElement, status: Int = 200) = Reply(status, body.toString().toByteArray())

        /** The error body the app reads: {"Violations": {field: message}}. */
        fun error(status: Int, field: String, message: String) =
            json(JsonObject().apply { add("Violations", JsonObject().apply { addProperty(field, message) }) }, status)
    }
}

/** Runs the backend alone: the port is the first argument (default 8080). */
fun main(args: Array<String>) {
    val backend = Backend(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend listening at ${backend.url}")
}
