/*
 * Carries one non-null token string, with value equality from the data class.
 */
package my.com.selmezo.hotlink.model

data class PutPostpaidPlanRequest(
    val token: String
)
