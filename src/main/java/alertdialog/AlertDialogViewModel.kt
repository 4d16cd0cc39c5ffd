/*
 * Exposes an alert dialog's texts as LiveData for data binding and forwards its one button to the
 * listener set by setDialogData. That call must come before onButtonClicked or currentNavigator.
 * The navigator is lateinit, so reading it earlier throws UninitializedPropertyAccessException.
 */
package alertdialog

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.alertdialog.AlertDialogData
import app.alertdialog.DeeplinkDialogListener
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel

class AlertDialogViewModel (
        context: Application,
        dataManager: ApiFacade
) : BaseDialogViewModel(context, dataManager) {

    override lateinit var navigator: DeeplinkDialogListener
    val titleData = MutableLiveData("")
    val messageData = MutableLiveData("")
    /**
     * Holds the negative label, which is the text of the single button.
     */
    val buttonData = MutableLiveData("")

    val currentNavigator: DeeplinkDialogListener
        get() = navigator

    fun onButtonClicked(view: View) {
        navigator.closeDialog()
    }

    fun setDialogData(alertDialog: AlertDialogData, alertDialogNavigator: DeeplinkDialogListener) {
        titleData.value = alertDialog.title
        messageData.value = alertDialog.message
        buttonData.value = alertDialog.negative
        navigator = alertDialogNavigator
    }
}
