/*
 * Request carrying a TAC plus start and end dates as plain strings.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostEStatementTacRequest(
    val tac: String,
    val startDate: String,
    val endDate: String
) : Serializable
