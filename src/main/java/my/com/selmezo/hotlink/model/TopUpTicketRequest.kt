/*
 * Serializable request that carries only the PIN number for a top-up ticket.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class TopUpTicketRequest(
    val pinNumber: String
) : Serializable
