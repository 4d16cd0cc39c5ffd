package my.com.selmezo.deals.ui.deals.search

/**
 * What the search screen sends its view model: the first search, in the category the screen was
 * opened for, then each query the user types.
 */
sealed class SearchEvent {

    data class ScreenLoad(val categoryId: Int) : SearchEvent()

    /** An empty text goes back to the deals of the category. */
    data class Query(val categoryId: Int, val text: String) : SearchEvent()
}
