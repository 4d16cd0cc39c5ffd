/*
 * Loads a user's rewards (claimed vouchers, downloaded deals and claimed deals) into allRewards
 * and publishes a sorted or segment-grouped list, plus loading, empty and offline state, as
 * LiveData for the rewards screen. A token arrives through onPrepaidToken or onPostpaidToken and
 * is kept so refreshRewards can reuse it. Prepaid loads start with a credit-balance request and
 * postpaid loads with an account-detail request. Each of those callbacks sets pid and ratePlanId
 * before it starts the next request. Result callbacks append to allRewards, and refreshFilterModel
 * rebuilds the filter list, sorts, saves a reward list per phone number for expiry reminders and
 * may open a reward named by a deep link. Clicks and route events go to rewardsNavigator, which
 * must be assigned before any of them fire.
 */
package app.rewards2

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.PageRoute
import app.base.BaseViewModel
import app.binding.adapters.AlarmExpiryScheduler
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.ExpiryScheduler
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import app.usecase.microservice.ProfileUseCase
import java.util.Calendar
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.MyRewardsFilterModel
import my.com.selmezo.hotlink.model.MyRewardsSegmentLabelModel
import my.com.selmezo.hotlink.model.OfflineMessage
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.RewardsFilter
import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel
import my.com.selmezo.hotlink.model.ScheduledRewards
import my.com.selmezo.hotlink.model.Vouchers
import tokenusecase.FetchBalanceTokenUseCase
import tokenusecase.FetchUsageTokenUseCase
import voucher.RatePlanUseCase

/**
 * Implements RewardsContract; its overrides below either forward UI events to rewardsNavigator or
 * record route data for the next list rebuild.
 */
class RewardsPresenter(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager), RewardsContract {

    // ── State ─────────────────────────────────────────────────────────────────

    lateinit var rewardsNavigator: RewardsNavigator
    /**
     * Key passed into every MyRewardsFilterModel that refreshFilterModel builds.
     */
    private val filterKey = "dialogSortBy"
    /**
     * Republished on each refreshFilterModel; applyFilter reads its filterList to turn
     * selectedFilterIndex into a filter name.
     */
    val filterModel = MutableLiveData<MyRewardsFilterModel>()
    /**
     * A position in the current filterList, not a fixed sort: with a segment filter present, index
     * 0 means by-segment, otherwise it means latest claimed.
     */
    val selectedFilterIndex = MutableLiveData<Int>(0)
    /**
     * When true, the next refreshFilterModel moves the selection to expiring soon and then resets
     * this to false.
     */
    val pendingSelectFilter = MutableLiveData<Boolean>(false)

    /**
     * Set by onPrepaidToken or onPostpaidToken; refreshRewards does nothing while it is null, and
     * saveScheduledRewards uses its msisdn to pick the stored entry.
     */
    private var token: MicroserviceToken? = null
    /**
     * Read into the rate-plan, usage and balance requests when they are built, so it must be set
     * before a load starts.
     */
    private var pageIndex: Int = 0

    /**
     * Unsorted pool of every reward the callbacks add; it is cleared before each new load so that
     * repeated loads don't duplicate entries.
     */
    private val allRewards = ArrayList<RewardsRevampMyRewardsModel>()
    /**
     * Sorted or grouped copy of allRewards that the screen shows; applyFilter replaces it as a
     * whole.
     */
    val filteredRewards = MutableLiveData<List<RewardsRevampMyRewardsModel>>(ArrayList())
    /**
     * Sort name taken from a MY_REWARDS route; while it is non-null, each refreshFilterModel
     * overrides the selected index with it.
     */
    private var sortOption: String? = null
    private var ratePlanId: String = ""
    /**
     * Account id taken from the credit balance or from the postpaid rate-plan offer; it stays 0
     * until a callback sets it.
     */
    private var pid: Long = 0

