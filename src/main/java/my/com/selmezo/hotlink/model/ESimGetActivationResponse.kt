/*
 * Wraps a single eSim registration, serializable by both kotlinx.serialization and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class ESimGetActivationResponse(val eSimRegistration: ESimRegistrationResponse.ESimResponse): JavaSerializable
