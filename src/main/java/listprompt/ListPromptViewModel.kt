/*
 * Backs the list prompt layout. bindPrompt copies the prompt's texts into LiveData, turning its
 * list into bulleted text, and stores the navigator that both button handlers forward to.
 */
package listprompt

import android.app.Application
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.binding.adapters.bulletLines
import app.dialog.BaseDialogViewModel
import my.com.selmezo.hotlink.modelbau.ListPromptDialog
import alertdialog.AlertDialogNavigator

class ListPromptViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(
        context,
        dataManager
    ) {

    /**
     * Assigned only in bindPrompt, which must run before either click handler.
     */
    override lateinit var navigator: AlertDialogNavigator

    /**
     * These start as empty strings so bound text views show nothing before bindPrompt runs.
     */
    val titleLiveData = MutableLiveData("")
    val listLiveData = MutableLiveData<Spannable>()
    val negativeLiveData = MutableLiveData("")
    val positiveLiveData = MutableLiveData("")

    fun provideNavigator(): AlertDialogNavigator = navigator

    fun onNegativeClick(view: View) = navigator.onNegativeClick()

    fun onPositiveClick(view: View) = navigator.onPositiveClick()

    fun bindPrompt(promptDialog: ListPromptDialog, promptDialogNavigator: AlertDialogNavigator) {
        titleLiveData.setValue(promptDialog.title)
        listLiveData.setValue(bulletLines(promptDialog.list))
        negativeLiveData.setValue(promptDialog.negative)
        positiveLiveData.setValue(promptDialog.positive)
        navigator = promptDialogNavigator
    }
}
