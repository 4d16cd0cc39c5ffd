/*
 * Hosts a view-model-driven flow and acts on its navigator callbacks by showing thank-you, error
 * and API violation dialogs or by moving to the home or grace period screens. It registers itself
 * as navigator in onViewCreated. Dialog answers are routed by tag, and both tags end by dismissing
 * the fragment.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.renroto

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.LinearLayoutBinding
import app.dialog.DialogListener
import app.renroto.RenroToNavigator
import app.renroto.RenroToViewModel
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.navigateToDestination
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

class RenroToFragment : BaseViewModelFragment<LinearLayoutBinding, RenroToViewModel>(), RenroToNavigator,
    DialogListener {
    val viewModel: RenroToViewModel by viewModel()
    private val thankYouTag = "dialogThankYou"
    /**
     * Both tags are matched in onDialogNegative, so closing either dialog dismisses the fragment;
     * thankYouTag is also returned by getThankYouTag.
     */
    private val errorTag = "dialogErrorThenFinish"

    override fun getLayoutId() = R.layout.fragment_free_booster

    fun getSelf(): RenroToFragment {
        return this
    }

    override fun provideViewModel(): RenroToViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator must be set here, before the view model calls any show or navigate method
        // on this fragment.
        viewModel.setNavigator(this)
    }

    override fun getThankYouTag() = thankYouTag

    override fun showThankYou(thankYouModel: ThankYouModel) {
        dialogLauncher.showThankYou(thankYouModel, thankYouTag)
    }

    override fun showErrorMessage(message: String) {
        // Without an attached context no dialog is shown, and the fragment stays open because
        // dismissal only follows a dialog answer.
        context?.apply {
            dialogLauncher.showMessageDialog(
                getString(R.string.genericErrorTitle),
                message,
                getString(R.string.gotIt),
                errorTag
            )
        }
    }

    override fun showApiError(apiViolation: ApiViolation) {
        context?.also {
            dialogLauncher.showApiViolation(it, apiViolation, errorTag)
        }
    }

    override fun navigateHome() {
        findNavController().navigateToDestination(R.id.homeFragment)
    }

    override fun showGracePeriod() {
        findNavController().navigateToDestination(R.id.gracePeriodFragment)
    }

    override fun onDialogNegative(dialogTag: String) {
        if (dialogTag == errorTag || dialogTag == thankYouTag) {
            dismiss()
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == thankYouTag) {
            // Tracking is skipped when no booster is selected or it has no gaName, but dismiss
            // still runs for the thank-you tag.
            viewModel.getSelectedBooster()?.apply {
                gaName?.also {
                    viewModel.trackBoosterEvent(action = "Got It", it, "Booster Status Popup")
                }
            }

            dismiss()
        }
    }

    companion object
}
