/*
 * Adds gateway, client version and platform headers to every OkHttp request and always sets
 * Authorization from the stored access token, formatted through a string resource. Unlike the
 * fallback interceptor, it overwrites any Authorization header the caller set.
 */
package app.callback2

import android.content.Context
import app.R
import my.com.selmezo.hotlink.main.ServiceHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor(private val context: Context) : Interceptor {

    /**
     * The token is put into the resource's format string as its argument.
     */
    private fun formatAuthorization(token: String): String {
        return context.getString(R.string.reskit_text_authorization_header, token)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
                .header("x-apigw-api-id", "YOUR_API_GATEWAY_ID")
                .header(
                        "clientversion",
                        ServiceHolder.getInstance().getClient().getVersion()
                )
                .header("platform", "android")
        val token= loadMicroserviceToken(context)
        val accessToken = token?.access_token
        // With no stored token the resource is formatted with an empty string, so the header is
        // still sent.
        val request: Request = requestBuilder.header("Authorization", formatAuthorization(accessToken.orEmpty()))
                .method(original.method, original.body)
                .build()
        return chain.proceed(request)
    }

}
