/*
 * Runs the screen for converting a physical SIM to an eSIM or transferring an eSIM, implementing
 * ConvertView and registering itself with ESimViewModel through setNavigator. onViewCreated hands
 * the navigation arguments to the view model and observes SIM info and prepaid state. The
 * ConvertView callbacks show prompts, open a web view or navigate. Each prompt carries a tag, and
 * onDialogPositive and onDialogNegative branch on that tag to log analytics and navigate or resume
 * the flow. MemoryStore keys carry state across screens: openWebView stores a callback that
 * onResume consumes, and the bill-payment path sets an invalidation flag that onDestroy removes.
 */
package my.com.selmezo.maxishotlinkui.login.esim.replacement

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.base.LightStatusBarBaseFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.PriceFormatter
import app.preferences.MemoryStore
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.FragmentBinding
import app.util.DialerListener

import esim.buildFirebaseESimType

import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.WebViewCallbackModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.esim.tac.ConvertToESimFragmentArgs
import app.esim.tac.ConvertView
import app.esim.tac.ESimViewModel

class ConvertToESimFragment : LightStatusBarBaseFragment<FragmentBinding, ESimViewModel>(), ConvertView {

    private val viewModel: ESimViewModel by viewModel()
    val args: ConvertToESimFragmentArgs by navArgs()
    /**
     * Set in onAttach by an unchecked cast, so attaching to a context that does not implement
     * DialerListener throws ClassCastException.
     */
    private var host: DialerListener? = null

    /**
     * The prompt callbacks match these tags by string equality, so each must stay distinct or one
     * prompt's answer would run another prompt's branch.
     */
    private val barredDialogTag = "dialogBarred"
    private val ineligibleDialogTag = "dialogIneligible"
    private val chargeToBillDialogTag = "dialogChargeToBill"
    private val deductCreditDialogTag = "dialogDeductCreditBalance"
    private val reminderDialogTag = "dialogReminder"
    private val insufficientCreditDialogTag = "dialogInsufficientCreditBalance"

    override fun getLayoutId() = ResourceIdsPrimary.fragment_convert_to_esim

    override fun provideViewModel() = viewModel

    override fun isBottomBarVisible() = false

    override fun navigateNext() {
        findNavController().navigate(ResourceIds.nextDestination)
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as DialerListener
    }

