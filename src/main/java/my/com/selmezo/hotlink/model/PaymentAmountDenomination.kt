/*
 * Pairs an amount with its label; isSelected is mutable and counts in equality.
 */
package my.com.selmezo.hotlink.model

data class PaymentAmountDenomination(
        val amount: Int,
        val description: String,
        var isSelected: Boolean = false)
