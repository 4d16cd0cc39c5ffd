/*
 * Describes a user that can be serialized with both kotlinx.serialization and Java serialization;
 * isNew is false unless given.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class User(
    val uuid: String,
    val isolo: Boolean,
    val email: String?,
    val name: String?,
    val brand: String,
    val mainmsisdn: String,
    val isNew: Boolean? = false,
) : Serializable
