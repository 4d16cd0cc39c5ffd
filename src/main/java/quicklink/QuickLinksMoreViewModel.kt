/*
 * Drives the expanded quick link screen. Tokens arrive through onPrepaidToken or onPostpaidToken,
 * and each starts a chain of microservice calls whose callbacks end by publishing a list to
 * quickLinkCategories. The prepaid chain reads credit balance and then data balance, saving
 * balances and account info in PreferenceStore and setting showAddOns. The postpaid chain reads
 * account detail and then fetches categories by billing offer id. Failures along a chain fall back
 * to a list built locally by QuickLinkProvider, and clicks are tracked before opening directly or
 * after a redirection URL is fetched.
 */
package quicklink

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.DataBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.home.PromoCard
import app.home.PromoCardFactory
import app.preferences.PreferenceStore
import shop.ShopUrlUseCase
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.QuickLink
import my.com.selmezo.hotlink.model.QuickLinkCategory
import my.com.selmezo.hotlink.network.ApiViolation

class QuickLinksMoreViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), LoadingContract {

    /**
     * This is the screen's single list output, so whichever callback or local loader writes last
     * decides what is shown.
     */
    val quickLinkCategories = MutableLiveData<List<QuickLinkCategory>>()

    /**
     * accountNumber, mobileNumber and pageIndex hold the rewards title, deeplink and icon resource
     * copied from a visible PromoCard. They start empty or 0 and feed loadPostpaidQuickLinks.
     */
    private val accountNumber: MutableLiveData<String?> = MutableLiveData("")
    private val mobileNumber: MutableLiveData<String?> = MutableLiveData("")
    private val pageIndex: MutableLiveData<Int?> = MutableLiveData(0)

    val loadingState: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * Starts false, so add-on links are filtered out and rewards are hidden until a data balance
     * reply sets it. Lists built earlier are not rebuilt when it changes.
     */
    val showAddOns = MutableLiveData(false)

    /**
     * Set true once the home links have been built locally, which lets applyClaimInfo rebuild them
     * with new rewards data.
     */
    private val postpaidLoaded = MutableLiveData(false)
    private val prepaidLoaded = MutableLiveData(false)

    /**
     * setNavigator must run before navigator is read or a link is opened, or the lateinit access
     * throws.
     */
    private lateinit var quickLinksMoreNavigator: QuickLinksMoreNavigator

    /**
     * Filled from credit balance (id and name) or postpaid account detail (name only). ratePlanId
     * goes into the shop URL request and ratePlanName into click tracking.
     */
    var ratePlanId: Int = 0
    var ratePlanName: String = ""
    /**
     * selectedToken comes from the prepaid path and is preferred over fallbackToken, from the
     * postpaid path, when a redirection URL is needed.
     */
    private var selectedToken: MicroserviceToken? = null
    private var fallbackToken: MicroserviceToken? = null

    fun setNavigator(quickLinksMoreNavigator: QuickLinksMoreNavigator) {
        this.quickLinksMoreNavigator = quickLinksMoreNavigator
    }

    override val navigator: QuickLinksMoreNavigator
        get() = quickLinksMoreNavigator

    /**
     * Copies the card's title, deeplink and banner resource into the rewards fields. It then shows
     * them at once only if home links are already on screen.
     */
    fun applyClaimInfo(claimManager: PromoCard) {
        accountNumber.value = claimManager.getTitle(getApplication())
        mobileNumber.value = claimManager.getDeeplink()
        pageIndex.value = claimManager.getBannerRes()
        reloadPostpaidIfReady()
    }

    /**
     * If home links were never built, the stored rewards fields just wait for the next
     * loadPostpaidQuickLinks.
     */
    private fun reloadPostpaidIfReady() {
        if (postpaidLoaded.value == true) {
            loadPostpaidQuickLinks()
        }
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        selectedToken = token
        fetchCreditBalance(token)
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        fallbackToken = token
        fetchPostpaidAccountDetail(token)
    }

