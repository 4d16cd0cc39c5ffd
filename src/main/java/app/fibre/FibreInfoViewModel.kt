/*
 * Drives a fibre information screen from a postpaid microservice token. It first sorts the token's
 * subscriptions by service type into observable FTTH, VoIP and WBB numbers. It then fetches the
 * account detail, whose observer decides whether the home Wi-Fi test is offered and builds its
 * request body. A test click sends that body and opens the returned URL through the navigator.
 * Both requests decode the postpaid token stored in PreferenceStore and share the progress
 * LiveData as their loading state, and setNavigator must run before anything reaches the lateinit
 * navigator.
 */
package app.fibre

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.home.PostpaidAccountDetailUseCase
import app.preferences.PreferenceStore
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.TestWifiRequestBody
import my.com.selmezo.hotlink.model.TestWifiResponse

class FibreInfoViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    private val ftthMsisdns = MutableLiveData("")
    private val voipMsisdns = MutableLiveData("")
    private val wbbMsisdns = MutableLiveData("")
    /**
     * Starts false and is only ever set to true in this class; nothing here clears it.
     */
    private val noServiceVisible = MutableLiveData(false)
    /**
     * Handed to both request observers as their loading LiveData, so the two requests report into
     * the same value.
     */
    private val progress = MutableLiveData(0)
    private val canTestWifi = MutableLiveData(false)

    lateinit var fibreInfoNavigator: FibreInfoNavigator

    /**
     * Stays null until the account detail supplies all four fields or setTestWifiBody is called;
     * while it is null a test click does nothing.
     */
    private var testWifiBody: TestWifiRequestBody? = null

    override fun onPostpaidToken(token: MicroserviceToken) {
        // Classification has to come first, because the account-detail observer reads ftthMsisdns
        // to decide whether to build the test body.
        classifySubscriptions(token)
        fetchAccountDetail()
    }

    /**
     * Prepaid tokens are ignored on this screen.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {}

    private fun classifySubscriptions(token: MicroserviceToken) {
        for (account in token.account) {
            for (sub in account.subscriptions) {
                // Other service types are skipped, and a later subscription of the same type
                // overwrites an earlier one: FTTH lines A then B leave B.
                when (sub.serviceType) {
                    "FTTH" -> ftthMsisdns.value = sub.msisdn
                    "VoIP" -> voipMsisdns.value = sub.msisdn
                    "WBB" -> wbbMsisdns.value = sub.msisdn
                }
            }
        }
        // Neither an FTTH nor a VoIP line was found on the account
        if (ftthMsisdns.value.isNullOrEmpty() && voipMsisdns.value.isNullOrEmpty()) {
            noServiceVisible.value = true
        }
    }

    inner class PostpaidAccountDetailObserver(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>
    ) : PostpaidAccountPresenter(this@FibreInfoViewModel, token, loading, application) {
        /**
         * Acts only when classification found an FTTH number; otherwise the body and the test flag
         * keep their earlier values.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            val msisdn = ftthMsisdns.value
            if (!msisdn.isNullOrEmpty()) {
                val accountDetail = data.accountDetail
                val accountNumber = accountDetail?.accountNo
                val accountMsisdn = accountDetail?.msisdn
                val customerName = accountDetail?.customerName
                val modemNo = accountDetail?.modemNo
                // All four fields must be non-null; if any one is missing the body is reset to
                // null, which turns the test click into a no-op.
                testWifiBody = if (accountNumber != null && accountMsisdn != null && customerName != null && modemNo != null) {
                    TestWifiRequestBody(accountNumber, accountMsisdn, customerName, modemNo)
                } else {
                    null
                }
                // A null flag from the response is posted as is.
                canTestWifi.value = accountDetail?.canTestMyHomeWifi
            }
        }
    }

    private fun fetchAccountDetail() {
        // The token is read back from preferences rather than taken from the onPostpaidToken
        // argument.
        val token = PreferenceStore.getString(application, "postpaidToken", "")
        var microserviceToken: MicroserviceToken? = null
        try {
            microserviceToken = Json.decodeFromString<MicroserviceToken?>(token)
        } catch (e: IllegalArgumentException) {
        }
        microserviceToken?.let {
            launchMicroserviceTokenWithTiming(
                this,
                application,
                PostpaidAccountDetailUseCase(dataManager, it),
                PostpaidAccountDetailObserver(it, progress),
            )
        }
    }

    private fun fetchTestWifi(testWifiRequestBody: TestWifiRequestBody) {
        // Uses the same decode-or-skip handling as fetchAccountDetail.
        val token = PreferenceStore.getString(application, "postpaidToken", "")
        var microserviceToken: MicroserviceToken? = null
        try {
            microserviceToken = Json.decodeFromString<MicroserviceToken?>(token)
        } catch (e: IllegalArgumentException) {
        }
        microserviceToken?.let {
            launchMicroserviceTokenWithTiming(
                this,
                application,
                TestWifiUseCase(dataManager, it, testWifiRequestBody),
                TestWifiTokenObserver(it),
            )
        }
    }

    /**
     * These getters expose the mutable LiveData itself, so callers can observe the values and also
     * write to them.
     */
    fun getProgress(): MutableLiveData<Int> = progress

    fun getFtthMsisdns(): MutableLiveData<String> = ftthMsisdns

    fun getNoServiceVisible(): MutableLiveData<Boolean> = noServiceVisible

    fun getCanTestWifi(): MutableLiveData<Boolean> = canTestWifi

    fun getVoipMsisdns(): MutableLiveData<String> = voipMsisdns

    fun getWbbMsisdns(): MutableLiveData<String> = wbbMsisdns

    fun setTestWifiBody(body: TestWifiRequestBody?) {
        testWifiBody = body
    }

    fun onTestWifiClick(view: View) {
        testWifiBody?.let { fetchTestWifi(it) }
    }

    inner class TestWifiTokenObserver(override var token: MicroserviceToken) :
        TokenPresenter<Any?>(this@FibreInfoViewModel, token, getProgress()) {

        override fun onSuccess(tokenResponse: Any?) {
            handleTestWifiResponse(tokenResponse as TestWifiResponse)
        }

        fun handleTestWifiResponse(data: TestWifiResponse) {
            fibreInfoNavigator.openUrl(data.url + "hfa")
        }
    }

    fun onDismissClick(view: View) {
        fibreInfoNavigator.onDismiss()
    }

    /**
     * Must be called before a dismiss click, a successful Wi-Fi test or any read of navigator;
     * until then the lateinit field throws.
     */
    fun setNavigator(fibreInfoNavigator: FibreInfoNavigator) {
        this.fibreInfoNavigator = fibreInfoNavigator
    }

    /**
     * Backed by the lateinit field, so reading it before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    override val navigator: AcquisitionNavigator get() = fibreInfoNavigator
}
