package app.shop

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Vouchers

/**
 * What the reward internet passes screen does for the shop view model.
 */
interface Navigator2 : AcquisitionNavigator {
    fun onBackClicked()

    fun onContinue()

    fun onVoucherSelected(
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
        offer: SegmentOfOne.Offer?,
        voucher: Vouchers.Voucher
    )
}
