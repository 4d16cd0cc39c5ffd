/*
 * Holds three integer amounts: available credit, credit debt and fee debt.
 */
package my.com.selmezo.hotlink.model

data class SosBalance (val availableCredit: Int , val creditDebt: Int , val feeDebt: Int)
