package app.esim.registration

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.LandingPageQuickLinkUrlModel

/**
 * The landing screen as EsimRegistrationViewModel drives it: the stored eSIM registration's next
 * step, the prelogin quick links and the way to login.
 */
interface LandingPageNavigator : AcquisitionNavigator {
    fun close()
    fun openInAppBrowser(linkUrl: String)
    fun openEsimRegistration()
    fun openQuickLink(urlModel: LandingPageQuickLinkUrlModel)
    fun openEsimInstallation()
    fun openEsimPurchase()
    fun openEsimActivation()
    fun hideLoading()
    fun onRegistrationNotFound()
    fun onRegistrationCompleted()
    fun openHome()
}
