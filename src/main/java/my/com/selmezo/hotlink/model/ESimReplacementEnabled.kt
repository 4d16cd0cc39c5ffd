/*
 * Flags whether eSim replacement is enabled, separately for prepaid and postpaid.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class ESimReplacementEnabled(val prepaid: Boolean, val postpaid: Boolean)
: JavaSerializable
