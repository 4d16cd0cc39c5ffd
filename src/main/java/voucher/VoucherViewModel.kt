/*
 * Drives a voucher picker: it fetches account details through a credit-balance call, loads the
 * user's own vouchers and the offered voucher groups, and claims, redeems or applies the voucher
 * the user picks. The network calls are started through ViewModelExtensions, each with an inner
 * presenter class whose success or failure starts the next call. A plain load runs credit balance,
 * voucher list, voucher groups, a second group request and then a search over what was gathered.
 * The callbacks share the mutable fields pid, ratePlanId, token, selectedVoucher and
 * loadedVouchers, and results reach the screen through the LiveData fields and the navigator.
 */
package voucher

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.ViewModelExtensions
import app.callback2.CacheClearer
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ClaimVoucherBody
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.Fulfillment
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.OfflineMessage
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.model.Rule
import my.com.selmezo.hotlink.model.VoucherDetails
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.network.ApiViolation
import tokenusecase.FetchBalanceTokenUseCase

/**
 * Receives voucher taps and account-token results as a VoucherClickListener and turns them into
 * the request chains below. navigator is lateinit and nearly every path reads it, so it must be
 * assigned before any listener method or callback runs.
 */
class VoucherViewModel(application: Application, dataManager: ApiFacade) :
    BaseViewModel(application, dataManager),
    VoucherClickListener {

    // --- State ---
    override lateinit var navigator: VoucherNavigator
    /**
     * VoucherGroupsRefreshCallback passes this text to searchVouchers once the group reload ends,
     * whether it succeeded or failed; a null value is treated as empty.
     */
    val searchText = MutableLiveData("")
    /**
     * Passed as the LiveData argument of every presenter built in this class.
     */
    val voucherCount = MutableLiveData(0)

    /**
     * Sent as the page offset, or as the quantity in the refresh request. Nothing in this class
     * reassigns it, so those requests carry 0.
     */
    private var pageOffset = 0
    /**
     * Collects vouchers from the voucher list call and both group calls, in that order, and is
     * handed to loadVoucherSections. Only ClaimCallback clears it, just before it restarts the
     * load chain.
     */
    val loadedVouchers = ArrayList<Vouchers.Voucher>()
    /**
     * True when a typed code yields no voucher. VoucherDetailsCallback sets it on failure or on an
     * empty result. searchVouchers sets it back to false whenever the text is empty or matches
     * something.
     */
    val emptyState = MutableLiveData(false)
    /**
     * The vouchers shown on screen. loadVoucherSections writes it, and VoucherDetailsCallback
     * replaces it with the single redeemed voucher.
     */
    val vouchers = MutableLiveData<List<Vouchers.Voucher>>()
    val loading = MutableLiveData(false)

    /**
     * Filled from the account info of each credit-balance response, then used by the list, group,
     * claim and apply requests. loadVoucherList converts pid with toLong, which throws
     * NumberFormatException if it does not hold a number by then.
     */
    var pid = ""
    var ratePlanId = ""
    val searchQuery = MutableLiveData("")

    /**
     * Set only by onPrepaidToken. While it is null, claimVoucher and applyGoodwillVoucher send
     * nothing.
     */
    private var token: MicroserviceToken? = null
    /**
     * The voucher last tapped for claiming or routing. The claim branch of
     * CreditBalanceClaimCallback, applySelectedVoucher and ErrorCallback.onSuccess read it later,
     * after their requests return.
     */
    var selectedVoucher: Vouchers.Voucher? = null
        private set

    // --- VoucherClickListener ---

    override fun onVoucherToggle(voucher: Vouchers.Voucher, activated: Boolean) {
        navigator.onVoucherSelected(voucher, activated)
    }

    override fun onPostpaidToken(microserviceToken: MicroserviceToken) {
        // A postpaid account leaves the picker at once with no voucher chosen; only the prepaid
        // path goes on to load vouchers.
        navigator.popBackWithoutVoucher()
    }

    override fun onPrepaidToken(microserviceToken: MicroserviceToken) {
        // The token must be stored first, because claimVoucher does nothing while it is null. The
        // empty code and null body send the credit-balance callback down its plain list-loading
        // branch.
        token = microserviceToken
        claimVoucher("", null)
    }

    override fun onVoucherClick(voucher: Vouchers.Voucher) {
        // Analytics
        val selectVoucherCandidate = navigator.getSelectVoucherCandidate()
        if (selectVoucherCandidate?.productType == "evoucher") {
            // The code label becomes NA when the code's text equals the app's no-code string
            // resource, and the fulfilment value falls back to 0 when it is missing.
            AnalyticsEvents.trackEcommerceEvent(
                "apply_evoucher_discount", "Rewards", "Apply eVoucher Discount",
                "eVoucher Discount", voucher.id.toString(), voucher.title ?: "",
                "Hotlink", "Internet", "Voucher",
                (voucher.fulfillment?.value ?: 0).toString(),
                null, "public",
                if (voucher.code.toString() != getApplication<Application>().getString(ResourceIdsPrimary2.noVoucherCode)) voucher.code.toString() else "NA",
                SegmentUtils.getSegmentShortName(getApplication())
            )
        } else {
            if (voucher.voucherShowCode) {
                AnalyticsEvents.trackEcommerceEvent(
                    "rewards_purchased_use", "Rewards", "Rewards Use",
                    "Internet Discount", voucher.id.toString(), voucher.title.toString(),
                    "Hotlink", "Internet", "Voucher",
                    (voucher.fulfillment?.value ?: 0).toString(),
                    null, "public"
                )
            } else {
                AnalyticsEvents.trackEcommerceEvent(
                    "rewards_checkout", "Rewards", "Rewards Claim",
                    "Internet Discount", voucher.id.toString(), voucher.title.toString(),
                    "Hotlink", "Internet", "Voucher",
                    (voucher.fulfillment?.value ?: 0).toString(),
                    null, "public"
                )
            }
        }

        // VoucherListCallback sets voucherShowCode on every voucher it loads, and such vouchers
        // are routed for use. Any other voucher is claimed first through the credit-balance chain.
        if (voucher.voucherShowCode) {
            routeVoucherAction(voucher, navigator)
        } else {
            claimSelectedVoucher(voucher)
        }
    }

    // --- Call-only ---

    fun fetchVouchers(token: MicroserviceToken, pid: String, ratePlanId: String) {
        // Requests the voucher groups for the plan. VoucherGroupsCallback always moves on to
        // refreshVouchers, even when this request fails.
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            RatePlanUseCase(
                getDataManager(),
                token,
                pid,
                ratePlanId,
                pageOffset
            ),
            VoucherGroupsCallback(token)
        )
    }

    fun validateVoucherCode(
        token: MicroserviceToken,
        voucherCode: String,
        pid: String,
        ratePlanId: String
    ) {
        // Redeems a typed code for the account. VoucherDetailsCallback turns the answer into a
        // one-item list or sets emptyState.
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            RedeemVoucherUseCase(
                getDataManager(),
                token,
                pid,
                ratePlanId,
                "",
                voucherCode,
                null
            ),
            VoucherDetailsCallback(token)
        )
    }

    fun openVoucherDetail(voucher: Vouchers.Voucher) {
        navigator.showVoucherDetail(voucher)
        // routeVoucherAction and onCloseClick clear the same isSelectVoucher entry whenever they
        // leave the list.
        MemoryStore.remove("isSelectVoucher")
    }

    fun purchaseVoucher(microserviceToken: MicroserviceToken, ratePlanId: String, pid: String, claimVoucherBody: ClaimVoucherBody, voucher: Vouchers.Voucher) {
        // ClaimCallback keeps the voucher so it can store the returned transaction id on it. The
        // body holds the assignment, voucher and campaign ids.
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            ClaimVoucherUseCase(
                getDataManager(),
                microserviceToken,
                ratePlanId,
                pid,
                claimVoucherBody
            ),
            ClaimCallback(microserviceToken, ratePlanId, pid, voucher)
        )
    }

    fun searchVouchers(searchString: String) {
        // The checks below run only after loadVoucherSections has rebuilt the shown sections from
        // loadedVouchers for this text.
        viewModelScope.launch {
            loadVoucherSections(
                searchString,
                voucherCount,
                loadedVouchers,
                navigator,
                vouchers,
                loading,
                getApplication()
            )
            if (searchString.isNotEmpty()) {
                // Text that matches nothing is tried as a voucher code. For example, typing a code
                // that is not in the list starts claimVoucher with that code, and the code is
                // redeemed through validateVoucherCode once the credit balance arrives.
                if (vouchers.value.isNullOrEmpty()) {
                    claimVoucherFromCode(searchString)
                    // loading is cleared as soon as the request is launched, not when its answer
                    // arrives. The answer shows up later through vouchers and emptyState.
                    loading.value = false
                } else {
                    emptyState.value = false
                }
            } else {
                emptyState.value = false
            }
        }
    }

    fun clearCache() {
        // Clears the cache entries stored under the voucher and claimed-voucher API paths.
        CacheClearer(getApplication()).clear("/api/v1.0/voucher#")
        CacheClearer(getApplication()).clear("/api/v1.0/voucher/claimed#")
    }

    fun applySelectedVoucher() {
        // Nothing is sent when no voucher was tapped, or when no prepaid token has arrived yet.
        if (selectedVoucher != null) {
            applyGoodwillVoucher(selectedVoucher!!)
        }
    }

    fun onCloseClick(view: View) {
        navigator.popBackWithoutVoucher()
        MemoryStore.remove("isSelectVoucher")
    }

    // --- Private helpers ---

    private fun readVoucherEnabledFlag(): Boolean {
        // kotlinx.serialization's SerializationException extends IllegalArgumentException, so
        // malformed JSON lands in this catch. A value that fails to decode, or decodes to null,
        // counts as enabled; only a decoded message with active false turns the list off.
        val string2 = PreferenceStore.getString2(getApplication(), "voucherEnabled", "")
        val offlineMessage = try {
            Json.decodeFromString<OfflineMessage?>(string2)
        } catch (e: IllegalArgumentException) {
            null
        }
        return offlineMessage?.active ?: true
    }

    private fun loadVoucherList(token: MicroserviceToken) {
        // Fetches the account's own vouchers. VoucherListCallback calls fetchVouchers whether this
        // succeeds or fails, so group vouchers still load when this list is unavailable.
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            FetchBalanceTokenUseCase(
                getDataManager(),
                token = token,
                ppid = pid.toLong(),
                pageOffset = pageOffset
            ),
            VoucherListCallback(token, pid.toLong())
        )
    }

    /**
     * Every claim, code redemption and reload starts with a credit-balance request, because
     * CreditBalanceClaimCallback needs the account's pid and rate plan first. The two arguments
     * choose its branch: a body claims selectedVoucher, a non-empty code redeems that code, and
     * neither reloads the list.
     */
    private fun claimVoucher(voucherCode: String, claimVoucherBody: ClaimVoucherBody?) {
        if (token != null) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(
                this,
                getApplication(),
                CreditBalanceUseCase(getDataManager(), token!!),
                CreditBalanceClaimCallback(token!!, claimVoucherBody, voucherCode)
            )
        }
    }

    private fun claimSelectedVoucher(voucher: Vouchers.Voucher) {
        // selectedVoucher is set first because CreditBalanceClaimCallback claims whatever it holds
        // when the balance arrives.
        selectedVoucher = voucher
        claimVoucher("", ClaimVoucherBody(voucher.userVoucherAssignmentId, voucher.id, voucher.campaignId))
    }

    private fun claimVoucherFromCode(voucherCode: String) {
        claimVoucher(voucherCode, null)
    }

    private fun refreshVouchers(token: MicroserviceToken, ratePlanId: String, pid: String) {
        // This second group request ends the load chain: its callback runs searchVouchers after
        // success or error.
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this,
            getApplication(),
            ValidateVoucherUseCase(
                getDataManager(),
                microserviceToken = token,
                ratePlanId = ratePlanId,
                pid = pid,
                quantity = pageOffset
            ),
            VoucherGroupsRefreshCallback(token, ratePlanId, pid)
        )
    }

    /**
     * Chooses the action by voucher kind. A goodwill voucher is applied at once. A discounted data
     * pass opens only when both its title and its fulfilment value are present. Any other voucher
     * opens its detail screen.
     */
    private fun routeVoucherAction(voucher: Vouchers.Voucher, resultCallback: VoucherNavigator) {
        selectedVoucher = voucher
        if (voucher.isGoodwill()) {
            applyGoodwillVoucher(voucher)
        } else if (voucher.isDiscountedDataPass()) {
            // If either the title or the value is null nothing opens, though selectedVoucher has
            // already changed.
            voucher.title?.let { title ->
                voucher.fulfillment?.value?.let { value ->
                    resultCallback.openDiscountedDataPass(title, value)
                }
            }
        } else {
            resultCallback.showVoucherDetail(voucher)
            MemoryStore.remove("isSelectVoucher")
        }
    }

    private fun applyGoodwillVoucher(voucher: Vouchers.Voucher) {
        if (token != null) {
            // The put body carries userVoucherTransactionId, which ClaimCallback writes onto a
            // voucher after a successful claim.
            sendPutVoucher(token!!, ratePlanId, pid, PutVoucherBody(PutVoucherBody.VoucherInfo(
                voucher.userVoucherTransactionId, voucher.id, voucher.campaignId), null))
        }
    }

    private fun sendPutVoucher(token: MicroserviceToken, ratePlanId: String, pid: String, putVoucherBody: PutVoucherBody) {
        // The put returns no body. ErrorCallback shows failures, and on success it hands
        // selectedVoucher back through the navigator.
        ViewModelExtensions.launchBodylessUseCase(
            this,
            getApplication(),
            PutVoucherBodylessUseCase(
                getDataManager(),
                microserviceToken = token,
                pid = pid,
                ratePlanId = ratePlanId,
                putVoucherBody = putVoucherBody
            ),
            ErrorCallback(token)
        )
    }

    // --- Callbacks ---

    inner class ClaimCallback(
        microserviceToken: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: String,
        private val voucher: Vouchers.Voucher
    ) : TokenPresenter<Int>(this@VoucherViewModel, microserviceToken, voucherCount) {

        /**
         * Order matters here. The transaction id is stored on the voucher before onVoucherClaimed
         * receives it. loadedVouchers is cleared before claimVoucher restarts the load chain, so
         * the old entries are gone when the new responses are appended.
         */
        override fun onSuccess(userVoucherTransactionId: Int) {
            val insiderTracker = InsiderTracker
            voucher.apply {
                insiderTracker.trackVoucherClaimUpdate(
                    title,
                    claimStartDate,
                    claimExpiryDate,
                    useStartDate,
                    useExpiryDate
                )
                voucher.userVoucherTransactionId = userVoucherTransactionId
            }
            this@VoucherViewModel.navigator.onVoucherClaimed(voucher)
            this@VoucherViewModel.navigator.showClaimDialog()
            loadedVouchers.clear()
            claimVoucher("", null)
        }
    }

    /**
     * First group request. It drops vouchers that are not eligible for the candidate's product
     * type and tags each remaining voucher with the segment short name or public before appending
     * it.
     */
    inner class VoucherGroupsCallback(tk: MicroserviceToken) :
        TokenPresenter<List<Vouchers.VoucherGroup>>(this@VoucherViewModel, tk, voucherCount) {

        /**
         * Failures and API violations still call onComplete, so the refresh request and the final
         * search run regardless.
         */
        override fun onError(e: Exception) = onComplete()

        override fun showApiViolation(apiViolation: ApiViolation) = onComplete()

        override fun onSuccess(objectList: List<Vouchers.VoucherGroup>) {
            val selectVoucherCandidate = this@VoucherViewModel.navigator.getSelectVoucherCandidate()
            // When there is no candidate, the filter receives an empty product type.
            val vouchers = removeIneligibleVouchers(
                objectList, selectVoucherCandidate?.productType ?: ""
            )
            setVoucherDetails(vouchers, true, getApplication(), this@VoucherViewModel.navigator)
            vouchers.forEach {
                it.vouchers?.let { groupVouchers ->
                    groupVouchers.forEach { voucher ->
                        voucher.voucherGroup = if (SegmentUtils.isYouthVoucher(voucher)) {
                            SegmentUtils.getSegmentShortName(getApplication())
                        } else "public"
                    }
                    loadedVouchers += groupVouchers
                }
            }
            onComplete()
        }

        // Not a presenter member: success, error and violation each end here.
        fun onComplete() {
            refreshVouchers(token, ratePlanId, pid)
        }
    }

    open inner class CreditBalanceClaimCallback(
        microserviceToken: MicroserviceToken,
        private val claimBody: ClaimVoucherBody?,
        private val voucherCode: String
    ) : ContextTokenPresenter(getApplication(), microserviceToken, this@VoucherViewModel, voucherCount) {

        override fun onCreditBalance(creditBalance: CreditBalance) {
            // The account's pid and rate plan are stored before branching, so every later request
            // in the chain uses them.
            pid = creditBalance.accountInfo.pid.toString()
            ratePlanId = creditBalance.accountInfo.ratePlanId.toString()
            if (claimBody != null) {
                // If the body is set but selectedVoucher is null, nothing further happens.
                selectedVoucher?.let { voucher ->
                    purchaseVoucher(token, ratePlanId, pid, claimBody, voucher)
                }
            } else if (voucherCode.isNotEmpty()) {
                validateVoucherCode(token, voucherCode, pid, ratePlanId)
            } else {
                // With no body and no code this is a plain reload, skipped entirely when the
                // stored voucherEnabled flag says inactive.
                val voucherUIenabled = readVoucherEnabledFlag()
                if (voucherUIenabled) {
                    loadVoucherList(token)
                }
            }
        }
    }

    inner class VoucherListCallback(
        account: MicroserviceToken,
        private val parsedPid: Long
    ) : TokenPresenter<List<Vouchers.Voucher>>(this@VoucherViewModel, account, voucherCount) {

        /**
         * A failed list still falls through to the group request, and an API violation does the
         * same.
         */
        override fun onError(e: Exception) = fetchVouchers(token, pid, ratePlanId)

        override fun showApiViolation(apiViolation: ApiViolation) = fetchVouchers(token, pid, ratePlanId)

        override fun onSuccess(objectList: List<Vouchers.Voucher>) {
            // Each voucher here is marked usable with voucherShowCode and filled from the
            // navigator's validity, offer and candidate product type. Validity defaults to 0, and
            // non-youth vouchers are tagged mi rather than public.
            objectList.forEach {
                it.voucherCtaText = getApplication<Application>().getString(ResourceIdsPrimary2.voucherCtaText)
                it.voucherShowCode = true
                it.voucherOfferType = ""
                it.voucherValidity = this@VoucherViewModel.navigator.getVoucherValidity() ?: 0
                it.voucherOffer = this@VoucherViewModel.navigator.getVoucherOffer()
                val selectVoucherCandidate = this@VoucherViewModel.navigator.getSelectVoucherCandidate()
                it.voucherProductType = selectVoucherCandidate?.productType ?: ""
                it.voucherGroup = if (SegmentUtils.isYouthVoucher(it)) {
                    SegmentUtils.getSegmentShortName(getApplication())
                } else "mi"
            }
            loadedVouchers += objectList
            fetchVouchers(token, pid, ratePlanId)
        }
    }

    inner class VoucherGroupsRefreshCallback(
        token: MicroserviceToken,
        private val ratePlanId: String,
        private val pid: String
    ) : TokenPresenter<List<Vouchers.VoucherGroup>>(this@VoucherViewModel, token, voucherCount) {

        override fun onError(e: Exception) {
            searchVouchers(searchText.value ?: "")
        }

        override fun onSuccess(objectList: List<Vouchers.VoucherGroup>) {
            // Unlike VoucherGroupsCallback, this callback does not filter the groups by product
            // type, and setVoucherDetails gets false.
            setVoucherDetails(objectList, false, getApplication(), this@VoucherViewModel.navigator)
            objectList.forEach {
                it.vouchers?.let { groupVouchers ->
                    groupVouchers.forEach { voucher ->
                        voucher.voucherGroup = if (SegmentUtils.isYouthVoucher(voucher)) {
                            SegmentUtils.getSegmentShortName(getApplication())
                        } else "public"
                    }
                    loadedVouchers += groupVouchers
                }
            }
            // The search runs last, so the rebuilt sections include the vouchers just appended.
            searchVouchers(searchText.value ?: "")
        }
    }

    inner class VoucherDetailsCallback(account: MicroserviceToken) :
        TokenPresenter<VoucherDetails>(this@VoucherViewModel, account, voucherCount) {

        override fun onError(e: Exception) {
            emptyState.value = true
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            emptyState.value = true
        }

        /**
         * Builds one voucher from the redeemed details. The id fills the first two fields and, as
         * an Int, the third, and the use dates are passed twice. A null id leaves the list empty,
         * so emptyState becomes true.
         */
        override fun onSuccess(voucherDetails: VoucherDetails) {
            val list = mutableListOf<Vouchers.Voucher>()
            val fulfillment = Fulfillment(
                voucherDetails.fulfillment?.type,
                voucherDetails.fulfillment?.value
            )
            val rule = Rule(
                voucherDetails.rule?.productType,
                voucherDetails.rule?.boId,
                voucherDetails.rule?.minPurchasePrice,
                null,
                voucherDetails.rule?.productTypes
            )
            voucherDetails.id?.let { id ->
                list.add(
                    Vouchers.Voucher(
                        voucherDetails.id,
                        voucherDetails.id,
                        id.toInt(),
                        null,
                        voucherDetails.code,
                        voucherDetails.promoLabel,
                        voucherDetails.title,
                        voucherDetails.shortTitle,
                        voucherDetails.description,
                        voucherDetails.thumbnailImageUrl,
                        voucherDetails.detailImageUrl,
                        rule,
                        fulfillment,
                        voucherDetails.ctaText,
                        voucherDetails.campaignId,
                        voucherDetails.useStartDate,
                        voucherDetails.useExpiryDate,
                        voucherDetails.claimStartDate,
                        voucherDetails.claimExpiryDate,
                        voucherDetails.useStartDate,
                        voucherDetails.useExpiryDate
                    )
                )
            }
            vouchers.value = list
            emptyState.value = list.isEmpty()
        }
    }

    inner class ErrorCallback(token: MicroserviceToken) :
        TokenActionPresenter(this@VoucherViewModel, token, voucherCount) {

        override fun onError(e: Exception) {
            // Failures are reported through revampNavigator, not navigator: an error shows the
            // apply-error string, and a violation is passed on as it is.
            revampNavigator.showMessage(getApplication<Application>().getString(ResourceIdsPrimary2.voucherApplyError))
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            revampNavigator.showApiViolation(apiViolation)
        }

        public override fun onSuccess() {
            // The applied voucher goes back to the screen that opened the picker.
            selectedVoucher?.let { navigator.onVoucherClaimed(it) }
        }
    }
}
