// Stand-in for the app's event API and account (Sport-ID) API: one local HTTP server answering from a JSON data file.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Collections

/**
 * Serves the event API under `/v{n}/` from [dataFile] (see stubs/data/api.json). Requests need the
 * `X-Api-Key` of the data's `api_key`; while `maintenance` is true every call answers 503.
 */
class ApiServer(dataFile: File = defaultDataFile(), port: Int = 0) {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    @Suppress("UNCHECKED_CAST")
    val data = normalize(json.fromJson(dataFile.readText())) as MutableMap<String, Any?>

    /** "GET /v1/events/12", one line per request received. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
    }

    val url get() = "http://127.0.0.1:${http.address.port}/"

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        val version = Regex("^/v(\\d+)/(.*)$").find(path)?.groupValues
        when {
            version == null -> exchange.error(404, "Not found")
            exchange.requestHeaders.getFirst("X-Api-Key") != data["api_key"] -> exchange.error(401, "Invalid API key")
            data["maintenance"] == true -> exchange.error(503, "Down for maintenance")
            else -> event(exchange, "${url}v${version[1]}/", version[2], query)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun event(exchange: HttpExchange, base: String, route: String, query: Map<String, String>) {
        val events = data["events"] as List<Map<String, Any?>>
        val segments = route.trimEnd('/').split('/')
        val method = exchange.requestMethod
        when {
            method == "PUT" && route == "push-token" -> {
                data["push_token"] = (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["token"]
                exchange.reply(204, null)
            }
            method in setOf("POST", "DELETE") && segments.size == 5 && segments[0] == "events" && segments[4] == "follow" -> {
                val participant = participants(segments[1]).find { it["id"] == segments[3].toLongOrNull() }
                val pincode = if (method == "POST") (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["pincode"] else null
                when {
                    participant == null -> exchange.error(404, "Participant not found")
                    method == "POST" && participant["pincode"] != null && participant["pincode"] != pincode -> exchange.error(403, "Wrong PIN")
                    else -> {
                        participant["is_following"] = method == "POST"
                        exchange.reply(200, withRace(participant))
                    }
                }
            }
            method != "GET" -> exchange.error(405, "Method not allowed")
            route == "events/count" -> exchange.reply(200, mapOf("count" to events.size))
            route == "notifications/unread" ->
                exchange.reply(200, mapOf("count" to (data["notifications"] as List<Map<String, Any?>>).count { it["read"] != true }))
            route == "saved-events" -> {
                val saved = events.filter { it["saved"] == true }
                exchange.reply(200, mapOf("pagination" to mapOf("total" to saved.size, "links" to null), "items" to saved))
            }
            route == "following" -> exchange.reply(200, mapOf(
                "participants" to (data["participants"] as List<Map<String, Any?>>).filter { it["is_following"] == true }
            ))
            segments.size == 3 && segments[0] == "events" && segments[2] == "following" -> exchange.reply(200, mapOf(
                "participants" to (data["participants"] as List<Map<String, Any?>>).filter {
                    it["is_following"] == true && (it["event"] as Map<*, *>)["id"] == segments[1].toLongOrNull()
                }
            ))
            segments.size == 3 && segments[0] == "events" && segments[2] in setOf("explore", "contact", "timeline", "sponsors") ->
                (data[segments[2]] as Map<String, Any?>)[segments[1]]?.let { exchange.reply(200, it) }
                    ?: exchange.error(404, "No ${segments[2]} for event ${segments[1]}")
            segments.size == 4 && segments[0] == "events" && segments[2] == "participants" ->
                (data["participants"] as List<Map<String, Any?>>).find { it["id"] == segments[3].toLongOrNull() }
                    ?.let { exchange.reply(200, withRace(it)) } ?: exchange.error(404, "Participant not found")
            route == "events/categories" -> {
                val today = LocalDate.now()
                fun date(event: Map<String, Any?>, key: String) = OffsetDateTime.parse(event[key] as String)
                val byStart = events.sortedBy { date(it, "date_from") }
                val categories = mapOf(
                    "today" to byStart.filter { date(it, "date_from").toLocalDate() <= today && date(it, "date_to").toLocalDate() >= today },
                    "upcoming" to byStart.filter { date(it, "date_from").toLocalDate() > today },
                    "finished" to byStart.filter { date(it, "date_to").toLocalDate() < today }.reversed(),
                )
                val size = (data["page_size"] as Long).toInt()
                exchange.reply(200, categories.map { (category, found) ->
                    mapOf("category" to category, "events" to found.take(size), "total_count" to found.size)
                })
            }
            route == "events/sports" -> exchange.reply(200, counts("sport", events.flatMap { it["sports"] as List<String> }))
            route == "events/countries" -> exchange.reply(200, counts("country", events.map { it["country_code"] as String }))
            route == "events" -> {
                val text = query["query"].orEmpty()
                val found = events.filter { (it["name"] as String).contains(text, ignoreCase = true) }
                val size = (data["page_size"] as Long).toInt()
                val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                fun link(p: Int) = "${base}events?query=${URLEncoder.encode(text, "UTF-8")}&page=$p"
                val links = mapOf(
                    "next" to link(page + 1).takeIf { page * size < found.size },
                    "previous" to link(page - 1).takeIf { page > 1 },
                )
                val items = found.drop((page - 1) * size).take(size)
                exchange.reply(200, mapOf("pagination" to mapOf("total" to found.size, "links" to links), "data" to items))
            }
            segments.size == 2 && segments[0] == "events" ->
                events.find { it["id"] == segments[1].toLongOrNull() }?.let { exchange.reply(200, it) }
                    ?: exchange.error(404, "Event not found")
            segments.size == 3 && segments[0] == "events" && segments[2] == "races" ->
                exchange.reply(200, ((data["races"] as Map<String, Any?>)[segments[1]] as List<Map<String, Any?>>?).orEmpty().map { race(it) })
            segments.size == 3 && segments[0] == "events" && segments[2] == "participants" -> {
                val name = query["name"].orEmpty()
                val found = participants(segments[1]).filter {
                    "${it["first_name"]} ${it["last_name"]}".contains(name, ignoreCase = true) &&
                        (query["race_id"] == null || it["race_id"] == query["race_id"]!!.toLongOrNull())
                }
                val size = (data["page_size"] as Long).toInt()
                val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val filters = query.filterKeys { it != "page" }.entries.joinToString("") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}&" }
                fun link(p: Int) = "${base}events/${segments[1]}/participants?${filters}page=$p"
                val links = mapOf("next" to link(page + 1).takeIf { page * size < found.size }, "previous" to link(page - 1).takeIf { page > 1 })
                exchange.reply(200, mapOf(
                    "pagination" to mapOf("total" to found.size, "links" to links),
                    "items" to found.drop((page - 1) * size).take(size).map { withRace(it) },
                ))
            }
            else -> exchange.error(404, "Not found")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun participants(eventId: String) = (data["participants"] as List<MutableMap<String, Any?>>)
        .filter { (it["event"] as Map<*, *>)["id"] == eventId.toLongOrNull() }

    /** A race with its stats counted from the participants: all, men and women. */
    @Suppress("UNCHECKED_CAST")
    private fun race(race: Map<String, Any?>): Map<String, Any?> {
        val runners = (data["participants"] as List<Map<String, Any?>>).filter { it["race_id"] == race["id"] }
        return race + ("race_stats" to mapOf(
            "overall_total" to runners.size,
            "gender_total" to runners.count { it["gender"] == "MALE" },
            "female_total" to runners.count { it["gender"] == "FEMALE" },
        ))
    }

