package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Java serialization works only if a non-null ProductMelveVioDetailResponse is itself
 * Serializable.
 */
data class PassPurchaseCallbackModel(
   val productMelveVioDetailResponse : ProductMelveVioDetailResponse?,
   val isSkipClicked: Boolean,
   val selectedAddOnAsUpsellTitle: String?
) : Serializable
