/*
 * Checks CreditBalance's rules for prepaid credit. A SIM replacement charge counts as unaffordable
 * when it equals or exceeds the balance, the status checks ignore case, and only pid 38 is treated
 * as a tourist plan here.
 */
package my.com.selmezo.hotlink.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Prepaid balance rules: SIM replacement needs more credit than the charge; status and tourist plan checks. */
class CreditBalanceTest {

    /**
     * Only the balance in sen, the status and the plan's pid vary; every other field is a fixed
     * filler.
     */
    private fun balance(sen: Int, status: String = "active", pid: Long = 1L) =
        CreditBalance(sen, "", status, "", AccountInfo("plan", 1, pid, emptyList()), "", null)

    @Test
    fun aChargeEqualToTheBalanceIsInsufficient() {
        // With 500 sen, a 500 charge is already insufficient; only 499 or less passes.
        assertTrue(balance(500).isCreditInsufficientForSimReplacement(500))
        assertTrue(balance(500).isCreditInsufficientForSimReplacement(501))
        assertFalse(balance(500).isCreditInsufficientForSimReplacement(499))
    }

    @Test
    fun statusChecksIgnoreCaseAndOnlyPid38IsATouristPlan() {
        // ACTIVE and Grace match whatever case the status uses.
        assertTrue(balance(0, "ACTIVE").isActive())
        assertTrue(balance(0, "Grace").inGracePeriod())
        assertFalse(balance(0, "Grace").isActive())
        assertTrue(balance(0, pid = 38L).isTouristPlan())
        assertFalse(balance(0, pid = 39L).isTouristPlan())
    }
}
