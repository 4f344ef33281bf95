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
                    ?.let { exchange.reply(200, it) } ?: exchange.error(404, "Participant not found")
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
                exchange.reply(200, (data["races"] as List<Map<String, Any?>>).filter { it["event_id"] == segments[1].toLongOrNull() })
            segments.size == 3 && segments[0] == "races" && segments[2] == "rankings" ->
                exchange.reply(200, (data["rankings"] as List<Map<String, Any?>>).filter { it["race_id"] == segments[1].toLongOrNull() })
            segments.size == 5 && segments[0] == "races" && segments[2] == "rankings" && segments[4] == "results" ->
                exchange.reply(200, rankingResults("${base}$route", segments[1].toLongOrNull(), segments[3].toLongOrNull(), query))
            else -> exchange.error(404, "Not found")
        }
    }

    /**
     * One page of a race's results, ordered by finish time then start number, narrowed by the
     * `search` text, by the ranking's own `filters` and by every other query key as a participant
     * field (`gender=FEMALE`); `ranking_meta` names the linked participant and the page it stands on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rankingResults(path: String, raceId: Long?, rankingId: Long?, query: Map<String, String>): Map<String, Any?> {
        val filters = query - "page"
        val search = filters["search"].orEmpty()
        val ranking = (data["rankings"] as List<Map<String, Any?>>).find { it["id"] == rankingId }
        val fields = (ranking?.get("filters") as Map<String, String>?).orEmpty() + (filters - "search")
        val found = (data["participants"] as List<Map<String, Any?>>)
            .filter { it["race_id"] == raceId }
            .filter { participant -> fields.all { (key, value) -> participant[key].toString().equals(value, ignoreCase = true) } }
            .filter { "${it["first_name"]} ${it["last_name"]} ${it["start_number"]}".contains(search, ignoreCase = true) }
            .sortedWith(compareBy<Map<String, Any?>>({ it["finish_time"] == null }, { it["finish_time"] as String? }, { (it["start_number"] as String?)?.toIntOrNull() }))
            .mapIndexed { index, participant -> participant + ("current_position" to index + 1) }
        val size = (data["page_size"] as Long).toInt()
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        fun link(p: Int) = "$path?" + (filters + ("page" to "$p")).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val linked = found.indexOfFirst { it["is_linked_participant"] == true }
        return mapOf(
            "pagination" to mapOf("total" to found.size, "links" to mapOf(
                "next" to link(page + 1).takeIf { page * size < found.size },
                "previous" to link(page - 1).takeIf { page > 1 },
            )),
            "ranking_meta" to mapOf(
                "linked_participant" to found.getOrNull(linked),
                "linked_participant_link" to link(linked / size + 1).takeIf { linked >= 0 },
            ),
            "items" to found.drop((page - 1) * size).take(size),
        )
    }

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
