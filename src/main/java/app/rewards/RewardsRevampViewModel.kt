/*
 * Drives the rewards landing screen: it loads account details, then What's Hot, internet vouchers,
 * personalized deals and the deal catalogue, and exposes each result as LiveData for the layout to
 * observe. A prepaid or postpaid token starts a callback chain in which each inner callback starts
 * the next request, so the requests always run in that order, whether a step succeeds or fails.
 * DealsCallback ends the chain by storing categories, available deals and voucher rewards, and
 * then calls filterRewards. From there, filterRewards and loadRewards decide which rewards to
 * publish, based on the selected category position, the filter mode and the applied state.
 * Navigation, dialogs, location fetches and permission requests go through the RewardsNavigator
 * passed to setNavigator, which must be set before any callback or click handler runs.
 */
package app.rewards

import android.app.Application
import android.graphics.Color
import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.InsiderTracker
import app.analytics.PageRoute
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.AppLogger
import app.binding.adapters.DateUtils
import app.binding.adapters.StateFilterSource
import app.binding.adapters.ViewModelExtensions
import app.callback2.CacheClearer
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.location.DealDistanceUtils
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.preferences.hasCoarseLocationPermission
import app.preferences.removeFirstN
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import app.usecase.microservice.AccountUseCase
import app.usecase.microservice.RatePlanPurchaseUseCase
import voucher.ValidateVoucherUseCase
import rewards.whatshot.WhatsHotUseCase
import category.CategoryClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.CategoryOrder
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.MyRewardsFilterModel
import my.com.selmezo.hotlink.model.OfflineMessage
import my.com.selmezo.hotlink.model.PersonalizedDeals
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.Reward
import my.com.selmezo.hotlink.model.RewardsFilter
import my.com.selmezo.hotlink.model.StateFilter
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.model.WhatsHotThemeModel
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotItems
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import com.google.android.gms.location.LocationListener

/**
 * The four interfaces feed user and platform events in here: reward and category taps, What's Hot
 * item taps and deep-link paths (handlePathWithNumber, handleThreePartPath), and location updates
 * that end the nearby sort.
 */
class RewardsRevampViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(
    context, dataManager
), RewardsActions, CategoryClickListener, RewardsLocationListener, LocationListener {
    /**
     * Set by CreditBalanceCallback or PostpaidCallback; fetchRewardsPage does nothing while this,
     * pid or channelName is still null.
     */
    var ratePlanId: String? = null
    private var channelName: String? = null
    private var pid: Long? = null
    /**
     * Deep-link targets stored by handlePathWithNumber and opened by openPendingLinks once a
     * What's Hot response containing them arrives.
     */
    private var pendingDealId: Int? = null
    private var pendingVoucherId: Int? = null
    var pageIndex: Int = 0
    var voucherIndex: Int = 0
    var filterIndex: Int = 0
    var categoryCount: Int = 0
    var iCode: Int = 0
    var tabIndex: Int = 0
    /**
     * A lateinit backing field: reading navigator before setNavigator throws, and this includes
     * the token handlers, because resetDealsState calls navigator first.
     */
    private lateinit var screenNavigator: RewardsNavigator
    override val navigator: RewardsNavigator get() = screenNavigator

    fun setNavigator(navigator: RewardsNavigator) {
        screenNavigator = navigator
    }

    /**
     * Tags that tell apart the states list dialog and the filter dialog's buttons when the dialog
     * callbacks below report which one fired.
     */
    private val dialogStates = "dialogStates"
    private val buttonTagAllowLocation = "buttonTagAllowLocation"
    private val buttonTagStates = "buttonTagStates"

    /**
     * Filled by loadWhatsHotTheme from the stored theme JSON; they keep 0 and an empty URL when no
     * theme is stored or it cannot be decoded.
     */
    val topColor = MutableLiveData(0)
    val bottomColor = MutableLiveData(0)
    val backgroundLottieUrl = MutableLiveData<String?>("")
    val reward = MutableLiveData<List<WhatsHotResponse.RewardItems>>()
    /**
     * Recomputed each time reward changes, which reads serverDateTime and whatsHotFetchTime as
     * they are at that moment; WhatsHotCallback.onSuccess sets those two values before reward, so
     * the split uses the times of the load it shows.
     */
    val whatsHotItems: LiveData<WhatsHotItems?> = reward.map { splitWhatsHotItems(it) }
    val title: String = context.getString(ResourceIdsPrimary2.rewardsTitle)
    val showRewards = MutableLiveData(true)
    val showPersonalizeFooter = MutableLiveData(false)
    val whatsHotError = MutableLiveData<String?>("")
    val whatsHotLoading = MutableLiveData(0)
    val dealsLoading = MutableLiveData(0)
    val rewards = MutableLiveData<List<Reward>>()
    val personalizedRewards = MutableLiveData<List<Reward>>()
    val categories = MutableLiveData<List<Deals.Category>>()
    val serverDateTime = MutableLiveData(0L)
    val whatsHotFetchTime = MutableLiveData(0L)
    /**
     * Position 0 always holds the filter entry that buildCategoryList inserts, so the default 1
     * selects the first real category; loadRewards treats position 1 as the one that may get the
     * personalize footer.
     */
    val selectedCategoryPosition = MutableLiveData(1)
    val availableDeals = MutableLiveData<List<Deals.Deal>>()
    val message = MutableLiveData<String?>("")
    val isEmptyMessage = MutableLiveData(false)
    private val bottomColorHex = MutableLiveData<String?>()
    val voucherRewards = MutableLiveData<List<Reward>>()
    val showBuyValidity = MutableLiveData(false)
    private val validityPass = MutableLiveData<ValidityPassV2>()
    val vouchersLoaded = MutableLiveData(false)
    val rewardsUnavailable = MutableLiveData(false)
    val offlineMessage = MutableLiveData<String?>(context.getString(ResourceIdsPrimary2.errorGeneric))
    val showAlert = MutableLiveData(false)
    val alertIcon = MutableLiveData(AppDrawables.alertDefault)
    private val alertType = MutableLiveData<String?>("")
    val alertTitle = MutableLiveData<String?>("")
    val alertDescription = MutableLiveData<String?>("")
    val alertButtonText = MutableLiveData<String?>("")
    /**
     * Filter mode shared by the dialog and loadRewards: -1 until chosen, 0 nearby, 1 state, 2 and
     * 3 sorts. It matches the filter dialog's row positions, because onDialogItemSelected passes
     * the row index straight to applyFilterMode.
     */
    private val filterMode = MutableLiveData(-1)
    /**
     * selectedState is the state picked inside the open dialog; appliedState changes only when
     * mode 1 is applied, so closing the dialog without applying keeps the earlier state filter.
     */
    private val selectedState = MutableLiveData<StateFilter>()
    private val appliedState = MutableLiveData<StateFilter>()
    /**
     * -1 means no target. Deep links set these; DealsCallback.onSuccess reads them after the
     * catalogue loads to open a deal, a voucher or a category.
     */
    var dealsPageId = -1
        private set
    var voucherDetailId = -1
        private set
    var dealsCategoryId = -1
        private set
    val isLoadingMore = MutableLiveData(false)
    val showEmptyView = MutableLiveData(false)
    val showWhatsHot = MutableLiveData(true)
    val isRefreshing = MutableLiveData(false)
    val segmentRewards = MutableLiveData<List<Reward>>()
    val segmentRewardMessage = MutableLiveData<String?>("")
    // Landing state the tutorial steps drive: the rewards list is enabled unless a tutorial holds
    // it, What's Hot counts as loaded while the tutorial shows it, and the filters show per step.
    val rewardsEnabled = MutableLiveData(true)
    val whatsHotLoaded = MutableLiveData(false)
    val showCategoryFilters = MutableLiveData(false)
    val dealFilterEnabled = MutableLiveData(false)

    /**
     * Runs at construction, so the theme colors and animation are in place before the first token
     * arrives.
     */
    init {
        loadWhatsHotTheme()
    }

    /**
     * Drops the stored deals and their language before reloading, so loadRewardsData cannot reuse
     * deals saved under these keys until DealsCache saves them again; the cache entry for the deal
     * API path is cleared as well.
     */
    override fun onViewBound(view: View) {
        PreferenceStore.remove2(getApplication2(), "rewardsRevampDealsKey_5.10.0")
        PreferenceStore.remove2(getApplication2(), "rewardsRevampDealsLanguage")
        val cacheClearer = CacheClearer(getApplication2())
        cacheClearer.clearCache(String.format("/%1\$s/api/v2.1/deal#", "prod"))
        // What's Hot and the messages are emptied first, so stale items do not show while page 1
        // loads.
        reward.value = emptyList()
        whatsHotError.value = ""
        message.value = ""
        fetchRewardsPage(1)
        // stopRefreshing is called here only when rewards are unavailable or an alert shows, since
        // in those states no What's Hot load will finish and stop the refresh indicator.
        if (rewardsUnavailable.value != true && showAlert.value != true) {
            return
        }
        navigator.stopRefreshing()
    }

    fun provideNavigator(): RewardsNavigator {
        return navigator
    }

    fun setAccountPid(pid: Long?) {
        this.pid = pid
    }

    fun setAccountType(accountType: String?) {
        this.channelName = accountType
    }

    /**
     * Postpaid chain: reset, check eligibility and the remote switch, then load the account
     * detail, whose callback sets ratePlanId, pid and channelName and calls fetchRewardsPage.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        resetDealsState()
        // Order matters: checkTokenEligibility may open the rewards page and stop here, and
        // isRewardsEnabled sets rewardsUnavailable and offlineMessage when the switch is off.
        if (checkTokenEligibility(token) && isRewardsEnabled()) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(
                this,
                getApplication2(),
                PostpaidAccountDetailUseCase(dataManager, token),
                PostpaidCallback(token, whatsHotLoading)
            )
        }
    }

    /**
     * Prepaid chain: same gate as the postpaid one, but it loads the credit balance, and
     * CreditBalanceCallback stops the chain during a grace period.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        resetDealsState()
        if (checkTokenEligibility(token) && isRewardsEnabled()) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(
                this,
                getApplication2(),
                CreditBalanceUseCase(dataManager, token),
                CreditBalanceCallback(token)
            )
        }
    }

    /**
     * Prefers the prepaid token over the postpaid one. All four inputs must be set, otherwise the
     * call returns without requesting anything and without reporting an error.
     */
    fun fetchRewardsPage(page: Int = 0) {
        val token = getPrepaidToken() ?: getPostpaidToken()
        if (token != null) {
            val ratePlanId = ratePlanId
            if (ratePlanId != null) {
                val pid = pid
                if (pid != null) {
                    val channelName = channelName
                    if (channelName != null) {
                        ViewModelExtensions.launchMicroserviceTokenWithTiming(
                            this,
                            getApplication2(),
                            WhatsHotUseCase(dataManager, token, pid, page),
                            WhatsHotCallback(token, ratePlanId, pid, channelName, page)
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Second step of the chain, reached from WhatsHotCallback.onFinished only when vouchers are
     * enabled; pid goes to the use case as a string.
     */
    fun loadVoucherPurchase(
        token: MicroserviceToken, ratePlanId: String, pid: Long, channelName: String, page: Int
    ) {
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication2(),
            ValidateVoucherUseCase(dataManager, token, pid.toString(), ratePlanId, page),
            VoucherGroupsCallback(token, ratePlanId, pid, channelName)
        )
    }

    /**
     * Third step: VoucherGroupsCallback passes the voucher groups it loaded, and onFinished passes
     * an empty list when vouchers are disabled, so the deals step always gets a list.
     */
    fun loadPersonalizedDeals(
        token: MicroserviceToken,
        ratePlanId: String,
        pid: Long,
        channelName: String,
        voucherGroups: List<Vouchers.VoucherGroup>
    ) {
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication2(),
            AccountUseCase(dataManager, token),
            PersonalizedDealsCallback(token, ratePlanId, pid, channelName, voucherGroups)
        )
    }

    /**
     * Last request of the chain: it sends the versions and sync time of the saved deals, so the
     * server can return only what changed since then.
     */
    fun loadRewardsData(
        token: MicroserviceToken,
        ratePlanId: String,
        pid: Long,
        channelName: String,
        personalizedDeals: PersonalizedDeals,
        voucherGroups: List<Vouchers.VoucherGroup>
    ) {
        // The first account on the token supplies the account number for both the request and
        // DealsCallback.
        val accountNumber = token.account[0].accountNo

        // the cached deals are only reused when they were saved in the current language
        val isSameLanguage = PreferenceStore.getString2(
            getApplication2(), "rewardsRevampDealsLanguage", ""
        ) == DealsCache.currentLanguage()
        // Sent as 1 when the saved deals belong to another language; in that case the cache is
        // skipped and every version stays "0" with sync time 0.
        val languageChanged = if (isSameLanguage) 0 else 1

        var cache: Deals? = null
        var dealVersion = "0"
        var categoryVersion = "0"
        var featureVersion = "0"
        var lastSyncDateTime: Long = 0

        if (isSameLanguage) {
            val cacheJson = PreferenceStore.getString2(
                getApplication2(), "rewardsRevampDealsKey_5.10.0", ""
            )
            // Undecodable JSON is treated as no cache, because the library's
            // SerializationException is an IllegalArgumentException; the request then goes out
            // with the "0" versions.
            cache = try {
                Json.decodeFromString<Deals?>(cacheJson)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (cache != null) {
                dealVersion = cache.dealVersion
                categoryVersion = cache.categoryVersion
                featureVersion = cache.featureVersion
                lastSyncDateTime = cache.lastSyncDatetime
            }
        }

        val dealsUseCase = RatePlanPurchaseUseCase(
            dataManager,
            token,
            ratePlanId,
            languageChanged,
            channelName,
            token.user.mainmsisdn,
            dealVersion,
            accountNumber,
            categoryVersion,
            featureVersion,
            lastSyncDateTime
        )
        // The cache is passed along so DealsCallback can merge the server's delta into it through
        // mergeDeals.
        val callback = DealsCallback(
            token,
            ratePlanId,
            pid,
            accountNumber,
            cache,
            personalizedDeals,
            voucherGroups
        )

        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this, getApplication2(), dealsUseCase, callback
        )
    }

    /**
     * With no cache the new deals are saved as they are; otherwise DealsCache merges the old and
     * new deals first. Either way the result of saveDeals is what callers get back.
     */
    fun mergeDeals(newDeals: Deals, deals: Deals?): Deals {
        if (deals == null) {
            return DealsCache.saveDeals(getApplication2(), newDeals)
        }
        return DealsCache.saveDeals(getApplication2(), DealsCache.mergeDeals(deals, newDeals))
    }

    /**
     * Keeps only the categories that have at least one deal, and puts the
     * personalized category first when personalized deals exist.
     */
    fun mergePersonalizedCategories(deals: Deals, personalizedDeals: PersonalizedDeals): List<Deals.Category> {
        // A category is kept when any deal lists its id. Ids seen in each deal's categories are
        // recorded in foundCategories, so a category already met through an earlier deal needs no
        // new scan.
        val result = ArrayList<Deals.Category>()
        val foundCategories = HashMap<Int, Boolean>()
        // Scanning restarts after the deal that matched the last found category. Example:
        // categories A(1), B(2), C(3) and deals d0 [2], d1 [1, 3]: A scans d0 (marks 2) and d1
        // (marks 1, 3), so startIndex becomes 2, and B and C are found without scanning. A
        // category with no deals scans from startIndex to the end and is left out.
        var startIndex = 0
        for (category in deals.categories) {
            if (!foundCategories.containsKey(category.id)) {
                val size = deals.deals.size
                for (i in startIndex until size) {
                    val dealCategories = deals.deals[i].categories
                    if (dealCategories != null) {
                        for (categoryId in dealCategories) {
                            foundCategories[categoryId] = true
                        }
                    }
                    if (foundCategories.containsKey(category.id)) {
                        startIndex = i + 1
                        break
                    }
                }
            }
            if (foundCategories.containsKey(category.id)) {
                result.add(category)
            }
        }
        // A personalized category that has deals keeps its place in the catalogue order. Only when
        // it has none, and personalized deals exist, is the first category with that name taken
        // from the full list and put at index 0.
        val personalizedCategory = result.firstOrNull {
            it.name.equals(getApplication2().getString(ResourceIdsPrimary2.personalizedCategoryName), ignoreCase = true)
        }
        if (personalizedCategory == null && personalizedDeals.deals.isNotEmpty()) {
            val category = deals.categories.firstOrNull {
                it.name.equals(getApplication2().getString(ResourceIdsPrimary2.personalizedCategoryName), ignoreCase = true)
            }
            if (category != null) {
                result.add(0, category)
            }
            return result
        }
        return result
    }

    /**
     * The new position is stored before filterRewards runs, because filterRewards reads the
     * category from selectedCategoryPosition.
     */
    override fun onCategorySelected(category: Deals.Category, position: Int) {
        selectedCategoryPosition.value = position
        filterRewards()
        InsiderTracker.trackBrowsedCategory(category.name)
    }

    /**
     * The category name passed to the deal detail and to analytics comes from the selected
     * position, or is empty when the position is out of range.
     */
    override fun onRewardSelected(reward: Reward) {
        val categoryName = categories.value
            ?.getOrNull(selectedCategoryPosition.value ?: 0)
            ?.name ?: ""
        // A reward may carry a deal, a voucher or both; each one present opens its own screen.
        val sourceDeal = reward.sourceDeal
        if (sourceDeal != null) {
            val currentRatePlanId = ratePlanId
            if (currentRatePlanId != null) {
                navigator.openDealDetail(currentRatePlanId, sourceDeal, categoryName)
            }
        }
        val sourceVoucher = reward.sourceVoucher
        if (sourceVoucher != null) {
            navigator.openVoucher(sourceVoucher)
        }
        // Rewards whose id SegmentUtils lists for the segment are reported with the paid swimlane
        // and the segment short name; all others use the category name and "public".
        val isPrivateReward = SegmentUtils.hasDealId(getApplication2(), reward.id)
        val pageName = if (isPrivateReward) "Rewards Select HYC" else "Rewards Select"
        val swimlane = if (isPrivateReward) {
            "Paid Rewards"
        } else {
            categories.value?.getOrNull(selectedCategoryPosition.value ?: 0)?.name ?: ""
        }
        // A deal price above 0 is reported as "eVoucher", anything else, including no deal, as
        // "Voucher"; the reported price comes from priceInSen, defaulting to 0.
        val price = reward.sourceDeal?.price ?: 0
        AnalyticsEvents.logRewardSelect(
            "rewards_select",
            "Rewards",
            pageName,
            swimlane,
            reward.id.toString(),
            reward.desc,
            reward.title,
            if (reward.sourceVoucher != null) "Internet" else "Deals",
            if (price > 0) "eVoucher" else "Voucher",
            (reward.priceInSen ?: 0).toString(),
            null,
            if (SegmentUtils.hasDealId(getApplication2(), reward.id)) SegmentUtils.getSegmentShortName(getApplication2()) else "public"
        )
    }

    override fun onAllCategoriesSelected() = onSortBegin()

    /**
     * Copies the applied state into the selection, so the dialog opens showing the filter in force
     * and not an earlier unapplied pick.
     */
    fun onSortBegin() {
        selectedState.value = appliedState.value

        AnalyticsEvents.logEvent(
            "rewards_sort_begin",
            "Rewards",
            "Click Sort",
            "Begin Sorting"
        )

        showFilterDialog()
    }

    /**
     * The allow-location button only appears on the nearby row when coarse location permission is
     * missing (see buildFilterModelDefault); the states button opens the list of states.
     */
    fun onDialogButtonClicked(dialogTag: String, buttonTag: String) {
        if (dialogTag == "dialogFilter") {
            if (buttonTag == buttonTagAllowLocation) {
                navigator.requestCoarseLocationPermission()
                return
            }

            if (buttonTag == buttonTagStates) {
                navigator.openFilter(buildStatesFilterModel())
            }
        }
    }

    /**
     * For the states dialog, pos indexes StateFilterSource.getStates(), the same list
     * buildStatesFilterModel shows, so both must keep the same order.
     */
    fun onDialogItemSelected(dialogTag: String, pos: Int) {
        if (dialogTag == dialogStates) {
            selectStateFilter(StateFilterSource.getStates()[pos])
            return
        }

        // For the filter dialog, pos is the row index and becomes the filter mode directly: row 0
        // nearby, 1 state, 2 sort, 3 other.
        if (dialogTag == "dialogFilter") {
            val log = selectedState.value?.name ?: "NA"
            AnalyticsEvents.logEvent(
                "rewards_sort_apply",
                "Rewards",
                "Apply Sort",
                log
            )
            applyFilterMode(pos)
        }
    }

    /**
     * Closing the states list returns to the filter dialog, so the user keeps their other choices.
     */
    fun onDialogDismissed(dialogTag: String) {
        if (dialogTag == dialogStates) {
            showFilterDialog()
        }
    }

    /**
     * Rebuilds the dialog from current state each time, so the state row shows the selected
     * state's name and the checked row follows filterMode, or -1 when it is null.
     */
    fun showFilterDialog() {
        val state = selectedState.value
        val stateLabel = if (state != null) {
            getApplication2().getString(ResourceIdsPrimary2.filterSelectedState, state.name)
        } else {
            ""
        }
        val filters = listOf(
            buildFilterModelDefault(),
            RewardsFilter(
                getApplication2().getString(ResourceIdsPrimary2.filterStateTitle),
                null,
                stateLabel,
                null,
                buttonTagStates,
                AppDrawables.filterStateIcon
            ),
            RewardsFilter(
                getApplication2().getString(ResourceIdsPrimary2.filterSortTitle),
                getApplication2().getString(ResourceIdsPrimary2.filterSortLabel)
            ),
            RewardsFilter(getApplication2().getString(ResourceIdsPrimary2.filterOtherTitle))
        )
        navigator.openFilter(
            MyRewardsFilterModel(
                "dialogFilter",
                getApplication2().getString(ResourceIdsPrimary2.filterDialogTitle),
                filterMode.value ?: -1,
                filters,
                true
            )
        )
    }

    /**
     * Resets to nearby (mode 0) and reopens the dialog; nothing is filtered until a row is
     * applied.
     */
    fun onResetFilterClicked() {
        this.resetFilterMode()
    }

    /**
     * Stores the target category for DealsCallback.onSuccess to select once categories load, and
     * asks the navigator to collapse.
     */
    private fun openDealsCategory(categoryId: Int) {
        this.dealsCategoryId = categoryId
        navigator.scheduleCollapse()
    }

    override fun onPersonalizeRequested() {
        showSnackbar(true)
    }

    /**
     * Receives the location that filterRewards asked for in nearby mode and finishes the nearby
     * sort with it.
     */
    override fun onLocationChanged(location: Location) {
        rebuildDealsByLocation(location)
    }

    /**
     * Only the grace-period alert opens the error dialog; every other alert type, including the
     * postpaid barred one, goes home.
     */
    fun onGraceButtonClicked(view: View) {
        when (alertType.value) {
            "GRACE_PERIOD" -> navigator.showErrorDialog()
            else -> navigator.navigateToHome()
        }
    }

    /**
     * Both branches label the nearby row the same way; without the permission an allow-location
     * button is added, tagged so onDialogButtonClicked can request the permission.
     */
    private fun buildFilterModelDefault(): RewardsFilter {
        return if (hasCoarseLocationPermission(getApplication2())) {
            val type = getApplication2().getString(ResourceIdsPrimary2.filterNearbyTitle)
            val label = getApplication2().getString(ResourceIdsPrimary2.filterNearbyLabel)
            RewardsFilter(type, label)
        } else {
            val type = getApplication2().getString(ResourceIdsPrimary2.filterNearbyTitle)
            val label = getApplication2().getString(ResourceIdsPrimary2.filterNearbyLabel)
            val button = getApplication2().getString(ResourceIdsPrimary2.filterAllowLocation)
            RewardsFilter(type, label, null, button, buttonTagAllowLocation)
        }
    }

    /**
     * Built from the same states list that onDialogItemSelected indexes into, with nothing
     * preselected.
     */
    private fun buildStatesFilterModel(): MyRewardsFilterModel {
        val filters = StateFilterSource.getStates().map { RewardsFilter(it.name) }
        return MyRewardsFilterModel(
            dialogStates,
            getApplication2().getString(ResourceIdsPrimary2.filterStateTitle),
            -1,
            filters,
            false,
            true
        )
    }

    /**
     * Picking a state switches the pending mode to 1 and reopens the filter dialog; the state is
     * applied only when the user applies row 1.
     */
    private fun selectStateFilter(state: StateFilter) {
        filterMode.value = 1
        selectedState.value = state
        showFilterDialog()
    }

    private fun resetFilterMode() {
        filterMode.value = 0
        showFilterDialog()
    }

    /**
     * Only mode 1 moves the selected state into appliedState; other modes keep the last applied
     * state for a later switch back.
     */
    private fun applyFilterMode(mode: Int) {
        if (mode == 1) {
            appliedState.value = selectedState.value
        }
        filterMode.value = mode
        filterRewards()
    }

    fun onRetryClicked(view: View) {
        showSnackbar(false)
    }

    fun onValidityButtonClicked(view: View) {
        val pass = validityPass.value
        if (pass != null) {
            navigator.openValidityPass(pass)
        }
    }

    fun openRewardsHistory(view: View) {
        navigator.openRewardsHistory(view)
    }

    fun openMyRewards(view: View) {
        navigator.onRewardsHomeClicked(view)
    }

    fun getLandingFragment(): RewardsRevampLandingFragment {
        return navigator.getLandingFragment()
    }

    /**
     * Reloads the current category with filter mode -1, so it skips nearby, state and sorting. It
     * returns silently when deals, categories or the position are missing.
     */
    fun refreshRewards() {
        val position = selectedCategoryPosition.value ?: 0
        val deals = availableDeals.value ?: return
        val categoryList = categories.value ?: return
        val category = categoryList.getOrNull(position) ?: return
        loadRewards(position == 1, deals, -1, category, null)
    }

    /**
     * Only nearby mode depends on location, so refreshing after a permission or location change
     * matters only in mode 0.
     */
    fun refreshNearbyFilter() {
        if (filterMode.value == 0) {
            filterRewards()
        }
    }

    /**
     * Mode -1 becomes nearby (0) the first time permission is found, and this is stored, so later
     * calls also sort by distance.
     */
    fun filterRewards() {
        var mode = filterMode.value ?: -1
        if (mode == -1 && hasCoarseLocationPermission(getApplication2())) {
            filterMode.value = 0
            mode = 0
        }
        val position = selectedCategoryPosition.value ?: 0
        if (mode == 0) {
            // nearby sorting continues once the last location arrives
            navigator.fetchLastLocation(this)
            return
        }
        // Modes other than 0 publish at once; each guard returns without publishing while the
        // catalogue has not loaded.
        val deals = availableDeals.value ?: return
        val categoryList = categories.value ?: return
        val category = categoryList.getOrNull(position) ?: return
        loadRewards(position == 1, deals, mode, category, null)
    }

    /**
     * Same category lookup as filterRewards, but fixed to mode 0 and given the location, which is
     * how loadRewards sorts by distance.
     */
    private fun rebuildDealsByLocation(location: Location) {
        val position = selectedCategoryPosition.value ?: 0
        val deals = availableDeals.value ?: return
        val categoryList = categories.value ?: return
        val category = categoryList.getOrNull(position) ?: return
        loadRewards(position == 1, deals, 0, category, location)
    }

    /**
     * Flash deals, locked items and voucher items each log their own analytics event, so one tap
     * can log up to three events; the segment check uses the item id parsed as an Int, or 0 when
     * it does not parse.
     */
    override fun showRewardItems(rewardItems: WhatsHotResponse.RewardItems) {
        if (rewardItems.isFlashDeal) {
            val componentDeal = rewardItems.componentDeal
            AnalyticsEvents.logRewardSelect(
                "rewards_select",
                "Rewards",
                "Rewards Select",
                "What's Hot - Hot Hot",
                componentDeal?.dealId.toString(),
                rewardItems.title ?: "",
                rewardItems.shortTitle.toString(),
                "Deals",
                "Voucher",
                "0",
                null,
                if (SegmentUtils.hasDealId(getApplication2(), rewardItems.id.toIntOrNull() ?: 0)) {
                    SegmentUtils.getSegmentShortName(getApplication2())
                } else {
                    "public"
                }
            )
        }

        if (rewardItems.isLocked) {
            AnalyticsEvents.logRewardSelect(
                "rewards_select",
                "Rewards",
                "Rewards Select",
                "What's Hot - MI Purchase Unlock",
                rewardItems.id,
                rewardItems.title ?: "",
                "Hotlink",
                "Internet",
                "Voucher",
                "0",
                null,
                if (SegmentUtils.hasDealId(getApplication2(), rewardItems.id.toIntOrNull() ?: 0)) {
                    SegmentUtils.getSegmentShortName(getApplication2())
                } else {
                    "public"
                }
            )
        }

        if (rewardItems.componentVoucher != null) {
            AnalyticsEvents.logRewardSelect(
                "rewards_select",
                "Rewards",
                "Rewards Select",
                "What's Hot - Internet Voucher",
                rewardItems.componentVoucher?.id.toString(),
                rewardItems.title ?: "",
                "Hotlink",
                "Internet",
                "Voucher",
                "0",
                null,
                if (SegmentUtils.hasDealId(getApplication2(), rewardItems.id.toIntOrNull() ?: 0)) {
                    SegmentUtils.getSegmentShortName(getApplication2())
                } else {
                    "public"
                }
            )
            val componentVoucher = rewardItems.componentVoucher
            if (componentVoucher != null) {
                navigator.openVoucher(componentVoucher)
                return
            }
        } else {
            // Navigation: a voucher item opens the voucher; otherwise an item without a component
            // deal opens as a generic reward item, and one with a component deal opens the deal.
            if (rewardItems.componentDeal == null) {
                navigator.openRewardItem(rewardItems)
                return
            }
            val componentDeal = rewardItems.componentDeal
            if (componentDeal != null) {
                navigator.openComponentDeal(componentDeal)
            }
        }
    }

    /**
     * Stores the number for later use (except the MI pass route, which opens at once) and always
     * returns false; unknown paths are ignored.
     */
    override fun handlePathWithNumber(path: String, number: Int): Boolean {
        if (path == PageRoute.WHATS_HOT_REWARDS_VOUCHER.path) {
            this.pendingVoucherId = number
        } else if (path == PageRoute.WHATS_HOT_REWARDS_DEAL.path) {
            this.pendingDealId = number
        } else if (path == PageRoute.WHATS_HOT_MI_PASS.path) {
            navigator.openMaxisIdDetail(number.toString())
        } else if (path == PageRoute.DEALS_PAGE.path) {
            this.dealsPageId = number
        } else if (path == PageRoute.VOUCHER_DETAIL_PAGE.path) {
            this.voucherDetailId = number
        }
        return false
    }

    /**
     * Only the deals page with the category subpath is handled; the third segment is treated as a
     * category id, not a list index, and the method always returns false.
     */
    override fun handleThreePartPath(mainPath: String, subPath: String, categoryIndex: Int): Boolean {
        if (mainPath == PageRoute.DEALS_PAGE.path &&
            subPath == PageRoute.DEALS_CATEGORY.path
        ) {
            this.openDealsCategory(categoryIndex)
        }
        return false
    }

    /**
     * Parses both colors with Color.parseColor and keeps the bottom color's hex text in
     * bottomColorHex; when the stored JSON does not decode, the defaults set on the fields stay.
     */
    private fun loadWhatsHotTheme() {
        val themeJson = PreferenceStore.getString2(getApplication2(), "whatsHotTheme", "")
        val model = try {
            Json.decodeFromString<WhatsHotThemeModel?>(themeJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (model != null) {
            backgroundLottieUrl.value = model.backgroundLottieUrl
            topColor.value = Color.parseColor(model.topColor)
            bottomColor.value = Color.parseColor(model.bottomColor)
            bottomColorHex.value = model.bottomColor
        }
    }

    /**
     * Returns null only when reward has no list. Items left after the five sections stay in the
     * local copy and are not returned.
     */
    private fun splitWhatsHotItems(items: List<WhatsHotResponse.RewardItems>?): WhatsHotItems? {
        val remaining = items?.toMutableList()
        if (remaining != null) {
            // every section takes the next three items
            val first = remaining.removeFirstN(3)
            val second = remaining.removeFirstN(3)
            val third = remaining.removeFirstN(3)
            val fourth = remaining.removeFirstN(3)
            val fifth = remaining.removeFirstN(3)
            // Every section carries the same server time, and fetchTime records when the response
            // arrived, so the views share one reference time.
            val serverTime = serverDateTime.value ?: 0L
            val fetchTime = whatsHotFetchTime.value ?: 0L
            return WhatsHotItems(
                fetchTime,
                WhatsHotResponse(serverTime, first),
                WhatsHotResponse(serverTime, second),
                WhatsHotResponse(serverTime, third),
                WhatsHotResponse(serverTime, fourth),
                WhatsHotResponse(serverTime, fifth)
            )
        }
        return null
    }

    /**
     * Adds the configured extra categories at their configured positions and
     * puts the filter entry first.
     */
    private fun buildCategoryList(categoryList: List<Deals.Category>): List<Deals.Category> {
        // Extra categories come from the stored order list; each takes the Malay or English name
        // depending on getSpacingType() and opens vouchers when its code is 1, recommended
        // otherwise.
        val result = categoryList.toMutableList()
        val ordersJson = PreferenceStore.getString2(getApplication2(), "CategoryOrders", "")
        val orders = try {
            Json.decodeFromString<ArrayList<CategoryOrder>?>(ordersJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (orders != null) {
            for (order in orders) {
                val name = if (getSpacingType() == 0) order.malay else order.english
                val launchMode = if (order.code == 1) {
                    Deals.Category.LaunchMode.INTERNET_VOUCHERS
                } else {
                    Deals.Category.LaunchMode.RECOMMENDED
                }
                // With no token at all, no extra category is added; otherwise the order's planType
                // must allow the token's prepaid or postpaid kind.
                val token = getPrepaidToken() ?: getPostpaidToken()
                if (token != null) {
                    val planType = order.planType
                    val allowed = if (token.isPostpaid) planType?.postpaid == true else planType?.prepaid == true
                    if (!allowed) {
                        continue
                    }
                    // The insertion index is capped at the list size. Example: with 3 categories,
                    // an order of 5 appends at index 3. Added categories all have id 1, so a
                    // deep-link category id of 1 selects them.
                    result.add(order.order.coerceAtMost(result.size), Deals.Category(1, "", name, launchMode))
                }
            }
        }
        // Inserted last, so configured positions are counted without it and every category moves
        // down one; this is why position 0 is never a real category.
        result.add(0, Deals.Category(0, "", "", Deals.Category.LaunchMode.FILTER))
        return result
    }

    /**
     * Vouchers count as enabled unless the stored status decodes and says inactive; a missing or
     * unreadable status means enabled.
     */
    private fun isVoucherEnabled(): Boolean {
        val statusJson = PreferenceStore.getString2(getApplication2(), "voucherEnabled", "")
        val status = try {
            Json.decodeFromString<OfflineMessage?>(statusJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        return status?.active ?: true
    }

    /**
     * Searches the fresh response for stored deep-link ids; the voucher is matched on
     * componentVoucher.id and the deal on componentDeal.dealId, and nothing opens when no item
     * matches.
     */
    private fun openPendingLinks(response: WhatsHotResponse) {
        val voucherId = pendingVoucherId
        if (voucherId != null) {
            val selectedReward = response.rewardItems.firstOrNull { it.componentVoucher?.id == voucherId }
            val componentVoucher = selectedReward?.componentVoucher
            if (componentVoucher != null) {
                navigator.openVoucher(componentVoucher)
            }
        }
        val dealId = pendingDealId
        if (dealId != null) {
            val selectedReward = response.rewardItems.firstOrNull { it.componentDeal?.dealId == dealId }
            val componentDeal = selectedReward?.componentDeal
            if (componentDeal != null) {
                navigator.openComponentDeal(componentDeal)
                return
            }
            return
        }
    }

    /**
     * Unlike isVoucherEnabled, an inactive status also sets rewardsUnavailable and the offline
     * message in the language getSpacingType() picks, so the screen can explain why nothing loads.
     */
    private fun isRewardsEnabled(): Boolean {
        val statusJson = PreferenceStore.getString2(getApplication2(), "RewardsEnabled", "")
        val status = try {
            Json.decodeFromString<OfflineMessage?>(statusJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (status != null) {
            if (!status.active) {
                rewardsUnavailable.value = true
                offlineMessage.value = if (getSpacingType() == 0) status.offlineMessages.malay else status.offlineMessages.english
            }
            return status.active
        }
        return true
    }

    /**
     * A token that PersonalizeStateStore marks as declined opens the rewards page and stops the
     * chain before any request is made.
     */
    private fun checkTokenEligibility(token: MicroserviceToken): Boolean {
        if (PersonalizeStateStore.isDeclined(getApplication2(), token)) {
            showSnackbar(false)
            return false
        }
        return true
    }

    /**
     * Runs at the start of each token handler, so alerts and errors from an earlier account or
     * load do not persist.
     */
    private fun resetDealsState() {
        navigator.resetStatusBar()
        reward.value = emptyList()
        whatsHotError.value = ""
        message.value = ""
        showAlert.value = false
        alertType.value = ""
        alertDescription.value = ""
        alertButtonText.value = ""
    }

    /**
     * Shared failure path of the vouchers and deals steps: a generic message, rewards hidden and
     * the refresh indicator stopped.
     */
    private fun callPaidDeals() {
        showSnackbarValue(getApplication2().getString(ResourceIdsPrimary2.errorGeneric), false)
        showRewards.value = false
        isRefreshing.value = false
    }

    /**
     * The grace alert and validity data are set only when graceExpiry parses; the analytics event
     * is logged either way. The chain stops here in both cases.
     */
    private fun initiateGrace(balance: CreditBalance) {
        AnalyticsEvents.logEvent(
            "cta_button",
            "CTA Button",
            "Top Up Now",
            "Rewards Insufficient Fund"
        )
        if (DateUtils.parseDateDeals(balance.graceExpiry) != null) {
            showAlert.value = true
            alertType.value = "GRACE_PERIOD"
            alertTitle.value = getApplication2().getString(ResourceIdsPrimary2.gracePeriodTitle)
            alertDescription.value = getApplication2().getString(ResourceIdsPrimary2.gracePeriodDescription)
            alertIcon.value = AppDrawables.alertGracePeriod
            alertButtonText.value = getApplication2().getString(ResourceIdsPrimary2.gracePeriodButton)

            // The stored validity pass decides through showBuyValidity(balance) whether to offer
            // buying validity, and is kept for onValidityButtonClicked.
            val validityJson = PreferenceStore.getString2(getApplication2(), "validityPassV2", "")
            val validity = try {
                Json.decodeFromString<ValidityPassV2?>(validityJson)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (validity != null) {
                showBuyValidity.value = validity.showBuyValidity(balance)
                validityPass.value = validity
            }
        }
    }

    /**
     * Sets no title or icon, so alertTitle and alertIcon keep whatever values they already had.
     */
    private fun showErrorPostpaidBarrDueOverdueBill() {
        showAlert.value = true
        alertType.value = "POSTPAID_BARRED"
        alertDescription.value = getApplication2().getString(ResourceIdsPrimary2.postpaidBarredDescription)
        alertButtonText.value = getApplication2().getString(ResourceIdsPrimary2.postpaidBarredButton)
    }

    /**
     * Clears personalization whenever the current token is not personalized, before the rewards
     * page opens (the personalize row's flow opens the primary page, the others the secondary).
     */
    private fun showSnackbar(isFlow: Boolean) {
        val token = getPrepaidToken() ?: getPostpaidToken()
        if (token != null && !PersonalizeStateStore.isPersonalized(getApplication2(), token)) {
            resetPersonalization()
        }
        navigator.showRewardsPage(isFlow)
    }

    /** The personalized rewards of an earlier personalized session are no longer shown. */
    private fun resetPersonalization() {
        personalizedRewards.value = emptyList()
        showPersonalizeFooter.value = true
    }

    /**
     * isEmptyState tells the layout whether the message stands in for an empty list or is an error
     * notice.
     */
    fun showSnackbarValue(message: String, isEmptyState: Boolean) {
        this.message.value = message
        isEmptyMessage.value = isEmptyState
    }

    /**
     * Shows the rewards of a category; the segment category splits out the
     * rewards that belong to the user's segment.
     */
    private fun publishRewards(list: List<Reward>, category: Deals.Category) {
        // Only the segment category, matched by name without regard to case, is split; without
        // segment data the full list shows there, unsplit.
        if (category.name.equals(getApplication2().getString(ResourceIdsPrimary2.segmentCategoryName), ignoreCase = true)) {
            val segment = SegmentUtils.getSegment(getApplication2())
            if (segment != null) {
                segmentRewardMessage.value = segment.rewardMsg01
                // Deal ids in the segment are strings, so reward ids are converted before
                // matching. Example: dealIds ["12"] with rewards 12 and 30 gives segmentRewards
                // [12] and rewards [30].
                val split = list.partition { segment.dealIds.contains(it.id.toString()) }
                segmentRewards.value = split.first
                rewards.value = split.second
                return
            }
            rewards.value = list
            return
        }
        rewards.value = list
    }

    /**
     * Returns the index of the last voucher category, or 1 (the first real category) when there is
     * none.
     */
    private fun indexOfInternetVouchers(categoryList: List<Deals.Category>): Int {
        var index = 1
        categoryList.forEachIndexed { i, category ->
            if (category.launchMode == Deals.Category.LaunchMode.INTERNET_VOUCHERS) {
                index = i
            }
        }
        return index
    }

    /**
     * Stores the voucher rewards as JSON under their own key each time the catalogue loads.
     */
    private fun saveRewardsVouchers(list: List<Reward>) {
        val application = getApplication2()
        PreferenceStore.putString2(
            application,
            "rewardsRevampVouchers",
            Json.encodeToString<ArrayList<Reward?>>(ArrayList(list))
        )
    }

    /**
     * Maps every deal listing the category id to a reward, keeping the catalogue order; deals with
     * no categories never match. The work runs on the IO dispatcher.
     */
    private suspend fun filterDealsByCategory(deals: List<Deals.Deal>, categoryId: Int): List<Reward> {
        val result = ArrayList<Reward>()
        withContext(Dispatchers.IO) {
            for (deal in deals) {
                if (deal.categories?.contains(categoryId) == true) {
                    result.add(RewardMapper.toReward(getApplication2(), deal, false))
                }
            }
        }
        return result
    }

    /**
     * A reward is kept when any of its deal's locations has the state id; vouchers and deals
     * without locations drop out.
     */
    private suspend fun filterDealsByState(rewardList: List<Reward>, stateId: Int): List<Reward> {
        val result = ArrayList<Reward>()
        withContext(Dispatchers.IO) {
            for (item in rewardList) {
                val locations = item.sourceDeal?.locations ?: continue
                if (locations.any { it.stateId == stateId }) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Keeps the order of the personalized id list and drops ids not among the available deals.
     * Example: ids [5, 9, 7] with available deals 5 and 7 gives rewards for 5 and then 7.
     */
    private suspend fun buildPersonalizedRewards(
        personalizedDeals: PersonalizedDeals,
        deals: List<Deals.Deal>
    ): List<Reward> {
        return withContext(Dispatchers.IO) {
            val availableById = deals.associateBy { it.id }
            personalizedDeals.deals
                .mapNotNull { availableById[it] }
                .map { RewardMapper.toReward(getApplication2(), it, true) }
        }
    }

    /**
     * Loads the rewards of the category and applies the filter mode:
     * -1 none, 0 nearby, 1 by state, 2 and 3 sorted.
     */
    private fun loadRewards(
        showFooter: Boolean,
        deals: List<Deals.Deal>,
        filterMode: Int,
        category: Deals.Category,
        location: Location?
    ) {
        // Runs on viewModelScope; the segment list is cleared first so a category without a
        // segment split does not show the previous one.
        viewModelScope.launch {
            segmentRewards.value = emptyList()
            var isVoucherCategory = false
            var rewardList: List<Reward>? = null
            when (category.launchMode) {
                Deals.Category.LaunchMode.DEAL_CATEGORY -> {
                    message.value = ""
                    // In the personalized category, personalized rewards come first and distinctBy
                    // keeps the first copy of each id, so a deal in both lists shows once, as
                    // personalized. If personalizedRewards is still null, nothing is published.
                    if (category.name == getApplication2().getString(ResourceIdsPrimary2.personalizedCategoryName)) {
                        val categoryRewards = filterDealsByCategory(deals, category.id)
                        val personalized = personalizedRewards.value
                        if (personalized != null) {
                            rewardList = (personalized + categoryRewards).distinctBy { it.id }
                        }
                    } else {
                        rewardList = filterDealsByCategory(deals, category.id)
                    }
                }

                // The voucher list is used even when vouchers are disabled; the generic message is
                // then shown over it.
                Deals.Category.LaunchMode.INTERNET_VOUCHERS -> {
                    if (isVoucherEnabled()) {
                        message.value = ""
                    } else {
                        showSnackbarValue(getApplication2().getString(ResourceIdsPrimary2.errorGeneric), false)
                    }
                    isVoucherCategory = true
                    rewardList = voucherRewards.value
                }

                else -> {}
            }

            // The filter entry and recommended categories leave the list null, so nothing is
            // published and the previous rewards stay.
            val list = rewardList
            if (list != null) {
                when (filterMode) {
                    -1 -> publishRewards(list, category)

                    // Voucher categories skip the distance sort. Deals with locations are given a
                    // distance to the location; the rest keep their deal as is; rewards without a
                    // source deal drop out. Everything is then ordered by distanceTo and mapped
                    // again.
                    0 -> {
                        if (isVoucherCategory) {
                            publishRewards(list, category)
                        } else if (location != null) {
                            val nearbyDeals = ArrayList<Deals.Deal>()
                            for (item in list) {
                                val sourceDeal = item.sourceDeal ?: continue
                                val locations = sourceDeal.locations
                                if (!locations.isNullOrEmpty()) {
                                    nearbyDeals.add(DealDistanceUtils.withDistance(sourceDeal, location))
                                    continue
                                }
                                nearbyDeals.add(sourceDeal)
                            }
                            val sortedRewards = nearbyDeals
                                .sortedBy { DealDistanceUtils.distanceTo(it, location) }
                                .map { RewardMapper.toReward(getApplication2(), it, false) }
                            publishRewards(sortedRewards, category)
                        }
                    }

                    // Mode 1 needs an applied state; without one nothing is published. An empty
                    // result still publishes the empty list and then shows the no-rewards-in-state
                    // message as an empty state.
                    1 -> {
                        val state = appliedState.value
                        if (state != null) {
                            AppLogger.logInfo(
                                "DANA",
                                "HRA-10214 we selected filter by state, and appliedState is " + state.name
                            )
                            message.value = ""
                            val stateRewards = filterDealsByState(list, state.stateId)
                            publishRewards(stateRewards, category)
                            if (stateRewards.isEmpty()) {
                                showSnackbarValue(getApplication2().getString(ResourceIdsPrimary2.noRewardsInState), true)
                            }
                        }
                    }

                    // Mode 2 puts the highest ids first.
                    2 -> {
                        message.value = ""
                        publishRewards(list.sortedByDescending { it.id }, category)
                    }

                    // Mode 3 orders by price in sen from low to high.
                    3 -> {
                        message.value = ""
                        publishRewards(list.sortedBy { it.priceInSen }, category)
                    }
                }
            }

            // The footer is appended to whatever rewards holds at this point, but only for
            // position 1 and while the account is not personalized (see
            // WhatsHotCallback.onFinished).
            if (showFooter && showPersonalizeFooter.value == true) {
                val current = rewards.value
                if (current != null) {
                    val withFooter = current.toMutableList()
                    withFooter.add(RewardMapper.emptyReward())
                    rewards.value = withFooter
                }
            }
        }
    }

    /**
     * Final callback of the load chain; it shares dealsLoading with the voucher and personalized
     * steps.
     */
    inner class DealsCallback(
        override var token: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: Long,
        private val accountNumber: String,
        private val cache: Deals?,
        private val personalizedDeals: PersonalizedDeals,
        private val voucherGroups: List<Vouchers.VoucherGroup>
    ) : TokenPresenter<Deals>(this@RewardsRevampViewModel, token, dealsLoading) {

        override fun onError(e: Exception) {
            callPaidDeals()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            showSnackbarValue(apiViolation.message, false)
            showRewards.value = false
            isRefreshing.value = false
        }

        /**
         * The order matters: the catalogue is merged and saved, then categories are built and
         * published, then deep-link targets are resolved against them, and only then are vouchers
         * and personalized rewards prepared and the filter run.
         */
        override fun onSuccess(data: Deals) {
            val personalizedName = getApplication2().getString(ResourceIdsPrimary2.personalizedCategoryName)
            val deals = mergeDeals(data, cache)
            // Categories without deals are removed before the configured extras and the filter
            // entry are added, so the extras keep their configured positions.
            val categoryList = buildCategoryList(mergePersonalizedCategories(deals, personalizedDeals))
            categories.value = categoryList
            val available = deals.availableDeals(ratePlanId, "NON-MOC", personalizedName)
            availableDeals.value = available
            StateFilterSource.setDeals(available)
            // Selects the deep-linked category if its id is present; when several entries share
            // the id, the last one wins.
            categoryList.forEachIndexed { index, category ->
                if (dealsCategoryId == category.id) {
                    selectedCategoryPosition.value = index
                }
            }
            val categoryName = categoryList.getOrNull(selectedCategoryPosition.value ?: 0)?.name ?: ""
            // A deep-linked deal is looked up in the whole merged catalogue, not only in the
            // available deals.
            if (dealsPageId != -1) {
                val deal = deals.deals.firstOrNull { it.id == dealsPageId }
                if (deal != null) {
                    navigator.openDealDetail(ratePlanId, deal, categoryName)
                }
            }
            // Vouchers are turned into rewards in group order; a voucher deep link moves the
            // selection to the voucher category before the filter runs.
            viewModelScope.launch {
                val rewardList = ArrayList<Reward>()
                val vouchers = ArrayList<Vouchers.Voucher>()
                for (group in voucherGroups) {
                    val groupVouchers = group.vouchers
                    if (groupVouchers != null) {
                        for (voucher in groupVouchers) {
                            rewardList.add(RewardMapper.voucherToReward(getApplication2(), voucher))
                            vouchers.add(voucher)
                        }
                    }
                }
                voucherRewards.value = rewardList
                if (voucherDetailId != -1) {
                    selectedCategoryPosition.value = indexOfInternetVouchers(categoryList)
                    val voucher = vouchers.firstOrNull { it.id == voucherDetailId }
                    if (voucher != null) {
                        navigator.openVoucher(voucher)
                    }
                }
                saveRewardsVouchers(rewardList)
                vouchersLoaded.value = true
                // personalizedRewards must be set before filterRewards, because the personalized
                // category merges it in and publishes nothing while it is null.
                personalizedRewards.value = buildPersonalizedRewards(personalizedDeals, available)
                filterRewards()
            }
            // Set right away; the launched coroutine may still be building personalized rewards
            // when the list is shown.
            showRewards.value = true
            navigator.setRelaunchRewards(MemoryStore.getOrDefault("relaunchRewardsNjj", false) == true)
        }
    }

    /**
     * Prepaid first step: on success the account fields needed by fetchRewardsPage are set, then
     * What's Hot loads at page 0.
     */
    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(getApplication2(), token, this@RewardsRevampViewModel, whatsHotLoading) {

        override fun onError(e: Exception) {
            navigator.showMessage(context.getString(ResourceIdsPrimary2.creditBalanceError))
            isRefreshing.value = false
        }

        /**
         * In a grace period only the alert is set up; ratePlanId and pid stay unset, so later
         * fetchRewardsPage calls still do nothing.
         */
        override fun onCreditBalance(data: CreditBalance) {
            if (data.inGracePeriod()) {
                initiateGrace(data)
                return
            }
            ratePlanId = data.accountInfo.ratePlanId.toString()
            setAccountPid(data.accountInfo.pid)
            setAccountType("HRA")
            fetchRewardsPage()
        }
    }

    /**
     * Postpaid first step: the account's offer id serves as both rate plan id and pid.
     */
    inner class PostpaidCallback(token: MicroserviceToken, whatsHotLoading: MutableLiveData<Int>) :
        PostpaidAccountPresenter(this@RewardsRevampViewModel, token, whatsHotLoading, getApplication2()) {

        /**
         * Example: offer id "12345" gives ratePlanId "12345" and pid 12345; a missing or
         * non-numeric id gives "0" and 0.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            val accountDetail = data.accountDetail
            var accountPid = 0L
            if (accountDetail != null) {
                val ratePlanBillingOfferId = accountDetail.ratePlanBillingOfferId
                if (ratePlanBillingOfferId != null) {
                    try {
                        accountPid = ratePlanBillingOfferId.toLong()
                    } catch (e: NumberFormatException) {
                        // a non-numeric offer id keeps the pid at 0
                    }
                }
            }
            ratePlanId = accountPid.toString()
            setAccountPid(accountPid)
            setAccountType("HFA")
            // A barred account shows the overdue-bill alert and skips What's Hot and everything
            // after it.
            if (data.accountDetail?.isPostpaidBarred() == true) {
                showErrorPostpaidBarrDueOverdueBill()
            } else {
                fetchRewardsPage()
            }
        }
    }

    /**
     * The second step of the chain; success, error and API violation all lead to onFinished, so
     * the voucher and deals steps load even when What's Hot fails.
     */
    inner class WhatsHotCallback(
        override var token: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: Long,
        private val channelName: String,
        private val page: Int
    ) : TokenPresenter<WhatsHotResponse>(this@RewardsRevampViewModel, token, whatsHotLoading) {

        override fun onError(e: Exception) {
            whatsHotError.value = getApplication2().getString(ResourceIdsPrimary2.errorGeneric)
            isRefreshing.value = false
            onFinished()
        }

        /**
         * Also decides the personalize footer from the token, before the deals load that reads it.
         */
        fun onFinished() {
            navigator.stopRefreshing()
            showPersonalizeFooter.value = !PersonalizeStateStore.isPersonalized(getApplication2(), token)
            if (isVoucherEnabled()) {
                loadVoucherPurchase(token, ratePlanId, pid, channelName, page)
                return
            }
            loadPersonalizedDeals(token, ratePlanId, pid, channelName, emptyList())
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            whatsHotError.value = apiViolation.message
            isRefreshing.value = false
            onFinished()
        }

        /**
         * The server time and fetch time are set before reward, so the whatsHotItems mapping,
         * which fires on the reward change, reads this load's times.
         */
        override fun onSuccess(data: WhatsHotResponse) {
            serverDateTime.value = data.serverDateTime
            whatsHotFetchTime.value = System.currentTimeMillis()
            reward.value = data.rewardItems
            openPendingLinks(data)
            onFinished()
        }
    }

    /**
     * Any voucher failure ends the chain through callPaidDeals; only success continues to the
     * personalized deals step.
     */
    inner class VoucherGroupsCallback(
        token: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: Long,
        private val channelName: String
    ) : TokenPresenter<List<Vouchers.VoucherGroup>>(this@RewardsRevampViewModel, token, dealsLoading) {

        override fun onError(e: Exception) {
            callPaidDeals()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            showSnackbarValue(apiViolation.message, false)
            showRewards.value = false
            isRefreshing.value = false
        }

        override fun onSuccess(data: List<Vouchers.VoucherGroup>) {
            loadPersonalizedDeals(token, ratePlanId, pid, channelName, data)
        }
    }

    /**
     * Personalized deals are optional: errors and API violations continue with an empty set, so
     * the catalogue still loads.
     */
    inner class PersonalizedDealsCallback(
        override var token: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: Long,
        private val channelName: String,
        private val voucherGroups: List<Vouchers.VoucherGroup>
    ) : TokenPresenter<PersonalizedDeals>(this@RewardsRevampViewModel, token, dealsLoading) {

        // without personalized deals, all rewards are still loaded
        private fun retryLoadRewards() {
            loadRewardsData(
                token,
                ratePlanId,
                pid,
                channelName,
                PersonalizedDeals("", emptyList()),
                voucherGroups
            )
        }

        override fun onError(e: Exception) {
            this.retryLoadRewards()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            this.retryLoadRewards()
        }

        /**
         * The loaded personalized deals and the voucher groups from the earlier steps go together
         * into the final deals request.
         */
        override fun onSuccess(data: PersonalizedDeals) {
            loadRewardsData(
                token,
                ratePlanId,
                pid,
                channelName,
                data,
                voucherGroups
            )
        }
    }
}
