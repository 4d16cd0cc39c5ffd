/*
 * Builds and sends Firebase Analytics events for screens, purchases, rewards, offers, top-ups and
 * login through one Koin-aware singleton. Most logging methods fill a ParametersBuilder with the
 * event's own fields plus the shared uu_id, user_type and user_group fields, then pass the
 * resulting Bundle to FirebaseAnalytics.logEvent. The shared fields come from two places:
 * userIdentifiers, which caches the user id and type in MemoryStore and falls back to the stored
 * prepaid and postpaid tokens, and userGroup, which reads the segment afresh each time. Many short
 * methods only rename or reorder their arguments before forwarding to logParamsEvent,
 * logScreenView, logRewardRedemption or logOfferEvent, so the parameter keys live in those full
 * builders. createItemBundle supplies the item Bundles that the purchase, checkout, subscription
 * and select-item events send under ITEMS.
 */
package app.binding.adapters

import android.content.Context
import android.os.Bundle

import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.segment.SegmentUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A Kotlin object, so callers everywhere share the one instance. Its only own state is the lazily
 * injected context, and the cached user identity lives in MemoryStore, which the getters below
 * read and write on each event.
 */
object AnalyticsEvents : KoinComponent {

    /**
     * Resolved by Koin on first access, not when the object is created, so the first read of
     * userGroup or userIdentifiers is where a missing Context definition would surface.
     */
    val context: Context by inject()
    /**
     * Recomputed on every read, so a segment change shows up in the next event with no reset step.
     * An empty short name is replaced, e.g. "" gives "normal" while a non-empty name such as "vip"
     * is sent unchanged.
     */
    val userGroup: String
        get() = (SegmentUtils.getSegmentShortName(context).ifEmpty { "normal" })

