/*
 * Builds the rewards history by chaining microservice requests, each callback launching the next
 * one, and publishes the merged items sorted by end date. Prepaid users start with credit balance,
 * which sets the pid and rate plan id and then loads voucher history. Postpaid users start with
 * account detail, which takes the pid from the billing offer id and goes straight to past MI
 * rewards. After past MI rewards, the chain runs through account summary (past voucher rewards) to
 * downloaded deals, and each of these links is launched from the previous callback's retry. Every
 * callback appends to the shared items list, and only the downloaded deals step, on success or
 * error, sorts that list and updates itemsLiveData, fetching and empty.
 */
package rewards.history

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.account.AccountSummaryUseCase
import app.account.AccountPidUseCase
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.usecase.microservice.SubscriptionUseCase
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PastMIRewards
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.PastVoucherRewards
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel
import my.com.selmezo.hotlink.model.VoucherHistory

@Suppress("IMPLICIT_CAST_TO_ANY", "NAME_SHADOWING")
class RewardsHistoryViewModel(context: Application, dataManager: ApiFacade)
    : BaseViewModel(context, dataManager), PostpaidPlanItemNavigator
{
    // Lateinit, so setNavigator must run before any open handler or onViewClicked is called, or
    // the access throws.
    override lateinit var navigator: RewardsHistoryNavigator
        private set

    // Zero until a callback sets it; postpaid keeps the current value when the offer id is missing
    // or not a number.
    private var accountPid: Long = 0

    // Set by each token entry point before its first request is launched.
    private lateinit var token: MicroserviceToken

    // Starts at 0 and is handed to every presenter built in this class.
    private val loading: MutableLiveData<Int> = MutableLiveData(0)

    // Collects items from every step of the chain; it is only sorted into a copy when published.
    private val items: ArrayList<RewardsRevampMyRewardsModel> = ArrayList()

    // Receives a sorted copy of items from sortAndPublish, so later appends to items do not change
    // the list already published.
    private val itemsLiveData: MutableLiveData<List<RewardsRevampMyRewardsModel>> = MutableLiveData(ArrayList())

    // For prepaid, this holds the rate plan id from credit balance; for postpaid, it holds the pid
    // as a string.
    private var ratePlanId = ""

    val fetching: MutableLiveData<Boolean> = MutableLiveData()

    val empty: MutableLiveData<Boolean> = MutableLiveData()

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        fetching.value = true

        // Get the AccountPid for the postpaid account first, then we use the result from the accountDetail
        launchMicroserviceTokenWithTiming(this, getApplication(), PostpaidAccountDetailUseCase(getDataManager(), token), PostpaidAccountDetailCallback(token, loading))
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        // Get the AccountPid for the prepaid account first, then we use the result to query other endpoints
        this.token = token

        // Stays true until sortAndPublish runs at the end of the chain.
        fetching.value = true

        launchMicroserviceTokenWithTiming(this, getApplication(), CreditBalanceUseCase(getDataManager(), token), CreditBalanceCallback(token))
    }


    // These three handlers only forward to navigator, which must already be set.
    override fun openPastMiReward(pastMIRewardsItems: PastMIRewardsItems) {
        navigator.openPastMIRewards(pastMIRewardsItems)
    }

    override fun openVoucherHistory(voucherGroup: VoucherHistory.VoucherHistoryGroup) {
        navigator.openVoucherHistory(voucherGroup)
    }

    override fun openDownloadedDeal(downloadedDeals: DownloadedDeals, name: String, about: String, isStore: Boolean) {
        navigator.openDownloadedDeal(downloadedDeals, name, about, isStore)
    }

    // Starts the past MI rewards step; its callback adds the rewards, and its retry moves on to
    // past voucher rewards.
    fun loadPastMiRewards(token: MicroserviceToken, pid: String) {
        launchMicroserviceTokenWithTiming(this, this.getApplication(), AccountPidUseCase(getDataManager(), token, pid), PastMiRewardsCallback(token, pid))
    }

    fun loadVoucherHistory(token: MicroserviceToken, ratePlanId: String, pid: String) {
        // Only the callback receives ratePlanId; the request itself takes the pid.
        launchMicroserviceTokenWithTiming(this, this.getApplication(), VoucherHistoryRequest(getDataManager(), token, pid), VoucherHistoryCallback(token, ratePlanId, pid))
    }

    open inner class CreditBalanceCallback internal constructor(token: MicroserviceToken) : ContextTokenPresenter(getApplication(), token, this@RewardsHistoryViewModel, getLoading())
    {
        override fun onCreditBalance(data: CreditBalance) {
            // For example, pid 555 and rate plan id 7 give accountPid 555 and ratePlanId "7", and
            // voucher history is then requested for "555".
            accountPid = data.accountInfo.pid
            ratePlanId = data.accountInfo.ratePlanId.toString()

            // Continue from where we stopped
            loadVoucherHistory(token, data.accountInfo.ratePlanId.toString(), getAccountPid().toString())
        }
    }

    inner class PostpaidAccountDetailCallback internal constructor(token: MicroserviceToken, loading: MutableLiveData<Int>) : PostpaidAccountPresenter(this@RewardsHistoryViewModel, token, loading, getApplication())
    {

        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            try {
                // A null detail or offer id skips the let. A non-numeric id such as "abc" makes
                // toLong throw NumberFormatException, which is caught below, so accountPid keeps
                // its earlier value (0 at first).
                data.accountDetail?.ratePlanBillingOfferId?.toLong()?.let {
                    accountPid = it

                    return@let null
                }
            }
            catch (e: NumberFormatException) {
                // Keep the current pid when the offer id is not a number
            }

            // For postpaid, the rate plan id mirrors the pid; offer id "12345" gives accountPid
            // 12345 and ratePlanId "12345".
            ratePlanId = getAccountPid().toString()

            // Post paid users defaults to pid
            loadPastMiRewards(token, getAccountPid().toString())
        }

        init {
            this.token = token
        }
    }

    inner class VoucherHistoryCallback internal constructor(token: MicroserviceToken, private val ratePlanId: String, private val pid: String) : TokenPresenter<Any?>(this@RewardsHistoryViewModel, token, getLoading()) {
        override fun retry() {
            // Advances the chain to past MI rewards with the same pid.
            loadPastMiRewards(token, pid)
        }

        override fun onSuccess(data: Any?) {
            // The cast checks only that data is a List; element types are unchecked, so a wrong
            // element type fails when its fields are read in addVoucherHistory.
            addVoucherHistory(data as List<VoucherHistory.VoucherHistoryGroup>)
        }

        fun addVoucherHistory(voucherHistoryGroups: List<VoucherHistory.VoucherHistoryGroup>) {
            voucherHistoryGroups.forEach {
                // The end date is the used date, or the use expiry date when the voucher was never
                // used, and it decides the sort position.
                items.add(RewardsRevampMyRewardsModel("CATEGORY_PAST_VOUCHERS_CLAIMED",
                    DateUtils.parseDate(it.startDate),
                    DateUtils.parseDate(it.usedOn ?: it.useExpiryDate), it))
            }
        }
    }

    inner class PastVoucherRewardsCallback internal constructor(token: MicroserviceToken, private val pid: String) : TokenPresenter<Any?>(this@RewardsHistoryViewModel, token, getLoading())
    {
        override fun retry() {
            // Advances the chain to the downloaded deals step.
            requestDownloadedDeals(token)
        }

        override fun onSuccess(data: Any?) {
            addPastVoucherRewards(data as List<PastVoucherRewards>)
        }

        fun addPastVoucherRewards(pastVoucherRewards: List<PastVoucherRewards>) {
            pastVoucherRewards.forEach {

                // The second let is not null-safe, so it always runs. With usedOn set, the
                // formatted used date is taken unless formatting returns null; with usedOn null,
                // the formatted useExpiryDate is taken.
                val expiryDate = it.usedOn?.let { usedOn ->

                    DateUtils.formatLocalized(getApplication(), usedOn)

                }.let { usedOn ->

                    usedOn ?: DateUtils.formatLocalized(getApplication(), it.useExpiryDate)

                }

                items.add(
                    RewardsRevampMyRewardsModel(
                        "CATEGORY_PAST_REWARDS_VOUCHERS_CLAIMED",
                        DateUtils.parseDate(it.useStartDate),
                        DateUtils.parseDate(it.usedOn ?: it.useExpiryDate),
                        PastMIRewardsItems(
                            it.id,
                            "",
                            it.thumbnailImageUrl,
                            expiryDate,
                            it.title,
                            it.status,
                            it.shortTitle,
                            isOnlineDeal = false,
                            isUsed = it.usedOn != null
                        )
                    )
                )
            }
        }
    }

    inner class PastMiRewardsCallback internal constructor(token: MicroserviceToken, private val pid: String) : TokenPresenter<Any?>(this@RewardsHistoryViewModel, token, getLoading())
    {
        override fun retry() {
            // Advances the chain to account summary, whose callback adds past voucher rewards.
            launchMicroserviceTokenWithTiming(this@RewardsHistoryViewModel, getApplication(), AccountSummaryUseCase(getDataManager(), token, pid), PastVoucherRewardsCallback(token, pid))
        }

        override fun onSuccess(data: Any?) {
            addPastMiRewards(data as List<PastMIRewards>)
        }

        fun addPastMiRewards(pastMIRewards: List<PastMIRewards>) {
            pastMIRewards.forEach {
                // The redemption time is formatted when present; if that formatting returns null,
                // or there is no redemption, enddate is formatted instead.
                val date = it.redeemeddatetime?.let { date ->

                    DateUtils.formatTimestamp(getApplication(), date) ?: DateUtils.formatTimestamp(getApplication(), it.enddate)

                } ?: DateUtils.formatTimestamp(getApplication(), it.enddate)

                items.add(
                    RewardsRevampMyRewardsModel("CATEGORY_PAST_DEALS_CLAIMED",
                        DateUtils.toDate(it.createddate),
                        DateUtils.toDate(it.redeemeddatetime ?: it.enddate),
                        PastMIRewardsItems(it.id,
                            it.name,
                            it.imageurl,
                            date,
                            it.about,
                            it.statusText,
                            barcodeFormat = it.barcodeformat,
                            voucherCode = it.vouchercode,
                            isOnlineDeal = it.locations.isEmpty(),
                            isUsed = it.redeemeddatetime != null
                            )
                    )
                )
            }
        }
    }


    inner class DownloadedDealsCallback internal constructor(token: MicroserviceToken) : TokenPresenter<Any?>(this@RewardsHistoryViewModel, token, getLoading())
    {

        /**
         * Publishing on error ends fetching and shows whatever earlier steps already collected.
         */
        override fun onError(e: Exception) {
            super.onError(e)
            sortAndPublish()
        }

        override fun onSuccess(data: Any?) {
            addDownloadedDeals(data as List<DownloadedDeals>)
        }

        fun addDownloadedDeals(downloadedDeals: List<DownloadedDeals>) {
            downloadedDeals.forEach {
                // The end date is the redemption time, or endDate when the deal was not redeemed.
                items.add(RewardsRevampMyRewardsModel("CATEGORY_PAST_DOWNLOAD_DEALS",
                    DateUtils.toDate(it.createdDate),
                    DateUtils.toDate(it.redeemeddatetime ?: it.endDate), it))
            }

            // This is the last step of the chain, so the list is published here.
            sortAndPublish()
        }

        init {
            this.token = token
        }
    }

    private fun requestDownloadedDeals(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this, getApplication(), SubscriptionUseCase(getDataManager(), token), DownloadedDealsCallback(token))
    }

    // EndDateComparator orders the latest end date first, and any null end dates sort last because
    // compareValues treats null as smallest. The empty flag is derived from items, not from the
    // sorted copy.
    private fun sortAndPublish() {
        itemsLiveData.value = items.sortedWith(EndDateComparator())
        fetching.value = false
        empty.value = items.isEmpty()
    }

    fun setNavigator(navigator: RewardsHistoryNavigator) {
        this.navigator = navigator
    }

    fun getAccountPid(): Long {
        return this.accountPid
    }

    fun setAccountPid(accountPid: Long) {
        this.accountPid = accountPid
    }

    fun getLoading(): MutableLiveData<Int> {
        return this.loading
    }

    // Returns the live list rather than a copy, so a caller's changes affect the next publish.
    fun getItems(): ArrayList<RewardsRevampMyRewardsModel> {
        return this.items
    }

    fun getItemsLiveData(): MutableLiveData<List<RewardsRevampMyRewardsModel>> {
        return this.itemsLiveData
    }

    fun getRatePlanId(): String {
        return this.ratePlanId
    }

    fun setRatePlanId(ratePlanId: String) {
        this.ratePlanId = ratePlanId
    }

    // Forwards the clicked view to navigator as a back action.
    fun onViewClicked(view: View) {
        navigator.onBackClicked(view)
    }

}
