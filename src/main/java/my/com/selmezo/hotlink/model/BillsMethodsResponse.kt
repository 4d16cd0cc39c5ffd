/*
 * Describes how bills are delivered: email details, an optional nested postal address and a
 * non-null preferred method. Both classes are Java-serializable.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class BillsMethodsResponse(
    val emailAddress: String?,
    val address: Address?,
    val preferMethod: String,
    val pendingEmailAddress: String?,
    val isEmailVerify: Boolean?
) : Serializable {
    /**
     * Only addressLine1 is non-null; the other address parts may be null.
     */
    data class Address(
        val city: String?,
        val postcode: String?,
        val fullAddress: String?,
        val addressLine1: String,
        val addressLine2: String?,
        val addressLine3: String?,
        val state: String?
    ) : Serializable
}
