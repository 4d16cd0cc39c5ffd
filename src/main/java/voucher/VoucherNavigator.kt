package voucher

import androidx.lifecycle.SavedStateHandle
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.SelectVoucherCandidate
import my.com.selmezo.hotlink.model.Vouchers

/**
 * The voucher picker screen as VoucherViewModel drives it: the voucher setup it was opened with
 * (validity, offer, offer type, candidate) and the dialogs and pages it shows.
 */
interface VoucherNavigator : AcquisitionNavigator {
    fun onVoucherSelected(voucher: Vouchers.Voucher, showDetail: Boolean)

    fun onVoucherClaimed(voucher: Vouchers.Voucher)

    fun showClaimDialog()

    fun onBackPressed(): Boolean

    fun showErrorDialog()

    fun onRetry()

    fun restoreVoucherFromState(savedStateHandle: SavedStateHandle)

    fun popBackWithoutVoucher()

    fun getValidity(): Int?

    fun getOffer(): SegmentOfOne.Offer?

    fun getOfferType(): String?

    fun showDiscountedDataPassDialog(title: String, price: String)

    fun getSelectVoucherCandidate(): SelectVoucherCandidate?

    fun getVoucherValidity(): Int? = getValidity()

    fun getVoucherOffer(): SegmentOfOne.Offer? = getOffer()

    fun getVoucherOfferType(): String? = getOfferType()

    // The detail page is the selection with its detail shown.
    fun showVoucherDetail(voucher: Vouchers.Voucher) = onVoucherSelected(voucher, true)

    fun openDiscountedDataPass(title: String, price: String) = showDiscountedDataPassDialog(title, price)
}
