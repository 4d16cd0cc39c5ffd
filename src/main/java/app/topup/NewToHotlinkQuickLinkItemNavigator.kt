/*
 * Callbacks the top-up view model makes into its screen, which also hands over its own Fragment
 * through asFragment. They cover going home or to payment, payment and ticket details, quick
 * top-up state, payment methods, errors, taps on the top-up options, links, web views and offers,
 * analytics label and action pairs, and refresh requests.
 */
package app.topup

import android.view.View
import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.UrlModel

/**
 * What the top-up screen does for its view model.
 */
interface NewToHotlinkQuickLinkItemNavigator : AcquisitionNavigator {
    fun asFragment(): Fragment

    /** True when the screen was opened to go straight to iShare. */
    fun shouldAutoLaunchIShare(): Boolean

    fun navigateToHome()

    /**
     * isNewPayment is passed through unchanged; the screen decides what each value opens.
     */
    fun navigateToPayment(isNewPayment: Boolean)

    fun showPaymentDetails()

    fun showTicketPayment()

    fun setQuickTopUpSelected(selected: Boolean)

    fun setPaymentMethods(data: MaxisPaymentMethodResponse)

    fun showError(message: String)

    fun onAskTopUpClicked(view: View)

    fun onPrileTecClicked(view: View)

    fun onSosTopUpClicked(view: View)

    fun onViewClicked(view: View)

    fun onTopUpMethodTracked(label: String, action: String)

    fun onSosTracked(label: String, action: String)

    fun onOfferTracked(label: String, action: String)

    fun onUrlClicked(urlModel: UrlModel)

    fun onRefreshRequested()

    fun onOpenWebView(link: String)

    fun onTopUpOfferSelected(topUpOffer: SegmentOfOne.TopUpOffer)
}
