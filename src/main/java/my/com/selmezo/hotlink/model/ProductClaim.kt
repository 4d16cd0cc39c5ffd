/*
 * Describes one claimable promotion segment, with its group id, start and end times as strings,
 * banner, title and description, plus base and upgrade product lists. Both lists default to empty
 * but may be null. segmentName and upgradeProducts can be reassigned after construction.
 */
package my.com.selmezo.hotlink.model

/**
 * Model class for product claims
 */
data class ProductClaim(
    var segmentName: String?,
    val segmentGroupId: Int?,
    val startTime: String?,
    val endTime: String?,
    val bannerImageUrl: String?,
    val title: String?,
    val description: String?,
    val baseProducts: List<UpsellProduct>? = arrayListOf(),
    var upgradeProducts: List<UpsellProduct>? = arrayListOf()
) {
    /**
     * Each product passes its priceInSen and the flag true to AmountInSen. quota starts at 0 and,
     * like boInstanceId, can be changed later.
     */
    data class UpsellProduct(
        var quota: Int = 0,
        val priceInSen: Int,
        val durationInMin: Int,
        val actionType: String,
        val sourceId: String,
        val productName: String,
        val productType: String,
        val maxisId: String,
        val configId: String,
        var boInstanceId: String
    ) : AmountInSen(priceInSen, true)
}
