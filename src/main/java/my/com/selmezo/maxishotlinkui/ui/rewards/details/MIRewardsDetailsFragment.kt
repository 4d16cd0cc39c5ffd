/*
 * Shows the details of one reward (a voucher, a claimed deal or a past reward) and turns the
 * actions it receives into navigation, dialogs and analytics events. onViewCreated unpacks the
 * navigation arguments and passes them to the RewardDetailViewModel. For deals and claimed
 * vouchers it also logs a view event. The boid and rate plan id it stores are later returned
 * through getBoid and getRatePlanId. The view model has this fragment attached as its navigator
 * and calls back into the listener overrides, which pop or navigate the back stack. Dismissal
 * chains across screens through saved-state flags: "rewardDealsDismiss" is read on resume, and
 * "rewardsDetailsDismiss" is written for the screen below.
 */
package my.com.selmezo.maxishotlinkui.ui.rewards.details

import my.com.selmezo.hotlink.R
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.SessionTracker
import app.binding.adapters.getSavedStateValue
import app.binding.adapters.handleUrl
import alertdialog2.RewardDetailViewModel
import alertdialog2.RewardsDetailsVoucherListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ProfileBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.showBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import my.com.selmezo.hotlink.isCurrentDestination

/**
 * Serves as the view model's navigator and as the listener for voucher and dialog callbacks, so
 * every outward action of the screen passes through one of these overrides.
 */
