/*
 * Drives the Fnf screen from a prepaid token through two chained calls: a credit balance lookup
 * picks the rate plan and a ContextualLabel, then an Fnf fetch fills fnfLiveData. Each Fnf result
 * is turned by updateDialogInfo into a contactList of FnfItem rows, matched against device
 * contacts where possible, and an FnfHeader summary in dialogInfo. Deleting a number needs the
 * last fetched Fnf and a stored token and reuses ratePlanId from the balance step. On success it
 * blanks that slot locally instead of refetching. The view is reached only through fnfNavigator,
 * which must be assigned before any callback fires.
 */
package fnf

import android.app.Application
import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.TrackableScreen
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.stripCountryPrefix
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import resources.R
import app.binding.adapters.PriceFormatter
import kotlinx.coroutines.launch
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DeleteFnfRequest
import my.com.selmezo.hotlink.model.Fnf
import my.com.selmezo.hotlink.model.FnfMsisdnKV
import my.com.selmezo.hotlink.model.MatchedNormalizedContact
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class FnfViewModel(
    context: Application,
    dataManager: ApiFacade,
    val analyticsManager: AnalyticsTracker
) : BaseViewModel(context, dataManager) {

    /**
     * Set only by onPrepaidToken; while null, onViewBound fetches nothing and deleteFnfContact
     * sends no request.
     */
    private var currentToken: MicroserviceToken? = null
    /**
     * The label chosen in onCreditBalance, also handed to the analytics calls, which accept it
     * while it is still null.
     */
    var activeActivity: TrackableScreen? = null
    var activityName:String? = null
    var activityCode:String? = null
    /**
     * Filled from the credit balance in onCreditBalance and sent with each DeleteFnfUseCase.
     */
    var ratePlanId: Int = 0

    /**
     * Shared with every presenter below as their retry counter.
     */
    val retryCount: MutableLiveData<Int> = MutableLiveData(0)
    val activityTitle = MutableLiveData("")
    val fnfLiveData = MutableLiveData<Fnf>()
    val activityLiveData: MutableLiveData<ContextualLabel> = MutableLiveData()

    val dialogInfo: MutableLiveData<FnfHeader> = MutableLiveData<FnfHeader>()

    val contactList: MutableLiveData<ArrayList<FnfItem>> = MutableLiveData<ArrayList<FnfItem>>()
    val deleteEnabled = MutableLiveData(true)
    lateinit var fnfNavigator: FnfView

    /**
     * The base class reaches the view through this getter, so reading it before fnfNavigator is
     * assigned throws.
     */
    override val navigator: FnfView
        get() = fnfNavigator

    /**
     * Receives the credit balance result; on error or API violation it hides progress before
     * delegating to the base handling.
     */
    inner class FetchFnfObserver(token: MicroserviceToken) :
        ContextTokenPresenter(
            application,
            token,
            this@FnfViewModel,
            retryCount
        ) {

        override fun onError(e: Exception) {
            fnfNavigator.hideProgress()
            super.onError(e)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            fnfNavigator.hideProgress()
            super.showApiViolation(apiViolation)
        }

        /**
         * Order matters: ratePlanId and the label fields are set before fetchFnfForActivity, so
         * the Fnf observer and later deletes see them.
         */
        override fun onCreditBalance(data: CreditBalance) {
            ratePlanId = data.getRatePlanId()
            try {
                val activ = resolveTier(data)
                activityLiveData.value = activ
                activeActivity = activ
                activityName = activ.screenName
                activityCode = activ.category
                activityTitle.value = activ.resolveIcon(context)
                fetchFnfForActivity(token, activ)
            } catch (e: UnsupportedFnfTierException) {
                // An unsupported tier leaves the label fields unchanged and starts no Fnf fetch;
                // progress is shown instead.
                fnfNavigator.showProgress()
            }
        }
    }

    /**
     * Keeps the label chosen for this fetch, so the dialog info built from the result uses that
     * label rather than whatever activityLiveData holds later.
     */
    inner class FnfActivityObserver(
        token: MicroserviceToken,
        private val activ: ContextualLabel
    ) :
        TokenPresenter<Fnf>(
            this@FnfViewModel,
            token,
            retryCount
        ) {
        override fun onFinish() {
            fnfNavigator.hideProgress()
        }

        override fun onSuccess(data: Fnf) {
            handleFnf(data)
        }

        /**
         * Publishes the Fnf before building the dialog info, so observers and updateDialogInfo
         * work on the same object.
         */
        fun handleFnf(data: Fnf) {
            fnfLiveData.value = data
            updateDialogInfo(data, activ)
        }
    }


    /**
     * Keeps the number that was sent, so the matching slot can be blanked on success without
     * refetching.
     */
    inner class DeleteContactObserver(
        currentToken: MicroserviceToken,
        private val fnfMsisdnKVToBeDeleted:FnfMsisdnKV
    ) :
        TokenActionPresenter(this@FnfViewModel, currentToken, retryCount) {

        /**
         * Failures show a generic message, while API violations go straight to the navigator
         * rather than through base handling.
         */
        override fun onError(e: Exception) {
            fnfNavigator.showMessage(application.getString(R.string.failed_submit_j))
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            fnfNavigator.showApiViolation(apiViolation)
        }

        /**
         * Example: with slot values "111" and "222" and "222" deleted, the values become "111" and
         * ""; every slot holding the deleted value is blanked.
         */
        override fun onSuccess() {
            analyticsManager.trackSuccess(activeActivity, "Delete Contact")
            fnfLiveData.value?.let {fnf->
                // Free the slot that held the deleted number
                fnf.msisdns?.let {fnfMsisdnKVList-> fnfMsisdnKVList.forEach {
                    if(it.value == fnfMsisdnKVToBeDeleted.value){
                        it.value =""
                    }
                }}
                // Reassigning the same instance is what notifies observers, since the slot values
                // were changed in place.
                fnfLiveData.value = fnf
                activityLiveData.value?.let {activ ->
                    updateDialogInfo(fnf, activ)
                }
            }
        }
    }


    /**
     * Starts the chain with a credit balance request; FetchFnfObserver continues it with the Fnf
     * fetch.
     */
    private fun fetchFnfList(
        token: MicroserviceToken
    ) {
        launchMicroserviceTokenWithTiming(
            this@FnfViewModel,
            application,
            CreditBalanceUseCase(dataManager, token),
            FetchFnfObserver(token)
        )
    }

    /**
     * Refetches on each view bind once a prepaid token has been seen.
     */
    override fun onViewBound(view: View) {
        currentToken?.let { fetchFnfList(it) }
    }

    /**
     * Postpaid tokens are ignored: nothing is stored or fetched.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        currentToken = token
        fetchFnfList(token)
    }

    /**
     * The request carries the billing offer ids of the last fetched Fnf; with no Fnf or no token,
     * only deleteEnabled changes and no call is made.
     */
    fun deleteFnfContact(fnfMsisdnKVToBeDeleted: FnfMsisdnKV) {
        deleteEnabled.value = false
        fnfLiveData.value?.let {fnf ->
            val deleteFnfRequest = DeleteFnfRequest(
                fnf.billingOfferId,
                fnf.billingOfferInstanceId,
                fnfMsisdnKVToBeDeleted,
            )
            currentToken?.let {currentToken->
                launchMicroserviceTokenUnit(
                    this@FnfViewModel,
                    application,
                    DeleteFnfUseCase(
                        dataManager,
                        ratePlanId,
                        deleteFnfRequest,
                        currentToken
                    ),
                    DeleteContactObserver(
                        currentToken,
                        fnfMsisdnKVToBeDeleted
                    )
                )
            }
        }
    }

    /**
     * Each call creates a fresh FnfActivityObserver bound to activ, so the header subtitle comes
     * from that label.
     */
    fun fetchFnfForActivity(token: MicroserviceToken, activ: ContextualLabel) {
        launchMicroserviceTokenWithTiming(
            this@FnfViewModel,
            application,
            FetchFnfUseCase(dataManager, token),
            FnfActivityObserver(token, activ)
        )
    }

    /**
     * Does nothing until both an Fnf and a label exist.
     */
    fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        fnfLiveData.value?.let { fnf ->
            activityLiveData.value?.let { activ ->
                fnfNavigator.showFnfDialog(
                    fnf,
                    activ.screenName,
                    activ.category,
                    activ.resolveIcon(application),
                    activ.resolveTitle(application)
                )
            }
        }
    }

    fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        fnfNavigator.onBackPressed()
    }

    /**
     * Rebuilds contactList and dialogInfo from the current values without a network call.
     */
    fun showDialogForSelected() {
        fnfLiveData.value?.let {fnf->
            activityLiveData.value?.let {activ ->
                updateDialogInfo(fnf, activ)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateDialogInfo(fnf: Fnf, activ: ContextualLabel) {
        val list = java.util.ArrayList<FnfItem>()
        viewModelScope.launch {
            // Only occupied slots with a value become rows. If contacts cannot be read or no match
            // is found, the row holds the number without its country prefix and no lookup key.
            fnf.msisdns?.forEach { fnfMsisdnKV ->
                if (!fnfMsisdnKV.isAvailableSlot()) {
                    fnfMsisdnKV.value?.let {
                        try {
                            // Example: slot value 123456789 is looked up as +123456789 against the
                            // contacts' normalized numbers.
                            val contact = findContactByPhone("+$it")
                            list.add(
                                FnfItem(
                                    contact.lookupKey,
                                    contact.name,
                                    contact.phone,
                                    fnfMsisdnKV
                                )
                            )
                        } catch (e: SecurityException) {
                            list.add(FnfItem(null, stripCountryPrefix(it), null, fnfMsisdnKV))
                        } catch (e: SaveException) {
                            list.add(FnfItem(null, stripCountryPrefix(it), null, fnfMsisdnKV))
                        }
                    }
                }
            }
        }
        contactList.value = list

        // Example: allowedNumberOfUpdate 0 appends the formatted fee text to the free-update text;
        // a positive count shows only the free-update text.
        var limitBasedSummary =
            String.format(
                application.getString(R.string.free_allowed_per_month_95),
                fnf.allowedNumberOfUpdate
            )
        if (fnf.allowedNumberOfUpdate <= 0) {
            val chargeBasedSummary = String.format(
                application.getString(R.string.additional_fees_applied),
                PriceFormatter.formatAmount(fnf.updateFeeAmount)
            )
            limitBasedSummary += chargeBasedSummary
        }
        // A null or empty msisdns list gets the label's subtitle and a true flag; any slots at
        // all, even blank ones, give a blank subtitle and false.
        if(!fnf.msisdns.isNullOrEmpty()){
            dialogInfo.value = FnfHeader(limitBasedSummary,"",false)
        }else{
            dialogInfo.value = FnfHeader(limitBasedSummary, activ.resolveSubtitle(application), true)
        }
    }

    /**
     * Matches exactly on the NORMALIZED_NUMBER column and uses only the first row. A null cursor,
     * no row, or a missing lookup key or name raises SaveException, which updateDialogInfo turns
     * into a fallback row. The cursor is closed before returning or throwing.
     */
    @Throws(SaveException::class)
    suspend fun findContactByPhone(phone: String?): MatchedNormalizedContact {
        val cr: ContentResolver = application.contentResolver
        val cur: Cursor =
            cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                    ContactsContract.PhoneLookup.LOOKUP_KEY,
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                ),
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " = ?",
                arrayOf(phone),
                null
            ) ?: throw SaveException()
        if (!cur.moveToNext()) {
            cur.close()
            throw SaveException()
        }
        val lookupKey: String? = cur.getString(0)
        val name: String? = cur.getString(1)
        val number: String = cur.getString(2)
        cur.close()
        if (lookupKey == null || name == null) throw SaveException()

        // The phone is returned without its country prefix, the same form the fallback rows use.
        return MatchedNormalizedContact(lookupKey, name, stripCountryPrefix(number))
    }

    /**
     * Reports a cancelled delete under the current label's screen name and category, both null
     * before a label is chosen.
     */
    fun trackDeleteCancel() {
        analyticsManager.trackEvent(
            activeActivity?.screenName,
            activeActivity?.category,
            "Delete Contact",
            "Cancel"
        )
    }

    fun trackDeleteContact() {
        analyticsManager.trackScreen(activeActivity, "Delete Contact")
    }
}
