/*
 * Shows internet products as tabbed pages in a ViewPager2 and sends the user on to product
 * details, top-up or My Offers. The view model calls back through the navigator methods
 * onPrepaidProductLoaded or onPostProductGroupLoaded. Each callback installs a pager adapter, a
 * page-change callback and a TabLayoutMediator, and the adapter must be set before the mediator is
 * attached. Page callbacks share groupIndex, productGroupSelected and swipeEnabled with the view
 * model, and each selection posts a re-measure so the pager height fits the current page. When
 * non-empty prepaid data is observed, showTutorialIfNeeded either starts the delayed tutorial flow
 * or flags the pull-to-refresh hint.
 */
package my.com.selmezo.maxishotlinkui.ui.internet

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.analytics.InsiderTracker
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppVersionHelper
import app.binding.adapters.scrollToOffset
import app.preferences.MemoryStore
import app.preferences.PreferenceListener
import app.preferences.PreferenceStore
import app.product.pager.ProductPagerAdapter
import app.resources.R
import app.base.ColoredBaseScreen
import app.dialog.DialogListener
import app.ui.binding.MainScreenBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import internet.InternetFragmentArgs
import internet.InternetNavigator
import internet.InternetViewModel
import calvirel.CalviRelPagerAdapter
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PrepaidProductData
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.AppBarStateChangeListener
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel
import app.overlay.TutorialCallback
import android.widget.FrameLayout
import my.com.selmezo.maxishotlinkui.util.tutorial.shouldShowInternetTutorial
import my.com.selmezo.maxishotlinkui.util.tutorial.showInternetTutorial
import org.koin.androidx.viewmodel.ext.android.viewModel

