/*
 * Drives the plan selection screen for postpaid and prepaid users. A token callback stores the
 * token, loads the matching FAQ text from preferences and starts an account or credit balance
 * request. Its observer records the grace-period flag and calls loadRatePlanDetails, which reuses
 * details the presenter already holds or fetches them. populatePlanDetails then fills the LiveData
 * the screen binds to and builds the plan list, with the current plan first for postpaid users. A
 * plan id given earlier through handlePathWithNumber opens that plan once the list is built.
 */
package app.postpaid.plan

import android.app.Application
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.analytics.PageRoute
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.postpaid.PostpaidPlanItem
import app.postpaid.PostpaidTokenUseCase
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.resources2.ResourceIdsPrimary2
import app.util.compareVersions
import app.util.getAppVersionName
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.FaqPreToPost
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PreToPostEnabled
import my.com.selmezo.hotlink.network.ApiViolation

class PostpaidPlanHomeFragmentViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), RateItemListener {
    /**
     * This must be assigned before loading starts: loadRatePlanDetails and onBackClick always read
     * it, and an unset value throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: RatePlanView
    val planItems = MutableLiveData<List<PostpaidPlanItem>>(arrayListOf())
    val creditBalanceLoading = MutableLiveData(0)
    val slideUpVisible = MutableLiveData(false)
    val title = MutableLiveData("")
    val subTitle = MutableLiveData("")
    val description = MutableLiveData("")
    /**
     * Set by whichever observer succeeds and passed to showRatePlan; it stays false if neither has
     * reported.
     */
    private var inGracePeriod: Boolean = false
    private val defaultPlanId = MutableLiveData(-1)
    private val ratePlanDetails = MutableLiveData<GetRatePlanDetails>()
    val token = MutableLiveData<MicroserviceToken>()
    val backgroundImageUrl = MutableLiveData("")
    val backgroundColor = MutableLiveData<String>()
    /**
     * Stays unset until handlePathWithNumber runs; a value of -1 means no plan is opened.
     */
    private val selectedPlanId = MutableLiveData<Int>()
    val faqText = MutableLiveData("")
    private val preToPostEnabled = MutableLiveData<PreToPostEnabled?>()

