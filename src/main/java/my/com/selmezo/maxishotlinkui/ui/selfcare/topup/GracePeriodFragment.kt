/*
 * Shows the top-up grace period prompt by reusing the generic prompt dialog layout, with its text
 * taken from string resources. The positive option returns to the home destination. The negative
 * option and cancelling both just dismiss the dialog.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.modelbau.PromptDialog
import my.com.selmezo.maxishotlinkui.ui.dialog.prompt.PromptDialogFragment

class GracePeriodFragment : PromptDialogFragment() {
    companion object {
    }

    override fun getLayoutId(): Int =
        ResourceIdsPrimary.fragment_promptdialog

    override fun onNegativeClick() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The prompt dialog reads its text from the "serializable" argument, so this screen's own
        // prompt goes there before super shows it (the screen is opened with no arguments, or others).
        arguments = (arguments ?: Bundle()).apply {
            // Any existing arguments are kept and only "serializable" is replaced. The dialog's
            // own tag goes in as the last value.
            putSerializable("serializable", PromptDialog(getString(ResourceIdsPrimary2.top_up_grace_title),getString(ResourceIdsPrimary2.top_up_grace_description),getString(ResourceIdsPrimary2.top_up_grace_option_1),getString(ResourceIdsPrimary2.external_account_option_2),dialogTag))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDialogCancel(dialogTag: String) {}

    override fun getFragment(): GracePeriodFragment = this

    override fun onPositiveClick() {
        // With inclusive false, home stays on the stack and every destination above it is removed,
        // this dialog included.
        findNavController().popBackStack(my.com.selmezo.hotlink.R.id.homeFragment, false)
    }

    /**
     * A cancel, such as back or a tap outside, takes the same dismissal path as the negative
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        onNegativeClick()
    }

    override fun onDialogNegative(dialogTag: String) {}
}
