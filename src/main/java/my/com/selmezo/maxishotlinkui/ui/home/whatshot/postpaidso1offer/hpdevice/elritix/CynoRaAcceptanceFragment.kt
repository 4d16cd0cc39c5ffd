/*
 * Shows the device offer acceptance screen. In onCreate it hands its navigation arguments to the
 * view model, and it then answers the view model's callbacks through the CynoRaAcceptanceView
 * methods. Editing the address happens on a separate destination reached from navigateToNext. The
 * edited address comes back through this destination's back stack entry saved state under
 * "so1_address" and is applied when that entry resumes. Back presses are caught and answered with
 * a leave-page prompt. openHome stores a serialized HomeArgumentsModel in preferences before
 * navigating home.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.elritix

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import resources.R

import so1offeracceptance.CynoRaAcceptanceView
import so1offeracceptance.CynoRaAcceptanceViewModel

import app.ui.binding.FragmentSo1hpk2DeviceElriTixBinding

import app.base.BaseViewModelFragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.model.HomeArgumentsModel
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.CynoRaFirebaseModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.binding.adapters.AnalyticsEvents

import app.preferences.PreferenceStore

class CynoRaAcceptanceFragment :
    BaseViewModelFragment<FragmentSo1hpk2DeviceElriTixBinding, CynoRaAcceptanceViewModel>(),
    CynoRaAcceptanceView {

    /**
     * Tag given to the leave-page prompt, so dialog callbacks can tell which prompt they come
     * from.
     */
    private val leavePageKey = "leave_page"

    val viewModel: CynoRaAcceptanceViewModel by viewModel()

    /**
     * Assigned only when the fragment has arguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: CynoRaAcceptanceFragmentArgs

    override fun provideViewModel(): CynoRaAcceptanceViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_so1hpk2_device_offer_acceptance
    }

    fun isHeaderShown(): Boolean {
        return false
    }

    fun getOwner(): CynoRaAcceptanceFragment {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is registered even when initialize below is skipped.
        viewModel.setView(this)
        arguments?.let {
            args = CynoRaAcceptanceFragmentArgs.fromBundle(it)
            // initialize runs only when both offer and accountDetail are non-null; otherwise the
            // view model is left uninitialized.
            if (args.offer != null) {
                val accountDetail = args.accountDetail
                accountDetail?.let {accDetail ->
                    viewModel.initialize(args.offer, accDetail, args.accountId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    private fun trackPageView() {
        AnalyticsEvents.logOfferScreenView(
            "SO1 | Offer Acceptance",
            "Hotlink Postpaid Device",
            viewModel.getQuoteCode(),
            viewModel.getProduct()
        )
    }

    private fun trackSaveClick() {
        AnalyticsEvents.logOfferEvent(
            "so1_click_save",
            "SO1",
            "Save Address",
            "Device SO1",
            "Hotlink Postpaid Device",
            viewModel.getQuoteCode(),
            viewModel.getProduct()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationResults()
    }

    // Applies an address handed back through the back stack entry's saved state.
    private fun observeNavigationResults() {
        try {
            findNavController().let { navController ->
                val navBackStackEntry = navController.currentBackStackEntry ?: return

                // Bound to the back stack entry's lifecycle rather than the view's, so it fires
                // when this destination comes back to the top of the stack.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        val address = navBackStackEntry.savedStateHandle.get<PostpaidAccountDetail.AccountDetail.Address>("so1_address")
                        if (address != null) {
                            trackSaveClick()
                            viewModel.updateAddress(address)
                            // Removing the key makes each returned address tracked and applied
                            // once; without it every later resume would save the same address
                            // again.
                            navBackStackEntry.savedStateHandle.remove<PostpaidAccountDetail.AccountDetail.Address>("so1_address")
                        }
                    }
                }

                navBackStackEntry.lifecycle.addObserver(observer)

                // When the view pauses, the entry observer is removed; onViewCreated adds a fresh
                // one each time the view is created.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        navBackStackEntry.lifecycle.removeObserver(observer)
                    }
                })
            }
        } catch (e: IllegalArgumentException) {
            // results are not observed in this case
        }
    }

    override fun showLeavePageDialog() {
        dialogHelper.showPrompt(
            getString(R.string.so1_leave_page_title),
            getString(R.string.so1_leave_page_message),
            getString(R.string.leave),
            getString(R.string.so1_leave_page_cancel),
            leavePageKey
        )
    }

    /**
     * Returning true marks the back press as handled, so leaving happens only through the prompt.
     */
    override fun handleBackPress(): Boolean {
        showLeavePageDialog()
        return true
    }

    /**
     * Pops this screen off the back stack; dialogTag is not compared with leavePageKey here.
     */
    override fun onDialogNegative(dialogTag: String) {
        super.onDialogDismissed(dialogTag)
        findNavController().popBackStack()
    }

    /**
     * The edited address is read back in observeNavigationResults.
     */
    override fun navigateToNext() {
        val action = NavGraphDirections.actionToSo1EditAddress(
            viewModel.getAddress()
        )
        findNavController().navigate(action)
    }

    override fun openHome() {
        // An empty string stands in for the offer name when no context is attached.
        val firebaseModel = CynoRaFirebaseModel(
            "Hotlink Postpaid Device",
            viewModel.getQuoteCode(),
            viewModel.getProduct(),
            viewModel.getOrderId(),
            "Device SO1",
            context?.getString(R.string.so1_offer_name) ?: ""
        )
        // The home arguments are stored as JSON under "homeArgument"; this step is skipped when
        // there is no context, but navigation still happens.
        context?.let {
            val args = HomeArgumentsModel(
                cynoRaFirebaseModel = firebaseModel
            )
            PreferenceStore.putString(it, "homeArgument", Json.encodeToString(args))
        }
        // popUpTo nav_so1_offer inclusive removes the whole offer flow from the back stack, so
        // Back from home does not return here.
        findNavController().navigate(
            NavGraphDirections.actionToHome(),
            NavOptions.Builder().setPopUpTo(R.id.nav_so1_offer, true).build()
        )
    }

    companion object
}