    /**
     * Every builder below reads this twice, once per key, so each read builds a new map. While
     * either cached value is blank, each read also loads and parses both stored tokens again.
     */
    val userIdentifiers: HashMap<String, String>
        /**
         * Gets custom user identifiers from memory or prepaid/postpaid tokens if needed.
         * @return HashMap containing uu_id and user_type
         */
        get() {
            // UU_ID and USER_TYPE in MemoryStore act as the cache for the two identity fields; the
            // cast expects a String under these keys, which is what the puts below store.
            val uuidInMemory: String =
                MemoryStore.getOrDefault("UU_ID", "") as String

            // The refill runs when either cached value is blank. Once a decoded token has set
            // both, later reads skip PreferenceStore entirely; if neither token decodes, both stay
            // blank and every read tries again.
            if (uuidInMemory.isBlank() || (MemoryStore.getOrDefault("USER_TYPE", "") as String).isBlank()
            ) {
                val prepaidToken = PreferenceStore.getString(
                    context,
                    "prepaidToken", ""
                )

                // kotlinx.serialization reports bad input with IllegalArgumentException
                // subclasses, so a malformed or absent prepaid token counts as no token instead of
                // making the event fail.
                val prepaidMicroserviceToken = try {
                    Json.decodeFromString<MicroserviceToken?>(prepaidToken)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A decoded prepaid token sets both keys together, so this path never leaves a
                // uuid cached without its user type.
                if (prepaidMicroserviceToken != null) {
                    MemoryStore.put("UU_ID", prepaidMicroserviceToken.user.uuid)
                    MemoryStore.put("USER_TYPE", "prepaid")
                }

                // Postpaid is read after prepaid and writes the same keys, so when both tokens are
                // stored the cache ends with the postpaid uuid and user type "postpaid".
                val postpaidToken = PreferenceStore.getString(
                    context,
                    "postpaidToken", ""
                )
                // Same decode guard as for the prepaid token; a null result leaves whatever the
                // prepaid branch wrote.
                val postpaidMicroserviceToken = try {
                    Json.decodeFromString<MicroserviceToken?>(postpaidToken)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (postpaidMicroserviceToken != null) {
                    MemoryStore.put("UU_ID", postpaidMicroserviceToken.user.uuid)
                    MemoryStore.put("USER_TYPE", "postpaid")
                }
            }

            // Returns a fresh map of the cache as it now stands, with both keys always present,
            // holding blank strings when no token could be decoded; the callers' ?: "" fallbacks
            // only satisfy the nullable type of map lookup.
            return HashMap<String, String>().apply {
                put("uu_id", MemoryStore.getOrDefault("UU_ID", "") as String)
                put("user_type", MemoryStore.getOrDefault("USER_TYPE", "") as String)
            }
        }

    /**
     * Updates the user group user property.
     */
    fun updateUserGroup() {
        // The group is a snapshot taken at this call, so a later segment change reaches this user
        // property only when this runs again.
        Firebase.analytics.setUserProperty("user_group", userGroup)
    }

    /**
     * Logs purchase event to Firebase
     * @param plan Plan selected
     * @param coupon Coupon id
     * @param discount Plan discount
     * @param transactionId Transaction ID
     * @param value Plan price
     * @param tax Tax amount
     * @param shipping Shipping fees
     */
    fun logPurchase(eventCategory: String, eventAction: String, eventLabel: String, plan: Bundle, coupon: String, discount: Double, transactionId: String, value: String, tax: String, shipping: String, internetDiscount: String?, internetAddon: String?, internetDiscountGroup: String?,
        so1Type:String?) {
        // Inside this apply the receiver is FirebaseAnalytics, so logEvent(name, bundle) below
        // resolves to FirebaseAnalytics.logEvent, not to this object's String-only logEvent
        // overloads; the same resolution holds in every builder method here.
        Firebase.analytics.apply {
            // Value, tax and shipping go out as the caller's strings with no formatting, while
            // discount keeps its Double type; any number formatting has to happen before the call.
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                // Affiliation and currency are constants rather than arguments, so every purchase
                // sent through this method reports the same pair.
                param(FirebaseAnalytics.Param.AFFILIATION, "Hotlink App")
                param(FirebaseAnalytics.Param.CURRENCY, "MYR")
                param(FirebaseAnalytics.Param.VALUE, value)
                param(FirebaseAnalytics.Param.TAX, tax)
                param(FirebaseAnalytics.Param.SHIPPING, shipping)
                param(FirebaseAnalytics.Param.COUPON, coupon)
                param(FirebaseAnalytics.Param.DISCOUNT, discount)
                // ITEMS expects an array of Bundles; wrapping the single plan sends exactly one
                // item per purchase event.
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(plan))
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                // Optional fields are added only when non-null, so a missing value leaves the key
                // out of the event rather than sending an empty string.
                if (internetDiscount != null) {
                    param("internet_discount", internetDiscount)
                }
                if (internetDiscountGroup != null) {
                    param("internet_discount_group", internetDiscountGroup)
                }
                // The common identity and segment fields; the two userIdentifiers lookups are
                // separate reads of the cache, each of which can trigger a token reload while
                // values are blank.
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if(internetAddon!=null)
                    param("internet_addon", internetAddon)
                if(so1Type!=null){
                    param("so1_type", so1Type)
                }
            }.bundle
            // Uses the standard purchase event name, unlike the reward-shaped logPurchase overload
            // further down, which takes its event name from the caller.
            logEvent(FirebaseAnalytics.Event.PURCHASE, params)
        }
    }

