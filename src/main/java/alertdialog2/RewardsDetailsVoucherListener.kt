package alertdialog2

import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.Vouchers

/**
 * The reward details screen as its view model sees it: the voucher list view's calls land on the
 * screen's own members (a voucher opens with its plan id and quantity, a shown code, a price
 * notice, a claim). The screen shows its loading through its binding and holds one voucher, so
 * loading and refresh calls change nothing here.
 */
interface RewardsDetailsVoucherListener : VoucherListView {
    fun onUrlClicked(urlModel: UrlModel)

    fun openBottomSheet()

    fun onVoucherSelected(voucher: Vouchers.Voucher)

    fun navigateToVoucherDetails(boid: String, voucher: Vouchers.Voucher?, quantity: Int?, showCode: Boolean)

    fun getBoid(): Long

    fun getRatePlanId(): String

    fun isBusy(): Boolean

    fun showPriceInfo(title: String, price: String)

    fun onDiscountConfirmed(dialogTag: String)

    fun openVoucher(voucher: Vouchers.Voucher)

    fun claimVoucherAction(voucher: Vouchers.Voucher)

    fun onVoucherCodeShown(claimedDeal: DealVoucherCodeDetails, voucherCode: String?, showCode: Boolean)

    fun showGoodwillNotice()

    fun onGoodwillConfirmed(dialogTag: String)

    fun goBack()

    override fun openVoucher(boid: String, voucher: Vouchers.Voucher, quantity: Int?, showCode: Boolean) =
        navigateToVoucherDetails(boid, voucher, quantity, showCode)

    override fun getCurrentTime(): Long = System.currentTimeMillis()

    override fun showDialog(title: String, message: String) = showPriceInfo(title, message)

    override fun redeemVoucher(voucher: Vouchers.Voucher) = claimVoucherAction(voucher)

    // The chosen voucher goes back to the screen that asked for it.
    override fun shareVoucher(voucher: Vouchers.Voucher) = onVoucherSelected(voucher)

    override fun showVoucherCode(dealVoucherCodeDetails: DealVoucherCodeDetails, voucherCode: String, showCode: Boolean) =
        onVoucherCodeShown(dealVoucherCodeDetails, voucherCode, showCode)

    override fun getAccountId(): String = getBoid().toString()

    override fun refreshVouchers() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showVoucherDetails(voucher: Vouchers.Voucher) = openVoucher(voucher)
}
