package face.detection

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The alert dialogs of the face-id screens.
 */
object DialogHelper {

    /** A dialog with one OK button that runs [onPositiveClick]; it is not dismissed by a tap outside. */
    fun createDialog(
        context: Context,
        title: String,
        message: String?,
        onPositiveClick: () -> Unit = {}
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick() }
        .create()

    /** A dialog with a positive and a negative button. */
    fun createDialog(
        context: Context,
        title: String,
        message: String?,
        cancelable: Boolean,
        positiveText: String,
        negativeText: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { _, _ -> onPositiveClick() }
        .setNegativeButton(negativeText) { _, _ -> onNegativeClick() }
        .create()
}
