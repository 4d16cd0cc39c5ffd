/*
 * Holds separate on or off flags for prepaid and postpaid, serializable both ways.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportIssueEnabled(val prepaid: Boolean, val postpaid: Boolean) : java.io.Serializable
