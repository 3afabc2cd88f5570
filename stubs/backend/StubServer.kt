// Stand-in for the Jalvirix REST backend (the server behind the app's Ktor ApiClient and its Retrofit
// service) and for the Google Directions API path DirectionsFetcher builds. A small HTTP server on
// 127.0.0.1 that answers every call the app makes from the city in city.json (see StubCity.kt).
// Start it with StubServer.start(port = 0) (tests) or main(port) (prints its url); stop with stop().
// All routes are in the table `routes` below.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.math.ceil

/** A mail the backend would have sent (password reset); tests read the link from here. */
data class Mail(val to: String, val subject: String, val link: String)

/** A non-JSON or non-200 answer. */
class Reply(val status: Int, val bytes: ByteArray, val type: String = "application/json; charset=utf-8") {
    constructor(status: Int, text: String, type: String = "application/json; charset=utf-8") : this(status, text.toByteArray(Charsets.UTF_8), type)
}

/** One request: query, form, multipart and JSON fields by normalized name (lower case, no '_' or '[]'). */
class Call(val ex: HttpExchange) {
    val method: String = ex.requestMethod.uppercase()
    val path: String = ex.requestURI.rawPath.replace(Regex("^/(api/)?v\\d+(?=/)"), "").trimEnd('/').ifEmpty { "/" }
    private val params = HashMap<String, MutableList<String>>()
    val files = HashMap<String, MutableList<String>>()
    var body: JsonElement? = null
    var vars: Map<String, String> = emptyMap()
    var user: User? = null
    val me: User get() = user!!

