/*
 * Drives the plan-offer home screen. It exposes LiveData for texts, plan rows, loading counters
 * and pre-to-post visibility, and it forwards screen events to a HomeNavigator, which setNavigator
 * must supply before any navigator use. A prepaid token starts the chain: the credit balance is
 * fetched, and its callback records amount and grace status. The callback then either fetches rate
 * plans or reuses the navigator's cached details, fills the rows, and fetches postpaid plans,
 * which decide showPreToPost. Item clicks open plan details using the most recently populated
 * details.
 */
package app.welvizo

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.plan.usecase.WelviZoItem
import app.plan.usecase.RatePlanTokenUseCase
import app.postpaid.PostpaidTokenUseCase
import app.preferences.PreferenceStore
import app.resources.R
import app.util.compareVersions
import app.util.getAppVersionName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PreToPostEnabled
import my.com.selmezo.hotlink.network.ApiViolation

class WelviZoHomeViewModel(
    application: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : BaseViewModel(application, dataManager), WelviZoItemNavigator {

    /**
     * Starts as an empty list, because createPlanList adds nothing.
     */
    val digitalPlans = MutableLiveData(createPlanList())
    val plansLoading = MutableLiveData(0)
    val slideUpAnimation = MutableLiveData(false)
    val pendingWelviZoHome = MutableLiveData(PreferenceStore.getBoolean(application, "pendingWelviZoHome", false))
    val title = MutableLiveData("")
    val subTitle = MutableLiveData("")
    val description = MutableLiveData("")

    /**
     * amountInSen and inGracePeriod stay at 0 and false until CreditBalanceCallback fills them.
     * They are passed along on every plan-details navigation.
     */
    private var amountInSen = 0
    private var inGracePeriod = false
    /**
     * -1 means no preselected plan. Any other value makes populateDetails navigate straight to the
     * matching row.
     */
    private val selectedPlanId = MutableLiveData(-1)
    private val selectedDetails = MutableLiveData<GetRatePlanDetails>()

    val showPreToPost = MutableLiveData(false)
    private val postpaidPlansLoading = MutableLiveData(0)
    val postpaidPlans = MutableLiveData<GetRatePlanDetails>()
    /**
     * A stored string that fails to decode throws IllegalArgumentException, the parent type of
     * kotlinx SerializationException, and leaves null. With null here, isPreToPostEligible is
     * false.
     */
    private val preToPostEnabled = MutableLiveData<PreToPostEnabled?>().apply {
        val json = PreferenceStore.getString(application, "preToPostEnabled", "")
        value = try {
            Json.decodeFromString<PreToPostEnabled?>(json)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
    val backgroundImageUrl = MutableLiveData("")
    val backgroundColor = MutableLiveData("")

    private lateinit var screenNavigator: HomeNavigator
    /**
     * Reading this before setNavigator throws UninitializedPropertyAccessException.
     */
    override val navigator: HomeNavigator get() = screenNavigator


    fun setNavigator(navigator: HomeNavigator) {
        this.screenNavigator = navigator
    }

    /**
     * The version check passes only when compareVersions returns 0 or -1 for the minimum version
     * against the installed version name. Both conditions must hold, and a null config always
     * fails the second one.
     */
    private fun isPreToPostEligible(checkPostpaidOrder: Boolean): Boolean {
        val isVersionOk = compareVersions(
                preToPostEnabled.value?.getMinVersion(checkPostpaidOrder), getAppVersionName(application)) in listOf(0, -1)
        return isVersionOk && preToPostEnabled.value?.isPreToPostActive(checkPostpaidOrder) == true
    }

    /**
     * Results go to PostpaidPlansCallback, which moves postpaidPlansLoading as its loading
     * counter.
     */
    private fun fetchPostpaidPlans(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            this,
            application,
            PostpaidTokenUseCase(dataManager, token),
            PostpaidPlansCallback(application, token, postpaidPlansLoading)
        )
    }

    fun setSelectedPlanId(id: Int) {
        selectedPlanId.value = id
    }

    fun onCloseClicked(v: View) = navigator.navigateBack()

    fun onDismissClicked(v: View) {
        clearPendingHome()
    }

    /**
     * Persists false first, then closes the screen.
     */
    fun clearPendingHome() {
        PreferenceStore.putBoolean(application, "pendingWelviZoHome", false)
        navigator.closeWelviZoHome()
    }

    fun onSessionExpired() {
        navigator.onSessionExpired()
    }

    fun onApiViolation(violation: ApiViolation) {
        navigator.onApiViolation(violation)
    }

    fun showMessage(uri: String) {
        navigator.showMessage(uri)
    }

    fun onCompleted() {

    }

    override fun getScreenName(): String {
        return ""
    }

    fun getScreenCategory(): String {
        return ""
    }

    fun isActive(): Boolean {
        return navigator.isActive()
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this,
                application,
                CreditBalanceUseCase(dataManager, token),
                CreditBalanceCallback(token))
    }

    /**
     * A postpaid token closes the screen without loading any plans.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        navigator.closeWelviZoHome()
    }

    /**
     * Clicks are ignored until populateDetails has stored details. The clicked row supplies only
     * its boId; the full details object goes along with it.
     */
    override fun onWelviZoItemClick(v: View, welviZo: WelviZoItem) {
        val selectedWelviZoDetails = selectedDetails.value
        if (selectedWelviZoDetails != null) {
            navigator.navigateToPlanDetails(selectedWelviZoDetails, welviZo.boId, amountInSen, inGracePeriod)
        }
    }

    /**
     * Missing title, subtitle and description fall back to string resources. The current rate plan
     * always becomes row 0 with showPromo true, and the upgradeable plans follow with showPromo
     * false. For example, two upgradeable plans give three rows, with the first upgrade at index
     * 1.
     */
    fun populateDetails(plans: GetRatePlanDetails) {
        backgroundImageUrl.value = plans.backgroundImageUrl
        plans.backgroundColor?.let { backgroundColor.value = it }
        this.title.value = plans.title ?: application.getString(R.string.bonus_for_your_account)
        this.subTitle.value = plans.subTitle ?: application.getString(R.string.prepaid_plans)
        this.description.value = plans.description ?: application.getString(R.string.your_subscription_plans_end)
        val newItems = ArrayList<WelviZoItem>()
        newItems.add(WelviZoItem(
                planId = plans.ratePlan.pid,
                boId = plans.ratePlan.boId,
                title = plans.ratePlan.title,
                icon = plans.ratePlan.iconImageUrl,
                description = plans.ratePlan.shortDescription,
                showPromo = true,
                promoLabel = plans.ratePlan.promoLabel))

        plans.upgradeableRatePlans.forEach {
            newItems.add(WelviZoItem(
                    planId = it.pid,
                    boId = it.boId,
                    title = it.title,
                    icon = it.iconImageUrl,
                    description = it.shortDescription,
                    showPromo = false,
                    promoLabel = it.promoLabel))
        }
        selectedDetails.value = plans
        digitalPlans.value = newItems
        // Slide-up animation defaults to true when the preference is absent.
        slideUpAnimation.value = PreferenceStore.getBoolean(application, "WelviZoSlideUpAnimation", true)
        val selectedItemPlanId = selectedPlanId.value
        // Each row whose planId matches the preselected id triggers navigation with that row's
        // boId. For example, id 5 matching row 1 opens row 1's details.
        if (selectedItemPlanId != null && selectedItemPlanId != -1) {
            newItems.forEach {
                if (it.planId == selectedItemPlanId) {
                    navigator.navigateToPlanDetails(plans, it.boId, amountInSen, inGracePeriod)
                }
            }
        }
    }

    fun setInGracePeriod(inGracePeriod: Boolean) {
        this.inGracePeriod = inGracePeriod
    }

    private fun createPlanList(): List<WelviZoItem> {
        val items = ArrayList<WelviZoItem>()

        return items
    }

    inner class PostpaidPlansCallback(
        private val context: Context, override var token: MicroserviceToken,
        postpaidPlansLoading: MutableLiveData<Int>
    ) : TokenPresenter<Any?>(this@WelviZoHomeViewModel, token, postpaidPlansLoading) {

        /**
         * showPreToPost becomes true only when the token's postpaid flag passes the eligibility
         * check and at least one upgradeable plan exists.
         */
        fun handlePostpaidPlans(postpaidData: GetRatePlanDetails) {
            postpaidPlans.value = postpaidData
            val isPostpaid = token.isPostpaid
            showPreToPost.value = isPreToPostEligible(isPostpaid) && postpaidData.upgradeableRatePlans.any()
        }

        override fun onSuccess(data: Any?) = handlePostpaidPlans(data as GetRatePlanDetails)
        override fun onError(e: Exception) {
        }
        override fun showApiViolation(apiViolation: ApiViolation) {
        }
    }

    /**
     * Passes fetched rate plans to populateDetails and shares plansLoading with the credit balance
     * request.
     */
    inner class RatePlansCallback(
        private val context: Context, override var token: MicroserviceToken,
        ratePlansLoading: MutableLiveData<Int>
    ) : TokenPresenter<Any?>(this@WelviZoHomeViewModel, token, ratePlansLoading) {
        fun handleRatePlans(ratePlanData: GetRatePlanDetails) {
            populateDetails(ratePlanData)
        }
        override fun onSuccess(data: Any?) = handleRatePlans(data as GetRatePlanDetails)
    }

    open inner class CreditBalanceCallback(token: MicroserviceToken) :
            ContextTokenPresenter(application, token, this@WelviZoHomeViewModel, plansLoading) {
        override fun onCreditBalance(creditBalance: CreditBalance) {
            // The account pid, as text, is passed as the msisdn to the rate-plan request.
            val msisdn = creditBalance.accountInfo.pid.toString()
            amountInSen = creditBalance.amountInSen
            setInGracePeriod(creditBalance.inGracePeriod())
            // Details cached on the navigator's planListPresenter skip the rate-plan network
            // request.
            val ratePlanDetails = this@WelviZoHomeViewModel.navigator.planListPresenter.getRatePlanDetails
            if (ratePlanDetails == null) {
                launchMicroserviceTokenWithTiming(
                    this@WelviZoHomeViewModel,
                    context,
                    RatePlanTokenUseCase(dataManager, token, msisdn),
                    RatePlansCallback(context, token, plansLoading)
                )
            } else {
                populateDetails(ratePlanDetails)
            }
            // The postpaid fetch runs in both branches and does not wait for the rate plans.
            fetchPostpaidPlans(token)
        }
    }
}
