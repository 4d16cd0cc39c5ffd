/*
 * Lists bill periods, each with nullable dates and a bill number as strings, plus a nullable
 * integer billSource.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class BillsStatementsResponse(val bills: List<Bills>?) : Serializable {
    data class Bills(
        val billStartDate: String?,
        val billCloseDate: String?,
        val billNumber: String?,
        val billEndDate: String?,
        val billSource: Int?
    ) : Serializable
}
