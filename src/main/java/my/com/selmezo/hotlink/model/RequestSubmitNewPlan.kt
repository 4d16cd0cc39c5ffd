/*
 * Wraps a single integer rate plan ID for a new plan request.
 */
package my.com.selmezo.hotlink.model

data class RequestSubmitNewPlan(
    val ratePlanId: Int
)
