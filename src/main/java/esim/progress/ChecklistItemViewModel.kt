/*
 * Wraps one checklist entry and resolves its description to a localized title for the current
 * script category.
 */
package esim.progress

import androidx.lifecycle.ViewModel
import app.preferences.getScriptCategory
import my.com.selmezo.hotlink.model.ESimCheckList

class ChecklistItemViewModel(val checklist: ESimCheckList.Checklist) : ViewModel() {
    val description: String = checklist.description.getLocalizedTitle(getScriptCategory())

}
