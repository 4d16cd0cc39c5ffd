package loan

import my.com.selmezo.hotlink.model.SosDenomination

/**
 * Told which SOS loan was picked: a credit loan or a data loan, the other being null.
 */
interface TopUpView {
    fun onItemSelected(selectedCreditItem: SosDenomination.CreditLoanItem?, selectedDataItem: SosDenomination.DataLoanItem?)
}
