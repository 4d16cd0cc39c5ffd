/*
 * Carries the fields of a self-serve redirect request; every field is nullable and has no default.
 */
package my.com.selmezo.hotlink.model

data class UrlRedirectionSelfServeRequest(
    val url: String?,
    val msisdn: String?,
    val uuid: String?,
    val isDidRequired: Boolean?,
    val stateTargetSys: String?,
    val statePayload: String?,
    val accountNumber: String?,
    val serviceName: String?
)
