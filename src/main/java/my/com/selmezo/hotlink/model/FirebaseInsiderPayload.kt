/*
 * Holds product fields that may each be null: price, image, integration settings, description
 * lines, title and type.
 */
package my.com.selmezo.hotlink.model

data class FirebaseInsiderPayload(
    val price: Int?,
    val imageUrl: String?,
    val integration: Integration?,
    val description: List<String>?,
    val title: String?,
    val type: String?
){
    /**
     * Integration flags for SSO and DID requirements plus an in-app type, each nullable.
     */
    data class Integration(
        val isSsoRequired: Boolean?,
        val isDidRequired : Boolean?,
        val inAppType: String?,
    )
}
