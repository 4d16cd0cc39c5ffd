package app.addon

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.UrlModel

/**
 * What AddOnPurchaseViewModel asks of the pass purchase dialog: show the purchased pass, open a
 * redirect as given, or close.
 */
interface AddOnNavigator : AcquisitionNavigator {
    fun onPurchaseSuccess(data: ProductMelveVioDetailResponse)
    fun openUrlDirect(urlModel: UrlModel)
    fun onDismiss()
}
