package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.satu

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.TextBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.showBottomSheetWithDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import priletec.DialogContentView
import priletec.PrileTecTacViewModel

class ShareATopUpTacFragment : BaseViewModelFragment<TextBinding, PrileTecTacViewModel>(),
    DialogContentView, DialogListener {
    /**
     * Tag shared by the thank-you dialog and onDialogPositive; both must use the same string or
     * the return to home never fires.
     */
    private val finishTag = "dialogMessageThenFinish"

    // Holds the Safe Args so the fragment can access them
    lateinit var args: ShareATopUpTacFragmentArgs

    override fun getLayoutId(): Int = R.layout.fragment_share_a_top_up_tac

    val tacViewModel: PrileTecTacViewModel by viewModel()

    override fun getFragment(): ShareATopUpTacFragment = this

    override fun provideViewModel(): PrileTecTacViewModel = tacViewModel

    override fun showContent(message: String) {
        val successMsg = getString(R.string.talk_to_us_success_message)
        val button = getString(R.string.ok_button_text)
        // The three empty strings and zero fill unused ThankYouModel fields; finishTag is also
        // passed so the positive callback can be matched.
        val model =
            ThankYouModel(successMsg, message, button, "", "", "", 0, finishTag)
        dialogHelper.showThankYou(model, finishTag)
    }

    override fun onCloseClicked(view: View) {
        navigateToNext()
    }

    override fun onCancel(dialog: DialogInterface) {
        navigateToNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //register this fragment as the view model's navigator
        tacViewModel.navigator = this

        //read the passing parameters from Safe Args
        arguments?.let {
            // Assigned only when arguments exist; navigateToNext reads args, so with no arguments
            // the lateinit property would throw on first access.
            args = ShareATopUpTacFragmentArgs.fromBundle(it)
            tacViewModel.onTacSent(
                args.cleanPhoneNumber,
                args.amount,
                args.cachedBalance,
                args.tac,
                args.errorMessage
            )
        }
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            errorDialogTag -> {
            }
            // The thank-you dialog is shown with this tag, so only a positive answer on it pops
            // back to home, keeping home itself on the stack.
            this.finishTag -> {
                //Go back to the top level
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
    }

    /**
     * Both the dialog button and a cancel route here, reopening the share sheet with the same
     * number and amount so the user can retry.
     */
    private fun navigateToNext() {
        findNavController().showBottomSheetWithDirections(
            Directions.actionGlobalShareATopUpFragment(
                args.cleanPhoneNumber,
                args.amount
            )
        )
    }

    companion object
}
