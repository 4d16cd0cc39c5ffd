/*
 * Shows one voucher's details and acts as the navigator that its view model holds, answering with
 * navigation, dialogs and analytics logging. onViewCreated copies the navigation arguments into
 * the view model and registers this fragment as its navigator. It then gives the view model either
 * the history item or the voucher id, promo label and newly-claimed flag. Navigator methods such
 * as onClaimSuccess, openUrl or navigateToPurchase turn into navigation actions, dialogs or logged
 * events. Dialog callbacks tell the dialogs apart by the companion tag constants, and results go
 * back to the previous screen through that screen's saved state handle.
 */
package my.com.selmezo.maxishotlinkui.ui.home.voucher.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseViewModel
import app.base.WhiteStatusBindingFragment
import app.ui.binding.DetailRowBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.showBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.AppDrawables
import android.net.Uri
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.VoucherDetails
import app.segment.SegmentUtils
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.SessionTracker
import app.binding.adapters.handleUrl
import app.binding.adapters.navigateDeepLink
import app.voucherdetail.VoucherDetailFragmentArgs
import app.voucherdetail.VoucherDetailNavigator
import app.voucherdetail.VoucherDetailViewModel

class VoucherDetailFragment() : WhiteStatusBindingFragment<DetailRowBinding, VoucherDetailViewModel>(), VoucherDetailNavigator {

    /**
     * Created by Koin for this fragment; the same instance is returned from provideViewModel, so
     * the base class and this fragment share one view model.
     */
    private val viewModel: VoucherDetailViewModel by viewModel()

    /**
     * Read lazily from the fragment's navigation arguments, so it is only valid once the fragment
     * has its arguments.
     */
    val args: VoucherDetailFragmentArgs by navArgs()

    /**
     * Logs "rewards_claimed_view" and builds each field with a fallback for a missing voucher or
     * missing parts, so the call never fails on nulls.
     */
    private fun trackVoucherClaimView(args: VoucherDetailFragmentArgs, voucher: Vouchers.Voucher?, forceTracking: Boolean) {
        // Without an attached context the segment lookup cannot run, so nothing is logged.
        val ctx = this.context ?: return
        // Kotlin reads this as (isFromMyRewards && isHistoryVoucher == false) || forceTracking. A
        // null LiveData value does not count as false, so an unset history state logs only when
        // forced.
        if (args.isFromMyRewards && viewModel.isHistoryVoucher.value == false || forceTracking) {
            var eventLabel = "Internet Discount"
            if (voucher != null) {
                val isEVoucherProductType = voucher.isEVoucherProductType()
                if (isEVoucherProductType) {
                    eventLabel = "eVoucher Discount"
                }
            }
            // A null voucher gives a null id, and Kotlin's toString on it sends the text "null" as
            // the id field.
            val voucherId = voucher?.id
            var title = ""
            if (voucher != null) {
                val title2 = voucher.title
                if (title2 != null) {
                    title = title2
                }
            }
            // Stays "0" unless the voucher, its fulfillment and the fulfillment value are all
            // present; for example a value of 5 becomes "5".
            var fulfillmentValue = "0"
            if (voucher != null) {
                val fulfillment = voucher.fulfillment
                if (fulfillment != null) {
                    val value = fulfillment.value
                    if (value != null) {
                        fulfillmentValue = value.toString()
                    }
                }
            }
            AnalyticsEvents.logRewardsEvent(
                "rewards_claimed_view",
                "Rewards",
                "Rewards Claimed View",
                eventLabel,
                voucherId.toString(),
                title,
                "Internet",
                "Internet",
                "Voucher",
                fulfillmentValue,
                segment = if (voucher != null && SegmentUtils.isVoucherForSegment(voucher, ctx)) SegmentUtils.getSegmentShortName(ctx) else "public"
            )
        }
    }

