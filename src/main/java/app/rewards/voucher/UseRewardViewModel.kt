/*
 * Loads the deals that the selected voucher can be spent on and publishes them as a Reward list. A
 * prepaid token starts a credit balance request, and CreditBalanceCallback records the rate plan
 * id. When the stored deals are still valid for the current language it filters them directly;
 * otherwise fetchDeals requests deals, and DealsLoadCallback merges the response into the cache
 * through loadDeals. Filtering runs on the IO dispatcher, and the result is set on dealsLiveData
 * afterwards. Choosing a reward may log an analytics event and then opens its source deal, so
 * navigator must be assigned before any callback or click arrives.
 */
package app.rewards.voucher

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.rewards.DealsCache
import app.rewards.RewardsActions
import app.rewards.RewardMapper
import app.segment.getSegmentShortName
import app.segment.hasDealId
import app.segment.isVoucherForSegment
import app.usecase.microservice.RatePlanPurchaseUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.Reward
import my.com.selmezo.hotlink.model.Vouchers

class UseRewardViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), RewardsActions {

    val counterLiveData: MutableLiveData<Int> = MutableLiveData(0)
    override lateinit var navigator: UseRewardNavigator
    val category = PREPAID_CATEGORY
    val dealsLiveData: MutableLiveData<Any> = MutableLiveData()
    var selectedVoucher: Vouchers.Voucher? = null
    var ratePlanId = ""

    private val localeTag: String
        get() = DealsCache.currentLanguage()

    /**
     * A deal qualifies when the voucher rule's boId list is empty or contains the deal id, and the
     * deal price is at least minPurchasePrice. If there is no selected voucher or boId is null,
     * the deal fails. With minPurchasePrice 500, a price of 500 passes, and a null price counts as
     * 0 and fails.
     */
    private fun isDealEligible(deal: Deals.Deal): Boolean {
        val eligibleDeals = selectedVoucher?.rule?.boId
        val minPurchasePrice = selectedVoucher?.rule?.minPurchasePrice ?: 0

        val isEligibleDeal = eligibleDeals?.run {
            isEmpty() || contains(deal.id.toString())
        } ?: false

        val isDealAboveMinPrice = minPurchasePrice <= (deal.price ?: 0)

        return isEligibleDeal && isDealAboveMinPrice
    }

    // Cached deals are only valid for the language they were fetched in
    private val isLanguageChanged: Boolean
        get() = PreferenceStore.getString(
            application,
            "rewardsRevampDealsLanguage",
            ""
        ) != localeTag

    /**
     * Without a cache the new deals are saved as they are; otherwise they are merged into the
     * cached deals first. The result is whatever saveDeals returns.
     */
    private fun mergeDeals(newDeals: Deals, cachedDeals: Deals?): Deals =
        if (cachedDeals == null)
            DealsCache.saveDeals(application, newDeals)
        else
            DealsCache.saveDeals(
                application,
                DealsCache.mergeDeals(cachedDeals, newDeals)
            )

    inner class CreditBalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(
        application, token,
        this@UseRewardViewModel, counterLiveData
    ) {
        override fun onCreditBalance(data: CreditBalance) {
            // Stored here because onRewardSelected passes it to openDeal later.
            ratePlanId = data.accountInfo.ratePlanId.toString()
            val isLanguageChanged = isLanguageChanged
            val cachedDeals = cachedDeals
            // cacheOnly is true here, so loadDeals skips merging and saving.
            if (!isLanguageChanged && cachedDeals != null) {
                loadDeals(cachedDeals, null, true)
            } else {
                fetchDeals(
                    token,
                    ratePlanId,
                    data.accountInfo.pid,
                    category
                )
            }
        }
    }

