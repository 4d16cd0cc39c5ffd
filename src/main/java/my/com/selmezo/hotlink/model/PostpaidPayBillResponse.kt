/*
 * Holds one non-null url and implements no Serializable interface.
 */
package my.com.selmezo.hotlink.model

data class PostpaidPayBillResponse(
    val url: String
)
