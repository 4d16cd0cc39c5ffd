/*
 * Holds the state behind the offer-acceptance sheet: bindOffer copies a WelroFenOfferModel into
 * LiveData for the layout and into private fields for the later request, and builds the styled
 * amount and terms text. acceptEnabled mirrors the checkbox state. Accepting sends an ACCEPTED
 * So1CrpElriTixRequest through CrpElriTixUseCase with the postpaid token received in
 * onPostpaidToken, and on success AcceptCallback asks the navigator to go home, while cancel asks
 * it to dismiss. Both bindOffer and onPostpaidToken have to run before the click handlers, because
 * navigator and postPaidToken are lateinit.
 */
package app.welrofen

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.relativeSizeAll
import app.callback2.TokenPresenter
import app.dialog.BaseDialogViewModel
import app.elritix.CrpElriTixUseCase
import app.resources2.ResourceIdsPrimary2
import login.BrandedLinkSpan
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.WelroFenOfferModel
import my.com.selmezo.hotlink.model.So1CrpElriTixRequest
import my.com.selmezo.hotlink.model.CynoRaAcceptanceResponse

class AcceptOfferViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager) {

    private val titleLiveData = MutableLiveData<String>("")
    private val detailsLiveData = MutableLiveData<String>("")
    /**
     * Has no initial value, so observers receive nothing until setTermsText runs from bindOffer.
     */
    private val termsLiveData = MutableLiveData<CharSequence>()

    private var ratePlanId = ""
    /**
     * Readable outside for analytics and the home hand-off, but only bindOffer writes it.
     */
    var ratePlanName = ""
        private set
    var monthlyCommitment = ""
        private set

    private var coId = ""
    private val descriptionLiveData = MutableLiveData<CharSequence>()
    private val amountLiveData = MutableLiveData<Int>(0)
    private var dvcArticleId = ""
    private var dvcContractSelected = ""

    /**
     * Comes from the token's user in onPostpaidToken, not from the offer, and stays empty until a
     * token arrives.
     */
    var userUuid = ""
        private set
    /**
     * Both flags start false, so the accept button stays disabled until the checkbox has been
     * ticked and clicked.
     */
    private val checkboxLiveData = MutableLiveData<Boolean>(false)
    private val acceptEnabled = MutableLiveData<Boolean>(false)
    private var accountDetail: PostpaidAccountDetail? = null

