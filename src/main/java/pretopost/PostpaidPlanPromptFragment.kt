package pretopost

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.findNavController
import app.dialog.AlertDialogResult

/**
 * The plan change prompt DialogLauncher shows: the message, with the chosen plan's title under
 * it when showView is set. Confirm and cancel go back, tagged with dialogTag, to the screen that
 * opened it; back or an outside tap counts as cancel.
 */
class PostpaidPlanPromptFragment : AppCompatDialogFragment() {

    private val prompt: PostpaidPlanPromptDialog?
        get() = arguments?.getSerializable("serializable") as? PostpaidPlanPromptDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prompt = prompt
        val message = if (prompt?.showView == true && prompt.postpaidPlanTitle.isNotEmpty()) {
            prompt.message + "\n\n" + prompt.postpaidPlanTitle
        } else {
            prompt?.message
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(prompt?.title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> sendResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> sendResult(false) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(false)
    }

    private fun sendResult(isPositive: Boolean) {
        if (context != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "serializable", AlertDialogResult(prompt?.dialogTag.orEmpty(), isPositive)
            )
        }
    }
}
