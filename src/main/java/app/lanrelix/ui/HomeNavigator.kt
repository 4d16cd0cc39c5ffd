/*
 * Declares what the account home screen's view model asks its screen to do; each method returns
 * nothing, and an implementer must also be an AcquisitionNavigator.
 */
package app.lanrelix.ui

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse

/**
 * What the account home screen does for its view model: the tiles' destinations, the pages
 * the redirect calls answer with, and the eSIM messages.
 */
interface HomeNavigator : AcquisitionNavigator {
    fun onPlanClick()
    fun onRewardClick()
    fun onStatementClick()
    fun onFaqClick()
    fun onStoreLocatorClick()
    fun onRoamingClickNavigate()
    fun openStatement()
    fun openUsageHistory()
    fun openNetworkChecker()
    fun openAlertDialog()
    fun showWarningDialog()
    fun openHotlinkPlan(isConsumer: Boolean)
    fun openNjjTutorial(entryPoint: String)
    fun openSegmentUrl(url: String)
    fun openUrl(url: String)
    fun openMyDigitalId(response: UrlRedirectionSelfServeResponse)
    /**
     * This and the next two take the same response type, so which page opens depends on the method
     * the view model calls.
     */
    fun openPaymentMethod(response: UrlRedirectionResponse)
    fun handleSessionUrl(response: UrlRedirectionResponse)
    fun handleRedirectUrl(response: UrlRedirectionResponse)
    fun handlePaymentUrl(response: MaxisPaymentMethodResponse)
    fun onEsimErrorNotification(message: String)
    fun onEsimReplacementError(message: String)
    /**
     * Carries no message, unlike the two above, so any text comes from the screen.
     */
    fun onEsimDownloadFailError()
}
