package app.webclient

/**
 * What CustomWebViewClient asks of the screen that hosts its WebView, for the URLs it routes
 * itself instead of loading them.
 */
interface InAppView {
    // Leaves the in-app view before an app URL is handed on.
    fun closeInAppView()

    // Handles an app URL (a deep link) the WebView does not load.
    fun loadUrl(url: String)

    // Opens the URL outside the app; a null URL is ignored.
    fun openExternal(url: String?)

    // The pay-bill flow reached its last step.
    fun onPaymentFinished()
}
