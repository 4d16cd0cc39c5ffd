/*
 * Builds a simple alert dialog whose texts live only in the fragment's arguments, so the system
 * can recreate it with the same texts after it is destroyed.
 */
package my.com.selmezo.deals.base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a message and an OK button, kept across configuration changes (its texts
 * are its arguments).
 */
class MessageDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment was made without its arguments, as newInstance would set them.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {

        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String, message: String): MessageDialogFragment =
            MessageDialogFragment().apply {
                // These keys must match the ones onCreateDialog reads back.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
            }
    }
}
