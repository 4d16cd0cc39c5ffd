/*
 * Response to an interaction update, holding only the serviceID.
 */
package my.com.selmezo.hotlink.model

data class UpdateInteractionResponse(
    val serviceID: String
)
