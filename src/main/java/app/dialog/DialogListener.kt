package app.dialog

import androidx.fragment.app.Fragment

/**
 * A screen that opens dialogs through DialogLauncher and hears their results by dialog tag.
 */
interface DialogListener {
    // The fragment whose navigation shows the dialogs; a listener is usually that fragment.
    fun getFragment(): Fragment? = this as? Fragment

    fun onDialogPositive(dialogTag: String) {}

    fun onDialogNegative(dialogTag: String) {}

    fun onDialogCancel(dialogTag: String) {}

    fun onDialogOpened(dialogTag: String) {}

    fun onDialogClosed(dialogTag: String) {}

    fun onDialogDismissed(dialogTag: String) {}

    fun onDialogTagSet(dialogTag: String) {}
}
