// The backend replacement: a small HTTP server on loopback that answers the visitor app's API
// (see README.md in this folder) from its configuration files and its in-memory state. It stands
// in for the event's real backend, which can't be had here.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class Backend(port: Int = 0) {
    /** An e-mail the backend sent: the sign-in code for [to]. */
    data class Mail(val to: String, val code: String)

    class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json", val location: String? = null)

    private class Route(val method: String, val path: Regex, val handle: (HttpExchange, MatchResult) -> Reply)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    private val inFlight = AtomicInteger()
    @Volatile private var lastAnswered = 0L
    private val random = SecureRandom()

    /** Every e-mail sent, oldest first; it stands in for the mail. */
    val outbox = CopyOnWriteArrayList<Mail>()
    /** The code each address may still sign in with: the last one sent to it. */
    private val codes = ConcurrentHashMap<String, String>()
    /** Each user's personal data, by e-mail address. */
    val users = ConcurrentHashMap<String, JsonObject>()
    /** The signed-in users' e-mail addresses, by access token. */
    private val sessions = ConcurrentHashMap<String, String>()
    /** The cards the event issued, by the id their QR code holds: balance and transactions. */
    val issuedCards = ConcurrentHashMap<String, JsonObject>()
    /** The top-ups made, by payment id: the user, the card and the credits; unpaid until a test marks one paid. */
    val payments = ConcurrentHashMap<String, JsonObject>()
    /** Paths that answer 503, as when that part of the backend is down. */
    val unavailable: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Each user's cards, by e-mail address. */
    val cards = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Each user's favourite locations ({"LocationId", "SellerId"}), by e-mail address. */
    val favorites = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Each card's last withdrawal, by card id; a test may set its Status as the bank would. */
    val withdrawals = ConcurrentHashMap<String, JsonObject>()

    /** How long the server has had no request to answer; 0 while it is answering one. */
    val quietMillis: Long
        get() = if (inFlight.get() > 0) 0 else System.currentTimeMillis() - lastAnswered

    /** The base URL the app is pointed at, ending in a slash. */
    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        JsonParser.parseString(Backend::class.java.getResource("config/cards.json")!!.readText()).asJsonObject["Cards"].asJsonArray
            .forEach { issuedCards[it.id] = it.asJsonObject }
        get("config/global") { _, _ -> json(config("global")) }
        get("config/splash") { _, _ -> json(config("splash")) }
        get("config/onboarding") { _, _ -> json(config("onboarding")) }
        get("config/countries") { _, _ -> json(config("countries")) }
        get("coupon-products") { _, _ -> json(config("coupon-products")) }
        get("locations/recommended") { _, _ ->
            val locations = config("locations").asJsonObject
            val recommended = locations["Recommended"].asJsonArray.map { it.asString }
            json(JsonObject().apply { add("Location", JsonArray().apply { locations["Location"].asJsonArray.filter { it.id in recommended }.forEach(::add) }) })
        }
        get("locations/nearby") { exchange, _ ->
            val (longitude, latitude) = exchange.requestURI.query.removePrefix("coordinates=").split(",").map { it.toDouble() }
            val nearby = JsonArray()
            config("locations").asJsonObject["Location"].asJsonArray.forEach {
                val point = it.asJsonObject["Location"].asJsonArray
                if (metres(longitude, latitude, point[0].asDouble, point[1].asDouble) <= NEARBY_METRES) nearby.add(it)
            }
            json(JsonObject().apply {
                add("UserLocation", JsonArray().apply { add(longitude); add(latitude) })
                add("Location", nearby)
            })
        }
        get("locations") { _, _ -> json(JsonObject().apply { add("Location", config("locations").asJsonObject["Location"]) }) }
        get("locations/(.+)") { _, match ->
            location(match.groupValues[1])?.let(::json) ?: error(404, "Location", "No such location")
        }
        get("venue-maps/MAIN") { _, _ ->
            json(config("venue-map").asJsonObject.apply { add("Location", config("locations").asJsonObject["Location"]) })
        }
        get("favorites") { exchange, _ ->
            val email = user(exchange) ?: return@get error(401, "authorization", "Sign in first")
            json(JsonObject().apply { add("Favorites", JsonArray().apply { favorites[email].orEmpty().forEach { add(it) } }) })
        }
        route("POST", "favorites") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val favorite = body(exchange)
            val location = location(favorite.text("LocationId").orEmpty())
            when {
                location == null || location.text("SellerId") != favorite.text("SellerId") -> error(404, "LocationId", "No such location")
                favorites[email].orEmpty().any { it == favorite } -> error(409, "LocationId", "This location is already a favourite")
                else -> {
                    favorites.getOrPut(email) { CopyOnWriteArrayList() } += favorite
                    json(favorite)
                }
            }
        }
        route("DELETE", "favorites") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val favorite = favorites[email].orEmpty().find { it.text("LocationId") == query["LocationId"] && it.text("SellerId") == query["SellerId"] }
                ?: return@route error(404, "LocationId", "This location is not a favourite")
            favorites.getValue(email) -= favorite
            json(favorite)
        }
        get("cards") { exchange, _ ->
            val email = user(exchange) ?: return@get error(401, "authorization", "Sign in first")
            json(JsonObject().apply { add("Cards", JsonArray().apply { cards[email].orEmpty().forEach { add(it) } }) })
        }
        get("cards/check/([\\w-]+)") { exchange, match ->
            user(exchange) ?: return@get error(401, "authorization", "Sign in first")
            checkCard(match.groupValues[1]) ?: json(JsonObject().apply { addProperty("Id", match.groupValues[1]) })
        }
        route("POST", "cards/([\\w-]+)") { exchange, match ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val id = match.groupValues[1]
            val card = body(exchange)
            val virtual = card.text("CardType") == "VIRTUAL"
            if (!virtual) checkCard(id)?.let { return@route it }
            card.addProperty("Id", id)
            card.addProperty("Balance", if (virtual) 0.0 else issuedCards.getValue(id)["Balance"].asDouble)
            card.add("Transactions", if (virtual) JsonArray() else issuedCards.getValue(id)["Transactions"])
            card.addProperty("ShowWithdrawal", false)
            card.addProperty("TopUpEnabled", true)
            listOf("TransferEnabled", "RefundEnabled", "DonationEnabled").forEach { card.addProperty(it, !virtual) }
            cards.getOrPut(email) { CopyOnWriteArrayList() } += card
            json(card)
        }
        route("PUT", "cards/([\\w-]+)") { exchange, match ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val card = cards[email].orEmpty().find { it.text("Id") == match.groupValues[1] }
                ?: return@route error(404, "Card", "No such card")
            val nickname = body(exchange).text("Nickname").orEmpty()
            if (nickname.isBlank() || nickname.length > 18) return@route error(400, "Nickname", "A name of 1 to 18 characters is required")
            card.addProperty("Nickname", nickname)
            json(card)
        }
        get("payment/add-card") { _, _ ->
            json(JsonObject().apply {
                addProperty("URL", url + "middleware/cards")
                addProperty("Method", "POST")
                addProperty("ContentType", "application/json")
                addProperty("ApiVersion", "api:2.0")
                add("Payload", JsonObject().apply {
                    addProperty("accessToken", UUID.randomUUID().toString())
                    addProperty("method", "addCard")
                    addProperty("verifyCard", true)
                })
            })
        }
        // The payment middleware (a card processor that can't be had here): it checks the card's
        // details and gives a token for them.
        route("POST", "middleware/cards") { exchange, _ ->
            val card = body(exchange)
            val number = card.text("cardNumber").orEmpty().filter { it.isDigit() }
            val month = card.text("cardExpiryMonth")?.toIntOrNull() ?: 0
            when {
                number.length !in 13..19 || !luhn(number) -> error(400, "cardNumber", "The card number is not valid")
                month !in 1..12 || card.text("cardExpiryYear")?.toIntOrNull() == null -> error(400, "cardExpiry", "The expiry date is not valid")
                card.text("paymentCardCSC").orEmpty().length !in 3..4 -> error(400, "paymentCardCSC", "The security code is not valid")
                else -> json(JsonObject().apply {
                    addProperty("token", "tok_" + UUID.randomUUID())
                    addProperty("alias", "**** " + number.takeLast(4))
                })
            }
        }
        route("POST", "transactions/top-up") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val topUp = body(exchange)
            if (cards[email].orEmpty().none { it.text("Id") == topUp.text("CardId") }) return@route error(404, "CardId", "No such card")
            if (topUp.text("TokenizedCardId").isNullOrEmpty()) return@route error(400, "TokenizedCardId", "A payment card is required")
            val id = UUID.randomUUID().toString()
            payments[id] = JsonObject().apply {
                addProperty("Email", email)
                addProperty("CardId", topUp.text("CardId"))
                addProperty("Amount", topUp["Amount"].asDouble)
                addProperty("Paid", false)
            }
            json(topUp.apply { addProperty("PaymentLink", url + "pay/" + id) })
        }
        // The payment page (a billing service that can't be had here): it leads straight to the
        // app's redirect, /failed/ while unpaid, /confirmed/ once paid, crediting the card once.
        get("pay/([\\w-]+)") { _, match ->
            val id = match.groupValues[1]
            val payment = payments[id] ?: return@get error(404, "payment", "No such payment")
            val paid = payment["Paid"].asBoolean
            if (paid && !payment.has("Credited")) {
                payment.addProperty("Credited", true)
                val card = cards.getValue(payment.text("Email")!!).first { it.text("Id") == payment.text("CardId") }
                card.addProperty("Balance", card["Balance"].asDouble + payment["Amount"].asDouble)
            }
            Reply(302, ByteArray(0), "text/html", url + "payment/" + id + if (paid) "/confirmed/" else "/failed/")
        }
        get("transactions/pre-top-up") { exchange, _ ->
            val email = user(exchange) ?: return@get error(401, "authorization", "Sign in first")
            val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val cardId = query["CardId"].orEmpty()
            if (cards[email].orEmpty().none { it.text("Id") == cardId }) return@get error(404, "CardId", "No such card")
            val subtotal = query["Amount"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: return@get error(400, "Amount", "An amount is required")
            val fee = Math.round(subtotal * FEE_RATE * 100) / 100.0
            json(JsonObject().apply {
                addProperty("CardId", cardId)
                addProperty("Currency", query["Currency"])
                addProperty("Amount", subtotal)
                addProperty("Subtotal", subtotal)
                addProperty("LocalFees", fee)
                addProperty("TotalPaymentValue", subtotal + fee)
                addProperty("LocalValue", subtotal + fee)
                addProperty("VoucherTotalValue", 0.0)
                addProperty("VoucherPaymentValue", 0.0)
            })
        }
        route("POST", "transactions/transfer") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val transfer = body(exchange)
            val from = cards[email].orEmpty().find { it.text("Id") == transfer.text("FromCardId") }
                ?: return@route error(404, "FromCardId", "No such card")
            val toId = transfer.text("ToCardId")
            // Another user's card or an issued one is reached only when the owner check is skipped.
            val to = cards[email].orEmpty().find { it.text("Id") == toId }
                ?: if (transfer["IgnoreCardOwnerCheck"].asBoolean) cards.values.flatten().find { it.text("Id") == toId } ?: issuedCards[toId] else null
            val amount = transfer["Amount"].asDouble
            when {
                to == null -> error(404, "ToCardId", "No such card")
                to === from -> error(400, "ToCardId", "A card can't transfer to itself")
                !from["TransferEnabled"].asBoolean -> error(403, "FromCardId", "This card can't transfer")
                amount <= 0 || amount > from["Balance"].asDouble -> error(400, "Amount", "The amount is more than the balance")
                else -> {
                    from.addProperty("Balance", from["Balance"].asDouble - amount)
                    to.addProperty("Balance", to["Balance"].asDouble + amount)
                    json(transfer)
                }
            }
        }
        route("POST", "transactions/donate") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val donation = body(exchange)
            val card = cards[email].orEmpty().find { it.text("Id") == donation.text("FromCardId") }
                ?: return@route error(404, "FromCardId", "No such card")
            when {
                !config("global").asJsonObject["DonationEnabled"].asBoolean || !card["DonationEnabled"].asBoolean ->
                    error(403, "FromCardId", "This card can't donate")
                card["Balance"].asDouble <= 0 -> error(400, "Amount", "The card has no balance")
                else -> {
                    card.addProperty("Balance", 0.0)
                    json(donation)
                }
            }
        }
        get("withdrawals/pre-withdrawal") { _, _ ->
            json(JsonObject().apply { addProperty("WarningMessage", WITHDRAWAL_WARNING) })
        }
        get("withdrawals/([\\w-]+)") { exchange, match ->
            val email = user(exchange) ?: return@get error(401, "authorization", "Sign in first")
            val id = match.groupValues[1]
            if (cards[email].orEmpty().none { it.text("Id") == id }) return@get error(404, "CardId", "No such card")
            withdrawals[id]?.let { json(it) } ?: error(404, "Withdrawal", "No withdrawal for this card")
        }
        route("POST", "withdrawals/([\\w-]+)") { exchange, match ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val card = cards[email].orEmpty().find { it.text("Id") == match.groupValues[1] }
                ?: return@route error(404, "CardId", "No such card")
            val request = body(exchange)
            when {
                !config("global").asJsonObject["RefundEnabled"].asBoolean || !card["RefundEnabled"].asBoolean ->
                    error(403, "CardId", "This card can't be refunded")
                withdrawals[card.text("Id")]?.text("Status")?.let { it != "FAILED" } == true ->
                    error(409, "CardId", "A refund of this card is under way")
                card["Balance"].asDouble <= 0 -> error(400, "CardId", "The card has no balance to refund")
                request.text("AccountName").isNullOrBlank() -> error(400, "AccountName", "An account name is required")
                !request.text("BSB").orEmpty().matches(Regex("\\d{6}")) -> error(400, "BSB", "The BSB must have 6 digits")
                !request.text("BankAccount").orEmpty().matches(Regex("\\d{5,10}")) -> error(400, "BankAccount", "The account number must have 5 to 10 digits")
                else -> {
                    val withdrawal = request.deepCopy().apply {
                        addProperty("CardId", card.text("Id"))
                        addProperty("Status", "PENDING")
                        addProperty("WithdrawalAmount", card["Balance"].asDouble)
                        addProperty("BalanceLeft", 0.0)
                        addProperty("LocalValueBalanceLeft", 0.0)
                        addProperty("TransactionFee", 0.0)
                        addProperty("PayoutType", "NPP")
                        addProperty("CreatedOn", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(Date()))
                    }
                    card.addProperty("Balance", 0.0)
                    withdrawals[card.text("Id")!!] = withdrawal
                    json(withdrawal)
                }
            }
        }
        route("POST", "account/otp") { exchange, _ ->
            val email = body(exchange).text("Username")
            if (email.isNullOrBlank()) return@route error(400, "Username", "An e-mail address is required")
            val code = "%06d".format(random.nextInt(1_000_000))
            codes[email] = code
            outbox += Mail(email, code)
            println("Mail to $email: dorritro://email.otp?code=$code&username=$email")
            json(JsonObject().apply { addProperty("Username", email) })
        }
        route("POST", "account/logout") { exchange, _ ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            sessions.remove(form["token"])
            json(JsonObject())
        }
        route("POST", "account/login") { exchange, _ ->
            val body = body(exchange)
            val email = body.text("Username")
            if (email == null || body.text("Code") == null || codes[email] != body.text("Code")) {
                return@route error(400, "Code", "The code is not valid")
            }
            codes.remove(email)
            users.putIfAbsent(email, JsonObject().apply { addProperty("Email", email) })
            val token = UUID.randomUUID().toString()
            sessions[token] = email
            json(JsonObject().apply {
                addProperty("AccessToken", token)
                addProperty("RefreshToken", UUID.randomUUID().toString())
                addProperty("ExpiresIn", 3600)
                addProperty("Username", email)
            })
        }
        route("GET", "user/personal-data") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            json(users.getValue(email))
        }
        route("PUT", "user/personal-data") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val data = body(exchange)
            if (data.text("Name").isNullOrBlank()) return@route error(400, "Name", "A name is required")
            data.addProperty("Email", email)
            users[email] = data
            json(data)
        }
        route("DELETE", "user") { exchange, _ ->
            val email = user(exchange) ?: return@route error(401, "authorization", "Sign in first")
            val data = users.remove(email)!!
            cards.remove(email)
            favorites.remove(email)
            sessions.values.removeAll(setOf(email))
            json(data)
        }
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

    private fun get(path: String, handle: (HttpExchange, MatchResult) -> Reply) = route("GET", path, handle)

    private fun route(method: String, path: String, handle: (HttpExchange, MatchResult) -> Reply) {
        routes += Route(method, Regex(path), handle)
    }

    private fun body(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject

    /** Marks the payment [id] paid, as the payer's bank would; only tests call this. */
    fun markPaid(id: String) {
        payments.getValue(id).addProperty("Paid", true)
    }

    private fun luhn(number: String) = number.reversed().mapIndexed { index, digit ->
        val value = digit.digitToInt() * (if (index % 2 == 1) 2 else 1)
        if (value > 9) value - 9 else value
    }.sum() % 10 == 0

    /** Why the card with QR code [id] can't be added, or null when it can. */
    private fun checkCard(id: String): Reply? = when {
        !issuedCards.containsKey(id) -> error(404, "Card", "This is not a card of the event")
        cards.values.any { list -> list.any { it.text("Id") == id } } -> error(409, "Card", "This card has already been added")
        else -> null
    }

    /** The location whose Id is [id], from config/locations.json. */
    private fun location(id: String): JsonObject? =
        config("locations").asJsonObject["Location"].asJsonArray.map { it.asJsonObject }.find { it.text("Id") == id }

    private val JsonElement.id get() = asJsonObject["Id"].asString

    /** The distance between two points, in metres. */
    private fun metres(longitude1: Double, latitude1: Double, longitude2: Double, latitude2: Double): Double {
        val x = Math.toRadians(longitude2 - longitude1) * Math.cos(Math.toRadians((latitude1 + latitude2) / 2))
        val y = Math.toRadians(latitude2 - latitude1)
        return Math.sqrt(x * x + y * y) * 6_371_000
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    /** The e-mail address of the user whose access token the request carries. */
    private fun user(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val reply = if (exchange.requestHeaders.getFirst("Authorization").isNullOrBlank() && !path.startsWith("media/") && !path.startsWith("pay/")) {
            error(401, "authorization", "The request carries no client id or token")
        } else {
            val candidates = routes.filter { it.path.matches(path) }
            val route = candidates.firstOrNull { it.method == exchange.requestMethod }
            when {
                path in unavailable -> error(503, "service", "Unavailable")
                route != null -> route.handle(exchange, route.path.matchEntire(path)!!)
                candidates.isEmpty() -> error(404, "path", "No such resource: $path")
                else -> error(405, "method", "${exchange.requestMethod} is not allowed on $path")
            }
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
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
        element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(absoluteMedia(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("media/") ->
            JsonPrimitive(url + element.asString)
        else -> element
    }

    companion object {
        const val NEARBY_METRES = 500.0
        /** The service fee on a top-up: one credit costs one unit of the currency, plus this share. */
        const val FEE_RATE = 0.03
        const val WITHDRAWAL_WARNING = "The whole balance is refunded to this bank account and the card can't be used after that."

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
