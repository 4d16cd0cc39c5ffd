/*
 * Pairs a state id with its name, serializable by kotlinx.serialization and Java.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class StateFilter(
    val stateId: Int,
    val name: String
) : Serializable
