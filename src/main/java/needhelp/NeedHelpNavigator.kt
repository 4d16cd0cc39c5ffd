package needhelp

import app.base.AcquisitionNavigator

/**
 * What the landing page's help screen does for its view model: opens the help page, or calls
 * customer care.
 */
interface NeedHelpNavigator : AcquisitionNavigator {
    fun openUrl()
    fun callPhoneNumber(number: String)
}
