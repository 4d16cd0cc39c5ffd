/*
 * Holds one timeout in milliseconds, serializable by both kotlinx.serialization and Java
 * serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class OkHttpClientTimeout(
   val okHttpClientTimeoutInMilliSec: Long,
) : JavaSerializable
