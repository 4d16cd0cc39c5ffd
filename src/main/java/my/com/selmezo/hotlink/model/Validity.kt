/*
 * Wraps a nullable list of integer validity days for kotlinx and JVM serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * A null validityDay list is distinct from an empty one.
 */
@Serializable
data class Validity(
    val validityDay: List<Int>?
) : java.io.Serializable
