/*
 * Shows the exclusive device offer screen and sends the user on to the acceptance step. Its
 * arguments reach the view model in onViewCreated, and a screen view is logged on each resume.
 * continueClicked logs a click and then navigates to the acceptance destination, passing the
 * offer, account detail and account id held by the view model. goBack only pops this screen.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.hpdevice.exclusiveoffer

import so1exclusiveoffer.So1ExclusiveOfferView
import cynora.CynoRaViewModel

import app.ui.binding.DialogActionsBinding

import app.base.BaseViewModelFragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import my.com.selmezo.hotlink.NavGraphDirections

import org.koin.androidx.viewmodel.ext.android.viewModel

import resources.R

import app.binding.adapters.AnalyticsEvents

class So1ExclusiveOfferFragment :
    BaseViewModelFragment<DialogActionsBinding, CynoRaViewModel>(),
    So1ExclusiveOfferView {

    lateinit var args: So1ExclusiveOfferFragmentArgs

    val viewModel: CynoRaViewModel by viewModel()

    fun isHeaderShown(): Boolean {
        return false
    }

    override fun provideViewModel(): CynoRaViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_so1_hpk2_device_offer
    }

    fun getOwner(): So1ExclusiveOfferFragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs in onViewCreated, so it repeats, including initialize, every time the view is
        // recreated.
        viewModel.setView(this)

        arguments?.let {
            args = So1ExclusiveOfferFragmentArgs.fromBundle(it)
            // initialize is called only when both offer and accountDetail are non-null.
            if (args.offer != null) {
                val accountDetail = args.accountDetail
                accountDetail?.let {
                    viewModel.initialize(args.offer, it, args.accountId)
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
            "SO1 | Exclusive Offer",
            "Hotlink Postpaid Device",
            viewModel.getQuoteCode(),
            viewModel.getProduct()
        )
    }

    private fun trackContinueClick() {
        AnalyticsEvents.logOfferEvent(
            "so1_click_continue",
            "SO1",
            "Continue",
            "Device SO1",
            "Hotlink Postpaid Device",
            viewModel.getQuoteCode(),
            viewModel.getProduct()
        )
    }

    override fun continueClicked() {
        // The click is logged before leaving this screen.
        trackContinueClick()
        navigateToNext()
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    private fun navigateToNext() {
        // The acceptance screen receives these as its own arguments and initializes its view model
        // from them.
        val action = NavGraphDirections.actionToCynoRaAcceptance(
            viewModel.getOffer(),
            viewModel.getAccountDetail(),
            viewModel.getAccountId()
        )
        findNavController().navigate(action)
    }

    companion object
}
