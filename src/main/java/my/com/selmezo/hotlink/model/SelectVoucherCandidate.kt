/*
 * Open, java-serializable voucher choice; categoryCode defaults to empty when callers omit it.
 */
package my.com.selmezo.hotlink.model

open class SelectVoucherCandidate(
    val boId: String,
    val purchasePrice: Int,
    val productType: String,
    val categoryCode: String = ""
) : java.io.Serializable
