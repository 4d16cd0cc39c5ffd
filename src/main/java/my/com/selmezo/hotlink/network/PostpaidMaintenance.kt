/*
 * Immutable data class holding a maintenance notice's title, message, start date and end date as
 * text.
 */
package my.com.selmezo.hotlink.network

data class PostpaidMaintenance (val title: String,
                                val message: String,
                                val startDate: String,
                                val endDate: String)
