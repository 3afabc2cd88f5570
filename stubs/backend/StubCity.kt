// Stand-in for the Jalvirix REST backend's data and logic (and for Google's Directions API walking
// legs): the city network, users, posts and notifications of city.json held in memory, and what the
// backend computes from them (journeys over the lines, walking legs, pages, likes, link previews).
// The JSON written here has the key names the app's models read (core/models Moshi adapters,
// shared/** @SerialName).
package stubs.backend

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

@Serializable class Coord(val lat: Double, val lng: Double)
@Serializable class Vehicle(val id: Int, val name: String, val speed: Double)
@Serializable class Tariff(val id: Int, val description: String, val price: Double, val upToKm: Double? = null)
@Serializable class Road(val id: Int, val name: String?, val type: Int, val typeText: String, val link: String? = null,
                         val points: List<List<Double>> = emptyList(), val reverseOf: Int? = null)
@Serializable class Line(val id: Int, val code: String?, val letter: String, val vehicleId: Int, val photo: String? = null,
                         val summary: String? = null, val frequency: Int, val startTime: String, val endTime: String,
                         val transportNameText: String, val isVerified: Boolean = true, val isHidden: Boolean = false,
                         val roads: List<Road>)
@Serializable class Company(val id: Int, val name: String, val address: String?, val phone: String?, val color: String,
                            val avgScore: Double, val scores: Int, val isHidden: Boolean = false,
                            val tariffs: List<Tariff>, val lines: List<Line>)
@Serializable class Role(val id: Int, val name: String, val permissions: List<Int>)
@Serializable class Page(val id: Int, val name: String, val email: String?, val photo: String, val created: String)
@Serializable class Search(var filter: Int = 10, var maxDurationSource: Int = 15, var maxDurationTarget: Int = 15,
                           var vehicles: List<Int> = listOf(1, 2, 3))
@Serializable class Setting(var version: Int = 1, var search: Search = Search())
@Serializable class Goal(val targets: List<Coord>)
@Serializable class Alarm(val goal: Goal, var finishedAt: String? = null)
@Serializable class Address(var lat: Double, var lng: Double, val id: Int, var uses: Int = 0, var alias: String,
                            var name: String, var iconId: Int = 1, var categoryId: Int = 0, var placeId: String? = null)
@Serializable class Category(val id: Int, var photo: String? = null, var uses: Int = 0, var name: String,
                             val description: String? = null, val addresses: MutableList<Address> = mutableListOf())
@Serializable class Notification(val id: String, val path: String = "/", val title: String, val body: String? = null,
                                 var created: String = "", var read: String? = null, val type: String = "PERSISTENT",
                                 val event: String? = null, val action: String? = "notifications.global",
                                 val response: JsonElement? = null, val minutesAgo: Int = 0)
@Serializable class User(val id: Int, var name: String, var email: String?, var password: String? = null,
                         var provider: String = "jalvirix", var providerUserId: String? = null,
                         val admin: Boolean = false, val guest: Boolean = false, var gender: String = "M",
                         var birthday: String = "2000-01-01", var photo: String? = null,
                         val roleIds: List<Int> = listOf(1), val pageIds: List<Int> = emptyList(),
                         var setting: Setting = Setting(), var createdAt: String = iso(Date()),
                         var lastActivityAt: String = iso(Date()), val alarms: MutableList<Alarm> = mutableListOf(),
                         val categories: MutableList<Category> = mutableListOf(),
                         val notifications: MutableList<Notification> = mutableListOf())
@Serializable class Post(val id: Int, val type: Int, val userId: Int, val title: String?, val body: String?,
                         val url: String? = null, val pageId: Int = 0, val likes: Int = 0, var programmed: String = "",
                         val minutesAgo: Int = 0, val files: List<String> = emptyList(),
                         val lat: Double? = null, val lng: Double? = null) {
    @Transient val likedBy = mutableSetOf<Int>()
    @Transient val seenBy = mutableSetOf<Int>()
}
@Serializable class Reel(val videoId: String, val tags: String)
@Serializable class Ad(val title: String?, val message: String, val image: String?, val lat: Double, val lng: Double,
                       val radius: Double)
