package app.webview

import app.base.AcquisitionNavigator
import app.webclient.InAppView
import androidx.fragment.app.FragmentActivity

/**
 * What the in-app web view screen does for its view model and its web client: it owns the WebView,
 * so loading, reloading and clearing the history go through it.
 */
interface InAppViewNavigator : AcquisitionNavigator, InAppView {
    fun load(url: String)

    // Loads the view model's current URL into the WebView.
    fun loadCurrent() = loadWebViewContent()
    fun reload()
    fun clearHistory()

    fun handleBackPress(): Boolean
    fun finishWithResult()
    fun onPaymentSuccess()
    fun onWebViewReady()
    fun openExternalUrl(url: String)
    fun loadWebViewContent()
    fun onWebViewCleared()
    fun refreshContent()
    fun showToast(message: String?)
    fun getMainActivity(): FragmentActivity

    override fun closeInAppView() = finishWithResult()

    override fun openExternal(url: String?) {
        url?.let { openExternalUrl(it) }
    }

    override fun onPaymentFinished() = onPaymentSuccess()
}
