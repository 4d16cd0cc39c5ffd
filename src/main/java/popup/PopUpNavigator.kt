package popup

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.PopUpBanners

/**
 * What PopUpViewModel asks of the pop-up banner screen: closing it and opening the stored banner.
 */
interface PopUpNavigator : AcquisitionNavigator {
    fun closePopUp()

    fun navigateToPopUp(banner: PopUpBanners)
}