    private fun fetchPostpaidAccountDetail(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            getApplication(),
            PostpaidAccountDetailUseCase(getDataManager(), token),
            PostpaidAccountDetailCallback(token, this, loadingState, getApplication())
        )
    }

    private fun fetchCreditBalance(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            getApplication(),
            CreditBalanceUseCase(getDataManager(), token),
            CreditBalanceCallback(token)
        )
    }

    /**
     * pid is not part of the data balance request; it is carried in the callback only for its
     * retry.
     */
    private fun fetchDataBalance(token: MicroserviceToken, ratePlanId: Int, pid: Long) {
        launchMicroserviceTokenWithTiming(
            getApplication(),
            DataBalanceUseCase(getDataManager(), token, ratePlanId),
            DataBalanceCallback(token, pid)
        )
    }

    /**
     * Reads the rewards fields and showAddOns as they are at this moment. It is the fallback for
     * prepaid chain errors and for category failures with a non-postpaid token.
     */
    private fun loadPostpaidQuickLinks() {
        postpaidLoaded.value = true
        quickLinkCategories.value = QuickLinkProvider(getApplication()).createHomeLinks(
            rewardsTitle = accountNumber.value,
            rewardsDeepLink = mobileNumber.value,
            rewardsIconRes = pageIndex.value,
            canSeeRewards = showAddOns.value
        )
    }

    /**
     * Builds default links locally. It is the fallback for every error on the postpaid chain.
     */
    private fun loadPrepaidQuickLinks() {
        prepaidLoaded.value = true
        quickLinkCategories.value = QuickLinkProvider(getApplication()).createDefaultLinks()
    }

    private fun loadQuickLinkCategories(token: MicroserviceToken, pid: String) {
        launchMicroserviceTokenWithTiming(
            getApplication(),
            QuickLinkCategoriesUseCase(getDataManager(), token, pid),
            QuickLinkCategoriesCallback(quickLinkCategories, this, token, loadingState)
        )
    }

    /**
     * Sends the same request as loadQuickLinkCategories, but takes pid as a number and converts it
     * with toString, so 42L is sent as "42".
     */
    fun refreshQuickLinkCategories(token: MicroserviceToken, pid: Long) {
        launchMicroserviceTokenWithTiming(
            getApplication(),
            QuickLinkCategoriesUseCase(getDataManager(), token, pid.toString()),
            QuickLinkCategoriesCallback(quickLinkCategories, this, token, loadingState)
        )
    }

    /**
     * Returns the list unchanged when showAddOns is true. Otherwise it copies each category with
     * its add-on links removed and keeps categories that end up empty; a category of three links,
     * one an add-on, comes back with two.
     */
    fun filterAddOns(categories: List<QuickLinkCategory>): List<QuickLinkCategory> {
        if (showAddOns.value == true) return categories

        return categories.map { category ->
            QuickLinkCategory(
                category.categoryName,
                category.links.filterNot { it.isAddOn() }
            )
        }
    }

    private fun fetchRedirectionUrl(quickLink: QuickLink) {
        // If neither token is set, the click does nothing: no request and no navigation.
        var token = selectedToken ?: fallbackToken
        if (token != null) {
            launchMicroserviceTokenWithTiming(
                getApplication(),
                ShopUrlUseCase(getDataManager(), token, ratePlanId, quickLink),
                RedirectionUrlCallback(token, quickLink)
            )
        }
    }

    override fun onQuickLinkClicked(quickLink: QuickLink) {
        InsiderTracker.trackEventWithParameter("home_quick_menu", "current_plan", ratePlanName)
        InsiderTracker.trackEventWithParameter("home_quick_menu_event", "event_label", quickLink.title)

        // Links that need no token open at once; the others open only after RedirectionUrlCallback
        // receives a URL.
        if (!quickLink.requiredToken) {
            quickLinksMoreNavigator.openQuickLink(quickLink)
        } else {
            fetchRedirectionUrl(quickLink)
        }
    }

    /**
     * Prepaid chain step one. Errors and API violations fall back to home links. On success it
     * saves balance, timestamp and account info as JSON, applies a visible promo card, then
     * requests data balance with the plan id.
     */
    inner class CreditBalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(getApplication(), token, this@QuickLinksMoreViewModel, loadingState) {

        override fun onError(e: Exception) {
            loadPostpaidQuickLinks()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            loadPostpaidQuickLinks()
        }

        override fun onCreditBalance(data: CreditBalance) {
            PreferenceStore.putInt2(context, "lastKnownCreditNew", data.balance)
            PreferenceStore.putLong2(context, "lastKnownCreditTimestampNew", System.currentTimeMillis())

            ratePlanId = data.accountInfo.ratePlanId
            ratePlanName = data.accountInfo.ratePlanName

            var pid = data.accountInfo.pid
            PreferenceStore.putString2(context, "accountInfo", Json.encodeToString(data.accountInfo))

            // applyClaimInfo runs before the data balance request, so a rebuild triggered here
            // still sees the earlier showAddOns value.
            val claimManager = PromoCardFactory().createCard(data.accountInfo)
            if (claimManager.isVisible()) {
                applyClaimInfo(claimManager)
            }

            fetchDataBalance(token!!, ratePlanId, pid)
        }
    }

    /**
     * Prepaid chain step two. On success it stores the data balance and timestamp and sets
     * showAddOns from isDependeeAvailable; on failure it falls back to home links.
     */
    inner class DataBalanceCallback(override var token: MicroserviceToken, private val pid: Long) : TokenPresenter<Any?>(this@QuickLinksMoreViewModel, token, loadingState) {

        override fun onError(e: Exception) {
            loadPostpaidQuickLinks()
        }

        /**
         * On retry, quick link categories are requested through refreshQuickLinkCategories, with
         * pid as the offer id.
         */
        override fun retry() {
            refreshQuickLinkCategories(token, pid)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            loadPostpaidQuickLinks()
        }

        override fun onNext(result: Any?) {
            // The cast expects a DataBalance result; any other type throws ClassCastException.
            applyDataBalance(result as DataBalance)
        }

        fun applyDataBalance(data: DataBalance) {
            PreferenceStore.putInt2(getApplication(), "lastKnownDataNew", data.balance)
            PreferenceStore.putLong2(getApplication(), "lastKnownDataTimestampNew", System.currentTimeMillis())
            showAddOns.value = data.isDependeeAvailable()
        }
    }

    /**
     * Handles the categories reply. On failure, a postpaid token falls back to default links and
     * any other token to home links. On success, postpaid data is shown as it is, while other data
     * first goes through filterAddOns.
     */
    inner class QuickLinkCategoriesCallback(private val quickLinkCategories: MutableLiveData<List<QuickLinkCategory>>, private val quickLinksMoreViewModel: QuickLinksMoreViewModel, token: MicroserviceToken, loading: MutableLiveData<Int?>) : TokenPresenter<Any?>(this@QuickLinksMoreViewModel, token, loading) {

        override fun onError(e: Exception) {
            if (token.isPostpaid) {
                loadPrepaidQuickLinks()
            } else {
                quickLinksMoreViewModel.loadPostpaidQuickLinks()
            }
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            if (token.isPostpaid) {
                loadPrepaidQuickLinks()
            } else {
                quickLinksMoreViewModel.loadPostpaidQuickLinks()
            }
        }

        override fun onNext(result: Any?) {
            applyQuickLinkCategories(result as List<QuickLinkCategory>)
        }

        fun applyQuickLinkCategories(data: List<QuickLinkCategory>) {
            val categories = if (token.isPostpaid) data else quickLinksMoreViewModel.filterAddOns(data)
            quickLinkCategories.value = categories
        }
    }

    /**
     * Nested rather than inner, so it reaches the view model through the passed reference.
     * Postpaid chain step one: it stores the plan name, or blank when missing, and requests
     * categories only when a billing offer id exists; with no id, nothing is published from here.
     */
    class PostpaidAccountDetailCallback(token: MicroserviceToken, private val quickLinksMoreViewModel: QuickLinksMoreViewModel, loading: MutableLiveData<Int?>, context: Context) : PostpaidAccountPresenter(quickLinksMoreViewModel, token, loading, context) {

        override fun onError(e: Exception) {
            quickLinksMoreViewModel.loadPrepaidQuickLinks()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            quickLinksMoreViewModel.loadPrepaidQuickLinks()
        }

        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            quickLinksMoreViewModel.ratePlanName = data.accountDetail?.ratePlanName ?: ""

            val offerId = data.accountDetail?.ratePlanBillingOfferId
            if (offerId != null) {
                quickLinksMoreViewModel.loadQuickLinkCategories(token, offerId)
            }
        }

    }

    inner class RedirectionUrlCallback(override var token: MicroserviceToken, private val quickLink: QuickLink) : TokenPresenter<Any?>(this@QuickLinksMoreViewModel, token, loadingState) {

        override fun onNext(result: Any?) {
            applyRedirectionUrl(result as String)
        }

        /**
         * The URL is set on the QuickLink only for the openQuickLink call and is cleared to null
         * right after. The navigator must read it during that call, and the object keeps no URL
         * afterwards.
         */
        fun applyRedirectionUrl(data: String) {
            quickLink.redirectionUrl = data
            quickLinksMoreNavigator.openQuickLink(quickLink)
            quickLink.redirectionUrl = null
        }
    }
}
