/*
 * Shows a claimed deal's voucher code screen and acts as the view model's navigator. onViewCreated
 * passes the navigation arguments to the view model and logs a reward event when the deal is not
 * yet claimed. Closing asks whether to mark the deal as used. Dialog results come back through
 * onDialogNegative, which dispatches on the dialog tag. Back presses, confirmed error dialogs and
 * navigateBack all leave through navigateNext.
 */
package my.com.selmezo.maxishotlinkui.ui.rewards.details

import app.analytics.InsiderTracker
import alertdialog2.DealVoucherCodeFragmentArgs
import alertdialog2.DealVoucherCodeViewModel
import alertdialog2.LandingPageQuickLinkItemNavigator
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.openExternalUrl
import resources.R
import app.segment.SegmentUtils
import app.ui.binding.ItemLayoutBinding
import app.util.tryNavigateTo
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealVoucherCodeFragment : WhiteStatusBindingFragment<ItemLayoutBinding, DealVoucherCodeViewModel>(), LandingPageQuickLinkItemNavigator {

    /**
     * Injected through Koin; provideViewModel hands this same instance to the base class.
     */
    val viewModel: DealVoucherCodeViewModel by viewModel()

    private val markAsUsedDialogTag = "dialogMarkAsUsed"
    private val rewardCodeDelayedDialogTag = "dialogRewardCodeDelayed"

    override fun getLayoutId(): Int = R.layout.fragment_deal_voucher_code

    override fun provideViewModel(): DealVoucherCodeViewModel {
        return viewModel
    }

    val args: DealVoucherCodeFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigator is set before the arguments so that view model callbacks triggered by
        // setRatePlanId or setClaimedDeal can already reach this fragment.
        viewModel.setNavigator(this)
        with(args) {
            viewModel.setRatePlanId(this.ratePlanID)
            deal?.let {
                viewModel.setClaimedDeal(it, isFromHistory)
            }
        }
        // Only an explicit false fires the event; a null value, such as one not yet set, skips
        // tracking.
        if (viewModel.isClaimed().value == false) {
            context?.let { context ->

                val isPaid = viewModel.getClaimedDeal()?.price?.let { it > 0 } ?: false
                // A deal counts as paid only when its price is above zero, so a price of 0 or a
                // null price gives "Rewards Claimed Code" and "Normal Rewards". The segment is the
                // short name when SegmentUtils knows the deal id (0 if there is none), otherwise
                // "public".
                trackRewardEvent(
                    eventType = "rewards_purchased_code",
                    eventCategory = "Rewards",
                    eventAction =
                    if (isPaid) "Rewards Purchased eVoucher" else "Rewards Claimed Code",
                    eventLabel = if (isPaid) "Paid Rewards" else "Normal Rewards",
                    segment = if (SegmentUtils.hasDealId(context, viewModel.getClaimedDeal()?.id ?: 0)) SegmentUtils.getSegmentShortName(context) else "public"
                )
            }
        }
    }

    /**
     * Always reports the back press as handled, after navigateNext has popped the stack.
     */
    fun onBackPressed(): Boolean {
        navigateNext()
        return true
    }

    override fun navigateBack() {
        navigateNext()
    }

    // Pops back to the voucher code screen when it is in the back stack and a code is present,
    // otherwise back to the deals screen.
    private fun navigateNext() {

        // The share dialog is requested on every exit, before the stack is popped.
        viewModel.showShareDialog()

        val navController = findNavController()

        // getBackStackEntry throws when the destination is not on the back stack, so runCatching
        // turns that into false. A null or empty code also gives false.
        val hasVoucherCode =
            runCatching { navController.getBackStackEntry(R.id.dealsVoucherCode) }.isSuccess &&
                !viewModel.getVoucherCodeLiveData().value.isNullOrEmpty()

        val destinationId =
            if (hasVoucherCode)
                R.id.dealsVoucherCode
            else
                R.id.myDeals

        // With inclusive false, the chosen destination stays on the stack and becomes the visible
        // screen.
        navController.popBackStack(destinationId, false)
    }

    override fun isFromRewards(): Boolean = isCodeVisible()

    /**
     * The result comes from tryNavigateTo on the current controller with dealsVoucherCode.
     * isFromRewards and the mark-as-used tracking check both depend on it.
     */
    fun isCodeVisible(): Boolean {
        val navController = findNavController()
        return navController.tryNavigateTo(R.id.dealsVoucherCode)
    }

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun openWebsite(url: String) {
        // With no attached activity, neither the event is logged nor the URL opened.
        activity?.let {

            trackRewardEvent(
                eventType = "rewards_merchant_deeplink",
                eventCategory = "Rewards",
                eventAction = "Rewards Merchant Deeplink",
                eventLabel = url,
                segment = if (SegmentUtils.hasDealId(it, viewModel.getClaimedDeal()?.id ?: 0)) SegmentUtils.getSegmentShortName(
                    it
                ) else "public"
            )

            openExternalUrl(it, url)
        }
    }

    // Closing a deal not yet claimed asks first whether to mark it as used
    override fun closeWithoutClaiming() = showMarkAsUsedDialog()

    /**
     * The event is logged only when a context is available, but the prompt is shown in either
     * case. Its OK sits on the negative button and cancel on the positive.
     */
    fun showMarkAsUsedDialog() {
        context?.let { context ->
            val isPaid = viewModel.getClaimedDeal()?.price?.let { it > 0 } ?: false
            trackRewardEvent(
                eventType = "rewards_purchased_use",
                eventCategory = "Rewards",
                eventAction = "Rewards Claimed Done",
                eventLabel = if (isPaid) "Paid Rewards" else "Normal Rewards",
                segment = if (SegmentUtils.hasDealId(context, viewModel.getClaimedDeal()?.id ?: 0)) SegmentUtils.getSegmentShortName(
                    context
                ) else "public"
            )
        }
        // The title switches to the eVoucher wording only when isEvoucher is exactly true, and the
        // message is formatted with the current about text.
        dialogLauncher.showPrompt(
            title = if (viewModel.isEvoucher().value == true)
                getString(R.string.dialogUseEVoucherTitle)
            else
                getString(R.string.rewardsUseRewardPromptDialogTitle),
            message = getString(
                R.string.dialogUseRewardMessage,
                viewModel.getAboutLiveData().value
            ),
            positive = getString(android.R.string.cancel),
            negative = getString(R.string.dialogUseRewardOK),
            dialogTag = markAsUsedDialogTag
        )
    }

    // The segment is not forwarded to the logger; its default is used.
    private fun trackRewardEvent(
        eventType: String, eventCategory: String, eventAction: String, eventLabel: String, segment: String
    ) {
        // Every reward field is read from the claimed deal. A missing name or about becomes an
        // empty string, and a missing price is reported as "0".
        val isPaid = viewModel.getClaimedDeal()?.price?.let { it > 0 } ?: false
        AnalyticsEvents.logRewardEvent(
            eventName = eventType,
            eventCategory = eventCategory,
            eventAction = eventAction,
            eventLabel = eventLabel,
            rewardID = viewModel.getClaimedDeal()?.id.toString(),
            rewardBrand = viewModel.getClaimedDeal()?.about ?: "",
            rewardName = viewModel.getClaimedDeal()?.name ?: "",
            rewardCategory = "Deals",
            rewardCategory2 = if (isPaid) "eVoucher" else "Voucher",
            rewardTag = "",
            rewardPoints = "",
            rewardPrice = (viewModel.getClaimedDeal()?.price ?: 0).toString()
        )
    }


    // The mark-as-used prompt's OK and the message dialogs' OK are their negative buttons
    override fun onDialogNegative(dialogTag: String) {
        // Both handlers get every tag and each acts only on its own, so one button press runs at
        // most one of them.
        onMarkAsUsedDialogConfirmed(dialogTag)
        onRewardCodeDelayedDialogDismissed(dialogTag)
    }

    fun onMarkAsUsedDialogConfirmed(dialogTag: String) {

        // Validity tracking uses the dealDetails argument, not the claimed deal passed to the view
        // model.
        val deal = args.dealDetails
        if (dialogTag == markAsUsedDialogTag) {
            context?.let { context ->
                val isPaid = viewModel.getClaimedDeal()?.price?.let { it > 0 } ?: false

                // The mark-as-used event is skipped when isCodeVisible returns true.
                if (!isCodeVisible())
                    trackRewardEvent(
                        eventType = "rewards_used_mark",
                        eventCategory = "Rewards",
                        eventAction = "Rewards Mark As Used",
                        eventLabel = if (isPaid) "Paid Rewards" else "Normal Rewards",
                        segment = if (SegmentUtils.hasDealId(context, viewModel.getClaimedDeal()?.id ?: 0)) SegmentUtils.getSegmentShortName(
                            context
                        ) else "public"
                    )
            }

            // The use action and the Insider event run even without a context. Missing deal fields
            // fall back to 0, "" or a null end date.
            viewModel.onUseRewardClicked()
            InsiderTracker.trackDealValidity(
                "myrewards_code_used",
                dealId = deal?.id ?: 0, merchant = deal?.merchant?.name ?: "",
                dealName = deal?.about ?: "",
                validityDate = deal?.enddate,
                price = deal?.price ?: 0,
                type = "Deals"
            )
        }
    }


    /**
     * A failed claim is shown as the delayed-code dialog, whose OK leads to navigateNext.
     */
    override fun showClaimFailed() = showRewardCodeDelayedDialog()

    override fun showClaimError(message: String) = showErrorDialog(message)

    override fun showError(message: String) = showErrorDialog(message)

    /**
     * Delegates to the base class readiness check.
     */
    override fun isActive(): Boolean = isReady()

    fun showRewardCodeDelayedDialog() {

        // Without a context no dialog is shown, so no dismissal ever calls navigateNext.
        context?.let {
            dialogLauncher.showMessageDialog(
                title = it.getString(R.string.maintenance_title),
                message = it.getString(R.string.cant_retrieve_errorpopup_msg),
                negative = it.getString(R.string.dialogErrorOK),
                dialogTag = rewardCodeDelayedDialogTag
            )
        }
    }

    /**
     * The title is left empty. Because the dialog shares the delayed-code tag, its OK also leaves
     * the screen.
     */
    override fun showErrorDialog(message: String) {
        dialogLauncher.showMessageDialog(
            title = "",
            message = message,
            negative = getString(R.string.dialogErrorOK),
            dialogTag = rewardCodeDelayedDialogTag
        )
    }

    fun onRewardCodeDelayedDialogDismissed(dialogTag: String) {
        // Reached from onDialogNegative for both the delayed-code dialog and the generic error
        // dialog.
        if (dialogTag == rewardCodeDelayedDialogTag) {
            navigateNext()
        }
    }
}
