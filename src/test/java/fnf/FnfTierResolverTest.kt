/*
 * Covers resolveTier, which picks an offer tier from the application areas in a credit balance,
 * and findFreeFnfKey, which picks the slot a new friends-and-family number takes.
 */
package fnf

import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.Fnf
import my.com.selmezo.hotlink.model.FnfMsisdnKV
import my.com.selmezo.hotlink.model.FnfNoFreeKeyException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Friends and family: which offer tier a balance has, and which slot a new number takes. */
class FnfTierResolverTest {

    /**
     * Only the list of application areas varies.
     */
    private fun balance(vararg areas: Int) =
        CreditBalance(500, "", "active", "", AccountInfo("plan", 1, 1L, areas.toList()), "", null)

    @Test
    fun theTierFollowsTheApplicationAreaAndFriendzComesFirst() {
        // Area 16 alone gives ActiveTenTier.
        assertTrue(resolveTier(balance(16)) is ActiveTenTier)
        // With both 16 and 17 present, FriendzActivity is chosen over ActiveTenTier.
        assertTrue(resolveTier(balance(16, 17)) is FriendzActivity)
    }

    @Test(expected = UnsupportedFnfTierException::class)
    fun aBalanceWithNeitherAreaHasNoTier() {
        // 41 matches neither area, so UnsupportedFnfTierException is expected.
        resolveTier(balance(41))
    }

    @Test
    fun aNewNumberTakesTheFirstEmptySlot() {
        val fnf = Fnf(null, null, null, null, msisdns = listOf(
            FnfMsisdnKV("k1", "60123"), FnfMsisdnKV("k2", null), FnfMsisdnKV("k3", ""), FnfMsisdnKV("k4", "")))
        // k1 is taken and k2's null does not count as free. k3 holds the first empty string, ahead
        // of k4.
        assertEquals("k3", findFreeFnfKey(fnf))
    }

    @Test(expected = FnfNoFreeKeyException::class)
    fun aFullListHasNoFreeSlot() {
        // When every slot holds a number, FnfNoFreeKeyException is expected.
        findFreeFnfKey(Fnf(null, null, null, null, msisdns = listOf(FnfMsisdnKV("k1", "60123"))))
    }
}
