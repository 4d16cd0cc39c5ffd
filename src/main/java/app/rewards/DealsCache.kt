package app.rewards

import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.getLanguage
import app.util.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.Deals

/**
 * Stores the rewards deals in preferences.
 */
object DealsCache {

    /**
     * The version is part of DEALS_KEY, so changing it leaves earlier cached deals under a key
     * that is no longer read.
     */
    private const val CACHE_VERSION = "5.10.0"
    private const val DEALS_KEY = "rewardsRevampDealsKey_$CACHE_VERSION"
    private const val DEALS_LANGUAGE = "rewardsRevampDealsLanguage"

    private val LEGACY_DEALS_KEYS = listOf("deals_key", "deals_key_evoucher_4.33.3")

    fun getCurrentTimestamp(): String = Clock.currentTimeMillis().toString()

    /** The language the deals are fetched in; the cache is reused only in the same language. */
    fun currentLanguage(): String = getLanguage()

    /** Cache a fresh copy of `deals`, clearing older cache keys. Returns `deals` for chaining. */
    fun saveDeals(context: Context, deals: Deals): Deals {
        // Older keys are removed on every save, so stale entries from earlier formats do not stay
        // in preferences.
        LEGACY_DEALS_KEYS.forEach { PreferenceStore.remove(context, it) }
        PreferenceStore.put(context, DEALS_KEY, Json.encodeToString(deals))
        PreferenceStore.put(context, DEALS_LANGUAGE, currentLanguage())
        return deals
    }

    /** Merge cached + fetched deals/categories, de-duplicating by ID, keeping fetched copies when present. */
    fun mergeDeals(oldDeals: Deals, newDeals: Deals): Deals {
        // Each list falls back separately. Empty fetched deals with 3 fetched categories gives the
        // cached deals and the 3 fetched categories.
        val finalDeals = newDeals.deals.ifEmpty { oldDeals.deals }
        val finalCategories = newDeals.categories.ifEmpty { oldDeals.categories }
        // All other fields come from newDeals. distinctBy keeps the first item seen for each id.
        return newDeals.copy(
            deals = finalDeals.distinctBy { it.id },
            categories = finalCategories.distinctBy { it.id }
        )
    }

    /** Removes the cached deals and their timestamp, under the current and the legacy keys. */
    fun clear(context: Context) {
        (LEGACY_DEALS_KEYS + DEALS_KEY + DEALS_LANGUAGE).forEach { PreferenceStore.remove(context, it) }
    }
}
