/*
 * Stand-in for the carrier's API gateway (https://gateway.example:4463/prod/, with the face-id service under
 * /prod/faceid/) and the geocoder (/maps/api/geocode/), which can't be had here. A small HTTP server on the
 * JDK's com.sun.net.httpserver, on a free port of this machine: it reads the lines it serves from lines.json
 * beside this file, keeps their state in memory, and computes every answer from that state and the request,
 * in the envelope the app reads (ApiGatewayResponse: status, responseData, violations). An access token it
 * did not issue gets 401. Each area's paths are in a file of their own beside this one.
 */
package gateway

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class GatewayServer(private val dataFile: File = File("stubs/gateway/lines.json")) {

    /** The lines and session state; each area keeps what it changes here, so that reset() starts afresh. */
    var state = GatewayState(dataFile)
        private set
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()

    /** This server's address, as http://host:port; the app's setting takes it (see AppModules.gatewayUrl). */
    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        signInRoutes(); homeRoutes(); passesRoutes(); topUpRoutes(); billsRoutes(); plansRoutes()
        rewardsRoutes(); esimRoutes(); faceIdRoutes(); networkRoutes(); quickLinksRoutes()
        server.createContext("/") { exchange -> answer(exchange) }
        server.executor = Executors.newCachedThreadPool { Thread(it, "gateway").apply { isDaemon = true } }
    }

    /** Starts serving and points the app's setting at this server. */
    fun start(): GatewayServer {
        server.start()
        System.setProperty(SETTING, url)
        println("Gateway stand-in at $url; lines: " + state.lines.joinToString { "${it.msisdn} (${it.str("type")})" })
        return this
    }

    /** Forgets every change and session: the lines as lines.json gives them. */
    fun reset() = synchronized(state) { state = GatewayState(dataFile) }

    fun stop() {
        System.clearProperty(SETTING)
        server.stop(0)
    }

    /** Serves [path] (from the host's root; {name} matches one path segment) for [method]. */
    fun route(method: String, path: String, signedIn: Boolean = true, handler: Call.() -> Reply) {
        val pattern = Regex("^" + path.replace(Regex("\\{(\\w+)}"), "(?<$1>[^/]+)") + "$")
        routes += Route(method, pattern, signedIn, handler)
    }

    fun get(path: String, signedIn: Boolean = true, handler: Call.() -> Reply) = route("GET", path, signedIn, handler)
    fun post(path: String, signedIn: Boolean = true, handler: Call.() -> Reply) = route("POST", path, signedIn, handler)
    fun put(path: String, signedIn: Boolean = true, handler: Call.() -> Reply) = route("PUT", path, signedIn, handler)
    fun delete(path: String, signedIn: Boolean = true, handler: Call.() -> Reply) = route("DELETE", path, signedIn, handler)

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path
            val match = routes.firstNotNullOfOrNull { r -> r.pattern.find(path)?.takeIf { r.method == exchange.requestMethod }?.let { r to it } }
            if (match == null) Reply(404, """{"status":"failed","responseData":null,"violations":[{"code":"404","message":"No such path: $path"}]}""")
            else {
                val (route, found) = match
                val call = Call(this, exchange, route.pattern, found)
                if (route.signedIn && call.signedInMsisdn == null) Reply(401, """{"message":"Unauthorized"}""")
                else synchronized(state) { route.handler(call) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, """{"message":"${e.javaClass.simpleName}"}""")
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private class Route(val method: String, val pattern: Regex, val signedIn: Boolean, val handler: Call.() -> Reply)

    companion object {
        /** The system property the app reads its gateway address from. */
        const val SETTING = "hotlink.gateway"
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        fun json(value: Any?): String = moshi.adapter(Any::class.java).serializeNulls().toJson(value)
    }
}

/** One request: its query, headers, path segments and body, and the line it is for. */
class Call(val server: GatewayServer, private val exchange: HttpExchange, pattern: Regex, private val found: MatchResult) {
    val state get() = server.state
    val method: String = exchange.requestMethod
    val query: Map<String, String> = decodePairs(exchange.requestURI.rawQuery.orEmpty())
    val body: String = exchange.requestBody.use { it.readBytes().decodeToString() }
    /** The fields of a form posted to one of the stand-in's web pages. */
    private val formFields by lazy { decodePairs(body) }
    private val names = Regex("\\(\\?<(\\w+)>").findAll(pattern.pattern).map { it.groupValues[1] }.toList()

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun query(name: String): String? = query[name]
    /** A filled field of a posted form; null when it is missing or empty. */
    fun form(name: String): String? = formFields[name]?.ifEmpty { null }

