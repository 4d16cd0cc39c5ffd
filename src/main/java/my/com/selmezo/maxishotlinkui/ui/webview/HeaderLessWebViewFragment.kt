/*
 * Acts as the InAppViewNavigator of HeaderLessWebViewViewModel: onViewCreated registers it and
 * passes the URL argument, and the view model then drives loading, reloading and closing through
 * these overrides. The page loads by one of two paths, chosen by isUnderSegment: onWebViewReady
 * when false, or observeCampaignDate once the segment image has hidden when true. Every call that
 * touches the WebView first checks isBindingReady, so a call that arrives when the binding is not
 * ready does nothing.
 */
package my.com.selmezo.maxishotlinkui.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.ToastHelper
import app.binding.adapters.showWithAnimation
import app.resources2.ResourceIdsPrimary
import app.ui.binding.WebContentBinding
import app.util.loadUrlWithClients
import app.webview.InAppViewNavigator
import my.com.selmezo.hotlink.RevampMainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.webview.HeaderLessWebViewFragmentArgs
import ui.webview.HeaderLessWebViewViewModel

/**
 * A web page without a toolbar, closed by its own close button. Under a segment, the segment's
 * image shows briefly first, and the page loads once it has hidden again.
 */
class HeaderLessWebViewFragment : WhiteStatusBindingFragment<WebContentBinding, HeaderLessWebViewViewModel>(),
    InAppViewNavigator {

    val headerLessViewModel: HeaderLessWebViewViewModel by viewModel()

    private val args by navArgs<HeaderLessWebViewFragmentArgs>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_headerless_web_view

    override fun provideViewModel() = headerLessViewModel

    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the URL is set and before the segment image starts, so any callback
        // from either already reaches this fragment.
        headerLessViewModel.setNavigator(this)
        headerLessViewModel.setUrl(args.url)
        if (args.isUnderSegment) binding.imageView.showWithAnimation(this)
    }

    // Called by hideWithAnimation once the segment image is gone.
    fun observeCampaignDate() = loadWebViewContent()

    override fun onWebViewReady() {
        // Under a segment this does nothing, and the page waits for observeCampaignDate so that it
        // does not load behind the segment image.
        if (!args.isUnderSegment) loadWebViewContent()
    }

    override fun loadWebViewContent() {
        // The chrome and web clients are created by the view model again on each load and then
        // passed with its stored URL.
        if (isBindingReady()) loadUrlWithClients(
            binding.webView,
            headerLessViewModel.getUrl(),
            headerLessViewModel.createWebChromeClient(),
            headerLessViewModel.createWebViewClient()
        )
    }

    override fun load(url: String) {
        if (isBindingReady()) binding.webView.loadUrl(url)
    }

    override fun reload() {
        if (isBindingReady()) binding.webView.reload()
    }

    override fun clearHistory() {
        if (isBindingReady()) binding.webView.clearHistory()
    }

    override fun handleBackPress(): Boolean {
        // Returning true tells the caller the back press is handled here, so the screen closes
        // through finishWithResult rather than the default back handling.
        finishWithResult()
        return true
    }

    override fun finishWithResult() {
        // The pop happens only while this fragment is visible, so a late call from the page does
        // not pop whatever screen is shown at that time.
        if (isVisible) findNavController().popBackStack()
    }

    override fun onPaymentSuccess() = finishWithResult()

    override fun openExternalUrl(url: String) {
        // ACTION_VIEW hands the URL to another app; startActivity throws ActivityNotFoundException
        // if no app can handle it.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // An app link the page opens is handed to the main activity.
    override fun loadUrl(url: String) {
        activity?.let { it.startActivity(Intent(it, RevampMainActivity::class.java).setData(Uri.parse(url))) }
    }

    override fun onWebViewCleared() {}

    override fun refreshContent() = reload()

    override fun showToast(message: String?) {
        context?.let { ToastHelper().showToast(it, message.orEmpty()) }
    }

    /**
     * This requires the fragment to be attached to a RevampMainActivity; the cast throws when it
     * is detached or hosted by any other activity.
     */
    override fun getMainActivity(): RevampMainActivity = activity as RevampMainActivity
}
