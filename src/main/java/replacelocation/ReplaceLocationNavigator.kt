package replacelocation

import app.base.AcquisitionNavigator

/**
 * The replace-location dialog as its view model sees it.
 */
interface ReplaceLocationNavigator : AcquisitionNavigator {
    fun onConfirmed()
    fun onCancelled()
}
