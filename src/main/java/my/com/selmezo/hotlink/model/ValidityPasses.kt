/*
 * Describes a validity-pass offer and checks a CreditBalance to decide whether buying it is
 * offered.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidityPasses(
    val isActive: Boolean,
    val cheapestPriceInSen: Int,
    val maxisId: Int,
    val plans: List<String>,
) : java.io.Serializable {
    fun showBuyValidity(creditBalance: CreditBalance): Boolean {
        if(!isActive)
            return false
        // An empty plans list means no plan restriction; otherwise the account pid, as a string,
        // must be listed.
        if(plans.isNotEmpty() && !plans.contains(creditBalance.accountInfo.pid.toString()))
            return false
        if(cheapestPriceInSen > creditBalance.balance)
            return false
        return true
    }
}
