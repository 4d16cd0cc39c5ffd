/*
 * Carries only the caseId string of an issue report response.
 */
package my.com.selmezo.hotlink.model

data class ReportIssueResponse(val caseId: String)
