package esim2

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.DirectDebitView
import esim.getFaqUrl
import esim.getSimInfo
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SimInfo

/**
 * The manual eSIM installation screen (fragment_esim_installation_alternative): the registration
 * id, number and date of the eSIM to install by hand, and a link to the eSIM FAQ. For a SIM
 * replacement the eSIM is the one stored for the signed-in line.
 */
open class ESimDetailViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), DirectDebitView {

    private var replacementListener: SimReplacementListener? = null

    /**
     * Must be set before a token arrives or a button is tapped.
     */
    override val navigator: AcquisitionNavigator
        get() = replacementListener!!

    /** Above 0 while a request is in flight; the progress bar shows then. */
    val loadingVisibility = MutableLiveData(0)

    /** The FAQ address the link in the title opens. */
    val simStatus = MutableLiveData(getFaqUrl(context, true).orEmpty())

    /** The text of that link. */
    val simStatusValue = MutableLiveData(context.getString(R.string.esim_manual_installation_faq_link))
    val eSimResponse = MutableLiveData<ESimRegistrationResponse.ESimResponse>()
    val createdDate = MutableLiveData<String>()
    val eSimInfo = MutableLiveData<SimInfo>()
    val token = MutableLiveData<MicroserviceToken?>()

    fun setNavigator(listener: SimReplacementListener) {
        replacementListener = listener
    }

    override fun onPrepaidToken(token: MicroserviceToken) = showSimInfo(token)

    override fun onPostpaidToken(token: MicroserviceToken) = showSimInfo(token)

    // The line's stored SIM info; its first registration is the eSIM to install.
    private fun showSimInfo(token: MicroserviceToken) {
        this.token.value = token
        val info = getSimInfo(application, token) ?: return
        eSimInfo.value = info
        info.eSimRegistrationResponse?.eSimRegistration?.firstOrNull()?.let { showResponse(it) }
    }

    protected fun showResponse(response: ESimRegistrationResponse.ESimResponse) {
        eSimResponse.value = response
        createdDate.value = DateUtils.formatLocalized(application, response.createdDate).orEmpty()
    }

    override fun onLinkClicked(linkValue: String) {
        replacementListener?.openLink(linkValue)
    }

    open fun onContinueClicked(view: View) {
        replacementListener?.navigateToNext()
    }

    /**
     * The second button tries the automatic installation again.
     */
    open fun onCancelClicked(view: View) {
        replacementListener?.onRetryClicked()
    }
}
