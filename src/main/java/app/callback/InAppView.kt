package app.callback

import androidx.fragment.app.FragmentActivity
import app.base.AcquisitionNavigator

/**
 * The in-app pay page as its view model and its web client see it: the screen owns the WebView,
 * so loading, leaving and the payment's end go through it.
 */
interface InAppView : AcquisitionNavigator, app.webclient.InAppView {
    // The pay page shows the web page's own header instead of the app toolbar when false.
    val isToolbarEnabled: Boolean

    // The activity the web chrome client asks for the camera permission.
    val mainActivity: FragmentActivity

    // Loads the page once the token is there.
    fun configureWebView()

    // True when the back press was used up here; by default the activity handles it.
    fun handleBackPressed(): Boolean = false

    fun closePage()

    fun onLoadStart()

    fun onPageFinished()

    fun onUrlChanged(url: String)

    // The pay-bill flow reached its last step.
    fun refreshPage()

    // Opens the URL outside the app; a null URL is ignored.
    fun showToast(url: String?)

    fun onTopUpSuccess()

    override fun closeInAppView() = closePage()

    override fun loadUrl(url: String) = onUrlChanged(url)

    override fun openExternal(url: String?) = showToast(url)

    override fun onPaymentFinished() = refreshPage()
}
