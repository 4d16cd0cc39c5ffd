package voucher

import my.com.selmezo.hotlink.model.Vouchers

/**
 * Receives the taps and switch changes on the voucher list.
 */
interface VoucherClickListener {
    fun onVoucherClick(voucher: Vouchers.Voucher)
    fun onVoucherToggle(voucher: Vouchers.Voucher, activated: Boolean)
}
