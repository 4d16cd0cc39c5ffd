/*
 * Shows shop feature categories as tabs over a swiped pager, and raises confirm prompts when its
 * view model, which holds this fragment as its navigator, calls the ShopView methods. Each
 * emission of featuresPages rebuilds the pager; each tab is titled with its category's translated
 * name. An item tap is logged and passed to the view model, and the feature's link is later opened
 * through handleUrl. The three prompts each carry a tag, and onDialogPositive uses that tag to
 * pick the follow-up action. Pull-to-refresh works only while the app bar is fully expanded.
 */
package my.com.selmezo.maxishotlinkui.ui.lifestyleinterim

import my.com.selmezo.hotlink.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.base.WhiteStatusBindingFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.HomeScreenBinding
import app.viewmodel.lifestyle.HomeViewModel
import app.viewmodel.lifestyle.FeaturePagesAdapter
import app.viewmodel.lifestyle.ShopView
import app.util.DeepLinkUtils
import my.com.selmezo.hotlink.model.LifestyleFeaturesPages
import my.com.selmezo.hotlink.model.ShopModel
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.setPayBillClicked
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.AppBarStateChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIdsPrimary2
import app.analytics.PageRoute
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.binding.adapters.openExternalUrl

class LifestyleInterimFragment : WhiteStatusBindingFragment<HomeScreenBinding, HomeViewModel>(), ShopView {

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    private val viewModel: HomeViewModel by viewModel()

    override fun provideViewModel(): HomeViewModel {
        return viewModel
    }

    /**
     * Each tag is passed to showPrompt and matched again in onDialogPositive; onDialogNegative
     * ignores every tag, so dismissing a prompt does nothing here.
     */
    private val UPDATE_DIALOG_TAG: String = "dialogUpdate"
    private val GRACE_DIALOG_TAG: String = "dialogGrace"
    private val BARRED_DIALOG_TAG: String = "dialogBarred"

    /**
     * A tag matching none of the three branches falls through with no action.
     */
    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            UPDATE_DIALOG_TAG -> {
                openPlayStore()
            }
            GRACE_DIALOG_TAG -> {
                // The top-up route needs an activity to open from; when the fragment is detached,
                // confirming the grace prompt does nothing.
                val activity = activity
                if (activity != null)
                    DeepLinkUtils.openRevampLink(activity, PageRoute.TOPUP_URL.path)
            }
            BARRED_DIALOG_TAG -> findNavController().setPayBillClicked()
        }
    }


    private fun openPlayStore() {
        // Returns without action when detached; the app's own package name selects its store
        // listing.
        val ctx = activity ?: return
        val packageName = ctx.packageName
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            openExternalUrl(ctx, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }


    /**
     * Stops the swipe-refresh spinner once the view model has finished loading.
     */
    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lifestyle_interim
    }

    private fun setupPager(homeScreenBinding: HomeScreenBinding,
                           pages: List<LifestyleFeaturesPages>?
    ) {
        // A null list leaves the pager as it was, with no adapter set and no tabs attached.
        if(pages == null) return

        // A new adapter is built on every call, so each new page list replaces the whole pager
        // content.
        val adapter = FeaturePagesAdapter(this, pages,this)

        homeScreenBinding.viewPager.apply {
            this.adapter = adapter
            // Keeps one page on each side of the current one created, so a swipe shows a ready
            // page.
            offscreenPageLimit = 1
            // Turning clipping off lets neighbouring pages draw into the padding area.
            clipToPadding = false
            clipChildren = false


            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                    }
                }
            )

            // The adapter must be set before attach, because TabLayoutMediator.attach throws when
            // the pager has no adapter; with autoRefresh true, the tabs follow later adapter data
            // changes.
            TabLayoutMediator(homeScreenBinding.tabLayout, this, true) { tab, position ->
               feature(pages, tab, position)
            }.attach()

            homeScreenBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab counts as position 0, and a position with no page logs an empty
                    // category name.
                    AnalyticsEvents.logEvent("shop_category",
                        "Shop",
                        "Shop Category",
                        pages.getOrNull(tab?.position ?: 0)?.featureCategoryTranslationName ?: "")

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun feature(pages: List<LifestyleFeaturesPages>, tab: TabLayout.Tab, position: Int) {
        // A position with no page gets an empty title instead of throwing.
        tab.text = pages.getOrNull(position)?.featureCategoryTranslationName ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super, whose onViewBound starts the loads whose presenters take the navigator.
        viewModel.navigator = this
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // setupPager never touches a destroyed binding.
        viewModel.featuresPages.observe(viewLifecycleOwner, Observer {
            setupPager(binding, it)
        })

        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                // Refresh is enabled only at offset 0, the fully expanded app bar; at any
                // collapse, such as -40, it is disabled, so a downward drag expands the app bar
                // instead of starting a refresh.
                binding.swipeRefresh.isEnabled = (verticalOffset == 0)
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.ScrollState) {

            }

        })
    }

    /**
     * Shows an update prompt with the given title and message rather than opening a URL itself.
     */
    override fun openUrl(title: String, message: String) {
        val context = context
        val positiveText = getString(ResourceIdsPrimary2.promptConfirmLabel)
        val negativeText = getString(ResourceIdsPrimary2.updateCancelLabel)

        // Confirming this prompt opens the store listing, via the UPDATE_DIALOG_TAG branch in
        // onDialogPositive.
        dialogLauncher.showPrompt(title, message, negative = negativeText, positive = positiveText, dialogTag = UPDATE_DIALOG_TAG)
    }

    /**
     * Confirming this prompt leads to bill payment through the BARRED_DIALOG_TAG branch;
     * cancelling does nothing.
     */
    override fun finishView() {
        val context = context
        val title = getString(ResourceIdsPrimary2.barredTitle)
        val message = getString(ResourceIdsPrimary2.barredMessage)
        val positiveText = getString(ResourceIdsPrimary2.promptConfirmLabel)
        val negativeText = getString(ResourceIdsPrimary2.barredCancelLabel)

        dialogLauncher.showPrompt(title, message, negative = negativeText, positive = positiveText, dialogTag = BARRED_DIALOG_TAG)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs another view.
        AnalyticsEvents.logScreenView(
            "Shop")
    }
    /**
     * Shows a prompt; confirming it opens the top-up route through the GRACE_DIALOG_TAG branch.
     */
    override fun openWebPage(title: String, message: String) {
        val ctx = context
        val positiveText = getString(ResourceIdsPrimary2.graceConfirmLabel)
        val negativeText = getString(ResourceIdsPrimary2.graceCancelLabel)

        dialogLauncher.showPrompt(title, message, negative = negativeText, positive = positiveText, dialogTag = GRACE_DIALOG_TAG)
    }

    override fun showShopItem(feature: ShopModel) {
        // Logged before the hand-off, so the tap is recorded whatever the view model does; a null
        // title is logged as an empty string.
        AnalyticsEvents.logEvent("shop_item",
            "Hotplus",
            "Shop Item",
            feature.title ?: "")
        viewModel.onFeatureClicked(feature)
    }

    // A feature is its own link: its redirect URL, once fetched for single sign-on, wins over its
    // feature URL.
    override fun openFeatureDetail(feature: ShopModel) {
        loadUrl(feature)
    }

    override fun loadUrl(urlModel: UrlModel) {
        // With no activity attached, the link is dropped silently.
        handleUrl(activity ?: return, urlModel, findNavController())
    }

    override fun onDialogNegative(dialogTag: String) {

    }

}
