// Stand-in for the deals SDK's DialogHelper (vendor code that no registry serves); not the real SDK.
package deals.sdk.core.base

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Shows the deals screens' two-button dialogs.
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
}
