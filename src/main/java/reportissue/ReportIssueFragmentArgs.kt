/*
 * Rebuilds the report-issue screen's navigation arguments from a Bundle by reading one boolean
 * under the key "isShowCheckCaseStatus".
 */
package reportissue

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportIssueFragmentArgs(
    val isShowCheckCaseStatus: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportIssueFragmentArgs {
            bundle.setClassLoader(ReportIssueFragmentArgs::class.java.classLoader)
            val __isShowCheckCaseStatus: Boolean
            // A missing key yields false, so a bundle without this argument still produces valid
            // args.
            if (bundle.containsKey("isShowCheckCaseStatus")) {
                __isShowCheckCaseStatus = bundle.getBoolean("isShowCheckCaseStatus")
            } else {
                __isShowCheckCaseStatus = false
            }
            return ReportIssueFragmentArgs(__isShowCheckCaseStatus)
        }
    }
}
