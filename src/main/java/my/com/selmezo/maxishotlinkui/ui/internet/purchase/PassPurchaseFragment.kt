/*
 * Drives the pass purchase detail screen. It loads its navigation arguments into
 * PurchaseViewModel, then observes the view model's LiveData to collapse and expand the terms
 * text, show the read-more controls and swap the priceLayout background. It also acts as the view
 * model's navigator, showing purchase dialogs and moving to the follow-up destinations. Each
 * dialog is shown through dialogLauncher() with a tag string, and
 * onDialogPositive/onDialogNegative dispatch on that same string, so a tag must match in both
 * places. The success path reads a PassPurchaseCallbackModel from MemoryStore, picks the give-away
 * or rewards-unlocked screen, then removes the entry.
 */
package my.com.selmezo.maxishotlinkui.ui.internet.purchase

import android.animation.LayoutTransition
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ResultListener
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.StatusBarHelper
import app.binding.adapters.observeNavEntry
import app.dialog.DialogListener
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.R
import app.segment.SegmentUtils
import app.ui.binding.DetailScreenBinding2
import app.usecase.PassPurchaseFragmentArgs
import app.usecase.PassPurchaseNavigator
import app.usecase.PurchaseViewModel
import app.util.tryNavigateTo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.AddOnItem
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.HomeArgumentsModel
import my.com.selmezo.hotlink.model.PassPurchaseCallbackModel
import my.com.selmezo.hotlink.model.PassPurchaseSuccessModel
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.SelectVoucherCandidate
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.model.VoucherSetup
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.setPayBillClicked
import org.koin.androidx.viewmodel.ext.android.viewModel

// The layout's binding names its views by place; these are the names this screen gives them.
private val DetailScreenBinding2.termsContainer get() = detailRowOne
private val DetailScreenBinding2.termsOfUseCollapsible get() = infoText11
private val DetailScreenBinding2.rewardsCardNewsCollapsible get() = infoText14
private val DetailScreenBinding2.tvSubtitle get() = infoText6
private val DetailScreenBinding2.readMoreText get() = infoText2
private val DetailScreenBinding2.rvCaret get() = centerIcon
private val DetailScreenBinding2.viuReadMoreText get() = infoText9
private val DetailScreenBinding2.viuRvCaret get() = leftIcon
/**
 * Its background is swapped by updateBackgroundForList, updateBackgroundForAddOnSelected and
 * updateBackgroundForSelection to show the selection state; whichever of those observers fires
 * last decides the drawable.
 */
private val DetailScreenBinding2.maxisTvIcon get() = priceLayout
private val DetailScreenBinding2.addOnsLayout get() = contentLayout
/**
 * Read only by scrollToPurchase: the top of headerLayout is the scroll target, and bottomBar's
 * bottom edge marks the end of the span that must fit.
 */
private val DetailScreenBinding2.downloadInstructions get() = headerLayout
private val DetailScreenBinding2.bottomUpContainer get() = bottomBar

/**
 * Implements PassPurchaseNavigator so the view model can call back for dialogs and navigation,
 * DialogListener to receive the buttons of dialogs launched here, ResultListener for values handed
 * back through a SavedStateHandle, and a SharedPreferences listener that reloads specific
 * view-model data.
 */
