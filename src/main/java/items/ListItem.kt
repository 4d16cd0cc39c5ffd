package items

/**
 * A row of a plain list: a title, and an optional line under it.
 */
interface ListItem {
    val title: CharSequence?
    val subtitle: CharSequence?
}
