/*
 * Holds separate postpaid and prepaid flags, serializable through both kotlinx.serialization and
 * Java serialization.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class EInvoiceEnabledResponse(
    val postpaid: Boolean,
    val prepaid: Boolean
) : Serializable
