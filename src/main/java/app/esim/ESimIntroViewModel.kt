/*
 * Drives the eSIM intro screen. On creation, and only when no eSIM registration response is
 * stored, it reads the eSIM checklist and derives a purchase criteria status from it. It then
 * publishes that status through eSimStatus, caches it in MemoryStore and logs a compatibility
 * event. Click handlers log analytics and then pass navigation to an ESimNavigator, which
 * setNavigator must supply before any back or continue click.
 */
package app.esim

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.preferences.MemoryStore
import esim.buildPurchaseUrl
import esim.getESimChecklist
import esim.getESimConfiguration
import esim.getESimRegistrationResponse
import esim.getPurchaseCriteriaStatus
import my.com.selmezo.hotlink.model.ESimCriteriaStatus
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken

class ESimIntroViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    private val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * lateinit with a private setter, so setNavigator is the only way to assign it; reading it
     * before that throws.
     */
    override lateinit var navigator: ESimNavigator
        private set
    val eSimStatus = MutableLiveData<ESimCriteriaStatus>()

    /**
     * If a registration response exists or the checklist is null, eSimStatus is left without a
     * value.
     */
    init {
        val eSimRegisterResponse = getESimRegistrationResponse(context)
        if (eSimRegisterResponse == null) {
            val eSimChecklist =
                getESimChecklist(context)
            eSimChecklist?.let {
                val criteriaStatus =
                    getPurchaseCriteriaStatus(context, it)
                eSimStatus.value = criteriaStatus
                MemoryStore.put("eSimListCriteria", criteriaStatus)
                 AnalyticsEvents.logParamsEvent(
                    "esim_status",
                    "eSIM",
                    "Device Compatibility",
                    criteriaStatus.eSimCompatibleStatusTitle,
                    listOf(GaEventParam("eSIM_type", "New_Prepaid")),
                    "eSIM | Intent"
                )

            }
        }
    }

    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}

    fun onBackClicked(view: View) {
        navigator.navigateBack()
    }

    /**
     * The analytics event is logged on every click, even when no purchase URL is available and
     * nothing opens.
     */
    fun onContinueClicked(view: View) {
        AnalyticsEvents.logParamsEvent(
            "cta_button",
            "eSIM", "Continue", "Hotlink eSIM",
            listOf(
                GaEventParam("sim_type", "eSim"),
                GaEventParam("sim_intent", "Get a new number"),
                GaEventParam("eSIM_type", "New_Prepaid")
            ),
            "eSIM | Intent"
        )

        // Navigation happens only when both the configuration and its purchaseURL are non-null;
        // the URL is passed through buildPurchaseUrl before it opens.
        val eSimResponse = getESimConfiguration(application)
        eSimResponse?.let {
            eSimResponse.purchaseURL?.let { purchaseUrl ->
                val preRegUrl = buildPurchaseUrl(application, purchaseUrl)
                navigator.openUrl(preRegUrl)
            }
        }
    }

    fun onLearnMoreClicked(view: View) {
        // Falls back to an empty title when init set no status.
        val bannerTitle = eSimStatus.value?.eSimCompatibleStatusTitle ?: ""
        AnalyticsEvents.logParamsEvent(
            "content_link",
            "eSIM", "Learn More", bannerTitle,
            listOf(GaEventParam("eSIM_type", "New_Prepaid")),
            "eSIM | Intent"
        )
    }


    fun setNavigator(navigator: ESimNavigator) {
        this.navigator = navigator
    }


}
