/*
 * Serializable argument bundle for the upgrade prompt, holding its text, balance and grace flags,
 * result tag, current plan title and selected plan.
 */
package welvizo.prompt

import java.io.Serializable
import my.com.selmezo.hotlink.model.GetRatePlanDetails

data class WelviZoPromptDialog(
    val message: String,
    val isBalanceSufficient: Boolean,
    val inGracePeriod: Boolean,
    val dialogTag: String,
    val currentPlanTitle: String,
    val ratePlanId: Int?,
    val selectedWelviZoItem: GetRatePlanDetails.RatePlan
) : Serializable
