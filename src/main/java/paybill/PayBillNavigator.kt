package paybill

import app.base.AcquisitionNavigator

/**
 * What the pay-bill form's view model asks of its screen: opening the payment page it gets back,
 * and closing the sheet.
 */
interface PayBillNavigator : AcquisitionNavigator {
    fun navigateToUrl(url: String)

    fun closeDialog()
}
