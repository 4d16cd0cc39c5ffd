/*
 * Holds a nullable PTP expiry date string and a requested flag (false by default), storable
 * through both kotlinx and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class PtpCache(
    val ptpExpiryDate: String?,
    val isPtpRequested: Boolean = false
) : java.io.Serializable
