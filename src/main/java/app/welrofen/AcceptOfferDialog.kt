/*
 * Shows an offer-acceptance sheet inside the navigation graph, reading a serialized
 * WelroFenOfferModel from the fragment arguments and handing it to AcceptOfferViewModel together
 * with itself as the navigator. The view model calls back into navigateToHome after a successful
 * acceptance, or into onDismissRequested on cancel, and a cancel of the dialog itself takes the
 * same route. Dismissal writes an AlertDialogResult, tagged with the offer's dialogTag, into the
 * previous back-stack entry's saved state so the caller can tell which sheet closed and with what
 * outcome.
 */
package app.welrofen

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.base.BaseViewModelFragment
import app.dialog.AlertDialogResult
import app.preferences.PreferenceStore
import my.com.selmezo.hotlink.R
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.binding.adapters.AnalyticsEvents
import app.ui.binding.PlanDetailBinding3
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.HomeArgumentsModel
import my.com.selmezo.hotlink.model.WelroFenOfferModel
import my.com.selmezo.hotlink.model.CynoRaFirebaseModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class AcceptOfferDialog : BaseViewModelFragment<PlanDetailBinding3, AcceptOfferViewModel>(),
    AcceptOfferNavigator, Serializable {
    companion object {
        /**
         * Serves as the key the offer model is read from in the arguments and also as the
         * saved-state key the result is written under.
         */
        private const val SERIALIZABLE = "serializable"
    }

    val acceptOfferViewModel by viewModel<AcceptOfferViewModel>()

    /**
     * Filled from the offer model in onViewCreated and echoed back in the AlertDialogResult so the
     * caller can match the result to its request.
     */
    private var dialogTag = ""

    override fun getFragment(): AcceptOfferDialog = this

    override fun provideViewModel(): AcceptOfferViewModel {
        return acceptOfferViewModel
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_accept_offer_dialog
    }


    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the sheet counts as another screen view; the
        // plan values are read from the view model, which bindOffer fills in onViewCreated before
        // the first resume.
        trackScreenView()
    }

    /**
     * A cancel of the dialog goes through onDismissRequested, so the caller receives a false
     * result instead of the sheet closing without one.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissRequested()
    }

    override fun onDismissRequested() {
        dismissWithResult(false)
    }

    override fun onDialogPositive(dialogTag: String) {}
    override fun onDialogNegative(dialogTag: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound, which leaves the view model's navigator unset and
        // the tag empty.
        arguments?.let {
            val model = it.getSerializable(SERIALIZABLE) as WelroFenOfferModel
            dialogTag = model.dialogTag
            // Passing this fragment as the navigator lets the view model trigger dismissal and
            // home navigation through the AcceptOfferNavigator interface.
            acceptOfferViewModel.bindOffer(model, this)
        }
    }

    private fun trackScreenView() {
        AnalyticsEvents.instance.logOfferScreenView(
            "SO1 | Offer Acceptance",
            "Northwind Postpaid Rate Plan",
            acceptOfferViewModel.monthlyCommitment,
            acceptOfferViewModel.ratePlanName
        )
    }

    // Hands the result back to the previous destination before closing.
    private fun dismissWithResult(result: Boolean) {
        // The result is written back and the dialog closed only while the fragment is attached.
        if (isAdded) {
            // With no previous back-stack entry the result is dropped, but the dialog still
            // closes.
            findNavController().previousBackStackEntry
                ?.savedStateHandle?.set(
                SERIALIZABLE,
                AlertDialogResult(dialogTag, result)
            )
            dismiss()
        }
    }

    override fun navigateToHome() {
        // Built from values the view model holds at acceptance time; the label falls back to an
        // empty string when the fragment has no context.
        val dataCynoRaFirebaseModel = CynoRaFirebaseModel(
            "Northwind Postpaid Rate Plan",
            acceptOfferViewModel.monthlyCommitment,
            acceptOfferViewModel.ratePlanName,
            acceptOfferViewModel.userUuid,
            "CRP SO1",
            context?.getString(ResourceIdsPrimary2.offerFirebaseLabel).orEmpty()
        )

        // Home arguments travel through PreferenceStore as JSON under the homeArgument key; with
        // no context this step is skipped and navigation still happens.
        context?.let {
            PreferenceStore.putString(
                it,
                "homeArgument",
                Json.encodeToString(
                    HomeArgumentsModel.serializer(),
                    HomeArgumentsModel(cynoRaFirebaseModel = dataCynoRaFirebaseModel)
                )
            )
        }

        // Popping up to the offer screen that opened this sheet (CRP, data or ringback tone),
        // inclusively, removes it and everything above it, so back from home does not return to
        // this offer.
        findNavController().navigate(
            directions = Directions.toHome(),
            navOptions = navOptions { popUpTo(findNavController().currentDestination?.id ?: R.id.so1CrpExclusiveOfferFragment) { inclusive = true } })
    }
}
