/*
 * Drives the lifestyle shop screen by chaining requests, each started from the previous callback.
 * On bind, whichever prepaid and postpaid tokens exist each start an account request: credit
 * balance for prepaid, account detail for postpaid. Each account reply stores pid and calls
 * fetchSubscription, whose onFinish then starts fetchFeatures. Results reach the view through the
 * LiveData fields and the ShopView navigator, which must be set before any callback runs. A shop
 * deep-link number is held until the next feature list arrives, opened if a feature id matches,
 * then reset.
 */
package app.viewmodel.lifestyle

import android.app.Application
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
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
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.LifestyleFeaturesPages
import my.com.selmezo.hotlink.model.LifestyleSubscriptionResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.ShopModel
import my.com.selmezo.hotlink.model.ShopV2Model
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.network.ApiViolation
import lifestyle.UrlRedirectRequest
import shop.ShopUrlUseCase

class HomeViewModel(private val context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * Set by the owning view before onViewBound; every callback and openFeature read it, and
     * reading a lateinit property before it is set throws.
     */
    override lateinit var navigator: ShopView

    /**
     * Handed to every presenter here except the account button's redirect, which gets
     * lifestyleAccountLoading, so that button's loading is tracked apart from page loads.
     */
    var loadingState = MutableLiveData(0)
    var lifestyleAccountLoading = MutableLiveData(0)
    /**
     * Set true by a credit balance error or violation, or by a features reply that leaves no page;
     * subscription failures never write it.
     */
    var errorState = MutableLiveData(false)
    val featuresPages = MutableLiveData<List<LifestyleFeaturesPages>>()
    val subscriptionResponse = MutableLiveData<LifestyleSubscriptionResponse>()
    val partnerLogos = MutableLiveData<List<String>>()

    /**
     * Only the prepaid credit balance reply sets this, so on a postpaid-only account it stays 0
     * and that 0 is still passed to fetchRedirectUrl.
     */
    var ratePlanId = 0
    /**
     * Written by both account chains, so when both tokens exist the reply handled last wins;
     * onLifestyleAccountClicked reads it.
     */
    var pid: Long = 0
    /**
     * -1 means no deep-linked feature is waiting; handlePathWithNumber sets it and
     * handleFeatureSelection resets it after the next features reply.
     */
    private var pendingFeatureId = -1

    /**
     * The two checks are independent, so with both tokens two account chains start and each ends
     * in its own subscription and features fetch.
     */
    override fun onViewBound(view: View) {
        getPrepaidToken()?.let {
            onPrepaidToken(it)
        }

        getPostpaidToken()?.let {
            onPostpaidToken(it)
        }
    }

    override fun onPostpaidToken(postpaidToken: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            context,
            PostpaidAccountDetailUseCase(dataManager, postpaidToken),
            PostpaidAccountCallback(navigator, postpaidToken)
        )
    }

    override fun onPrepaidToken(prepaidToken: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            context,
            CreditBalanceUseCase(dataManager, prepaidToken),
            CreditBalanceCallback(prepaidToken)
        )
    }

    /**
     * The prepaid token is preferred when both exist; with neither, only the analytics event is
     * logged and no request starts.
     */
    fun onLifestyleAccountClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsEvents.logEvent(
            eventName = "lifestyle_services",
            eventCategory = "lifestyle_services",
            eventAction = "Shop",
            eventLabel = "Lifestyle Services",
            screenName = "Lifestyle Services"
        )
        (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
            launchMicroserviceTokenWithTiming(
                context,
                UrlRedirectRequest(token, dataManager, pid, "lifestyle_account"),
                UrlRedirectCallback(token, lifestyleAccountLoading)
            )
        }
    }

    /**
     * Colours only the first occurrence of the highlight string red; e.g. title "Shop Lifestyle
     * now" with highlight "Lifestyle" gives start 5 and end 14. When the highlight is absent
     * indexOf returns -1, the text comes back unstyled, and the end computed from -1 is never
     * used.
     */
    fun buildHighlightedTitle(): SpannableStringBuilder {
        val text = context.getString(ResourceIdsPrimary2.titleWithHighlight)
        val spannable = SpannableStringBuilder(text)
        val highlightWord = context.getString(ResourceIdsPrimary2.highlightText)
        val start = text.indexOf(highlightWord)
        val end = start + context.getString(ResourceIdsPrimary2.highlightText).length
        if (start != -1) {
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Always returns false after recording a shop page number; the number is acted on only when
     * the next features reply arrives, and other path types are ignored.
     */
    override fun handlePathWithNumber(pathType: String, pathNumber: Int): Boolean {
        if (pathType == PageRoute.SHOP_PAGE.path) {
            pendingFeatureId = pathNumber
        }
        return false
    }

    /**
     * Writes the fetched URL into the same ShopModel instance it was given before opening its
     * detail, so the caller's model is changed.
     */
    private inner class RedirectionUrlCallback(
        override var token: MicroserviceToken,
        private val shopModel: ShopModel
    ) :
        TokenPresenter<String>(this@HomeViewModel, token, loadingState) {

        override fun onSuccess(response: String) {
            shopModel.redirectionUrl = response
            navigator.openFeatureDetail(shopModel)
        }
    }

    private fun fetchRedirectUrl(
        token: MicroserviceToken,
        ratePlanId: Int?,
        shopModel: ShopModel,
    ) {
        launchMicroserviceTokenWithTiming(
            context,
            ShopUrlUseCase(dataManager, token, ratePlanId, shopModel),
            RedirectionUrlCallback(token, shopModel)
        )
    }

    /**
     * Used only by the lifestyle account button; the whole redirection response goes to the
     * navigator.
     */
    private inner class UrlRedirectCallback(
        token: MicroserviceToken, loading: MutableLiveData<Int>
    ) : TokenPresenter<UrlRedirectionResponse>(this@HomeViewModel, token, loading) {

        override fun onSuccess(response: UrlRedirectionResponse) {
            navigator.loadUrl(response)
        }
    }

    /**
     * pid and ratePlanId are carried only to start the features fetch from onFinish rather than
     * onSuccess. Errors and violations are overridden with empty bodies that do not call super.
     */
    private inner class SubscriptionCallback(
        override var token: MicroserviceToken,
        val pid: String,
        val ratePlanId: Int?
    ) :
        TokenPresenter<LifestyleSubscriptionResponse>(this@HomeViewModel, token, loadingState) {

        override fun onSuccess(response: LifestyleSubscriptionResponse) {
            this@HomeViewModel.subscriptionResponse.value = response
            // Partners with a null logo URL are dropped; a null partner list sets the LiveData to
            // null.
            this@HomeViewModel.partnerLogos.value = response.partner?.mapNotNull {
                it.logoUrl
            }
        }

        override fun onFinish() {
            fetchFeatures(dataManager, token, pid, ratePlanId)
        }

        override fun onError(ex: Exception) {
        }

        override fun showApiViolation(violation: ApiViolation) {
        }
    }

    private inner class FeaturesCallback(override var token: MicroserviceToken) :
        TokenPresenter<List<ShopV2Model>>(this@HomeViewModel, token, loadingState) {

        override fun onError(ex: Exception) {
            errorState.value = true
        }

        override fun showApiViolation(violation: ApiViolation) {
            errorState.value = true
        }

        /**
         * Deep-link handling runs first, on the raw list, so a pending feature can open even if it
         * is hidden or its page is filtered out below.
         */
        override fun onSuccess(response: List<ShopV2Model>) {
            handleFeatureSelection(response, pendingFeatureId)
            // Each page keeps only features whose isHidden is exactly false, so null counts as
            // hidden; pages left with no features are dropped and the rest are sorted by order.
            val shopPages = response.map { shopFeature ->
                val activeFeatures = shopFeature.features
                    ?.filter { feature -> feature.isHidden == false }
                LifestyleFeaturesPages(
                    backgroundColor = shopFeature.backgroundColor,
                    featureCategoryCode = shopFeature.featureCategoryCode,
                    featureCategoryTranslationName = shopFeature.featureCategoryTranslationName,
                    features = activeFeatures,
                    iconImageUrl = shopFeature.iconImageUrl,
                    isBannerListing = shopFeature.isBannerListing,
                    order = shopFeature.order,
                    isFeaturesEmpty = activeFeatures?.isEmpty()
                    )
            }.filter { !it.features.isNullOrEmpty() }.sortedBy { it.order }
            featuresPages.value = shopPages
            // Every remaining page has features, so isFeaturesEmpty is false on each; this is
            // therefore true only when no page remains, since all on an empty list is true.
            errorState.value = featuresPages.value?.all { it.isFeaturesEmpty == true }
        }
    }

    /**
     * Second step of both account chains; pid arrives as text, either the credit balance pid or
     * the postpaid offer id.
     */
    private fun fetchSubscription(
        dataManager: ApiFacade,
        token: MicroserviceToken,
        pid: String,
        ratePlanId: Int?,
    ) {
        launchMicroserviceTokenWithTiming(
            context,
            PlanTokenUseCase(dataManager, token, pid),
            SubscriptionCallback(token, pid, ratePlanId)
        )
    }

    private fun fetchFeatures(
        dataManager: ApiFacade,
        token: MicroserviceToken,
        pid: String,
        ratePlanId: Int?,
    ) {
        launchMicroserviceTokenWithTiming(
            context,
            PlanLimitTokenUseCase(dataManager, token, pid, ratePlanId),
            FeaturesCallback(token)
        )
    }

    /**
     * Takes its own navigator from onPostpaidToken, which shadows the view model's property inside
     * this class.
     */
    private inner class PostpaidAccountCallback(val navigator: ShopView, override var token: MicroserviceToken) :
        PostpaidAccountPresenter(this@HomeViewModel, token, loadingState, context) {

        override fun onPostpaidAccount(response: PostpaidAccountDetail) {
            // The barred check only asks the view to finish; the subscription fetch below still
            // runs.
            checkPostpaidBarred(response)
            // If accountDetail or the offer id is null, Kotlin's toString on null yields the text
            // "null", and that is what is sent as pid.
            val ratePlanBillingOfferId = response.accountDetail?.ratePlanBillingOfferId.toString()
            fetchSubscription(dataManager, token, ratePlanBillingOfferId, null)
            // pid changes only when the offer id parses as a Long; otherwise the earlier value
            // stays. It is set after the subscription request has been launched.
            response.accountDetail?.ratePlanBillingOfferId?.let {
                try {
                    pid = it.toLong()
                }
                catch (ignored: java.lang.NumberFormatException) {
                }
            }
        }

        private fun checkPostpaidBarred(data: PostpaidAccountDetail) {
            if (data.accountDetail?.isPostpaidBarred() == true) {
                navigator.finishView()
            }
        }

        override fun onFinish() {
            super.onFinish()
            navigator.hideProgress()
        }
    }

    private inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(context, token, this@HomeViewModel, loadingState) {

        /**
         * Stores plan and pid before the grace-period notice, then fetches the subscription with
         * the rate plan, so prepaid features are requested with a ratePlanId and postpaid ones
         * with null.
         */
        override fun onCreditBalance(data: CreditBalance) {
            ratePlanId = data.accountInfo.ratePlanId
            pid = data.accountInfo.pid
            if (data.inGracePeriod()) {
                navigator.openWebPage(
                    context.getString(ResourceIdsPrimary2.gracePeriodTitle),
                    context.getString(ResourceIdsPrimary2.gracePeriodMessage)
                )
            }
            fetchSubscription(dataManager, token, data.accountInfo.pid.toString(), data.accountInfo.ratePlanId)
        }

        override fun onError(ex: Exception) {
            super.onError(ex)
            errorState.value = true
        }

        override fun onFinish() {
            super.onFinish()
            navigator.hideProgress()
        }

        override fun showApiViolation(violation: ApiViolation) {
            super.onApiViolation(violation)
            errorState.value = true
        }
    }

    private fun clearPendingFeatureId() {
        pendingFeatureId = -1
    }

    /**
     * Eligible features that need SSO fetch a redirect URL first and open the detail from that
     * callback. Other eligible features open the detail at once. Ineligible ones show the app
     * update title and message, or empty text when those are null. An isSsoRequired of null counts
     * as false.
     */
    private fun openFeature(shopFeature: ShopModel) {
        val showOverlay = shopFeature.isSsoRequired == true

        when {
            shopFeature.isEligible -> when {
                showOverlay -> {
                    val token = getPrepaidToken() ?: getPostpaidToken()
                    // With neither token the tap does nothing.
                    token?.let { fetchRedirectUrl(it, ratePlanId, shopFeature) }
                }
                else -> navigator.openFeatureDetail(shopFeature)
            }
            else -> navigator.openUrl(
                shopFeature.appUpdateTitle.orEmpty(),
                shopFeature.appUpdateMsg.orEmpty()
            )
        }
    }

    /**
     * Opens every feature in any group whose id equals pathNumber, so repeated ids open more than
     * once; the pending id is cleared even when nothing matched.
     */
    private fun handleFeatureSelection(
        shopFeatures: List<ShopV2Model>,
        pathNumber: Int
    ) {
        shopFeatures.forEach { group ->
            group.features
                ?.filter { it.id != null && it.id == pathNumber }
                ?.forEach { shopFeature ->
                    openFeature(shopFeature)
                }
        }

        clearPendingFeatureId()
    }

    /**
     * List taps follow the same eligibility and SSO rules as a deep-linked feature.
     */
    fun onFeatureClicked(feature: ShopModel) {
        openFeature(feature)
    }
}
