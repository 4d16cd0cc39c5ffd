/*
 * Request payload implementing java.io.Serializable; idType and idValue are nullable and default
 * to null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class SendESimManualInstallationGuideRequest(
    val idType: String? = null,
    val idValue: String? = null,
    val eSimRegId: String,
    val deviceId: String,
    val requestType: String
) : Serializable
