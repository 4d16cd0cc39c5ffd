package topupsuccess

import app.base.AcquisitionNavigator
import android.view.View
import my.com.selmezo.hotlink.model.UrlModel

/**
 * The top-up success dialog as its view model sees it.
 */
interface TopUpSuccessNavigator : AcquisitionNavigator {
    fun onUrlSelected(urlModel: UrlModel)
    fun onButtonClick(view: View)
}
