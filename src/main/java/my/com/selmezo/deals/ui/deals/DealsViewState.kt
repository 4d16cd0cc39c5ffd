package my.com.selmezo.deals.ui.deals

import my.com.selmezo.deals.data.model.Deals
import my.com.selmezo.deals.data.model.DealsLocationFilter

/**
 * What the deals listing shows: the categories and location options to filter by, the ones in
 * force, the search text, and the deals that pass (deals in the catalogue's order, sortedDeals in
 * the order shown: nearest first for "near me", else by sort order then newest).
 */
data class DealsViewState(
    val loading: Boolean = false,
    val error: String? = null,
    val categories: List<Deals.Category> = emptyList(),
    val category: Deals.Category? = null,
    val locations: List<DealsLocationFilter> = emptyList(),
    val filter: DealsLocationFilter? = null,
    val searchText: String? = null,
    val deals: List<Deals.Deal> = emptyList(),
    val sortedDeals: List<Deals.Deal> = emptyList()
)
