package alertdialog2

import app.base.AcquisitionNavigator

/**
 * The deal voucher code screen as DealVoucherCodeViewModel drives it: leaving, the merchant site,
 * and the outcome of the claim-status polling.
 */
interface LandingPageQuickLinkItemNavigator : AcquisitionNavigator {
    fun navigateBack()
    fun openWebsite(url: String)
    fun isFromRewards(): Boolean
    fun closeWithoutClaiming()
    fun isActive(): Boolean
    fun showError(message: String)
    fun showClaimFailed()
    fun showClaimError(message: String)
}
