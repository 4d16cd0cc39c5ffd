/*
 * Models the SO1 offer payload: a nullable list of CynoRa offers, each carrying customer info,
 * campaign info, terms and eligible offers. Eligible offers in turn nest recommended plans,
 * recommended devices with their safe devices, and device contracts. Each property of the offer
 * classes is nullable, and the TnC key reaches the tnc property through Moshi's Json annotation.
 * Predicate methods on CynoRa classify an offer by targetSys, placement or campaign offerCategory.
 * The top-level constants spell the same values, but the predicates compare against their own
 * literals, so changing a constant does not change any check.
 */
package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Values of CynoRa.placement; only PLACEMENT_HERO has a matching check (isHeroBanner), and nothing
 * here tests for PLACEMENT_TILE.
 */
const val PLACEMENT_HERO = "Hero"
const val PLACEMENT_TILE = "Tile"

/**
 * All but PEGA are offerCategory values tested by the is* methods; PEGA is instead compared with
 * targetSys in isPEGA.
 */
const val HP1STPAY = "HP1STPAY"
const val HPRBT_LAT = "HPRBT_LAT"
const val HPK2DEVICE = "HPK2DEVICE"
const val HPDEVICE = "HPDEVICE"
const val MI_SELL = "MI_SELL"
const val HPDATA_LAT = "HPDATA_LAT"
const val HPEBILL = "HPEBILL"
const val HPCRP = "HPCRP"
const val PEGA = "PEGA"

/**
 * A null offerList and an empty one are distinct states that callers must each handle.
 */
