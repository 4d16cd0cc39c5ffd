package app.viewmodel.web

import android.app.Application
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.webclient.CustomWebViewClient
import app.webview.InAppViewNavigator
import app.webclient.NavWebChromeClient
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.RevampMainActivity

class WebViewViewModel(
        private val context: Application,
        dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {

    /**
     * The URL ultimately loaded into the WebView
     */
    var currentUrl: String = ""
        private set

    // Whether the payment was completed; the page is reloaded afterwards.
    private val paymentDone = MutableLiveData(false)

    override lateinit var navigator: InAppViewNavigator

    val pageTitle = MutableLiveData("")
    val chromeTitle = MutableLiveData("")
    val upDeeplinkState = MutableLiveData("")

    val loadingState = MutableLiveData(false)

    val canGoForward: MutableLiveData<Boolean> = MutableLiveData(true)
    val canGoBack: MutableLiveData<Boolean> = MutableLiveData(true)

    val stepIndex = MutableLiveData(0)

    private var pendingUrl = ""
    private var selectedToken: MicroserviceToken? = null
    var paymentType = ""

    private fun trackPaymentSuccess() {
        // Any type other than "eSIM" is reported as "Bills".
        val type = if (paymentType != "eSIM") "Bills" else "eSIM"
        AnalyticsEvents.instance.logEvent(
                "payment_success",
                type,
                "Payment Completed",
                "Hotlink Postpaid")
    }

    /**
     * Once a token arrives, the URL saved by setArguments is loaded; before setArguments it is
     * still empty.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        selectedToken = token
        startLoad(pendingUrl)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        selectedToken = token
        startLoad(pendingUrl)
    }

    fun loadUrl(url: String) {
        // Clears the history before loading, so back navigation cannot return to earlier pages.
        navigator.clearHistory()
        navigator.load(url)
    }

    fun onCloseClicked(view: View) {
        navigator.clearHistory()
    }

    /**
     * Creates the Chrome client that updates the chrome title and the progress.
     */
    fun createChromeClient(): WebChromeClient {
        return NavWebChromeClient(chromeTitle, (navigator as Fragment).requireActivity() as RevampMainActivity)
    }

    /**
     * Creates the web client for the WebView.
     * @returns a custom WebViewClient to be attached to the WebView
     */
    fun createWebViewClient(): WebViewClient {
        return CustomWebViewClient(context, navigator, this, null, null)
    }

    /**
     * Saves the URL without loading it; loading waits for a token callback.
     */
    fun setArguments(title: String, upDeeplink: String, url: String) {
        pageTitle.value = title
        chromeTitle.value = title
        upDeeplinkState.value = upDeeplink
        pendingUrl = url
    }

    /**
     * Stores the URL that navigator.loadCurrent() loads and moves stepIndex to 1.
     */
    fun startLoad(url: String) {
        stepIndex.value = 1
        this.currentUrl = url
        navigator.loadCurrent()
    }

    /**
     * Reload page when payment is already done.
     */
    fun reloadIfPaymentDone() {
        // A null value counts as not done, so the page is only reloaded after markPaymentDone.
        if (paymentDone.value == true) {
            navigator.reload()
        }
    }

    /**
     * Marks the payment as done and logs the success event.
     */
    fun markPaymentDone() {
        paymentDone.value = true
        trackPaymentSuccess()
    }

    fun openTokenSession() {
        // Does nothing until a postpaid or prepaid token has been received.
        selectedToken?.let {
            val apiManager = FeedbackManager()
            apiManager.trackPaybill(context, it)
        }
    }

    fun setNavState(canBack: Boolean, canForward: Boolean) {
        canGoForward.value = canForward
        canGoBack.value = canBack
    }

    /**
     * @param webView is the WebView the state will be derived from
     */
    fun goBack(webView: WebView) {
        if (webView.canGoBack()) {
            // The state is worked out from the history before the page changes, for the page
            // goBack lands on.
            val history = webView.copyBackForwardList()
            setNavState(history.currentIndex > 1, true)
            webView.goBack()
        }
    }

    fun goForward(webView: WebView) {
        if (webView.canGoForward()) {
            val history = webView.copyBackForwardList()
            setNavState(true, history.currentIndex + 2 < history.size)
            webView.goForward()
        }
    }

    fun onRetry() {
        navigator.reload()
    }
}
