/*
 * Shows the HotlinkMU pass offers carried by a SegmentOfOne argument and opens the offer detail
 * screen for a chosen offer. onViewCreated seeds the view model's order from the banner code, sets
 * the title, publishes analytics and attaches itself as navigator. It then picks exactly one
 * state: maintenance, an offer list, or no offers. The view model calls back onOfferSelected,
 * which logs the offer and navigates to offer detail with the stored entry point. Attaching must
 * come before offers or tokens can trigger a selection.
 */
package app.page

import android.os.Bundle
import android.view.View
import app.analytics.InsiderTracker
import app.base.BaseFragment
import app.resources2.ActionBarVisibleListener
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.RecyclerBinding4
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.SegmentOfOne
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotlinkMuPassesFragment : BaseFragment<RecyclerBinding4, HotlinkMuPassesViewModel>(),
    MuPassesNavigator {
    val hotlinkMuPassesViewModel: HotlinkMuPassesViewModel by viewModel()
    /**
     * Filled from the arguments and forwarded to the offer detail screen.
     */
    private var entryPoint: String = ""

    override fun provideViewModel(): HotlinkMuPassesViewModel {
        return hotlinkMuPassesViewModel
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.recycler_binding4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument casts to null, and the screen then falls through to the no-offers
        // state. A missing banner code reads as -1, which the view model treats as no selection.
        val bannerData = arguments?.getSerializable("productType1") as SegmentOfOne?
        hotlinkMuPassesViewModel.selectedOrderData.value = arguments?.getInt("so1BannerCode", -1)
        entryPoint = arguments?.getString("entryPoint") ?: ""
        (activity as? ActionBarVisibleListener)?.setTitle(getString(ResourceIdsPrimary2.hotlink_mu_passes_title))
        hotlinkMuPassesViewModel.publishAnalytics()
        hotlinkMuPassesViewModel.attachNavigator(this)
        // Maintenance wins over offers unless its type equals "defaultoffer" ignoring case. For
        // example, "DefaultOffer" is skipped and the offers are shown. The return keeps the offers
        // from also being set.
        bannerData?.maintenance.let {
            if (it != null && !it.type.equals("defaultoffer",true)) {
                hotlinkMuPassesViewModel.showMaintenance(it)
                return
            }
        }

        // A null or empty list falls through to showNoOffers. A non-empty list returns early, so
        // exactly one of the three states is set.
        bannerData?.offers.let {
            if (it != null && it.isNotEmpty()) {
                hotlinkMuPassesViewModel.setOffers(it)
                return
            }
        }
        hotlinkMuPassesViewModel.showNoOffers()
    }

    override fun onOfferSelected(gaPassScreen: String, offer: SegmentOfOne.Offer) {
        InsiderTracker.viewInternetDetails(hotlinkMuPassesViewModel.screenName, offer.categoryCode, offer.offerGaTitle, offer)
        // The gateway is fixed to "HotlinkMU". The screen name comes from the view model, so
        // detail analytics match this screen.
        findNavController().navigate(Directions.actionGlobalOfferDetailFragment(
            gaPassScreen, offer = offer,
            gateway = "HotlinkMU", entryPoint = entryPoint,
            screenName = hotlinkMuPassesViewModel.screenName))
    }

    override fun onDialogOpened(dialogTag: String) {
    }

    override fun onDialogDismissed(dialogTag: String) {
    }

    companion object {

        /**
         * Stores each value under the key that onViewCreated reads back. A null entryPoint becomes
         * the elvis fallback there.
         */
        fun newInstance(
            bannerData: SegmentOfOne?, fragmentContainer: Int,
            banner_code: Int, entryPoint: String?): HotlinkMuPassesFragment {
            val fragment =
                HotlinkMuPassesFragment()
            val args = Bundle()
            args.putSerializable("productType1", bannerData)
            args.putInt("ratePlanId", fragmentContainer)
            args.putInt("so1BannerCode", banner_code)
            args.putString("entryPoint", entryPoint)
            fragment.arguments = args
            return fragment
        }
    }
}