    /** A participant as the API shows it: the PIN left out, the race with its stats. */
    @Suppress("UNCHECKED_CAST")
    private fun withRace(participant: Map<String, Any?>) = participant - "pincode" + ("race" to
        ((data["races"] as Map<String, Any?>).values.flatMap { it as List<Map<String, Any?>> }
            .find { it["id"] == participant["race_id"] }?.let { race(it) } ?: participant["race"]))

    /** How often each value occurs, the most frequent first, as `{key: value, count: n}`. */
    private fun counts(key: String, values: List<String>) = values.groupingBy { it }.eachCount().entries
        .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        .map { mapOf(key to it.key, "count" to it.value) }

    private fun HttpExchange.error(code: Int, message: String) = reply(code, mapOf("message" to message, "code" to code))

    private fun HttpExchange.reply(code: Int, body: Any?) {
        val bytes = if (code == 204) ByteArray(0) else json.toJson(body).toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, if (code == 204) -1 else bytes.size.toLong())
        responseBody.write(bytes)
    }

    private companion object {
        fun defaultDataFile() = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/data/api.json") }.first { it.isFile }

        /** Moshi reads every number as a Double: whole ones become Longs, so ids stay 12, not 12.0. */
        fun normalize(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toLong() else value
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key to normalize(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
            else -> value
        }
    }
}