    /**
     * Handed to every request callback below; this class itself never writes it.
     */
    val loadingStatus = MutableLiveData(0)
    val loading = MutableLiveData(false)
    val empty = MutableLiveData(false)
    val emptyTitle = MutableLiveData("")
    val emptyMessage = MutableLiveData("")
    val emptyButtonText = MutableLiveData("")
    val offline = MutableLiveData(false)
    /**
     * Default text until isRewardsEnabled finds an inactive config and replaces it with that
     * config's localized message.
     */
    val offlineMessage = MutableLiveData(context.getString(ResourceIdsPrimary2.offlineDefaultMessage))

    private var msisdn12: String = PreferenceStore.getString2(context, "msisdn", "")
    /**
     * Transaction id taken from a downloaded-deals route; syncScheduledRewards opens the loaded
     * reward whose transaction id equals it.
     */
    private val selectedTransactionId = MutableLiveData(0)
    /**
     * Holds CreditBalance.isActive(); only the prepaid path updates it.
     */
    val creditActive = MutableLiveData(true)

    // ── Public API ────────────────────────────────────────────────────────────

    fun setPageIndex(i: Int) {
        pageIndex = i
    }

    fun setSelectedFilterIndex(index: Int) {
        selectedFilterIndex.value = index
        // Re-sorting is skipped while nothing is loaded, but the index is kept for the next
        // refreshFilterModel.
        if (allRewards.isNotEmpty()) applyFilter()
    }

    override val navigator: RewardsNavigator get() = rewardsNavigator

    fun getPid(): Long = pid

    fun getRatePlanId(): String = ratePlanId

    fun setRatePlanId(ratePlanId: String) {
        this.ratePlanId = ratePlanId
    }

    fun setPid(pid: Long) {
        this.pid = pid
    }

    /**
     * Restarts the load for the last token received and picks the postpaid or prepaid chain from
     * that token; unlike the token callbacks, it stores no new token.
     */
    fun refreshRewards() {
        // Returns before anything is cleared, so with no token yet the current list stays on
        // screen.
        val t = token ?: return
        if (!isRewardsEnabled()) return
        filteredRewards.value = ArrayList()
        allRewards.clear()
        loading.value = true
        if (t.isPostpaid) {
            fetchAccountDetail(t)
        } else {
            fetchCreditBalance(t)
        }
    }

