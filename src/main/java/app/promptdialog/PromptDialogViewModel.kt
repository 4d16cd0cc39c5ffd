/*
 * Holds the title, message and both button labels of a prompt as LiveData that the layout can bind
 * to. It relays button clicks to whatever navigator updateDialog last set.
 */
package app.promptdialog

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import alertdialog.AlertDialogNavigator
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel
import my.com.selmezo.hotlink.modelbau.PromptDialog

class PromptDialogViewModel(context: Application, dataManager: ApiFacade) : BaseDialogViewModel(context, dataManager) {

    /**
     * Lateinit, so a button click before updateDialog has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: AlertDialogNavigator

    val titleState = MutableLiveData("")
    val messageState = MutableLiveData("")
    val negativeState = MutableLiveData("")
    val positiveState = MutableLiveData("")

    fun provideNavigator(): AlertDialogNavigator {
        return navigator
    }

    fun onCancelClicked(view: View) {
        navigator.onNegativeClick()
    }

    fun onConfirmClicked(view: View) {
        navigator.onPositiveClick()
    }

    /**
     * Uses setValue, so callers must be on the main thread; the texts are set before the navigator
     * is swapped.
     */
    fun updateDialog(promptDialog: PromptDialog, promptDialogNavigator: AlertDialogNavigator) {
        titleState.value = promptDialog.title
        messageState.value = promptDialog.message
        negativeState.value = promptDialog.negative
        positiveState.value = promptDialog.positive

        navigator = promptDialogNavigator
    }
}
