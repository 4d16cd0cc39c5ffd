/*
 * Holds one entry's title, pass detail, amount, rate plan and product ids, country, dialog tag and
 * postpaid-barred flag.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class DalriVanModel(
    val title: String,
    val passDetail: String,
    val amount: Float,
    val ratePlanId: String,
    val productBoId: String,
    val countryName: String,
    val dialogTag: String,
    val isPostpaidBarred: Boolean
) : Serializable
