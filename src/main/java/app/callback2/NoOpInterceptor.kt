/*
 * Passes each request on unchanged and adds no headers.
 */
package app.callback2

import okhttp3.Interceptor
import okhttp3.Response

class NoOpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
