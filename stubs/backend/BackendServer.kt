// Stand-in for the app's backend REST API (the real server can't be had): a small HTTP server on
// localhost serving the calls of app.network.ApiService. Its users, restaurants and POS terminals
// come from a JSON data file (stubs/backend/users.json); sessions, password resets, session
// updates, device requests and uploads are kept in memory for as long as it runs. Device requests can
// also be filed ahead in the data file ("deviceRequests": [{"email": ..., "type": "RE_SYNC"}]), as
// the real server's staff file them from outside the app.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class BackendServer(dataFile: File, port: Int = 0) {
    private val gson = Gson()
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val users: JsonArray = data.getAsJsonArray("users")
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

    /** session id -> the session: user id, app version and device type it reported */
    val sessions = ConcurrentHashMap<String, JsonObject>()
    /** link token -> pending password reset (user id, verifier) */
    val resets = ConcurrentHashMap<String, JsonObject>()
    /** the mails the server sent, each the link it carries */
    val outbox = mutableListOf<String>()
    val deviceRequests = mutableListOf<JsonObject>()
    val uploads = ConcurrentHashMap<String, ByteArray>()
    private val ids = AtomicLong(1)

    val url: String get() = "http://localhost:${server.address.port}/"

    init {
        data.getAsJsonArray("deviceRequests")?.map { it.asJsonObject }?.forEach { addDeviceRequest(it.get("email").asString, it.get("type").asString) }
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, JsonObject().apply { addProperty("error", e.toString()) })
            } finally {
                ex.close()
            }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Files a device request (such as RE_SYNC) for the devices of the user with this email. */
    fun addDeviceRequest(email: String, type: String, validForMillis: Long = 24 * 3600_000L): Long {
        val id = ids.getAndIncrement()
        synchronized(deviceRequests) {
            deviceRequests.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("userId", userByEmail(email)!!.get("id").asLong)
                addProperty("type", type)
                addProperty("validUntil", System.currentTimeMillis() + validForMillis)
            })
        }
        return id
    }

    /** A POS terminal's device and sync URL, as the POS reports them (the users' restaurants list them). */
    fun updatePos(posId: Long, deviceUUID: String?, syncUrl: String?) = users.flatMap { it.asJsonObject.getAsJsonArray("ownsRestaurants") }
        .flatMap { it.asJsonObject.getAsJsonArray("poss") }.map { it.asJsonObject }.filter { it.get("id").asLong == posId }
        .forEach { it.addProperty("deviceUUID", deviceUUID); it.addProperty("syncUrl", syncUrl) }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = params(ex.requestURI.rawQuery)
        val form = if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            params(String(ex.requestBody.readBytes())) else emptyMap()
        val session = ex.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("session=") }?.removePrefix("session=")
            ?.let { sessions[it] }
        val user = session?.let { s -> users.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == s.get("userId").asLong } }
        when {
            path == "/api/auth/login" -> {
                val found = userByEmail(form["username"].orEmpty())
                if (found == null || found.get("password").asString != form["password"]) {
                    return send(ex, 401, error("Wrong email or password"))
                }
                val sid = UUID.randomUUID().toString()
                val started = JsonObject().apply {
                    addProperty("userId", found.get("id").asLong)
                    addProperty("sessionId", ids.getAndIncrement())
                    addProperty("deviceUUID", UUID.randomUUID().toString())
                }
                sessions[sid] = started
                ex.responseHeaders.add("Set-Cookie", "session=$sid; Path=/; HttpOnly")
                send(ex, 200, userJson(found, sid, started))
            }
            path == "/api/auth/reset-request" -> {
                val found = userByEmail(form["email"].orEmpty())
                    ?: return send(ex, 404, auth(false, "No account with this email"))
                val token = UUID.randomUUID().toString().replace("-", "")
                val verifier = UUID.randomUUID().toString()
                resets[token] = JsonObject().apply {
                    addProperty("userId", found.get("id").asLong)
                    addProperty("verifier", verifier)
                }
                synchronized(outbox) { outbox.add("${url}reset-pass/$token") }
                println("backend: mail to ${found.get("email").asString}: ${url}reset-pass/$token")
                send(ex, 200, auth(true, "We sent a link to reset the password to ${found.get("email").asString}").apply {
                    addProperty("verifier", verifier)
                })
            }
            path == "/api/auth/reset" -> {
                val reset = resets[form["verifier"].orEmpty()]
                    ?: resets.values.firstOrNull { it.get("verifier").asString == form["verifier"] }
                    ?: return send(ex, 400, auth(false, "The reset link is not valid any more"))
                val code = form["code"].orEmpty()
                if (code.length < 6) return send(ex, 400, auth(false, "At least 6 characters!"))
                resets.values.remove(reset)
                users.map { it.asJsonObject }.first { it.get("id").asLong == reset.get("userId").asLong }
                    .addProperty("password", code)
                send(ex, 200, auth(true, "The password is changed, log in with the new one"))
            }
            user == null -> send(ex, if (path == "/api/user") 200 else 401,
                if (path == "/api/user") JsonObject().apply { addProperty("isLoggedIn", false) } else error("Not logged in"))
            path == "/api/user" -> send(ex, 200, userJson(user, null, session!!))
            path == "/api/session" -> {
                session!!.addProperty("versionCode", form["versionCode"]?.toIntOrNull())
                session!!.addProperty("deviceType", form["deviceType"])
                session!!.addProperty("updated", System.currentTimeMillis())
                send(ex, 200, JsonObject().apply { addProperty("ok", true) })
            }
            path == "/api/device/request" -> {
                val now = System.currentTimeMillis()
                val open = synchronized(deviceRequests) {
                    deviceRequests.firstOrNull {
                        it.get("userId").asLong == user.get("id").asLong && !it.has("handled") &&
                            it.get("validUntil").asLong > now
                    }
                }
                send(ex, 200, JsonObject().apply { add("data", open?.deepCopy()?.apply { remove("userId") }) })
            }
            path.startsWith("/api/device/request/") && path.endsWith("/handled") -> {
                val id = path.split("/")[4].toLong()
                val request = synchronized(deviceRequests) {
                    deviceRequests.firstOrNull { it.get("id").asLong == id && it.get("userId").asLong == user.get("id").asLong }
                } ?: return send(ex, 404, error("No such request"))
                request.addProperty("handled", form["time"]?.toLongOrNull() ?: System.currentTimeMillis())
                send(ex, 200, JsonObject().apply { add("data", request.deepCopy().apply { remove("userId") }) })
            }
            path == "/api/upload" -> {
                val folder = query["folder"].orEmpty()
                val names = parts(ex).map { (name, bytes) ->
                    val stored = "$folder/${UUID.randomUUID()}-$name"
                    uploads[stored] = bytes
                    println("backend: upload $stored (${bytes.size} bytes)")
                    stored
                }
                send(ex, 200, gson.toJsonTree(names))
            }
            else -> send(ex, 404, error("Not found"))
        }
    }

    private fun userByEmail(email: String) =
        users.map { it.asJsonObject }.firstOrNull { it.get("email").asString.equals(email.trim(), true) }

    private fun userJson(user: JsonObject, sid: String?, session: JsonObject) = user.deepCopy().apply {
        remove("password")
        addProperty("isLoggedIn", true)
        addProperty("sessionId", session.get("sessionId").asLong)
        addProperty("deviceUUID", session.get("deviceUUID").asString)
        if (sid != null) addProperty("session", sid)
    }

    private fun error(message: String) = JsonObject().apply {
        addProperty("error", message)
        addProperty("message", message)
    }

    private fun auth(ok: Boolean, message: String) = JsonObject().apply {
        addProperty("ok", ok)
        addProperty("message", message)
    }

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { kv ->
            val (k, v) = (kv.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** The parts of a multipart/form-data body: each part's field name and its bytes. */
    private fun parts(ex: HttpExchange): List<Pair<String, ByteArray>> {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?: return emptyList()
        val body = ex.requestBody.readBytes()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: "file"
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun send(ex: HttpExchange, status: Int, json: com.google.gson.JsonElement) {
        val bytes = gson.toJson(json).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        /** The data file that ships beside this server, found from the project root or the build module. */
        @JvmStatic
        fun defaultDataFile(): File = System.getProperty("backend.users")?.let(::File)
            ?: listOf("stubs/backend/users.json", "../../stubs/backend/users.json").map(::File).first { it.exists() }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(defaultDataFile(), args.firstOrNull()?.toInt() ?: 8480).start()
            println("backend stand-in on ${server.url}")
        }
    }
}
