/*
 * Request with TAC, device id and callback URL; email may be null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostESimTacRequest(
    val tac: String,
    val deviceId: String,
    val callbackUrl: String,
    val email: String?
) : Serializable
