package app.alertdialog

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel

/**
 * [AlertDialogViewModel] provide data for [AlertDialogFragment]
 */

class AlertDialogViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager) {

    /**
     * Start as empty strings so bound views show blank text before showAlert runs.
     */
    val titleData = MutableLiveData("")
    val messageData = MutableLiveData("")
    val negativeData = MutableLiveData("")
    /**
     * Set only by showAlert or setNavigator; onCloseClick or navigator before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentNavigator: DeeplinkDialogListener

    override val navigator: DeeplinkDialogListener
        get() = currentNavigator


    /**
     * [onCloseClick] handles close click event
     *
     * @param view
     */
    fun onCloseClick(view: View) {
        navigator.closeDialog()
    }

    /**
     * [showAlert] binds the alert dialog data and sets the navigator
     * @param alertDialog
     * @param alertDialogNavigator
     */
    fun showAlert(alertDialog: AlertDialogData, alertDialogNavigator: DeeplinkDialogListener) {
        titleData.value = alertDialog.title
        messageData.value = alertDialog.message
        negativeData.value = alertDialog.negative
        // Navigator is set after the texts, so a close click is only wired once content is bound.
        setNavigator(alertDialogNavigator)
    }

    /**
     * [setNavigator] set navigator to view model (this case AlertDialogFragment)
     *
     * @param navigator
     */
    fun setNavigator(navigator: DeeplinkDialogListener) {
        this.currentNavigator = navigator
    }
}
