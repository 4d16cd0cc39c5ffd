package esim.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.findNavController
import app.dialog.AlertDialogResult
import my.com.selmezo.hotlink.model.ESimAlertDialogModel

/**
 * The eSIM notice DialogLauncher shows: title, subtitle and optional message, a positive button
 * and an optional negative one. The choice goes back, tagged with the model's dialogTag, to the
 * screen that opened it (its back stack entry, where DialogLauncher.observeResult listens); back
 * or an outside tap counts as negative.
 */
class ESimAlertDialogFragment : AppCompatDialogFragment() {

    private val model: ESimAlertDialogModel?
        get() = arguments?.getSerializable("serializable") as? ESimAlertDialogModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = model
        val message = listOfNotNull(model?.subtitleLabel, model?.messageLabel)
            .filter { it.isNotEmpty() }
            .joinToString("\n\n")
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(model?.titleLabel)
            .setMessage(message)
            .setPositiveButton(model?.positiveCtaLabel) { _, _ -> sendResult(true) }
        if (!model?.negativeCtaLabel.isNullOrEmpty()) {
            builder.setNegativeButton(model?.negativeCtaLabel) { _, _ -> sendResult(false) }
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(false)
    }

    private fun sendResult(isPositive: Boolean) {
        if (context != null) {
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "serializable", AlertDialogResult(model?.dialogTag.orEmpty(), isPositive)
            )
        }
    }
}