    override fun onDestroy() {
        // Removes the flag that the barred prompt's Pay Bill branch sets, so the flag lasts no
        // longer than this fragment.
        MemoryStore.remove("invalidateViewModelsPostPayment")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Continue the flow once the payment web view has been closed
        (MemoryStore.get("webViewClosedCallback") as? WebViewCallbackModel)?.let {
            // openWebView stores the callback with isWebViewClosed false, so a resume before the
            // web view reports closing does nothing. The key is removed only after routing, so an
            // unclosed callback waits for a later resume.
            if (it.isWebViewClosed) {
                viewModel.routeByPlanType()
                MemoryStore.remove("webViewClosedCallback")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // Passes the navigation arguments to the view model before the observers below are
        // attached.
        viewModel.setPendingSubmit(args)
        viewModel.simInfo.observe(viewLifecycleOwner) { info ->
            // A cleared SIM info (null) has nothing to show.
            if (info == null) return@observe
            // The screen view is logged only while there is no registration response, labelled
            // Convert eSIM for a P2E SIM and Transfer eSIM otherwise.
            if (info.eSimRegistrationResponse == null) {
                if (info.isP2E())
                    buildFirebaseESimType(info, viewModel.currentToken).let {
                        AnalyticsEvents.logScreenView("Convert eSIM", it)
                    }
                else
                    buildFirebaseESimType(info, viewModel.currentToken).let {
                        AnalyticsEvents.logScreenView("Transfer eSIM", it)
                    }
            }
            // Runs for every non-null info, whether or not a screen view was logged.
            viewModel.updateFromSimInfo(info)
        }
        viewModel.isPrepaid.observe(viewLifecycleOwner) { isPrepaid ->
            if (isPrepaid == false) {
                binding.caption.setCompoundDrawablesRelativeWithIntrinsicBounds(AppDrawables.captionIcon, 0, 0, 0)
            } else {
                binding.caption.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // The first time the field gains focus, its text is cleared and the listener removes
        // itself, so text typed afterwards survives later focus changes.
        binding.inputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.inputField.text.clear()
                binding.inputField.onFocusChangeListener = null
            }
        }
    }

    override fun showChargeConfirmation() {
        // getString needs an attached context, so a detached fragment returns without showing a
        // prompt.
        context ?: return
        // Missing SIM info or a null charge counts as 0. For example, a charge of 0 skips both
        // prompts and goes straight to requestDeviceLink in the else branch.
        val charge = viewModel.simInfo.value?.charge ?: 0
        // A chargeable conversion asks to bill it or deduct it from the credit balance first
        if (charge > 0) {
            val chargeStr = PriceFormatter.format(viewModel.simInfo.value?.charge ?: 0, true)
            // Only a postpaid line has a bill to charge to; its token stands for the payment method.
            val paymentMethod = viewModel.currentToken?.takeIf { it.isPostpaid }
            // With a payment method on file the charge goes to the bill; otherwise it is taken
            // from the credit balance. Both prompts lead to the same positive handler. The option
            // prompt's first label is its confirming one, the second its button that declines.
            if (paymentMethod != null) {
                dialogLauncher().showOptionPrompt(
                    getString(ResourceIdsPrimary2.chargeToBillTitle),
                    getString(ResourceIdsPrimary2.chargeToBillMessage, chargeStr),
                    getString(ResourceIdsPrimary2.proceed),
                    getString(ResourceIdsPrimary2.cancel),
                    chargeToBillDialogTag,
                    AppDrawables.chargeToBillIcon,
                    null
                )
            } else {
                dialogLauncher().showOptionPrompt(
                    getString(ResourceIdsPrimary2.deductCreditTitle, chargeStr),
                    getString(ResourceIdsPrimary2.deductCreditMessage, chargeStr),
                    getString(ResourceIdsPrimary2.proceed),
                    getString(ResourceIdsPrimary2.cancel),
                    deductCreditDialogTag,
                    AppDrawables.deductCreditIcon,
                    null
                )
            }
        } else {
            viewModel.requestDeviceLink()
        }
    }

    /**
     * with() makes this the tag inside the when, and the trailing Unit makes the expression body
     * return Unit for the override.
     */
    override fun onDialogPositive(dialogTag: String) = with(dialogTag) {
        when {
            this == barredDialogTag -> {
                // Set before navigating to the bill screen and removed in onDestroy.
                MemoryStore.put("invalidateViewModelsPostPayment", true)
                viewModel.simInfo.value?.let { simInfo ->
                    AnalyticsEvents.logParamsEvent(
                        "cta_button",
                        "eSIM_convert",
                        "Pay Bill",
                        if (simInfo.isP2E()) "Convert Physical SIM to eSIM" else "eSIM to eSIM",
                        listOf(GaEventParam("eSIM_type", buildFirebaseESimType(simInfo, viewModel.currentToken))),
                        if (simInfo.isP2E()) "Convert eSIM" else "Transfer eSIM"
                    )
                }
                findNavController().navigate(Directions.actionGlobalBillFragment(true))
            }

            // Confirming either charge prompt ends in requestDeviceLink, the same step a zero
            // charge takes without any prompt.
            this == chargeToBillDialogTag || this == deductCreditDialogTag -> {
                viewModel.simInfo.value?.let { simInfo ->
                    AnalyticsEvents.logParamsEvent(
                        "cta_button",
                        if (simInfo.isP2E()) "eSIM_convert" else "eSIM_transfer",
                        "Continue",
                        "Charge to bill",
                        listOf(GaEventParam("eSIM_type", buildFirebaseESimType(simInfo, viewModel.currentToken))),
                        if (simInfo.isP2E()) "Convert eSIM | Verification" else "Transfer eSIM | Verification",
                    )
                }
                viewModel.requestDeviceLink()
            }

            this == reminderDialogTag -> {
                viewModel.simInfo.value?.let { simInfo ->
                    AnalyticsEvents.logParamsEvent(
                        "cta_button",
                        if (simInfo.isP2E()) "eSIM_convert" else "eSIM_transfer",
                        "Confirm",
                        "Reminder",
                        listOf(GaEventParam("eSIM_type", buildFirebaseESimType(simInfo, viewModel.currentToken))),
                        if (simInfo.isP2E()) "Convert eSIM" else "Transfer eSIM",
                    )
                }
                // The email is read at confirmation time and is null if the SIM info has been
                // cleared.
                findNavController().navigate(Directions.actionGlobalEmailConfirmation(
                    viewModel.simInfo.value?.email
                ))
            }

            this == ineligibleDialogTag ->
                findNavController().popBackStack()

            this == insufficientCreditDialogTag ->
                findNavController().navigate(ResourceIds.insufficientCreditDestination)

            else -> {}
        }
        Unit
    }

    /**
     * showPrompt takes title, message, negative label, positive label and tag in that order. The
     * named arguments in showIneligibleDialog show this order, so here Cancel is negative and
     * reminderConfirm is positive.
     */
    override fun showReminderDialog() {
        context?.let {
            dialogLauncher().showPrompt(
                it.getString(ResourceIdsPrimary2.reminderTitle),
                it.getString(ResourceIdsPrimary2.reminderMessage),
                it.getString(ResourceIdsPrimary2.cancel),
                it.getString(ResourceIdsPrimary2.reminderConfirm),
                reminderDialogTag
            )
        }
    }

    override fun openWebView(url: String) {
        // Stores the callback as not closed before leaving, so onResume routes onward only once
        // the web view flow marks it closed.
        MemoryStore.put("webViewClosedCallback", WebViewCallbackModel(false))
        findNavController().navigate(
            Directions.actionGlobalWebView(
                url
            )
        )
    }

    override fun showIneligibleDialog() {
        // A barred SIM gets Cancel and Pay Bill with the barred tag, whose positive answer leads
        // to the bill screen. Any other SIM gets an empty negative label and ineligibleConfirm
        // with the ineligible tag, whose positive answer pops back. Title and message fall back to
        // empty strings when the info is missing.
        dialogLauncher().showPrompt(
            title = viewModel.simInfo.value?.shortMsg ?: "",
            message = viewModel.simInfo.value?.longMsg ?: "",
            negative = with(viewModel.simInfo.value) {
                if (this?.isBarred() == true) getString(
                    ResourceIdsPrimary2.cancel
                ) else ""
            },
            positive = getString(if (viewModel.simInfo.value?.isBarred() == true) ResourceIdsPrimary2.payBill else ResourceIdsPrimary2.ineligibleConfirm),
            dialogTag = if (viewModel.simInfo.value?.isBarred() == true) barredDialogTag else ineligibleDialogTag
        )

        viewModel.simInfo.value?.let {
            // The status event is logged only for a barred SIM, after its prompt is shown.
            if (it.isBarred()) AnalyticsEvents.logParamsEvent(
                "esim_status",
                "eSIM_convert",
                "Service is barred",
                if (it.isP2E()) "Convert Physical SIM to eSIM" else "eSIM to eSIM",
                listOf(GaEventParam("eSIM_type", buildFirebaseESimType(it, viewModel.currentToken))),
                if (it.isP2E()) "Convert eSIM" else "Transfer eSIM"
            )
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        when {
            // Declining either charge prompt leaves the screen and removes eSimTempRegId from
            // MemoryStore. Declining any other tag, such as the reminder, is ignored here.
            dialogTag == chargeToBillDialogTag || dialogTag == deductCreditDialogTag -> {
                findNavController().popBackStack()
                MemoryStore.remove("eSimTempRegId")
            }
            else -> {}
        }
    }

    override fun showInsufficientCreditDialog() {
        context?.let {
            // As in showChargeConfirmation, a missing charge formats as 0 in the message.
            val charge = viewModel.simInfo.value?.charge ?: 0
            dialogLauncher().showPrompt(
                it.getString(ResourceIdsPrimary2.insufficientCreditTitle),
                it.getString(ResourceIdsPrimary2.insufficientCreditMessage, PriceFormatter.format(charge, true)),
                getString(ResourceIdsPrimary2.cancel),
                getString(ResourceIdsPrimary2.insufficientCreditAction),
                insufficientCreditDialogTag
            )
        }
    }

    companion object
}
