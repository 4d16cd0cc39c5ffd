package addons

import app.base.AcquisitionNavigator

/**
 * The add-on passes screen as its view model sees it when products cannot be loaded.
 */
interface OtherProductNavigator : AcquisitionNavigator {
    fun showRetryDialog()
}
