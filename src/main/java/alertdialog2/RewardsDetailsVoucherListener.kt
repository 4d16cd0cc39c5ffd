package alertdialog2

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.Vouchers

/**
 * The reward details screen as RewardDetailViewModel drives it: the ids it was opened with, the
 * voucher and deal routes, and the discount and goodwill dialogs.
 */
interface RewardsDetailsVoucherListener : AcquisitionNavigator {
    fun getBoid(): Long
    fun getRatePlanId(): String
    fun isBusy(): Boolean
    fun onUrlClicked(urlModel: UrlModel)
    fun openBottomSheet()
    fun onVoucherSelected(voucher: Vouchers.Voucher)
    fun navigateToVoucherDetails(boid: String, voucher: Vouchers.Voucher?, quantity: Int?, showCode: Boolean)
    fun showPriceInfo(title: String, price: String)
    fun onDiscountConfirmed(dialogTag: String)
    fun openVoucher(voucher: Vouchers.Voucher)
    fun claimVoucherAction(voucher: Vouchers.Voucher)
    fun onVoucherCodeShown(claimedDeal: DealVoucherCodeDetails, voucherCode: String?, showCode: Boolean)
    fun showGoodwillNotice()
    fun onGoodwillConfirmed(dialogTag: String)
    fun goBack()
}
