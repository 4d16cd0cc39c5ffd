/*
 * Pairs a contact lookup key with its name and phone, serializable through java.io.
 */
package my.com.selmezo.hotlink.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MatchedNormalizedContact(
    val lookupKey: String,
    val name: String,
    val phone: String
) : Serializable
