package categorylist

import items.ListItem

/**
 * A category of a category list, with an optional description under its name.
 */
data class CategoryListItem(val name: String, val description: String? = null) : ListItem {
    override val title: CharSequence get() = name
    override val subtitle: CharSequence? get() = description
}