    /**
     * The cached flag is decoded once, at construction; JSON that fails to parse leaves it null,
     * which makes isPreToPostEnabled return false.
     */
    init {
        val preToPostJson = PreferenceStore.getString(context, "preToPostEnabled", "")
        preToPostEnabled.value = try {
            Json.decodeFromString(PreToPostEnabled.serializer().nullable, preToPostJson)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun getBaseNavigator(): RatePlanView {
        return navigator
    }

    private fun isPreToPostEnabled(isPostpaid: Boolean): Boolean {
        // With no flag, minVersion is null and the final check below fails, so the result is
        // false.
        val minVersion = preToPostEnabled.value?.getMinVersion(isPostpaid)
        val appVersionName = getAppVersionName(getApplication())

        // Enabled only when the version check passes and the flag is active
        val result = compareVersions(minVersion, appVersionName)
        // Only the results 0 and -1 from compareVersions pass; any other value, or a flag that is
        // missing or inactive, turns the feature off.
        return (result == 0 || result == -1) &&
                preToPostEnabled.value?.isPreToPostActive(isPostpaid) == true
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        // Loading is hidden here only when pre-to-post is off; otherwise this method leaves it
        // showing.
        if (!isPreToPostEnabled(true)) {
            navigator.hideLoading()
        }

        this.token.value = token

        val faqJson = PreferenceStore.getString(getApplication(), "faqPreToPost", "")
        val faq = try {
            Json.decodeFromString(FaqPreToPost.serializer().nullable, faqJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Postpaid users get the faqPostToPost text; a missing level anywhere in the chain gives
        // an empty string.
        faqText.value = faq?.faqPostToPost?.getLocalizedDetails(getSpacingType()) ?: ""

        // The account lookup goes on in PostpaidAccountDetailObserver, which sets inGracePeriod
        // and then loads plan details with the same token.
        launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            PostpaidAccountDetailUseCase(dataManager, token),
            PostpaidAccountDetailObserver(token, creditBalanceLoading)
        )
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        if (!isPreToPostEnabled(false)) {
            navigator.hideLoading()
        }

        this.token.value = token

        val faqJson = PreferenceStore.getString(getApplication(), "faqPreToPost", "")
        val faq = try {
            Json.decodeFromString(FaqPreToPost.serializer().nullable, faqJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Prepaid users get the faqPreToPost text instead, with the same empty fallback.
        faqText.value = faq?.faqPreToPost?.getLocalizedDetails(getSpacingType()) ?: ""

        // The credit balance result goes to CreditBalanceObserver, which sets inGracePeriod from
        // it before loading plan details.
        launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceObserver(token)
        )
    }

    fun loadRatePlanDetails(token: MicroserviceToken) {
        // Details the presenter already holds skip the network call and are shown directly;
        // otherwise the fetched result reaches populatePlanDetails through
        // RatePlanDetailsObserver.
        val rateDetails = navigator.presenter.getRatePlanDetails

        if (rateDetails == null) {
            launchMicroserviceTokenWithTiming(
                this,
                getApplication(),
                PostpaidTokenUseCase(dataManager, token),
                RatePlanDetailsObserver(getApplication(), token, creditBalanceLoading)
            )
        } else {
            populatePlanDetails(rateDetails)
        }
    }

    fun onBackClick(view: View) {
        navigator.hideLoading()
    }

    /**
     * Makes links in the FAQ text clickable and logs an FAQ select event; a view that is not a
     * TextView still logs the event.
     */
    fun setupFaqLinks(view: View) {
        (view as? TextView)?.movementMethod = LinkMovementMethod.getInstance()

        AnalyticsEvents.logSelectEvent(
            "select_faq",
            "change_plan_postpaid",
            "Select FAQ",
            "Frequently Asked Question (FAQ)",
            "Choose Plan | Postpaid"
        )
    }

    /**
     * Gets the fetched details and shares creditBalanceLoading with the other requests, passed in
     * as ratePlansLoading.
     */
    inner class RatePlanDetailsObserver(
        private val context: Context,
        override var token: MicroserviceToken, ratePlansLoading: MutableLiveData<Int>
    ) :
        TokenPresenter<GetRatePlanDetails>(this@PostpaidPlanHomeFragmentViewModel, token, ratePlansLoading) {

        public override fun onSuccess(data: GetRatePlanDetails) {
            populatePlanDetails(data)
        }
    }

    inner class PostpaidAccountDetailObserver(
        override var token: MicroserviceToken,
        creditBalanceLoading: MutableLiveData<Int>
    ) :
        PostpaidAccountPresenter(
            this@PostpaidPlanHomeFragmentViewModel,
            token,
            creditBalanceLoading,
            getApplication()
        ) {

        /**
         * Errors are passed to the base presenter; a failed account lookup never reaches
         * loadRatePlanDetails.
         */
        public override fun onError(e: Exception) {
            // Errors are only passed on to the base presenter.
            super.onError(e)
        }

        public override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            val accountDetail = data.accountDetail
            // Grace period here means the account detail exists and is barred; a null detail
            // counts as not in grace.
            inGracePeriod = accountDetail != null && accountDetail.isPostpaidBarred()
            loadRatePlanDetails(token)
        }

        /**
         * The empty body means an API violation from the account lookup causes no action in this
         * class.
         */
        public override fun showApiViolation(apiViolation: ApiViolation) {
        }


    }

    open inner class CreditBalanceObserver(token: MicroserviceToken) :
        ContextTokenPresenter(
            getApplication(),
            token,
            this@PostpaidPlanHomeFragmentViewModel,
            this@PostpaidPlanHomeFragmentViewModel.creditBalanceLoading
        ) {
        public override fun onCreditBalance(data: CreditBalance) {
            // The prepaid grace flag comes straight from the credit balance, then plan details
            // load with the observer's token.
            inGracePeriod = data.inGracePeriod()
            loadRatePlanDetails(token)
        }
    }

    fun populatePlanDetails(data: GetRatePlanDetails) {
        backgroundImageUrl.value = data.backgroundImageUrl
        data.backgroundColor?.let { color -> backgroundColor.value = color }
        title.value = data.title ?: getApplication<Application>().getString(ResourceIdsPrimary2.defaultPlanTitle)
        subTitle.value =
            data.subTitle ?: getApplication<Application>().getString(ResourceIdsPrimary2.defaultPlanSubtitle)
        description.value =
            data.description ?: getApplication<Application>().getString(ResourceIdsPrimary2.defaultPlanDescription)

        val ratePlans: MutableList<PostpaidPlanItem> = ArrayList()

        // Only postpaid tokens add the current plan, marked current, at the head of the list;
        // prepaid users see only upgradeable plans.
        if (token.value?.isPostpaid == true) {
            // The flag is set on the data object itself, so ratePlanDetails stored below carries
            // it too.
            data.ratePlan.isCurrentPlan = true

            with(data.ratePlan) {
                ratePlans.add(
                    PostpaidPlanItem(
                        pid,
                        boId,
                        title,
                        iconImageUrl,
                        true,
                        promoLabel,
                        amount,
                        quota1,
                        quota2,
                        moreInfo
                    )
                )
            }
        }

        data.upgradeableRatePlans.forEach {
            ratePlans += PostpaidPlanItem(
                it.pid,
                it.boId,
                it.title,
                it.iconImageUrl,
                false,
                it.promoLabel,
                it.amount,
                it.quota1,
                it.quota2,
                it.moreInfo
            )
        }

        // Stored so onViewBound can open a plan later from the same details.
        ratePlanDetails.value = data
        planItems.value = ratePlans
        // Defaults to true when the preference was never written.
        slideUpVisible.value =
            PreferenceStore.getBoolean(getApplication(), "WelviZoSlideUpAnimation", true)

        // Deep-link selection: with selectedPlanId 5 and a list holding plan 5, showRatePlan opens
        // it with the current grace flag. An id that matches no plan opens nothing, and one that
        // matches several plans opens each of them.
        selectedPlanId.value?.let { selectedPlanId ->
            if (selectedPlanId != -1) {
                ratePlans.forEach {
                    if (it.planId == selectedPlanId) {
                        // The !! cannot fail here, because planId has just compared equal to a
                        // non-null id.
                        navigator.showRatePlan(data, it.planId!!, inGracePeriod)
                    }
                }
            }
        }
    }

    /**
     * Records the id only for the postpaid digital plan route and always returns false.
     */
    override fun handlePathWithNumber(path: String, number: Int): Boolean {
        if (path == PageRoute.DIGITAL_PLAN_POSTPAID.path) {
            selectedPlanId.value = number
        }
        return false
    }

    /**
     * Does nothing until details have loaded; a null planId is sent as 0.
     */
    override fun onViewBound(view: View, postpaidPlanItem: PostpaidPlanItem) {
        ratePlanDetails.value?.let {
            navigator.showRatePlan(it, postpaidPlanItem.planId ?: 0, inGracePeriod)
        }
    }
}
