/*
 * Holds one reward entry in a serializable object; voucherCode, isOnlineDeal and isUsed are var,
 * so they can change after construction.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class PastMIRewardsItems(
        val id:Int,
        val name: String? = "",
        val imageurl:String,
        val datetime :String?,
        val about:String,
        val statusText:String,
        val shortTitle: String? = "",
        val barcodeFormat: String? = null,
        var voucherCode: String? = null,
        var isOnlineDeal:Boolean,
        var isUsed:Boolean
):Serializable