    init {
        ex.requestURI.rawQuery?.let(::form)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val bytes = ex.requestBody.readAllBytes()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> form(String(bytes, Charsets.UTF_8))
            type.startsWith("multipart/form-data") -> multipart(bytes, type.substringAfter("boundary=").substringBefore(';').trim('"'))
            type.startsWith("application/json") && bytes.isNotEmpty() -> {
                body = Json.parseToJsonElement(String(bytes, Charsets.UTF_8))
                val fields = (body as? JsonObject) ?: JsonObject(mapOf("ids" to body!!))
                for ((k, v) in fields) (v as? JsonArray ?: listOf(v)).forEach { (it as? JsonPrimitive)?.contentOrNull?.let { s -> add(k, s) } }
            }
        }
    }

    private fun add(name: String, value: String) { params.getOrPut(norm(name)) { mutableListOf() }.add(value) }
    private fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.forEach {
        add(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
    }

    /** Text parts become fields; of a file part only its file name is kept. */
    private fun multipart(bytes: ByteArray, boundary: String) {
        for (part in String(bytes, Charsets.ISO_8859_1).split("--$boundary")) {
            if (!part.contains("\r\n\r\n")) continue
            val head = part.substringBefore("\r\n\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: continue
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            if (filename == null) add(name, String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
            else if (filename.isNotBlank()) files.getOrPut(norm(name)) { mutableListOf() }.add(filename.substringAfterLast('/'))
        }
    }

    fun all(name: String): List<String> = params[norm(name)].orEmpty()
    fun str(vararg names: String): String? =
        names.firstNotNullOfOrNull { n -> all(n).firstOrNull()?.trim()?.takeIf { it.isNotEmpty() && it != "null" } }
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    fun dbl(name: String): Double? = str(name)?.toDoubleOrNull()
    fun ids(name: String = "ids"): List<Int> = all(name).flatMap { it.split(',', ' ', '[', ']') }.mapNotNull { it.trim().toIntOrNull() }
    fun file(name: String): String? = files[norm(name)]?.firstOrNull()
    fun v(name: String): String = vars.getValue(name)
    fun vi(name: String): Int = v(name).toIntOrNull() ?: throw ApiException(404, "No encontrado.")

    /** The fields' values, or 422 naming every missing one. */
    fun need(vararg names: String): List<String> {
        validate { names.forEach { check(str(it) != null, it, "El campo ${LABELS[it] ?: it} es obligatorio.") } }
        return names.map { str(it)!! }
    }

    companion object {
        fun norm(key: String) = key.lowercase().replace("_", "").removeSuffix("[]")
        val LABELS = mapOf("email" to "correo", "password" to "contraseña", "password_confirmation" to "confirmación de contraseña",
            "name" to "nombre", "title" to "título", "subject" to "asunto", "message" to "mensaje", "birthday" to "fecha de nacimiento",
            "gender" to "género", "token" to "token", "old_password" to "contraseña actual", "category_id" to "categoría")
    }
}

/** Collects Laravel-style validation errors and answers 422 with all of them. */
class Check {
    val errors = LinkedHashMap<String, MutableList<String>>()
    fun check(ok: Boolean, field: String, message: String) { if (!ok) errors.getOrPut(field) { mutableListOf() }.add(message) }
    fun passwords(password: String, confirmation: String) {
        check(password.length >= 8, "password", "La contraseña debe tener al menos 8 caracteres.")
        check(password == confirmation, "password", "La confirmación de la contraseña no coincide.")
    }
    fun date(value: String?, field: String) = check(value == null || runCatching {
        SimpleDateFormat("yyyy-MM-dd").apply { isLenient = false }.parse(value) }.isSuccess, field, "La fecha no es válida.")
}
fun validate(block: Check.() -> Unit) = Check().apply(block).errors.let {
    if (it.isNotEmpty()) throw ApiException(422, it.values.first().first(), it)
}

class StubServer private constructor(val city: City, port: Int) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    // Cached: each open event stream (GET /events) keeps its thread.
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
    private class Session(val userId: Int, val refresh: String, val expires: Long)
    private val sessions = HashMap<String, Session>()
    private val resetTokens = HashMap<String, Int>()
    val mails = CopyOnWriteArrayList<Mail>()
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    private class Route(val verb: String, val pattern: String, val auth: Boolean, val locked: Boolean, val handler: (Call) -> Any)
    private fun r(verb: String, pattern: String, auth: Boolean = true, locked: Boolean = true, handler: (Call) -> Any) =
        Route(verb, pattern, auth, locked, handler)

    /** Every path served, in match order. auth = a valid "Authorization: Bearer" token is required. */
    private val routes = listOf(
        // Ktor calls (shared/**)
        r("POST", "/login", auth = false, handler = ::login),
        r("POST", "/refresh", auth = false, handler = ::refresh),
        r("POST", "/register", auth = false, handler = ::register),
        r("POST", "/reset", auth = false, handler = ::reset),
        r("POST", "/login/social", auth = false, handler = ::socialLogin),
        r("GET", "/setup", auth = false) { city.data.setup },
        r("GET", "/notifications") { c -> JsonArray(c.me.notifications.sortedByDescending { it.created }.map(city::notificationJson)) },
        r("PATCH", "/notifications/{id}", handler = ::readNotification),
        r("POST", "/link-preview/search", locked = false) { c -> city.preview(c.need("url")[0]) },
        r("GET", "/roads/nearby", handler = ::nearbyRoads),
        // Retrofit service (core/**)
        r("GET", "/status", auth = false) { city.data.status },
        r("POST", "/tokens", auth = false, handler = ::registerToken),
        r("GET", "/user") { c -> city.userJson(c.me) },
        r("PATCH", "/user/social", handler = ::socialUser),
        r("POST", "/forgot", auth = false, handler = ::forgot),
        r("PATCH", "/user/password", handler = ::password),
        r("POST", "/user", handler = ::updateUser),
        r("PATCH", "/user/setting", handler = ::editSetting),
        r("GET", "/subscription", auth = false, handler = ::subscription),
        r("GET", "/companies", auth = false) { JsonArray(city.data.companies.map(city::companyJson)) },
        r("GET", "/roads/{roadId}/points", handler = ::points),
        r("GET", "/journeys", handler = ::searchJourneys),
        r("POST", "/journeys", handler = ::storeJourney),
        r("GET", "/invites/{slug}") { c -> json.encodeToJsonElement(invite(c.v("slug"))).without("slug") },
        r("POST", "/invites", handler = ::createInvite),
        r("POST", "/alarms", handler = ::alarm),
        r("GET", "/advertisement", handler = ::advertisement),
        r("GET", "/posts", handler = ::posts),
        r("GET", "/posts/{id}") { c -> post(c).also { it.seenBy += c.me.id }.let { city.postJson(it, c.me, url) } },
        r("POST", "/posts/{id}/like", handler = ::like),
        r("POST", "/posts", handler = ::createPost),
        r("GET", "/categories") { c -> json.encodeToJsonElement(c.me.categories) },
        r("DELETE", "/categories", handler = ::deleteCategories),
        r("POST", "/categories", handler = ::saveCategory),
        r("POST", "/categories/{id}", handler = ::saveCategory),
        r("DELETE", "/addresses", handler = ::deleteAddresses),
        r("POST", "/addresses", handler = ::createAddress),
        r("PATCH", "/addresses/{id}", handler = ::updateAddress),
        r("POST", "/suggestions", handler = ::suggestion),
        r("GET", "/reels") { json.encodeToJsonElement(city.data.reels) },
        // Google Directions (app/directions/DirectionsFetcher) and the server's own pages
        r("GET", "/maps/api/directions/json", auth = false, handler = ::directions),
        // The city's named places (the app's local autocomplete list)
        r("GET", "/places", auth = false) { JsonArray(city.data.places) },
        // The app's own ads (banners and ad dialogs), their images drawn by /img
        r("GET", "/ads") { JsonArray(city.data.customAds.map { a -> JsonObject(a + ("image" to JsonPrimitive("$url/img/" + a.getValue("image").jsonPrimitive.content))) }) },
        r("GET", "/", auth = false) { page(city.data.name, "Rutas de transporte público en ${city.data.name}: " +
            "${city.data.companies.size} empresas, ${city.data.companies.sumOf { it.lines.size }} líneas y " +
            "${city.roads.values.filter { it.reverseOf == null }.sumOf { it.points.size }} paraderos.", city.data.site) },
        r("GET", "/img/{name}", auth = false) { c -> image(c.v("name")) },
        r("GET", "/files/{name}", auth = false) { c -> image(c.v("name")) },
        r("GET", "/go/{slug}", auth = false) { c -> invite(c.v("slug")).let { i -> page(i.name, "Te invitaron a ${i.name}.",
            buildJsonObject { put("lat", i.lat); put("lng", i.lng) }) } },
    )

    init {
        http.executor = pool
        http.createContext("/") { ex -> serve(ex) }
        http.start()
    }

    fun stop() { streams.clear(); http.stop(0); pool.shutdownNow() }

    /** Open event streams and their users. */
    private val streams = CopyOnWriteArrayList<Pair<Int, java.io.OutputStream>>()

    /**
     * Sends an AppEvent {name, message, response} to the open streams of the users [to] accepts;
     * a stream that fails is dropped.
     */
    fun publish(name: String, title: String?, response: JsonElement? = null, to: (Int) -> Boolean = { true }) {
        val data = buildJsonObject {
            put("name", name)
            put("message", title?.let { buildJsonObject { put("title", it) } } ?: kotlinx.serialization.json.JsonNull)
            if (response != null) put("response", response)
        }
        streams.filter { to(it.first) }.forEach { stream ->
            runCatching { stream.second.write("event: $name\ndata: $data\n\n".toByteArray()); stream.second.flush() }
                .onFailure { streams.remove(stream) }
        }
    }

    /** GET /events: a server-sent event stream for the signed-in user, open until the client leaves. */
    private fun events(ex: HttpExchange) {
        val user = synchronized(city) { authenticate(Call(ex)) }
        if (user == null) {
            val bytes = apiError("No autenticado.", emptyMap()).toByteArray()
            ex.sendResponseHeaders(401, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }; return
        }
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val stream = user.id to ex.responseBody
        streams += stream
        runCatching { ex.responseBody.write(": abierto\n\n".toByteArray()); ex.responseBody.flush() }
        while (stream in streams) Thread.sleep(200)
    }

    private fun serve(ex: HttpExchange) {
        if (ex.requestMethod == "GET" && ex.requestURI.rawPath.replace(Regex("^/(api/)?v\\d+(?=/)"), "").trimEnd('/') == "/events") return events(ex)
        val reply = try {
            val call = Call(ex)
            val route = routes.firstOrNull { it.verb == call.method && match(it.pattern, call.path)?.also { v -> call.vars = v } != null }
                ?: throw ApiException(404, "No existe la ruta ${call.method} ${call.path}.")
            synchronized(city) { call.user = authenticate(call) }
            if (route.auth && call.user == null) throw ApiException(401, "No autenticado.")
            when (val out = if (route.locked) synchronized(city) { route.handler(call) } else route.handler(call)) {
                is Reply -> out
                else -> Reply(200, out.toString())
            }
        } catch (e: ApiException) {
            Reply(e.status, apiError(e.message, e.errors))
        } catch (e: Exception) {
            Reply(500, apiError(e.toString(), emptyMap()))
        }
        val bytes = reply.bytes
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun match(pattern: String, path: String): Map<String, String>? {
        val p = pattern.split('/'); val s = path.split('/')
        if (p.size != s.size) return null
        val vars = HashMap<String, String>()
        for (i in p.indices) {
            if (p[i].startsWith("{")) vars[p[i].trim('{', '}')] = URLDecoder.decode(s[i], "UTF-8")
            else if (p[i] != s[i]) return null
        }
        return vars
    }

    private fun apiError(message: String, errors: Map<String, List<String>>) = buildJsonObject {
        put("message", message)
        put("errors", JsonObject(errors.mapValues { (_, v) -> JsonArray(v.map(::JsonPrimitive)) }))
    }.toString()

    private fun message(text: String) = buildJsonObject { put("message", text) }

    // ---- Sessions ----

    private fun authenticate(c: Call): User? {
        val token = c.ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
        val session = sessions[token ?: return null]?.takeIf { it.expires > System.currentTimeMillis() } ?: return null
        return city.user(session.userId).also { it.lastActivityAt = iso(java.util.Date()) }
    }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")

    /** ApiToken {token_type, access_token, refresh_token, expires_in}. */
    private fun issue(u: User): JsonObject {
        val access = newToken(); val refresh = newToken()
        sessions[access] = Session(u.id, refresh, System.currentTimeMillis() + city.data.tokenLifetime * 1000L)
        return buildJsonObject {
            put("token_type", "Bearer"); put("access_token", access); put("refresh_token", refresh); put("expires_in", city.data.tokenLifetime)
        }
    }

    private fun login(c: Call): JsonObject {
        val (email, password) = c.need("email", "password")
        val u = city.users.firstOrNull { it.email.equals(email, true) && it.password != null && it.password == password }
            ?: invalid("email", "Estas credenciales no coinciden con nuestros registros.")
        return issue(u)
    }

    private fun refresh(c: Call): JsonObject {
        val token = c.need("refresh_token")[0]
        val entry = sessions.entries.firstOrNull { it.value.refresh == token }
            ?: throw ApiException(401, "El token de actualización no es válido.")
        sessions.remove(entry.key)
        return issue(city.user(entry.value.userId))
    }

    private fun register(c: Call): JsonObject {
        val (name, email, password, confirmation) = c.need("name", "email", "password", "password_confirmation", "birthday", "gender")
        validate {
            check(Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email), "email", "El correo no es válido.")
            check(city.users.none { it.email.equals(email, true) }, "email", "El correo ya ha sido registrado.")
            passwords(password, confirmation)
            date(c.str("birthday"), "birthday")
            check(c.str("gender") in setOf("M", "F"), "gender", "El género no es válido.")
        }
        val u = User(city.nextId(), name, email, password, gender = c.str("gender")!!, birthday = c.str("birthday")!!)
        city.users += u
        return issue(u)
    }

    private fun forgot(c: Call): JsonObject {
        val email = c.need("email")[0]
        val u = city.users.firstOrNull { it.email.equals(email, true) } ?: invalid("email", "No encontramos un usuario con ese correo.")
        val token = newToken()
        resetTokens[token] = u.id
        val mail = Mail(email, "Restablece tu contraseña", "https://app.example/password/reset/$token?email=" + URLEncoder.encode(email, "UTF-8"))
        mails += mail
        println("stub-backend mail to ${mail.to}: ${mail.link}")
        return message("Te enviamos un correo con el enlace para restablecer tu contraseña.")
    }

    private fun reset(c: Call): JsonObject {
        val (token, email, password, confirmation) = c.need("token", "email", "password", "password_confirmation")
        val u = resetTokens[token]?.let(city::user)?.takeIf { it.email.equals(email, true) }
            ?: invalid("email", "El enlace para restablecer la contraseña no es válido.")
        validate { passwords(password, confirmation) }
        u.password = password
        resetTokens.remove(token)
        return issue(u)
    }

    private fun socialLogin(c: Call): JsonObject {
        val (provider, id) = c.need("provider", "provider_user_id")
        if (provider !in setOf("google", "facebook")) invalid("provider", "El proveedor no es válido.")
        val email = c.str("email")
        val u = city.users.firstOrNull { it.provider == provider && it.providerUserId == id }
            ?: city.users.firstOrNull { email != null && it.email.equals(email, true) }
            ?: User(city.nextId(), c.str("name") ?: email ?: "Usuario", email).also { city.users += it }
        u.provider = provider; u.providerUserId = id
        c.str("photo")?.let { u.photo = it }
        c.str("birthday")?.let { u.birthday = it }
        return issue(u)
    }

    // ---- Account ----

    private fun registerToken(c: Call): JsonObject {
        val token = c.need("token")[0]
        city.deviceTokens.removeAll { it["token"] == JsonPrimitive(token) }
        return buildJsonObject {
            put("id", city.nextId()); put("app", c.str("app")); put("token", token); put("version", c.str("version"))
            put("sdk", c.int("sdk")); put("userId", c.user?.id)
        }.also { city.deviceTokens += it }
    }

    private fun socialUser(c: Call): JsonObject {
        c.str("name")?.let { c.me.name = it }
        c.str("email")?.let { c.me.email = it }
        c.str("photo")?.let { c.me.photo = it }
        c.str("birthday")?.let { c.me.birthday = it }
        return city.userJson(c.me)
    }

    private fun password(c: Call): JsonObject {
        val (password, confirmation) = c.need("password", "password_confirmation")
        validate {
            if (c.me.password != null) check(c.str("old_password") == c.me.password, "old_password", "La contraseña actual no es correcta.")
            passwords(password, confirmation)
        }
        c.me.password = password
        return message("Tu contraseña fue actualizada.")
    }

    private fun updateUser(c: Call): JsonObject {
        val name = c.need("name")[0]
        validate {
            date(c.str("birthday"), "birthday")
            check(c.str("gender") in setOf(null, "M", "F"), "gender", "El género no es válido.")
        }
        c.me.name = name
        c.str("birthday")?.let { c.me.birthday = it }
        c.str("gender")?.let { c.me.gender = it }
        c.file("photo")?.let { c.me.photo = "$url/files/$it" }
        return city.userJson(c.me)
    }

    private fun editSetting(c: Call): JsonElement {
        val filter = c.int("filter"); val source = c.int("maxDurationSource"); val target = c.int("maxDurationTarget")
        validate {
            check(filter in setOf(10, 20, 30, 40), "filter", "El filtro no es válido.")
            check(source in 1..120, "maxDurationSource", "La caminata al inicio debe ser de 1 a 120 minutos.")
            check(target in 1..120, "maxDurationTarget", "La caminata al final debe ser de 1 a 120 minutos.")
        }
        val vehicles = c.all("vehicles").flatMap { it.split(' ', ',') }.mapNotNull { it.trim().toIntOrNull() }
        c.me.setting = Setting(c.me.setting.version + 1, Search(filter!!, source!!, target!!, vehicles))
        return json.encodeToJsonElement(c.me.setting)
    }

    /** A guest's install gets the plan too (id 0). */
    private fun subscription(c: Call) = buildJsonObject {
        val id = c.user?.id ?: 0
        put("id", id); put("planId", 1); put("plan", city.data.plan)
        put("searches", city.searches[id] ?: 0); put("hintsLastHour", 0); put("lastSearchAt", city.lastSearch[id] ?: "")
    }

    private fun readNotification(c: Call): JsonElement {
        val n = c.me.notifications.firstOrNull { it.id == c.v("id") } ?: throw ApiException(404, "Notificación no encontrada.")
        if (n.read == null) n.read = stamp("yyyy-MM-dd HH:mm:ss")
        return city.notificationJson(n)
    }

    // ---- Network and journeys ----

    private fun nearbyRoads(c: Call): JsonArray {
        val (lat, lng) = c.need("lat", "lng").map { it.toDoubleOrNull() ?: invalid("lat", "Las coordenadas no son válidas.") }
        return JsonArray(city.roads.values
            .map { r -> r to city.points.getValue(r.id).minOf { dist(lat, lng, it.lat, it.lng) } }
            .filter { it.second <= city.data.nearbyRadius }.sortedBy { it.second }
            .map { city.roadJson(it.first, shared = true) })
    }

    /** Points of a road; start/finish are point ids (0,0 = the whole road). */
    private fun points(c: Call): JsonArray {
        val ps = city.points[c.vi("roadId")] ?: throw ApiException(404, "Ruta no encontrada.")
        val start = c.int("start") ?: 0; val finish = c.int("finish") ?: 0
        val chosen = if (start == 0 && finish == 0) ps else ps.filter { it.id in minOf(start, finish)..maxOf(start, finish) }
        return JsonArray(chosen.map(city::pointJson))
    }

    private fun searchJourneys(c: Call): JsonArray {
        val (fromLat, fromLng, toLat, toLng) = c.need("fromLat", "fromLng", "toLat", "toLng")
            .map { it.toDoubleOrNull() ?: invalid("fromLat", "Las coordenadas no son válidas.") }
        for (id in listOfNotNull(c.int("fromAddressId"), c.int("toAddressId")))
            c.me.categories.forEach { cat -> cat.addresses.firstOrNull { it.id == id }?.let { it.uses++; cat.uses++ } }
        return city.searchJourneys(c.me, fromLat, fromLng, c.str("fromTitle") ?: "tu ubicación", toLat, toLng,
            c.str("toTitle") ?: "tu destino", c.int("maxResults") ?: 5)
    }

    private fun storeJourney(c: Call): JsonObject {
        val body = c.body as? JsonObject ?: invalid("stages", "El viaje no es válido.")
        val stages = body["stages"] as? JsonArray ?: invalid("stages", "El viaje no tiene etapas.")
        val id = city.nextId()
        val stored = JsonObject(body + mapOf(
            "uuid" to JsonPrimitive((body["uuid"] as? JsonPrimitive)?.contentOrNull?.ifEmpty { null } ?: UUID.randomUUID().toString()),
            "stages" to JsonArray(stages.map { JsonObject(it.jsonObject + ("journeyId" to JsonPrimitive(id))) })))
        city.journeys += JsonObject(stored + ("userId" to JsonPrimitive(c.me.id)))
        return stored
    }

    private fun invite(slug: String): Invite =
        city.invites.firstOrNull { it.slug == slug } ?: throw ApiException(404, "Invitación no encontrada.")

    private fun createInvite(c: Call): JsonElement {
        val (title, lat, lng) = c.need("title", "lat", "lng")
        val slug = generateSequence { UUID.randomUUID().toString().replace("-", "").take(8) }.first { s -> city.invites.none { it.slug == s } }
        val invite = Invite(city.nextId(), title, "$url/go/$slug", lat.toDoubleOrNull() ?: invalid("lat", "Las coordenadas no son válidas."),
            lng.toDoubleOrNull() ?: invalid("lng", "Las coordenadas no son válidas."), slug)
        city.invites += invite
        return json.encodeToJsonElement(invite).without("slug")
    }

    private fun alarm(c: Call): JsonElement {
        val alarm = runCatching { json.decodeFromJsonElement(Alarm.serializer(), c.body!!) }.getOrNull()
            ?: invalid("goal", "La alarma no es válida.")
        c.me.alarms.filter { it.finishedAt == null }.forEach { it.finishedAt = stamp("yyyy-MM-dd HH:mm:ss") }
        // Sin destinos la alarma se apaga: la respuesta llega ya terminada.
        if (alarm.goal.targets.isEmpty()) alarm.finishedAt = stamp("yyyy-MM-dd HH:mm:ss")
        c.me.alarms += alarm
        return json.encodeToJsonElement(alarm)
    }

    private fun advertisement(c: Call): JsonElement {
        val (lat, lng) = c.need("lat", "lng").map { it.toDoubleOrNull() ?: invalid("lat", "Las coordenadas no son válidas.") }
        val ad = city.data.ads.map { it to dist(lat, lng, it.lat, it.lng) }.filter { (a, d) -> d <= a.radius }.minByOrNull { it.second }
            ?: throw ApiException(404, "No hay anuncios en esta zona.")
        return json.encodeToJsonElement(ad.first).without("lat", "lng", "radius")
    }

    /**
     * Only origin, destination and mode are read here; the key and every other Directions
     * parameter are ignored, so a request with no API key still gets an answer, where Google's
     * Directions API answers REQUEST_DENIED.
     */
    private fun directions(c: Call): JsonObject {
        // Only a pair of numbers "lat,lng" is taken as an endpoint; an address text, which
        // Google's Directions API accepts and geocodes, gives INVALID_REQUEST with no routes in
        // this stub.
        fun coord(name: String) = c.str(name)?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            ?.let { Coord(it[0], it[1]) }
        val from = coord("origin"); val to = coord("destination")
        return when {
            from == null || to == null -> buildJsonObject {
                put("status", "INVALID_REQUEST"); put("error_message", "origin y destination deben ser lat,lng."); put("routes", JsonArray(emptyList()))
            }
            (c.str("mode") ?: "driving") != "walking" -> buildJsonObject { put("status", "ZERO_RESULTS"); put("routes", JsonArray(emptyList())) }
            else -> city.directions(from, to)
        }
    }

    // ---- Posts ----

    private fun post(c: Call) = city.posts.firstOrNull { it.id == c.vi("id") } ?: throw ApiException(404, "Publicación no encontrada.")

    private fun posts(c: Call): JsonObject {
        val type = c.int("type"); val page = maxOf(c.int("page") ?: 1, 1); val per = city.data.postsPerPage
        val all = city.posts.filter { type == null || it.type == type }.sortedWith(compareByDescending<Post> { it.programmed }.thenByDescending { it.id })
        val shown = all.drop((page - 1) * per).take(per).onEach { it.seenBy += c.me.id }
        return buildJsonObject {
            put("current_page", page); put("last_page", maxOf(1, ceil(all.size / per.toDouble()).toInt())); put("total", all.size)
            put("data", JsonArray(shown.map { city.postJson(it, c.me, url) }))
        }
    }

    private fun like(c: Call): JsonObject {
        val p = post(c)
        if (!p.likedBy.remove(c.me.id)) p.likedBy += c.me.id
        return city.postJson(p, c.me, url)
    }

    private fun createPost(c: Call): JsonObject {
        val (title, typeText) = c.need("title", "type")
        val type = typeText.toIntOrNull()
        val permission = mapOf(100 to 1, 200 to 2, 300 to 3)[type] ?: invalid("type", "El tipo de publicación no es válido.")
        if (city.data.roles.none { it.id in c.me.roleIds && permission in it.permissions })
            throw ApiException(403, "No tienes permiso para publicar en esta sección.")
        val pageId = c.int("page_id") ?: 0
        if (pageId != 0 && pageId !in c.me.pageIds) invalid("page_id", "La página no es válida.")
        val p = Post(city.nextId(), type!!, c.me.id, title, c.str("body"), c.str("url"), pageId,
            programmed = stamp("yyyy-MM-dd HH:mm"), files = c.files[Call.norm("images")].orEmpty())
        p.seenBy += c.me.id
        city.posts += p
        publish("posts.new", "Nueva publicación: $title", to = { it != c.me.id })
        return city.postJson(p, c.me, url)
    }

    // ---- Places ----

    private fun category(c: Call, id: Int?) = c.me.categories.firstOrNull { it.id == id } ?: invalid("category_id", "La categoría no existe.")

    /** POST /categories finds the user's category of that name or creates it, POST /categories/{id} updates (multipart name, icon, photo). */
    private fun saveCategory(c: Call): JsonElement {
        val name = c.need("name")[0]
        val photo = c.file("photo")?.let { "$url/files/$it" }
        val cat = if (c.vars.containsKey("id")) (c.me.categories.firstOrNull { it.id == c.vi("id") }
            ?: throw ApiException(404, "Categoría no encontrada.")).also { it.name = name; if (photo != null) it.photo = photo }
            else c.me.categories.firstOrNull { it.name == name } ?: Category(city.nextId(), photo, name = name).also { c.me.categories += it }
        return json.encodeToJsonElement(cat)
    }

    private fun deleteCategories(c: Call): JsonObject {
        val ids = c.ids().ifEmpty { invalid("ids", "Selecciona al menos una categoría.") }
        val before = c.me.categories.size
        c.me.categories.removeAll { it.id in ids }
        return message("Se eliminaron ${before - c.me.categories.size} categorías.")
    }

    private fun createAddress(c: Call): JsonElement {
        val (alias, lat, lng) = c.need("alias", "lat", "lng")
        val cat = category(c, c.int("category_id"))
        val address = Address(lat.toDoubleOrNull() ?: invalid("lat", "Las coordenadas no son válidas."),
            lng.toDoubleOrNull() ?: invalid("lng", "Las coordenadas no son válidas."), city.nextId(), 0, alias,
            c.str("name") ?: alias, iconId(c), cat.id, c.str("place_id"))
        cat.addresses += address
        return json.encodeToJsonElement(address)
    }

    private fun iconId(c: Call) = (c.int("icon_id") ?: 1).takeIf { it in 1..70 } ?: invalid("icon_id", "El ícono no es válido.")

    private fun updateAddress(c: Call): JsonElement {
        val id = c.vi("id")
        val from = c.me.categories.firstOrNull { cat -> cat.addresses.any { it.id == id } } ?: throw ApiException(404, "Dirección no encontrada.")
        val address = from.addresses.first { it.id == id }
        val to = c.int("category_id")?.let { category(c, it) } ?: from
        address.alias = c.need("alias")[0]
        address.iconId = iconId(c)
        address.placeId = c.str("place_id") ?: address.placeId
        if (to !== from) { from.addresses.remove(address); to.addresses += address; address.categoryId = to.id }
        return json.encodeToJsonElement(address)
    }

    private fun deleteAddresses(c: Call): JsonObject {
        val ids = c.ids().ifEmpty { invalid("ids", "Selecciona al menos una dirección.") }
        val removed = c.me.categories.sumOf { cat -> cat.addresses.count { it.id in ids }.also { cat.addresses.removeAll { it.id in ids } } }
        return message("Se eliminaron $removed direcciones.")
    }

    private fun suggestion(c: Call): JsonObject {
        val subject = c.need("subject")[0]
        val body = c.str("message", "body") ?: invalid("message", "El campo mensaje es obligatorio.")
        val lineId = c.int("line_id") ?: 0
        if (lineId != 0 && city.lineOf.values.none { it.id == lineId }) invalid("line_id", "La línea no existe.")
        return buildJsonObject {
            put("id", city.nextId()); put("name", c.me.name); put("email", c.str("email") ?: c.me.email); put("subject", subject)
            put("body", listOfNotNull(body, c.str("contact")?.let { "Contacto: $it" }).joinToString("\n"))
            put("photo", c.file("photo")?.let { "$url/files/$it" }); put("lineId", lineId)
        }.also { city.suggestions += it }
    }

    private fun page(title: String, description: String, at: JsonObject) = Reply(200, """<!DOCTYPE html>
        |<html lang="es"><head><meta charset="utf-8"><title>${esc(title)}</title>
        |<meta property="og:title" content="${esc(title)}">
        |<meta property="og:description" content="${esc(description)}">
        |<meta property="og:image" content="/img/jalvirix.png">
        |<meta property="place:location:latitude" content="${at["lat"]}">
        |<meta property="place:location:longitude" content="${at["lng"]}">
        |</head><body><h1>${esc(title)}</h1><p>${esc(description)}</p></body></html>
        |""".trimMargin(), "text/html; charset=utf-8")

    /** Uploads are kept by name only, so every image here is drawn: a square in a colour taken from the name. */
    private fun image(name: String): Reply {
        val img = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colours = city.data.companies.map { Integer.parseInt(it.color.removePrefix("#"), 16) }
        for (x in 0 until 96) for (y in 0 until 96) img.setRGB(x, y, if (x in 16..79 && y in 16..79) colours[Math.floorMod(name.hashCode(), colours.size)] else 0xFFFFFF)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return Reply(200, out.toByteArray(), "image/png")
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        /** city.json: -Djalvirix.stub.data, else stubs/backend/city.json in the working directory or a parent. */
        fun defaultData(): File = System.getProperty("jalvirix.stub.data")?.let(::File)
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "stubs/backend/city.json") }.firstOrNull { it.isFile }
            ?: error("stubs/backend/city.json not found")

        /** Starts the server on 127.0.0.1; port 0 takes a free port (see [url]). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0, data: File = defaultData()): StubServer = StubServer(City(data), port)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("Jalvirix stub backend on ${server.url}")
            Thread.currentThread().join()
        }
    }
}
