// Stand-in for the app's event API and account (Sport-ID) API: one local HTTP server answering from a JSON data file.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Serves the event API under `/v{n}/` from [dataFile] (see stubs/data/api.json). Requests need the
 * `X-Api-Key` of the data's `api_key`; while `maintenance` is true every call answers 503.
 */
class ApiServer(dataFile: File = defaultDataFile(), port: Int = 0) {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    @Suppress("UNCHECKED_CAST")
    val data = normalize(json.fromJson(dataFile.readText())) as MutableMap<String, Any?>

    /** The uploaded selfies' images by selfie id, kept in memory. */
    private val selfieImages: MutableMap<Long, ByteArray> = Collections.synchronizedMap(mutableMapOf())

    /** "GET /v1/events/12", one line per request received; tests read it while the server adds to it. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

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
            path.startsWith("/sport-id/") -> account(exchange, path.removePrefix("/sport-id/"))
            path.startsWith("/images/selfies/") -> selfieImage(exchange, path.substringAfterLast('/').substringBefore('.').toLongOrNull())
            path.startsWith("/images/selfie-overlays/") -> selfieOverlayImage(exchange, path.substringAfterLast('/').substringBefore('.'))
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
            method == "POST" && segments.size == 3 && segments[0] == "events" && segments[2] == "selfies" -> {
                val parts = multipart(exchange)
                val selfies = data.getOrPut("selfies") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>
                val id = (selfies.maxOfOrNull { it["id"] as Long } ?: 0L) + 1
                selfieImages[id] = parts["image"] ?: ByteArray(0)
                val selfie = mapOf("id" to id, "event_id" to segments[1].toLong(), "image_url" to "${url}images/selfies/$id.jpg",
                    "allow_event_use" to parts["allow_event_use"]?.toString(Charsets.UTF_8), "image_size" to (parts["image"]?.size ?: 0))
                selfies += selfie
                exchange.reply(201, selfie)
            }
            method == "PUT" && route == "push-token" -> {
                data["push_token"] = (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["token"]
                exchange.reply(200, mapOf("token" to data["push_token"]))
            }
            method == "POST" && segments.size == 3 && segments[0] == "events" && segments[2] == "favorite" ->
                events.find { it["id"] == segments[1].toLongOrNull() }?.let { event ->
                    (event as MutableMap<String, Any?>)["saved"] = event["saved"] != true
                    exchange.reply(200, event)
                } ?: exchange.error(404, "Event not found")
            route.startsWith("profile") && exchange.requestHeaders.getFirst("Authorization") == null -> exchange.error(401, "Not signed in")
            method == "POST" && route == "profile/validation-email" -> {
                (data["validation_emails"] as MutableList<Any?>) += (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["email"]
                exchange.reply(200, data["profile"])
            }
            method == "PATCH" && route == "profile" -> {
                val profile = data["profile"] as MutableMap<String, Any?>
                val fields = (json.fromJson(exchange.requestBody.reader().readText()) as Map<String, Any?>).toMutableMap()
                if ("old_password" in fields && fields.remove("old_password") != data["profile_password"]) {
                    return exchange.error(422, "The current password is wrong")
                }
                fields.remove("new_password")?.let { data["profile_password"] = it }
                if ("role" in fields) fields["event_settings"] = mapOf("role" to fields["role"])
                fields.forEach { (key, value) ->
                    profile[key] = (profile[key] as? Map<String, Any?>)?.let { it + (value as Map<String, Any?>) } ?: value
                }
                if ("first_name" in fields || "last_name" in fields) profile["name"] = "${profile["first_name"]} ${profile["last_name"]}"
                exchange.reply(200, profile)
            }
            method == "POST" && route == "profile/avatar" -> {
                data["avatar"] = multipart(exchange)["avatar"]
                (data["profile"] as MutableMap<String, Any?>)["avatar_url"] = "${base}profile/avatar"
                exchange.reply(200, data["profile"])
            }
            method == "PUT" && route == "profile/start-number" -> {
                val number = (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["start_number"]
                val participant = (data["participants"] as List<Map<String, Any?>>).find { it["start_number"] == number }
                when {
                    participant == null -> exchange.error(422, "Unknown start number")
                    participant["claimed"] == true -> exchange.error(409, "Start number already claimed")
                    else -> exchange.reply(200, linkStartNumber(participant, number))
                }
            }
            method == "PUT" && route == "profile/pincode" -> {
                data["profile_pincode"] = (json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>)["pincode"]
                ((data["profile"] as Map<*, *>)["participant"] as MutableMap<String, Any?>?)?.set("pincode", data["profile_pincode"])
                exchange.reply(200, data["profile"])
            }
            method == "DELETE" && route == "profile" -> exchange.reply(200, mapOf("deleted" to data.remove("profile")?.let { true }))
            method == "DELETE" && route == "profile/start-number" -> exchange.reply(200, linkStartNumber(null, null))
            method == "DELETE" && segments.size == 4 && segments[0] == "events" && segments[2] == "selfies" -> {
                (data["selfies"] as MutableList<Map<String, Any?>>?)?.removeAll { it["id"] == segments[3].toLongOrNull() }
                selfieImages.remove(segments[3].toLongOrNull())
                exchange.reply(200, mapOf("id" to segments[3].toLongOrNull()))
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
            segments.size == 3 && segments[0] == "events" && segments[2] in setOf("explore", "contact", "sponsors", "faq") ->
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
            route == "events" || route == "events/search" -> {
                val text = query["query"].orEmpty()
                val found = events.filter { (it["name"] as String).contains(text, ignoreCase = true) }
                val size = (data["page_size"] as Long).toInt()
                val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                fun link(p: Int) = "$base$route?query=${URLEncoder.encode(text, "UTF-8")}&page=$p"
                val links = mapOf(
                    "next" to link(page + 1).takeIf { page * size < found.size },
                    "previous" to link(page - 1).takeIf { page > 1 },
                )
                val items = found.drop((page - 1) * size).take(size)
                exchange.reply(200, mapOf("pagination" to mapOf("total" to found.size, "links" to links), "data" to items))
            }
            route == "events/filter" -> {
                val filter = normalize(json.fromJson(query["filter"] ?: "{}")) as Map<String, Any?>
                val found = events.filter { filterMatches(it, filter) }.let { list ->
                    val sortBy = (filter["sort_by"] as List<String>?)?.firstOrNull() ?: "date_from"
                    val sorted = list.sortedBy { it[sortBy]?.toString() }
                    if (filter["sort_desc"] == true) sorted.reversed() else sorted
                }
                val size = (data["page_size"] as Long).toInt()
                val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val next = "${base}events/filter?filter=${URLEncoder.encode(query["filter"].orEmpty(), "UTF-8")}&page=${page + 1}"
                exchange.reply(200, mapOf("pagination" to mapOf("total" to found.size, "links" to mapOf("next" to next.takeIf { page * size < found.size })),
                    "data" to found.drop((page - 1) * size).take(size)))
            }
            segments.size == 2 && segments[0] == "events" ->
                events.find { it["id"] == segments[1].toLongOrNull() }?.let { exchange.reply(200, it) }
                    ?: exchange.error(404, "Event not found")
            route == "notifications" -> {
                val all = (data["notifications"] as List<Map<String, Any?>>).sortedByDescending { OffsetDateTime.parse(it["date"] as String) }
                val size = (data["page_size"] as Long).toInt()
                val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val next = "${base}notifications?page=${page + 1}".takeIf { page * size < all.size }
                val previous = "${base}notifications?page=${page - 1}".takeIf { page > 1 }
                exchange.reply(200, mapOf(
                    "pagination" to mapOf("total" to all.size, "links" to mapOf("next" to next, "previous" to previous)),
                    "data" to all.drop((page - 1) * size).take(size),
                ))
            }
            segments.size == 4 && segments[0] == "events" && segments[2] == "selfies" && segments[3] == "overlays" ->
                exchange.reply(200, ((data["selfie_overlays"] as Map<String, Any?>)[segments[1]] as List<Map<String, Any?>>? ?: emptyList()).map {
                    mapOf("id" to it["id"], "name" to it["name"], "dynamic" to it["dynamic"], "image_url" to "${url}images/selfie-overlays/${it["id"]}.png")
                })
            route == "profile" -> exchange.reply(200, data["profile"])
            route == "profile/qr" -> exchange.reply(200, mapOf("content" to "profile:${(data["profile"] as Map<*, *>)["id"]}"))
            segments.size == 3 && segments[0] == "events" && segments[2] == "timeline" ->
                (data["timeline"] as Map<String, Map<String, Any?>>)[segments[1]]?.let { timeline ->
                    val (pagination, slice) = page(timeline["updates"] as List<Any?>, query, "$base$route")
                    val updates = (slice as List<Map<String, Any?>>).map { update ->
                        update["participant_id"]?.let { id -> update + ("participant" to participants(segments[1]).first { it["id"] == id }) } ?: update
                    }
                    val shortcuts = (data["shortcuts"] as Map<String, Any?>)[segments[1]] ?: emptyList<Any?>()
                    exchange.reply(200, timeline + mapOf("pagination" to pagination, "updates" to updates, "shortcuts" to shortcuts))
                } ?: exchange.error(404, "No timeline for event ${segments[1]}")
            segments.size == 3 && segments[0] == "events" && segments[2] == "shortcuts" -> {
                val (pagination, shortcuts) = page((data["shortcuts"] as Map<String, List<Any?>>)[segments[1]].orEmpty(), query, "$base$route")
                exchange.reply(200, mapOf("pagination" to pagination, "data" to shortcuts))
            }
            segments.size == 4 && segments[0] == "events" && segments[2] in setOf("articles", "shortcuts") ->
                (data[segments[2]] as Map<String, List<Map<String, Any?>>>)[segments[1]]?.find { it["id"] == segments[3].toLongOrNull() }
                    ?.let { exchange.reply(200, it) } ?: exchange.error(404, "Not found")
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
            segments.size == 3 && segments[0] == "races" && segments[2] == "rankings" ->
                exchange.reply(200, (data["rankings"] as List<Map<String, Any?>>).filter { it["race_id"] == segments[1].toLongOrNull() })
            segments.size == 5 && segments[0] == "races" && segments[2] == "rankings" && segments[4] == "results" ->
                exchange.reply(200, rankingResults("${base}$route", segments[1].toLongOrNull(), segments[3].toLongOrNull(), query))
            segments.size == 3 && segments[0] == "races" && segments[2] in setOf("route", "pois", "passings") ->
                (data["race_details"] as Map<String, Map<String, Any?>>)[segments[1]]?.let { exchange.reply(200, it[segments[2]]) }
                    ?: exchange.error(404, "Not found")
            segments.size == 2 && segments[0] == "races" ->
                (data["races"] as Map<String, List<Map<String, Any?>>>).values.flatten().find { it["id"] == segments[1].toLongOrNull() }
                    ?.let { found ->
                        // A race without its own timing locations takes those of its details.
                        val details = (data["race_details"] as Map<String, Map<String, Any?>>)[segments[1]]
                        exchange.reply(200, mapOf("locations" to details?.get("locations")) + race(found))
                    } ?: exchange.error(404, "No race ${segments[1]}")
            else -> exchange.error(404, "Not found")
        }
    }

    /**
     * The account (Sport-ID) API under `/sport-id/`: the data's `accounts` and those registered, kept in
     * memory with the tokens handed out; a call for the signed-in account needs its current token.
     */
    @Suppress("UNCHECKED_CAST")
    private fun account(exchange: HttpExchange, route: String) {
        val accounts = data["accounts"] as MutableList<MutableMap<String, Any?>>
        val bytes = exchange.requestBody.readBytes()
        val fields = if (route == "account/image") emptyMap() else json.fromJson(String(bytes)) as Map<String, Any?>
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val signedIn = accounts.find { bearer != null && it["token"] == bearer }
        fun issueToken(account: MutableMap<String, Any?>): Map<String, Any?> {
            account["token"] = "token-${UUID.randomUUID()}"
            account["refresh_token"] = "refresh-${UUID.randomUUID()}"
            return mapOf("first" to account["token"], "second" to account["refresh_token"])
        }
        fun user(account: Map<String, Any?>) = mapOf(
            "id" to account["id"], "first_name" to account["first_name"], "last_name" to account["last_name"],
            "date_of_birth" to account["date_of_birth"], "email" to account["email"], "country" to account["country"],
            "gender" to null, "avatar" to emptyMap<String, Any?>(), "age" to null,
        )
        when {
            exchange.requestMethod !in setOf("POST", "PUT") -> exchange.error(405, "Method not allowed")
            route == "login" -> accounts.find { it["email"] == fields["email"] && it["password"] == fields["password"] }
                ?.let { exchange.reply(200, mapOf("data" to mapOf("api_token" to issueToken(it), "user" to user(it)))) }
                ?: exchange.error(401, "Wrong email or password")
            route == "register" -> if (accounts.any { it["email"] == fields["email"] }) {
                exchange.error(422, "This email is already registered")
            } else {
                val account = (fields + ("id" to accounts.size + 1L)).toMutableMap()
                accounts += account
                exchange.reply(201, mapOf("data" to mapOf("api_token" to null, "user" to user(account))))
            }
            route == "password/reset" -> accounts.find { it["email"] == fields["email"] }
                ?.let { it["reset_requested"] = true; exchange.reply(200, emptyMap<String, Any?>()) }
                ?: exchange.error(404, "No account with this email")
            route == "token/refresh" -> accounts.find { it["refresh_token"] != null && it["refresh_token"] == fields["second"] }
                ?.let { exchange.reply(200, mapOf("data" to issueToken(it))) } ?: exchange.error(401, "Sign in again")
            signedIn == null -> exchange.error(401, "Not signed in")
            route == "password" -> if (signedIn["password"] != fields["old_password"]) {
                exchange.error(422, "The current password is wrong")
            } else {
                signedIn["password"] = fields["new_password"]
                exchange.reply(200, emptyMap<String, Any?>())
            }
            route == "account/image" -> {
                signedIn["image_size"] = bytes.size.toLong()
                signedIn["token"] = "token-${UUID.randomUUID()}"
                exchange.responseHeaders.add("X-SPORT-ID", signedIn["token"] as String)
                exchange.reply(204, null)
            }
            else -> exchange.error(404, "Not found")
        }
    }

