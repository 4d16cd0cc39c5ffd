/*
 * Adds gateway, client version and platform headers to every outgoing OkHttp request, then fills
 * the auth headers from the stored token. Authorization is added only when the caller left it
 * unset or empty. A refreshToken header is added only for calls tagged "refreshToken", and the
 * method and body pass through unchanged.
 */
package app.callback2

import android.content.Context
import my.com.selmezo.hotlink.main.ServiceHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthFallbackInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        requestBuilder.header("x-apigw-api-id", "YOUR_API_GATEWAY_ID")
        requestBuilder.header(
                "clientversion",
                ServiceHolder.getInstance().getClient().getVersion()
        )
        requestBuilder.header("platform", "android")

        // check if there's an explicit token passed already
        val explicitToken: String? = original.header("Authorization")
        if (explicitToken.isNullOrEmpty()) {
            val token= loadMicroserviceToken(context)
            val accessToken = token?.access_token
            // The raw access token is used with no formatting. With no stored token the header is
            // still set, to an empty string.
            requestBuilder.header("Authorization", accessToken.orEmpty())
        }

        val callTag = original.tag(String::class.java)
        // Only a String tag equal to "refreshToken" matches; a request with no tag, or a tag of
        // another type, gets no refreshToken header.
        if (callTag == "refreshToken") {
            // The token is loaded again here, so a tagged call without explicit auth reads
            // preferences twice.
            val token= loadMicroserviceToken(context)
            val refreshToken: String? = token?.refresh_token
            requestBuilder.header("refreshToken", refreshToken ?: "")
        }

        val request: Request = requestBuilder.method(original.method, original.body)
                .build()
        return chain.proceed(request)
    }
}
