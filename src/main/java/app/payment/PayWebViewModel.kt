/*
 * Backs a payment web screen. It stores the microservice token that arrives for a prepaid or
 * postpaid account, then asks the navigator to configure the web view. It also exposes the title
 * and back/forward state as LiveData. setNavigator must run before any call that goes through
 * requireNavigator. Finishing a payment tracks it with the stored token, if there is one, and then
 * closes the page.
 */
package app.payment

import android.app.Application
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.webclient.CustomWebViewClient
import app.callback.InAppView
import app.webclient.NavWebChromeClient
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.MicroserviceToken

class PayWebViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {
    val titleLiveData = MutableLiveData("")
    var currentUrl: String = ""

    val canGoForwardLiveData = MutableLiveData(false)
    val canGoBackLiveData = MutableLiveData(false)
    private var token: MicroserviceToken? = null
    private lateinit var screenNavigator: InAppView
    /**
     * Both token callbacks keep the latest token before configuring the web view, so configuration
     * always happens with a token available.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        requireNavigator().configureWebView()
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        requireNavigator().configureWebView()
    }


    fun onBackClick(view: View){
        requireNavigator().handleBackPressed()
    }

    fun onCloseClick(){
        requireNavigator().closePage()
    }

    fun onReload(){
        // Only calls the navigator's onTopUpSuccess; nothing here reloads the page.
        requireNavigator().onTopUpSuccess()
    }

    override val navigator: InAppView get() = requireNavigator()

    fun createWebViewClient(): WebViewClient = CustomWebViewClient(
        getApplication2(),
        requireNavigator(),
        null,
        this,
        null
    )

    /**
     * Throws ClassCastException if mainActivity is not a RevampMainActivity.
     */
    fun createChromeClient(): WebChromeClient = NavWebChromeClient(titleLiveData, requireNavigator().mainActivity as RevampMainActivity)

    /**
     * The parameters come back-first, but the assignments set forward first.
     */
    fun updateNavigationState(navBack: Boolean, navForward: Boolean){
        canGoForwardLiveData.value = navForward
        canGoBackLiveData.value = navBack

    }

    /**
     * The state is worked out from the history before goBack runs, for the page goBack lands on.
     */
    fun goBackIfPossible(webView: WebView){
        // With currentIndex 2, going back lands on index 1, which still has a page behind it, so
        // back stays on. From index 1 it lands on 0 and back turns off. Forward is set to true
        // because the page being left becomes forward history.
        if (webView.canGoBack()){
            val history = webView.copyBackForwardList()
            updateNavigationState(
                history.currentIndex > 1,
                true
            )
            webView.goBack()
        }
    }

    fun goForwardIfPossible(webView: WebView){
        if (webView.canGoForward()){
            val history = webView.copyBackForwardList()
            // Going forward from index i lands on i+1, so forward stays on only if i+2 is inside
            // the list. For example, size 4 and index 1 gives 3 < 4, which is true.
            updateNavigationState(
                true,
                history.currentIndex + 2 < history.size)
            webView.goForward()
        }
    }
    fun setNavigator(t: InAppView) {
        screenNavigator = t
    }

    /**
     * Throws UninitializedPropertyAccessException if setNavigator has not run yet.
     */
    fun requireNavigator(): InAppView  {
        return screenNavigator
    }

    fun onPaymentFinished() {
        // Tracking runs only when a token has arrived; the page closes either way.
        token?.let {
            FeedbackManager().trackPaybill(getApplication2(), it)
        }
        onCloseClick()
    }
}