    /** The parts of a multipart/form-data request body by name. */
    private fun multipart(exchange: HttpExchange): Map<String, ByteArray> {
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=")
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        return body.split(boundary).drop(1).filter { "\r\n\r\n" in it }.associate { part ->
            val (head, content) = part.split("\r\n\r\n", limit = 2)
            Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1] to content.removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /** A frame in the overlay's colour around a transparent middle, as PNG. */
    @Suppress("UNCHECKED_CAST")
    private fun selfieOverlayImage(exchange: HttpExchange, id: String) {
        val overlay = (data["selfie_overlays"] as Map<String, List<Map<String, Any?>>>).values.flatten().find { it["id"].toString() == id }
            ?: return exchange.error(404, "Overlay not found")
        val image = BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = Color.decode(overlay["color"] as String); fillRect(0, 0, 512, 64); fillRect(0, 448, 512, 64); dispose() }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** An uploaded selfie's image as it was sent. */
    private fun selfieImage(exchange: HttpExchange, id: Long?) {
        val bytes = selfieImages[id] ?: return exchange.error(404, "Selfie not found")
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The [query]'s page of [items] with its pagination; the next link is [link] with the next page. */
    private fun page(items: List<Any?>, query: Map<String, String>, link: String): Pair<Map<String, Any?>, List<Any?>> {
        val size = (data["page_size"] as Long).toInt()
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val next = "$link?page=${page + 1}".takeIf { page * size < items.size }
        return mapOf("total" to items.size, "links" to mapOf("next" to next)) to items.drop((page - 1) * size).take(size)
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
    /** Whether [event] passes the filter map's [filter]: text, sports, date range, country, distance range (km) and states. */
    @Suppress("UNCHECKED_CAST")
    private fun filterMatches(event: Map<String, Any?>, filter: Map<String, Any?>): Boolean {
        val text = filter["query"] as String?
        val sports = filter["sport"] as List<String>?
        val dates = (filter["date"] as List<String?>?)?.map { it?.let(OffsetDateTime::parse) }
        val start = OffsetDateTime.parse(event["date_from"] as String)
        val end = (event["date_to"] as String?)?.let(OffsetDateTime::parse) ?: start
        val radius = filter["radius"] as Map<String, Any?>?
        val country = filter["country"].let { (it as? Map<String, Any?>)?.get("alpha3") ?: it } as String?
        val distances = (filter["distance"] as List<Any?>?)?.map { (it as Number).toLong() }
        val states = filter["state"] as List<String>?
        return (text.isNullOrEmpty() || (event["name"] as String).contains(text, ignoreCase = true)) &&
            (sports.isNullOrEmpty() || (event["sports"] as List<String>).any { it in sports }) &&
            (dates == null || (!end.isBefore(dates[0]) && (dates.getOrNull(1) == null || !start.isAfter(dates[1])))) &&
            (country == null || country.equals(event["country_code"] as String, ignoreCase = true)) &&
            (distances.isNullOrEmpty() || (event["distances"] as List<Long>?).orEmpty().any { it in distances.first()..distances.last() }) &&
            (states.isNullOrEmpty() || event["state"] in states) &&
            (radius == null || distanceKm(radius, event) <= (radius["kilometres"] as Number).toDouble())
    }

    /** The great-circle distance in km from the radius' centre to [event]'s place. */
    private fun distanceKm(radius: Map<String, Any?>, event: Map<String, Any?>): Double {
        val (lat1, lon1) = listOf(radius["latitude"], radius["longitude"]).map { Math.toRadians((it as Number).toDouble()) }
        val (lat2, lon2) = listOf(event["latitude"], event["longitude"]).map { Math.toRadians((it as Number?)?.toDouble() ?: return Double.MAX_VALUE) }
        val a = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2.0)
        return 6371 * 2 * Math.asin(Math.sqrt(a))
    }

    private fun counts(key: String, values: List<String>) = values.groupingBy { it }.eachCount().entries
        .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        .map { mapOf(key to it.key, "count" to it.value) }

    /** Links the profile to [participant] by [number], or unlinks it with nulls. */
    private fun linkStartNumber(participant: Map<String, Any?>?, number: Any?): Map<String, Any?> {
        val profile = data["profile"] as MutableMap<String, Any?>
        profile["participant"] = participant
        profile["event_settings"] = (profile["event_settings"] as Map<String, Any?>?).orEmpty() + ("start_number" to number)
        return profile
    }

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
