/*
 * Chooses between two Enabled settings by a postpaid flag: true reads postToPost and false reads
 * preToPost. All classes carry both kotlinx and java.io Serializable markers.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class PreToPostEnabled(
    val preToPost: Enabled,
    val postToPost: Enabled
) : Serializable {
    fun getMinVersion(isPostPaid: Boolean): String? {
        return if (isPostPaid) {
            postToPost.minVersion
        } else {
            preToPost.minVersion
        }
    }

    /**
     * Null passes straight through when the chosen setting has no active value, so callers must
     * handle it apart from false.
     */
    fun isPreToPostActive(isPostPaid: Boolean): Boolean? {
        return if (isPostPaid) {
            postToPost.active
        } else {
            preToPost.active
        }
    }

    @KSerializable
    data class Enabled(
        val active: Boolean?,
        val minVersion: String?,
        private val offlinemessages: OfflineMessages?
    ) :Serializable {

        /**
         * In serialized form the keys are "0" and "1", not the property names.
         */
        @KSerializable
        data class OfflineMessages(
            @SerialName("0")
            val malay: String,
            @SerialName("1")
            val english: String
        ) : Serializable
    }
}
