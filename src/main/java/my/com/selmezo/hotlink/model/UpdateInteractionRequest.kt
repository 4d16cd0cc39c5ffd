/*
 * Carries serviceID, coID and offerStatus as strings for an interaction update.
 */
package my.com.selmezo.hotlink.model

data class UpdateInteractionRequest(
    val serviceID: String,
    val coID: String,
    val offerStatus: String
)
