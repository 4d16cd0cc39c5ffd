package ralvoVel

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.DealDetails

/**
 * The deal locations screen as its view model and rows see it.
 */
interface RalvoVelNavigator : AcquisitionNavigator {
    fun navigateBack()
    fun openInMaps(location: DealDetails.Location)
    fun copyCoordinates(location: DealDetails.Location)
}
