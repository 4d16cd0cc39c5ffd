/*
 * Top-up amount option; isSelected is mutable, so deselect changes this instance.
 */
package my.com.selmezo.hotlink.model

data class TopUpDenomination(
    val maxisPayDenominationId: Int,
    val name: String,
    val amount: Int,
    var isSelected: Boolean = false
){
    fun deselect(){
        isSelected = false
    }
}
