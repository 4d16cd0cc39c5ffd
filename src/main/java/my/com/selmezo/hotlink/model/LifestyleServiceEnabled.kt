/*
 * Holds two required flags, prepaid and postpaid, which can be serialized with both
 * kotlinx.serialization and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class LifestyleServiceEnabled(
    val prepaid: Boolean,
    val postpaid: Boolean,
) : java.io.Serializable
