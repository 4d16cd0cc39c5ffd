/*
 * Product purchase details such as package, payment and amount.
 */
package my.com.selmezo.hotlink.model

/**
 * All fields are mutable and defaulted, so no-argument construction works.
 */
data class RequestPurchaseProduct(
    var productId: Int = 0,
    var maxisId: String? = null,
    var provisionType: Int = 0,
    var packageType: String? = null,
    var paymentIndicator: String? = null,
    var amount: Int = 0,
    var isProductFromMaxisApi: Boolean = false,
    var productRecurringType: String? = null
)
