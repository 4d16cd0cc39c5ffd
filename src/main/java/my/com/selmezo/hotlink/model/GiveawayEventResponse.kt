/*
 * Models a giveaway event reply decoded with kotlinx.serialization: a pop-up flag and message,
 * per-campaign pop-up details, and a redirection exposed through UrlModel.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class GiveawayEventResponse(
    val showPopUp: Boolean?,
    val popUpMessage: String?,
    val popUpInfos: List<PopUpInfos>?,
    val redirection: Redirection?,
) : JavaSerializable {

    @Serializable
    data class PopUpInfos(
        val campaignExtRefId: String?,
        val title: String?,
        val subtitle: String?,
        val imgUrl: String?,
        val giveawayType: String?,
        val giveawayIcon: String?,
        val tokenBalance: Int?,
        val nextRefreshDate: Int?,
        val chance: Int?
    ) : JavaSerializable

    @Serializable
    data class Redirection(
        val url: String?,
        val launchType: String?,
        val inAppType: String?,
    ) : JavaSerializable, UrlModel {

        /**
         * A null url becomes an empty string, so UrlModel callers never receive null.
         */
        override fun url(): String = url ?: ""

        /**
         * Always reports false, whatever the fields hold.
         */
        override fun didRequired(): Boolean? = false

        // A "native" in-app type opens in a Chrome custom tab
        override fun isChromeTab(): Boolean = inAppType == "native"

        /**
         * A missing launchType falls back to an empty string.
         */
        override fun type(): String = launchType ?: ""

    }

}
