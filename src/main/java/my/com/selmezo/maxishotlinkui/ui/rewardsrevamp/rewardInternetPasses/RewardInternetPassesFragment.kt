/*
 * Lists internet passes that can be taken as rewards, using a ShopViewModel set up from this
 * screen's navigation arguments. When the view is created, the fragment registers itself as the
 * view model's Navigator2 and then hands over the arguments. Selecting a voucher logs a rewards
 * analytics event and opens product details with the product, offer and voucher. Back and continue
 * both pop the screen.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.rewardInternetPasses

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.resources2.ResourceIdsPrimary
import app.segment.SegmentUtils
import app.shop.RewardInternetPassesFragmentArgs
import app.shop.Navigator2
import app.shop.ShopViewModel
import app.ui.binding.ListScreenBinding3
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Vouchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardInternetPassesFragment : WhiteStatusBindingFragment<ListScreenBinding3, ShopViewModel>(), Navigator2 {

    val viewModel by viewModel<ShopViewModel>()
    /**
     * navArgs parses the fragment's arguments lazily on first access; it throws if the fragment
     * has no arguments.
     */
    val navArgs by navArgs<RewardInternetPassesFragmentArgs>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_reward_internet_passes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // The navigator is set first, so anything the view model triggers while it initialises
        // already reaches this fragment.
        viewModel.initWithArgs(navArgs)
    }

    override fun onBackClicked() {
        findNavController().navigateUp()
    }

    // The header's back button reaches the view model as its continue action.
    override fun onContinue() = onBackClicked()

    /**
     * Product and offer may be null; they are forwarded to product details unchanged.
     */
    override fun onVoucherSelected(
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
        offer: SegmentOfOne.Offer?,
        voucher: Vouchers.Voucher
    ) {
        // special offer type is the segment name for segmented vouchers, else "public"
        context?.let {
            // Pass id, name and validity come from viewModel.voucher, not from the voucher
            // parameter. With no current voucher, passId becomes the text "null" and validity
            // becomes "0". The event is skipped when context is null, but the navigation below
            // still runs.
            AnalyticsEvents.logRewardsSelectPass(
                name = "rewards_select_pass",
                category = "Rewards",
                label = "Select Internet Passes",
                provider = product?.title.orEmpty(),
                passId = viewModel.voucher.value?.id.toString(),
                passName = viewModel.voucher.value?.title.orEmpty(),
                validity = (viewModel.voucher.value?.fulfillment?.value ?: 0).toString(),
                channel = "Hotlink",
                data = "Internet",
                type = "Voucher",
                specialOfferType = if (SegmentUtils.isVoucherForSegment(voucher, it)) SegmentUtils.getSegmentShortName(it) else "public"
            )
        }

        // The picked pass is bought with the voucher: its claim's transaction id discounts the order.
        findNavController().navigate(
            Directions.actionGlobalProductDetailsFragment(
                product = product,
                offer = offer,
                voucher = voucher
            )
        )
    }

    override fun isTopLevelScreen(): Boolean = false

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel() = viewModel
}
