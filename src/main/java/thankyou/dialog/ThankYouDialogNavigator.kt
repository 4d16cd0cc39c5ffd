package thankyou.dialog

import app.base.AcquisitionNavigator

/**
 * The thank-you dialog as its view model sees it.
 */
interface ThankYouDialogNavigator : AcquisitionNavigator {
    fun dismissWithoutResult()
    fun confirmAndDismiss()
}
