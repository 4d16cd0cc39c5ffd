package details

import items.ListItem

/**
 * One labelled value of a details list, for example "Account number" and its number.
 */
data class DetailsItem(val label: String, val value: String?) : ListItem {
    override val title: CharSequence get() = label
    override val subtitle: CharSequence? get() = value
}
