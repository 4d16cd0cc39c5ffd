// Stand-in for the deals SDK's DialogHelper (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Shows the deals screens' dialogs: two-button questions and one-button messages.
 */
object DialogHelper {

    /**
     * Shows a dialog with a title, a message and two buttons; each button closes the dialog and
     * tells its listener.
     */
    @JvmStatic
    fun showDialog(
        activity: Activity,
        title: String,
        message: String,
        negativeText: String,
        negativeListener: NegativeButtonListener,
        positiveText: String,
        positiveListener: PositiveButtonListener
    ) {
        // A finishing activity can no longer show a window.
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                negativeListener.onNegativeClick()
            }
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                positiveListener.onPositiveClick()
            }
            .show()
    }

    /**
     * Shows a message with one button, which closes the dialog; the callback is told whenever the
     * dialog closes.
     */
    @JvmStatic
    fun showMessage(activity: Activity, message: String, buttonText: String, callback: DialogCallback) {
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(buttonText) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { callback.onDialogDismissed() }
            .show()
    }
}
