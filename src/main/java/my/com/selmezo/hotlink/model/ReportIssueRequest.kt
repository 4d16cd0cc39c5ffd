/*
 * Holds an ID type and value, an msisdn, three case type strings and a list of description
 * attributes.
 */
package my.com.selmezo.hotlink.model

data class ReportIssueRequest(
    val idType: String,
    val idValue: String,
    val msisdn: String,
    val caseType1: String,
    val caseType2: String,
    val caseType3: String,
    val descriptionAttributes: List<DescriptionAttribute>
) {
    /**
     * One name and value pair; repeated names stay as separate entries.
     */
    data class DescriptionAttribute(
        val name: String,
        val value: String
    )
}
