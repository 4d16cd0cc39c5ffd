/*
 * Declares the callbacks a voucher details view model calls to leave the screen, open links,
 * record analytics events, show dialogs and start a purchase, either from a voucher or from a BO
 * id.
 */
package app.voucherdetail

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.VoucherDetails
import my.com.selmezo.hotlink.model.Vouchers

/**
 * What the voucher details screen does for its view model.
 */
interface VoucherDetailNavigator : AcquisitionNavigator {
    fun returnVoucherResult(voucher: Vouchers.Voucher)

    fun navigateToDeepLink()

    fun openDeeplink(voucherCta: VoucherDetails.VoucherCta)

    fun trackVoucherEvent(eventName: String, eventAction: String, voucher: Vouchers.Voucher)

    fun trackViewClick()

    fun navigateToVoucherPlan(voucher: Vouchers.Voucher, cartNum: Int?)

    fun navigateToPurchase(voucher: Vouchers.Voucher)

    /**
     * The voucher may be null here, unlike in navigateToPurchase, so an implementation must also
     * handle a purchase named only by its BO id.
     */
    fun navigateToBoidPurchase(boid: String, voucher: Vouchers.Voucher?, numline: Int?, isHistoryVoucher: Boolean)

    fun showClaimDialog()

    fun showPurchaseDialog()

    fun showLoginPrompt()

    fun onClaimSuccess()

    fun onActionDone()

    fun navigateUp()
}
