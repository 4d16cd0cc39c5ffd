/*
 * Runs the full-screen top-up page. It hands itself to the TopUpViewModel as both navigators, then
 * turns the view model's callbacks into navigation, dialogs and analytics events. Payment
 * navigation reads the quick top-up values the view model holds, and falls back to the selected
 * payment card when the label or method is empty. A selected offer with terms opens a list prompt
 * tagged "dialogOffer", and accepting that prompt leaves the page. Preference changes for
 * offer-eligible methods and wallet icons make the view model refresh.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.InsiderTracker
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppVersionHelper
import app.binding.adapters.handleUrl
import app.binding.adapters.scrollToOffset
import app.overlay.TutorialCallback
import android.widget.FrameLayout
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel
import app.preferences.MemoryStore
import resources.R
import app.topup.NewToHotlinkQuickLinkItemNavigator
import app.topup.ScmsNavigator
import app.topup.TopUpFullScreenFragmentArgs
import app.topup.TopUpViewModel
import app.ui.binding.ContentScreenBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.isCurrentDestination
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.maxishotlinkui.util.tutorial.shouldShowTopUpTutorial
import my.com.selmezo.maxishotlinkui.util.tutorial.showTopUpTutorial
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpFullScreenFragment : WhiteStatusBindingFragment<ContentScreenBinding, TopUpViewModel>(),
    TutorialCallback, NewToHotlinkQuickLinkItemNavigator, ScmsNavigator,
    SharedPreferences.OnSharedPreferenceChangeListener
    {

    // The tutorial overlay draws inside the page's scroll view, so it scrolls with the content it
    // points at.
    override val container: FrameLayout
        get() = binding.scrollView

    // The braces end the declaration: without them the next line's "override" is read as the
    // companion's name.
    companion object {}

    override fun asFragment(): TopUpFullScreenFragment = this

    // Falls back to a fresh empty list when the host is not a RevampMainActivity or has no
    // tutorial helper.
    override val items: ArrayList<TutorialModel>
        get() = (activity as? RevampMainActivity)?.tutorialHelper?.items ?: ArrayList()

    override fun shouldAutoLaunchIShare(): Boolean {
        return navArgs.autolaunchIShare
    }

    val topUpViewModel: TopUpViewModel by viewModel()
    val navArgs: TopUpFullScreenFragmentArgs by navArgs()

    // Set by markOfferAccepted or onTopUpOfferSelected; reading it before either runs throws
    // UninitializedPropertyAccessException.
    lateinit var topUpOffer: SegmentOfOne.TopUpOffer

    private fun sendCtaEvent(action: String, label: String) {
        // Category, "NJJ" and screen name are fixed. Action comes before label here, while the
        // tracking callbacks receive label first.
        AnalyticsEvents.cta_event("cta_button", "NJJ", action, label, "Top Up")
    }

    // Ties the offer terms prompt to onDialogPositive, so other dialogs' answers are ignored
    // there.
    private val dialogTag = "dialogOffer"

    override fun provideViewModel() = topUpViewModel

    override fun getLayoutId() = R.layout.fragment_top_up_full_screen

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the flag in the shared MemoryStore on attach, before any view exists.
        MemoryStore.put("bottomSheetShowing", true)
        InsiderTracker.viewTopUp()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.screenViewTopUp("Top Up | Top Up Method")

        val memoryStore = MemoryStore
        // A missing flag defaults to false, so the page stays open unless something stored true.
        val value = memoryStore.getOrDefault("topUpUnblocked", false)

        if (value as Boolean) {
            navigateToHome()
            // The flag is removed after navigating, so the next resume does not redirect again.
            memoryStore.remove("topUpUnblocked")
        }
    }

    override fun navigateToHome() {
        findNavController().navigate(R.id.home_destination)
    }

    override fun navigateToPayment(isNewPayment: Boolean) {
        val quickTopUpMethod = topUpViewModel.quickTopUpMethod.value
        val quickTopUpCardLabel: String? = topUpViewModel.quickTopUpLabel.value
        // A missing amount becomes 0. Missing method details and token become empty strings.
        val quickTopUpAmount: Int = topUpViewModel.quickTopUpAmount.value ?: 0
        val quickTopUpMethodDetails = topUpViewModel.quickTopUpMethodDetails.value.orEmpty()
        val quickTopUpToken = topUpViewModel.quickTopUpToken.value.orEmpty()

        // The fallback only applies to a non-null empty label. For example, "" becomes the
        // selected card's label, while null skips the fallback and ends as "" through orEmpty.
        val cardLabel = quickTopUpCardLabel?.ifEmpty {
            topUpViewModel.selectedPaymentCard.value?.label.orEmpty()
        }.orEmpty()
        // Uses the same rule as the label: an empty quick method takes the selected card's method,
        // and a null one becomes "".
        val paymentCode = quickTopUpMethod?.ifEmpty { topUpViewModel.selectedPaymentCard.value?.method.orEmpty() }.orEmpty()
        val destinationId = topUpViewModel.balanceAmount.value ?: ""
        findNavController().navigate(
            Directions.actionGlobalPayment(
                quickTopUpAmount,
                paymentCode,
                quickTopUpMethodDetails,
                quickTopUpToken,
                cardLabel,
                isNewPayment,
                destinationId
            )
        )
    }

    // The payment method cards sit at the end of the page, so it is scrolled there once an offer
    // narrows them.
    override fun showPaymentDetails() {
        // Posting defers the scroll until queued layout work has run.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    // The ticket (reload PIN) top-up has a sheet of its own.
    override fun showTicketPayment() {
        findNavController().navigate(R.id.topUpTicketFragment)
    }

    // A saved method picked goes straight on to pay with it.
    override fun setQuickTopUpSelected(selected: Boolean) {
        // A false value does nothing.
        if (selected) navigateToPayment(true)
    }

    // An accepted offer narrows the cards to its methods; the page moves on to them.
    override fun markOfferAccepted(topUpOffer: SegmentOfOne.TopUpOffer) {
        this.topUpOffer = topUpOffer
        showPaymentDetails()
    }

    // Cancelling the terms prompt leaves the stored offer as it is.
    override fun onDialogCancel(tag: String) {
    }

    override fun onDialogPositive(tag: String) {
        // Only the offer prompt's positive answer closes the page, through the activity's back
        // handling.
        if (tag == dialogTag) {
            activity?.onBackPressed()
        }
    }

    override fun onAskTopUpClicked(view: View) {
        findNavController().navigate(R.id.top_up_friend)
    }

    override fun onPrileTecClicked(view: View) {
        findNavController().navigate(Directions.actionGlobalShare())
    }

    override fun onSosTopUpClicked(view: View) {
        findNavController().navigate(R.id.top_up_sos)
    }

    // The tracking callbacks for method, SOS and offer all end in the same CTA event.
    override fun onTopUpMethodTracked(label: String, action: String) {
        sendCtaEvent(action, label)
    }

    override fun onSosTracked(label: String, action: String) {
        sendCtaEvent(action, label)
    }

    override fun onUrlClicked(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    override fun onRefreshRequested() {}

    override fun onOfferTracked(label: String, action: String) {
        sendCtaEvent(action, label)
    }

    override fun onOpenWebView(link: String) {
        val directions = Directions.actionGlobalWebView(link, topUpViewModel.topUpNote.value.toString())
        findNavController().navigate(directions)
    }

    override fun onTopUpOfferSelected(topUpOffer: SegmentOfOne.TopUpOffer) {
        val alertDialogDesc: ArrayList<String> = ArrayList()

        // The offer is stored before the terms check, so it is kept even when no prompt follows.
        this.topUpOffer = topUpOffer

        // With no terms, no prompt is shown.
        topUpOffer.tnc?.let {
            it.descList?.let { descList ->
                for (desc in descList) {
                    alertDialogDesc.add(desc)
                }
            }

            // A null description list yields an empty list, and a null title shows as "null".
            dialogLauncher.showListPrompt(
                it.title.toString(),
                alertDialogDesc,
                requireContext().getString(R.string.tnc_dialog_positive_button),
                requireContext().getString(R.string.tnc_dialog_negative_button),
                dialogTag
            )
        }
    }

    override fun showError(message: String) {
        showErrorDialog(message)
    }

    // The payment methods answer with the page that lists them.
    override fun setPaymentMethods(data: MaxisPaymentMethodResponse) {
        activity?.let { handleUrl(it, data, findNavController()) }
    }

    override fun onViewClicked(view: View) {
        // Goes up one level whichever view was clicked.
        findNavController().navigateUp()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Keys other than these two are ignored.
        when (key) {
            "SO1TopupOfferEligibleMethod" -> {
                topUpViewModel.refreshEligibleMethods()
            }

            "eWalletIcon" -> {
                topUpViewModel.refreshEWalletIcon()
            }
        }
    }

    private fun showTutorialDelayed(autolaunchTutorial: Boolean) {
        val host = activity ?: return
        // Shows when this is a fresh install and the top-up tutorial is still due, or when the
        // navigation argument forces it. For example, an older install with autolaunchTutorial
        // true still shows it.
        val shouldShow = (AppVersionHelper().isFreshInstall(context) && shouldShowTopUpTutorial(context))
                 || autolaunchTutorial

        if (!shouldShow) return

        // Starts from the top so the overlay's targets are at known positions.
        binding.scrollView.scrollToOffset(0)

        // The activity is captured now and reused after the one-second delay.
        Handler(Looper.getMainLooper()).postDelayed({ showTutorialIfVisible(host) }, 1_000L)
    }

    private fun showTutorialIfVisible(host: androidx.fragment.app.FragmentActivity) {
        // The user may resume elsewhere or navigate away during the delay; the tutorial only
        // appears while this page is resumed and current.
        if (!isResumed || !findNavController().isCurrentDestination(R.id.top_up_fs)) return
        // This is true only when hasMatchingOffer is explicitly false and some offers exist. A
        // null hasMatchingOffer gives false.
        val hasReward = topUpViewModel.hasMatchingOffer.value == false && !(topUpViewModel.offerList.value.isNullOrEmpty())
        showTopUpTutorial(host, hasReward, binding, this, binding.scrollView)
    }

    private fun refreshIfReady() {
        // Both observers call this, so whichever of offersLoading reaching 0 and cardItems
        // becoming non-empty happens last triggers the tutorial check.
        if ((topUpViewModel.offersLoading.value == 0) &&
            topUpViewModel.cardItems.value?.isNotEmpty() == true) {
            showTutorialDelayed(autolaunchTutorial = navArgs.showTutorial)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment before the observers start, so view model callbacks already
        // reach it.
        topUpViewModel.setNavigators(this, this)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // fragment itself may live on.
        topUpViewModel.offersLoading.observe(viewLifecycleOwner) { refreshIfReady() }
        topUpViewModel.cardItems.observe(viewLifecycleOwner)      { refreshIfReady() }
    }
}
