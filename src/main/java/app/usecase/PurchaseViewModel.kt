package app.usecase

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import addon.AddOnActions
import my.com.selmezo.hotlink.model.AddOnItem
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.microservice.ProductDetailTokenUseCase
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.resources2.R
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PrepaidOrderDataResponse
import my.com.selmezo.hotlink.model.ProductDetailResponse
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.ProductMelveVioDetailRequest
import my.com.selmezo.hotlink.model.RequestOrderData
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.model.Vouchers
import state.ItemListState

/**
 * The pass purchase screen: the pass's texts and flags, its add-on plans, the terms agreement and
 * the buttons that lead on through the screen's PassPurchaseNavigator.
 */
class PurchaseViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), AddOnActions {

    // Set by the screen; Java callers still reach it as setNavigator.
    override lateinit var navigator: PassPurchaseNavigator

    private var token: MicroserviceToken? = null

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        onTokenReady(token)
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        onTokenReady(token)
    }

    // Texts of the pass card and its details
    val headerText = MutableLiveData<String>()
    val typeLabel = MutableLiveData<String>()
    val passType = MutableLiveData<String>()
    val contentTitle = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val info = MutableLiveData<String>()
    val title = MutableLiveData<Spannable>()
    val description = MutableLiveData<Spannable>()
    val subDescription = MutableLiveData<Spannable>()
    val statusText = MutableLiveData<Spannable>()
    val statusNote = MutableLiveData<Spannable>()
    val noteDetail = MutableLiveData<Spannable>()
    val htmlContent = MutableLiveData<String>()
    val footnote = MutableLiveData<String>()
    val linkText = MutableLiveData<String>()
    val agreementText = MutableLiveData<String>()
    val actionButtonText = MutableLiveData<String>()
    val secondaryButtonText = MutableLiveData<String>()
    // The validity line follows whichever text holder the selected pass gives it.
    val validitySource = MutableLiveData<MutableLiveData<String>>()
    val validityPass = MutableLiveData<ValidityPassV2?>()

    // Flags and counts
    val loading = MutableLiveData(false)
    val progress = MutableLiveData(0)
    val pendingCount = MutableLiveData(0)
    val requestCount = MutableLiveData(0)
    val agreementVisible = MutableLiveData(false)
    val accepted = MutableLiveData(false)
    val actionButtonVisible = MutableLiveData(true)
    val disclaimerHidden = MutableLiveData(false)
    val alternateDetailsVisible = MutableLiveData(false)
    val overlayVisible = MutableLiveData(false)
    val bannerVisible = MutableLiveData(false)
    val animationVisible = MutableLiveData(false)
    val expiryVisible = MutableLiveData(false)
    val expiryClickable = MutableLiveData(false)
    val htmlVisible = MutableLiveData(false)
    val noteVisible = MutableLiveData(false)
    val infoVisible = MutableLiveData(false)
    val passOptionAvailable = MutableLiveData(false)
    val statusHighlighted = MutableLiveData(false)
    val listHidden = MutableLiveData(false)
    val listState = MutableLiveData<ItemListState<*>>()

    // The add-on plans offered with the pass and the one picked (-1: none)
    val planItems = MutableLiveData<List<AddOnItem>>()
    val selectedAddOn = MutableLiveData<AddOnItem?>()
    var selectedPosition = -1
        private set

    fun isAgreementChecked(): Boolean = accepted.value == true

    override fun onAddOnSelected(selectedAddOn: AddOnItem) {
        selectedPosition = planItems.value?.indexOf(selectedAddOn) ?: -1
        this.selectedAddOn.value = selectedAddOn
    }

    fun dismissSelection(view: View) {
        selectedPosition = -1
        selectedAddOn.value = null
        planItems.value = planItems.value
    }

    fun onAgreementClicked(view: View) {
        accepted.value = accepted.value != true
    }

    fun dismissTutorial(view: View) {
        overlayVisible.value = false
    }

    fun onViewClicked(view: View) = navigator.scrollToPurchase()

    fun onBackClicked(view: View) = navigator.popBack()

    // The details link shows the alternate details in place of the summary.
    fun onLinkClicked(view: View) {
        alternateDetailsVisible.value = alternateDetailsVisible.value != true
    }

    fun onExpiryClicked(view: View) {
        noteVisible.value = noteVisible.value != true
    }

    // The purchase needs the terms accepted; a pass is bought as a plain product, an SO1 offer with
    // its offer. While vouchers wait to be picked the button opens the voucher choice; once one is
    // picked, or when there is none to pick, it asks to confirm the purchase.
    fun onActionButtonClicked(view: View) {
        if (!isAgreementChecked()) return
        if (addOnSelected.value != true && !vouchers.value.isNullOrEmpty()) navigator.onOfferSelected(args?.offer)
        else confirmPurchase()
    }

    // Shown only when the pass has no validity pass: settling the bill comes first.
    fun onSecondaryButtonClicked(view: View) = navigator.onPayBill()

    // What was bought, what it was bought with and how it went, as the screen reads them.

    // The arguments the screen was opened with; loaded once, so a re-created view keeps the state.
    private var args: PassPurchaseFragmentArgs? = null

    // The prepaid pass on show: handed in, or looked up by its maxisId once a token is at hand.
    val selectedProduct = MutableLiveData<ProductGroups.ProductGroup.ProductType.ProductCategory.Product?>()

    // The name of what is bought, the BO id it is ordered by and its price in sen (null until
    // known).
    val passTitle = MutableLiveData("")
    val searchTerm = MutableLiveData("")
    var defaultAmount: Int? = null
        private set

    // The voucher rules' product type ("datapass", "so1" or "evoucher") and the category code of
    // what is bought: the voucher choice and the order are made for these.
    val dealTitle = MutableLiveData("")
    val dealAbout = MutableLiveData("")

    // The line's rate plan id and account (pid), which the success sheet and the rewards of a
    // purchase are asked with.
    var selectedIndex: Int = 0
        private set
    var pid: Long? = null
        private set
    val productMelveVioDetailRequest = MutableLiveData<ProductMelveVioDetailRequest?>()

    // The deal whose eVoucher is bought here, and the transaction id its order returned.
    var selectedDeal: DealDetails? = null
        private set
    var dealCode: String = ""
        private set

    // The vouchers handed in with the pass, those that can be used, and the one picked.
    val addOns = MutableLiveData<List<Vouchers.Voucher>?>()
    val vouchers = MutableLiveData<List<Vouchers.Voucher>?>()
    var selectedVoucher: Vouchers.Voucher? = null
        private set
    val addOnSelected = MutableLiveData(false)
    val backgroundEnabled = MutableLiveData(false)
    val purchaseSelected = MutableLiveData(false)
    val purchaseEnabled = MutableLiveData(false)

    // The add-ons offered with the pass (the product's upsells), which the success sheet offers.
    val hasSelection: LiveData<List<AddOnItem>> get() = planItems
    val showAddOns = MutableLiveData(false)
    val isAddonsVisible = MutableLiveData(false)

    // The success sheet: thank-you shown once paid, the Maxis TV redeem, rewards, its message and
    // its two buttons; the rewards screens show the pass's name.
    val isPaid = MutableLiveData(false)
    val isSplit = MutableLiveData(false)
    val visibleTermsHeader = MutableLiveData(false)
    val priceText = MutableLiveData("")
    val termsText = MutableLiveData("")
    val footerText = MutableLiveData("")
    val voucherTitle: LiveData<String> get() = passTitle

    // The tax note shown under the price.
    val spannableMessage = MutableLiveData<Spannable>()

    // The two collapsible texts: the terms of use and the pass's note.
    val rewardCardSubTitle: LiveData<String> get() = htmlContent
    val rewardLabel: LiveData<Spannable> get() = noteDetail

    // A change in any of these asks for the purchase state again.
    val termsToggled: LiveData<Boolean> get() = accepted
    val addOnsToggled: LiveData<Boolean> get() = isAddonsVisible
    val checkToggled: LiveData<Boolean> get() = agreementVisible

    private val validityText = MutableLiveData<String>()

    private fun getString(resId: Int, vararg formatArgs: Any): String = application.getString(resId, *formatArgs)

    // The account the line belongs to, as stored at login; null when absent or unreadable.
    private fun accountInfo(): AccountInfo? = try {
        Json.decodeFromString<AccountInfo?>(PreferenceStore.getString(application, "accountInfo", ""))
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * One of product, offer, postProduct (or prepaidRoamingPlanProduct), validityPass and
     * dealDetails names what is bought, in that order; a voucher handed in is picked at once.
     */
    fun loadArgs(args: PassPurchaseFragmentArgs) {
        if (this.args == args) return
        this.args = args
        validitySource.value = validityText
        validityPass.value = args.validityPass
        selectedDeal = args.dealDetails
        val accountInfo = accountInfo()
        selectedIndex = args.ratePlan?.ratePlanId ?: accountInfo?.ratePlanId ?: 0
        pid = accountInfo?.pid
        headerText.value = args.countryName.orEmpty()
        addOns.value = listOfNotNull(args.voucher)
        args.voucher?.let { selectVoucher(it, 0) }

        val postProduct = args.postProduct ?: args.prepaidRoamingPlanProduct
        when {
            args.product != null -> selectedProduct.value = args.product
            args.offer != null -> args.offer.let {
                isSplit.value = false
                visibleTermsHeader.value = false
                showPurchase(it.offerTitle, it.offerBoId.orEmpty(), it.amount ?: 0, "so1", it.categoryCode,
                    it.offerSubtitle, it.offerDescription?.joinToString("\n"), it.offerType, it.offerValidity?.toString())
            }
            postProduct != null -> postProduct.let {
                isSplit.value = it.showRedeemViuTv()
                visibleTermsHeader.value = it.eligibleForRewards
                showPurchase(it.title.orEmpty(), it.maxisId.orEmpty(), it.price, "datapass", "",
                    it.description, it.termsAndConditions, it.passType, it.validityText)
            }
            args.validityPass != null -> args.validityPass.let {
                // The details come in the app's language: Malay for spacing type 0, else English.
                val malay = getSpacingType() == 0
                showPurchase(if (malay) it.detailsInMalay.title else it.detailsInEnglish.title, args.boId.orEmpty(),
                    it.priceInSen, "datapass", "", null,
                    (if (malay) it.detailsInMalay.description else it.detailsInEnglish.description).joinToString("\n"), null, null)
            }
            args.dealDetails != null -> args.dealDetails.let {
                showPurchase(it.name, it.id.toString(), it.price ?: 0, "evoucher", "", it.about, it.tnc, null, null)
            }
            else -> searchTerm.value = args.maxisId?.ifBlank { null } ?: args.boId.orEmpty()
        }
        loadTaxMessage()
        refreshPurchaseState()
    }

    // The texts of what is bought, its order keys and the success sheet's texts.
    private fun showPurchase(title: String, boId: String, amountInSen: Int, productType: String, categoryCode: String,
                             about: String?, terms: String?, type: String?, validity: String?) {
        passTitle.value = title
        searchTerm.value = boId
        defaultAmount = amountInSen
        dealTitle.value = productType
        dealAbout.value = categoryCode
        contentTitle.value = title
        subtitle.value = about.orEmpty()
        passType.value = type.orEmpty()
        typeLabel.value = type.orEmpty()
        validityText.value = validity.orEmpty()
        htmlContent.value = terms.orEmpty()
        htmlVisible.value = !terms.isNullOrEmpty()
        // The terms are agreed to before every purchase.
        agreementVisible.value = true
        agreementText.value = getString(R.string.termsAndConditions)
        priceText.value = getString(R.string.payment_rm_short, amountInSen / 100f)
        actionButtonText.value = priceText.value
        termsText.value = getString(R.string.buyCtaDefault)
        footerText.value = getString(R.string.done)
    }

    fun setProductFlags(product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product) {
        isSplit.value = product.showRedeemViuTv()
        visibleTermsHeader.value = product.eligibleForRewards
        showPurchase(product.title.orEmpty(), product.maxisId.orEmpty(), product.amount, "datapass",
            product.productCategory.orEmpty(), product.description, product.termsAndConditions, product.planType, null)
        loadMaxisTvCta()
        refreshPurchaseState()
    }

    /**
     * A prepaid pass (handed in, or named by maxisId or boId) is looked up for its full detail and the
     * add-ons offered with it.
     */
    private fun onTokenReady(token: MicroserviceToken) {
        val args = args ?: return
        // Looked up once; a failed lookup is tried again on the next resume.
        if (planItems.value != null) return
        // A pass named only by its boId (a voucher's pass) is looked up by it when nothing else priced the purchase.
        val maxisId = args.product?.maxisId ?: args.maxisId?.ifBlank { null } ?: args.boId.takeIf { defaultAmount == null }
        if (maxisId.isNullOrBlank()) return
        // The instance id is not sent: the product is looked up by its maxisId.
        launchMicroserviceTokenWithTiming(this, application, ProductDetailTokenUseCase(dataManager, token, 0, maxisId),
            ProductDetailCallback(token))
    }

    inner class ProductDetailCallback(token: MicroserviceToken) :
        TokenPresenter<ProductDetailResponse>(this@PurchaseViewModel, token, pendingCount) {
        override fun onSuccess(data: ProductDetailResponse) {
            selectedProduct.value = data.product
            planItems.value = data.upsellProducts.map {
                AddOnItem(amount = it.amount, dataTitle = it.addedDataValue, iconImage = it.iconImage,
                    iconTitle = it.iconText, maxisId = it.maxisId, productId = it.productId, title = it.title,
                    type = AddOnItem.Type.UPSELL, buttonCTA = getString(R.string.buyCtaDefault), dataDescription = it.description)
            }
            showAddOns.value = !planItems.value.isNullOrEmpty()
        }
    }

    // Greyed vouchers cannot be used on this purchase.
    fun setVouchers(vouchers: List<Vouchers.Voucher>) {
        this.vouchers.value = vouchers.filterNot { it.greyed }
    }

    /**
     * index is the voucher's place among the vouchers shown; -1 for one handed back by the
     * voucher choice, which joins them.
     */
    fun selectVoucher(voucher: Vouchers.Voucher, index: Int) {
        selectedVoucher = voucher
        if (index < 0 && vouchers.value?.contains(voucher) != true) {
            vouchers.value = vouchers.value.orEmpty() + voucher
        }
        info.value = voucher.title.orEmpty()
        infoVisible.value = true
        addOnSelected.value = true
        refreshPurchaseState()
    }

    // Each value is set only when it changes: the screen observes them and calls back here.
    fun refreshPurchaseState() {
        val enabled = defaultAmount != null && (accepted.value == true || agreementVisible.value != true)
        if (purchaseEnabled.value != enabled) purchaseEnabled.value = enabled
        val selected = addOnSelected.value == true || selectedAddOn.value?.isSelected == true
        if (purchaseSelected.value != selected) purchaseSelected.value = selected
    }

    // The Maxis TV badge plays for a pass that redeems Maxis TV, when its icon is configured.
    fun loadMaxisTvCta() {
        val key = if (token?.isPostpaid == true) "postpaidRedeemViuIcon" else "redeemViuIcon"
        val icon = PreferenceStore.getString(application, key, "")
        bannerVisible.value = isSplit.value == true && icon.isNotBlank()
        animationVisible.value = bannerVisible.value
    }

    // Once the purchase is scrolled into view the badge stops.
    fun clearMaxisTvFlag() {
        animationVisible.value = false
    }

    fun loadTaxMessage() {
        spannableMessage.value = SpannableString(PreferenceStore.getString(application, "taxMessage", ""))
    }

    private fun confirmPurchase() {
        navigator.showMessage(getString(R.string.pass_purchase_confirm_title),
            getString(R.string.pass_purchase_confirm_message, passTitle.value.orEmpty(), priceText.value.orEmpty()))
    }

    // The purchase prompt's OK: the order goes out.
    fun sosConfirmed() {
        val token = token ?: return
        val boId = searchTerm.value.orEmpty()
        if (boId.isBlank()) return
        val request = RequestOrderData(
            checkEligibility = true,
            isInternetRoamingCheck = args?.prepaidRoamingPlanProduct != null,
            ratePlanType = if (token.isPostpaid) "postpaid" else "prepaid",
            type = dealTitle.value.orEmpty(),
            // The picked voucher's transaction discounts the order; 0 for none.
            transactionId = (selectedVoucher?.userVoucherTransactionId ?: 0).toLong(),
            bundleMaxisId = listOfNotNull(selectedAddOn.value?.takeIf { it.isSelected }?.maxisId?.toIntOrNull()),
            boId = boId
        )
        if (selectedIndex > 0) request.ratePlanId = selectedIndex.toString()
        launchMicroserviceTokenWithTiming(this, application, OrderUseCase(dataManager, token, request), OrderCallback(token))
    }

    /**
     * A deal's eVoucher goes to its code screen, a prepaid pass or offer to the success sheet (with
     * the rewards of the purchase when it earns them), anything else to the thank-you dialog.
     */
    inner class OrderCallback(token: MicroserviceToken) :
        TokenPresenter<PrepaidOrderDataResponse>(this@PurchaseViewModel, token, requestCount) {
        override fun onSuccess(data: PrepaidOrderDataResponse) {
            isPaid.value = true
            when {
                selectedDeal != null -> {
                    dealCode = data.orderDataTransactionId
                    navigator.trackPurchaseSuccess()
                }
                selectedProduct.value != null || args?.offer != null -> {
                    productMelveVioDetailRequest.value = if (visibleTermsHeader.value == true)
                        ProductMelveVioDetailRequest(emptyList(), listOfNotNull(selectedVoucher?.id), null) else null
                    navigator.onPurchaseCompleted()
                }
                else -> navigator.showThankYou()
            }
        }
    }
}
