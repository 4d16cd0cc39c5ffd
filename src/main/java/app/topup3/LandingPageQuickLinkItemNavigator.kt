package app.topup3

import android.view.View
import app.base.AcquisitionNavigator

/**
 * What the SOS top-up sheet does for its view model.
 */
interface LandingPageQuickLinkItemNavigator : AcquisitionNavigator {
    fun onDismissClick(view: View)
}
