package app.interceptor

import android.content.Context
import my.com.selmezo.hotlink.network.NetworkConstants
import my.com.selmezo.hotlink.ui.login.LoginSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token as a bearer Authorization header. A call that sets its own
 * Authorization keeps it; with no stored token the request goes out without one.
 */
class BearerTokenInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val token = LoginSession.storedToken(context)
        if (token == null || original.header(NetworkConstants.AUTHORIZATION) != null) {
            return chain.proceed(original)
        }
        return chain.proceed(
            original.newBuilder()
                .header(NetworkConstants.AUTHORIZATION, "Bearer ${token.access_token}")
                .build()
        )
    }
}