@Serializable class Invite(val id: Int, val name: String, val url: String, val lat: Double, val lng: Double,
                           val slug: String)
@Serializable class CityData(val name: String, val site: JsonObject, val walkSpeed: Double, val nearbyRadius: Double,
                             val postsPerPage: Int, val tokenLifetime: Int, var status: JsonObject,
                             var setup: JsonObject, val plan: JsonObject, val vehicles: List<Vehicle>,
                             val roles: List<Role>, val pages: List<Page>, val companies: List<Company>,
                             val users: List<User>, val posts: List<Post>, val reels: List<Reel>, val ads: List<Ad>,
                             val places: List<JsonObject> = emptyList(), val customAds: List<JsonObject> = emptyList())

/** One point of a road as the backend numbers them: ids run on across roads, seq from 1 on each road. */
class Pt(val id: Int, val seq: Int, val roadId: Int, val lat: Double, val lng: Double)

/** A 4xx answer; the body is an ApiError {message, errors}. */
class ApiException(val status: Int, override val message: String, val errors: Map<String, List<String>> = emptyMap()) :
    RuntimeException(message)

fun invalid(field: String, message: String): Nothing = throw ApiException(422, message, mapOf(field to listOf(message)))

fun stamp(pattern: String, date: Date = Date()): String = SimpleDateFormat(pattern, Locale.US).format(date)
fun iso(date: Date): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
fun ago(minutes: Int, pattern: String) = stamp(pattern, Date(System.currentTimeMillis() - minutes * 60_000L))

/** Great-circle distance in metres. */
fun dist(aLat: Double, aLng: Double, bLat: Double, bLng: Double): Double {
    val r = PI / 180
    val h = sin((bLat - aLat) * r / 2).let { it * it } +
        cos(aLat * r) * cos(bLat * r) * sin((bLng - aLng) * r / 2).let { it * it }
    return 2 * 6371000 * asin(sqrt(h))
}

/** Google's encoded polyline (precision 1e5), as decodePolyline reads it. */
fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val sb = StringBuilder()
    var last = 0L to 0L
    fun put(delta: Long) {
        var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
        while (v >= 0x20) { sb.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar()); v = v shr 5 }
        sb.append((v + 63).toInt().toChar())
    }
    for ((lat, lng) in points) {
        val cur = (lat * 1e5).roundToLong() to (lng * 1e5).roundToLong()
        put(cur.first - last.first); put(cur.second - last.second); last = cur
    }
    return sb.toString()
}

fun coordJson(lat: Double, lng: Double) = buildJsonObject { put("lat", lat); put("lng", lng) }
fun JsonElement.without(vararg keys: String) = JsonObject(jsonObject.filterKeys { it !in keys })

class City(file: File) {
    val data: CityData = json.decodeFromString(CityData.serializer(), file.readText())
    val users = data.users.toMutableList()
    val posts = data.posts.toMutableList()
    val invites = mutableListOf<Invite>()
    val journeys = mutableListOf<JsonObject>()
    val suggestions = mutableListOf<JsonObject>()
    val deviceTokens = mutableListOf<JsonObject>()
    val searches = HashMap<Int, Int>()
    val lastSearch = HashMap<Int, String>()
    val roads = LinkedHashMap<Int, Road>()
    val lineOf = HashMap<Int, Line>()
    val companyOf = HashMap<Int, Company>()
    val points = HashMap<Int, List<Pt>>()
    private var lastId = 1000
    private var searchId = 0
    fun nextId() = ++lastId

    init {
        for (c in data.companies) for (l in c.lines) for (r in l.roads) { roads[r.id] = r; lineOf[r.id] = l; companyOf[r.id] = c }
        var pid = 0
        for (r in roads.values) {
            val raw = r.reverseOf?.let { roads.getValue(it).points.reversed() } ?: r.points
            points[r.id] = raw.mapIndexed { i, p -> Pt(++pid, i + 1, r.id, p[0], p[1]) }
        }
        for (p in posts) p.programmed = ago(p.minutesAgo, "yyyy-MM-dd HH:mm")
        for (u in users) for (n in u.notifications) n.created = ago(n.minutesAgo, "yyyy-MM-dd HH:mm:ss")
    }

