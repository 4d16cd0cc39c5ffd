package roaming

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.RoamingItem

/**
 * The roaming country list as its view models see it.
 */
interface RoamingListener : AcquisitionNavigator {
    fun onBackPressed()
    fun onCountrySelected(roamingItem: RoamingItem)
    fun focusSearch()
    fun search(text: String)
}
