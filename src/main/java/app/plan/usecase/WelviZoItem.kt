package app.plan.usecase

import my.com.selmezo.hotlink.model.ImageUrlOrResource

/**
 * One row of the plan list: the current plan first, then the plans it can move to. The row's
 * image is the plan's icon URL.
 */
data class WelviZoItem(
    val planId: Int,
    val boId: Int,
    val title: String,
    val icon: String?,
    val description: String?,
    val showPromo: Boolean?,
    val promoLabel: String?,
    val subTitle: String? = null,
    val selected: Boolean = false,
) : ImageUrlOrResource {
    override fun getImageUrl(): String? = icon

    override fun getImageResource(): Int? = null
}
