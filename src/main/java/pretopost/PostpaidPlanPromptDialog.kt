package pretopost

import java.io.Serializable
import my.com.selmezo.hotlink.model.GetRatePlanDetails

/**
 * What the plan change prompt shows, passed under the "serializable" key: the title and message,
 * whether the chosen plan is shown (showView) with its title, and the plan replaced.
 */
data class PostpaidPlanPromptDialog(
    val title: String,
    val message: String,
    val showView: Boolean,
    val isPostpaid: Boolean,
    val dialogTag: String,
    val selectedReplacedPlan: GetRatePlanDetails.RatePlan?,
    val postpaidPlanTitle: String
) : Serializable
