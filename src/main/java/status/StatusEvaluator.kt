package status

import androidx.annotation.StringRes
import resources.R

/**
 * Works out which status line a pass row shows from the quotas it carries: code 1 for a pass with
 * no peak or off-peak split, 2 for a pass with one of the two, 3 for a pass with both.
 */
class StatusEvaluator {

    /**
     * The status code and the string resource of its text.
     */
    data class Result(val code: Int, @StringRes val text: Int)

    fun evaluate(baseProductName: String?, peakQuota: String?, offPeakQuota: String?): Result = when {
        peakQuota == null && offPeakQuota == null ->
            // A pass without a base quota name is a plain single quota.
            Result(1, if (baseProductName != null) R.string.pass_status_base_quota else R.string.pass_status_single_quota)
        peakQuota != null && offPeakQuota != null -> Result(3, R.string.pass_status_peak_and_off_peak)
        peakQuota != null -> Result(2, R.string.pass_status_peak_only)
        else -> Result(2, R.string.pass_status_off_peak_only)
    }
}
