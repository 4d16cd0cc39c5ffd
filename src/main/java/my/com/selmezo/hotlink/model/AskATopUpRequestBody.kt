/*
 * Request body carrying a donor's MSISDN and the requested top-up amount.
 */
package my.com.selmezo.hotlink.model

data class AskATopUpRequestBody(val donorMsisdn: String, val amount: Int)
