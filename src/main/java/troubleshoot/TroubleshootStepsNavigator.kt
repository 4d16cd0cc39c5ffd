package troubleshoot

import app.base.AcquisitionNavigator

/**
 * The troubleshooting guide screen as TroubleshootStepsViewModel drives it.
 */
interface TroubleshootStepsNavigator : AcquisitionNavigator {
    // The guide solved the problem.
    fun onTroubleshootSuccess()

    // The guide did not help: the issue is reported, or with skipReport the report questions are
    // skipped.
    fun onReportIssue(skipReport: Boolean)

    fun navigateBack()
}
