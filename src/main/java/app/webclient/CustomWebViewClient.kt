/*
 * Intercepts WebView navigation and turns app-specific links into actions on whichever of the
 * three optional view models are present. Page start pushes back and forward availability to the
 * web and pay view models. Page finish and load errors reset the progress values to 0.
 * shouldOverrideUrlLoading first checks a path segment and exact URLs, then routes by scheme.
 * Returning true means the app handled the link and the WebView does not load it.
 */
package app.webclient

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.PageRoute
import app.payment.PayWebViewModel
import app.preferences.MemoryStore
import app.resources.StringRes
import app.viewmodel.web.WebViewViewModel
import ui.webview.HeaderLessWebViewViewModel
import java.net.URISyntaxException

class CustomWebViewClient(
    private val context: Context,
    private val inAppWebNavigator: InAppView,
    private val webViewViewModel: WebViewViewModel?,
    private val payWebViewModel: PayWebViewModel?,
    private val headerLessWebViewViewModel: HeaderLessWebViewViewModel?
) : WebViewClient() {

    companion object {
        private const val INTENT_SCHEME = "intent"
        private const val BROWSER_FALLBACK_KEY = "browser_fallback_url"
        private const val BILLING_REFRESH = "myaccount://billing/refresh/"
        private const val HOME_URL = "brandapp://carrier.example/home"
        private const val CLOSE_ACTION_URL = "brandapp://carrier.example/close"
        private const val TOPUP_URL = "brandapp://carrier.example/topup"
    }

    private fun openFallbackUrl(uri: String) {
        inAppWebNavigator.closeInAppView()
        inAppWebNavigator.loadUrl(uri)
    }

    /**
     * Each view model may be null, so only the ones supplied by the host screen are reset.
     */
    private fun resetLoadingState() {
        webViewViewModel?.stepIndex?.value = 0
        headerLessWebViewViewModel?.progress?.value = 0
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        resetLoadingState()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewViewModel?.setNavState(view.canGoBack(), view.canGoForward())
        payWebViewModel?.updateNavigationState(view.canGoBack(), view.canGoForward())
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        resetLoadingState()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        super.shouldOverrideUrlLoading(view, url)

        val uri: Uri = Uri.parse(url)
        // Opaque URIs, such as mailto links, have no hierarchical query, and getQueryParameter
        // would throw on them, so they are left to the WebView.
        if (uri.isOpaque) return false

        val urlScheme = uri.scheme
        val pathSegments = uri.pathSegments
        // The url query parameter is the target for external opening. When it is absent or empty,
        // the whole link is used instead.
        var fallbackUrl = uri.getQueryParameter("url")
        val transactionResponse = uri.getQueryParameter("status")
        if (TextUtils.isEmpty(fallbackUrl)) {
            fallbackUrl = url
        }
        // A first path segment of launch-external, compared ignoring case, takes priority over
        // every exact URL match below.
        if (pathSegments != null && pathSegments.isNotEmpty() && pathSegments.get(0)
                .equals("launch-external", true)
        ) {

            inAppWebNavigator.openExternal(fallbackUrl)
            return true
        } else if (url == BILLING_REFRESH) {
            payWebViewModel?.onCloseClick()
            return true
        } else if (url == HOME_URL) {
            payWebViewModel?.onReload()
            webViewViewModel?.loadUrl(url)
            return true
        } else if (url == TOPUP_URL) {
            MemoryStore.put("topUpUnblocked", true)
            webViewViewModel?.onCloseClicked(view)
            return true
        } else if (url == "brandapp://carrier.example/closewebview") {
            webViewViewModel?.onCloseClicked(view)
            headerLessWebViewViewModel?.onRetryClick(view)
            return true
        }else if (url == "brandapp://carrier.example/downloadsim") {
            webViewViewModel?.onCloseClicked(view)
            return true
        } else if (url == "https://api-digital.carrier.example/ecommerce/ui/v1.0/callback/confirm") {
            // The payment callback is only recorded here and not consumed. It falls through to
            // scheme routing, and because its host is not the brand host, it ends in false and the
            // WebView still loads it.
            webViewViewModel?.markPaymentDone()

        } else if (url.startsWith(CLOSE_ACTION_URL)) {
            // A close link whose status is neither success nor fail is not consumed here and
            // continues to the scheme routing.
            if (transactionResponse.equals("success", true)) {
                payWebViewModel?.onReload()
                return true
            } else if (transactionResponse.equals("fail", true)) {
                payWebViewModel?.onBackClick(view)
                return true
            }
        }

        // Remaining URLs are routed by scheme; anything unmatched is loaded by the WebView
        if (urlScheme == INTENT_SCHEME) {
            // A malformed intent URI yields null instead of throwing. An intent link without a
            // browser_fallback_url extra ends in false.
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                null
            }
            intent?.let {
                val browserFallbackUrl = it.getStringExtra(BROWSER_FALLBACK_KEY)
                if (browserFallbackUrl != null) {
                    view.loadUrl(browserFallbackUrl)
                    return true
                }
            }
        } else if (urlScheme == context.resources.getString(StringRes.appScheme)) {
            // Exactly two path segments matching the pay-bill routes signal a finished payment.
            // Any other app-scheme link closes the in-app view and hands the URL to the navigator.
            if (uri.pathSegments.size == 2 && uri.pathSegments[0].equals(PageRoute.PAY_BILL.path) && uri.pathSegments[1].equals(
                    PageRoute.PAY_BILL_LANRALIA_SECOND.path
                )
            ) {
                inAppWebNavigator.onPaymentFinished()
                return true
            } else {
                openFallbackUrl(url)
                return true
            }
        } else if (urlScheme == context.resources.getString(StringRes.telScheme)) {
            // Opens the dialer with the number filled in; ACTION_DIAL needs no call permission.
            view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            return true
        } else if (urlScheme == context.resources.getString(StringRes.externalScheme)) {
            inAppWebNavigator.openExternal(fallbackUrl)
            return true
        } else if ((urlScheme == "http" || urlScheme == "https")
            && uri.host.orEmpty().contains(
                "www.brand.example"
            )
        ) {
            // On the brand host, only a path whose last segment is redapp is diverted; other pages
            // load in the WebView.
            if (pathSegments.lastOrNull() == "redapp") {
                openFallbackUrl(url)
                return true
            }
        }
        return false
    }

}
