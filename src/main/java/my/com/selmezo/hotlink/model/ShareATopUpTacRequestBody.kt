/*
 * Request body pairing a share TAC with the recipient MSISDN and an integer amount.
 */
package my.com.selmezo.hotlink.model

data class ShareATopUpTacRequestBody(
    val shareTAC: String,
    val recipientMsisdn: String,
    val amount: Int
)
