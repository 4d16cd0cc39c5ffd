/*
 * Shows an offer screen built from navigation arguments and lets the user accept the offer or go
 * back. On view creation it registers itself as the view model's navigator, reads the arguments
 * and initializes the view model only when both offer and detail are present. Each resume logs a
 * screen view. Continue logs a click, then builds an accept-offer model from the view model's
 * current state and passes it to the dialog launcher with a fixed key.
 */
package my.com.selmezo.maxishotlinkui.ui.home.whatshot.postpaidso1offer.crp.exclusiveoffer

import so1crp.So1CrpExclusiveOfferNavigator
import app.offers.so1.So1CrpExclusiveOfferViewModel
import app.ui.binding.PlanDetailsBinding
import app.base.BaseFragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import my.com.selmezo.hotlink.model.WelroFenOfferModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.binding.adapters.AnalyticsEvents

import app.resources2.ResourceIdsPrimary

class So1CrpExclusiveOfferFragment :
    BaseFragment<PlanDetailsBinding, So1CrpExclusiveOfferViewModel>(),
    So1CrpExclusiveOfferNavigator {
    val viewModel: So1CrpExclusiveOfferViewModel by viewModel()

    /**
     * Assigned only when the fragment has an arguments bundle; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: So1CrpExclusiveOfferArgs

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_so1_crp_exclusive_offer
    }

    override fun provideViewModel(): So1CrpExclusiveOfferViewModel {
        return viewModel
    }

    fun hostFragment(): So1CrpExclusiveOfferFragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initialize runs, so the view model already has its navigator at that
        // point.
        viewModel.setNavigator(this)
        arguments?.let { bundle ->
            val args = So1CrpExclusiveOfferArgs.fromBundle(bundle)
            this.args = args
            // When either offer or detail is missing, initialize is skipped, and the continue
            // model then falls back to its empty and zero defaults.
            if (args.offer != null && args.detail != null) {
                viewModel.initialize(args.offer!!, args.detail!!, args.trackingSource)
            }
        }
    }

    override fun onContinueClicked() {
        trackContinueClick()
        // Nullable fields become "" or 0, and price and rate plan come only from the first
        // recommended plan. A null LiveData value passed through toString() becomes the text
        // "null".
        val acceptOfferModel = WelroFenOfferModel(
            viewModel.cynoRaModel()?.targetSys ?: "",
            viewModel.cynoRaModel()?.offerCategory ?: "",
            viewModel.cynoRaModel()?.offerType ?: "",
            viewModel.selectedNumber().value ?: "",
            viewModel.accountNumber().value.toString(),
            viewModel.eligibleOffer()?.recommendedPlan?.firstOrNull()?.cynoRaPrice ?: 0,
            viewModel.cynoRaModel()?.coID ?: "",
            viewModel.cynoRaModel()?.tnC ?: "",
            viewModel.accountDetail(),
            viewModel.eligibleOffer()?.recommendedPlan?.firstOrNull()?.ratePlanId ?: "",
            viewModel.eligibleOffer()?.recommendedPlan?.firstOrNull()?.ratePlanName ?: "",
            viewModel.eligibleOffer()?.dvcArticleID ?: "",
            viewModel.offerName().value.toString(),
            "",
            acceptOfferKey
        )

        super.dialogLauncher().showWelroFenOffer(acceptOfferModel, acceptOfferKey)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs a new view.
        trackScreenView()
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun trackScreenView() {
        AnalyticsEvents.logOfferScreenView(
            "SO1 | Exclusive Offer",
            "Hotlink Postpaid Rate Plan",
            viewModel.offerName().value.toString(),
            viewModel.selectedNumber().value ?: ""
        )
    }

    private fun trackContinueClick() {
        AnalyticsEvents.logOfferEvent(
            "so1_click_continue",
            "SO1",
            "Continue",
            "CRP SO1",
            "Hotlink Postpaid Rate Plan",
            viewModel.offerName().value.toString(),
            viewModel.selectedNumber().value ?: ""
        )
    }

    // Identifies the accept-offer request, both in the model and for the router
    private val acceptOfferKey = "so1AcceptOffer"

    companion object
}