data class PostpaidSO1(
    val offerList: List<CynoRa>?
) : Serializable {

    /**
     * SO1 offer
     */
    data class CynoRa(
        val serviceID: String?,
        val icValue: String?,
        val uuid: String?,
        val customerInfo: CustomerInfo?,

        val offerType: String?,
        val targetSys: String?,
        val placement: String?,
        val campaignOfferInfo: CampaignOfferInfo?,

        @Json(name = "TnC")
        val tnc: TermsAndConditions?,

        val eligibleOffer: List<EligibleOffer>?,

        val redirectCommerce: Boolean?,
        val showDetail: Boolean?,
        val urlType: String?,
        val deeplink: String?,

        ) : Serializable {

        /**
         * Mapped from the JSON key "TnC" through the Json annotation on the tnc property, not
         * from the property name.
         */
        data class TermsAndConditions(
            val id: Int?,
            val url: String?
        ) : Serializable

        /**
         * Both fields stay raw strings; nothing here interprets the risk category or rate plan.
         */
        data class CustomerInfo(
            val riskCategory: String?,
            val currentRatePlan: String?,
        ) : Serializable

        /**
         * Campaign dates, ordering and status are kept as unparsed strings; offerCategory is the
         * one field the is* predicates read.
         */
        data class CampaignOfferInfo(
            val offerContext: String?,
            val campaignBanner: String?,
            val campaignCd: String?,
            val coID: String?,
            val offerOrdering: String?,
            val offerCategory: String?,
            val offerStatus: String?,
            val offerFulfillStatus: String?,
            val campaignStartDt: String?,
            val campaignEndDt: String?,
            val offerShortName: String?,
            val offerLongName: String?,
            val offerLongName2: String?,
            val offerLabelName: String?,
            val targetFlag: String?,
            val presentedChannel: String?,
            val campaignType: String?,
            val prePostInd: String?,
            val provisionType: String?,
            val productType: String?,
        ) : Serializable

        // The checks below compare ignoring case; a missing value never matches.

        fun isPEGA(): Boolean {
            // The whole value must match, so "pega" passes while "PEGA2" fails.
            return targetSys.equals(other = "PEGA", ignoreCase = true)
        }

        /**
         * The safe call turns both a missing campaignOfferInfo and a missing offerCategory into a
         * null receiver. Since every category check compares the full value against a different
         * literal, at most one of these category predicates is true for any offer.
         */
        fun isSo1MISell(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "MI_SELL", ignoreCase = true)
        }

        fun isHP1STPay(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HP1STPAY", ignoreCase = true)
        }

        fun isHPDevice(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HPDEVICE", ignoreCase = true)
        }

        fun isHPDataLat(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HPDATA_LAT", ignoreCase = true)
        }

        fun isHPRbtLat(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HPRBT_LAT", ignoreCase = true)
        }

        fun isHPK2Device(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HPK2DEVICE", ignoreCase = true)
        }

        fun isHPCRP(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HPCRP", ignoreCase = true)
        }

        fun isHPEBill(): Boolean {
            return campaignOfferInfo?.offerCategory.equals(other = "HPEBILL", ignoreCase = true)
        }

        fun isHeroBanner(): Boolean {
            // "hero" or "HERO" match; "Tile", any other placement, or null returns false.
            return placement.equals(other = "Hero", ignoreCase = true);
        }

        /**
         * Flags such as crpFlag and etfWaiverFlag are stored as strings, not booleans, so their
         * accepted values are fixed by the sender, not by this class.
         */
        data class EligibleOffer(
            val shareLineFlag: String?,
            val shareLineRecontract: String?,
            val etfWaiverFlag: String?,
            val dvcAdvWaiverFlag: String?,
            val crpFlag: String?,

            val targetRatePlan: String?,
            val targetRatePlanName: String?,

            val offerIndicator: String?,

            val offerServiceType: String?,

            val dvcArticleID: String?,

            val dvcContractRecommended: String?,

            val imageUrl: String?,

            val recommendedPlan: List<RecommendedPlan>?,

            val recommendedDevice: List<RecommendedDevice>?,

            val deviceContract: List<DeviceContract>?,
        ) : Serializable {

            /**
             * Prices are whole Ints while the cpRebate fields, including the amount, are strings;
             * no conversion between them happens here.
             */
            data class RecommendedPlan(
                val ratePlanId: String?,
                val ratePlanName: String?,
                val tenure: Int?,
                val deviceMonthPrice: Int?,
                val ratePlanPrice: Int?,
                val deviceAdvancePrice: Int?,
                val repaymentMonth: Int?,
                val deviceUpfrontPrice: Int?,
                val cpRebateCompDesc: String?,
                val cpRebateAmount: String?,
                val cpRebateContractInd: String?,
                val cpRebateDuration: String?,
                val price: Int?,
                val cynoRaPrice: Int?,
            ) : Serializable

            /**
             * requireUpfrontPayment is a nullable Boolean, so callers must decide how a missing
             * value is treated.
             */
            data class RecommendedDevice(
                val name: String?,
                val deviceColor: String?,
                val deviceBrand: String?,
                val deviceModel: String?,
                val deviceRRP: Int?,
                val deviceImageUrl: String?,
                val requireUpfrontPayment: Boolean?,

                val safeDevices: List<SafeDevice>?
            ) : Serializable {

                /**
                 * Each safe device carries a rate plus identifiers in UxfAttributes.
                 */
                data class SafeDevice(
                    val name: String?,
                    val rate: Int?,
                    val details: String?,
                    val benefits: String?,

                    val uxfAttributes: UxfAttributes?
                ) : Serializable {

                    /**
                     * All three ids are opaque strings that this model passes through unchanged.
                     */
                    data class UxfAttributes(
                        val billingOfferId: String?,
                        val relationId: String?,
                        val componentId: String?,
                    ) : Serializable
                }
            }

            /**
             * Unlike RecommendedPlan's Int prices, rebateAmount is a String here, so arithmetic
             * needs parsing first.
             */
            data class DeviceContract(
                val contractType: String?,
                val rebateCompID: String?,
                val rebateCompDesc: String?,
                val rebateAmount: String?,
            ) : Serializable

        }
    }
}
