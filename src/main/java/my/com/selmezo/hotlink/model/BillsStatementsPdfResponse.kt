/*
 * Carries a statement's PDF link with its account and statement ids, all required.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json

data class BillsStatementsPdfResponse(
    @Json(name = "accountNo") val accountNo: String,
    @Json(name = "statementid") val statementId: String,
    @Json(name = "url") val url: String
)