    private fun decodePairs(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
    fun path(name: String): String = found.groups[names.indexOf(name) + 1]!!.value

    /** The access token the app sent (accesstoken header, or Authorization: Bearer). */
    val accessToken: String? = header("accesstoken") ?: header("Authorization")?.removePrefix("Bearer ")
    /** The number whose token this is; null when the token was not issued here. */
    val signedInMsisdn: String? get() = accessToken?.let { state.tokens[it] }
    /** The line the call is for: its msisdn parameter where that names a line, else the signed-in one. */
    fun shared(name: String) = state.sharedList(name)
    val line: Line get() = query("msisdn")?.let { state.line(it) } ?: state.line(signedInMsisdn ?: "") ?: error("No line for this call")

    /** The JSON body as a map (numbers as Double), or as a list. */
    @Suppress("UNCHECKED_CAST")
    fun bodyMap(): Map<String, Any?> = GatewayServer.moshi.adapter(Any::class.java).fromJson(body) as Map<String, Any?>
    fun <T> body(type: Class<T>): T = GatewayServer.moshi.adapter(type).fromJson(body)!!
}

class Reply(val code: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

/** The envelope of a good answer. */
fun ok(data: Any?) = Reply(200, """{"status":"success","responseData":${GatewayServer.json(data)},"violations":[]}""")
/** The envelope of a refused answer: the violation the app shows. */
fun violation(code: String, message: String) = Reply(200,
    """{"status":"failed","responseData":null,"violations":[${GatewayServer.json(mapOf("code" to code, "message" to message))}]}""")
/** An answer without the envelope. */
fun raw(data: Any?) = Reply(200, GatewayServer.json(data))
fun text(body: String, contentType: String = "text/plain; charset=utf-8") = Reply(200, body, contentType)

/** The lines and the session state: sent codes, sign-in cookies and issued tokens. */
class GatewayState(dataFile: File) {
    @Suppress("UNCHECKED_CAST")
    private val data = GatewayServer.moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).fromJson(dataFile.readText())!!
    @Suppress("UNCHECKED_CAST")
    val lines: List<Line> = (data["lines"] as List<Map<String, Any?>>).map { Line(it.toMutableMap()) }
    /** The catalogues and other shared data of the file, by name. */
    @Suppress("UNCHECKED_CAST")
    fun shared(name: String): Any? = data[name]

    /** A list of the file's shared data (a catalogue), as maps. */
    @Suppress("UNCHECKED_CAST")
    fun sharedList(name: String): MutableList<MutableMap<String, Any?>> = data[name] as MutableList<MutableMap<String, Any?>>? ?: mutableListOf()

    /** Access token to msisdn. */
    val tokens = mutableMapOf<String, String>()
    /** What an area keeps beside the lines (sessions, orders), by a name of its own. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> kept(name: String, create: () -> T): T = areas.getOrPut(name, create) as T
    private val areas = mutableMapOf<String, Any>()

    /** The last SMS each number was sent: its sign-in code, or any other TAC. */
    val sms = mutableMapOf<String, String>()

    /** The line of a number, written with or without its country code 60. */
    fun line(msisdn: String): Line? = lines.firstOrNull { it.msisdn == msisdn || it.msisdn == "60$msisdn" || "60${it.msisdn}" == msisdn }

    /** A new random code of [digits] digits, sent to the number as an SMS (logged here). */
    fun sendCode(msisdn: String, digits: Int = 6, what: String = "sign-in code"): String {
        val code = (1..digits).map { ('0'..'9').random() }.joinToString("")
        sms[msisdn] = code
        println("SMS to $msisdn: your $what is $code")
        return code
    }
}

/** One line's state: the fields of its entry in lines.json, which the areas read and change. */
class Line(val fields: MutableMap<String, Any?>) {
    val msisdn: String get() = str("msisdn")
    val isPostpaid: Boolean get() = str("type") == "POST"
    fun str(key: String): String = fields[key]?.toString() ?: ""
    fun int(key: String): Int = (fields[key] as Number?)?.toInt() ?: 0
    fun long(key: String): Long = (fields[key] as Number?)?.toLong() ?: 0L
    @Suppress("UNCHECKED_CAST")
    fun list(key: String): MutableList<Any?> = (fields[key] as? MutableList<Any?>) ?: (fields[key] as List<Any?>? ?: emptyList()).toMutableList().also { fields[key] = it }
    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): MutableMap<String, Any?> = (fields[key] as? MutableMap<String, Any?>) ?: (fields[key] as Map<String, Any?>? ?: emptyMap()).toMutableMap().also { fields[key] = it }
    /** Takes [sen] from the line's credit: null when taken, else the violation [code] with [message] (too little credit). */
    fun takeCredit(sen: Int, code: String, message: String): Reply? {
        if (int("credit") < sen) return violation(code, message)
        this["credit"] = int("credit") - sen
        return null
    }
    operator fun get(key: String): Any? = fields[key]
    operator fun set(key: String, value: Any?) { fields[key] = value }
}