    fun vehicle(id: Int) = data.vehicles.first { it.id == id }
    fun user(id: Int) = users.first { it.id == id }
    fun priceText(price: Double) = "S/. " + String.format(Locale.US, "%.2f", price)

    // ---- JSON in the app's shapes ----

    fun userJson(u: User) = buildJsonObject {
        json.encodeToJsonElement(u).without("password", "providerUserId", "roleIds", "pageIds", "categories", "notifications")
            .forEach { (k, v) -> put(k, v) }
        put("unreadPosts", posts.count { u.id !in it.seenBy })
        put("roles", json.encodeToJsonElement(data.roles.filter { it.id in u.roleIds }))
        put("pages", json.encodeToJsonElement(data.pages.filter { it.id in u.pageIds }))
    }

    fun companyJson(c: Company) = buildJsonObject {
        put("id", c.id); put("name", c.name); put("address", c.address); put("phone", c.phone); put("color", c.color)
        put("avgScore", c.avgScore); put("scores", c.scores); put("isHidden", c.isHidden)
        put("lines", JsonArray(c.lines.map { l ->
            json.encodeToJsonElement(l).without("roads").let { JsonObject(it + mapOf(
                "companyId" to json.encodeToJsonElement(c.id),
                "vehicle" to json.encodeToJsonElement(vehicle(l.vehicleId)).without("speed"),
                "roads" to JsonArray(l.roads.map { roadJson(it, false) }))) }
        }))
        put("tariffs", JsonArray(c.tariffs.map { t ->
            buildJsonObject { put("id", t.id); put("description", t.description); put("price", t.price); put("companyId", c.id) }
        }))
    }

    /** Moshi Road (typeText, lineId) or, for the Ktor client, the shared Road (type_text, line_id). */
    fun roadJson(r: Road, shared: Boolean) = buildJsonObject {
        put("id", r.id); put("name", r.name); put("type", r.type); put("link", r.link)
        put(if (shared) "type_text" else "typeText", r.typeText)
        put(if (shared) "line_id" else "lineId", lineOf.getValue(r.id).id)
    }

    fun pointJson(p: Pt) = buildJsonObject {
        put("lat", p.lat); put("lng", p.lng); put("id", p.id); put("seq", p.seq); put("roadId", p.roadId)
    }

    fun postJson(p: Post, viewer: User, base: String) = buildJsonObject {
        put("id", p.id); put("type", p.type); put("url", p.url); put("likes", p.likes + p.likedBy.size)
        put("liked", viewer.id in p.likedBy); put("code", "P%05d".format(p.id)); put("title", p.title)
        put("body", p.body); put("link", "$base/posts/${p.id}"); put("user", userJson(user(p.userId)))
        put("programmed", p.programmed)
        put("files", JsonArray(p.files.mapIndexed { i, f -> buildJsonObject {
            put("id", p.id * 100 + i + 1); put("name", f); put("alias", f.substringBeforeLast('.')); put("url", "$base/files/$f")
        } }))
        put("point", if (p.lat != null && p.lng != null) coordJson(p.lat, p.lng) else JsonNull)
    }

    fun notificationJson(n: Notification) = json.encodeToJsonElement(n).without("minutesAgo", *(if (n.response == null) arrayOf("response") else arrayOf()))

    // ---- Journeys: walk to a point of a road near the origin, ride along it, walk from a point near the destination ----

    private class Option(val company: Company, val line: Line, val road: Road, val i: Int, val j: Int,
                         val walkIn: Double, val ride: Double, val walkOut: Double, val duration: Double)

