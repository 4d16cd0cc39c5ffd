package groups

import items.DefaultListAdapter
import items.ListItem

/**
 * The rows of one ItemGroup, fixed at construction.
 */
class ItemGroupAdapter(items: List<ListItem>) : DefaultListAdapter() {
    init {
        setItems(items)
    }
}
