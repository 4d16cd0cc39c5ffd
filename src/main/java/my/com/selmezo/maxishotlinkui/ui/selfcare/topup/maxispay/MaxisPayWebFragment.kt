/*
 * Hosts a payment page in a WebView and returns to home when the presenter reports a successful
 * top-up. Navigation arguments supply the URL, method, amount and flags, and the URL and title are
 * passed to the presenter. configureWebView loads presenter.currentUrl with clients built by the
 * presenter. The presenter calls back through the InAppView methods. The WebView state is saved to
 * and restored from the fragment bundle, and a payment flag stays set from resume until destroy.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.maxispay

import my.com.selmezo.hotlink.R
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.PaymentFlagStore
import app.binding.adapters.PriceFormatter
import app.binding.adapters.openExternalUrl
import paymentdetails.PaymentDetailsFormatter
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.MaxisPayWebFragmentArgs
import app.payment.PayWebViewModel
import app.preferences.PreferenceStore
import app.ui.binding.WebPageBinding3
import app.callback.InAppView
import app.util.loadUrlWithClients
import app.util.restoreWebView
import app.util.warmUpCache
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.HomeArgumentsModel

class MaxisPayWebFragment : WhiteStatusBindingFragment<WebPageBinding3, PayWebViewModel>(), InAppView {

    val presenter: PayWebViewModel by viewModel()

    val args: MaxisPayWebFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_maxis_pay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setNavigator(this)
        // configureWebView later reads this value.
        presenter.currentUrl = args.url
        presenter.titleLiveData.value = args.paymentMethod
    }

    override val isToolbarEnabled: Boolean
        get() = false

    override fun isBottomBarVisible(): Boolean = false

    override fun configureWebView() {
        // Nothing loads until the binding is ready.
        if (!isBindingReady()) return
        loadUrlWithClients(
            binding.webView,
            presenter.currentUrl,
            presenter.createChromeClient(),
            presenter.createWebViewClient()
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a recreated fragment with a saved bundle restores its WebView history; on a first
        // start the bundle is null and this returns.
        if (!isBindingReady() || savedInstanceState == null) return
        restoreWebView(
            binding.webView,
            presenter.createChromeClient(),
            presenter.createWebViewClient(),
            savedInstanceState
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!isBindingReady()) return
        // Writes the WebView's own state into the bundle that onViewStateRestored receives after
        // recreation.
        with(binding.webView) { saveState(outState) }
    }

    /**
     * Marks the web view as dismissed in the back stack entry's saved state before popping back.
     */
    override fun handleBackPressed(): Boolean {
        // findNavController throws IllegalStateException when no NavController is found; that
        // case, like an invisible fragment, falls through to the base handling.
        try {
            if (isVisible) {
                // The flag is set on the previous entry, which becomes current after the pop.
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("webViewDismissed", true)
                findNavController().popBackStack()
                return true
            }
        } catch (e: IllegalStateException) {
        }
        return super.handleBackPressed()
    }

    override fun closePage() {
        // The callbacks below act only while the fragment is visible, so calls that arrive after
        // it is hidden are dropped.
        if (isVisible) findNavController().popBackStack()
    }

    override fun onLoadStart() {

    }

    override fun onPageFinished() {

    }

    override fun onUrlChanged(url: String) {

    }

    override fun refreshPage() {
        if (isVisible) presenter.onPaymentFinished()
    }

    override fun showToast(url: String?) {
        if (isVisible) openExternalUrl(context, url)
    }

    override fun onTopUpSuccess() {
        if (!isVisible) return
        context?.apply {
            // The fourth value is "Success", or "Success - Quick Top Up" when args.isQuickTopUp is
            // true; the amount comes from args.topupAmount through PriceFormatter.
            AnalyticsEvents.logCreditTopUpChannelEvent(
                "topup_success",
                "Top Up",
                "Top Up Success",
                if (!args.isQuickTopUp) "Success" else "Success - Quick Top Up",
                args.creditBalance,
                PaymentDetailsFormatter.forMethod(this, args.paymentMethod, "").label,
                PriceFormatter.formatAmountSmart(args.topupAmount, true),
                "NA"
            )
            val homeModel = HomeArgumentsModel(
                isTopUpSuccess = true,
                showViewCards = args.showViewSavedCards
            )
            // Home receives its arguments as JSON under "homeArgument" in PreferenceStore, because
            // popBackStack passes none; for example, isTopUpSuccess is true and showViewCards is
            // copied from args.showViewSavedCards.
            PreferenceStore.putString(
                this,
                "homeArgument",
                Json.encodeToString(
                    HomeArgumentsModel.serializer(),
                    homeModel
                )
            )
        }
        context?.let { warmUpCache(it) }
        // Runs even with a null context, in which case only the analytics and the stored arguments
        // are skipped; homeFragment stays on the stack.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    override val mainActivity: RevampMainActivity
        get() = activity as RevampMainActivity

    override fun provideViewModel(): PayWebViewModel = presenter

    fun asFragment(): MaxisPayWebFragment = this

    override fun onResume() {
        super.onResume()
        // Set on every resume and cleared only in onDestroy, so the flag stays set while the
        // fragment is paused or its view is destroyed.
        PaymentFlagStore().setInPayment()
    }

    override fun onDestroy() {
        PaymentFlagStore().clearInPayment()
        super.onDestroy()
    }

    override fun onDialogPositive(dialogTag: String) {
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    companion object {
    }
}
