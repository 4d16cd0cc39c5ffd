/*
 * Holds one criteria string as the view model of a list row.
 */
package app.segment

import androidx.lifecycle.ViewModel

class CriteriaItemModel(private val criteria: String): ViewModel() {

    fun getCriteria() = criteria
}