    /**
     * Requests rate-plan vouchers, which VouchersCallback adds through addVoucherGroups; pid and
     * ratePlanId arrive as arguments, but pageIndex is read from the field.
     */
    fun fetchPostpaidDetail(token: MicroserviceToken, pid: String, ratePlanId: String) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application2,
            useCase = RatePlanUseCase(dataManager, token, pid, ratePlanId, pageIndex),
            callback = VouchersCallback(token)
        )
    }

    fun onResume() {
        rewardsNavigator.onResume()
    }

    /**
     * The token is stored before the enabled check, so a later refreshRewards can still reuse it
     * even if rewards are disabled right now.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        if (!isRewardsEnabled()) return
        clearRewards()
        loading.value = true
        fetchCreditBalance(token)
    }

    /**
     * Same steps as onPrepaidToken, but the chain starts from the postpaid account detail.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        if (!isRewardsEnabled()) return
        clearRewards()
        loading.value = true
        fetchAccountDetail(token)
    }

    /**
     * These overrides pass list events to rewardsNavigator unchanged.
     */
    override fun onVoucherSelected(voucher: Vouchers.Voucher) {
        rewardsNavigator.onVoucherClicked(voucher)
    }

    override fun onVoucherUsed(voucher: Vouchers.Voucher) {
        rewardsNavigator.onVoucherActionClicked(voucher)
    }

    override fun onClaimedDealSelected(claimedDeal: ClaimedDeal) {
        rewardsNavigator.onClaimedDealClicked(claimedDeal)
    }

    override fun onDealSelected(downloadedDeals: DownloadedDeals, name: String, about: String, g: Boolean) {
        rewardsNavigator.onDownloadedDealClicked(downloadedDeals, name, about, g)
    }

    override fun openPastRewards() {
        rewardsNavigator.openPastRewards()
    }

    /**
     * Only a DEALS_PAGE then DOWNLOADED route records the id, which syncScheduledRewards uses to
     * open that reward once it is loaded; returns false on every path.
     */
    override fun handleThreePartPath(path: String, secondPart: String, transactionId: Int): Boolean {
        if (path == PageRoute.DEALS_PAGE.path && secondPart == PageRoute.DOWNLOADED.path) {
            selectedTransactionId.value = transactionId
        }
        return false
    }

    /**
     * Logs an analytics entry for the two youth routes and keeps a MY_REWARDS parameter as the
     * sort option; returns false on every path.
     */
    override fun handlePathWithParameter(path: String, parameter: String): Boolean {
        var eventAction = ""
        if (path == PageRoute.MI_REWARDS_PAGE.path && parameter == PageRoute.YOUTH_INTERNET.path) {
            eventAction = "Internet Discount"
        } else if (path == PageRoute.MI_REWARDS_PAGE.path && parameter == PageRoute.YOUTH_EVOUCHER.path) {
            eventAction = "eVoucher Discount"
        }
        if (eventAction.isNotEmpty()) {
            AnalyticsEvents.instance.logClickEvent(
                "event_entry",
                "Entry",
                "HYC Microsite",
                eventAction,
                "Rewards|My Rewards"
            )
        }
        // For example, parameter "expiringsoon" is later mapped to index 1, or to index 2 when a
        // segment filter is present.
        if (path == PageRoute.MY_REWARDS.path) sortOption = parameter
        return false
    }

    fun onSupportClicked(view: View) {
        rewardsNavigator.onSupportClicked()
    }

    fun onButtonClicked(view: View) {
        rewardsNavigator.onButtonClicked(view)
    }

    fun onBannerClicked(view: View) {
        rewardsNavigator.onBannerClicked(view)
    }

    /**
     * Retry goes through the navigator's resume handling rather than calling refreshRewards
     * directly.
     */
    fun onRetryClicked(view: View) {
        rewardsNavigator.onResume()
    }

    // ── Filter ────────────────────────────────────────────────────────────────

    private fun refreshFilterModel() {
        // Runs when the downloaded-deals request ends, on success or on error. It ends loading,
        // rebuilds the filters from allRewards, fixes the selected index, sorts, then syncs
        // scheduled rewards.
        val app = application2
        loading.value = false
        // Empty state is set here from allRewards and set again in applyFilter from the sorted
        // result.
        empty.value = allRewards.isEmpty()
        if (allRewards.isEmpty()) showEmptyState()

        // The base order is latest claimed, expiring soon and expiring later, at indices 0 to 2.
        val filterList = mutableListOf(
            RewardsFilter(app.getString(ResourceIdsPrimary2.filterLatestClaimed)),
            RewardsFilter(app.getString(ResourceIdsPrimary2.filterExpiringSoon)),
            RewardsFilter(app.getString(ResourceIdsPrimary2.filterExpiringLater))
        )
        // If any reward is a segment voucher, the segment filter goes first and pushes the other
        // three to indices 1 to 3.
        if (allRewards.any { it.isSegmentVoucher }) {
            filterList.add(0, RewardsFilter(app.getString(ResourceIdsPrimary2.filterBySegment)))
        }

        // This is a one-shot request for "expiring soon", resolved by name so it stays correct
        // whether or not the segment filter was inserted. indexOf yields -1 if the name is absent,
        // which applyFilter would then pass to getOrNull.
        if (pendingSelectFilter.value == true) {
            selectedFilterIndex.value = filterList.indexOf(RewardsFilter(app.getString(ResourceIdsPrimary2.filterExpiringSoon)))
            pendingSelectFilter.value = false
        }

        // A null selection is published as 0.
        val currentIndex = selectedFilterIndex.value ?: 0
        filterModel.value = MyRewardsFilterModel(
            filterKey,
            app.getString(ResourceIdsPrimary2.sortByTitle),
            currentIndex,
            filterList
        )

        // Handle page-route sort option (e.g., "expiringsoon", "expiringlater")
        val option = sortOption
        // This runs after filterModel has been published, so the model carries the earlier index
        // while applyFilter reads the mapped one. The mapping is shifted by one when a segment
        // filter sits at 0. Unknown options fall
        // back to 0.
        if (option != null) {
            // offset is 1 when the segment filter was inserted (size 4) and 0 otherwise; for
            // example, "expiringlater" gives 3 with a segment filter and 2 without.
            val offset = filterList.size - 3
            selectedFilterIndex.value = when (option) {
                "latestclaimed" -> 0 + offset
                "expiringsoon" -> 1 + offset
                "expiringlater" -> 2 + offset
                else -> 0
            }
        }

        // applyFilter must run after filterModel is set, because it looks the filter name up in
        // that model's list.
        applyFilter()
        syncScheduledRewards()
    }

    private fun syncScheduledRewards() {
        // Construct the list first and save it just once at the end.
        val rewards = mutableListOf<ScheduledRewards.Reward>()
        // The reminder setting counts as enabled when it was never stored.
        val rewardsExpiryEnabled = PreferenceStore.getBoolean2(application2, "enableRewardsExpiryNotification", true)
        var matchingReward: RewardsRevampMyRewardsModel? = null
        // If several rewards share the selected transaction id, the last one in allRewards wins,
        // because each match overwrites matchingReward.
        for (model in allRewards) {
            val rewardObj = model.myRewards
            when (rewardObj) {
                is DownloadedDeals -> {
                    if (selectedTransactionId.value == rewardObj.transactionId) matchingReward = model
                    rewards.add(
                        ScheduledRewards.Reward(rewardObj.id, rewardObj.transactionId, rewardObj.about, rewardObj.endDate)
                    )
                }
                is Vouchers.Voucher -> {
                    if (selectedTransactionId.value == rewardObj.userVoucherTransactionId) matchingReward = model
                    // A voucher with no transaction id is stored with 0, and its expiry string
                    // goes through parseDate(...)?.time, giving null when parsing yields null.
                    rewards.add(
                        ScheduledRewards.Reward(rewardObj.id, rewardObj.userVoucherTransactionId ?: 0, rewardObj.shortTitle, DateUtils.parseDate(rewardObj.useExpiryDate)?.time)
                    )
                }
                is ClaimedDeal -> {
                    if (selectedTransactionId.value == rewardObj.transactionid) matchingReward = model
                    rewards.add(
                        ScheduledRewards.Reward(rewardObj.id, rewardObj.transactionid, rewardObj.about, rewardObj.enddate)
                    )
                }
            }
        }

        // Saved even when the reminder setting is off, so the stored list matches the rewards just
        // loaded.
        saveScheduledRewards(rewards)

        if (rewardsExpiryEnabled) {
            scheduleExpiryNotification()
        }

        val matched = matchingReward
        if (matched != null) {
            // Vouchers added by addVoucherGroups (CATEGORY_VOUCHERS_CLAIMED) go to
            // onVoucherClicked and the rest to onVoucherActionClicked; the cast in else holds
            // because matchingReward is only assigned in the three typed branches.
            when (val r = matched.myRewards) {
                is DownloadedDeals -> rewardsNavigator.onDownloadedDealClicked(r, r.name, r.about, false)
                is Vouchers.Voucher ->
                    if (matched.categoryName == "CATEGORY_VOUCHERS_CLAIMED") {
                        rewardsNavigator.onVoucherClicked(r)
                    } else {
                        rewardsNavigator.onVoucherActionClicked(r)
                    }
                else -> rewardsNavigator.onClaimedDealClicked(r as ClaimedDeal)
            }
        }
    }

    /**
     * Builds the by-segment view: a header and the segment vouchers, an other-rewards header only
     * when both groups exist, then the remaining rewards; partition keeps allRewards order within
     * each group.
     */
    private fun buildGroupedRewards(): MutableList<RewardsRevampMyRewardsModel> {
        val grouped = mutableListOf<RewardsRevampMyRewardsModel>()
        val segment = SegmentUtils.getCachedSegment(application2)

        val (segmentVouchers, otherRewards) = allRewards.partition { it.isSegmentVoucher == true }

        // Counts voucher units, not entries: two segment vouchers with quantities 2 and 1 give 3.
        val segmentVoucherCases = segmentVouchers.sumOf { model ->
            (model.myRewards as? Vouchers.Voucher)?.quantity ?: 0
        }

        // The count text is set only above 1, so a single voucher of quantity 1 shows just the
        // segment name; with no cached segment, the name falls back to an empty string.
        val voucherHeader = RewardsRevampMyRewardsModel(
            "CATEGORY_VOUCHERS_LABEL",
            null,
            null,
            MyRewardsSegmentLabelModel(
                segment?.longName ?: "",
                if (segmentVoucherCases > 1) String.format(application2.getString(ResourceIdsPrimary2.segmentVoucherCount), segmentVoucherCases) else ""
            )
        )
        val otherHeader = RewardsRevampMyRewardsModel(
            "CATEGORY_OTHER_LABEL",
            null,
            null,
            MyRewardsSegmentLabelModel(application2.getString(ResourceIdsPrimary2.otherRewardsLabel))
        )

        if (segmentVouchers.isNotEmpty()) {
            grouped.add(voucherHeader)
            grouped.addAll(segmentVouchers)
        }
        // With only one group present, no other-rewards header is added, so a list of only
        // non-segment rewards has no headers at all.
        if (segmentVouchers.isNotEmpty() && otherRewards.isNotEmpty()) grouped.add(otherHeader)
        if (otherRewards.isNotEmpty()) grouped.addAll(otherRewards)

        return grouped
    }

    /**
     * Reads the RewardsEnabled config as OfflineMessage JSON; a stored JSON null, or text that
     * throws IllegalArgumentException while parsing, counts as enabled.
     */
    private fun isRewardsEnabled(): Boolean {
        val enabledJson = PreferenceStore.getString2(application2, "RewardsEnabled", "")
        val enabledOffline = try {
            Json.decodeFromString(OfflineMessage.serializer().nullable, enabledJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Only an inactive config writes offline state, choosing Malay when getSpacingType()
        // returns 0 and English otherwise; an active config leaves offline and offlineMessage
        // unchanged.
        enabledOffline?.let { offlineObj ->
            if (!offlineObj.active) {
                offline.value = true
                offlineMessage.value = if (getSpacingType() == 0)
                    offlineObj.offlineMessages.malay else offlineObj.offlineMessages.english
            }
        }
        return enabledOffline?.active ?: true
    }

    /**
     * Parses the same way as isRewardsEnabled but has no side effects; its result decides which
     * request follows the account lookup.
     */
    private fun isVoucherEnabled(): Boolean {
        val voucherJson = PreferenceStore.getString2(application2, "voucherEnabled", "")
        val voucherEnabled = try {
            Json.decodeFromString(OfflineMessage.serializer().nullable, voucherJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        return voucherEnabled?.active ?: true
    }

    private fun clearRewards() {
        filteredRewards.value = ArrayList()
        allRewards.clear()
    }

    /**
     * The index into filterList is chosen by the displayed filter name, not by position, so
     * inserting the segment filter at position 0 shifts which name each index means; an index past
     * the list's end falls through to the expiring-later sort.
     */
    private fun applyFilter() {
        // A null selection reads as index 0, and a missing model makes filterName null; both cases
        // also land on expiring later.
        val filterName = filterModel.value?.filterList?.getOrNull(selectedFilterIndex.value ?: 0)?.filterName
        // Names are compared against the same localized resources that built filterList, so the
        // mapping follows the device language.
        val sorted = when (filterName) {
            application2.getString(ResourceIdsPrimary2.filterBySegment) -> buildGroupedRewards()
            application2.getString(ResourceIdsPrimary2.filterLatestClaimed) -> allRewards.sortedWith(StartDateDescComparator())
            application2.getString(ResourceIdsPrimary2.filterExpiringSoon) -> allRewards.sortedWith(EndDateComparator())
            else/* filterExpiringLater */ -> allRewards.sortedWith(EndDateDescComparator())
        }
        filteredRewards.value = sorted
        val result = filteredRewards.value
        // Empty state follows the sorted result, so a by-segment view with no rewards shows it
        // too.
        empty.value = result == null || result.isEmpty()
        if (result.isNullOrEmpty()) showEmptyState()
    }

    /**
     * Newest start date first; compareValues ranks null below any date, so rewards with no start
     * date sort last.
     */
    class StartDateDescComparator : Comparator<RewardsRevampMyRewardsModel> {
        override fun compare(o1: RewardsRevampMyRewardsModel, o2: RewardsRevampMyRewardsModel): Int =
            compareValues(o2.startDate, o1.startDate)
    }

    /**
     * Earliest end date first; rewards with no end date come first, because null compares lower.
     */
    class EndDateComparator : Comparator<RewardsRevampMyRewardsModel> {
        override fun compare(o1: RewardsRevampMyRewardsModel, o2: RewardsRevampMyRewardsModel): Int =
            compareValues(o1.endDate, o2.endDate)
    }

    /**
     * Latest end date first; rewards with no end date end up last.
     */
    class EndDateDescComparator : Comparator<RewardsRevampMyRewardsModel> {
        override fun compare(o1: RewardsRevampMyRewardsModel, o2: RewardsRevampMyRewardsModel): Int =
            compareValues(o2.endDate, o1.endDate)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    fun addVoucherGroups(voucherGroups: List<Vouchers.VoucherGroup>) {
        // Groups whose voucher list is null contribute nothing; the rest are flattened in group
        // order.
        val vouchers = voucherGroups.flatMap { it.vouchers ?: emptyList() }
        // Each voucher's group label is overwritten with the segment short name for youth
        // vouchers, otherwise with "public".
        vouchers.forEach { voucher ->
            voucher.voucherGroup = if (SegmentUtils.isYouthVoucher(voucher))
                SegmentUtils.getSegmentShortName(application2) else "public"
            // Claim date and use-expiry date become the start and end dates that the comparators
            // sort on.
            allRewards.add(
                RewardsRevampMyRewardsModel(
                    "CATEGORY_VOUCHERS_CLAIMED",
                    DateUtils.parseDate(voucher.claimAt),
                    DateUtils.parseDate(voucher.useExpiryDate),
                    voucher,
                    isSegmentVoucher = SegmentUtils.isVoucherForSegment(voucher, application2)
                )
            )
        }
    }

    /**
     * Keeps one reward list per phone number in the scheduledRewards preference, replacing the
     * current number's list or appending a new entry.
     */
    private fun saveScheduledRewards(rewards: List<ScheduledRewards.Reward>) {
        val scheduledRewardsJson = PreferenceStore.getString2(application2, "scheduledRewards", "")
        val existing = try {
            Json.decodeFromString(ScheduledRewards.serializer().nullable, scheduledRewardsJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        // For example, stored entries for numbers A and B with token number B replace B's list and
        // keep A's, while number C is appended as a third entry.
        val existingDetail = existing?.detail?.firstOrNull { it.msisdn == token?.msisdn() }

        if (existing != null && existingDetail != null) {
            val updatedDetail = existingDetail.copy(scheduledRewardList = rewards)
            val updatedDetails = existing.detail.map {
                if (it.msisdn == token?.msisdn()) updatedDetail else it
            }
            val updated = existing.copy(detail = updatedDetails)
            PreferenceStore.putString2(application2, "scheduledRewards", Json.encodeToString(ScheduledRewards.serializer(), updated))
        } else {
            val newDetail = ScheduledRewards.Detail(token?.msisdn() ?: "", rewards)
            // If nothing parsable was stored, a new object holds just this entry.
            val newScheduled = existing?.copy(detail = existing.detail + newDetail)
                ?: ScheduledRewards(listOf(newDetail))
            PreferenceStore.putString2(application2, "scheduledRewards", Json.encodeToString(ScheduledRewards.serializer(), newScheduled))
        }
    }

    /**
     * Targets 12:00:00.000 today in the device's default time zone, so loads on the same day pass
     * the same instant.
     */
    private fun scheduleExpiryNotification() {
        val scheduler: ExpiryScheduler = AlarmExpiryScheduler(application2)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        scheduler.schedule(calendar)
    }

    /**
     * Fills only the texts; callers set empty separately.
     */
    private fun showEmptyState() {
        val app = application2
        emptyTitle.value = app.getString(ResourceIdsPrimary2.emptyRewardsTitle)
        emptyMessage.value = app.getString(ResourceIdsPrimary2.emptyRewardsMessage)
        emptyButtonText.value = app.getString(ResourceIdsPrimary2.emptyRewardsButton)
    }

    // ── Inner Presenters (callbacks) ──────────────────────────────────────────

    inner class DownloadedDealsCallback(
        override var token: MicroserviceToken
    ) : TokenPresenter<List<DownloadedDeals>>(
        this@RewardsPresenter,
        token,
        loadingStatus
    ) {
        /**
         * An error still finishes the screen with whatever rewards were already collected.
         */
        override fun onError(e: Exception) {
            refreshFilterModel()
        }

        override fun onSuccess(data: List<DownloadedDeals>) {
            // Deals are added with their download time and end date, then the filters and the list
            // are rebuilt.
            data.forEach { deal ->
                allRewards.add(
                    RewardsRevampMyRewardsModel(
                        "CATEGORY_DOWNLOAD_DEALS",
                        DateUtils.toDate(deal.downloadedDateTime),
                        DateUtils.toDate(deal.endDate),
                        deal
                    )
                )
            }
            refreshFilterModel()
        }
    }

    // ── Private data-fetch methods ─────────────────────────────────────────────

    private fun fetchVouchers(token: MicroserviceToken) {
        // The profile request whose DownloadedDealsCallback triggers refreshFilterModel.
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application2,
            useCase = ProfileUseCase(dataManager, token),
            callback = DownloadedDealsCallback(token)
        )
    }

    /**
     * Postpaid first step; PostpaidAccountCallback then sets pid and picks the next request.
     */
    private fun fetchAccountDetail(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application2,
            useCase = PostpaidAccountDetailUseCase(dataManager, token),
            callback = PostpaidAccountCallback(token, loadingStatus)
        )
    }

    /**
     * Both callers pass pid as transactionId.
     */
    private fun fetchClaimedVouchers(token: MicroserviceToken, transactionId: Long) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application2,
            useCase = FetchUsageTokenUseCase(dataManager, token, transactionId, pageIndex),
            callback = ClaimedDealsCallback(token, transactionId)
        )
    }

    /**
     * Reads pid and pageIndex from the fields, so PostpaidAccountCallback sets pid before calling
     * this.
     */
    private fun fetchVoucherRewards(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application2,
            useCase = FetchBalanceTokenUseCase(dataManager, token, pid, pageIndex),
            callback = ClaimedVouchersCallback(token, pid)
        )
    }

    /**
     * Prepaid first step; CreditBalanceCallback stores pid and ratePlanId before it picks the
     * voucher request.
     */
    private fun fetchCreditBalance(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = application2,
            useCase = CreditBalanceUseCase(dataManager, token),
            callback = CreditBalanceCallback(token)
        )
    }

    // ── Callback inner classes ─────────────────────────────────────────────────

    inner class VouchersCallback(
        token: MicroserviceToken
    ) : TokenPresenter<List<Vouchers.VoucherGroup>>(
        this@RewardsPresenter,
        token,
        loadingStatus
    ) {
        /**
         * Retry goes through fetchClaimedVouchers with the current pid, not through the rate-plan
         * request.
         */
        override fun retry() {
            fetchClaimedVouchers(token, pid)
        }

        override fun onSuccess(data: List<Vouchers.VoucherGroup>) {
            // Only appends to allRewards; it does not call refreshFilterModel.
            addVoucherGroups(data)
        }
    }

    inner class CreditBalanceCallback(
        token: MicroserviceToken,
    ) : ContextTokenPresenter(
        application2, token, this@RewardsPresenter, loadingStatus
    ) {
        /**
         * pid is set before the next request because both follow-ups read the field; a ratePlanId
         * of 42, for example, is stored as "42".
         */
        override fun onCreditBalance(data: CreditBalance) {
            creditActive.value = data.isActive()
            setPid(data.accountInfo.pid)
            setRatePlanId("${data.accountInfo.ratePlanId}")
            if (isVoucherEnabled()) {
                fetchPostpaidDetail(token, pid.toString(), getRatePlanId())
            } else {
                fetchClaimedVouchers(token, pid)
            }
        }
    }

    inner class PostpaidAccountCallback(
        override var token: MicroserviceToken,
        loading: MutableLiveData<Int>,
    ) : PostpaidAccountPresenter(this@RewardsPresenter, token, loading, application2) {
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            // A non-numeric offer id is ignored and pid keeps its old value; "7001", for example,
            // sets pid to 7001.
            data.accountDetail?.ratePlanBillingOfferId?.let {
                try {
                    setPid(it.toLong())
                } catch (_: NumberFormatException) {
                }
            }
            // Here ratePlanId mirrors pid, for example "7001", or holds the old pid when parsing
            // failed.
            setRatePlanId("${getPid()}")
            if (isVoucherEnabled()) {
                fetchVoucherRewards(token)
            } else {
                fetchClaimedVouchers(token, getPid())
            }
        }
    }

    inner class ClaimedVouchersCallback(
        token: MicroserviceToken,
        private val transactionId: Long,
    ) : TokenPresenter<List<Vouchers.Voucher>>(
        this@RewardsPresenter, token, loadingStatus
    ) {
        /**
         * Retry reuses the usage-token request with this callback's transactionId.
         */
        override fun retry() {
            fetchClaimedVouchers(token, transactionId)
        }

        override fun onSuccess(data: List<Vouchers.Voucher>) {
            // Vouchers outside the youth segment are labelled "mi" here, where addVoucherGroups
            // uses "public".
            data.forEach { voucher ->
                voucher.voucherGroup = if (SegmentUtils.isYouthVoucher(voucher))
                    SegmentUtils.getSegmentShortName(application2) else "mi"
                allRewards.add(
                    RewardsRevampMyRewardsModel(
                        "CATEGORY_REWARDS_VOUCHERS_CLAIMED",
                        DateUtils.parseDate(voucher.claimAt),
                        DateUtils.parseDate(voucher.useExpiryDate),
                        voucher,
                        isSegmentVoucher = SegmentUtils.isVoucherForSegment(voucher, application2)
                    )
                )
            }
        }
    }

    inner class ClaimedDealsCallback(
        token: MicroserviceToken,
        private val transactionId: Long,
    ) : TokenPresenter<List<ClaimedDeal>>(
        this@RewardsPresenter, token, loadingStatus
    ) {
        /**
         * Retry issues the profile request, whose callback ends in refreshFilterModel.
         */
        override fun retry() {
            fetchVouchers(token)
        }

        override fun onSuccess(data: List<ClaimedDeal>) {
            // Claimed deals use their download time as the start date and enddate as the end date.
            data.forEach { deal ->
                allRewards.add(
                    RewardsRevampMyRewardsModel(
                        "CATEGORY_REWARDS_DEALS_CLAIMED",
                        DateUtils.toDate(deal.downloadedDateTime),
                        DateUtils.toDate(deal.enddate),
                        deal
                    )
                )
            }
        }
    }
}
