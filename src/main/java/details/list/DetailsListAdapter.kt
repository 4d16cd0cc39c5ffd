package details.list

import details.DetailsItem
import items.DefaultListAdapter

/**
 * One row per detail, label over value, fixed at construction.
 */
class DetailsListAdapter(details: List<DetailsItem>) : DefaultListAdapter() {
    init {
        setItems(details)
    }
}
