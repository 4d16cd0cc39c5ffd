package app.usecase

import android.app.Application
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import addon.AddOnActions
import my.com.selmezo.hotlink.model.AddOnItem
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ValidityPassV2
import state.ItemListState

/**
 * The pass purchase screen: the pass's texts and flags, its add-on plans, the terms agreement and
 * the buttons that lead on through the screen's PassPurchaseNavigator.
 */
class PurchaseViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), AddOnActions {

    private lateinit var purchaseNavigator: PassPurchaseNavigator
    override val navigator: PassPurchaseNavigator get() = purchaseNavigator

    fun setNavigator(navigator: PassPurchaseNavigator) {
        purchaseNavigator = navigator
    }

    private var token: MicroserviceToken? = null

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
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

    // The purchase needs the terms accepted; the pass is bought as a plain product, with no offer.
    fun onActionButtonClicked(view: View) {
        if (isAgreementChecked()) navigator.onOfferSelected(null)
    }

    // Shown only when the pass has no validity pass: settling the bill comes first.
    fun onSecondaryButtonClicked(view: View) = navigator.onPayBill()
}
