/*
 * Bundles the seven string fields of one redemption request into a Java-serializable value with
 * generated equality.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class RedemptionRequest(
    val configId: String,
    val boInstanceId: String,
    val sourceId: String,
    val maxisId: String,
    val productName: String,
    val productType: String,
    val actionType: String
) : Serializable
