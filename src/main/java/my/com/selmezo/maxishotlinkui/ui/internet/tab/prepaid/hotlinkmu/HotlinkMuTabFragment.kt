/*
 * Shows Hotlink MU offers as a full-screen tab and opens the product-detail screen for a chosen
 * offer. newInstance packs the SegmentOfOne data, banner code and entry point into arguments.
 * onViewCreated puts the view model into one of three states: maintenance, no offers, or an offer
 * list with a preselected banner. The view model reaches onOfferSelected through
 * MuPassesNavigator.
 */
package my.com.selmezo.maxishotlinkui.ui.internet.tab.prepaid.hotlinkmu

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.page.HotlinkMuPassesViewModel
import app.page.MuPassesNavigator
import app.analytics.InsiderTracker
import app.ui.binding.PageItemBinding
import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.SegmentOfOne.Offer
import my.com.selmezo.maxishotlinkui.base.BaseTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

/**
 * This fragment shows the Hotlink MU offers
 *
 * The offers are taken from the bundle argument. The banner to select is given by the
 * so1BannerCode bundle argument.
 */
class HotlinkMuTabFragment :
    BaseTabFragment<PageItemBinding, HotlinkMuPassesViewModel>(),
    MuPassesNavigator {

    /**
     * Read from the arguments so onOfferSelected can pass it on, with null becoming empty.
     */
    private var entryPoint: String = ""

    override val tabLayoutId: Int
        get() = R.layout.fragment_hotlink_mu_tab

    override val isTabFullScreen: Boolean
        get() = true

    override fun createTabViewModel(): HotlinkMuPassesViewModel = viewModel

    override fun onDialogPositive(dialogTag: String) {
        //TODO Not implemented
    }

    override fun onDialogCancel(dialogTag: String) {
        //TODO Not implemented
    }

    val viewModel by viewModel<HotlinkMuPassesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hotlinkMuData = arguments?.getSerializable("productType1") as SegmentOfOne?
        val entryBannerCode = arguments?.getInt("so1BannerCode", -1)
        entryPoint = arguments?.getString("entryPoint") ?: ""

        tabTitle = getString(R.string.hotlink_mu_tab_title)

        // The tracker is published before the listener and content are set, as the passes list
        // does.
        viewModel.publishAnalytics()
        viewModel.attachNavigator(this)
        // Maintenance takes precedence, so any offers are ignored while it is set. Otherwise, null
        // data or an empty offer list shows the no-offers state. Only a non-empty list is set, and
        // the banner is selected after it.
        hotlinkMuData?.maintenance?.let {
            viewModel.showMaintenance(it)
        } ?: if (hotlinkMuData?.offers.isNullOrEmpty()) {
            viewModel.showNoOffers()
        } else {
            hotlinkMuData?.offers?.let { viewModel.setOffers(it) }
            // Only null is filtered here, so a -1 from a missing key is still written as the
            // selection.
            entryBannerCode?.let { viewModel.selectedOrderData.value = it }
        }
    }

    override fun onOfferSelected(gaPassScreen: String, offer: Offer) {
        // tabTitle is the localized title set in onViewCreated, whereas navigation below uses the
        // fixed tabName "HotlinkMU".
        InsiderTracker.viewInternetDetails(tabTitle, offer.categoryCode, offer.offerGaTitle, offer)

        findNavController().navigate(
            NavGraphDirections.actionGlobalProductDetail(
                gaPassScreen = gaPassScreen,
                offer = offer,
                tabName = "HotlinkMU",
                entryPoint = entryPoint
            )
        )
    }

    companion object {
        /**
         * Both data and entryPoint may be null. A null entryPoint is read back as an empty string,
         * and null data ends in the no-offers state.
         */
        fun newInstance(
            data: SegmentOfOne?,
            ratePlanId: Int,
            so1BannerCode: Int,
            entryPoint: String?
        ): HotlinkMuTabFragment {
            val fragment = HotlinkMuTabFragment()
            val extra = Bundle().apply {
                putSerializable("productType1", data)
                putInt("ratePlanId", ratePlanId)
                putInt("so1BannerCode", so1BannerCode)
                putString("entryPoint", entryPoint)
            }
            fragment.arguments = extra
            return fragment
        }
    }
}
