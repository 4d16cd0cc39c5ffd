/*
 * Wraps a single url string, the only field of this response.
 */
package my.com.selmezo.hotlink.model

data class ReportIssueCasesUrlResponse(val url: String)