    private var targetSys = ""
    private var offerCategory = ""
    private var offerType = ""
    /**
     * Stores the token that onAcceptClicked later passes to both the callback and the use case.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        postPaidToken = token

        userUuid = token.user.uuid
    }

    override lateinit var navigator: AcceptOfferNavigator

    fun getAcceptEnabled() = acceptEnabled
    fun getCheckboxLiveData() = checkboxLiveData
    fun getDescriptionLiveData() = descriptionLiveData
    fun getDetailsLiveData() = detailsLiveData
    fun getTermsLiveData() = termsLiveData
    fun getTitleLiveData() = titleLiveData
    fun getAmountLiveData() = amountLiveData

    fun onCheckboxClicked(view: View) {
        // Reads the checkbox LiveData instead of the view, so it relies on the binding having
        // already written the new checked state; a null value counts as unchecked.
        acceptEnabled.value = checkboxLiveData.value == true
    }

    fun onCancelClicked(view: View) {
        AnalyticsEvents.instance.logOfferEvent(
            "so1_click_cancel",
            "SO1",
            "Cancel",
            "CRP SO1",
            "Northwind Postpaid Rate Plan",
            monthlyCommitment,
            ratePlanName
        )
        // Throws if bindOffer has not yet set the lateinit navigator.
        navigator.onDismissRequested()
    }

    fun onAcceptClicked(view: View) {
        // Each missing account value becomes an empty string, so the request is built even without
        // account data; the msisdn fills both the top-level field and the delivery info.
        val request = So1CrpElriTixRequest(
            "ACCEPTED", accountDetail?.accountDetail?.msisdn
            ?: "", coId, So1CrpElriTixRequest.DeliveryInfo(
                accountDetail?.accountDetail?.contact?.emailAddress
                    ?: "",
                accountDetail?.accountDetail?.msisdn
                    ?: ""
            ),
            So1CrpElriTixRequest.AcceptedOfferInfo(
                ratePlanId,
                ratePlanName
            ), targetSys, offerCategory, offerType,
            accountDetail?.accountDetail?.ratePlanBillingOfferId
                ?: ""
        )

        // The acceptance event below is logged whether or not the request later succeeds.
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = getApplication2(),
            callback = AcceptCallback(postPaidToken),
            useCase = CrpElriTixUseCase(
                token = postPaidToken, dataManager = dataManager,
                so1CrpElriTixRequest = request
            )
        )

        AnalyticsEvents.instance.logOfferEvent(
            "so1_click_acceptance",
            "SO1",
            "Accept Offer",
            "CRP SO1",
            "Northwind Postpaid Rate Plan",
            monthlyCommitment,
            ratePlanName
        )
    }

    /**
     * Must run before any click handler, since it supplies the navigator and the fields that the
     * request and analytics read.
     */
    fun bindOffer(item: WelroFenOfferModel, navigator: AcceptOfferNavigator) {
        titleLiveData.value = item.title
        detailsLiveData.value = item.details

        coId = item.coID
        ratePlanId = item.ratePlanId
        ratePlanName = item.ratePlanName
        monthlyCommitment = item.monthlyCommitment
        dvcArticleId = item.dvcArticleID
        dvcContractSelected = item.dvcContractSelected
        accountDetail = item.postpaidAccountDetail

        targetSys = item.targetSys
        offerCategory = item.offerCategory
        offerType = item.offerType

        setAmountText(item)
        setTermsText(item)
        this.navigator = navigator
    }

    fun provideNavigator() = navigator


    private fun setAmountText(item: WelroFenOfferModel) {
        val stringBuilder = SpannableStringBuilder()
        // A zero or negative amount shows the no-amount text; an amount of 30 becomes the prefix
        // at 80% size, then 30, then the suffix.
        if (item.amount <= 0) {
            stringBuilder.append(getApplication2().getString(ResourceIdsPrimary2.noAmountText))
        } else {
            stringBuilder.append(relativeSizeAll(getApplication2().getString(ResourceIdsPrimary2.amountPrefix), 0.8f))
            stringBuilder.append(item.amount.toString())
            stringBuilder.append(getApplication2().getString(ResourceIdsPrimary2.amountSuffix))
        }
        descriptionLiveData.value = stringBuilder
    }

    private fun setTermsText(item: WelroFenOfferModel) {
        val topText = getApplication2().getString(ResourceIdsPrimary2.termsPrefix)
        val linkText = getApplication2().getString(ResourceIdsPrimary2.termsLink)

        val fullText = SpannableStringBuilder()
        fullText.append(topText)
        // The space keeps the prefix text apart from the link text.
        fullText.append(" ")

        // Only the link text carries the BrandedLinkSpan, built from the offer's tnc value;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        fullText.append(
            linkText,
            BrandedLinkSpan(
                getApplication2(),
                item.tnc,
                "Terms And Conditions"
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        termsLiveData.value = fullText
    }

    lateinit var postPaidToken: MicroserviceToken

    /**
     * Created once per acceptance with the current token, with the amount LiveData handed to the
     * TokenPresenter base.
     */
    inner class AcceptCallback(token: MicroserviceToken) : TokenPresenter<CynoRaAcceptanceResponse>(
        this@AcceptOfferViewModel,
        token, getAmountLiveData()
    ) {
        override fun onSuccess(data: CynoRaAcceptanceResponse) {
            // Only success is handled here; every other outcome is left to TokenPresenter.
            navigator.navigateToHome()
        }
    }
}
