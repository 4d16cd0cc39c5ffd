package reportissue

import app.base.AcquisitionNavigator

/**
 * The report-issue screen as ReportIssueViewModel and its buttons drive it.
 */
interface ReportIssueNavigator : AcquisitionNavigator {
    fun close()
    fun openHelp()
    fun callCustomerService()
    fun openChat()
    fun onReportSubmitted(caseId: String)
    fun openUrl(url: String)
    fun openCaseStatus()
    fun onDatePickerClicked()
    fun onTimePickerClicked()
}
