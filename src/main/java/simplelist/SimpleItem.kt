package simplelist

import items.ListItem

/**
 * A single line of text in a simple list.
 */
data class SimpleItem(val text: String) : ListItem {
    override val title: CharSequence get() = text
    override val subtitle: CharSequence? get() = null
}
