/*
 * Single-field request body carrying the recipient MSISDN for sharing a top-up.
 */
package my.com.selmezo.hotlink.model

data class ShareATopUpRequestBody(
    val recipientMsisdn: String
)
