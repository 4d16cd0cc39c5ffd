/*
 * Request body for a loan item; every field has a default, so callers set only the values that
 * apply.
 */
package my.com.selmezo.hotlink.model

data class LoanItemRequestBody(
    private val reserveId: String? = null,
    val creditBalance: Int = 0,
    val boId: Int? = null,
    val campaignCode: String? = null,
    val creditLoan: SosDenomination.CreditLoanItem? = null,
    val dataLoan: SosDenomination.DataLoanItem? = null
)
