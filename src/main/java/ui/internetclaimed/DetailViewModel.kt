/*
 * Holds a prompt's title, message, button labels and icon as LiveData for the dialog layout and
 * passes button clicks on to a navigator. bindPrompt fills all of these and sets the navigator, so
 * it must run before any click arrives.
 */
package ui.internetclaimed

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel
import my.com.selmezo.hotlink.modelbau.PromptDialog

class DetailViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager) {
    /**
     * Set only in bindPrompt; because it is lateinit, a click handled before binding throws
     * instead of being ignored.
     */
    override lateinit var navigator: InternetClaimedPromptNavigator


    val title = MutableLiveData("")
    val message = MutableLiveData("")
    val negative = MutableLiveData("")
    val positive = MutableLiveData("")
    val iconResource = MutableLiveData(0)

    fun onPositiveClick(view: View) {
        navigator.closeWithoutResult()
    }

    fun onNegativeClick(view: View) {
        navigator.closeWithResult()
    }

    fun bindPrompt(
        promptDialog: PromptDialog,
        internetClaimedPromptDialogNavigator: InternetClaimedPromptNavigator
    ) {
        title.value = promptDialog.title
        message.value = promptDialog.message
        negative.value = promptDialog.negative
        positive.value = promptDialog.positive
        // With no icon in the prompt, iconResource keeps its previous value, which starts at 0.
        promptDialog.iconResource?.let {
            iconResource.value = it
        }
        navigator = internetClaimedPromptDialogNavigator
    }
}
