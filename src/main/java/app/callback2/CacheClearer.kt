/*
 * An OkHttp interceptor that sets a fixed group of headers on each request and, while the device
 * has a network, answers with an unexpired in-memory copy of a response instead of calling the
 * network. Any request that is not answered from memory goes down the chain. Its body is then read
 * in full, logged pretty-printed in chunks, and stored in MemoryStore when the Cache-Control
 * max-age is above zero. The key is the URL with the language id as its fragment. Keys it wrote go
 * into a set shared by all instances, so clear can find and drop them by path suffix.
 */
package app.callback2

import android.content.Context
import android.net.Uri
import app.binding.adapters.AppLogger
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.util.LanguageUtils
import app.util.NetworkUtils
import my.com.selmezo.hotlink.main.ServiceHolder
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class CacheClearer(private val context: Context) : Interceptor {
    /**
     * Held in the companion, so clear on any CacheClearer sees keys cached through any other
     * instance.
     */
    companion object {
        // The cache keys (full URLs, the language id as their fragment) written to MemoryStore by this interceptor
        private val cachedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val className = CacheClearer::class.java.simpleName
    private val clientApiKey = "<CLIENT_API_KEY>"
    private val jsonContentType = "application/json; charset=utf-8"
    private val acceptHeader = "application/vnd.example.v2+json"
    private val maxChunkSize = 3900 // log output is split into chunks of about this many characters
    /**
     * Appends each line plus a newline to the current chunk and closes the chunk only once it has
     * grown past maxChunkSize, so a chunk can overshoot by up to one line: lines of 1000
     * characters (1001 with the newline) close a chunk at the fourth line, at 4004. The last chunk
     * is always added, so empty input gives one empty string.
     */
    private fun splitIntoChunks(lines: List<String>): List<String> {
        val resultList: MutableList<String> = ArrayList()
        var chunk = StringBuffer()
        for (item in lines) {
            chunk.append(item).append('\n')
            if (chunk.length > maxChunkSize) {
                resultList.add(chunk.toString())
                chunk = StringBuffer()
            }
        }
        resultList.add(chunk.toString())
        return resultList
    }

    /**
     * Wraps the UTF-8 bytes of a stored body in a buffer with no media type and an exact length;
     * intercept uses the result as the body of a cached response.
     */
    private fun buildRequestBody(body: String): ResponseBody {
        val bodyBytes = body.encodeToByteArray()
        return Buffer().write(bodyBytes).asResponseBody(null, bodyBytes.size.toLong())
    }

    /**
     * The body is tried as a JSON object first, then as a JSON array. If both fail, the raw body is
     * logged instead.
     */
    private fun parseLines(body: String): List<String> {
        return try {
            val msgs = JSONObject(body)
            // toString(2) pretty-prints with a two-space indent, so each line of the JSON becomes
            // its own log line.
            splitIntoChunks(msgs.toString(2).split("\n"))
        } catch (pex: JSONException) {
            try {
                val def = JSONArray(body)
                splitIntoChunks(def.toString(2).split("\n"))
            } catch (pex2: JSONException) {
                arrayListOf("Response is not valid JSONArray! body = $body")
            }
        } catch (exception: Exception) {
            // Any other exception while parsing or printing is logged with the raw body.
            arrayListOf("Exception: $exception", "Response is not valid JSON! body = $body")
        } catch (error: OutOfMemoryError) {
            // An OutOfMemoryError while pretty-printing a large body logs only its length.
            arrayListOf("Exception: $error", "Response is ${body.length} bytes long")
        }
    }

    private fun cacheResponse(responseBody: ResponseBody, response: Response, httpResponseId: String,
            maxAge: Int, httpUrl: HttpUrl, now: Date, cacheKey: String) {
        // OkHttp gives -1 when the length is unknown; only an explicit 0 skips reading below.
        val contentLength = responseBody.contentLength()

        val source = responseBody.source()
        // Buffers the whole source, so the full body can be read from a clone and the response
        // passed on still has all of it.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer

        val charset = StandardCharsets.UTF_8
        AppLogger.logWarning(className, "live $httpResponseId max-age: $maxAge bytes: $contentLength url: $httpUrl")
        if (contentLength != 0L) {
            try {
                val body = buffer.clone().readString(charset)
                AppLogger.logTrace(className, "body (${body.length} bytes)")
                for (s in parseLines(body)) AppLogger.logTrace(className, s)
                // A max-age of 0, or -1 when the header has no max-age, is logged but never
                // stored.
                if (maxAge > 0) {
                    // With max-age 60 the expiry is 60,000 ms from now; the Long multiply keeps a
                    // large max-age from overflowing Int.
                    val expiry = maxAge * 1000L + System.currentTimeMillis()
                    // Mutates the Date passed in by intercept to the expiry time.
                    now.time = expiry
                    // Keeps the expiry, status code, message and body string that intercept
                    // rebuilds a response from.
                    MemoryStore.put(cacheKey, CacheableResponse(expiry, response.code, response.message, body))
                    // Recorded so clear can later match this key by path and language.
                    cachedKeys.add(cacheKey)
                    AppLogger.logDebug(className, "max-age is more than 0 so we are caching $httpUrl to $cacheKey")
                }
            }
            catch (oom: OutOfMemoryError) { AppLogger.logTrace(className, "Can't read body as string in order " +
                    "to save if max-age > 0 so the next time this API is called, it will be the uncached version") } }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any header of the same name already on the request, so these values
        // win over the caller's.
        val original: Request = chain.request()

        // Request customization: add request headers
        val requestBuilder: Request.Builder = original.newBuilder()
                .header("clientApiKey", clientApiKey)
                .header("Content-Type", jsonContentType)
                .header("Accept", acceptHeader)
                .header("platform", "android")
                .header("languageId", LanguageUtils.getLanguageFlag().toString())
                .header("clientversion", ServiceHolder.getInstance().client.version)
                .header("x-apigw-api-id", "<API_GATEWAY_ID>")
                .header("x-api-key", "<API_KEY>")
                .header("ratePlanBoid", PreferenceStore.getString2(context, "ratePlanBoid", ""))

        // The cache key is the URL with the language id as its fragment
        val request = requestBuilder.method(original.method, original.body).build()
        val httpUrl = request.url
        // A URL with path /api/x, query y=1 and language id 2 gets the key with fragment #2, so
        // each language has its own entry; any fragment the URL had is replaced.
        val cacheKey = Uri.parse(httpUrl.toString()).buildUpon().encodedFragment(LanguageUtils.getLanguageFlag().toString()).toString()
        val pathString = httpUrl.encodedPath

        // While connected, an unexpired cached response is returned without calling the network
        if (NetworkUtils.hasActiveNetwork(context)) {
            // A missing key gives null; a stored value of another type would throw a
            // ClassCastException here.
            val maybeData = MemoryStore.get(cacheKey) as CacheableResponse?
            if (maybeData != null) {
                // An expired entry stays in MemoryStore and the request goes to the network; a
                // cacheable response then overwrites it.
                if (maybeData.isValid) {
                    val fakeResponseBody = buildRequestBody(maybeData.body)
                    AppLogger.logEvent(context, cacheKey, "CACHED! ${request.method} ${pathString}")
                    AppLogger.logTrace(className, "connected, unexpired cached $cacheKey")
                    // The rebuilt response carries the stored code and message, HTTP_2 as protocol
                    // and a marker header that shows it came from memory.
                    return  Response.Builder()
                            .body(fakeResponseBody)
                            .code(maybeData.code)
                            .request(request)
                            .protocol(Protocol.HTTP_2)
                            .message(maybeData.message)
                            .header("localCachedFakeResponse", "localCachedFakeResponseTrue")
                            .build()
                }
            }
        } else AppLogger.logInfo(className, "disconnected, $cacheKey")
        // Reached offline, on a miss or on an expired entry; nothing cached is served while
        // offline.
        val response: Response = chain.proceed(request)
        val now = Date() // set to the cache expiry when the response is cached
        val maxAge: Int = response.cacheControl.maxAgeSeconds
        val httpResponse = "HTTP ${response.code}"
        // Code 200 with message OK gives "HTTP 200 OK"; a blank message gives "HTTP 200".
        val httpResponseId: String = if (response.message.isNotBlank()) {
            "$httpResponse ${response.message}"
        } else httpResponse
        val responseBody = response.body
        // Cache response content
        if (responseBody != null) cacheResponse(responseBody, response, httpResponseId, maxAge, httpUrl, now, cacheKey)
        var query = httpUrl.query
        if (query == null) query = ""
        // A query is logged as "?query" on its own line before the method and path; with none,
        // only the method and path are logged.
        if (query.isNotEmpty()) query = "?$query\n"
        AppLogger.logEvent(context, "$httpResponseId $httpUrl", "$query${request.method} ${pathString}")
        return response
    }

    /**
     * Removes the in-memory cached responses whose URL path ends with [pathString] (less a trailing "#"), for the current language id.
     */
    fun clear(pathString: String) {
        // Removes the exact key made of pathString followed by the language id: "/api/x#" with id
        // 2 gives "/api/x#2".
        val cacheKey = "${pathString}${LanguageUtils.getLanguageFlag()}"
        MemoryStore.remove(cacheKey)
        val languageId = LanguageUtils.getLanguageFlag().toString()
        // Removing from a ConcurrentHashMap key set while iterating it does not throw; the
        // iterator is weakly consistent.
        for (key in cachedKeys) {
            val uri = Uri.parse(key)
            // Every query variant of a matching path is removed, but entries for other language
            // ids stay: "/passes#" matches any key whose path ends in /passes and whose fragment
            // is the current id.
            if (uri.encodedPath?.endsWith(pathString.removeSuffix("#")) == true && uri.encodedFragment == languageId) {
                MemoryStore.remove(key)
                cachedKeys.remove(key)
            }
        }
    }

    fun clearCache(pathString: String) = clear(pathString)
}