    /**
     * Create Bundle for an item
     * @param itemId ID
     * @param itemName Name
     * @param itemBrand Brand
     * @param itemCategory Category 1
     * @param itemCategory2 Category 2
     * @param itemCategory3 Category 3
     * @param quantity Quantity
     * @param currency Currency
     * @param price Price
     * @param itemListId List ID
     * @param itemListName List Name
     * @param so1Type SO1 type
     * @return Bundle
     */
    fun createItemBundle(
        itemId: String,
        itemName: String,
        itemBrand: String,
        itemCategory: String,
        itemCategory2: String,
        itemCategory3: String,
        quantity: Long,
        currency: String,
        price: Double,
        itemListId: String,
        itemListName: String,
        so1Type : String,
    ) = Bundle().apply {
        // Builds a plain Bundle without touching Firebase or the shared user fields; the purchase,
        // checkout, subscription and select-item methods send such a bundle under ITEMS. Quantity
        // and price keep their numeric types, Long and Double, unlike most string-valued fields in
        // this object.
        putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemCategory2)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, itemCategory3)
        putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
        putDouble(FirebaseAnalytics.Param.PRICE, price)
        putString(FirebaseAnalytics.Param.ITEM_LIST_ID, itemListId)
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
        // so1Type is non-null here and is always written, whereas the event-level so1_type in
        // logPurchase and logBeginCheckout is added only when given.
        putString("so1_type", so1Type)
    }

    /**
     * Log Begin Checkout Event
     * @param plan Plan selected
     * @param coupon Selected coupon
     * @param discount Plan discount
     */
    fun logBeginCheckout(eventCategory: String, eventAction: String, eventLabel: String, plan: Bundle, coupon: String, discount: Double,internetDiscount: String? = null, internetAddon: String? = null, internetDiscountGroup: String? = null,
        so1Type:String? = null) {
        // Same shape as the standard-event logPurchase without transaction, affiliation, currency,
        // value, tax and shipping. The optional fields default to null, so a six-argument call
        // sends only coupon, discount, the item, the label fields and the common user fields.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.COUPON, coupon)
                param(FirebaseAnalytics.Param.DISCOUNT, discount)
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(plan))
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                if (internetDiscount != null) {
                    param("internet_discount", internetDiscount)
                }
                if (internetDiscountGroup != null) {
                    param("internet_discount_group", internetDiscountGroup)
                }
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if (internetAddon != null) {
                    param("internet_addon", internetAddon)
                }
                if(so1Type!=null)
                    param("so1_type", so1Type)
            }.bundle
            logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
        }
    }

    /**
     * Log Promotion Event
     * @param eventPromotionId PromotionID
     * @param eventPromotionName Promotion Name
     */
    fun logPromotionClick(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, eventPromotionId: String, eventPromotionName: String, promotionCategory:String?=null,promotionBannerId: String? = null, bannerName:String? = null) {
        // The caller chooses the event name. Promotion id and name are always sent, while
        // category, banner id and banner name are each sent only when non-null.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("promotion_id", eventPromotionId)
                param("promotion_name", eventPromotionName)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if(promotionCategory!=null)
                    param("promotion_category", promotionCategory)
                if(promotionBannerId!=null){
                    param("promotion_bannerid", promotionBannerId)
                }
                if(bannerName!=null){
                    param("banner_name", bannerName)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Log View Screen Event
     * @param screenName Screen Name
     */
    fun logScreenView(screenName: String,  eSimType: String?= null,upgradeType: String?=null,eventLabel : String? = null) {
        // Logged as the standard screen_view event with SCREEN_NAME; the one-argument screen
        // helpers further down forward here with only the name. Label, eSIM type and upgrade type
        // are each added only when non-null.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if (eventLabel != null) {
                    param("event_label", eventLabel)
                }
                if (eSimType!= null){
                    // The key is written in mixed case as eSIM_type, and reports have to query
                    // that exact spelling.
                    param("eSIM_type", eSimType)
                }
                if (upgradeType!= null){
                    param("upgrade_type",upgradeType)
                }

            }.bundle
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }

    /**
     * Log Plan Event; the plan name is also used as the event label
     */
    fun logPlanEvent(eventName: String, eventCategory: String, eventAction: String, originalPlanName: String, planName: String, planPriceInRinggit: String) {
        // Sends the same keys as logPlanChange, and the price is passed through as the caller's
        // string, so a value like "35.00" and one like "35" arrive as different strings.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", planName)
                param("original_plan_name", originalPlanName)
                param("plan_name", planName)
                param("plan_price", planPriceInRinggit)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Log Event with additional custom parameters
     * @param paramList Extra parameters to add
     */
    fun logParamsEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, paramList: List<GaEventParam>, screenName: String? = null) {
        // Central builder for plain events; trackEvent, the logEvent overloads, logBuyEvent,
        // logEventWithParams and the short aliases all end here. Bundle keys are unique, so later
        // writes win: a GaEventParam named user_group replaces the computed group, and a non-null
        // screenName replaces a paramList entry named screen_name.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                // Entries are written in list order, so with two entries of the same paramName the
                // last one is kept; an empty list adds nothing beyond the common fields.
                paramList.forEach {
                    param(it.paramName, it.paramValue)
                }
                if (screenName != null) {
                    param("screen_name", screenName)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Log Subscription Event
     * @param plan Plan Selected
     */
    fun logSubscriptionPurchase(plan: Bundle, eventName: String, eventCategory: String, eventAction: String, eventLabel: String, internetDiscount: String? = null, internetDiscountGroup: String? = null,
        so1Type:String? = null) {
        // Like logBeginCheckout but with a caller-chosen event name and no coupon, discount or
        // addon fields; the plan still goes as the single ITEMS entry.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(plan))
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                if (internetDiscount != null) {
                    param("internet_discount", internetDiscount)
                }
                if (internetDiscountGroup != null) {
                    param("internet_discount_group", internetDiscountGroup)
                }
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if(so1Type!=null){
                    param("so1_type", so1Type)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Sends the cynoRa type, details and plan under the so1_offer keys; it matches logOfferEvent
     * except for the optional screen_name, which is left out when null.
     */
    fun logCynoRaEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, cynoRaType:String,cynoRaDetails:String,cynoRaPlan:String,screenName: String?= null) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("so1_offer_type", cynoRaType)
                param("so1_offer_details", cynoRaDetails)
                param("so1_offer_plan", cynoRaPlan)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if (screenName != null)
                    param("screen_name",screenName)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * The screen-less form of logCynoRaEvent; logSelectMuOffer forwards here unchanged.
     */
    fun logOfferEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, cynoRaType:String,cynoRaDetails:String,cynoRaPlan:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("so1_offer_type", cynoRaType)
                param("so1_offer_details", cynoRaDetails)
                param("so1_offer_plan", cynoRaPlan)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * A screen_view event carrying the same so1_offer fields as the offer events. The literal
     * "screen_name" key is the same string as FirebaseAnalytics.Param.SCREEN_NAME, so it lands
     * where logScreenView puts its name.
     */
    fun logOfferScreenView(screenName:String, cynoRaType:String,cynoRaDetails:String,cynoRaPlan:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("screen_name", screenName)
                param("so1_offer_type", cynoRaType)
                param("so1_offer_details", cynoRaDetails)
                param("so1_offer_plan", cynoRaPlan)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }

    /**
     * Points are only added when the screen is the Home screen.
     */
    fun logHomeScreenView(screenName:String, creditBalance: String,internetBalance:String,creditExpiry:String,pointsAvailable: String? = null,pointsExpiry: String? = null) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                param("credit_balance", creditBalance)
                param("internet_balance", internetBalance)
                param("credit_expiry", creditExpiry)
                // The match ignores case, so "home" or "HOME" add the points fields while "Home
                // Screen" does not. On a match, null points values become empty strings, so both
                // keys are always present for Home.
                if (screenName.equals("Home",ignoreCase = true)){
                    param("points_available", pointsAvailable?:"")
                    param("points_expiry", pointsExpiry?:"")

                }
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)

            }.bundle
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }

    /**
     * Sends the current credit balance together with the SOS top-up credit and internet amounts,
     * all as the caller's strings.
     */
    fun logSosCreditEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, creditBalance: String,sosCredit: String,sosInternet: String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("credit_balance", creditBalance)
                param("sos_topup_credit", sosCredit)
                param("sos_topup_internet", sosInternet)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Reports the voucher's id, name, value and claimant; the value is a String here, whereas
     * logVoucherClaim sends it as a Double under the same voucher_value key.
     */
    fun logVoucherRedemption(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, voucherID: String,voucherName: String,voucherValue: String,claimBy:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("voucher_id", voucherID)
                param("voucher_name", voucherName)
                param("voucher_value", voucherValue)
                param("voucher_claim_by", claimBy)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * voucherValue goes through the Double overload and arrives as a number. voucherDate is sent
     * under voucher_claim_by, the key logVoucherRedemption uses for claimBy.
     */
    fun logVoucherClaim(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, voucherId: String,voucherName: String,voucherValue: Double,voucherDate:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("voucher_id", voucherId)
                param("voucher_name", voucherName)
                param("voucher_value", voucherValue)
                param("voucher_claim_by", voucherDate)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Same keys as logPlanEvent, but here the label is its own argument instead of being copied
     * from the plan name.
     */
    fun logPlanChange(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, originalPlanName: String,planName: String,planPrice:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("original_plan_name", originalPlanName)
                param("plan_name", planName)
                param("plan_price", planPrice)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Unlike logRewardRedemption, this sends reward_tag and reward_points, keeps an empty price as
     * it is, and has no screen name. reward_quantity is always the string "1", so each call stands
     * for one reward.
     */
    fun logRewardEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID:String, rewardName: String, rewardBrand: String, rewardCategory: String,rewardCategory2:String,rewardTag: String,rewardPoints:String,rewardPrice:String,rewardGroup:String? = null) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("reward_id", rewardID)
                param("reward_name", rewardName)
                param("reward_brand", rewardBrand)
                param("reward_category", rewardCategory)
                param("reward_category2", rewardCategory2)
                param("reward_tag", rewardTag)
                param("reward_points", rewardPoints)
                param("reward_price", rewardPrice)
                param("reward_quantity", "1")
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if(rewardGroup!=null)
                {
                    param("reward_group",rewardGroup)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * An empty reward price is logged as "0".
     */
    fun logRewardRedemption(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID:String, rewardName: String, rewardBrand: String, rewardCategory: String,rewardCategory2:String,rewardPrice:String, screenName: String? = null, rewardGroup:String ? = null, evoucherDiscountName: String?=null, evoucherDiscountGroup:String?=null) {
        // Central builder for reward events. The reward overload of logEvent, logRewardSelect,
        // logRewardsPageEvent, logRewardsEvent, selectRewardsMyRewards, logRewardsSelect,
        // logRewardsSelectPass, trackEcommerceEvent and logRewardView all forward here, often
        // moving values into other slots.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                // Without braces the if guards only the next param call. The screen name uses the
                // standard SCREEN_NAME key and is left out when null.
                if(screenName!=null)
                param(FirebaseAnalytics.Param.SCREEN_NAME,screenName)
                param("reward_id", rewardID)
                param("reward_name", rewardName)
                param("reward_brand", rewardBrand)
                param("reward_category", rewardCategory)
                param("reward_category2", rewardCategory2)
                // For example "" becomes "0" and "150" stays "150"; a blank such as " " is not
                // empty and is sent unchanged.
                param("reward_price",rewardPrice.ifEmpty{"0"})
                param("reward_quantity","1")
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if(rewardGroup!=null){
                    param("reward_group",rewardGroup)
                }
                if(evoucherDiscountName!=null){
                    param("evoucher_discount_name",evoucherDiscountName)
                }
                if(evoucherDiscountGroup!=null){
                    param("evoucher_discount_group",evoucherDiscountGroup)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * A reward or eVoucher bought, in the reward-redemption shape, with the list it was bought from
     * (reward group), the customer's segment, the voucher chosen ("NA" for none) and the customer
     * type, each sent only when given.
     */
    fun logPurchase(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, rewardGroup: String? = null, segOfOne: String? = null, voucherChosen: String? = null, customerType: String? = null) {
        // An overload chosen by argument types: a String as the fourth argument selects this
        // version, while the standard-event logPurchase has the plan Bundle there. The body
        // follows logRewardRedemption but drops the screen and eVoucher fields in favour of
        // seg_of_one, voucher_chosen and customer_type.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("reward_id", rewardID)
                param("reward_name", rewardName)
                param("reward_brand", rewardBrand)
                param("reward_category", rewardCategory)
                param("reward_category2", rewardCategory2)
                param("reward_price",rewardPrice.ifEmpty{"0"})
                param("reward_quantity","1")
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if(rewardGroup!=null){
                    param("reward_group",rewardGroup)
                }
                if(segOfOne!=null){
                    param("seg_of_one",segOfOne)
                }
                if(voucherChosen!=null){
                    param("voucher_chosen",voucherChosen)
                }
                if(customerType!=null){
                    param("customer_type",customerType)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * The error message, pass name and pass category follow the common fields. All three are
     * required strings and are sent even when empty.
     */
    fun logError(eventName: String, eventCategory: String, eventAction: String, eventLabel: String ,errorMessage:String ,errorPassName:String,errorPassCategory:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                param("error_message", errorMessage)
                param("error_pass_name", errorPassName)
                param("error_pass_category", errorPassCategory)
            }.bundle
            logEvent(eventName, params)
        }
    }

    // The same object for the callers that ask for it as an instance.
    @get:JvmName("instance")
    val instance: AnalyticsEvents get() = this

    fun getInstance(): AnalyticsEvents = this

    /**
     * The plain event: category, action and label with the common user fields.
     */
    fun logEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        trackEvent(eventName, eventCategory, eventAction, eventLabel)

    /**
     * As logEvent, with the screen the event came from when one is given.
     */
    fun trackEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, screenName: String? = null) =
        logParamsEvent(eventName, eventCategory, eventAction, eventLabel, emptyList(), screenName)

    /**
     * The five-argument logEvent with a required screen name; the event ends in logParamsEvent
     * with an empty extra list.
     */
    fun logClickEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, screenName: String) =
        trackEvent(eventName, eventCategory, eventAction, eventLabel, screenName)

    /**
     * trackScreen, trackScreenView, logPageView, screenViewTopUp, logScreenName, logScreenEvent
     * and resumeRewardsMyRewards are name-only aliases; each logs screen_view with no label, eSIM
     * or upgrade type.
     */
    fun trackScreen(screenName: String) = logScreenView(screenName)

    fun trackScreenView(screenName: String) = logScreenView(screenName)

    fun logPageView(screenName: String) = logScreenView(screenName)

    fun screenViewTopUp(screenName: String) = logScreenView(screenName)

    /**
     * As logEvent, with the screen the event came from.
     */
    fun logEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, screenName: String?) =
        trackEvent(eventName, eventCategory, eventAction, eventLabel, screenName)

    /**
     * A reward event in the reward-redemption shape: the reward's name, brand, categories and
     * price, the screen and the segment (reward group) it is offered to.
     */
    fun logEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, screenName: String? = null, segment: String? = null) =
        logRewardRedemption(eventName, eventCategory, eventAction, eventLabel, rewardID, rewardName, rewardBrand, rewardCategory, rewardCategory2, rewardPrice, screenName, segment)

    // The loyalty, network checker and troubleshoot screens send plain events.
    fun logCustomEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    /**
     * A plain four-field event through logEvent, trackEvent and logParamsEvent, so it carries only
     * the label fields and the common user fields.
     */
    fun logNetworkEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    fun logTroubleshoot(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    /**
     * Same parameters and defaults as logParamsEvent, to which it passes every argument unchanged.
     */
    fun logEventWithParams(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, paramList: List<GaEventParam>, screenName: String? = null) =
        logParamsEvent(eventName, eventCategory, eventAction, eventLabel, paramList, screenName)

    /**
     * A reward picked from a swimlane; the label is the swimlane and the group the segment the
     * reward is offered to ("public" when it is open to all).
     */
    fun logRewardSelect(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, screenName: String?, rewardGroup: String?) =
        logRewardRedemption(eventName, eventCategory, eventAction, eventLabel, rewardID, rewardName, rewardBrand, rewardCategory, rewardCategory2, rewardPrice, screenName, rewardGroup)

    /**
     * Same forwarding as the reward overload of logEvent: segment becomes the reward_group field,
     * which is sent only when non-null.
     */
    fun logRewardsPageEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, screenName: String? = null, segment: String? = null) =
        logRewardRedemption(eventName, eventCategory, eventAction, eventLabel, rewardID, rewardName, rewardBrand, rewardCategory, rewardCategory2, rewardPrice, screenName, segment)

    fun logInternetFailure(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    // A top-up offer picked; the offer type, details and plan go as the so1 parameters.
    fun logSelectMuOffer(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, cynoRaType: String, cynoRaDetails: String, cynoRaPlan: String) =
        logOfferEvent(eventName, eventCategory, eventAction, eventLabel, cynoRaType, cynoRaDetails, cynoRaPlan)

    fun logPageEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    fun logAcceptOffer(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    fun logUpgradeEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    fun logSearchEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) =
        logEvent(eventName, eventCategory, eventAction, eventLabel)

    // A CTA click; the enhanced parameter is the clicked item, sent as the label.
    fun logCtaEvent(eventName: String, categoryName: String, actionName: String, enhancedParam: String) =
        logEvent(eventName, categoryName, actionName, enhancedParam)

    /**
     * Same as logClickEvent, except the screen name may be null, in which case no screen_name key
     * is sent.
     */
    fun cta_event(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, screenName: String?) =
        trackEvent(eventName, eventCategory, eventAction, eventLabel, screenName)

    /**
     * The callers name the event "eventCategory" and shift the rest by one: the event's category
     * comes as eventAction, its action as eventActionValue, and details is the screen.
     */
    fun logSelectEvent(eventCategory: String, eventAction: String, eventActionValue: String, eventLabel: String, details: String? = null) =
        trackEvent(eventCategory, eventAction, eventActionValue, eventLabel, details)

    // Here action is the event name, label the event's action and pageName its label.
    fun logPageNavigation(action: String, category: String, label: String, pageName: String) =
        logEvent(action, category, label, pageName)

    /**
     * Unlike logEventWithParams it takes no screen argument, so a buy event carries screen_name
     * only if one of the extras supplies it.
     */
    fun logBuyEvent(eventName: String, categoryName: String, actionName: String, label: String, analyticsExtraEvents: List<GaEventParam> = emptyList()) =
        logParamsEvent(eventName, categoryName, actionName, label, analyticsExtraEvents)

    fun logScreenName(screenName: String) = logScreenView(screenName)

    fun logScreenEvent(screenName: String) = logScreenView(screenName)

    fun resumeRewardsMyRewards(screenName: String) = logScreenView(screenName)

    // An offer screen's view; the offer's title goes as the label.
    fun logOfferView(screenName: String, title: String) = logScreenView(screenName, eventLabel = title)

    /**
     * A list item picked: the item's bundle goes as the event's one item, with the category,
     * action and label; extra, when given, is sent as it is under "extra".
     */
    fun logSelectItem(item: Bundle, eventName: String, eventCategory: String, eventAction: String, eventLabel: String, extra: String? = null) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if (extra != null) {
                    param("extra", extra)
                }
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Same forwarding as logRewardsPageEvent; segment fills the reward_group slot and screenName
     * the SCREEN_NAME parameter.
     */
    fun logRewardsEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, screenName: String? = null, segment: String? = null) =
        logRewardRedemption(eventName, eventCategory, eventAction, eventLabel, rewardID, rewardName, rewardBrand, rewardCategory, rewardCategory2, rewardPrice, screenName, segment)

    /**
     * publicSegment fills the reward_group slot, and it is left out of the event when null, just
     * as with logRewardsEvent.
     */
    fun selectRewardsMyRewards(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, screenName: String? = null, publicSegment: String? = null) =
        logRewardRedemption(eventName, eventCategory, eventAction, eventLabel, rewardID, rewardName, rewardBrand, rewardCategory, rewardCategory2, rewardPrice, screenName, publicSegment)

    // Named by the search results screen: eventAction is the event, pageName its category,
    // category its action and currentScreen its label.
    fun logRewardsSelect(eventAction: String, pageName: String, category: String, currentScreen: String, rewardsID: String, rewardsName: String, rewardsTitle: String, rewardsType: String, rewardsSubType: String, price: String, segment: String? = null) =
        logRewardRedemption(eventAction, pageName, category, currentScreen, rewardsID, rewardsName, rewardsTitle, rewardsType, rewardsSubType, price, null, segment)

    // An internet pass picked among the rewards: the provider is the label, the channel the
    // brand, data and type the categories and validity the price.
    fun logRewardsSelectPass(name: String, category: String, label: String, provider: String, passId: String, passName: String, validity: String, channel: String, data: String, type: String, specialOfferType: String? = null) =
        logRewardRedemption(name, category, label, provider, passId, passName, channel, data, type, validity, null, specialOfferType)

    // A reward event with the eVoucher discount applied, when there is one.
    fun trackEcommerceEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String, rewardID: String, rewardName: String, rewardBrand: String, rewardCategory: String, rewardCategory2: String, rewardPrice: String, screenName: String?, rewardGroup: String?, evoucherDiscountName: String? = null, evoucherDiscountGroup: String? = null) =
        logRewardRedemption(eventName, eventCategory, eventAction, eventLabel, rewardID, rewardName, rewardBrand, rewardCategory, rewardCategory2, rewardPrice, screenName, rewardGroup, evoucherDiscountName, evoucherDiscountGroup)

    /**
     * A reward details view: the campaign is the label, the reward's label and sublabel its brand
     * and category, the voucher type its second category and the points its price.
     */
    fun logRewardView(event: String, category: String, action: String, campaignId: String, id: String, title: String, label: String, sublabel: String, vouchertype: String, points: String, eventlocation: String? = null, availableto: String? = null) =
        logRewardRedemption(event, category, action, campaignId, id, title, label, sublabel, vouchertype, points, eventlocation, availableto)

    /**
     * First of four top-up builders and the only one without credit_balance; logCreditTopUpEvent
     * has no topup_channel, logCreditTopUpChannelEvent has both, and logCreditTopUpDetails can
     * swap the amount.
     */
    fun logTopUpEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String ,topUpMethod:String,topUpAmount:String, topUpChannel:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                param("topup_method", topUpMethod)
                param("topup_amount", topUpAmount)
                param("topup_channel", topUpChannel)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Sends credit balance, method and amount but no channel; use logCreditTopUpChannelEvent when
     * the channel is known.
     */
    fun logCreditTopUpEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String,creditBalance: String,topUpMethod:String,topUpAmount:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                param("credit_balance", creditBalance)
                param("topup_method", topUpMethod)
                param("topup_amount", topUpAmount)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Carries every top-up field: credit balance, method, amount and channel, each as the caller's
     * string.
     */
    fun logCreditTopUpChannelEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String,creditBalance: String,topUpMethod:String,topUpAmount:String,topUpChannel:String) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                param("credit_balance", creditBalance)
                param("topup_method", topUpMethod)
                param("topup_amount", topUpAmount)
                param("topup_channel", topUpChannel)
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * A non-null extraTopUpAmount replaces topUpAmount in the logged parameters.
     */
    fun logCreditTopUpDetails(eventName: String, eventCategory: String, eventAction: String, eventLabel: String,creditBalance: String,topUpMethod:String,topUpAmount:String,extraTopUpAmount:String?=null) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                param("credit_balance", creditBalance)
                param("topup_method", topUpMethod)
                param("topup_amount", topUpAmount)
                // Bundle keys are unique, so this second write replaces the first: topUpAmount
                // "10" with extraTopUpAmount "15" logs "15", and with a null extra it logs "10".
                if(extraTopUpAmount!=null) {
                    param("topup_amount", extraTopUpAmount)
                }
                
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Screen name and upgrade type are each optional; with both null the event carries only the
     * label fields and the common user fields.
     */
    fun logUpgradeScreen(eventName: String, eventCategory: String, eventAction: String, eventLabel: String,screenName :String? = null,upgradeType:String? = null) {
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                param("event_category",eventCategory)
                param("event_action", eventAction)
                param("event_label", eventLabel)
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
                if (screenName != null) {
                    param("screen_name",screenName)
                }
                if (upgradeType != null) {
                    param("upgrade_type",upgradeType)
                }
                
            }.bundle
            logEvent(eventName, params)
        }
    }

    /**
     * Logs the login event and sets the user id and user properties.
     * @param microserviceToken Token of the logged in user
     */
    fun logLogin(microserviceToken: MicroserviceToken) {
        // Expects the token to hold at least one account with at least one subscription: an empty
        // list makes account[0] or subscriptions[0] throw an index exception before anything is
        // logged.
        Firebase.analytics.apply {
            val params = ParametersBuilder().apply {
                // The token's uuid goes out as the uuid parameter and later as the Firebase user
                // id; the uu_id field comes separately from the MemoryStore cache, which this
                // method does not write.
                param("uuid", microserviceToken.user.uuid)
                val phoenixUserId = microserviceToken.account[0].subscriptions[0].phoenixUserId
                if (phoenixUserId != null) {
                    param("phoenix_id", phoenixUserId)
                }
                param("event_category","user")
                param("event_action", "login")
                param("event_label", "success")
                param("uu_id",userIdentifiers["uu_id"]?:"")
                param("user_type",userIdentifiers["user_type"]?:"")
                param("user_group",userGroup)
            }.bundle
            // User id and properties are set after the login event. The phoenix id comes from the
            // first subscription, uuid from the token's user, and user_type from isPostpaid, so
            // true gives "postpaid" and false gives "prepaid".
            logEvent(FirebaseAnalytics.Event.LOGIN, params)
            setUserId(microserviceToken.user.uuid)
            setUserProperty("phoenix_id", microserviceToken.account[0].subscriptions[0].phoenixUserId)
            setUserProperty("uuid",microserviceToken.user.uuid)
            setUserProperty("user_type",if(microserviceToken.isPostpaid) "postpaid" else "prepaid")
        }
    }
}
