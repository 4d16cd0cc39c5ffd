/*
 * Wraps a single success flag and is serializable through java.io only, with no kotlinx
 * @Serializable.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LogoutTokenResponse(val success: Boolean) : Serializable
