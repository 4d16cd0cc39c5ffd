package app.webview

import app.base.AcquisitionNavigator

/**
 * What the in-app web view screen does for its view model: it owns the WebView, so loading,
 * reloading and clearing the history go through it.
 */
interface InAppViewNavigator : AcquisitionNavigator {
    fun load(url: String)
    fun loadCurrent()
    fun reload()
    fun clearHistory()
}
