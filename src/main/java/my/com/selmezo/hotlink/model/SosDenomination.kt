/*
 * Holds a loan offer decoded by Moshi: a reserve id plus optional credit-loan and data-loan lists
 * whose items carry a mutable selected flag. Each deselect method clears every flag in its own
 * list only, and does nothing when that list is null.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java Serializable lets the whole offer pass between Android components; nested items are
 * Serializable too.
 */
data class SosDenomination(
    @Json(name = "reserveId")
    val reserveId: String?,
    @Json(name = "creditLoans")
    val creditLoans: List<CreditLoanItem>?,
    @Json(name = "dataLoans")
    val dataLoans: List<DataLoanItem>?
) : Serializable {

    data class CreditLoanItem(
        private var loanType: String? = null,
        val creditAmount: Int = 0,
        val creditFee: Int = 0,
        var validity: Int = 0,
        var selected: Boolean = false
    ) : Serializable

    data class DataLoanItem(
        val loanType: String? = null,
        val dataName: String? = null,
        val dataPrice: Int = 0,
        val dataFee: Int = 0,
        val dataValidity: Int = 0,
        var dataSize: String? = null,
        var selected: Boolean = false
    ) : Serializable

    fun deselectCreditLoans() {
        // Items are changed in place, so any other reference to this list sees the cleared flags.
        creditLoans?.forEach { it.selected = false }
    }

    fun deselectDataLoans() {
        dataLoans?.forEach { it.selected = false }
    }
}
