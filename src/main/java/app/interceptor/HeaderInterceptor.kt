package app.interceptor

import android.content.Context
import my.com.selmezo.hotlink.network.NetworkConstants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every gateway call carries: the platform, the app's version and the JSON
 * content type. Headers a call sets itself (channel, API key) are left as they are.
 */
class HeaderInterceptor(private val context: Context) : Interceptor {

    private val clientVersion: String by lazy {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(NetworkConstants.PLATFORM, NetworkConstants.ANDROID)
            .header(NetworkConstants.CLIENT_VERSION, clientVersion)
            .header(NetworkConstants.CONTENT_TYPE, "application/json; charset=utf-8")
            .build()
        return chain.proceed(request)
    }
}
