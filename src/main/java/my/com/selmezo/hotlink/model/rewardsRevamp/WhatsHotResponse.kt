/*
 * Holds a server timestamp and a list of reward tiles for kotlinx.serialization decoding, and lets
 * each tile act as a link target through UrlModel.
 */
package my.com.selmezo.hotlink.model.rewardsRevamp

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import my.com.selmezo.hotlink.model.ComponentDeal
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.Vouchers

@KSerializable
data class WhatsHotResponse (
	val serverDateTime: Long,
	val rewardItems: List<RewardItems>
) : Serializable {
		@KSerializable
		data class RewardItems(
			val deeplink: String?,
			val endDateTime: Long?,
			val id: String,
			val imageUrl: String?,
			val isFlashDeal: Boolean,
			val isLocked: Boolean,
			val shortTitle: String?,
			val tileColor: String,
			val title: String?,
			val type: String,
			val componentVoucher: Vouchers.Voucher?,
			val componentDeal: ComponentDeal?
	) : Serializable, UrlModel {

			/**
			 * Returns false rather than null, even though the interface allows a nullable result.
			 */
			override fun didRequired(): Boolean? {
				return false
			}

			override fun isChromeTab(): Boolean {
				return false
			}

			override fun type(): String {
				return type
			}

			/**
			 * A null deeplink becomes an empty string, so callers never receive null here.
			 */
			override fun url(): String {
				return deeplink.orEmpty()
			}
		}
	}