    fun searchJourneys(u: User, fromLat: Double, fromLng: Double, fromTitle: String, toLat: Double, toLng: Double,
                       toTitle: String, maxResults: Int): JsonArray {
        val s = u.setting.search
        val walk = data.walkSpeed
        val maxIn = maxOf(s.maxDurationSource, 1) * 60 * walk
        val maxOut = maxOf(s.maxDurationTarget, 1) * 60 * walk
        val options = mutableListOf<Option>()
        for (c in data.companies.filter { !it.isHidden }) for (l in c.lines) {
            if (l.isHidden || (s.vehicles.isNotEmpty() && l.vehicleId !in s.vehicles)) continue
            val speed = vehicle(l.vehicleId).speed
            var best: Option? = null
            for (r in l.roads) {
                val ps = points.getValue(r.id)
                for (i in ps.indices) {
                    val walkIn = dist(fromLat, fromLng, ps[i].lat, ps[i].lng)
                    if (walkIn > maxIn) continue
                    var ride = 0.0
                    for (j in i + 1 until ps.size) {
                        ride += dist(ps[j - 1].lat, ps[j - 1].lng, ps[j].lat, ps[j].lng)
                        val walkOut = dist(ps[j].lat, ps[j].lng, toLat, toLng)
                        if (walkOut > maxOut) continue
                        val duration = (walkIn + walkOut) / walk + l.frequency / 2.0 + ride / speed
                        if (best == null || duration < best.duration) best = Option(c, l, r, i, j, walkIn, ride, walkOut, duration)
                    }
                }
            }
            best?.let(options::add)
        }
        val sorted = when (s.filter) {
            20 -> options.sortedBy { it.walkIn }
            30 -> options.sortedBy { it.walkOut }
            40 -> options.sortedBy { it.walkIn + it.walkOut }
            else -> options.sortedBy { it.duration }
        }
        val id = ++searchId
        searches[u.id] = (searches[u.id] ?: 0) + 1
        lastSearch[u.id] = stamp("yyyy-MM-dd HH:mm")
        return JsonArray(sorted.take(if (maxResults > 0) maxResults else 5).map { journeyJson(it, fromLat, fromLng, toLat, toLng, fromTitle, toTitle, id) })
    }

    private fun journeyJson(o: Option, fromLat: Double, fromLng: Double, toLat: Double, toLng: Double,
                            fromTitle: String, toTitle: String, searchId: Int): JsonObject {
        val ps = points.getValue(o.road.id)
        val a = ps[o.i]; val b = ps[o.j]
        val walk = data.walkSpeed
        val ridePoints = ps.subList(o.i, o.j + 1)
        val tariff = o.company.tariffs.sortedBy { it.price }.firstOrNull { (it.upToKm ?: Double.MAX_VALUE) >= o.ride / 1000 }
            ?: o.company.tariffs.maxBy { it.price }
        val name = "${vehicle(o.line.vehicleId).name} - Letra ${o.line.letter}"
        val rideTime = (o.line.frequency / 2.0 + o.ride / vehicle(o.line.vehicleId).speed).toInt()
        fun stage(mode: String, distance: Double, duration: Int, description: String, price: String?, steps: JsonArray,
                  sLat: Double, sLng: Double, tLat: Double, tLng: Double) = buildJsonObject {
            put("id", nextId()); put("distance", distance.toInt()); put("duration", duration); put("description", description)
            put("ticketPriceText", price); put("mode", mode); put("steps", steps)
            put("source", coordJson(sLat, sLng)); put("target", coordJson(tLat, tLng)); put("journeyId", 0)
        }
        val step = buildJsonObject {
            put("start", coordJson(a.lat, a.lng)); put("end", coordJson(b.lat, b.lng)); put("instruction", "Tomando $name")
            put("polyline", encodePolyline(ridePoints.map { it.lat to it.lng }))
            put("route", buildJsonObject { put("roadId", o.road.id); put("start", a.id); put("finish", b.id); put("from", a.seq); put("to", b.seq) })
            put("distance", o.ride.toInt()); put("duration", rideTime); put("maneuver", JsonNull)
        }
        val stages = listOf(
            stage("walking", o.walkIn, (o.walkIn / walk).toInt(), "Camina desde $fromTitle hasta el paradero de $name (${o.road.name})",
                null, JsonArray(emptyList()), fromLat, fromLng, a.lat, a.lng),
            stage("transit", o.ride, rideTime, "Toma $name de ${o.company.name} y baja en el paradero ${b.seq} de ${ps.size}",
                priceText(tariff.price), JsonArray(listOf(step)), a.lat, a.lng, b.lat, b.lng),
            stage("walking", o.walkOut, (o.walkOut / walk).toInt(), "Camina hasta $toTitle",
                null, JsonArray(emptyList()), b.lat, b.lng, toLat, toLng))
        return buildJsonObject {
            put("uuid", UUID.randomUUID().toString()); put("distance", (o.walkIn + o.ride + o.walkOut).toInt())
            put("duration", o.duration.toInt()); put("ticketPrice", tariff.price); put("ticketPriceText", priceText(tariff.price))
            put("searchId", searchId); put("stages", JsonArray(stages))
        }
    }

