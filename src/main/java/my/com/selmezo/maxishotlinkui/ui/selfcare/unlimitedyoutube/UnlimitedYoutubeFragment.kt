/*
 * Hosts the unlimited YouTube reward flow on UnlimitedYoutubeViewModel and registers itself as its
 * navigator after the view is created. Thank-you, API error and message results appear as dialogs
 * tagged either thankYouDialogTag or errorThenFinishDialogTag. Pressing the negative button on
 * either dismisses the fragment, while the positive button dismisses only for the thank-you
 * dialog. The navigator callbacks can also move to the home or grace period destinations.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.unlimitedyoutube

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.dialog.DialogListener
import app.resources2.R
import app.rewards.youtube.UnlimitedYoutubeNavigator
import app.rewards.youtube.UnlimitedYoutubeViewModel
import app.ui.binding.BaseProgressBinding
import my.com.selmezo.hotlink.model.ThankYouModel
import app.util.tryNavigateTo
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedYoutubeFragment : BaseViewModelFragment<BaseProgressBinding, UnlimitedYoutubeViewModel>(),
    UnlimitedYoutubeNavigator, DialogListener {
    val viewModel: UnlimitedYoutubeViewModel by viewModel()

    private val thankYouDialogTag = "dialogThankYou"
    /**
     * The error and message dialogs both use this tag. Only onDialogNegative acts on it, and a
     * positive press under this tag is ignored.
     */
    private val errorThenFinishDialogTag = "dialogErrorThenFinish"

    val hostFragment = this

    override fun getLayoutId() = R.layout.fragment_unlimited_youtube

    override fun provideViewModel() = viewModel

    /**
     * Exposes the thank-you tag through the navigator interface, so a dialog raised with it is
     * routed to the handlers below.
     */
    override fun getThankYouDialogTag() = thankYouDialogTag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigator = this
    }

    override fun cancel() {
        dismiss()
    }

    override fun navigateHome() {
        findNavController().tryNavigateTo(
            R.id.home
        )
    }

    override fun showGracePeriod() {
        findNavController().tryNavigateTo(R.id.gracePeriodFragment)
    }

    override fun onDialogPositive(dialogTag: String) {
        // Any tag other than the thank-you tag is ignored here, including the error tag.
        if(dialogTag == thankYouDialogTag) {
            dismiss()
        }
    }

    override fun showApiError(apiViolation: ApiViolation) {
        context?.let {
            dialogLauncher.showApiViolation(it, apiViolation, errorThenFinishDialogTag)
        }
    }

    override fun showMessage(message: String) {
        context?.let {
            // Passes an empty title and the platform OK label, tagged so that closing it ends the
            // fragment through onDialogNegative.
            dialogLauncher.showMessageDialog("", message, it.getString(android.R.string.ok), errorThenFinishDialogTag)
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        when(dialogTag) {
            // Both tags lead to dismiss, so either dialog's negative button closes the fragment.
            errorThenFinishDialogTag,
            thankYouDialogTag -> dismiss()
        }
    }

    override fun showThankYou(thankYouModel: ThankYouModel) {
        dialogLauncher.showThankYou(thankYouModel, thankYouDialogTag)
    }

    companion object {

    }
}
