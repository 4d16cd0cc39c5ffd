package maincategory

import items.ListItem

/**
 * A top-level category: its name, and how many entries it holds when that is known.
 */
data class MainCategoryItem(val name: String, val count: Int? = null) : ListItem {
    override val title: CharSequence get() = name
    override val subtitle: CharSequence? get() = count?.toString()
}
