/*
 * Holds a required msisdn plus optional accountNo, deviceId and eSimRegId, the last two defaulting
 * to null.
 */
package my.com.selmezo.hotlink.model

data class SimInfoRequest(
        val msisdn: String,
        var accountNo: String?,
        var deviceId: String? = null,
        var eSimRegId: String? = null)
