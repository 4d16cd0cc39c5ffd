package app.detail

import app.base.AcquisitionNavigator

/**
 * What the rewards filter dialog does for its view model. Every call carries the dialog's tag,
 * so one screen can tell several filter dialogs apart.
 */
interface RewardsFilterNavigator : AcquisitionNavigator {
    fun onSubmit(dialogTag: String, position: Int)
    fun onBack(dialogTag: String)
    fun onFilterSelected(dialogTag: String, position: Int)
    fun onButtonTagClick(dialogTag: String, buttonTag: String)
}
