// Stand-in for Firebase Analytics (not the real SDK, which Maven Central does not serve): keeps
// the logged events and user properties in memory, and drops them while collection is disabled.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Every getInstance call gives back the one in-memory instance and ignores its context, which the
 * real SDK uses to set itself up; no event or user property name is checked here, so names the
 * real SDK would reject and drop are still recorded.
 */
class FirebaseAnalytics private constructor() {

    private var collectionEnabled = true

    val userProperties = HashMap<String, String?>()

    val loggedEvents = ArrayList<Pair<String, Bundle?>>()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    private var currentUserId: String? = null

    val userId: String? get() = currentUserId

    fun setUserId(id: String?) {
        if (collectionEnabled) currentUserId = id
    }

    fun setUserProperty(name: String, value: String?) {
        if (collectionEnabled) userProperties[name] = value
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) loggedEvents.add(name to params)
    }

    object Event {
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val LOGIN = "login"
        const val PURCHASE = "purchase"
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val AFFILIATION = "affiliation"
        const val COUPON = "coupon"
        const val CURRENCY = "currency"
        const val DISCOUNT = "discount"
        const val ITEMS = "items"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        const val ITEM_ID = "item_id"
        const val ITEM_LIST_ID = "item_list_id"
        const val ITEM_LIST_NAME = "item_list_name"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val SCREEN_NAME = "screen_name"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun shared(): FirebaseAnalytics = instance
    }
}
