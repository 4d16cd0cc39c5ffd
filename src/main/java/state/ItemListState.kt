package state

/**
 * The items a list on the pass purchase screen shows, in order; an empty list hides the list.
 */
data class ItemListState<T>(val items: List<T>)
