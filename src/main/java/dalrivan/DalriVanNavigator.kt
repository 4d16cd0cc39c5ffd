package dalrivan

import app.base.AcquisitionNavigator

/**
 * The roaming alert dialog as its view model sees it.
 */
interface DalriVanNavigator : AcquisitionNavigator {
    fun onConfirm()
    fun onCancel()
    fun navigateBack()
}
