/*
 * Models 5G plan eligibility read from JSON keys "HRA" and "HFA", each pairing eligible plan names
 * with a link, and also supports Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EligiblePlan5G(
    @SerialName("HRA") val hra: HRAResponse,
    @SerialName("HFA") val hfa: HFAResponse
) : java.io.Serializable {

    @Serializable
    data class HFAResponse(val eligiblePlans: List<String> = mutableListOf(), val link: String? = null) :
        java.io.Serializable

    /**
     * Missing plan lists default to empty; here the link is an object, unlike the plain string in
     * HFA.
     */
    @Serializable
    data class HRAResponse(val eligiblePlans: List<String> = mutableListOf(), val link: LinkResponse?) :
        java.io.Serializable

    @Serializable
    data class LinkResponse(var url: String, var launchType: String, var inAppType: String) :
        java.io.Serializable
}
