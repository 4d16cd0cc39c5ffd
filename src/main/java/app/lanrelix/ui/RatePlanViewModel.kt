/*
 * Drives the rate plan screen: a prepaid or postpaid token callback starts a chain of microservice
 * calls, and their presenter callbacks fill the LiveData fields the layout observes. The prepaid
 * path loads the credit balance, then both the upgrade plans (by plan id) and the rate plan
 * details. The postpaid path loads the account detail, then only the rate plan details. Every
 * presenter shares the ratePlansLoading LiveData. A pendingAction flag set from outside holds a
 * change-plan navigation until a postpaid token arrives or upgradeable plans load, and isPostpaid,
 * set only on the postpaid path, picks navigation targets and analytics events.
 */
package app.lanrelix.ui

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.plan.usecase.RatePlanTokenUseCase
import app.postpaid.PostpaidTokenUseCase
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.util.compareVersions
import app.util.getAppVersionName
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PreToPostEnabled
import my.com.selmezo.hotlink.network.ApiViolation

class RatePlanViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(
    context, dataManager
) {
    /**
     * Must be assigned before any click handler or getBaseNavigator runs; reading this lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: PukView
    private val msisdn = MutableLiveData("")
    private val pukCode = MutableLiveData("")
    private val planName = MutableLiveData("")
    private val ratePlanDetails = MutableLiveData<GetRatePlanDetails>()
    private val upgradePlanDetails = MutableLiveData<GetRatePlanDetails>()
    private val postpaidVisible = MutableLiveData(false)
    private val upgradeVisible = MutableLiveData(false)
    private val isPostpaid = MutableLiveData(false)
    private val subtitle = MutableLiveData("")
    /**
     * Holds the postpaid token only; the prepaid path never sets it, so trackEvent reads it only
     * when isPostpaid is true.
     */
    private val token = MutableLiveData<MicroserviceToken>()
    private var accountType = ""
    /**
     * Every presenter built below receives this same LiveData instance.
     */
    private val ratePlansLoading = MutableLiveData(0)
    private var inGracePeriod = false
    /**
     * Set from outside to request a change-plan navigation that waits for data; it is cleared just
     * before navigating, so it fires at most once per request.
     */
    private var pendingAction: Boolean = false
    private val preToPostEnabled = MutableLiveData<PreToPostEnabled>()

    /**
     * A stored value that makes decoding throw leaves preToPostEnabled null, and
     * isPreToPostEligible then returns false; kotlinx SerializationException subclasses
     * IllegalArgumentException, so malformed JSON lands in this catch.
     */
    init {
        val preToPostJson = PreferenceStore.getString(context, "preToPostEnabled", "")
        preToPostEnabled.value =
            try {
                Json.decodeFromString<PreToPostEnabled?>(preToPostJson)
            } catch (e: IllegalArgumentException) {
                null
            }
    }

    private fun setSubscriptionInfo(token: MicroserviceToken) {
        msisdn.value = token.subscriptionMsisdn
        planName.value = token.subscriptionPlan
    }

    override fun getScreenName(): String = "Rate Plan"

    override fun getCategory(): String = "Rate Plan"

    /**
     * Prefixes the main number with a plus sign, so a mainmsisdn of 123 shows as +123; the
     * postpaid path uses subscriptionMsisdn unchanged.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        msisdn.value = "+" + token.user.mainmsisdn
        subtitle.value = getApplication2().getString(ResourceIdsPrimary2.prepaidSubtitle)
        accountType = "prepaid"

        loadPrepaidDetails(token)
    }

    /**
     * isPostpaid is set to true here and nowhere else, so until this runs every isPostpaid branch
     * takes the prepaid side.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        isPostpaid.value = true
        subtitle.value = getApplication2().getString(ResourceIdsPrimary2.postpaidSubtitle)
        accountType = "postpaid"
        this.token.value = token

        setSubscriptionInfo(token)
        launchMicroserviceTokenWithTiming(
            getApplication2(),
            PostpaidAccountDetailUseCase(dataManager, token),
            PostpaidAccountCallback(token)
        )

        // A pending request is served right after the account detail call is launched, without
        // waiting for its result, and with isPostpaid now true it opens upgrade plans.
        if (pendingAction) {
            pendingAction = false
            navigateToChangePlan()
        }
    }

    private fun loadPrepaidDetails(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            getApplication2(),
            CreditBalanceUseCase(dataManager, token),
            RatePlanCreditBalanceCallback(token)
        )
    }

    /**
     * Results land in ratePlanDetails and postpaidVisible through UpgradePlansCallback.
     */
    fun loadUpgradePlans(token: MicroserviceToken, ratePlanId: String) {
        launchMicroserviceTokenWithTiming(
            getApplication2(),
            RatePlanTokenUseCase(dataManager, token, ratePlanId),
            UpgradePlansCallback(getApplication2(), token, ratePlansLoading)
        )
    }

    /**
     * Results land in upgradePlanDetails and upgradeVisible through RatePlansCallback.
     */
    private fun loadRatePlanDetails(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            getApplication2(),
            PostpaidTokenUseCase(dataManager, token),
            RatePlansCallback(getApplication2(), token, ratePlansLoading)
        )
    }

    fun onBackClicked(view: View) {
        navigator.onBackPressed()
    }

    fun onChangePlanClicked(view: View) {
        navigateToChangePlan()
        AnalyticsEvents.logClickEvent(
            "lanrelix_change_plan",
            "LanreLix",
            "Change Plan",
            "Change Plan",
            getScreenName()
        )
    }

    /**
     * Always opens upgrade plans; isPostpaid only chooses which click event is logged.
     */
    fun onUpgradeClicked(view: View) {
        navigator.openUpgradePlans()
        if (isPostpaid.value == true) {
            AnalyticsEvents.logClickEvent(
                "lanrelix_upgrade_plan",
                "LanreLix",
                "Upgrade Plan",
                "Upgrade Plan",
                getScreenName()
            )
        } else {
            AnalyticsEvents.logClickEvent(
                "lanrelix_upgrade_postpaid",
                "LanreLix",
                "Upgrade Postpaid",
                "Upgrade to Postpaid",
                getScreenName()
            )
        }
    }

    // Eligible when the app version is at least the configured minimum and the feature is active
    private fun isPreToPostEligible(isPostpaid: Boolean): Boolean {
        // Only compareVersions results of 0 or -1 let the feature flag decide, and any other
        // result gives false. If preToPostEnabled is null, both safe calls yield null and the
        // elvis below turns that into false, whatever the comparison returns.
        val minVersion =
            when (compareVersions(
                preToPostEnabled.value?.getMinVersion(isPostpaid),
                getAppVersionName(getApplication2())
            )) {
                0, -1 -> preToPostEnabled.value?.isPreToPostActive(isPostpaid)
                else -> false
            }
        return minVersion ?: (false)
    }

    private fun navigateToChangePlan() {
        // A null or false isPostpaid opens change plan; only true opens upgrade plans.
        when (isPostpaid.value) {
            true -> navigator.openUpgradePlans()
            else -> navigator.openChangePlan()
        }
    }

    fun trackEvent(action: String, label: String) {
        when (isPostpaid.value) {
            true -> {
                // Postpaid events are logged only when the token, its user and that user's uuid
                // are all non-null; otherwise nothing is sent. Inside the innermost run, this is
                // the uuid string.
                token.value?.run {
                    user?.run {
                        uuid?.run {
                            trackPostpaidEvent(
                                screenName,
                                getCategory(),
                                label,
                                action,
                                "Home",
                                this
                            )
                        }
                    }
                }
            }
            else -> trackPrepaidEvent(screenName, getCategory(), label, action, "Home")
        }
    }

    override fun getBaseNavigator(): PukView = navigator

    protected fun trackPostpaidEvent(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String,
        uuid: String
    ) {
        // The last argument tags the event as Postpaid and the uuid is passed along with it;
        // trackPrepaidEvent sends the same fields tagged Prepaid and without a uuid.
        analyticsManager.trackCustomEvent(
            screenName,
            category,
            label,
            action,
            screenName,
            uuid,
            "Postpaid"
        )
    }

    protected fun trackPrepaidEvent(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String
    ) {
        analyticsManager.trackEventWithCategory(
            screenName,
            category,
            label,
            action,
            screenName,
            "Prepaid"
        )
    }

    inner class RatePlanCreditBalanceCallback(
        token: MicroserviceToken
    ) :
        ContextTokenPresenter(
            getApplication2(),
            token,
            this@RatePlanViewModel,
            getRatePlansLoading()
        ) {
        /**
         * Runs on the prepaid path: after storing the plan name and PUK it starts both follow-up
         * loads, with the upgrade plan request keyed by the account's pid as a string.
         */
        override fun onCreditBalance(data: CreditBalance) {
            planName.value = data.accountInfo.ratePlanName
            pukCode.value = data.puk

            setInGracePeriod(data.inGracePeriod())
            loadUpgradePlans(token, data.accountInfo.pid.toString())
            loadRatePlanDetails(token)
        }
    }

    // Handles the postpaid account detail response
    inner class PostpaidAccountCallback(
        override var token: MicroserviceToken
    ) :
        PostpaidAccountPresenter(
            this@RatePlanViewModel,
            token,
            getRatePlansLoading(),
            getApplication2()
        ) {
        /**
         * The PUK is overwritten only when both accountDetail and its pukCode are present;
         * otherwise the previous value stays. A missing accountDetail counts as not barred. Unlike
         * the prepaid path, no upgrade plan request follows.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            data.accountDetail?.let { accountDetail ->
                accountDetail.pukCode?.let {
                    pukCode.value = it
                }
            }

            setInGracePeriod(data.accountDetail?.isPostpaidBarred() ?: false)
            loadRatePlanDetails(token)
        }
    }

    inner class UpgradePlansCallback(
        private val context: Context,
        override var token: MicroserviceToken,
        ratePlansLoading: MutableLiveData<Int>
    ) :
        TokenPresenter<GetRatePlanDetails>(
            this@RatePlanViewModel,
            token,
            ratePlansLoading
        ) {

        /**
         * postpaidVisible is true exactly when upgradeableRatePlans has entries. A pending action
         * is served only for a non-empty list, so an empty list leaves pendingAction set.
         */
        override fun onSuccess(data: GetRatePlanDetails) {
            ratePlanDetails.value = data
            postpaidVisible.value = data.upgradeableRatePlans.isNotEmpty()

            if (pendingAction && data.upgradeableRatePlans.isNotEmpty()) {
                pendingAction = false
                navigateToChangePlan()
            }
        }

        override fun onError(e: Exception) {
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
        }
    }

    inner class RatePlansCallback(
        private val context: Context,
        override var token: MicroserviceToken,
        ratePlansLoading: MutableLiveData<Int>
    ) :
        TokenPresenter<GetRatePlanDetails>(
            this@RatePlanViewModel,
            token,
            ratePlansLoading
        ) {
        /**
         * upgradeVisible needs both pre-to-post eligibility for this token's postpaid flag and at
         * least one upgradeable plan; for example, an eligible token with an empty list gives
         * false.
         */
        override fun onSuccess(data: GetRatePlanDetails) {
            upgradePlanDetails.value = data
            upgradeVisible.value =
                isPreToPostEligible(token.isPostpaid) && data.upgradeableRatePlans
                    .isNotEmpty()
        }

        override fun onError(e: Exception) {
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
        }
    }

    fun setPlanName(ratePlanName: String) {
        planName.value = ratePlanName
    }

    fun getMsisdn(): MutableLiveData<String> = msisdn

    fun getPlanName(): MutableLiveData<String> = planName

    fun getPukCode(): MutableLiveData<String> = pukCode

    fun getRatePlanDetails(): MutableLiveData<GetRatePlanDetails> = ratePlanDetails

    fun getUpgradePlanDetails(): MutableLiveData<GetRatePlanDetails> = upgradePlanDetails

    fun getPostpaidVisible(): MutableLiveData<Boolean> = postpaidVisible

    fun getUpgradeVisible(): MutableLiveData<Boolean> = upgradeVisible

    fun getSubtitle(): MutableLiveData<String> = subtitle

    fun getRatePlansLoading(): MutableLiveData<Int> = ratePlansLoading

    fun setInGracePeriod(value: Boolean) {
        inGracePeriod = value
    }

    /**
     * Only onPostpaidToken and UpgradePlansCallback consume and clear this flag, so set it before
     * those can run.
     */
    fun setPendingAction(pendingAction: Boolean) {
        this.pendingAction = pendingAction
    }

    fun getPendingAction(): Boolean = pendingAction
}
