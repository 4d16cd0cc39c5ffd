/*
 * Drives the rewards landing screen by binding to RewardsRevampViewModel, registering itself as
 * the view model's navigator, and answering navigator, dialog, result and tutorial callbacks by
 * navigating, logging analytics events or writing LiveData values back. One-shot layout listeners
 * measure the swipe layout, toolbar and left container and store the numbers on the view model,
 * where adjustListHeight later subtracts them to size the secondary list. Tutorial state lives in
 * the view model flags whatsHotLoaded, showCategoryFilters and rewardsEnabled, the fresh-install
 * check and a relaunch flag in MemoryStore. onRefresh and setRelaunchRewards lock the app bar and
 * disable rewards, and the CTA callbacks undo both. Location flows from
 * requestCoarseLocationPermission through the launcher to onPermissionResult, with a settings
 * prompt on denial.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing

import my.com.selmezo.hotlink.R
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.BaseFragment
import app.base.ResultListener
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppVersionHelper
import app.binding.adapters.openAppSettings
import app.binding.adapters.navigateIfVisible
import app.binding.adapters.navigateWithDirections
import app.binding.adapters.ToolbarHelper
import app.binding.adapters.handleUrl
import app.binding.adapters.observeNavEntry
import app.dialog.DialogListener
import app.overlay.TutorialCallback
import android.widget.FrameLayout
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.rewards.RewardsNavigator
import app.rewards.RewardsRevampViewModel
import app.ui.binding.TabbedPageBinding
import rewards.whatshot.WhatsHotPagerAdapter
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.ComponentDeal
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.FilterResult
import my.com.selmezo.hotlink.model.MyRewardsFilterModel
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotItems
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.hotlink.setPayBillClicked
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.AppBarStateChangeListener
import my.com.selmezo.maxishotlinkui.util.tutorial.shouldShowRewardsTutorial
import my.com.selmezo.maxishotlinkui.util.tutorial.showRewardsTutorial
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsRevampLandingFragment : BaseFragment<TabbedPageBinding, RewardsRevampViewModel>(),
    RewardsNavigator, DialogListener, ResultListener, TutorialCallback {

    /**
     * Created through Koin; provideViewModel returns this same instance, so BaseFragment and this
     * fragment work on one view model.
     */
    val viewModel: RewardsRevampViewModel by viewModel()

    /**
     * Shared tag: showPermissionRationale opens its prompt with it, and onDialogPositive reacts
     * only to a positive tap on a dialog carrying it.
     */
    private val locationPermissionDialogTag = "dialogLocationPermission"

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is created; registering later, for example inside
     * requestCoarseLocationPermission, throws. The boolean grant result goes straight to
     * onPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }

    override fun getLayoutId(): Int = R.layout.fragment_rewards_revamp_landing_screen

    override fun provideViewModel(): RewardsRevampViewModel = viewModel

    // region Permission & Location

    override fun requestCoarseLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    override fun fetchLastLocation(locationListener: LocationListener) {
        // Both early returns leave locationListener uncalled: with no host activity or no coarse
        // permission there is neither a callback nor a refresh.
        val context = activity ?: return
        val permissionGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (!permissionGranted) return

        val fusedClient = LocationServices.getFusedLocationProviderClient(context)
        // Only a success listener is attached, so a failed lookup calls nothing. A successful
        // lookup with no cached location falls back to refreshing rewards without a position.
        fusedClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                locationListener.onLocationChanged(location)
            } else {
                viewModel.refreshRewards()
            }
        }
    }

    // endregion

    // region Lifecycle

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from app settings after a denied permission.
        viewModel.refreshNearbyFilter()
        AnalyticsEvents.logScreenEvent("Rewards|Home")
        // Enable rewards unless the tutorial is showing while a relaunch is pending
        val isFreshInstall = AppVersionHelper().isFreshInstall(context) && shouldShowRewardsTutorial(context)
        // Rewards stay disabled only when both hold: a fresh install with the tutorial due, and
        // the relaunch flag stored as true. A fresh install with no flag stored reads false and
        // enables them; a returning install enables them whatever the flag says.
        if (!isFreshInstall || MemoryStore.getOrDefault("relaunchRewardsNjj", false) == false) {
            viewModel.rewardsEnabled.setValue(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the window colours before the observers below can switch them to white.
        resetStatusBar()

        // Registers this fragment as the RewardsNavigator whose overridden methods below the view
        // model can call.
        viewModel.setNavigator(this)

        // Every whatsHotLoading emission moves the dealsLoading counter by one step; see
        // updateCounter.
        viewModel.whatsHotLoading.observe(viewLifecycleOwner) { updateCounter(it) }
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.ScrollState) {
                if (state != null) {
                    // The state is matched by enum name, so renaming that constant in
                    // AppBarStateChangeListener silently sends every state to the white branch.
                    if (state.name == "EXPANDED") {
                        binding.scrollView.setBackgroundResource(AppDrawables.dealsExpandedBackground)
                    } else {
                        binding.scrollView.setBackgroundColor(Color.WHITE)
                    }
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
                // The pager callback in setupWhatsHotPager writes the same flag, so whichever
                // listener fires last decides it.
                binding.swipeRefresh.isEnabled = verticalOffset == 0
            }
        })

        // Both observers only ever switch the window to white; a false value leaves the current
        // colours in place until resetStatusBar restores the defaults.
        viewModel.rewardsUnavailable.observe(viewLifecycleOwner) {
            updateToolbarWindowColor(it)
        }
        viewModel.showAlert.observe(viewLifecycleOwner) {
            updateWindowColorState(it)
        }

        observeLayout()
        observeNavEntry(ResourceIds.rewardsLandingFragment, this)
        // Decides whether whatsHotLoaded starts true. A fresh install with the tutorial due and a
        // token that is not postpaid sets it and skips the relaunch check; otherwise it is set
        // only when the relaunch flag in MemoryStore is true. The prepaid token wins when both
        // exist, and no token falls through to the relaunch check.
        var noPostPrepaidFreshInstall = false
        if (AppVersionHelper().isFreshInstall(context) && shouldShowRewardsTutorial(context)) {
            val token = viewModel.getPrepaidToken() ?: viewModel.getPostpaidToken()
            if (token != null && token.isPostpaid == false) {
                viewModel.whatsHotLoaded.setValue(true)
                noPostPrepaidFreshInstall = true
            }
        }
        if (!noPostPrepaidFreshInstall) {
            val isFromRewardsNjjToRewards = MemoryStore.getOrDefault("relaunchRewardsNjj", false)
            if (isFromRewardsNjjToRewards == true) {
                viewModel.whatsHotLoaded.setValue(true)
            }
        }

        // Mark the Sunday special deals as dismissed
        val ctx = context
        if (ctx != null) {
            // Checking before writing means the preference is written only on the first view
            // creation; afterwards it stays true.
            if (!PreferenceStore.getBoolean(ctx, "sundaySpecialDealsDismissed", false)) {
                PreferenceStore.putBoolean(ctx, "sundaySpecialDealsDismissed", true)
            }
        }
    }

    // endregion

    // region Layout & UI

    private fun setAppBarScrollFlags(shouldScroll: Boolean) {
        // The cast requires the collapsing toolbar to sit directly inside an AppBarLayout; any
        // other parent throws ClassCastException here.
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // true lets the collapsing toolbar scroll away, exit until collapsed and snap; false pins
        // it, which the tutorial paths use to freeze the header.
        params.scrollFlags =
            if (shouldScroll) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        // Reassigning the params requests a new layout, so the changed flags take effect.
        binding.collapsingToolbar.layoutParams = params
    }

    private fun updateCounter(count: Int?) {
        // Positive counts increment dealsLoading; zero or negative counts decrement it, floored at
        // zero, and a null dealsLoading counts as 0. For example, dealsLoading 2 with count 3
        // becomes 3, while dealsLoading 0 with count 0 stays 0.
        viewModel.dealsLoading.value = if (count!! > 0)
            (viewModel.dealsLoading.value ?: 0) + 1
        else
            ((viewModel.dealsLoading.value ?: 0) - 1).coerceAtLeast(0)
    }

    private fun updateToolbarWindowColor(show: Boolean) {
        if (show) setWindowColor(android.R.color.white, true)
    }

    private fun updateWindowColorState(show: Boolean) {
        if (show) setWindowColor(android.R.color.white, true)
    }

    @Suppress("DEPRECATION")
    private fun setWindowColor(color: Int, isLightStatus: Boolean) {
        // Skips silently when detached or when the activity has no window; otherwise the colour,
        // light-status flag and swipeRefresh are handed to ToolbarHelper.
        val activity = activity ?: return
        val window: Window? = activity.window
        if (window != null) {
            ToolbarHelper.applyWindowInsets(
                activity, color, window, isLightStatus, true,
                listOf(binding.swipeRefresh)
            )
        }
    }

    private fun observeLayout() {
        // Each categories emission goes to observeGridLayout, which measures the left container
        // once per non-null value.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            observeGridLayout(categories)
        }
        binding.coordinator.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each of these layout listeners removes itself on its first call, so its height
                // is captured only once per view creation; later size changes are not re-measured.
                // The page's height is the swipe layout's, which fills the screen; the coordinator
                // in it holds nothing and measures 0, which left the list a negative height.
                binding.coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Stores the swipe layout's measured height, the total from which adjustListHeight
                // subtracts the other three values.
                viewModel.pageIndex = binding.swipeRefresh.measuredHeight
            }
        })
        binding.toolbar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // filterIndex takes the toolbar's height and voucherIndex its top plus bottom
                // margin; a toolbar without margin params contributes 0 to voucherIndex.
                viewModel.filterIndex = binding.toolbar.measuredHeight
                val topMargin =
                    (binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val bottomMargin = (
                        binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
                        )?.bottomMargin ?: 0
                viewModel.voucherIndex = topMargin + bottomMargin
            }
        })
        // Each rewards emission resizes the list from whatever the four view model values hold at
        // that moment, so a list delivered before the layout listeners fire is sized from values
        // they have not yet written.
        viewModel.rewards.observe(viewLifecycleOwner) { rewards ->
            adjustListHeight(rewards)
        }
    }

    private fun observeGridLayout(categories: List<*>?) {
        if (categories != null) {
            // A new listener is added for each emission and removes itself after its first layout
            // pass, so repeated emissions each trigger one more measurement.
            binding.leftContainer.viewTreeObserver.addOnGlobalLayoutListener(
                ContentHeightListener(this)
            )
        }
    }

    /**
     * Holds the fragment strongly until its first global layout, then unregisters and stores the
     * left container's height as categoryCount.
     */
    private class ContentHeightListener(private val fragment: RewardsRevampLandingFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            fragment.binding.leftContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.viewModel.categoryCount = fragment.binding.leftContainer.measuredHeight
        }
    }

    private fun adjustListHeight(rewards: List<*>?) {
        if (rewards != null) {
            val topPadding = binding.secondaryRecyclerView.paddingTop
            // Height = pageIndex - filterIndex - voucherIndex - categoryCount - top padding. For
            // example 2000 - 150 - 20 - 300 - 10 gives 1520 pixels.
            binding.secondaryRecyclerView.layoutParams.height =
                viewModel.pageIndex - viewModel.filterIndex -
                        viewModel.voucherIndex - viewModel.categoryCount - topPadding
        }
    }

    private fun playLottieAnimation(startFrame: Int, endFrame: Int) {
        val lottieView: LottieAnimationView = binding.outroAnimation
        // Loops the chosen frame range endlessly until another range is set; callers choose a
        // range per tab.
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.setMinAndMaxFrame(startFrame, endFrame)
        lottieView.playAnimation()
    }

    // endregion

    // region ViewPager & Tabs

    fun setupWhatsHotPager(viewPager2: ViewPager2, whatsHotItems: WhatsHotItems) {
        val adapter = WhatsHotPagerAdapter(
            this, whatsHotItems,
            viewModel
        )
        viewPager2.adapter = adapter
        // Keeps one page on each side attached, and with clipping off, those neighbours stay drawn
        // in the padding beside the current page.
        viewPager2.offscreenPageLimit = 1
        viewPager2.setClipToPadding(false)
        viewPager2.setClipChildren(false)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Pull-to-refresh is off while a page is dragged or settling and back on when
                // idle, so horizontal swipes are not taken as refresh gestures.
                binding.swipeRefresh.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    AnalyticsEvents
                        .logEvent("rewards_swipe", "Rewards", "Rewards Swipe", "What's Hot")
                }
            }
        })
        // The empty configurator leaves tabs unlabelled; true regenerates them whenever the
        // adapter's data changes.
        TabLayoutMediator(binding.tabLayout, viewPager2, true) { _, _ -> }
            .attach()
        viewPager2.setPageTransformer { page, position -> transformPage(viewPager2, page, position) }
        // Deal filtering is enabled only when the second page has at least one reward item.
        viewModel.dealFilterEnabled.setValue(!whatsHotItems.pageTwo.rewardItems.isEmpty())
    }

    private fun transformPage(pager: ViewPager2, page: View, position: Float) {
        // A page's direct parent is ViewPager2's internal RecyclerView, so its grandparent is the
        // pager; the cast throws if a page is hosted anywhere else.
        val parent = page.parent.parent as ViewPager2
        val offset = pager.resources.getDimensionPixelOffset(DimenRes.pagerPageMargin)
        val pageWidth = pager.resources.getDimensionPixelOffset(DimenRes.pagerPeekOffset) * 2
        // Each page shifts by position times margin plus twice the peek offset. With a 16 px
        // margin and 24 px peek, a page at position 0.5 moves -(16 + 48) × 0.5 = -32 px;
        // right-to-left layouts flip the sign to +32.
        val translation = -(offset + pageWidth) * position
        if (ViewCompat.getLayoutDirection(parent) ==
            ViewCompat.LAYOUT_DIRECTION_RTL
        ) page.setTranslationX(-translation) else page.setTranslationX(translation)
    }

    // endregion

    // region Tutorial

    private fun showTutorial(isRefresh: Boolean) {
        val activity = activity ?: return
        // Shown only while resumed; a call in any other state is dropped without retry.
        if (isResumed) {
            showRewardsTutorial(activity, binding, this, isRefresh)
        }
    }

    override val items: ArrayList<TutorialModel>
        get() {
            // An empty list is returned whenever the activity or helper is missing, so callers
            // never receive null.
            val activity = activity ?: return ArrayList()
            // Items come from the host's tutorialHelper only when the host is a RevampMainActivity
            // with a non-null helper.
            val mainActivity = activity as? RevampMainActivity
            if (mainActivity != null) {
                val helper = mainActivity.tutorialHelper
                if (helper != null) {
                    return helper.items
                }
            }
            return ArrayList()
        }

    override val container: FrameLayout
        get() = binding.scrollView

    // endregion

    // region Top Bar

    override fun onRefresh(isPullToRefresh: Boolean) {
        // showTutorial is the raw fresh-install check and showTutorialActual narrows it to a
        // non-postpaid token. On a fresh install with a postpaid token, a normal refresh does
        // nothing, but pull-to-refresh still enters, shows category filters and plays frames
        // 0–135, because the inner test uses the raw flag. A returning install enters only on
        // pull-to-refresh and plays no animation.
        val showTutorial = AppVersionHelper().isFreshInstall(context) &&
                shouldShowRewardsTutorial(context)
        var showTutorialActual = showTutorial
        if (showTutorial) {
            val prepaid = viewModel.getPrepaidToken()
            val token = prepaid ?: viewModel.getPostpaidToken()
            showTutorialActual = token != null && !token.isPostpaid
        }
        if (showTutorialActual || isPullToRefresh) {
            if (showTutorial) {
                viewModel.showCategoryFilters.setValue(true)
                playLottieAnimation(0, 135)
            }
            // onCtaClicked and onRelaunchCta restore both the scroll flags and rewardsEnabled;
            // resetLoadingStates restores rewardsEnabled but leaves the scroll flags.
            setAppBarScrollFlags(false)
            viewModel.rewardsEnabled.setValue(false)
            showTutorial(isPullToRefresh)
        }
    }

    // endregion

    // region Navigator

    override fun showErrorDialog() {
        navigateIfVisible(ResourceIds.errorDialog)
    }

    /**
     * primary chooses between the two rewards page destinations.
     */
    override fun showRewardsPage(primary: Boolean) {
        navigateIfVisible(
            if (primary) ResourceIds.rewardsPagePrimary else ResourceIds.rewardsPageSecondary
        )
    }

    override fun isBottomBarVisible(): Boolean = true

    /**
     * Both getters return this same fragment.
     */
    override fun getFragment(): RewardsRevampLandingFragment = this

    override fun getLandingFragment(): RewardsRevampLandingFragment = this

    override fun openRewardsHistory(view: View) {
        navigateIfVisible(R.id.rewardsHistory)
    }

    /**
     * A false argument does nothing. A true one applies the same lock as onRefresh, without the
     * animation or category filters, and shows the tutorial as a non-refresh.
     */
    override fun setRelaunchRewards(relaunch: Boolean) {
        // A relaunch from the re-entry point runs the tutorial again once the deals have loaded;
        // its CTA (onRelaunchCta) then clears the flag.
        if (relaunch) {
            setAppBarScrollFlags(false)
            viewModel.rewardsEnabled.value = false
            showTutorial(false)
        }
    }

    // endregion

    // region Dialog & Result Handling

    override fun onDialogPositive(dialogTag: String) {
        // Only the location prompt's positive button is handled; every other dialog tag is
        // ignored.
        if (dialogTag == locationPermissionDialogTag) {
            val context = context ?: return
            context.openAppSettings()
        }
    }

    /**
     * Delegates, so results delivered through ResultListener and direct calls to
     * handleFilterResult share one handler.
     */
    override fun onResult(savedStateHandle: SavedStateHandle) = handleFilterResult(savedStateHandle)

    override fun handleFilterResult(savedStateHandle: SavedStateHandle) {
        // The three fields are checked independently, so one result can select an item, press a
        // button and report a back press in turn, all under the same dialogTag. selectedFilter is
        // converted with toInt before being passed on.
        val filterResult: FilterResult? = savedStateHandle["myRewardsFilterResult"]
        if (filterResult != null) {
            filterResult.selectedFilter?.let {
                viewModel.onDialogItemSelected(filterResult.dialogTag, it.toInt())
            }
            filterResult.buttonTag?.let {
                viewModel.onDialogButtonClicked(
                    filterResult.dialogTag, it
                )
            }
            if (filterResult.backPressed) {
                viewModel.onDialogDismissed(filterResult.dialogTag)
            }
        }
        // Removed even when absent, so each result is handled once and a later call on the same
        // handle does not replay it.
        savedStateHandle.remove<Any>("myRewardsFilterResult")
    }

    // endregion

    // region Navigation & Actions

    override fun navigateToHome() {
        findNavController().setPayBillClicked()
    }

    override fun openFilter(myRewardsFilterModel: MyRewardsFilterModel) {
        navigateWithDirections(Directions.actionGlobalFilter(myRewardsFilterModel))
    }

    override fun openDealDetail(ratePlanId: String, deal: Deals.Deal, categoryName: String) {
        // The generated action takes its arguments by position; only ratePlanId, deal and
        // categoryName are set, and the other slots get null or false. Reordering these literals
        // changes which destination argument each one fills.
        navigateWithDirections(
            Directions.actionGlobalDealDetail(
                ratePlanId, deal,
                null, false, null, false,
                categoryName, false, null, false
            )
        )
    }

    override fun openVoucher(voucher: Vouchers.Voucher) {
        navigateWithDirections(
            Directions.actionGlobalVoucherDetail(
                voucher, null,
                false, false, false
            )
        )
    }

    override fun openComponentDeal(componentDeal: ComponentDeal) {
        // Same action as openDealDetail, with the deal slot null and the component deal in the
        // fifth position.
        navigateWithDirections(
            Directions.actionGlobalDealDetail(
                viewModel.ratePlanId.toString(), null, null,
                false, componentDeal, false, null, false, null, false
            )
        )
    }

    override fun openRewardItem(rewardItems: WhatsHotResponse.RewardItems) {
        // Ignores taps while hidden or detached, then lets handleUrl route the item with the
        // current nav controller.
        if (!isVisible) return
        val activity = activity ?: return
        handleUrl(activity, rewardItems, findNavController())
    }

    override fun openValidityPass(validityPassV2: ValidityPassV2) {
        // Both id-detail calls use the same action with 0 ninth and false fourteenth; this one
        // puts the pass sixteenth, while the next puts the id string twelfth.
        navigateWithDirections(
            Directions.actionGlobalMaxisIdDetail(
                null, null, null,
                null, null, null, null, null, 0, null, null,
                null, null, false, null, validityPassV2, null
            )
        )
    }

    override fun openMaxisIdDetail(maxisId: String) {
        navigateWithDirections(
            Directions.actionGlobalMaxisIdDetail(
                null, null, null, null,
                null, null, null, null, 0, null, null,
                maxisId, null, false, null, null, null
            )
        )
    }

    override fun onSearchClicked(view: View) {
        AnalyticsEvents
            .logEvent("rewards_search_intent", "Rewards", "Click Rewards Search", "Search Icon")
        // Search opens with the rate plan id converted to a string.
        navigateWithDirections(
            Directions.actionGlobalSearch(viewModel.ratePlanId.toString())
        )
    }

    override fun onRewardsHomeClicked(view: View) {
        AnalyticsEvents.logEvent("cta_button", "CTA Button", "My Rewards", "Rewards Home")
        navigateIfVisible(ResourceIds.myRewards)
    }

    // endregion

    // region Tracking

    private fun trackCtaClick(action: String, label: String) {
        // Every CTA and tab event shares this fixed category and screen name; only action and
        // label come from the caller.
        AnalyticsEvents
            .logEvent("cta_button", "NJJ", action, label, "Rewards|Home")
    }

    /**
     * Unlocks the header, clears the tutorial flags and re-enables rewards. Unlike onRelaunchCta
     * it keeps the relaunch flag, so a later onResume on a fresh install can disable rewards
     * again.
     */
    override fun onCtaClicked(eventLabel: String, eventAction: String) {
        setAppBarScrollFlags(true)
        viewModel.whatsHotLoaded.setValue(false)
        viewModel.showCategoryFilters.setValue(false)
        viewModel.rewardsEnabled.setValue(true)
        trackCtaClick(eventAction, eventLabel)
    }

    override fun onRelaunchCta(eventLabel: String, eventAction: String) {
        setAppBarScrollFlags(true)
        viewModel.whatsHotLoaded.setValue(false)
        viewModel.showCategoryFilters.setValue(false)
        viewModel.rewardsEnabled.setValue(true)
        // Removing the flag stops onResume and onViewCreated from treating the next visit as a
        // relaunch.
        MemoryStore.remove("relaunchRewardsNjj")
        trackCtaClick(eventAction, eventLabel)
    }

    override fun onTabSelected(eventLabel: String, eventAction: String) {
        // Filters are shown by default and hidden again for two labels; an unmatched label keeps
        // them shown, plays no animation and is still tracked.
        viewModel.showCategoryFilters.setValue(true)
        setAppBarScrollFlags(false)
        // Each animated tab plays its own looping frame range of outroAnimation.
        when (eventLabel) {
            "Rewards-Whats Hot" -> {
                viewModel.showCategoryFilters.setValue(false)
            }

            "Rewards-Categories" -> {
                playLottieAnimation(136, 329)
            }

            "Rewards-eVoucher" -> {
                viewModel.showCategoryFilters.setValue(false)
            }

            "Rewards-Menu Bar" -> {
                playLottieAnimation(0, 135)
            }

            "Rewards-Internet" -> {
                playLottieAnimation(330, 538)
            }
        }
        trackCtaClick(eventAction, eventLabel)
    }

    // endregion

    // region Misc

    override fun resetLoadingStates() {
        // Sets the same three values as the CTA callbacks but leaves the app bar scroll flags as
        // they are.
        viewModel.whatsHotLoaded.value = false
        viewModel.showCategoryFilters.value = false
        viewModel.rewardsEnabled.value = true
    }

    override fun scheduleCollapse() {
        // Posts to the main looper, so callers on any thread are served. The delayed task is not
        // cancelled if the fragment goes away; collapseAppBar's visibility check is what stops it
        // from acting then.
        Handler(Looper.getMainLooper()).postDelayed({ collapseAppBar() }, 900L)
    }

    private fun collapseAppBar() {
        // setExpanded(false) animates the collapse; nothing happens while the fragment is hidden.
        if (isVisible) binding.appBar.setExpanded(false)
    }

    override fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun resetStatusBar() {
        // Restores the default status bar colour with isLightStatus false; onViewCreated calls
        // this first, so each new view starts from these colours.
        setWindowColor(ColorRes.statusBarColor, false)
    }

    private fun showPermissionRationale() {
        // Shown on every denial, including the first; its positive button opens app settings
        // through onDialogPositive.
        dialogLauncher.showPrompt(
            getString(ResourceIdsPrimary2.locationPermissionTitle),
            getString(ResourceIdsPrimary2.locationPermissionMessage),
            getString(ResourceIdsPrimary2.locationPermissionPositive),
            getString(ResourceIdsPrimary2.locationPermissionNegative),
            locationPermissionDialogTag
        )
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // A grant resets the filters through the view model rather than fetching the location
            // here.
            viewModel.onResetFilterClicked()
        } else {
            showPermissionRationale()
        }
    }

    // endregion
}
