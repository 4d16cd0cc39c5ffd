package my.com.selmezo.deals.ui.deals.search

import my.com.selmezo.deals.data.model.Deals

/**
 * What the search screen shows: the deals found for the latest search.
 */
data class SearchViewState(
    val loading: Boolean = false,
    val deals: List<Deals.Deal> = emptyList(),
    val error: String? = null
)
