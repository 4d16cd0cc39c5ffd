/*
 * Hosts a full-screen WebView whose URL, clients and state live in WebViewViewModel; the fragment
 * implements InAppViewNavigator so the view model can make it load, reload, open links and finish.
 * Navigation arguments pass to the view model in onViewCreated. On dismissal or payment success,
 * results go back to the previous screen as savedStateHandle flags, and the MemoryStore and
 * PreferenceStore keys steer cookie clearing and view model invalidation. Web history is saved
 * into the instance state bundle and rebuilt with fresh clients on recreation. An in-payment flag
 * is set on each resume and cleared only in onDestroy.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.inapp.fullscreen

import app.webview.InAppViewNavigator
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.PaymentFlagStore
import app.binding.adapters.SessionTracker
import app.binding.adapters.ToastHelper
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary
import app.ui.binding.ToolbarBinding
import app.util.loadUrlWithClients
import app.util.restoreWebView
import app.viewmodel.web.InAppFullScreenWebViewFragmentArgs
import app.viewmodel.web.WebViewViewModel
import app.dialog.DialogListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.PtpCache
import my.com.selmezo.hotlink.model.WebViewCallbackModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppFullScreenWebViewFragment : WhiteStatusBindingFragment<ToolbarBinding, WebViewViewModel>(), InAppViewNavigator, DialogListener {

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_in_app_full_screen_web_view

    override fun provideViewModel() = inAppViewModel

    val inAppViewModel: WebViewViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs is a lazy delegate that reads the fragment's arguments on first access in the
        // next lines.
        val args by navArgs<InAppFullScreenWebViewFragmentArgs>()
        // The navigator is assigned before setArguments, so the view model has a callback target
        // from that point on.
        inAppViewModel.navigator = this
        inAppViewModel.setArguments(args.title, args.upDeeplink, args.url)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (!isBindingReady()) return

        // A non-null bundle means recreation; the WebView state written in onSaveInstanceState is
        // restored with new chrome and web clients.
        savedInstanceState?.let {
            restoreWebView(
                binding.webView,
                inAppViewModel.createChromeClient(),
                inAppViewModel.createWebViewClient(),
                it
            )
        }
    }


    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun handleBackPress(): Boolean {
        // The back press is always consumed, so the default back handling never runs here.
        finishWithResult()
        return true
    }

    override fun finishWithResult() {

        // Returns early when hidden, so a repeat call after the screen has been popped does
        // nothing.
        if (!isVisible) return

        val currentUpDeeplinkState = inAppViewModel.upDeeplinkState.value

        // The screen underneath can read this flag from its own savedStateHandle; with no previous
        // entry, nothing is set.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("webViewDismissed", true)

        findNavController().popBackStack()

        // The deeplink is read before the pop; for example, null or "" launches nothing, while a
        // non-empty value reopens RevampMainActivity with that URI as its data.
        if (!currentUpDeeplinkState.isNullOrEmpty()) {
            activity?.let { ctx ->
                Intent(ctx, RevampMainActivity::class.java).also {
                    it.data = Uri.parse(currentUpDeeplinkState)
                    ctx.startActivity(it)
                }
            }
        }

        inAppViewModel.reloadIfPaymentDone()
    }

    override fun onPaymentSuccess() {

        // The token session opens before any flag is set or any navigation happens.
        inAppViewModel.openTokenSession()

        // findNavController throws IllegalStateException when the fragment has no NavController;
        // that case is swallowed, skipping the flags and the pop.
        try {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("paymentSuccess", true)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("directDebitSuccess", true)

            var mPtpCache: PtpCache? = null
            context?.let { iContext ->
                val ptpCache = PreferenceStore.getString(iContext, "ptpCache", "")

                try {
                    // Decoding failures (SerializationException is an IllegalArgumentException)
                    // leave mPtpCache null, so view models are invalidated here only when a cache
                    // decodes to a non-null value.
                    mPtpCache = Json.decodeFromString<PtpCache?>(ptpCache)
                } catch (e: IllegalArgumentException) {
                }

                if (mPtpCache != null) {
                    SessionTracker().markViewModelsInvalid(iContext)
                }

                // A one-shot flag: when true, the view models are invalidated and the key is
                // removed, so it affects one payment only.
                if (MemoryStore.getOrDefault("invalidateViewModelsPostPayment", false) as Boolean) {
                    SessionTracker().markViewModelsInvalid(iContext)
                    MemoryStore.remove("invalidateViewModelsPostPayment")
                }

            }

            findNavController().popBackStack()

        } catch (e: IllegalStateException) {}
    }

    override fun onWebViewReady() {
    }

    override fun openExternalUrl(url: String) {
        val externalIntent = Intent(Intent.ACTION_VIEW)
        externalIntent.data = Uri.parse(url)

        activity?.startActivity(externalIntent)
    }

    override fun loadWebViewContent() {
        if (isBindingReady()) {
            // A missing or non-Boolean value counts as false.
            val clearCookie = MemoryStore.getOrDefault("webViewClearCookie", false) as? Boolean ?: false

            if (clearCookie) {
                // Cookies are removed and flushed before the load, and the key is cleared so this
                // happens once per request.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                MemoryStore.remove("webViewClearCookie")
            }


            loadUrlWithClients(
                binding.webView,
                inAppViewModel.currentUrl,
                inAppViewModel.createChromeClient(),
                inAppViewModel.createWebViewClient()
            )
        }
    }

    override fun onWebViewCleared() {
    }

    override fun load(url: String) {
        // Like reload and clearHistory, this does nothing while the binding isn't ready.
        if (isBindingReady()) binding.webView.loadUrl(url)
    }

    override fun reload() {
        if (isBindingReady()) binding.webView.reload()
    }

    override fun clearHistory() {
        if (isBindingReady()) binding.webView.clearHistory()
    }

    // An app link the page opens is handed to the main activity, as the up deeplink is.
    override fun loadUrl(url: String) {
        activity?.let { ctx ->
            ctx.startActivity(Intent(ctx, RevampMainActivity::class.java).setData(Uri.parse(url)))
        }
    }

    override fun refreshContent() {
        inAppViewModel.onRetry()
    }

    override fun showToast(message: String?) {
        // A null message is shown as empty text.
        context?.let { ToastHelper().showToast(it, message.orEmpty()) }
    }

    override fun getMainActivity(): RevampMainActivity {
        // Assumes the host activity is RevampMainActivity; any other host makes this cast throw.
        return activity as RevampMainActivity
    }

    override fun onDestroyView() {
        val callback = MemoryStore.get("webViewClosedCallback")
        // The callback entry is replaced with a closed marker only when something registered it
        // first; otherwise MemoryStore is left untouched.
        if (callback != null) {
            MemoryStore.put("webViewClosedCallback", WebViewCallbackModel(true))
        }

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (!isBindingReady()) return

        // Writes the WebView state into the same bundle that onViewStateRestored later reads back.
        binding.webView.saveState(outState)
    }

    override fun onDestroy() {

        // Cleared only when the fragment is destroyed, so the flag stays set while this screen is
        // paused or covered.
        PaymentFlagStore().clearInPayment()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Set again on every resume.
        PaymentFlagStore().setInPayment()
    }

    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    companion object
}