    // ---- Google Directions (walking): along one street, then round the corner along the other ----

    fun directions(from: Coord, to: Coord): JsonObject {
        // Unlike Google Directions, which follows the street network, this stub walks at most two
        // straight legs meeting at a corner with the origin's latitude and the destination's
        // longitude. Legs of 3 m or less are dropped, and if both are dropped, one straight leg
        // joins the ends.
        val corner = Coord(from.lat, to.lng)
        val legs = listOf(from to corner, corner to to).filter { (a, b) -> dist(a.lat, a.lng, b.lat, b.lng) > 3 }
            .ifEmpty { listOf(from to to) }
        fun len(a: Coord, b: Coord) = dist(a.lat, a.lng, b.lat, b.lng)
        fun value(v: Double, text: String) = buildJsonObject { put("text", text); put("value", v.toInt()) }
        fun distance(m: Double) = value(m, if (m < 1000) "${m.toInt()} m" else String.format(Locale.US, "%.1f km", m / 1000))
        fun duration(m: Double) = (m / data.walkSpeed).let { value(it, "${maxOf(1, ceil(it / 60).toInt())} min") }
        fun heading(a: Coord, b: Coord) = if (abs(b.lng - a.lng) > abs(b.lat - a.lat)) (if (b.lng > a.lng) "este" else "oeste")
            else (if (b.lat > a.lat) "norte" else "sur")
        val steps = legs.mapIndexed { k, (a, b) ->
            val turn = if (k == 0) null else legs[0].let { (p, q) ->
                val cross = (q.lng - p.lng) * (b.lat - a.lat) - (q.lat - p.lat) * (b.lng - a.lng)
                if (cross > 0) "turn-left" else "turn-right"
            }
            buildJsonObject {
                put("distance", distance(len(a, b))); put("duration", duration(len(a, b)))
                put("start_location", coordJson(a.lat, a.lng)); put("end_location", coordJson(b.lat, b.lng))
                put("html_instructions", if (turn == null) "Dirígete hacia el <b>${heading(a, b)}</b>"
                    else "Gira a la <b>${if (turn == "turn-left") "izquierda" else "derecha"}</b> hacia el <b>${heading(a, b)}</b>")
                put("polyline", buildJsonObject { put("points", encodePolyline(listOf(a.lat to a.lng, b.lat to b.lng))) })
                put("travel_mode", "WALKING"); if (turn != null) put("maneuver", turn)
            }
        }
        val total = legs.sumOf { (a, b) -> len(a, b) }
        val path = listOf(legs.first().first) + legs.map { it.second }
        val leg = buildJsonObject {
            put("distance", distance(total)); put("duration", duration(total))
            // Google gives start_address and end_address as readable addresses; this stub writes
            // the coordinates as lat,lng with six decimals.
            put("start_address", String.format(Locale.US, "%.6f,%.6f", from.lat, from.lng))
            put("end_address", String.format(Locale.US, "%.6f,%.6f", to.lat, to.lng))
            put("start_location", coordJson(from.lat, from.lng)); put("end_location", coordJson(to.lat, to.lng))
            put("steps", JsonArray(steps)); put("traffic_speed_entry", JsonArray(emptyList())); put("via_waypoint", JsonArray(emptyList()))
        }
        return buildJsonObject {
            put("geocoded_waypoints", JsonArray(emptyList()))
            put("routes", buildJsonArray { add(buildJsonObject {
                put("bounds", buildJsonObject {
                    put("northeast", coordJson(maxOf(from.lat, to.lat), maxOf(from.lng, to.lng)))
                    put("southwest", coordJson(minOf(from.lat, to.lat), minOf(from.lng, to.lng)))
                })
                put("copyrights", "Datos del mapa: ${data.name}"); put("legs", buildJsonArray { add(leg) })
                put("overview_polyline", buildJsonObject { put("points", encodePolyline(path.map { it.lat to it.lng })) })
                put("summary", heading(from, to).replaceFirstChar { it.uppercase() })
                put("warnings", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("Las rutas a pie pueden no incluir aceras.")) })
                put("waypoint_order", JsonArray(emptyList()))
            }) })
            // This stub always answers OK with exactly one route for any pair of points, whereas
            // Google answers ZERO_RESULTS with no routes when it finds none.
            put("status", "OK")
        }
    }

    // ---- Link previews ----

    /** MetaData {title, description, site, url, imageUrl}: a page on this machine is read; any other address answers from the URL. */
    fun preview(url: String): JsonObject {
        val uri = runCatching { URI(url.trim()) }.getOrNull()?.takeIf { it.scheme in setOf("http", "https") && it.host != null }
            ?: invalid("url", "La url no es válida.")
        var title: String; var description: String; var image: String? = null
        var at: Pair<Double, Double>? = null
        if (uri.host == "127.0.0.1" || uri.host == "localhost") {
            val html = runCatching {
                (uri.toURL().openConnection() as HttpURLConnection).run {
                    connectTimeout = 3000; readTimeout = 3000
                    if (responseCode !in 200..299) error("HTTP $responseCode")
                    inputStream.use { String(it.readNBytes(512 * 1024), Charsets.UTF_8) }
                }
            }.getOrElse { invalid("url", "No se pudo leer la página.") }
            val meta = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE).findAll(html).associate { m ->
                fun attr(n: String) = Regex("$n\\s*=\\s*\"([^\"]*)\"", RegexOption.IGNORE_CASE).find(m.value)?.groupValues?.get(1)
                (attr("property") ?: attr("name") ?: "").lowercase() to unescape(attr("content") ?: "")
            }
            title = meta["og:title"] ?: Regex("<title>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .find(html)?.groupValues?.get(1)?.trim()?.let(::unescape) ?: uri.host
            description = meta["og:description"] ?: meta["description"] ?: ""
            image = meta["og:image"]?.let { uri.resolve(it).toString() }
            val lat = meta["place:location:latitude"]?.toDoubleOrNull(); val lng = meta["place:location:longitude"]?.toDoubleOrNull()
            if (lat != null && lng != null) at = lat to lng
        } else {
            val text = URLDecoder.decode(url, "UTF-8")
            val num = "(-?\\d{1,3}\\.\\d+)"
            at = listOf("@$num,$num", "!3d$num!4d$num", "[?&](?:q|query|ll|center|destination)=$num,\\s*$num")
                .firstNotNullOfOrNull { Regex(it).find(text) }?.let { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }
            val place = Regex("/place/([^/@?]+)").find(text)?.groupValues?.get(1)?.replace('+', ' ')
            title = place ?: if (at != null) "Ubicación compartida" else uri.host.removePrefix("www.")
            description = at?.let { String.format(Locale.US, "%.6f, %.6f", it.first, it.second) }
                ?: uri.path.trim('/').replace('/', ' ').replace('-', ' ').ifEmpty { uri.host }
        }
        return buildJsonObject {
            put("title", title); put("description", description)
            put("site", at?.let { (lat, lng) -> buildJsonObject {
                put("lat", lat); put("lng", lng); put("title", title); put("detail", description)
                put("placeId", JsonNull); put("isMySelf", false)
            } } ?: JsonNull)
            put("url", url); put("imageUrl", image)
        }
    }

    private fun unescape(s: String) = s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
        .replace("&gt;", ">").replace("&amp;", "&")
}
