/*
 * Checks that DealsCache stores a language alongside the deals and that clear removes it, and how
 * mergeDeals joins a cached list with a fetched one.
 */
package app.rewards

import android.app.Application
import app.preferences.PreferenceStore
import my.com.selmezo.hotlink.model.Deals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rewards deals cache: stored with the language it was fetched in, merged list by list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsCacheTest {

    /**
     * Builds Deals that hold only categories with the given ids. The versions and sync time are
     * fixed because the tests look only at ids.
     */
    private fun deals(vararg categoryIds: Int) = Deals(
        categories = categoryIds.map { Deals.Category(it, "https://img.example/$it.png", "category $it") },
        featureVersion = "1", categoryVersion = "1", dealVersion = "1", lastSyncDatetime = 0L
    )

    @Test
    fun savedDealsCarryTheLanguageTheRewardsScreenComparesWith() {
        val context = RuntimeEnvironment.getApplication()
        DealsCache.saveDeals(context, deals(1))
        // The stored language must equal currentLanguage(), the value the rewards screen compares
        // it with.
        assertEquals(DealsCache.currentLanguage(), PreferenceStore.getString2(context, "rewardsRevampDealsLanguage", ""))

        DealsCache.clear(context)
        // After clear the key is gone, so the default empty string is read back.
        assertEquals("", PreferenceStore.getString2(context, "rewardsRevampDealsLanguage", ""))
    }

    @Test
    fun anEmptyFetchedListKeepsTheCachedOneAndIdsStandOnce() {
        // An empty fetched list keeps the cached categories 1 and 2.
        assertEquals(listOf(1, 2), DealsCache.mergeDeals(deals(1, 2), deals()).categories.map { it.id })
        // A non-empty fetched list replaces the cached one. Cached 1 merged with fetched 3, 3, 4
        // gives 3, 4, with the duplicate 3 kept once.
        assertEquals(listOf(3, 4), DealsCache.mergeDeals(deals(1), deals(3, 3, 4)).categories.map { it.id })
    }
}
