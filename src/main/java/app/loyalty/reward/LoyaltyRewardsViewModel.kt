/*
 * Drives the loyalty reward detail screen. When either token callback fires, it reads the reward
 * from the navigator's args, decides eligibility and picks a button drawable. For rewards other
 * than datapass, it fetches a loyalty response through RewardTypeUseCase, and the callback stores
 * that response, sets eligibility and may show an error popup. On Continue, k2loyalty rewards post
 * the stored body through LoyaltyBodyUseCase and open the returned URL. SSO-required rewards first
 * fetch an updated URL through ShopUrlUseCase, and the rest open directly. The token and
 * loyaltyResponse fields are the state shared between the fetch and the Continue path.
 */
package app.loyalty.reward

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import compat.ContextIcons
import app.preferences.getSpacingType
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.LoyaltyRewardsItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.hotlink.model.UpdatedUrlModel
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.UrlWithLaunchType
import shop.ShopUrlUseCase

@Suppress("DEPRECATION")
class LoyaltyRewardsViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

  
    /**
     * Set by either token callback. Each load method does nothing while this is still null.
     */
    private var token: MicroserviceToken? = null
    /**
     * Holds the last response from the reward-type fetch. onContinueClicked reads its code, and
     * loadLoyaltyUrl posts its body and urlType.
     */
    var loyaltyResponse: RewardsLoyaltyResponse? = null

    val selectedReward = MutableLiveData<LoyaltyRewardsItem.Reward>()
    val buttonText = MutableLiveData<Drawable>()
    /**
     * setNavigator must run before refreshState or any click, otherwise reading navigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rewardNavigator: LoyaltyRewardNavigator

    /**
     * True when the selected reward's tnc is neither null nor empty.
     */
    val tncAvailable = selectedReward.map(Companion::hasTnc)
    /**
     * These are the loading counters handed to the callbacks: urlLoading goes to both URL launches
     * and responseLoading to the reward-type fetch.
     */
    val urlLoading = MutableLiveData<Int>(0)
    val responseLoading = MutableLiveData<Int>(0)

    /**
     * Starts false. Datapass rewards set it from their own eligible flag, and other rewards set it
     * from the fetched response.
     */
    var eligibleState = MutableLiveData(false)
        private set

    companion object {
        private fun hasTnc(it: LoyaltyRewardsItem.Reward) = !it.tnc.isNullOrEmpty()
    }

    private fun loadRewardType(token: MicroserviceToken?) {
        if (token != null) {
            // An empty type is sent when the selected reward has none.
            val rewardType = selectedReward.value?.type ?: ""
            launchMicroserviceTokenWithTiming(
                this,
                application,
                RewardTypeUseCase(dataManager, token, rewardType),
                LoyaltyResponseCallback(token, responseLoading)
            )
        }
    }

    private fun loadSsoUrl(token: MicroserviceToken?, urlModel: UrlModel) {
        if (token != null) {
            launchMicroserviceTokenWithTiming(
                this,
                application,
                ShopUrlUseCase(dataManager, token, null, urlModel),
                UrlUpdateCallback(token, urlModel)
            )
        }
    }

    private fun loadLoyaltyUrl(token: MicroserviceToken?) {
        if (token != null) {
            // This needs a stored response with a non-null body, otherwise Continue does nothing
            // for k2loyalty rewards. A missing urlType is sent as an empty string.
            loyaltyResponse?.let {
                it.body?.let { body ->
                    launchMicroserviceTokenWithTiming(
                        this,
                        application,
                        LoyaltyBodyUseCase(
                            dataManager, token,
                            body,
                            loyaltyResponse?.urlType ?: ""
                        ),
                        LaunchUrlCallback(token)
                    )
                }
            }
        }
    }

    /**
     * The prepaid and postpaid callbacks both store the token and refresh in the same way.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        refreshState()
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        refreshState()
    }

    override val navigator: LoyaltyRewardNavigator
        get() = rewardNavigator

    fun refreshState() {
        // The reward is re-read from the args on every refresh. If the args or the reward are
        // null, selectedReward becomes null, eligibility is left unchanged and buttonText is still
        // set.
        selectedReward.value = navigator.getArgs()?.loyaltyRewards
        selectedReward.value?.let {
            // The match ignores case, so "DataPass" also takes the local eligible flag with no
            // network call.
            if (it.type.equals("datapass", true)) {
                eligibleState.value = it.eligible
            } else {
                loadRewardType(token)
            }
        }
        // A spacing type of 0 gives the default drawable, and any other value gives the alternate
        // one.
        buttonText.value = if (getSpacingType() == 0) {
            ContextIcons.getDrawable(application, AppDrawables.buttonDefault)
        } else {
            ContextIcons.getDrawable(application, AppDrawables.buttonAlternate)
        }
    }

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View){
        navigator.onCloseClicked()
    }

    fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        selectedReward.value?.let {
            AnalyticsEvents.logCustomEvent(
                "continue_offer",
                "Loyalty Milestone",
                "Continue Loyalty Offer",
                "Continue"
            )

            // If the fetch started in refreshState has not succeeded yet, loyaltyResponse is null,
            // the code check fails and loadLoyaltyUrl then does nothing.
            if (it.type.equals("k2loyalty", true)) {

                // A stored code of "14" shows the popup for that response instead of launching the
                // URL.
                if (loyaltyResponse?.code == "14") {
                    loyaltyResponse?.let { loyalty ->
                        navigator.showErrorPopup(
                            loyalty
                        )
                        AnalyticsEvents.logCustomEvent(
                            "view_loyalty_offer_popup",
                            "Loyalty Milestone",
                            "Loyalty Offer Popup",
                            loyalty.title ?: ""
                        )
                    }
                } else {
                    loadLoyaltyUrl(token)
                }
            } else {
                when {
                    // Only an explicit true fetches an SSO URL first, while null or false opens
                    // the reward directly.
                    it.isSsoRequired == true -> {
                        loadSsoUrl(token, it)
                    }
                    else -> {
                        navigator.openUrl(it)
                    }
                }
            }

        }
    }

    fun setNavigator(navigator: LoyaltyRewardNavigator) {
        this.rewardNavigator = navigator
    }

    inner class LoyaltyResponseCallback(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>
    ) : TokenPresenter<RewardsLoyaltyResponse>(
        this@LoyaltyRewardsViewModel,
        token,
        loading
    ) {

        override fun onSuccess(data: RewardsLoyaltyResponse) {
            // The response is stored before any branch, so Continue sees the latest code and body
            // even when a popup is shown.
            loyaltyResponse = data

            when {
                // This returns early, so the final urlType/body check is skipped and eligibility
                // stays true.
                data.code == "14" -> {
                    eligibleState.value = true
                    return
                }
                // With no code, control falls straight through to the final eligibility check.
                data.code.isNullOrEmpty() -> {

                }
                else -> {
                    // Any other code shows the popup, logs an event only for "11" or "12", then
                    // still falls through. For example, code "12" with urlType "x" and a body
                    // gives a popup and eligibility true.
                    navigator.showErrorPopup(data)
                    if (data.code == "11") {
                        AnalyticsEvents.logCustomEvent(
                            "view_loyalty_locked_popup",
                            "Loyalty Milestone",
                            "Loyalty Locked Popup",
                            "${loyaltyResponse?.title ?: ""}"
                        )
                    } else if (data.code == "12") {
                        AnalyticsEvents.logCustomEvent(
                            "view_loyalty_error_popup",
                            "Loyalty Milestone",
                            "Loyalty Error Popup",
                            "${loyaltyResponse?.title ?: ""}"
                        )
                    }
                }
            }

            // Eligibility needs both a urlType and a body, the two values loadLoyaltyUrl sends.
            eligibleState.value = !data.urlType.isNullOrEmpty() && data.body != null
        }
    }

    inner class LaunchUrlCallback(override var token: MicroserviceToken) :
        TokenPresenter<UrlWithLaunchType>(
            this@LoyaltyRewardsViewModel,
            token,
            urlLoading
        ) {

        override fun onSuccess(data: UrlWithLaunchType) {
            navigator.openUrl(data)
        }
    }

    inner class UrlUpdateCallback(override var token: MicroserviceToken, private val urlModel: UrlModel) :
        TokenPresenter<String>(
            this@LoyaltyRewardsViewModel,
            token,
            urlLoading
        ) {

        /**
         * The returned string and the original reward are wrapped together in an UpdatedUrlModel
         * before opening.
         */
        override fun onSuccess(data: String) {
            navigator.openUrl(
                UpdatedUrlModel(
                    data,
                    urlModel
                )
            )
        }
    }
}
