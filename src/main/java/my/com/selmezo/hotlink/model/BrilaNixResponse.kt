/*
 * Holds a serialized ptp reply whose amount, indicator, optional description and expiry date all
 * stay strings; eligibility is read from the indicator alone.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrilaNixResponse(
    @SerialName("ptpAmount") val ptpAmount: String,
    @SerialName("ptpEligDesc") val ptpEligDesc: String?,
    @SerialName("ptpEligInd") val ptpEligInd: String,
    @SerialName("ptpExpiryDate") val ptpExpiryDate: String
) : java.io.Serializable {
    /**
     * Exact, case-sensitive match: "y" returns false.
     */
    fun isEligibleForPtp(): Boolean = ptpEligInd == PTP_ELIGIBLE_STATUS

    companion object {
        private const val PTP_ELIGIBLE_STATUS = "Y"
    }
}
