/*
 * Sets up a WebView with the given clients, either to restore saved state or to load a URL.
 */
package app.util

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.adapters.configureWebView

fun restoreWebView(
    webView: WebView,
    webChromeClient: WebChromeClient,
    webViewClient: WebViewClient,
    bundle: Bundle
) {
    // Caching is disabled and clients are set before restoreState, so the restored page uses them.
    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    webView.webChromeClient = webChromeClient
    configureWebView(webView, webViewClient)
    webView.restoreState(bundle)
}

fun loadUrlWithClients(
    webView: WebView,
    url: String,
    webChromeClient: WebChromeClient,
    webViewClient: WebViewClient
) {
    webView.loadUrl(url)
    webView.webChromeClient = webChromeClient
    configureWebView(webView, webViewClient)
}
