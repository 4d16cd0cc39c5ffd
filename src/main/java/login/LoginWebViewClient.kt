/*
 * Watches a login WebView. Every page start calls onFinish on the SignInCallback. A matching
 * redirect URL becomes an onResult call and is not loaded.
 */
package login

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class LoginWebViewClient(private val cuiNavigator: SignInCallback) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        cuiNavigator.onFinish()
        super.onPageStarted(view, url, favicon)
    }

    // Intercepts the login redirect and hands its query parameters to the navigator.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            val uri = Uri.parse(it)
            val path = uri.pathSegments

            // The scheme and host checks are substring tests, so a host such as
            // sub.carrier.example.net also matches. The first path segment must be exactly login.
            if (uri.scheme?.contains("hotlinkred") == true && uri.host?.contains("carrier.example") == true && path.isNotEmpty() && path[0] == "login") {

                val deepLink = Uri.Builder()
                    .scheme(uri.scheme)
                    .encodedAuthority(uri.host)
                    .appendPath("login")
                    .build()
                    .toString()

                // A missing code, isPostPre or brand parameter is passed on as an empty string,
                // not null. Returning true stops the WebView from loading the redirect.
                cuiNavigator.onResult(uri.getQueryParameter("code") ?: "", uri.getQueryParameter("isPostPre") ?: "", uri.getQueryParameter("brand") ?: "", deepLink
                )


                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