class InternetFragment :
    ColoredBaseScreen<MainScreenBinding, InternetViewModel>(), InternetNavigator,
    DialogListener, PreferenceListener, TutorialCallback {
    /**
     * Holds the last offer passed to onTopUpOfferSelected; reading it before any selection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topUpOffer: SegmentOfOne.TopUpOffer
    private val viewModel: InternetViewModel by viewModel()
    val argsViewModel: InternetFragmentArgs by navArgs()
    /**
     * Entry point from the navigation arguments, or empty when absent; onPrepaidProductLoaded
     * hands it to ProductPagerAdapter.
     */
    private var productId: String = ""
    /**
     * Tutorial steps come from the host activity's tutorialHelper; a fresh empty list is returned
     * when the host is not RevampMainActivity or has no helper.
     */
    override val items: ArrayList<TutorialModel>
        get() = (activity as? RevampMainActivity)?.tutorialHelper?.items ?: arrayListOf()

    override fun getScreenName(): String = "Internet"
    override fun getLayoutId() = R.layout.fragment_internet
    override fun getCategory(): String? = null
    fun getToolbarTitle(): String? = null
    /**
     * Scrolled back to offset 0 by showTutorialIfNeeded before the tutorial starts; it reads
     * binding, so it is only valid while the view exists.
     */
    override val container: FrameLayout
        get() = binding.scrollContainer
    override fun getFragment(): InternetFragment = this
    override val preferenceFragment get() = this
    override fun isBottomBarVisible() = true
    override fun provideViewModel(): InternetViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        InsiderTracker.viewInternetPage()
        // This fragment is registered so that a "shopMessage" key reaches onPreferenceChanged.
        PreferenceStore.registerListener(context, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super, whose onViewBound starts the loads whose presenters take the navigator.
        viewModel.navigator = this
        super.onViewCreated(view, savedInstanceState)
        // Read after super so it is set before the view model's data can reach
        // onPrepaidProductLoaded; a null entry point becomes "".
        productId = argsViewModel.entryPoint ?: ""
        viewModel.setDeeplinkArgs(argsViewModel)
        AnalyticsEvents.logScreenView(getScreenName())
        // Every emission is checked by handleProductGroup, so each later non-empty emission can
        // start the tutorial flow again.
        viewModel.prepaidProductData.observe(viewLifecycleOwner) {
            handleProductGroup(this, it)
        }
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded;
                // any collapse disables it until the bar is back at the top.
                binding.swipeRefresh.isEnabled = verticalOffset == 0
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.ScrollState) {}
        })
    }

    override fun onStepClicked(eventLabel: String, eventAction: String) {
        // Only the "Internet-Menu Bar" step turns swiping on; every other step label sets
        // swipeEnabled to false.
        val isVoucherClick = eventLabel == "Internet-Menu Bar"
        viewModel.swipeEnabled.value = isVoucherClick
        trackCta(eventAction, eventLabel)
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    /**
     * Only the "dialogOffer" tag, used by the top-up terms prompt, opens My Offers; positives from
     * other tags do nothing, and onDialogCancel ignores all tags.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == "dialogOffer") {
            findNavController().navigate(R.id.actionGlobalMyOffersFragment)
        }
    }

    override fun onPostProductSelected(postProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product) {
        // The product title doubles as the tab name in the item bundle; a null title is logged as
        // "".
        AnalyticsEvents.logSelectItem(
            buildProductBundle(postProduct, postProduct.title ?: ""),
            "select_item", "Internet", "Select Item",
            postProduct.title ?: ""
        )
        findNavController().navigate(
            Directions.actionGlobalProductDetailsFragment(
                postProduct = postProduct,
                sourceName = postProduct.title ?: ""
            )
        )
    }

    override fun onOfferSelected(cynoRa: SegmentOfOne.Offer) {
        findNavController().navigate(
            Directions.actionGlobalProductDetailsFragment(
                offer = cynoRa,
                sourceName = "HotlinkMU"
            )
        )
    }

    override fun onProductSelected(product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product) {
        findNavController().navigate(
            Directions.actionGlobalProductDetailsFragment(
                product = product
            )
        )
    }

    override fun onVoucherSelected(
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
        offer: SegmentOfOne.Offer?,
        voucher: Vouchers.Voucher
    ) {
        // Each non-null source gets its own navigate call, product first then offer; with both
        // null nothing happens.
        if (product != null) {
            findNavController().navigate(
                Directions.actionGlobalProductDetailsFragment(
                    product = product,
                    voucher = voucher
                )
            )
        }
        if (offer != null) {
            findNavController().navigate(
                Directions.actionGlobalProductDetailsFragment(
                    offer = offer,
                    voucher = voucher
                )
            )
        }
    }

    override fun onTopUpOfferSelected(topUpOffer: SegmentOfOne.TopUpOffer) {
        this.topUpOffer = topUpOffer
        AnalyticsEvents.logCreditTopUpDetails(
            "internet_topup_mu_offers", "Internet",
            "Top Up Now", topUpOffer.offerGaTitle,
            "Hotlink Prepaid Top Up", topUpOffer.offerGaTitle,
            topUpOffer.amount.toString()
        )
        // The terms dialog appears only when the offer has terms; its action tag "dialogOffer" is
        // what onDialogAction matches to open My Offers. An offer without terms goes on to top up.
        topUpOffer.tnc?.also {
            // Copies descList into a new list; a null descList gives an empty list in the prompt.
            val tncList = arrayListOf<String>()
            it.descList?.forEach { s ->
                tncList.add(s)
            }
            dialogLauncher.showListPrompt(
                it.title.toString(),
                tncList,
                requireContext().getString(R.string.finish),
                requireContext().getString(R.string.tnc_applied),
                "dialogOffer"
            )
        } ?: findNavController().navigate(R.id.action_to_topup)

    }

    /**
     * stopRefreshing does not touch the refresh spinner; it may flag the pull-to-refresh hint and
     * turns swiping off. Finish, skip and dismiss all end the tutorial this way, and only finish
     * and skip are tracked.
     */
    override fun onFinishClicked(eventLabel: String, eventAction: String) {
        stopRefreshing()
        trackCta(eventAction, eventLabel)
    }

    override fun dismissTutorial() {
        stopRefreshing()
    }

    override fun onSkipClicked(eventLabel: String, eventAction: String) {
        stopRefreshing()
        trackCta(eventAction, eventLabel)
    }

    override fun onRefreshComplete() {
        // Clears the spinner that swipeRefresh shows while a refresh runs.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onPostProductGroupLoaded(
        viewPager: ViewPager2,
        postProductGroup: PostProductGroup
    ) {
        // Postpaid path: pages come from CalviRelPagerAdapter, and offscreenPageLimit 1 keeps one
        // neighbouring page alive on each side.
        viewPager.adapter = CalviRelPagerAdapter(this, postProductGroup)
        viewPager.offscreenPageLimit = 1
        // Measures page 0 at once; if no child fragment exists yet, getOrNull returns null and
        // nothing happens until a page is selected.
        measureFragmentAt(viewPager, 0)
        viewPager.registerOnPageChangeCallback(PageChangeListener(viewPager))
        TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
            configurePostTab(postProductGroup, tab, position)
        }.attach()

    }

    override fun onPrepaidProductLoaded(
        viewPager: ViewPager2,
        prepaidProductData: PrepaidProductData,
        internetSelected: Boolean,
        voucherTrayCount: Int,
        pid: String,
        error: Int,
        balance: Int,
        boid: String,
        selectedVoucher: Vouchers.Voucher?
    ) {
        // Prepaid path: the adapter receives the entry point productId together with the pid,
        // error and balance values supplied by the view model.
        viewPager.adapter = ProductPagerAdapter(
            this,
            prepaidProductData.segmentOfOne,
            prepaidProductData.productGroup,
            pid,
            error,
            prepaidProductData.dataBalance,
            balance, productId
        )
        // Posted so the saved tab is restored only after the adapter is in place; ViewPager2
        // clamps the -1 fallback to the first page.
        viewPager.post { restorePagerPosition(viewPager, this) }
        viewPager.registerOnPageChangeCallback(FilterPageChangeListener(viewPager))
        viewPager.offscreenPageLimit = 1
        // TabLayoutMediator.attach throws if the pager has no adapter, so this must stay after the
        // adapter is assigned.
        createTabMediator(viewPager, prepaidProductData.productGroup).attach()
    }


    companion object {
        /**
         * Builds the select_item bundle with quantity 1 and currency MYR, repeating tabName in
         * three slots and a null maxisId as "".
         */
        private fun buildProductBundle(
            product: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product,
            tabName: String
        ) = AnalyticsEvents.createItemBundle(
            product.maxisId ?: "",
            product.title ?: "",
            "Hotlink",
            tabName,
            "${product.title}",
            "",
            1L,
            "MYR",
            product.amountInRinggit,
            tabName,
            tabName,
            "NA"
        )

        /**
         * Position 0 is the Hotlink MU tab, or the first product type's title when the touristPlan
         * flag is set. Position n reads productTypes[n - 1], so position 2 shows productTypes[1].
         */
        private fun configureTab(
            data: ProductGroups?,
            fragment: InternetFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            if (position == 0) {
                val touristPlan = MemoryStore.getOrDefault("touristPlan", false) as Boolean
                val title = if (touristPlan) data?.productGroup?.firstOrNull()?.productTypes?.firstOrNull()?.title
                else fragment.context?.getText(R.string.hotlink_mu)
                tab.text = title
            } else {
                // A null chain anywhere falls back to the subscriptions string; an index past the
                // list end is swallowed and leaves the tab text unset.
                try {
                    val title = data?.productGroup
                        ?.firstOrNull()?.productTypes
                        ?.get(position - 1)?.title ?: fragment.context?.getText(R.string.subscriptions)
                    tab.text = title
                } catch (_: IndexOutOfBoundsException) {
                }
            }
        }

        /**
         * The tutorial is considered only when the group list is non-empty and the view model
         * already holds prepaid data; the relaunch flag comes from MemoryStore.
         */
        private fun handleProductGroup(
            fragment: InternetFragment,
            data: PrepaidProductData?
        ) {
            data?.productGroup?.productGroup?.let {
                if (it.isNotEmpty() && fragment.viewModel.prepaidProductData.value != null) {
                    fragment.showTutorialIfNeeded(MemoryStore.getOrDefault("relaunchInternetNjj", false) as Boolean)
                }
            }
        }

        private fun configurePostTab(
            postProductGroup: PostProductGroup,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Tab titles map one-to-one onto productGroups by pager position.
            tab.text = postProductGroup.productGroups[position].title
        }

        private fun restorePagerPosition(
            viewPager: ViewPager2,
            fragment: InternetFragment
        ) {
            viewPager.setCurrentItem(
                fragment.viewModel.groupIndex.value ?: -1
            )
            // Re-measures whatever page is current after the jump, because a restored page may
            // differ in height from page 0.
            fragment.measureFragmentAt(
                viewPager, viewPager.currentItem
            )
        }

        private fun scrollAndShowTutorial(
            fragment: InternetFragment,
            swipeEnabled: Boolean,
            showTutorial: Boolean
        ) {
            // The delayed runnable may fire after the fragment has paused; in that case the
            // tutorial is skipped entirely.
            if (fragment.isResumed) {
                // Expands without animation first, so the listener below usually sees offset 0
                // straight away.
                fragment.binding.appBar.setExpanded(true, false)
                fragment.viewModel.swipeEnabled.value = swipeEnabled
                // Shows the tutorial once the app bar is fully expanded
                val listener = object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(
                        appBarLayout: AppBarLayout,
                        verticalOffset: Int
                    ) {
                        // At offset 0 the tutorial shows once and the listener removes itself; any
                        // other offset asks for an animated expand, whose later offsets call back
                        // into this listener.
                        if (verticalOffset == 0) {
                            showInternetTutorial(
                                fragment.activity,
                                fragment.binding, fragment, showTutorial
                            )
                            appBarLayout.removeOnOffsetChangedListener(this)
                        } else {
                            fragment.binding.appBar.setExpanded(true)
                        }
                    }
                }
                fragment.binding.appBar.addOnOffsetChangedListener(listener)
            }
        }

        // Resizes the pager to the measured height of the page when it already has a fixed height
        private fun fitPagerHeight(
            pageView: View,
            viewPager: ViewPager2
        ) {
            // Width is pinned to the page's current width and height left UNSPECIFIED, so
            // measuredHeight is the page's natural content height.
            pageView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    pageView.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            // Reassigning layoutParams triggers a new layout pass, so the height check skips it
            // when the pager already matches.
            if (viewPager.layoutParams.height > 0 && viewPager.layoutParams.height != pageView.measuredHeight) {
                val layoutParams = viewPager.layoutParams
                layoutParams.height = pageView.measuredHeight
                viewPager.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns an unattached mediator; the caller attaches it once the adapter is set.
     */
    private fun createTabMediator(
        viewPager: ViewPager2,
        data: ProductGroups?
    ) =
        TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
            configureTab(data, this, tab, position)
        }

    /**
     * Turning swipeEnabled off here is what ends the tutorial's swipe mode, whichever of finish,
     * skip or dismiss came first.
     */
    private fun stopRefreshing() {
        showPullToRefreshTutorial()
        viewModel.swipeEnabled.value = false
    }

    /**
     * Every tutorial CTA is logged as cta_button under category NJJ with screen name "Internet".
     */
    private fun trackCta(eventAction: String, eventLabel: String) {
        AnalyticsEvents.logClickEvent(
            eventName = "cta_button",
            eventCategory = "NJJ", eventAction = eventAction, eventLabel = eventLabel,
            screenName = getScreenName()
        )
    }

    private fun measureFragmentAt(
        viewPager: ViewPager2,
        position: Int
    ) {
        // childFragmentManager throws once the fragment is detached, so the lookup is guarded; the
        // child is picked by its list index matching the page position.
        if (isAdded) {
            val fragment =
                childFragmentManager.fragments.getOrNull(position)
            fragment?.view?.run { scheduleMeasure(this, viewPager) }
        }
    }


    /**
     * The fresh-install path needs all three checks, and internetTutorialPending must be exactly
     * false, so a null value fails. Relaunch alone is enough.
     */
    private fun showTutorialIfNeeded(relaunch: Boolean) {
        val freshInstall =
            AppVersionHelper().isFreshInstall(context) &&
                    shouldShowInternetTutorial(context) &&
                    viewModel.internetTutorialPending.value == false
        // Fresh install without relaunch calls scrollAndShowTutorial(swipeEnabled = true,
        // showTutorial = false). Relaunch alone gives false and true, and neither case only queues
        // the pull-to-refresh hint.
        if (freshInstall || relaunch) {
            container.scrollToOffset(0)
            // Waits 1000 ms after scrolling to the top; the runnable is never cancelled, so the
            // isResumed check is what stops it acting on a paused fragment.
            Handler(Looper.getMainLooper()).postDelayed({
                scrollAndShowTutorial(this, freshInstall, relaunch)
            }, 1000)
        } else {
            showPullToRefreshTutorial()
        }
    }

    private fun showPullToRefreshTutorial() {
        context?.let {
            // The hint is flagged only while the "isInternetPullToRefreshShown" preference is
            // still false; a null context skips it.
            if (!PreferenceStore.getBoolean(it, "isInternetPullToRefreshShown", false)) {
                viewModel.pullRefreshShown.value = true
            }
        }
    }

    /**
     * Reloads the shop message whenever the preference registered in onAttach changes under the
     * "shopMessage" key.
     */
    override fun onPreferenceChanged(key: String) {
        if (key == "shopMessage") {
            viewModel.loadShopMessage()
        }
    }

    inner class FilterPageChangeListener(private val viewPager: ViewPager2) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // While productGroupSelected is set, page changes do not overwrite the stored tab, so a
            // restored selection is not replaced by the pager's own initial page.
            if (!viewModel.productGroupSelected) viewModel.groupIndex.value = position
            // Cleared after every selection, so a set flag suppresses exactly one groupIndex
            // write.
            viewModel.productGroupSelected = false
            if (isAdded) {
                val fragment = childFragmentManager.fragments.getOrNull(position)
                if (fragment != null) {
                    val category =
                        when (position) {
                            0 -> "HotlinkMU"
                            1 -> "Passes"
                            else -> "Others"
                        }
                    AnalyticsEvents.logEvent(
                        "filter_item_list",
                        "Internet",
                        "Filter Item List", category
                    )
                    // Re-fits the pager to the newly selected page, because pages of different
                    // heights share one pager.
                    fragment.view?.run { scheduleMeasure(this, viewPager) }
                }
            }
        }
    }

    /**
     * Same index bookkeeping and re-measure as FilterPageChangeListener, without the filter
     * analytics; used by the postpaid pager.
     */
    inner class PageChangeListener(private val viewPager: ViewPager2) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (!viewModel.productGroupSelected) viewModel.groupIndex.value = position
            viewModel.productGroupSelected = false
            if (isAdded) childFragmentManager.fragments.getOrNull(position)?.view?.run {
                scheduleMeasure(this, viewPager)
            }
        }
    }

    /**
     * Posting defers the measure until the page has been laid out; before layout its width is 0
     * and the exact width spec would measure against that.
     */
    fun scheduleMeasure(
        pageView: View,
        viewPager: ViewPager2
    ) {
        pageView.post {
            fitPagerHeight(pageView, viewPager)
        }
    }

}