    override fun getLayoutId() = ResourceIdsPrimary.fragment_voucher_detail

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so it is logged again when the view is recreated.
        AnalyticsEvents.logScreenView("Vouchers | Voucher details")
        // Registered before any view model state is set, so callbacks from the setters below
        // already reach this fragment.
        viewModel.voucherDetailNavigator = this
        val args = this.args
        viewModel.voucher = args.voucher
        // The e-voucher flag comes from the tab the screen was opened from, and the claimed flag
        // from whether it was opened from my rewards.
        viewModel.isEVoucher.setValue(args.isMiRewardsTab)
        viewModel.isClaimed.setValue(args.isFromMyRewards)
        val voucher = viewModel.voucher
        val title = voucher?.title ?: ""
        val voucherId = voucher?.id.toString()
        // With no voucher, the claim event carries 0.0 as its value and empty strings for title
        // and expiry date.
        val fulfillmentValue = voucher?.fulfillmentValue() ?: 0.0
        val expiryDate = voucher?.expiryDate ?: ""
        AnalyticsEvents.logVoucherClaim(
            "Vouchers View",
            "vouchers",
            "Vouchers View",
            title,
            voucherId,
            title,
            fulfillmentValue,
            expiryDate
        )
        // A freshly shown voucher code forces the claimed-view event even when the screen was not
        // opened from my rewards.
        trackVoucherClaimView(this.args, voucher, args.showVoucherCode)
        val isNewlyClaimed = args.showVoucherCode
        val detailRowItem = args.voucherHistory
        // A history entry takes precedence: its id, status and group drive the screen. Only
        // without one is the plain voucher's id and promo label used.
        if (detailRowItem != null) {
            viewModel.historyGroup.setValue(detailRowItem)
            viewModel.setHistoryState(
                detailRowItem.id.toString(),
                detailRowItem.status,
                isNewlyClaimed
            )
        } else {
            val voucherItem = args.voucher
            viewModel.setVoucherArgs(
                voucherItem?.id.toString(),
                isNewlyClaimed,
                voucherItem?.promoLabel
            )
        }
    }

    override fun returnVoucherResult(voucher: Vouchers.Voucher) {
        // The voucher is stored on the previous entry before popping, because after the pop
        // previousBackStackEntry would name a different entry.
        val navBackStackEntry = findNavController().previousBackStackEntry
        if (navBackStackEntry != null) {
            navBackStackEntry.savedStateHandle.set("voucher", voucher)
        }
        findNavController().popBackStack()
    }

    override fun navigateToDeepLink() {
        findNavController().showBottomSheet(ResourceIds.bottomSheetDestination, false)
    }

    override fun openUrl(urlModel: UrlModel) {
        // Without an attached activity the url is ignored and the screen stays open.
        val activity = activity
        if (activity != null) {
            // View models are marked invalid before leaving, then this screen is popped before
            // handleUrl runs with the same nav controller.
            SessionTracker().markViewModelsInvalid(activity)
            findNavController().popBackStack()
            handleUrl(activity, urlModel, findNavController())
        }
    }

    override fun trackVoucherEvent(eventName: String, eventAction: String, voucher: Vouchers.Voucher) {
        val eventLabel = voucher.title ?: ""
        val voucherId = voucher.id.toString()
        val voucherName = voucher.title ?: ""
        val fulfillmentValue = voucher.fulfillmentValue()
        val expiryDate = voucher.expiryDate ?: ""
        AnalyticsEvents.logVoucherClaim(eventName, "vouchers", eventAction, eventLabel, voucherId, voucherName, fulfillmentValue, expiryDate)
    }

    /**
     * A known cart number is passed on to the internet passes screen; otherwise the overload
     * without it is used.
     */
    override fun navigateToVoucherPlan(voucher: Vouchers.Voucher, cartNum: Int?) {
        if (cartNum != null) {
            findNavController().navigate(
                Directions.getActionGlobalRewardInternetPassesFragment(
                    voucher,
                    cartNum
                )
            )
        } else {
            findNavController().navigate(
                Directions.getActionGlobalRewardInternetPassesFragment(
                    voucher
                )
            )
        }
    }

    override fun navigateToPurchase(voucher: Vouchers.Voucher) {
        findNavController().navigate(
            Directions.getActionGlobalVoucherPurchaseFragment(
                voucher
            )
        )
    }

    override fun navigateToBoidPurchase(boid: String, voucher: Vouchers.Voucher?, numline: Int?, isHistoryVoucher: Boolean) {
        findNavController().navigate(
            Directions.getActionGlobalBoidPurchaseFragment(
                voucher = voucher,
                numLine = numline ?: -1,
                boid = boid,
                isHistoryVoucher = isHistoryVoucher
            )
        )
    }

    override fun showClaimDialog() {
        val ctx = context ?: return
        // The notice is tagged goodwillDialogTag, so its dismissal in onDialogNegative closes this
        // screen.
        val dialogLauncher = dialogLauncher()
        val title = ctx.getString(R.string.goodwill_redeem_title)
        val message = ctx.getString(R.string.goodwill_redeem_message)
        val ok = ctx.getString(android.R.string.ok)
        dialogLauncher.showNoticeDialog(
            title, message, ok,
            goodwillDialogTag
        )
    }

    /**
     * The bottom bar is always hidden on this screen.
     */
    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun showPurchaseDialog() {
        val ctx = context ?: return
        val voucherId = viewModel.voucher?.id.toString()
        // A null voucher or title gives the text "null", and a missing fulfillment value gives
        // "0".
        val title = viewModel.voucher?.title.toString()
        val fulfillmentValue = (viewModel.voucher?.fulfillment?.value ?: 0).toString()
        val voucher = viewModel.voucher
        // Logs a purchase event before the prompt, and the label is always "Internet Discount"
        // whatever the voucher type.
        AnalyticsEvents.logRewardsEvent(
            "rewards_purchase",
            "Rewards",
            "Rewards Claimed",
            "Internet Discount",
            voucherId,
            title,
            "Internet",
            "Internet",
            "Voucher",
            fulfillmentValue,
            segment = if (voucher != null && SegmentUtils.isVoucherForSegment(
                    voucher,
                    ctx
                )
            ) SegmentUtils.getSegmentShortName(ctx) else "public"
        )
        val dialogLauncher = dialogLauncher()
        val claimTitle = getString(R.string.claim_voucher_title)
        val claimMessage = getString(R.string.claim_voucher_message)
        val claimPositive = getString(R.string.claim_voucher_positive)
        val claimNegative = getString(R.string.claim_voucher_negative)
        // The prompt's tag routes its buttons: positive to useVoucher in onDialogPositive,
        // negative to the "later" path in onDialogNegative.
        dialogLauncher.showOptionPrompt(
            claimTitle,
            claimMessage,
            claimPositive,
            claimNegative,
            claimVoucherDialogTag,
            AppDrawables.dialogIcon,
            null
        )
    }

    /**
     * Dialogs with other tags, such as the redirect-unavailable notice, are ignored here.
     */
    override fun onDialogNegative(dialogTag: String) {
        if (dialogTag == claimVoucherDialogTag) {
            AnalyticsEvents.logRewardsEvent(
                "rewards_later",
                "Rewards",
                "Rewards Use Later",
                "Internet Rewards",
                viewModel.voucher?.id.toString(),
                viewModel.voucher?.title.toString(),
                "Internet",
                "Internet",
                "Voucher",
                (viewModel.voucher?.fulfillment?.value ?: 0).toString()
            )
            // The flag is set on the previous entry before popping, so that screen can find it in
            // its saved state handle when it resumes.
            val navBackStackEntry = findNavController().previousBackStackEntry
            if (navBackStackEntry != null) {
                navBackStackEntry.savedStateHandle.set("clearVoucherCache", true)
            }
            navigateUp()
        } else if (dialogTag == goodwillDialogTag) {
            navigateUp()
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == claimVoucherDialogTag) {
            // Without a context the event is not logged and useVoucher is not called either.
            val ctx = context ?: return
            val voucher = viewModel.voucher
            AnalyticsEvents.logRewardsEvent(
                "rewards_use_now",
                "Rewards",
                "Click Use Now Rewards",
                "Internet Rewards",
                viewModel.voucher?.id.toString(),
                viewModel.voucher?.title.toString(),
                "Internet",
                "Internet",
                "Voucher",
                (viewModel.voucher?.fulfillment?.value ?: 0).toString(),
                segment = if (voucher != null && SegmentUtils.isVoucherForSegment(
                        voucher,
                        ctx
                    )
                ) SegmentUtils.getSegmentShortName(ctx) else "public"
            )
            // The view model then reports back through navigator callbacks such as onActionDone.
            viewModel.useVoucher()
        }
    }

    /**
     * A call to action of launch type "deeplink" opens its url as one of the app's deep links.
     */
    override fun openDeeplink(voucherCta: VoucherDetails.VoucherCta) {
        val activity = activity ?: return
        // The call to action's url is parsed into a Uri and passed to navigateDeepLink with this
        // screen's nav controller.
        navigateDeepLink(activity, findNavController(), Uri.parse(voucherCta.url()))
    }

    /**
     * A tap on the voucher always logs the claimed view, wherever the screen was opened from.
     */
    override fun trackViewClick() {
        trackVoucherClaimView(args, viewModel.voucher, true)
    }

    /**
     * The account cannot open the voucher's link (it is not active): the user is told so.
     */
    override fun showLoginPrompt() {
        val ctx = context ?: return
        dialogLauncher().showNoticeDialog(
            ctx.getString(R.string.voucher_redirect_unavailable_title),
            ctx.getString(R.string.voucher_redirect_unavailable_message),
            ctx.getString(android.R.string.ok),
            redirectUnavailableDialogTag
        )
    }

    /**
     * A claimed voucher is offered for use straight away, or later.
     */
    override fun onClaimSuccess() {
        showPurchaseDialog()
    }

    /**
     * A goodwill voucher has been marked used: the notice says so, and its button closes the screen.
     */
    override fun onActionDone() {
        showClaimDialog()
    }

    override fun navigateUp() {
        val navHostController = findNavController()
        navHostController.popBackStack()
    }

    /**
     * The tags link each dialog to its button handling, so a change here must match both the show
     * call and the callback checks.
     */
    companion object {
        private const val claimVoucherDialogTag = "dialogClaimVoucher"
        private const val goodwillDialogTag = "goodwillRedeem"
        private const val redirectUnavailableDialogTag = "voucherRedirectUnavailable"
    }
}
