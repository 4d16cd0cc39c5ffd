/*
 * Backs a rewards search screen. It decodes cached rewards and deals from preferences once, when
 * constructed. search filters both against a query and publishes the matches through the results
 * and emptyState LiveData. setNavigator must be called before search, the token callbacks or
 * selection, since each of them reads the navigator. Selecting a result logs an analytics event
 * and opens the deal or voucher detail.
 */
package app.rewards.search

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.rewards.RewardMapper
import app.rewards.RewardsActions
import app.segment.SegmentUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.Reward

class RewardsSearchViewModel(private val context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), RewardsActions {
    fun onViewClick(view: View) {
        navigator.navigateBack(view)
    }

    /**
     * Prepaid and postpaid tokens lead to the same step, and the token itself is not used.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        navigator.observeSearchQuery()
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        navigator.observeSearchQuery()
    }

    override fun onPersonalizeRequested() {
    }

    val refreshCount = MutableLiveData(0)

    // Cached JSON from preferences; null when missing or malformed.
    private val cachedRewards: ArrayList<Reward>? =
        PreferenceStore.getString(context, "rewardsRevampVouchers", "").let { json ->
            try {
                // This runs only at construction, so later preference changes are not seen by this
                // instance. kotlinx SerializationException extends IllegalArgumentException, so
                // malformed JSON lands in the catch.
                Json.decodeFromString<ArrayList<Reward>?>(json)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    /**
     * Decoded the same way as cachedRewards; a null value leaves deals out of every search.
     */
    private val cachedDeals: Deals? =
        PreferenceStore.getString(context, "rewardsRevampDealsKey_5.10.0", "").let { json ->
            try {
                Json.decodeFromString<Deals?>(json)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    val emptyState = MutableLiveData(false)
    val results = MutableLiveData<List<Any>>(listOf<Any>())
    val query = MutableLiveData("")

    /**
     * Reading navigator before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var screenNavigator: RewardsSearchNavigator

    override val navigator: RewardsSearchNavigator get() = screenNavigator

    fun setNavigator(navigator: RewardsSearchNavigator) {
        this.screenNavigator = navigator
    }

    fun search(query :String) {
        val tank = context.getString(ResourceIdsPrimary2.property_tanker)
        val cat = "NON-MOC"

        val resultList = arrayListOf<Any>()

        // An empty query skips filtering, so resultList stays empty and emptyState becomes true.
        if(query.isNotEmpty()) {

            // Matching is case-insensitive on name, about or any keyword. Null keywords give false
            // through the == true check. Matches are mapped to Reward, and deals are listed before
            // rewards.
            cachedDeals?.availableDeals(navigator.query, cat, tank)?.let { allDeals ->
                val searchResultsDeals = allDeals.filter { deal ->
                    deal.name.contains(query, true) ||
                    deal.about.contains(query, true) ||
                    deal.keywords?.any { keyword ->
                        keyword.contains(query, true)
                    } == true
                }.map { deal ->
                    RewardMapper.toReward(context, deal)
                }
                resultList.addAll(searchResultsDeals)
            }

            // Cached rewards match on title or desc only.
            cachedRewards?.let { allRewards ->
                val searchResultsRewards = allRewards
                    .filter { reward ->
                        reward.title.contains(query, true) ||
                        reward.desc.contains(query, true)
                    }
                resultList.addAll(searchResultsRewards)
            }

        }

        emptyState.value = resultList.isEmpty()
        results.value = resultList
        // Logged even for an empty query.
        InsiderTracker.setSearchedRewards(query)

    }

    override fun onRewardSelected(reward: Reward) {
        // A reward with a voucher is typed Internet. The subtype is eVoucher only when the source
        // deal's price is above zero, so a missing deal gives Voucher. Price falls back to 0.
        AnalyticsEvents.logRewardsSelect(
            eventAction = "rewards_select",
            pageName = "Rewards",
            category = "Rewards Select",
            currentScreen = "Search Result",
            rewardsID = java.lang.String.valueOf(reward.id),
            rewardsName = reward.desc,
            rewardsTitle = reward.title,
            rewardsType =  if (reward.sourceVoucher != null) "Internet" else "Deals",
            rewardsSubType = if ((reward.sourceDeal?.price ?: 0) > 0) "eVoucher" else "Voucher",
            price = java.lang.String.valueOf(reward.priceInSen?.toInt() ?: 0),
            segment = if (SegmentUtils.hasDealId(context, reward.id)) SegmentUtils.getSegmentShortName(context) else "public"
        )
        // Deal and voucher are checked separately, so a reward with neither opens nothing.
        reward.sourceDeal?.let {
            navigator.openDealDetail(navigator.query, it)
        }

        reward.sourceVoucher?.let {
            navigator.openVoucherDetail(it)
        }
    }
}
