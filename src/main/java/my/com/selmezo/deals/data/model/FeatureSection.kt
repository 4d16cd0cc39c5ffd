package my.com.selmezo.deals.data.model

/**
 * One featured row of deals: the feature's id, title and view-all link with the deals it holds.
 */
data class FeatureSection(
    val isLoading: Boolean,
    val id: Int,
    val title: String,
    val deals: List<Deals.Deal>,
    val viewAll: String
)
