/*
 * Shows one deal's details and carries out the screen actions its view model asks for through the
 * view and dialog callbacks: buying or claiming the deal, opening maps, calling, sharing and
 * opening links. Navigation arguments are copied into the Koin-provided view model when the view
 * is created. Every prompt is shown with a string tag, and onDialogPositive and onDialogCancel
 * switch on that tag to continue the flow. After a purchase or claim, the flow ends on the voucher
 * code screen, and this screen is popped first. Most steps also send an analytics event through
 * logDealEvent, which reads the view model's current deal values.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.deals

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.InsiderTracker
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.openExternalUrl
import app.dialog.DialogListener
import app.preferences.openMap
import app.rewards.deal.DealDetailViewModel
import app.rewards.deal.DealDetailsFragmentArgs
import app.rewards.deal.DealDetailsView
import app.segment.SegmentUtils
import app.ui.binding.BaseScrollBinding
import app.util.tryNavigateTo
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.setPayBillClicked
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealDetailsFragment : WhiteStatusBindingFragment<BaseScrollBinding, DealDetailViewModel>(), DealDetailsView, DialogListener {

    /**
     * Koin resolves this view model, and provideViewModel hands the same instance to the base
     * class, so the fragment and the binding share one state.
     */
    val viewModel: DealDetailViewModel by viewModel()
    val args: DealDetailsFragmentArgs by navArgs()
    /**
     * The launcher is registered as a property initializer because activity result contracts must
     * be registered before the fragment is started. Its grant or denial goes to
     * handlePermissionResult.
     */
    private val callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        handlePermissionResult(isGranted)
    }

    override fun getLayoutId(): Int = R.layout.fragment_deal_details

    override fun provideViewModel(): DealDetailViewModel = viewModel

    /**
     * These accessors let the view model read navigation arguments through the view interface
     * instead of through the fragment's args.
     */
    override fun getRatePlanId(): String = args.ratePlanId

    override fun getDownloadedDeal(): DownloadedDeals? = args.downloadedDeal
    override fun isHistoryDeal(): Boolean = args.isHistoryDeal

    override fun isBottomBarVisible(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The claimed-view event is logged only when coming from My Rewards. It runs on every
        // resume, so it is logged again each time the screen returns to the front.
        if (args.isFromMyRewards) {
            logDealEvent("rewards_claimed_view","Rewards","Rewards Claimed View","Deals", "public")
        }
    }

    /**
     * Each optional argument is applied only when present. isPurchase, however, is overwritten
     * from the arguments every time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A full deal argument is opened with this fragment as the view that receives later
        // callbacks.
        args.dealDetails?.let {
            viewModel.openDeal(this, it)
        }

        args.voucher?.let { it ->
            viewModel.selectedVoucher = it
        }

        // A component deal is opened the same way as a full deal. If both are passed, both calls
        // run, and the full deal is opened first.
        args.componentDeal?.let { it ->
            viewModel.openComponentDeal(this, it)
        }

        args.categoryName?.let {
            viewModel.sourceScreen = it
        }
        viewModel.isPurchase = args.isFromUseReward
    }


    /**
     * The "dialogBuyPaidDeal" tag sends a confirm to the branch in onDialogPositive that logs the
     * payment and calls onPurchaseOrRedeem.
     */
    override fun showBuyPaidDealPrompt(price: String) {
        dialogLauncher().showPromptWithExtra(
            getString(R.string.dialog_header_buy_paid_deal),
            getString(R.string.dialog_title_buy_paid_deal, price),
            getString(android.R.string.cancel),
            getString(R.string.dialog_positive_buy_paid_deal),
            "dialogBuyPaidDeal",
            0,
            null
        )
    }

    /**
     * When isTopUCreditsRequired is true, the pay-bill prompt is shown, and confirming it calls
     * setPayBillClicked. When it is false, the top-up prompt is shown with an extra closing line,
     * and confirming it navigates to topUpFragment.
     */
    override fun showPurchaseDialog(price: String, isTopUCreditsRequired: Boolean) {
        if (isTopUCreditsRequired) {
            dialogLauncher().showPrompt(
                getString(R.string.dialog_title_pay_bill_buy_paid_deal),
                getString(R.string.dialog_body_pay_bill_buy_paid_deal),
                getString(R.string.dialog_positive_payMaxis),
                getString(R.string.dialog_negative_cancel),
                "dialogPayBillBuyPaidDeal"
            )
        } else {
            dialogLauncher().showPromptWithExtra(
                getString(R.string.dialog_header_buy_paid_deal),
                getString(R.string.dialog_title_buy_paid_deal, price),
                getString(android.R.string.cancel),
                getString(R.string.dialog_positive_top_up_buy_paid_deal),
                "dialogTopUpBuyPaidDeal",
                0,
                getString(R.string.dialog_end_buy_paid_deal)
            )
        }
    }

    /**
     * Tags that are not listed here are ignored.
     */
    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            "dialogTopUpBuyPaidDeal" -> {
                context?.let {
                    // The segment sent is the user's segment short name only when
                    // SegmentUtils.hasDealId matches this deal. A missing deal id is checked as 0.
                    // In every other case, "public" is sent.
                    if(SegmentUtils.hasDealId(it, viewModel.dealId.value?: 0)) {
                        logDealEvent("rewards_pay","Rewards","Rewards Pay","Paid Rewards - Top Up", SegmentUtils.getSegmentShortName(it))
                    } else {
                        logDealEvent("rewards_pay","Rewards","Rewards Pay","Paid Rewards - Top Up", "public")
                    }
                    findNavController().navigate(R.id.topUpFragment)
                }
            }
            "dialogPayBillBuyPaidDeal" -> {
                findNavController().setPayBillClicked()
                return
            }
            "buyDealSuccess" -> {
                // The deal screen is popped before navigating, so going back from the voucher code
                // screen skips this screen.
                findNavController().apply {
                    popBackStack()

                    val discountType = viewModel.about.value ?: ""
                    // A positive balance marks the deal as an e-voucher and is also sent as the
                    // price. For example, a balance of 5 gives isEvoucher true and price 5. A null
                    // balance gives false and 0.
                    val isPrepaid = (viewModel.creditBalance.value ?: 0) > 0
                    // A deal with no locations, whether the list is null or empty, is flagged as
                    // an online deal.
                    val isOutletOnly = viewModel.locations.value.isNullOrEmpty()
                    // toString turns a null website into the text "null", not an empty string.
                    val dealWebsite = viewModel.website.value.toString()
                    val credits = viewModel.creditBalance.value ?: 0
                    val dealId = viewModel.dealId.value ?: 0

                    navigate(
                        Directions.actionGlobalDealVoucherCode(
                            DealVoucherCodeDetails(
                                name = viewModel.dealName.value,
                                about = discountType,
                                barcodeFormat = "",
                                voucherCode = "",
                                transactionid = viewModel.transactionId,
                                isEvoucher = isPrepaid,
                                isOnlineDeal = isOutletOnly,
                                website = dealWebsite,
                                price = credits,
                                id = dealId
                            ), args.ratePlanId, false, viewModel.details.value
                        )
                    )
                }

                // The context guard skips the event when the fragment has no context. Unlike the
                // download branch, the label here is "Paid Rewards".
                context?.let {
                    if(SegmentUtils.hasDealId(it, viewModel.dealId.value?: 0)) {
                        logDealEvent("rewards_use_now","Rewards","Click Use Now Reward","Paid Rewards", SegmentUtils.getSegmentShortName(it))
                    } else {
                        logDealEvent("rewards_use_now","Rewards","Click Use Now Reward","Paid Rewards", "public")
                    }
                }
                // Missing detail fields fall back to 0 or an empty string. The end date alone is
                // passed through as it is, possibly null.
                InsiderTracker.trackDealValidity("deals_download_code_view", viewModel.details.value?.id?:0,  viewModel.details.value?.merchant?.name?:"",  viewModel.details.value?.about?:"", viewModel.details.value?.enddate, viewModel.details.value?.price?:0,"Deals")
            }

            "dialogBuyPaidDeal" -> {
                // The purchase runs only inside this context block, so without a context neither
                // the event nor onPurchaseOrRedeem runs.
                context?.let {
                    val segment = if (SegmentUtils.hasDealId(it, viewModel.dealId.value ?: 0)) SegmentUtils.getSegmentShortName(it) else "public"
                    // A voucher code equal to the default text is reported as "NA"
                    val shop = if (viewModel.selectedVoucher?.code.toString() != it.getString(R.string.voucher_code_default)) {
                        // With no selected voucher, code.toString() yields "null". That does not
                        // equal the default text, so "null" is sent as the shop.
                        viewModel.selectedVoucher?.code.toString()
                    } else {
                        "NA"
                    }
                    logDealEvent("rewards_pay","Rewards","Rewards Pay","Paid Rewards - Pay Now", segment, shop, segment)

                    viewModel.onPurchaseOrRedeem()
                }
            }

            "downloadDealSuccess" -> {
                // This branch matches "buyDealSuccess" except for the event label, "Normal
                // Rewards", which marks a free claim instead of a paid one.
                findNavController().apply {
                    popBackStack()
                    val discountType = viewModel.about.value ?: ""
                    val isPrepaid = (viewModel.creditBalance.value ?: 0) > 0
                    val isOutletOnly = viewModel.locations.value.isNullOrEmpty()
                    val dealWebsite = viewModel.website.value.toString()
                    val credits = viewModel.creditBalance.value ?: 0
                    val dealId = viewModel.dealId.value ?: 0

                    navigate(
                        Directions.actionGlobalDealVoucherCode(
                            DealVoucherCodeDetails(
                                name = viewModel.dealName.value,
                                about = discountType,
                                barcodeFormat = "",
                                voucherCode = "",
                                transactionid = viewModel.transactionId,
                                isEvoucher = isPrepaid,
                                isOnlineDeal = isOutletOnly,
                                website = dealWebsite,
                                price = credits,
                                id = dealId
                            ), args.ratePlanId, false, viewModel.details.value
                        )
                    )
                }

                context?.let {
                    if(SegmentUtils.hasDealId(it, viewModel.dealId.value?: 0)) {
                        logDealEvent("rewards_use_now","Rewards","Click Use Now Reward","Normal Rewards", SegmentUtils.getSegmentShortName(it))
                    } else {
                        logDealEvent("rewards_use_now","Rewards","Click Use Now Reward","Normal Rewards", "public")
                    }
                }

                InsiderTracker.trackDealValidity("deals_download_code_view", viewModel.details.value?.id?:0,  viewModel.details.value?.merchant?.name?:"",  viewModel.details.value?.about?:"", viewModel.details.value?.enddate, viewModel.details.value?.price?:0,"Deals")
            }
        }
    }

    /**
     * Declining either success prompt returns to rewardsLandingFragment. Because inclusive is
     * false, the landing screen itself stays on the stack.
     */
    override fun onDialogCancel(dialogTag: String) {
        when(dialogTag) {
            "downloadDealSuccess", "buyDealSuccess" -> findNavController().popBackStack(R.id.rewardsLandingFragment, false)
        }
    }

    /**
     * The claim is logged before the prompt appears. The user's answer is handled under the
     * "downloadDealSuccess" tag in onDialogPositive or onDialogCancel.
     */
    override fun showDownloadSuccess() {
        context?.let {
            if(SegmentUtils.hasDealId(it, viewModel.dealId.value?: 0)) {
                logDealEvent("rewards_purchase","Rewards","Rewards Claimed","Normal Rewards", SegmentUtils.getSegmentShortName(it))
            } else {
                logDealEvent("rewards_purchase","Rewards","Rewards Claimed","Normal Rewards", "public")
            }
        }

        dialogLauncher().showOptionPrompt(
            getString(R.string.dialog_header_deal_download_success),
            getString(R.string.dialog_body_deal_download_success),
            getString(R.string.dialog_option_positive),
            getString(R.string.dialog_option_negative),
            "downloadDealSuccess",
            R.drawable.auth_dialog_icon,
            null
        )
    }

    /**
     * The purchase event carries the segment twice, as promo code and segment action, together
     * with the shop code worked out as in the "dialogBuyPaidDeal" branch.
     */
    override fun showBuyDealSuccess() {
        context?.let {
            val segment = if (SegmentUtils.hasDealId(it, viewModel.dealId.value ?: 0)) SegmentUtils.getSegmentShortName(it) else "public"
            // A voucher code equal to the default text is reported as "NA"
            val shop = if (viewModel.selectedVoucher?.code.toString() != it.getString(R.string.voucher_code_default)) {
                viewModel.selectedVoucher?.code.toString()
            } else {
                "NA"
            }
            logDealEvent("rewards_purchase","Rewards","Rewards Purchase","Paid Rewards", segment, shop, segment)
        }

        dialogLauncher().showPromptWithExtra(
            getString(R.string.dialog_header_purchase_success),
            getString(R.string.dialog_body_purchase_success),
            getString(R.string.dialog_option_positive),
            getString(R.string.dialog_option_negative),
            "buyDealSuccess",
            R.drawable.auth_dialog_icon,
            null
        )
    }

    /**
     * The selected voucher is passed on and then cleared. A later purchase that opens without a
     * new selection therefore receives null.
     */
    override fun openVoucherPurchase(deal: DealDetails) {
         findNavController().navigate(Directions.actionGlobalVoucherPurchase(
            selectedVoucher = viewModel.selectedVoucher,
            dealDetails = deal
        ))
        viewModel.selectedVoucher = null
    }

    /**
     * With exactly one location, that place opens in the map app. With two or more, the deal and
     * title go to the global deal details destination. With none, nothing happens.
     */
    override fun openLocation(title: String, dealDetail: DealDetails) {
        if (dealDetail.locations.size == 1) {
            context?.let { ctx ->
                val location = dealDetail.locations.firstOrNull()
                location?.let { openMap(ctx, it.latitude, it.longitude, it.name) }
            }
        } else if (dealDetail.locations.isNotEmpty()) {
            findNavController().navigate(
                Directions.actionGlobalDealDetailsFragment(
                    dealDetail, title
                )
            )
        }
    }

    /**
     * Every field comes from the downloaded deal when one is given. If deals is null, the name is
     * null, the text fields are empty, and the transaction id becomes the text "null". The
     * e-voucher, online, website, price and id fields are worked out from the view model as in
     * onDialogPositive.
     */
    override fun navigateToVoucherCode(deals: DownloadedDeals?, details: DealDetails?) {
        val data = DealVoucherCodeDetails(
            deals?.name,
            deals?.about ?: "",
            deals?.barcodeFormat ?: "",
            deals?.voucherCode ?: "",
            deals?.transactionId.toString(),
            (viewModel.creditBalance.value ?: 0) > 0,
            viewModel.locations.value.isNullOrEmpty(),
            viewModel.website.value.toString(),
            viewModel.creditBalance.value ?: 0,
            viewModel.dealId.value ?: 0
        )

        // This screen is popped first, so the voucher code screen replaces it on the back stack.
        findNavController().popBackStack()
        findNavController().navigate(
            Directions.actionGlobalDealVoucherCode(
                data,
                getRatePlanId().orEmpty(), isHistoryDeal(), details
            )
        )
    }

    /**
     * The result is whatever tryNavigateTo returns for the voucher purchase destination.
     */
    override fun tryHere(): Boolean {
        return findNavController().tryNavigateTo(R.id.voucherPurchaseFragment)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun isFromEVoucher(): Boolean = args.isFromEVoucher
    override fun isFromMyRewards(): Boolean = args.isFromMyRewards

    // A user who has not logged in only browses: no analytics, no segment message.
    override fun isGuest(): Boolean = !viewModel.hasLoggedInUser()

    // Coming from Use Reward, the purchase screen opens as soon as the details are bound.
    override fun shouldShowPurchase(): Boolean = viewModel.isPurchase

    override fun shareDeal(name: String, deal: DealDetails) {
        // The deal goes out as plain text, its name, description and website, through the
        // system's share sheet.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, name)
            // Empty parts are dropped before joining. For example, a name "Promo", an about "10%
            // off" and an empty website give "Promo\n10% off".
            putExtra(Intent.EXTRA_TEXT, listOf(name, deal.about, deal.website).filter { it.isNotEmpty() }.joinToString("\n"))
        }
        startActivity(Intent.createChooser(intent, name))
    }

    // The token check runs again, and with it the details request.
    override fun retry() {
        // Nothing is retried while the fragment is not attached to an activity.
        activity?.let { viewModel.checkLoggedInState(it) }
    }

    override fun requestCallPermission() {
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    /**
     * When the call permission is granted, the view model goes on with a direct call. When it is
     * denied, it falls back to the dialer, which needs no permission.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.onCallContactClick()
        } else {
            viewModel.onDialContactClick()
        }
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. When no app can handle the intent, the
     * exception is caught and nothing happens.
     */
    override fun callPhone(callNumberUri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_CALL, callNumberUri))
        } catch (e: ActivityNotFoundException) {

        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no permission is needed.
     */
    override fun dialPhone(callNumberUri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, callNumberUri))
        } catch (e: ActivityNotFoundException) {

        }
    }

    override fun openUrl(url: String) {
        activity?.let { openExternalUrl(it, url) }
    }

    /**
     * promoCode reaches the last argument only when segmentAction is null. Five-argument calls
     * therefore send the segment there, and seven-argument calls send segmentAction.
     */
    private fun logDealEvent(
        event: String,
        category: String,
        action: String,
        label: String,
        promoCode: String? = null,
        shop: String? = null,
        segmentAction: String? = null
    ) {
        // Product fields come from the view model's current values. A null deal id, channel or
        // name is sent as "null". A positive credit balance marks the sub-category "eVoucher",
        // otherwise "Voucher", and the balance itself is sent as the sub-category name.
        // The fifth argument of every call is the segment ("public" when open to all), the sixth
        // the shop screen; segmentAction repeats the segment.
        AnalyticsEvents.logEvent(
            event,
            category,
            action,
            label,
            viewModel.dealId.value.toString(),
            viewModel.dealName.value.toString(),
            viewModel.about.value.toString(),
            "Deals",
            if ((viewModel.creditBalance.value ?: 0) > 0) "eVoucher" else "Voucher",
            (viewModel.creditBalance.value ?: 0).toString(),
            shop,
            segmentAction ?: promoCode
        )
    }

    /**
     * The companion object declares no members.
     */
    companion object

}
