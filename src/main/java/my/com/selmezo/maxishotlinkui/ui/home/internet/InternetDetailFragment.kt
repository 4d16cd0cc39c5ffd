/*
 * Shows the internet detail screen and implements the OfferView and dialog callbacks that
 * DetailViewModel drives once init(this) has run in onViewCreated. Most callbacks turn into
 * Navigation component moves: to add-ons, offer detail, buy pass, redeem, subscribe, manage, or
 * back up the stack. The rest toggle the visibility of the list and error containers in the
 * binding. A change to the "redeemViuIcon" shared preference asks the view model to refresh the
 * redeem icon.
 */
package my.com.selmezo.maxishotlinkui.ui.home.internet

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ListLoadingBinding
import app.dialog.DialogListener
import app.deeplink.DetailViewModel
import app.deeplink.OfferView
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

class InternetDetailFragment : WhiteStatusBindingFragment<ListLoadingBinding, DetailViewModel>(), OfferView,
    SharedPreferences.OnSharedPreferenceChangeListener, DialogListener {

    private val viewModel by viewModel<DetailViewModel>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_internet_detail

    override fun provideViewModel() = viewModel

    override fun openAddOns() {
        // The add-ons screen opens with 0 as its first argument, the fixed label "ADD-ON" and no
        // category.
        val direction = Directions.actionToAddOns(0, "ADD-ON", category = null)
        findNavController().navigate(direction)
    }

    override fun openOfferDetail(cynoRa: SegmentOfOne.Offer) {
        // Every offer detail opened from here carries the business value "HotlinkMU". showOffer
        // also routes through this method.
        val direction = Directions.actionToOfferDetail(
            cynoRa = cynoRa,
            business = "HotlinkMU"
        )
        findNavController().navigate(direction)
    }

    override fun openBuyPass(view: View) {
        findNavController().navigate(ResourceIds.action_view_plan)
    }

    fun onRedeemClicked() {
        findNavController().navigate(ResourceIds.action_redeem)
    }

    fun showLoginDialog() {
        context?.let {
            findNavController().navigateToHomeIfNeeded(context = it)
        }
    }

    fun onSubscribeClicked() {
        findNavController().navigate(ResourceIds.action_subscribe)
    }

    fun onManageClicked() {
        findNavController().navigate(ResourceIds.action_manage)
    }

    override fun showOffer(offer: SegmentOfOne.Offer) {
        openOfferDetail(offer)
    }

    override fun showOffers() {
        // showOffers and hideOffers touch only listContainer, leaving the error container as it
        // was.
        binding.listContainer.visibility = View.VISIBLE
    }

    override fun hideOffers() {
        binding.listContainer.visibility = View.GONE
    }

    override fun showError() {
        // The list is not hidden here. If both should be exclusive, the caller must also call
        // hideOffers.
        binding.errorContainer.visibility = View.VISIBLE
    }

    // Accepting an offer subscribes to it; declining leaves the screen.
    override fun onAcceptClicked(view: View) {
        onSubscribeClicked()
    }

    override fun onDeclineClicked(view: View) {
        navigateBack(view)
    }

    /**
     * dismiss and navigateBack both pop one destination, so either callback leaves this screen the
     * same way.
     */
    override fun dismiss() {
        findNavController().navigateUp()
    }

    override fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    override fun onSharedPreferenceChanged(sharedPreference: SharedPreferences?, key: String?) {
        // Only the "redeemViuIcon" key triggers work. Any other key, including null, is ignored.
        when (key) {
            "redeemViuIcon" -> {
                viewModel.refreshRedeemViuIcon()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(this)
    }

    override fun isBottomBarVisible(): Boolean = false

    /**
     * Both dialog callbacks do nothing, so positive and cancel answers leave the screen unchanged.
     */
    override fun onDialogPositive(dialogTag: String) {
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    companion object
}
