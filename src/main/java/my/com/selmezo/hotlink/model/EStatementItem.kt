/*
 * Holds a statement period's start and end date strings plus a settable, initially null tac.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class EStatementItem(val startDate: String, val endDate: String, var tac: String? = null) : Serializable
