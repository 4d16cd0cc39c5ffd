/*
 * Drives the eSIM acquisition screen: the user picks an ID type, enters the last 6 characters of
 * that ID and an order ID, and submits them to look up the order. LiveData fields hold the form,
 * and updateValidation recomputes the invalid flags and submitEnabled from them. submitIdentity
 * runs EsimOrderStatusUseCase, and OrderTrackingCallback checks the answer. fetchOrderToken then
 * trades its session cookie for a token, which TokenCallback records as SIM info and
 * persistLoginToken saves before going home. setNavigator must run before any click, submit or
 * callback, since each one reaches the navigator through a lateinit field.
 */
package esim.ui

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.hideKeyboard
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback2.ViewModelPresenter
import app.elritix.SessionAware
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.StringIds
import app.resources2.ResourceIdsPrimary2
import app.widget.WidgetUpdater
import esim.addOrUpdateSimInfo
import esim.getOrCreateDeviceId
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import login.CookieBodylessUseCase
import my.com.selmezo.hotlink.model.ESimAcquisitionOrderTrackingResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class EsimAcquisitionViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager), SessionAware {
    /**
     * Index 0 is the new IC label and index 1 the passport label; isNewIcLabel compares against
     * the same new IC string, so picking the first option makes isNewIc true.
     */
    private val options = listOf(context.getString(ResourceIdsPrimary2.newIcLabel), context.getString(StringIds.passport_label))
    /**
     * Holds the chosen option text and is exposed as getMsisdn; isNewIc and isMsisdnEmpty are both
     * derived from it.
     */
    private val idTypeLabel = MutableLiveData("")
    private val newIcLast6 = MutableLiveData("")
    private val passportLast6 = MutableLiveData("")
    private val orderId = MutableLiveData("")
    private val title = MutableLiveData(context.getString(ResourceIdsPrimary2.acquisitionTitle))
    private val submitEnabled = MutableLiveData(false)
    /**
     * Passed as loadingCounter to both callbacks, and set to 1 by persistLoginToken.
     */
    private val progress = MutableLiveData(0)
    private val idInput = MutableLiveData<String>()
    /**
     * Being a Transformations.map, this stays null until observed and until an activation link
     * gives idInput its ID, so the screen says nothing of the ID before then; submitIdentity then
     * sends isPostpaid false.
     */
    private val isIdValid = idInput.map { isNotEmpty(it) }
    /**
     * Also a lazy map: the new IC check reads idTypeLabel, which is compared against the new IC label
     * text, and is null until observed.
     */
    private val isNewIc = idTypeLabel.map { isNewIcLabel(context, it) }
    private val isMsisdnEmpty = idTypeLabel.map { isMsisdnValueEmpty(it) }
    private val isAnyIdInvalid = MutableLiveData(false)
    private val isNewIcInvalid = MutableLiveData(false)
    private val isPassportInvalid = MutableLiveData(false)
    private val isOrderIdEmpty = orderId.map { isOrderIdValueEmpty(it) }
    /**
     * This is lateinit, so any call that reaches requireNavigator before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenNavigator: EsimNavigator

    init {
        // At construction idTypeLabel and orderId are empty, so submitEnabled starts false and
        // both invalid flags start false.
        updateValidation()
    }

    fun getOptions(): List<String> = options

    /**
     * Both token hooks do nothing; tokens from this screen are saved by persistLoginToken through
     * TokenCallback.
     */
    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    fun getOrderId(): MutableLiveData<String> = orderId

    fun getNewIcLast6(): MutableLiveData<String> = newIcLast6

    fun getPassportLast6(): MutableLiveData<String> = passportLast6

    fun getTitle(): MutableLiveData<String> = title

    fun getProgress(): MutableLiveData<Int> = progress

    fun requireNavigator(): EsimNavigator = screenNavigator

    fun setNavigator(navigator: EsimNavigator) {
        this.screenNavigator = navigator
    }

    override val navigator: EsimNavigator get() = requireNavigator()

    fun getMsisdn(): MutableLiveData<String> = idTypeLabel

    fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabled

    fun getIsNewIc(): LiveData<Boolean> = isNewIc

    fun getNewIcInvalid(): MutableLiveData<Boolean> = isNewIcInvalid

    fun getPassportInvalid(): MutableLiveData<Boolean> = isPassportInvalid

    fun getMsisdnEmpty(): LiveData<Boolean> = isMsisdnEmpty

    fun getOrderIdEmpty(): LiveData<Boolean> = isOrderIdEmpty

    fun getAnyIdInvalid(): MutableLiveData<Boolean> = isAnyIdInvalid

    fun getIdInput(): MutableLiveData<String> = idInput

    fun getIdValid(): LiveData<Boolean> = isIdValid

    /**
     * Within this class only init calls this, so the flags and submitEnabled reflect the inputs as
     * of the last call. Example: with the passport label chosen, passportLast6 "A12345" and
     * orderId "X1", submit is enabled; emptying orderId disables it on the next call.
     */
    override fun updateValidation() {
        // A null isNewIc, as before idTypeLabel is observed, leaves both flags false, so neither ID
        // field is reported invalid.
        isNewIcInvalid.value = isNewIc.value == true && newIcLast6.value?.length != 6
        // Example: isNewIc false with passportLast6 "A1234" (5 characters) sets isPassportInvalid,
        // and so isAnyIdInvalid, to true; "A12345" clears both.
        isPassportInvalid.value = isNewIc.value == false && passportLast6.value?.length != 6
        // True when either field failed its length check; a null isNewIc keeps it false.
        isAnyIdInvalid.value = isNewIcInvalid.value == true || isPassportInvalid.value == true
        // Submit needs a non-empty idTypeLabel and order ID, plus exactly 6 characters in whichever ID
        // field matches isNewIc; a null isNewIc requires neither.
        submitEnabled.value =
            !idTypeLabel.value.isNullOrEmpty() && (isNewIc.value != true || newIcLast6.value?.length == 6) && (isNewIc.value != false || passportLast6.value?.length == 6) && !orderId.value.isNullOrEmpty()
    }

    fun submitIdentity() {
        // Any isNewIc value other than true, including null, sends "PASSPORT" with passportLast6.
        val idType = if (isNewIc.value == true) "NEWIC" else "PASSPORT"
        val idNumber = if (isNewIc.value == true) newIcLast6.value else passportLast6.value
        // The local orderId is initialised from the property of the same name and shadows it for
        // the rest of the method; a null value becomes an empty string.
        val orderId = orderId.value.orEmpty()
        val isPostPaid = isIdValid.value == true

        // Runs the order lookup; its result goes to OrderTrackingCallback.handleResponse, which
        // starts the token step.
        launchBodylessGatewayWithErrors(
            viewModel = this,
            context = getApplication2(),
            useCase = EsimOrderStatusUseCase(
                dataManager = getDataManager(),
                idType = idType,
                idLast6Value = idNumber.orEmpty(),
                orderId = orderId,
                deviceId = getOrCreateDeviceId(getApplication2()),
                isPostpaid = isPostPaid,
                orderType = "ESIM"
            ),
            callback = OrderTrackingCallback()
        )
    }

    fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        requireNavigator().navigateBack()
    }

    /**
     * Hides the keyboard before handing off; the navigator decides what submitting does.
     */
    fun onNextClicked(view: View) {
        view.hideKeyboard()
        requireNavigator().onSubmitClicked()
    }

    /**
     * Final step of a successful lookup, called from TokenCallback.handleToken.
     */
    fun persistLoginToken(item: MicroserviceToken, isPostPaid: Boolean) {
        progress.value = 1
        // Picks the preference key by tariff type, so postpaid and prepaid tokens are stored under
        // separate keys.
        val token = if (isPostPaid) "postpaidToken" else "prepaidToken"
        // Set before encoding so the stored JSON carries the tariff flag.
        item.isPostpaid = isPostPaid

        PreferenceStore.putString(
            context = getApplication2(),
            key = token,
            value = Json.encodeToString(item)
        )

        PreferenceStore.putString(
            context = getApplication2(),
            key = "msisdn",
            value = item.user.mainmsisdn
        )
        // A missing timestamp reads as 0, so only the first login time is written and later logins
        // keep it.
        if (PreferenceStore.getLong2(getApplication2(), "appLoginTimeStamp", 0L) == 0L) {
            PreferenceStore.putLong2(
                getApplication2(),
                "appLoginTimeStamp",
                System.currentTimeMillis()
            )
        }
        // Widgets refresh only while the navigator's fragment is attached to an activity;
        // otherwise this step is skipped, but navigation to home still runs.
        requireNavigator().asFragment().activity?.apply {
            WidgetUpdater.updateAllWidgets(application)
        }
        requireNavigator().navigateToHome()
    }

    /**
     * Handles the order lookup; each failure path reports through the navigator and stops there.
     */
    inner class OrderTrackingCallback : ViewModelPresenter<ESimAcquisitionOrderTrackingResponse>(
        viewModel = this@EsimAcquisitionViewModel,
        loadingCounter = getProgress()
    ) {
        override fun showApiViolation(violation: ApiViolation) {
            requireNavigator().showErrorMessage(violation.message)
        }

        override fun reportApiViolation(violation: ApiViolation) {
            requireNavigator().handleApiViolation(violation)
        }

        override fun onError(error: Exception) {
            requireNavigator().showErrorMessage(getApplication2().getString(ResourceIdsPrimary2.genericErrorMessage))
        }

        override fun onSuccess(response: ESimAcquisitionOrderTrackingResponse) {
            handleResponse(response)
        }

        fun handleResponse(response: ESimAcquisitionOrderTrackingResponse) {
            // The checks run in order: a missing order item shows the not-found dialog, then a
            // missing cookie shows the generic error. Only when both are present does the token
            // step start.
            if (response.orderItem == null) {
                requireNavigator().showESimNotFoundDialog()
            } else if (response.cookie == null) {
                requireNavigator().showErrorMessage(getApplication2().getString(ResourceIdsPrimary2.genericErrorMessage))
            } else {
                requireNavigator().onEmptyAction()
                response.redirectionUrl?.let {
                    // Written only when the response carries a redirection URL; a null URL writes
                    // nothing.
                    MemoryStore.put("eSimCuiClientRedirectionUrl", it)
                }
                fetchOrderToken(response)
            }
        }
    }

    private fun fetchOrderToken(response: ESimAcquisitionOrderTrackingResponse) {
        // handleResponse has already checked the cookie; this return makes the method do nothing
        // if it is called without one.
        val cookie = response.cookie ?: return
        // Trades the order's session cookie for a token. isPostpaid is true only when isPostPre is
        // exactly "POST"; any other value saves the token as prepaid.
        launchBodylessGatewayWithErrors(
            viewModel = this@EsimAcquisitionViewModel,
            context = getApplication2(),
            useCase = CookieBodylessUseCase(
                dataManager = getDataManager(),
                isPostPre = cookie.isPostPre,
                brand = "HOTLINK",
                cookie = cookie.sessionId
            ),
            callback = TokenCallback(isPostpaid = cookie.isPostPre == "POST", trackingResponse = response)
        )
    }

    /**
     * Carries the tracking response so the saved SIM info can include its order item.
     */
    inner class TokenCallback(
        private val isPostpaid: Boolean,
        private val trackingResponse: ESimAcquisitionOrderTrackingResponse
    ) : ViewModelPresenter<MicroserviceToken>(
        viewModel = this@EsimAcquisitionViewModel,
        loadingCounter = getProgress()
    ) {
        override fun showApiViolation(violation: ApiViolation) {
            requireNavigator().showErrorMessage(violation.message)
        }

        override fun onError(error: Exception) {
            requireNavigator().showErrorMessage(getApplication2().getString(ResourceIdsPrimary2.genericErrorMessage))
        }

        override fun onSuccess(token: MicroserviceToken) {
            handleToken(token)
        }

        fun handleToken(token: MicroserviceToken) {
            // SIM info is updated before persistLoginToken navigates home.
            getApplication2().apply {
                addOrUpdateSimInfo(
                    context = this,
                    token = token,
                    eSimDaftarResponse = trackingResponse.orderItem
                )
            }
            persistLoginToken(token, isPostpaid)
        }
    }

    companion object {
        private fun isMsisdnValueEmpty(value: String?): Boolean =
            value.isNullOrEmpty()

        private fun isNotEmpty(value: String?): Boolean =
            !value.isNullOrEmpty()

        private fun isOrderIdValueEmpty(value: String?): Boolean =
            value.isNullOrEmpty()

        private fun isNewIcLabel(context: Application, value: String): Boolean =
            value.equals(context.getString(ResourceIdsPrimary2.newIcLabel))
    }
}