    fun loadDeals(
        data: Deals,
        cachedDeals: Deals?,
        cacheOnly: Boolean
    ) {
        val eligibleDealsList = mutableListOf<Reward>()

        val selectedSegments = application.getString(ResourceIdsPrimary2.paidDealsSegment)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Merging, which also writes the cache, and filtering both run off the main
                // thread.
                val deals = if (cacheOnly) data else mergeDeals(data, cachedDeals)
                deals.availablePaidDeals(selectedSegments).forEach { deal ->
                    if (isDealEligible(deal)) {
                        eligibleDealsList.add(RewardMapper.toReward(application, deal))
                    }
                }
            }
            // After withContext returns, this runs back in viewModelScope, so the LiveData is set
            // directly rather than posted.
            dealsLiveData.value = eligibleDealsList
        }
    }

    inner class DealsLoadCallback(
        override var token: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: Long,
        private val accountNumber: String,
        private val cachedDeals: Deals?
    ) : TokenPresenter<Deals>(this@UseRewardViewModel, token, counterLiveData) {
        override fun onSuccess(data: Deals) {
            loadDeals(data, cachedDeals, false)
        }
    }

    fun fetchDeals(
        token: MicroserviceToken,
        ratePlanId: String,
        pid: Long,
        channelName: String
    ) {
        // Only the first account is used, and an empty account list throws here.
        val accountNumber = token.account[0].accountNo
        val isLanguageChanged = isLanguageChanged
        // After a language change the cache is ignored, so every version argument falls back to
        // "0" or 0L and the flag passed is 1.
        val cachedDeals = if (!isLanguageChanged) cachedDeals else null
        launchMicroserviceTokenWithTiming(
            application, RatePlanPurchaseUseCase(
            dataManager, token,
            ratePlanId, if (isLanguageChanged) 1 else 0, channelName, token.user.mainmsisdn,
            cachedDeals?.dealVersion ?: "0",
            accountNumber,
            cachedDeals?.categoryVersion ?: "0",
            cachedDeals?.featureVersion ?: "0",
            cachedDeals?.lastSyncDatetime ?: 0L
            ), DealsLoadCallback(
            token,
            ratePlanId,
            pid,
            accountNumber,
            cachedDeals
        )
        )
    }

    override fun onRewardSelected(reward: Reward) {
        // The checkout event is logged only when a voucher is selected and it belongs to the
        // user's segment. The segment is the short name when the reward id matches that segment's
        // deal; otherwise it is "mi".
        selectedVoucher?.run {
            if (isVoucherForSegment(application)) {
                AnalyticsEvents.instance.logEvent(
                    "rewards_checkout",
                    "Rewards",
                    "Checkout eVoucher",
                    "My Rewards",
                    reward.id.toString(),
                    reward.desc.trim(),
                    "Hotlink",
                    "Internet",
                    "Voucher",
                    reward.priceInSen?.toString() ?: "0",
                    segment = if (hasDealId(
                            application,
                            reward.id
                        )
                    ) getSegmentShortName(application) else "mi"
                )
            }
        }
        // Navigation happens only for rewards built from a deal. ratePlanId is still empty if the
        // credit balance has not arrived yet.
        reward.sourceDeal?.run {
            navigator.openDeal(ratePlanId, this, "")
        }
    }

    fun provideNavigator(): UseRewardNavigator = navigator

    // The use reward list has no personalize row.
    override fun onPersonalizeRequested() = Unit

    /**
     * The stored JSON is read and decoded again on every access. A decode failure that throws
     * IllegalArgumentException yields null, which callers treat as having no cache.
     */
    val cachedDeals: Deals?
        get() {
            val dealsText =
                PreferenceStore.getString(application, "rewardsRevampDealsKey_5.10.0", "")
            return try {
                Json.decodeFromString<Deals?>(dealsText)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    fun bindView(view: View) {
        navigator.onBackClick(view)
    }

    /**
     * Postpaid tokens are ignored, so deals load only for prepaid accounts.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    /**
     * This is the entry point of the loading chain: credit balance first, then deals.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            application,
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceCallback(token)
        )
    }

    companion object {
        /**
         * This value reaches fetchDeals as its channelName argument.
         */
        const val PREPAID_CATEGORY = "HRA"
    }
}
