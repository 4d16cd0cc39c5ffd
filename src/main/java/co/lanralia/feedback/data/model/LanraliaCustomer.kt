/*
 * Plain customer value with read-only nullable properties and no JSON annotations, all defaulting
 * to null.
 */
package co.lanralia.feedback.data.model

data class LanraliaCustomer(
    val name: String? = null,
    val externalId: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val customAttributes: Map<String, Any?>? = null
)
