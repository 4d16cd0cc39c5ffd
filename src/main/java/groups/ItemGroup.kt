package groups

import items.ListItem

/**
 * A titled group of list rows; a group may come without rows.
 */
class ItemGroup(val title: String?, private val items: List<ListItem>?) {
    fun getItems(): List<ListItem>? = items
}
