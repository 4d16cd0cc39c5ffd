/*
 * Order request payload with check flags, transaction ID and bundle IDs.
 */
package my.com.selmezo.hotlink.model

data class RequestOrderData(
    val checkEligibility: Boolean,
    val isInternetRoamingCheck: Boolean,
    val ratePlanType: String?,
    val type: String,
    val transactionId: Long,
    val bundleMaxisId: List<Int>,
    var boId: String? = "",
    var ratePlanId: String = ""
)
