package app.topup.ui

import android.view.View
import app.base.AcquisitionNavigator

/**
 * What the payment amount sheet does for its view model.
 */
interface TopUpNavigator : AcquisitionNavigator {
    fun onBackClick(view: View)

    fun navigateToPayment(url: String, paymentMethod: String)
}
