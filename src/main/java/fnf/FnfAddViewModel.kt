/*
 * Runs the screen that adds one number to an FnF list. initialize stores the PagerView navigator
 * and the FnfExtras and fills in the title and content. onAddContactClicked then checks the typed
 * number, picks a free slot key and launches AddFnfUseCase with an AddFnfCallback. Each outcome
 * goes back through the navigator. initialize must run before any click handler, because both
 * lateinit fields are read there. A request is sent only after onPrepaidToken has stored a token.
 */
package fnf

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import analytics.TrackableScreen
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.isValidMsisdn
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.toMsisdn
import app.callback2.TokenActionPresenter
import app.preferences.PreferenceStore
import app.resources.Strings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import my.com.selmezo.hotlink.model.AddFnfRequest
import my.com.selmezo.hotlink.model.FnfExtras
import my.com.selmezo.hotlink.model.FnfMsisdnKV
import my.com.selmezo.hotlink.model.FnfNoFreeKeyException
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class FnfAddViewModel(context: Application, dataManager: ApiFacade, private val analyticsManager: AnalyticsTracker) : BaseViewModel(context, dataManager),
    TrackableScreen {

    /**
     * initialize sets this field; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fnfExtras: FnfExtras

    private lateinit var fnfAddNavigator: PagerView
    /**
     * Stays null until onPrepaidToken runs. onPostpaidToken discards its token, so only a prepaid
     * token lets a request go out.
     */
    private var microserviceToken: MicroserviceToken? = null
    /**
     * Each AddFnfCallback is built with this LiveData as its load state, so every request reports
     * into the same value.
     */
    private val loadState: MutableLiveData<Int> = MutableLiveData(0)
    private val title: MutableLiveData<String> = MutableLiveData("")
    private val content: MutableLiveData<String> = MutableLiveData("")
    private val contactInput: MutableLiveData<String> = MutableLiveData("")
    private val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    private var analyticsScreenName: String? = null
    private var category: String? = null

    override fun getCategory(): String? = this.category
    /**
     * A null screen name becomes an empty string to meet the non-null return type.
     */
    override fun getScreenName(): String = this.analyticsScreenName.orEmpty()

    override fun onPostpaidToken(microserviceToken: MicroserviceToken) {
    }

    override fun onPrepaidToken(microserviceToken: MicroserviceToken) {
        this.microserviceToken = microserviceToken
    }

    override val navigator: PagerView
        get() = this.fnfAddNavigator

    fun onAddContactClicked(view: View) {
        analyticsManager.trackScreen(this, "Add Contact")
        // A null result from toMsisdn becomes an empty string before validation.
        val msisdn = contactInput.value.toMsisdn().orEmpty()

        if (!msisdn.isValidMsisdn()) {
            fnfAddNavigator.showErrorDialog(getAppContext().getString(Strings.invalidNumber))
            return
        }

        // Entering the number saved under "msisdn" in preferences sends nothing and calls onRetry
        // instead.
        if (isOwnMsisdn(msisdn)) {
            fnfAddNavigator.onRetry()
            return
        }

        val fnf = fnfExtras.fnf

        try {
            // Throws FnfNoFreeKeyException when the slot list is null or has no available slot.
            // Control then jumps to the catch block before any request is built.
            val key = findFreeFnfKey(fnf)
            val fnfMsisdnKV = FnfMsisdnKV(key, msisdn)
            val addFnfRequest =
                AddFnfRequest(fnf.billingOfferId, fnf.billingOfferInstanceId, fnfMsisdnKV)
            // If no prepaid token has arrived yet, the let block is skipped and nothing is sent.
            microserviceToken?.let { token -> launchMicroserviceTokenUnit(
                this, getAppContext(),
                AddFnfUseCase(getDataManager(), fnfExtras.ratePlanId, addFnfRequest, token),
                AddFnfCallback(token)
            ) }
        } catch (e: FnfNoFreeKeyException) {
            fnfAddNavigator.showEmpty()
            // When allowedNumberOfUpdate is zero or less, a full list is only shown through
            // showEmpty. When it is positive, for example 2 with every slot taken, a non-fatal
            // exception is also recorded in Crashlytics.
            val updates = fnf.allowedNumberOfUpdate
            if (updates > 0) { // we can make changes and yet could not find available slot
                FirebaseCrashlytics.getInstance().recordException(FnfNoFreeKeyException("allowedNumberOfUpdate is $updates but we could not find any available slots. fnf API returned an invalid state!"))
            }
        }
    }

    fun onSelectClicked(view: View) {
        analyticsManager.trackAction(this,"Add Contact", "Select")
        fnfAddNavigator.hideLoading()
    }

    fun onBackClicked(view: View) {
        fnfAddNavigator.onBackPressed()
    }

    fun getTitle(): MutableLiveData<String> {
        return this.title
    }

    fun getContentText(): MutableLiveData<String> {
        return this.content
    }

    fun getLoadState(): MutableLiveData<Int> {
        return this.loadState
    }

    fun getButtonEnabled(): MutableLiveData<Boolean> {
        return this.buttonEnabled
    }

    fun getContactInput(): MutableLiveData<String> {
        return this.contactInput
    }

    fun getAnalyticsScreenName(): String? = analyticsScreenName

    fun getAnalyticsCategory(): String? = category

    fun getAnalyticsManager(): AnalyticsTracker {
        return analyticsManager
    }

    /**
     * Copies the display text and analytics fields out of fnfExtras. The getters and the tracking
     * calls later read these copies.
     */
    fun initialize(fnfAddNavigator: PagerView, fnfExtras: FnfExtras) {
        this.fnfAddNavigator = fnfAddNavigator
        this.fnfExtras = fnfExtras
        this.title.value = fnfExtras.activTitle
        this.content.value = fnfExtras.activContent
        analyticsScreenName = fnfExtras.activScreenName
        category = fnfExtras.activCategory
    }

    /**
     * Compares exact strings, so the stored number and the converted input match only if they
     * share the same format.
     */
    private fun isOwnMsisdn(msisdn: String): Boolean {
        val ownMsisdn = PreferenceStore.getStringValue(
            getAppContext(),
            "msisdn", ""
        )
        return ownMsisdn == msisdn
    }

    /**
     * Handles the result of one AddFnfUseCase run. It passes this view model's loadState into
     * TokenActionPresenter.
     */
    inner class AddFnfCallback(token: MicroserviceToken) : TokenActionPresenter(
        this@FnfAddViewModel,
        token,
        getLoadState()
    ) {

        /**
         * Every exception shows the same add-error string and never the exception's own message.
         */
        override fun onError(exception: Exception) {
            fnfAddNavigator.showErrorDialog(
                getAppContext().getString(
                    Strings.addFnfError)
            )
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            fnfAddNavigator.showApiViolation(apiViolation)
        }

        /**
         * Records the success event with the screen name and category set by initialize, then
         * calls showLoading on the navigator.
         */
        override fun onSuccess() {
            analyticsManager.trackEventWithCategory(
                analyticsScreenName, category, "Friendz","Sucessful Add","Home", "Prepaid")
            fnfAddNavigator.showLoading()
        }
    }
}
