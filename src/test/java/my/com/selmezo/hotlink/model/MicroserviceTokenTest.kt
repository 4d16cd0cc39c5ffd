/*
 * Builds MicroserviceToken values from small fixtures and checks what its query methods answer:
 * whether the status is a grace period, whether another service type exists, and which
 * subscription belongs to the main line.
 */
package my.com.selmezo.hotlink.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules the logged-in token answers: grace period, other service types, the main line's subscription. */
class MicroserviceTokenTest {

    /**
     * Nickname and plan both carry the number, so an asserted plan shows which subscription the
     * token picked; the service type defaults to prepaid and may be null.
     */
    private fun sub(msisdn: String, type: String = "Supplementary", serviceType: String? = "prepaid") =
        Subscription(msisdn, "nick-$msisdn", "plan-$msisdn", type, serviceType, null)

    /**
     * All subscriptions go into the single account A1, and the main number is the last User field,
     * which the main-line test matches against.
     */
    private fun token(status: String?, vararg subs: Subscription, main: String = "60120000001") = MicroserviceToken(
        "at", "rt", "Bearer", 3600, User("u", false, null, null, "hotlink", main),
        listOf(Account("A1", subs.toList())), "cookie", status, null, null)

    @Test
    fun onlyAGraceStatusInAnyCaseIsAGracePeriod() {
        assertTrue(token("GRACE").inGracePeriod())
        assertFalse(token("active").inGracePeriod())
        assertFalse(token(null).inGracePeriod())
    }

    @Test
    fun anotherServiceTypeCountsOnlyWhenItIsNotNullAndDiffers() {
        // A null service type does not count as another type even though it differs from
        // "prepaid", while "postpaid" does.
        assertFalse(token("active", sub("1"), sub("2", serviceType = null)).getIsOtherServiceTypeAvailable("prepaid"))
        assertTrue(token("active", sub("1"), sub("2", serviceType = "postpaid")).getIsOtherServiceTypeAvailable("prepaid"))
    }

    @Test
    fun theMainLinesSubscriptionDecidesPrincipleAndPlan() {
        // Both lines are Principle in different letter cases, but only the second is the main
        // number; its plan wins, and lower-case "principle" still passes.
        val t = token("active", sub("60120000009", type = "Principle"), sub("60120000001", type = "principle"))
        assertTrue(t.isSubscriptionTypePrinciple())
        assertEquals("plan-60120000001", t.subscriptionPlan)
        assertFalse(token("active", sub("60120000009", type = "Principle")).isSubscriptionTypePrinciple())
        // With no subscription on the main number, nickname is an empty string, not null.
        assertEquals("", token("active", sub("60120000009")).nickname)
    }
}
