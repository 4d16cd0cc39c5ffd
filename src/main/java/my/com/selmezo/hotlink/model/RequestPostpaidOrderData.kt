/*
 * Postpaid order request with country, topic, rate plan and check flags.
 */
package my.com.selmezo.hotlink.model

/**
 * Only ratePlanId and boId have defaults.
 */
data class RequestPostpaidOrderData(
    val ratePlanId: String = "",
    val boId: String? = "",
    val checkEligibility: Boolean,
    val isInternetRoamingCheck: Boolean,
    val ratePlanType: String?,
    val type: String,
    val country: String,
    val topic: String?,
    val transactionId: Long
)
