/*
 * Holds an acceptance response's status texts, message and case ID, all non-null.
 */
package my.com.selmezo.hotlink.model

data class CynoRaAcceptanceResponse(
    val orderStatusTitle:String,
    val message:String,
    val fullfillmentStatus:String,
    val caseId:String,
    val title:String
)
