/*
 * Callbacks the internet screen's view model makes on its screen. They cover a picked post
 * product, offer, product, voucher or top-up offer, the end of a refresh, and the loaded product
 * groups, each passed with the ViewPager2 to show them in.
 */
package internet

import androidx.viewpager2.widget.ViewPager2
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PrepaidProductData
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.Vouchers

/**
 * The internet screen as its view model sees it.
 */
interface InternetNavigator : AcquisitionNavigator {
    fun onPostProductSelected(postProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product)
    fun onOfferSelected(cynoRa: SegmentOfOne.Offer)
    fun onProductSelected(product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product)
    /**
     * Product and offer are both nullable, so a voucher can arrive with either one, both or
     * neither.
     */
    fun onVoucherSelected(
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
        offer: SegmentOfOne.Offer?,
        voucher: Vouchers.Voucher
    )
    fun onTopUpOfferSelected(topUpOffer: SegmentOfOne.TopUpOffer)
    fun onRefreshComplete()
    fun onPostProductGroupLoaded(viewPager: ViewPager2, postProductGroup: PostProductGroup)
    /**
     * The prepaid product data arrives in one call, together with the pager and the screen state
     * it is shown with.
     */
    fun onPrepaidProductLoaded(
        viewPager: ViewPager2,
        prepaidProductData: PrepaidProductData,
        internetSelected: Boolean,
        voucherTrayCount: Int,
        pid: String,
        error: Int,
        balance: Int,
        boid: String,
        selectedVoucher: Vouchers.Voucher?
    )
}
