/*
 * Request body: method type plus nullable email and resend-verification flag.
 */
package my.com.selmezo.hotlink.model

open class BillsMethodsPreferRequestBody(
    val type: String, val email: String?,
    val isResendVerification: Boolean?
)
