package whatshot

import app.base.AcquisitionNavigator

/**
 * The what's-hot detail screen as its view model sees it.
 */
interface WhatsHotNavigator : AcquisitionNavigator {
    fun navigateBack()
}
