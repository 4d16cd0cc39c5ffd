package app.reentry

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.NjjReentryPointItem

/**
 * What the entry point screen does for its view model.
 */
interface ReentryPointNavigator : AcquisitionNavigator {
    fun onSectionSelected(njjReentryPointItem: NjjReentryPointItem)

    fun onBackPressed()
}
