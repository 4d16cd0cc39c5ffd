/*
 * Runs a voucher-picking screen for either internet or eVoucher discounts, configured from the
 * navigation arguments' voucherSetup. onViewCreated makes this fragment the VoucherViewModel's
 * navigator and seeds its title, so the view model can call back through the VoucherNavigator
 * methods below to open details, show dialogs or finish. Dialog answers come back through
 * onDialogPositive and onDialogNegative, keyed by the tag each dialog was shown with. Every way of
 * leaving the screen writes the outcome under the "voucher" key of the previous back stack entry's
 * savedStateHandle before popping, or null when no voucher was chosen.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.internetdiscount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.observeNavEntry
import app.base.ResultListener
import app.base.WhiteStatusBindingFragment
import app.ui.binding.SearchBarBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.SelectVoucherCandidate
import my.com.selmezo.hotlink.model.Vouchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import app.resources2.AppDrawables
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.segment.getSegmentShortName
import app.segment.isVoucherForSegment
import voucher.RewardsRevampInternetDiscountFragmentArgs
import voucher.VoucherNavigator
import voucher.VoucherViewModel

class RewardsRevampInternetDiscountFragment :
    WhiteStatusBindingFragment<SearchBarBinding, VoucherViewModel>(),
    VoucherNavigator,
    DialogListener,
    ResultListener {

    /**
     * Set from the arguments in onViewCreated; a productType of "evoucher" switches titles and
     * analytics labels to the eVoucher wording, and any other value, or null, gives the internet
     * wording.
     */
    private var selectedVoucherCandidate: SelectVoucherCandidate? = null
    private val viewModel: VoucherViewModel by viewModel()
    private val args: RewardsRevampInternetDiscountFragmentArgs by navArgs()
    /**
     * Stays -1 when the arguments carry no voucherId.
     */
    private var voucherId = -1
    /**
     * Dialog tags; the handlers compare against them to tell which dialog was answered.
     */
    private val CLAIM_VOUCHER_DIALOG = "dialogClaimVoucher"
    private val REDEEM_SCREEN_NAME = "RewardsRedeem"
    private val DISCOUNTED_DATA_PASS_DIALOG_TAG = "dialogDiscountedDataPass"

    override fun getLayoutId() = ResourceIdsPrimary.fragmentRewardsRevampInternetDiscount
    override fun provideViewModel() = viewModel

    override fun onResume() {
        super.onResume()
        context?.let {
            // The screen view is logged only while a context is attached.
            if (selectedVoucherCandidate?.productType == "evoucher")
                AnalyticsEvents.logScreenView("Rewards|eVoucher Discount")
            else AnalyticsEvents.logScreenView("Rewards|Internet Discount")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned first so that any callback the view model makes already reaches this fragment.
        viewModel.navigator = this

        args.voucherSetup.voucherId?.let { voucherId = it.toInt() }
        selectedVoucherCandidate = args.voucherSetup.selectVoucherCandidate

        // For example, productType "evoucher" gives the eVoucher discount title, while null or
        // "internet" gives the internet discount title.
        viewModel.searchQuery.value =
            if (selectedVoucherCandidate?.productType == "evoucher")
                getString(ResourceIdsPrimary2.evoucherDiscountTitle) else getString(
                ResourceIdsPrimary2.internetDiscountTitle
            )

        // Passes this fragment as the ResultListener for the internet discount destination;
        // onResult below hands what it receives to restoreVoucherFromState.
        observeNavEntry(ResourceIds.internetDiscountDestination, this)
    }

    /**
     * Claim dialog: log the use and open the selected voucher's detail. Discounted data pass
     * dialog: apply the selected voucher. Any other tag is ignored.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == CLAIM_VOUCHER_DIALOG) {
            context?.let {
                // rewardID and rewardName become the text "null" when no voucher is selected, and
                // rewardPrice falls back to "0" when the fulfillment or its value is null.
                AnalyticsEvents.logRewardRedemption(
                    eventName = "rewards_purchased_used",
                    eventCategory = "Rewards",
                    eventAction = "Rewards Use Now",
                    eventLabel = "Internet Discount",
                    rewardID = viewModel.selectedVoucher?.id.toString(),
                    rewardName = viewModel.selectedVoucher?.title.toString(),
                    rewardBrand = "Hotlink",
                    rewardCategory = "Internet",
                    rewardCategory2 = "Voucher",
                    rewardPrice = viewModel.selectedVoucher?.fulfillment?.value?.toString() ?: "0",
                    rewardGroup = if (viewModel.selectedVoucher != null && viewModel.selectedVoucher!!.isVoucherForSegment(
                            it
                        )
                    ) getSegmentShortName(it) else "public"
                )
            }

            viewModel.selectedVoucher?.let { viewModel.openVoucherDetail(it) }
        } else if (dialogTag == DISCOUNTED_DATA_PASS_DIALOG_TAG) {
            viewModel.applySelectedVoucher()
        }
    }

    /**
     * Declining the claim prompt still opens the voucher detail, with the third argument fixed to
     * true.
     */
    override fun onDialogNegative(dialogTag: String) {
        super<DialogListener>.onDialogNegative(dialogTag)

        if (dialogTag == CLAIM_VOUCHER_DIALOG) {
            viewModel.selectedVoucher?.let {
                findNavController().navigate(
                    Directions.actionGlobalVoucherDetail(
                        it,
                        null,
                        true
                    )
                )
            }
        }
    }

    /**
     * Unlike the claim events, rewardGroup here is always "public"; the detail screen gets the
     * caller's showDetail flag unchanged.
     */
    override fun onVoucherSelected(voucher: Vouchers.Voucher, showDetail: Boolean) {
        AnalyticsEvents.logRewardRedemption(
            eventName = "rewards_select",
            eventCategory = "Rewards",
            eventAction = "Rewards Select",
            eventLabel = if (selectedVoucherCandidate?.productType == "evoucher") "eVoucher Discount" else "Internet Discount",
            rewardID = voucher.id.toString(),
            rewardName = voucher.title.toString(),
            rewardBrand = "Hotlink",
            rewardCategory = "Internet",
            rewardCategory2 = "Voucher",
            rewardPrice = voucher.fulfillment?.value?.toString() ?: "0",
            rewardGroup = "public"
        )

        findNavController().navigate(
            Directions.actionGlobalVoucherDetail(
                voucher,
                null,
                showDetail
            )
        )
    }

    /**
     * The voucher is stored on the previous entry before the pop, so the screen underneath finds
     * it when it resumes.
     */
    override fun onVoucherClaimed(voucher: Vouchers.Voucher) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "voucher",
            voucher
        )
        findNavController().popBackStack()
    }

    /**
     * Logs the purchase event and then shows the claim prompt with an empty message; with no
     * context attached, neither happens.
     */
    override fun showClaimDialog() {

        context?.let {
            AnalyticsEvents.logRewardRedemption(
                eventName = "rewards_purchase",
                eventCategory = "Rewards",
                eventAction = "Rewards Claimed",
                eventLabel = "Internet Discount",
                rewardID = viewModel.selectedVoucher?.id.toString(),
                rewardName = viewModel.selectedVoucher?.title.toString(),
                rewardBrand = "Hotlink",
                rewardCategory = "Internet",
                rewardCategory2 = "Voucher",
                rewardPrice = viewModel.selectedVoucher?.fulfillment?.value?.toString() ?: "0",
                rewardGroup = if (viewModel.selectedVoucher != null && viewModel.selectedVoucher!!.isVoucherForSegment(
                        it
                    )
                ) getSegmentShortName(it) else "public",
            )


            dialogLauncher.showOptionPrompt(
                getString(ResourceIdsPrimary2.claimVoucherTitle),
                "",
                getString(ResourceIdsPrimary2.claimVoucherPositiveLabel),
                getString(ResourceIdsPrimary2.claimVoucherNegativeLabel),
                CLAIM_VOUCHER_DIALOG,
                AppDrawables.claimVoucherIcon,
                null
            )
        }
    }

    /**
     * Writes null so the previous screen does not pick up a stale voucher, and drops the
     * "isSelectVoucher" flag from MemoryStore.
     */
    override fun onBackPressed(): Boolean {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "voucher",
            null
        )
        MemoryStore.remove("isSelectVoucher")
        // Not consumed: the default back navigation goes on.
        return false

    }

    /**
     * Tagged REDEEM_SCREEN_NAME, which neither dialog handler above matches, so closing it
     * triggers no branch here.
     */
    override fun showErrorDialog() {
        context?.let {
            dialogLauncher.showNoticeDialog(
                title = it.getString(ResourceIdsPrimary2.errorDialogTitle),
                message = it.getString(
                    ResourceIdsPrimary2.errorDialogMessage
                ),
                negative = it.getString(android.R.string.ok),
                dialogTag = REDEEM_SCREEN_NAME
            )
        }
    }

    /**
     * Clearing the view model's cache is the whole retry.
     */
    override fun onRetry() {
        viewModel.clearCache()
    }

    override fun onResult(savedStateHandle: SavedStateHandle) = restoreVoucherFromState(savedStateHandle)

    /**
     * Acts only when the handle holds a non-null voucher; otherwise nothing is forwarded and
     * nothing is popped.
     */
    override fun restoreVoucherFromState(savedStateHandle: SavedStateHandle) {
        savedStateHandle.get<Vouchers.Voucher?>("voucher")?.let {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "voucher",
                it
            )
            // The result is written to the entry below, which receives it
            // after the pop; the incoming key is removed only after forwarding, so a later restore
            // does not pop a second time.
            findNavController().popBackStack()
            savedStateHandle.remove<Vouchers.Voucher>("voucher")
        }
    }

    /**
     * Leaves with an explicit null result, just as back navigation does.
     */
    override fun popBackWithoutVoucher() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("voucher", null)
        findNavController().popBackStack()
    }

    /**
     * These getters pass the setup arguments straight through, so the view model reads them via
     * its navigator.
     */
    override fun getValidity(): Int? = args.voucherSetup.validity

    override fun getOffer(): SegmentOfOne.Offer? = args.voucherSetup.offer

    override fun getOfferType(): String? = args.voucherSetup.offerType

    /**
     * Confirming this dialog reaches onDialogPositive with DISCOUNTED_DATA_PASS_DIALOG_TAG, which
     * applies the selected voucher.
     */
    override fun showDiscountedDataPassDialog(title: String, price: String) {
        dialogLauncher.showInfoDialog(
            title,
            price,
            DISCOUNTED_DATA_PASS_DIALOG_TAG
        )
    }

    override fun getSelectVoucherCandidate(): SelectVoucherCandidate? = selectedVoucherCandidate

    /**
     * The bottom bar stays hidden on this screen.
     */
    override fun isBottomBarVisible() = false

}