class MIRewardsDetailsFragment : WhiteStatusBindingFragment<ProfileBinding, RewardDetailViewModel>(),
    RewardsDetailsVoucherListener, DialogListener {

    val viewModel: RewardDetailViewModel by viewModel()

    /**
     * Filled from the arguments in onViewCreated; until then getRatePlanId returns "" and getBoid
     * returns 0.
     */
    private var ratePlanId: String = ""
    private var boid: Long = 0
    /**
     * Tags given to the dialogs so the confirm callbacks can tell which dialog answered.
     */
    private val discountDialogTag = "dialogDiscountedDataPass"
    private val goodwillDialogTag = "goodwillRedeem"

    /**
     * Used below to skip view tracking while the navigation controller sits on the destination
     * given by ResourceIds.skipTrackingDestination.
     */
    private fun isCurrentDestination() =
        findNavController().isCurrentDestination(ResourceIds.skipTrackingDestination)

    /**
     * Runs only while attached to an activity. The pop happens before handleUrl, so whatever the
     * URL opens is pushed in place of this screen rather than on top of it.
     */
    override fun onUrlClicked(urlModel: UrlModel) {
        activity?.let {
            SessionTracker().markViewModelsInvalid((it))
            findNavController().popBackStack()
            handleUrl(it, urlModel, findNavController())
        }
    }

    /**
     * navigateUp comes first so that currentBackStackEntry already points at the screen being
     * returned to when the flag is set on it.
     */
    private fun dismiss() {
        findNavController().navigateUp()
        // Lets the screen we return to know that the details were dismissed
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "rewardsDetailsDismiss",
            true
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The cast to Boolean? reads a missing flag as null, so only an explicit true closes this
        // screen and passes the dismissal on to the screen below.
        val dismiss =
            getSavedStateValue("rewardDealsDismiss") as Boolean?
        if (dismiss == true) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachNavigator(this@MIRewardsDetailsFragment)
        // The screen is reported with no name of its own.
        AnalyticsEvents.logScreenView("")
        // Nothing below runs without arguments. fromBundle throws if the voucher, voucherHistory
        // or deal key is missing, though each of them may hold null.
        arguments?.let { MIRewardsDetailsFragmentArgs.fromBundle(it) }?.apply {
            this@MIRewardsDetailsFragment.boid = this.boid
            viewModel.setPurchased(this.isFromMyRewards)
            viewModel.getRedeemable().value = this.isAccountActive
            viewModel.getDigital().value = this.isUnlockedReward
            this@MIRewardsDetailsFragment.ratePlanId = this.ratePlanId ?: ""
            viewModel.setVoucher(voucher)
            viewModel.setClaimedDeal(deal)
            context?.let {
                // This branch needs both a context and a deal. If voucherHistory is also present,
                // that branch calls setDealDetails again and replaces the details set here.
                if (deal != null) {
                    // The deal's own transactionid is passed as the transaction id here and also
                    // goes into the details below.
                    viewModel.setTransactionId(deal?.transactionid?.toLong())
                    // isEvoucher and the reward type below both test the view model's current
                    // price, with null read as 0. A price of 50 gives true and "eVoucher"; a null
                    // or 0 price gives false and "Voucher". A deal with an empty locations list is
                    // marked as an online deal.
                    viewModel.setDealDetails(
                        DealVoucherCodeDetails(
                            name = deal?.name,
                            about = deal?.about ?: "",
                            barcodeFormat = deal?.barcodeformat ?: "",
                            voucherCode = deal?.vouchercode ?: "",
                            transactionid = "${deal?.transactionid}",
                            isEvoucher = viewModel.getPrice().value ?: 0 > 0,
                            isOnlineDeal = deal.locations.isEmpty(),
                            website = "${viewModel.getWebsite().value}",
                            price = viewModel.getPrice().value ?: 0,
                            id = deal.id
                        )

                    )
                    // View tracking is skipped while this destination is the current one
                    if (!isCurrentDestination()) {
                        val id = deal?.id
                        val title = deal?.about ?: ""
                        val subtitle = deal?.name ?: ""
                        val rewardType = if (viewModel.getPrice().value ?: 0 > 0) "eVoucher" else "Voucher"
                        val points = "${viewModel.getPrice().value ?: 0}"
                        // Claimed rewards log "rewards_claimed_view" and report availability as
                        // "mi" for unlocked digital rewards, otherwise as the user's segment.
                        // Unclaimed rewards log "rewards_view" and report the segment only when
                        // SegmentUtils.hasDealId finds this deal for it, otherwise "public".
                        if (this.isFromMyRewards) {
                            AnalyticsEvents.logRewardView(
                                event = "rewards_claimed_view",
                                category = "Rewards",
                                action ="Rewards Claimed View",
                                campaignId = "Normal Rewards",
                                id = "$id",
                                title = title,
                                label = subtitle,
                                sublabel = "Deals",
                                vouchertype = rewardType,
                                points = points,
                                eventlocation = "Rewards|Deals|Details",
                                availableto = if (viewModel.getDigital().value == true) "mi" else SegmentUtils.getSegmentShortName(
                                    it
                                ),
                            )
                        } else {

                            AnalyticsEvents.logRewardView(
                                event = "rewards_view",
                                category = "Rewards",
                                action ="Rewards View",
                                campaignId = "Normal Rewards",
                                id = "$id",
                                title = title,
                                label = subtitle,
                                sublabel = "Deals",
                                vouchertype = rewardType,
                                points = points,
                                eventlocation = "Rewards|Deals|Details",
                                availableto = if (SegmentUtils.hasDealId(it, deal.id)) SegmentUtils.getSegmentShortName(
                                    it
                                ) else "public",
                            )
                        }
                    }
                }
            }

            val showVoucherCode = showVoucherCode
            // Only one of these three branches sets the promo or past-reward state: voucherHistory
            // takes precedence over voucher, and voucher over deal.
            if (voucherHistory != null) {
                voucherHistory?.let {
                    // Past rewards carry no transaction id here, so an empty one is stored.
                    viewModel.setDealDetails(
                        DealVoucherCodeDetails(
                            name = it.name,
                            about = it.about,
                            barcodeFormat = "${it.barcodeFormat}",
                            voucherCode = "${it.voucherCode}",
                            transactionid = "",
                            isEvoucher = viewModel.getPrice().value ?: 0 > 0,
                            isOnlineDeal = it.isOnlineDeal,
                            website = "${viewModel.getWebsite().value}",
                            price = viewModel.getPrice().value ?: 0,
                            id = it.id
                        )
                    )

                    viewModel.applyPastRewards(
                        name = "${it.id}",
                        status = it.statusText,
                        showPromo = showVoucherCode
                    )
                    viewModel.setPastRewardsItems(it)
                }
            } else if (voucher != null) {
                val promoLabel = voucher?.promoLabel
                viewModel.applyPromo(
                    "${voucher?.id}", showVoucherCode,
                    promoLabel ?: ""
                )

                // Only claimed vouchers are logged, and unlike deal views this is not gated by
                // isCurrentDestination. Points come from the voucher's fulfillment value, or 0
                // when it is absent.
                if (isFromMyRewards) {
                    context?.let {
                        AnalyticsEvents.logRewardView(
                            event = "rewards_claimed_view",
                            category = "Rewards",
                            action ="Rewards Claimed View",
                            campaignId = "My Rewards",
                            id = "${voucher?.id}",
                            title = "${voucher?.title}",
                            label = "Hotlink",
                            sublabel = "Internet",
                            vouchertype = "Voucher",
                            points = "${voucher?.fulfillment?.value ?: 0}",
                            eventlocation = "Rewards|Deals|Details",
                            availableto = if (viewModel.getDigital().value == true) "mi" else SegmentUtils.getSegmentShortName(
                                it
                            ),
                        )
                    }
                }
            } else {
                // Reached when both voucherHistory and voucher are null, so the deal's id names
                // the promo and no promo label is given.
                val lid = deal?.id
                viewModel.applyPromo("$lid", showVoucherCode, "")
            }
        }
    }

    override fun isBottomBarVisible(): Boolean = false

    // Busy while the claim button's request is running.
    override fun isBusy(): Boolean = (viewModel.getCtaLoading().value ?: 0) > 0

    override fun getLayoutId(): Int = R.layout.fragment_m_i_rewards_details

    override fun provideViewModel(): RewardDetailViewModel = viewModel

    override fun openBottomSheet() {
        findNavController().showBottomSheet(ResourceIds.bottomSheetDestination, false)
    }

    /**
     * The voucher is written to the previous entry's saved state before popping, so the screen
     * underneath can read it once it is current again.
     */
    override fun onVoucherSelected(voucher: Vouchers.Voucher) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "voucher",
            voucher
        )
        findNavController().popBackStack()
    }

    /**
     * The quantity is passed only when known; otherwise the direction is built without it.
     * boid.toLong() throws NumberFormatException for a non-numeric string.
     */
    override fun navigateToVoucherDetails(
        boid: String,
        voucher: Vouchers.Voucher?,
        quantity: Int?,
        showCode: Boolean
    ) {
        if (quantity != null) {
            findNavController().navigate(
                Directions.toVoucherFragment(
                    voucher = voucher,
                    quantity = quantity,
                    boid = boid.toLong(),
                    showCode = showCode
                )
            )
        } else {
            findNavController().navigate(
                Directions.toVoucherFragment(
                    voucher = voucher,
                    boid = boid.toLong(),
                    showCode = showCode
                )
            )
        }
    }

    override fun getBoid(): Long {
        return boid
    }

    override fun getRatePlanId(): String {
        return ratePlanId
    }

    /**
     * The price dialog carries discountDialogTag, so its confirmation comes back through
     * onDiscountConfirmed.
     */
    override fun showPriceInfo(title: String, price: String) {
        dialogLauncher.showInfoDialog(
            title = title,
            message = price,
            dialogTag = discountDialogTag
        )
    }

    override fun onDiscountConfirmed(dialogTag: String) {
        // The tag is compared ignoring case. Only this dialog's confirmation claims the voucher,
        // so a claim waits until the user accepts the shown price.
        if (dialogTag.equals(discountDialogTag, true)) {
            viewModel.claimVoucher()
        }
    }

    override fun openVoucher(voucher: Vouchers.Voucher) {
        findNavController().navigate(Directions.toVoucherDetails(voucher))
    }

    override fun claimVoucherAction(voucher: Vouchers.Voucher) {
        findNavController().navigate(Directions.actionGlobalVoucherFragment(voucher))
    }

    override fun onVoucherCodeShown(
        claimedDeal: DealVoucherCodeDetails,
        voucherCode: String?,
        showCode: Boolean
    ) {
        // A null code does nothing. Otherwise this screen is popped first so the deal result
        // replaces it, and the result receives the view model's current deal details.
        voucherCode?.let {
            val nav = findNavController()
            nav.popBackStack()
            nav.navigate(
                Directions.toDealResult(
                    claimedDeal,
                    it,
                    showCode,
                    viewModel.getDealDetails().value
                )
            )
        }
    }

    override fun showGoodwillNotice() {
        // Shown only while attached to a context; the notice offers just an OK button and carries
        // goodwillDialogTag.
        context?.let {
            dialogLauncher.showNoticeDialog(
                title = it.getString(ResourceIdsPrimary2.goodwillNoticeTitle),
                message = it.getString(ResourceIdsPrimary2.goodwillNoticeMessage),
                negative = it.getString(android.R.string.ok),
                dialogTag = goodwillDialogTag
            )
        }
    }

    override fun onGoodwillConfirmed(dialogTag: String) {
        // Exact tag match, unlike onDiscountConfirmed. The acknowledgement is tracked before
        // dismiss, which leaves this screen and flags the screen below.
        if (dialogTag == goodwillDialogTag) {
            viewModel.trackGotIt()
            dismiss()
        }
    }

    override fun goBack() {
        findNavController().popBackStack()
    }
}