class PassPurchaseFragment : WhiteStatusBindingFragment<DetailScreenBinding2, PurchaseViewModel>(),
    PassPurchaseNavigator,
    DialogListener,
    SharedPreferences.OnSharedPreferenceChangeListener, ResultListener {

    /**
     * Koin supplies the instance; provideViewModel returns this same one, so the base class and
     * this fragment work on one shared state.
     */
    private val viewModel: PurchaseViewModel by viewModel()
    /**
     * Read lazily from the fragment arguments and exposed through getNavArgsValue, both for
     * loadArgs and for the flow choice in onOfferSelected.
     */
    private val navArgs: PassPurchaseFragmentArgs by navArgs()

    /**
     * Tags identify dialogs: each is passed to dialogLauncher when showing and matched again in
     * the dialog callbacks; passPurchaseSuccessTag is also copied into the
     * PassPurchaseSuccessModel.
     */
    private val eVoucherSuccessTag = "eVoucherPurchaseSuccess"
    private val sosDialogTag = "dialogSos"
    private val sosThankYouDialogTag = "dialogSosThankYou"
    private val passPurchaseSuccessTag = "passPurchaseSuccess"
    override fun provideViewModel() = viewModel

    override fun getLayoutId() = R.layout.fragment_product_purchase
    override fun isBottomBarVisible(): Boolean = false
    /**
     * Returns this fragment; trackPurchaseSuccess uses it to reach the context inside a when
     * branch.
     */
    fun getSelf() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments go into the view model before any observer is attached, so the first values
        // delivered to the observers below already reflect them.
        viewModel.loadArgs(getNavArgsValue())
        // This fragment is passed as the listener for the passPurchaseFragment entry; its onResult
        // handles the voucher returned there.
        observeNavEntry(R.id.passPurchaseFragment, this)

        // Set before user interaction so callbacks such as onPurchaseCompleted or showMessage
        // reach this fragment.
        viewModel.navigator = this

        viewModel.visibleTermsHeader.observe(viewLifecycleOwner){
            updateVisibility(it)
        }

        viewModel.addOns.observe(viewLifecycleOwner, ::submitVouchers)
        viewModel.selectedProduct.observe(viewLifecycleOwner,::onProductSelected )
        viewModel.termsToggled.observe(viewLifecycleOwner, ::onToggleTerms)
        viewModel.addOnsToggled.observe(viewLifecycleOwner, ::onToggleAddOns)
        // The terms, add-ons, check and purchase-enabled observers ignore the value delivered and
        // only ask the view model to recompute the purchase state.
        viewModel.checkToggled.observe(viewLifecycleOwner,::onChecked)
        viewModel.purchaseEnabled.observe(viewLifecycleOwner,::onPurchaseEnabledChanged)
        viewModel.hasSelection.observe(viewLifecycleOwner,::updateAddOnState)
        viewModel.purchaseSelected.observe(viewLifecycleOwner,::updateBackgroundForSelection)

        // CHANGING animates the container's own size changes, which happen when maxLines is
        // toggled on the collapsible texts; 100 ms keeps the expand short.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(100)
        binding.termsContainer.layoutTransition = layoutTransition

        // Posting defers the line limits until the queued layout work has run, so the texts set by
        // the view model are already in place when emptiness is checked.
        binding.termsOfUseCollapsible.post {
            adjustMaxLines(3, 5)
        }

        // The whole terms container is the expand/collapse target; 3 and 5 are the collapsed line
        // limits passed through to the toggle helpers.
        binding.termsContainer.setOnClickListener {
            onExpandClicked(3, 5, it)
        }

        //Observe voucher list
        viewModel.vouchers.observe(viewLifecycleOwner, ::updateBackgroundForList)
        viewModel.addOnSelected.observe(viewLifecycleOwner,::updateBackgroundForAddOnSelected)

    }
    /**
     * Toggles everything tied to the expanded state at once: both collapsible texts, the add-ons
     * layout, the subtitle and both read-more label/caret pairs. Because each view flips from its
     * own current state, they stay in step only if every change goes through this method.
     */
    private fun onExpandClicked(
        threeLines: Int,
        fiveLines: Int,
        view: View
    ) {
        binding.termsOfUseCollapsible.post {
            toggleFirstTextLines(threeLines, fiveLines)
        }
        binding.rewardsCardNewsCollapsible.post {
            toggleSecondTextLines(threeLines, fiveLines)
        }

        // Add-ons open only when showAddOns is true and the layout is currently GONE; otherwise it
        // is hidden. Example: showAddOns true and GONE gives VISIBLE, the next click gives GONE;
        // showAddOns false always gives GONE.
        binding.addOnsLayout.visibility =
            if (viewModel.showAddOns.value == true && binding.addOnsLayout.visibility == View.GONE) View.VISIBLE else View.GONE

        binding.tvSubtitle.visibility =
            if (binding.tvSubtitle.visibility != View.GONE) View.GONE else View.VISIBLE

        // LiveData hands its current value to a newly attached observer, so the subtitle gets
        // spannableMessage as soon as this runs on a click, not before.
        viewModel.spannableMessage.observe(viewLifecycleOwner) {
            showSpannableText(it)
        }

        // Each label flips between read_off and read_more by comparing its current text with the
        // resource string; the caret turns to 180 degrees with read_more and back to 0 with
        // read_off.
        context?.let { ctx ->
            if (binding.viuReadMoreText.text == ctx.getString(R.string.read_off)) {
                binding.viuReadMoreText.text = ctx.getString(R.string.read_more)
                binding.viuRvCaret.rotation = 180f
            } else {
                binding.viuReadMoreText.text =ctx.getString(R.string.read_off)
                binding.viuRvCaret.rotation = 0f
            }
            if (binding.readMoreText.text == ctx.getString(R.string.read_off)) {
                binding.readMoreText.text = ctx.getString(R.string.read_more)
                binding.rvCaret.rotation = 180f
            } else {
                binding.readMoreText.text =ctx.getString(R.string.read_off)
                binding.rvCaret.rotation = 0f
            }
        }
    }

    /**
     * Sets the collapsed limits. When both texts have content, each gets threeLines. When only the
     * rewards text is empty, the terms text gets fiveLines. When the terms text is empty and the
     * rewards text is not, nothing changes.
     */
    private fun adjustMaxLines(threeLines: Int, fiveLines: Int) {
        if (!binding.rewardsCardNewsCollapsible.text.isNullOrEmpty() && !binding.termsOfUseCollapsible.text.isNullOrEmpty()) {
            binding.rewardsCardNewsCollapsible.maxLines = threeLines
            binding.termsOfUseCollapsible.maxLines = threeLines
        } else if (binding.rewardsCardNewsCollapsible.text.isNullOrEmpty()) {
            binding.termsOfUseCollapsible.maxLines = fiveLines
        }
    }

    /**
     * Expands or collapses the terms text. At either collapsed limit it goes to Integer.MAX_VALUE.
     * Otherwise it falls back to the same limits as adjustMaxLines. Example: both texts filled and
     * maxLines 3 become MAX_VALUE; the next click turns MAX_VALUE back into 3.
     */
    private fun toggleFirstTextLines(threeLines: Int, fiveLines: Int) {
        if (binding.termsOfUseCollapsible.maxLines == threeLines || binding.termsOfUseCollapsible.maxLines == fiveLines) {
            binding.termsOfUseCollapsible.maxLines = Integer.MAX_VALUE
        } else if (!binding.rewardsCardNewsCollapsible.text.isNullOrEmpty() && !binding.termsOfUseCollapsible.text.isNullOrEmpty()) {
            binding.termsOfUseCollapsible.maxLines = threeLines
        } else if (binding.rewardsCardNewsCollapsible.text.isNullOrEmpty()) {
            binding.termsOfUseCollapsible.maxLines = fiveLines
        }
    }

    /**
     * Mirror of toggleFirstTextLines for the rewards text: it gets fiveLines only when the terms
     * text is empty.
     */
    private fun toggleSecondTextLines(threeLines: Int, fiveLines: Int) {
        if (binding.rewardsCardNewsCollapsible.maxLines == threeLines || binding.rewardsCardNewsCollapsible.maxLines == fiveLines) {
            binding.rewardsCardNewsCollapsible.maxLines = Integer.MAX_VALUE
        } else if (!binding.rewardsCardNewsCollapsible.text.isNullOrEmpty() && !binding.termsOfUseCollapsible.text.isNullOrEmpty()) {
            binding.rewardsCardNewsCollapsible.maxLines = threeLines
        } else if (binding.termsOfUseCollapsible.text.isNullOrEmpty()) {
            binding.rewardsCardNewsCollapsible.maxLines = fiveLines
        }
    }

    private fun showSpannableText(spannableMessage: Spannable) {
        binding.tvSubtitle.text = spannableMessage
    }

    /**
     * Decides whether the read-more control appears and whether the container takes clicks. true
     * selects the second label/caret pair (infoText9, leftIcon) and restyles the status bar; false
     * selects the first pair (infoText2, centerIcon). The control is shown when the subtitle is
     * set and the terms text has more lines than maxLines, when the label is set and the rewards
     * text overflows, or when both fit but spannableMessage is non-empty. Example: subtitle set,
     * lineCount 7, maxLines 3 takes the outer else. Read-more views are only ever made visible
     * here, never hidden.
     */
    private fun updateVisibility(visible:Boolean){

        if(visible){
            activity?.window?.let { window ->
                StatusBarHelper().style(activity, R.color.rewards_background, window, true)
            }
            // Set by every branch that shows the control; if none did, the container is made
            // unclickable below so taps cannot toggle text that has nothing more to show.
            var isStatusTextProper = false
            if(viewModel.rewardCardSubTitle.value.isNullOrEmpty() || binding.termsOfUseCollapsible.lineCount <= binding.termsOfUseCollapsible.maxLines) {
                if(viewModel.rewardLabel.value.isNullOrEmpty() || binding.rewardsCardNewsCollapsible.lineCount <= binding.rewardsCardNewsCollapsible.maxLines){
                    if(viewModel.spannableMessage.value.isNullOrEmpty() == false){
                        binding.viuReadMoreText.visibility = View.VISIBLE
                        binding.viuRvCaret.visibility = View.VISIBLE
                        binding.termsContainer.isClickable = true
                        isStatusTextProper = true
                    }
                } else {
                    binding.viuReadMoreText.visibility = View.VISIBLE
                    binding.viuRvCaret.visibility = View.VISIBLE
                    binding.termsContainer.isClickable = true
                    isStatusTextProper = true
                }
            } else {
                binding.viuReadMoreText.visibility = View.VISIBLE
                binding.viuRvCaret.visibility = View.VISIBLE
                binding.termsContainer.isClickable = true
                isStatusTextProper = true
            }
            if(!isStatusTextProper){
              binding.termsContainer.isClickable = false
            }
        } else {
            var isStatusTextProper = false
            if(viewModel.rewardCardSubTitle.value.isNullOrEmpty() || binding.termsOfUseCollapsible.lineCount <= binding.termsOfUseCollapsible.maxLines) {
                if(viewModel.rewardLabel.value.isNullOrEmpty() || binding.rewardsCardNewsCollapsible.lineCount <= binding.rewardsCardNewsCollapsible.maxLines){
                    if(viewModel.spannableMessage.value.isNullOrEmpty() == false){
                        binding.readMoreText.visibility = View.VISIBLE
                        binding.rvCaret.visibility = View.VISIBLE
                        binding.termsContainer.isClickable = true
                        isStatusTextProper = true
                    }
                } else {
                    binding.readMoreText.visibility = View.VISIBLE
                    binding.rvCaret.visibility = View.VISIBLE
                    binding.termsContainer.isClickable = true
                    isStatusTextProper = true
                }
            } else {
                binding.readMoreText.visibility = View.VISIBLE
                binding.rvCaret.visibility = View.VISIBLE
                binding.termsContainer.isClickable = true
                isStatusTextProper = true
            }
            if(isStatusTextProper == false){
                binding.termsContainer.isClickable = false
            }
        }

    }

    /**
     * A null add-on list is ignored, so the view model keeps its previous vouchers.
     */
    private fun submitVouchers(vouchers: List<Vouchers.Voucher>?) {
        if (vouchers != null) {
            viewModel.setVouchers(vouchers)
        }
    }

    /**
     * Priority: a selected add-on wins (since_background, backgroundEnabled false), then a
     * non-empty voucher list (transparent, true), else the invalid background with false.
     */
    private fun updateBackgroundForList(voucherSelected: List<Vouchers.Voucher>?){
        if(viewModel.addOnSelected.value == true){
            binding.maxisTvIcon.setBackgroundResource(R.drawable.since_background)
            viewModel.backgroundEnabled.value = false
        } else if(!voucherSelected.isNullOrEmpty()){
            viewModel.backgroundEnabled.value = true
            binding.maxisTvIcon.setBackgroundResource(android.R.color.transparent)
        } else {
            viewModel.backgroundEnabled.value = false
            binding.maxisTvIcon.setBackgroundResource(R.drawable.maxis_tv_invalid_background)
        }
    }

    /**
     * Same rule as updateBackgroundForList, triggered by the add-on flag instead and reading the
     * voucher list from the view model, so either observer produces the same result for the same
     * state.
     */
    private fun updateBackgroundForAddOnSelected(selected: Boolean){
        if(selected){
            binding.maxisTvIcon.setBackgroundResource(R.drawable.since_background)
            viewModel.backgroundEnabled.value = false
        } else if(!viewModel.vouchers.value.isNullOrEmpty()){
            viewModel.backgroundEnabled.value = true
            binding.maxisTvIcon.setBackgroundResource(android.R.color.transparent)
        } else {
            viewModel.backgroundEnabled.value = false
            binding.maxisTvIcon.setBackgroundResource(R.drawable.maxis_tv_invalid_background)
        }
    }

    /**
     * false shows the outlined drawable, true shows since_background; this can override the state
     * set by the two methods above.
     */
    private fun updateBackgroundForSelection(previous: Boolean){
        if(!previous){
            binding.maxisTvIcon.setBackgroundResource(R.drawable.rect_bottom_sheet_outlined)
        } else {
            binding.maxisTvIcon.setBackgroundResource(R.drawable.since_background)
        }
    }

    /**
     * A null product is skipped; otherwise the view model derives its flags from it.
     */
    private fun onProductSelected(product: Product?) {
        product?.let { viewModel.setProductFlags(it) }
    }

    private fun onToggleTerms(isVisible: Boolean?){
        viewModel.refreshPurchaseState()

    }
    private fun onToggleAddOns(isVisible: Boolean?){
        viewModel.refreshPurchaseState()
    }
    /**
     * Add-ons count as visible only for a non-null, non-empty list; null and empty both give
     * false.
     */
    private fun updateAddOnState(previous: List<AddOnItem>?){
        viewModel.isAddonsVisible.value = previous.isNullOrEmpty() == false
    }


    private fun onChecked(isVisible: Boolean?){
        viewModel.refreshPurchaseState()

    }

    private fun onPurchaseEnabledChanged(isEnabled: Boolean?){
        viewModel.refreshPurchaseState()
    }

    /**
     * Takes a snapshot of the view model for the success dialog: null booleans become false and
     * null strings become "". The same tag goes into both the model and the show call, so the
     * dialog's buttons come back to the passPurchaseSuccessTag branches below.
     */
    override fun onPurchaseCompleted() {
        val successModel = PassPurchaseSuccessModel(
            viewModel.isPaid.value == true,
            viewModel.isAddonsVisible.value == true,
            viewModel.isSplit.value == true,
            viewModel.priceText.value ?: "",
            viewModel.passTitle.value.orEmpty(),
            viewModel.termsText.value ?: "",
            viewModel.footerText.value ?: "",
            viewModel.selectedIndex,
            viewModel.visibleTermsHeader.value == true,
            viewModel.pid,
            viewModel.productMelveVioDetailRequest.value,
            passPurchaseSuccessTag,
            viewModel.hasSelection.value

        )

        dialogLauncher().showPassPurchaseSuccess(successModel, passPurchaseSuccessTag)
    }
    /**
     * Logs the purchase, then shows the success dialog tagged eVoucherSuccessTag. With no selected
     * deal the price is 0, so the type is "Voucher", and the id is the string "null". Example:
     * price 15 gives "eVoucher" and "15".
     */
    override fun trackPurchaseSuccess() {
        AnalyticsEvents.logPurchase(
            "rewards_purchase",
            "Rewards",
            "Rewards Purchase",
            "Paid Rewards",
            viewModel.selectedDeal?.id.toString(),
            viewModel.selectedDeal?.about ?: "",
            viewModel.selectedDeal?.name ?: "",
            "Deals",
            if ((viewModel.selectedDeal?.price ?: 0) > 0) "eVoucher" else "Voucher",
            (viewModel.selectedDeal?.price ?: 0).toString(),
            segOfOne = context?.let { SegmentUtils.getSegmentShortName(it) }.orEmpty(),
            voucherChosen = when (viewModel.selectedVoucher?.code.toString()) {
                // A voucher code equal to the voucher_unselected resource text is reported as
                // "NA"; any other code, including a null one rendered as "null", is reported as
                // is.
                getSelf().context?.getString(R.string.voucher_unselected) -> "NA"
                else -> viewModel.selectedVoucher?.code.toString()
            },
            customerType = context?.let { SegmentUtils.getSegmentShortName(it) }.orEmpty()
        )
        dialogLauncher().showPurchaseSuccess(getString(R.string.thankYouForYourPurchase), getString(R.string.using_hotlink), getString(R.string.continue_), getString(R.string.e_voucher), eVoucherSuccessTag, R.drawable.ic_purchase_success, null)
   }

    /**
     * Stores a HomeArgumentsModel as JSON under "homeArgument" for the home screen, then
     * navigates. Popping up to homeFragment inclusively removes any existing home entry, so only
     * the new one remains. Without a context nothing is stored, but navigation still happens.
     */
    override fun navigateToHome(name: String) {
        context?.apply {
            HomeArgumentsModel(
                true,
                name
            ).run {
                PreferenceStore.putString(
                    this@apply, "homeArgument",
                    Json.encodeToString(this)
                )
            }
        }

        findNavController().navigate(
            Directions.actionGlobalHomeFragment(),
            NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
        )
    }

    override fun openHome() {
        findNavController().navigate(R.id.postpaidMainFragment)
    }

    /**
     * The prompt's tag is handled only in onDialogNegative, which confirms through sosConfirmed;
     * onDialogPositive has no branch for this tag.
     */
    override fun showMessage(title: String, message: String) {
        context?.let { ctx ->
            dialogLauncher().showPrompt(title, message, ctx.getString(R.string.ok), ctx.getString(
                R.string.cancel
            ), sosDialogTag)
        }

    }

    /**
     * Both buttons of this dialog pop the purchase screen off the back stack.
     */
    override fun showThankYou() {
        context?.let { ctx ->
            dialogLauncher().showThankYou(
                ThankYouModel(
                    ctx.getString(R.string.viu_tv_tutorial_success_title),
                    ctx.getString(R.string.maxis_tv_voucher_success_sub),
                    ctx.getString(R.string.done),
                    "",
                    "",
                    "",
                    0,
                    sosThankYouDialogTag
                ),
                sosThankYouDialogTag
            )
        }
    }

    override fun isTransparent() = false

    override fun popBack() {
        findNavController().popBackStack()
    }

    /**
     * Logs the unlock, then pops this screen before navigating, so going back from the rewards
     * screen skips the purchase screen. A null selectedIndex is passed as 0.
     */
    override fun showRewardsUnlocked(
        rewards: ProductMelveVioDetailResponse,
        voucherCode: String?,
        voucherTitle: String?,
        shouldSendOtp: Boolean,
        selectedIndex: Int?
    ) {
        AnalyticsEvents.logPurchase(
            "rewards_unlocked",
            "Rewards",
            "Rewards Unlocked",
            "Rewards Unlocked",
            viewModel.selectedVoucher?.id.toString(),
            viewModel.selectedVoucher?.title ?: "",
            "Hotlink",
            "Internet",
            "Voucher",
            (viewModel.selectedVoucher?.fulfillment?.value ?: 0).toString(),
            "Rewards|Unlocked Rewards"
        )
        findNavController().apply {
            popBackStack()

            val navDirections = Directions
                    .actionGlobalRewardsUnlockedFragment(
                            rewards,
                            voucherCode,
                            voucherTitle,
                            shouldSendOtp,
                            selectedIndex ?: 0
                    )

            navigate(navDirections)
        }
    }

    /**
     * A returned voucher is logged and selected with index -1, then its key is removed so a later
     * delivery of the same handle does not select it again. With no voucher nothing happens.
     */
    override fun onResult(savedStateHandle: SavedStateHandle) {
        val voucher = savedStateHandle.get<Vouchers.Voucher>("voucher")
        if (voucher != null) {
            AnalyticsEvents.logEvent("voucher_start", "Internet", "Voucher Start Select", voucher.title ?: "")
            viewModel.selectVoucher(voucher, -1)
            savedStateHandle.remove<Vouchers.Voucher>("voucher")
        }
    }

    /**
     * Same pop-then-navigate order as showRewardsUnlocked; a null selectedIndex becomes 0.
     */
    override fun navigateToGiveAway(
        away: ProductMelveVioDetailResponse.GiveAway?,
        voucherCode: String?,
        voucherTitle: String?,
        shouldSendOtp: Boolean,
        selectedIndex: Int?
    ) {
        findNavController().apply {
            popBackStack()

            val navDirections = Directions
                .actionGlobalGiveAwayFragment(
                    away,
                    voucherCode,
                    voucherTitle,
                    shouldSendOtp,
                    selectedIndex ?: 0
                )

            navigate(navDirections)
        }
    }

    /**
     * Only these keys trigger a reload; any other key, or a null key, is ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            "redeemViuIcon",
            "postpaidRedeemViuIcon" -> viewModel.loadMaxisTvCta()
            "taxMessage" -> viewModel.loadTaxMessage()
        }
    }

    /**
     * Scrolls to the header and works out whether the header-to-bottom-bar span fits in the scroll
     * view. Example: header y 400, bar y 1500 and height 200 give bottom 1300; a scroll view 1000
     * tall is then scrollable. bottom 0 also counts as scrollable. In that case the view model's
     * flag is cleared. Nothing happens while the fragment is not visible.
     */
    override fun scrollToPurchase() {
        if (isVisible) {
            val scrollY = binding.downloadInstructions.y.toInt()
            val bottom = binding.bottomUpContainer.y.toInt() + binding.bottomUpContainer.height - scrollY

            with (binding.scrollView) {
                scrollTo(0, scrollY)
                scrollable = height < bottom || bottom == 0
                if (scrollable) {
                    viewModel.clearMaxisTvFlag()
                }
            }
        }
    }

    fun getNavArgsValue(): PassPurchaseFragmentArgs {
        return navArgs
    }

    override fun onPayBill() {
        findNavController().setPayBillClicked()
    }

    /**
     * Builds the voucher setup for the chosen offer. A selected add-on supplies the code (maxisId)
     * and amount; otherwise searchTerm and defaultAmount are used. A null amount becomes 0.
     */
    override fun onOfferSelected(offer: SegmentOfOne.Offer?) {
        val title = viewModel.dealTitle.value ?: ""
        val about = viewModel.dealAbout.value ?: ""

        val (code, price) = when  {
            viewModel.selectedAddOn.value != null &&
                    viewModel.selectedAddOn.value?.isSelected == true -> {
                viewModel.selectedAddOn.value?.amount.run {
                    Pair(viewModel.selectedAddOn.value?.maxisId.orEmpty(), this ?: 0)
                }
            }
            else -> viewModel.defaultAmount.run {
                Pair(viewModel.searchTerm.value.orEmpty(), this ?: 0)
            }
        }

        val candidate = SelectVoucherCandidate(code, price, title, about)

        // The two analytics events fire for every candidate whose productType is not "evoucher".
        if (candidate.productType != "evoucher") {
            AnalyticsEvents.logEvent(
                "get_internet_discount",
                "Internet",
                "Get Internet Discount",
                viewModel.passTitle.value ?: ""
            )

            AnalyticsEvents.logEvent(
                "voucher_start",
                "Internet",
                "Voucher Start Select",
                viewModel.passTitle.value ?: ""
            )
        }

        // Flow 2 is used when the screen was opened for "miRewardsFragment", and flow 1 otherwise;
        // -1 is passed as the index.
        val flow = if (getNavArgsValue().navDestination == "miRewardsFragment") 2 else 1

        with (findNavController()) {
            val voucherSetup = VoucherSetup(
                    candidate,
                    flow,
                    -1,
                    offer?.offerType,
                    offer?.offerValidity,
                    offer
            )

            val navDirection =
                    Directions.actionGlobalVoucherSetup(
                            voucherSetup
                    )

            navigate(navDirection)
        }
    }

    /**
     * Dispatches the negative button by dialog tag; unknown tags are ignored.
     */
    override fun onDialogNegative(dialogTag: String) {
        when (dialogTag) {
            sosDialogTag -> {
                viewModel.sosConfirmed()
            }
            sosThankYouDialogTag -> {
                popBack()
            }
            // Pops this screen, then opens the internet passes screen with the deal. The price
            // flag is true only when price > 0; the next flag is true when the deal has no
            // locations, null or empty.
            eVoucherSuccessTag -> {
                findNavController().also { navController ->
                    navController.popBackStack()

                    val eVoucherDetails = DealVoucherCodeDetails(
                        viewModel.selectedDeal?.name.orEmpty(),
                        viewModel.selectedDeal?.about.orEmpty(),
                        "",
                        "",
                        viewModel.dealCode,
                        (viewModel.selectedDeal?.price ?: 0) > 0,
                        viewModel.selectedDeal?.locations.isNullOrEmpty(),
                        viewModel.selectedDeal?.website.toString(),
                        viewModel.selectedDeal?.price ?: 0,
                        viewModel.selectedDeal?.id ?: 0
                    )

                    val action = Directions.actionGlobalRewardInternetPassesFragment(
                        eVoucherDetails,
                        viewModel.selectedIndex.toString(),
                        false,
                        viewModel.selectedDeal
                    )

                    navController.navigate(action)
                }
            }
            // The stored value is used only if it is a PassPurchaseCallbackModel; anything else,
            // or nothing, leaves the store untouched.
            passPurchaseSuccessTag -> {
                MemoryStore.get("passPurchaseSuccessDialogCallback")?.let {
                    it as? PassPurchaseCallbackModel
                }?.let { callbackContent ->
                    //Get the response value
                    val response = callbackContent.productMelveVioDetailResponse

                    // With no productMelveVioDetailResponse nothing is navigated, but the stored
                    // callback is still cleared below.
                    response?.let { productMelveVioDetailResponse ->
                        //Check if the reward has a give away
                        val rewardObtainable = productMelveVioDetailResponse.giveAway
                                ?.token
                                ?.obtainable
                                ?: 0

                        //Check the value of rewardObtainable
                        if (rewardObtainable > 0) {
                            // A give-away token with obtainable above 0 sends the user to the
                            // give-away screen; a missing give-away, token or count counts as 0
                            // and goes to Rewards Unlocked. Example: obtainable 2 goes to
                            // give-away, null goes to rewards.
                            val rewardDetail = productMelveVioDetailResponse.giveAway

                            val voucherCode = viewModel.voucherTitle.value

                            // The subtitle is empty when the user skipped the upsell, otherwise
                            // the chosen add-on's upsell title.
                            val subTitle = when (callbackContent.isSkipClicked) {
                                true -> ""
                                false -> callbackContent
                                        .selectedAddOnAsUpsellTitle
                            }

                            // A missing product means no redeem CTA, passed on as shouldSendOtp
                            // false.
                            val isCTA = viewModel.selectedProduct.value
                                    ?.showRedeemViuTv() ?: false

                            navigateToGiveAway(
                                    rewardDetail,
                                    voucherCode,
                                    subTitle,
                                    isCTA,
                                    viewModel.selectedIndex
                            )
                        } else {
                            val voucherCode = viewModel.voucherTitle.value

                            val subTitle = when (callbackContent.isSkipClicked) {
                                true -> ""
                                false -> callbackContent
                                        .selectedAddOnAsUpsellTitle
                            }

                            val isCTA = viewModel.selectedProduct.value
                                    ?.showRedeemViuTv() ?: false

                            val selectedIndex = viewModel.selectedIndex

                            //Go to Rewards Unlocked Screen
                            showRewardsUnlocked(
                                    productMelveVioDetailResponse,
                                    voucherCode,
                                    subTitle,
                                    isCTA,
                                    selectedIndex
                            )
                        }
                    }

                    // Runs only after a valid callback was found, so the entry is consumed once
                    // whether or not a response was present.
                    MemoryStore.remove("passPurchaseSuccessDialogCallback")
                }
            }
        }
    }

    /**
     * Dispatches the positive button by dialog tag; sosDialogTag and unknown tags have no branch
     * here.
     */
    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            sosThankYouDialogTag -> {
                popBack()
            }
            eVoucherSuccessTag -> {
                val navController = findNavController()

                // When tryNavigateTo reports success, the stack is popped back to
                // pastPurchaseFragment and that entry is kept; otherwise it is popped back to
                // purchasesFragment.
                if (navController.tryNavigateTo(R.id.pastPurchaseFragment)) {
                    navController.popBackStack(R.id.pastPurchaseFragment, false)
                } else {
                    navController.popBackStack(R.id.purchasesFragment, false)
                }
            }
            // Only leaves this screen; the MemoryStore callback is read and cleared on the
            // negative path alone.
            passPurchaseSuccessTag -> {
                findNavController().popBackStack()
            }
        }
    }

    companion object
}
