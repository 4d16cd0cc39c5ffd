package ebillemail

import app.base.AcquisitionNavigator

/**
 * The e-bill email form as ActionViewModel reports to it: the address was saved, saving failed,
 * or the form was cancelled.
 */
interface EBillEmailListener : AcquisitionNavigator {
    fun onEmailSubmitted(email: String)
    fun onEmailFailed()
    fun onCancel()
}
