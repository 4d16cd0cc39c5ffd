/*
 * Drives a deal voucher screen. setClaimedDeal fills the screen's LiveData from a
 * DealVoucherCodeDetails. The prepaid and postpaid token callbacks store the token and, while the
 * voucher code or barcode format is blank, poll the claim status through RewardTransactionUseCase.
 * ClaimRewardStatusCallback then either publishes the code and barcode, schedules another
 * claimReward after interval seconds, or reports failure through the navigator. onUseRewardClicked
 * sends RedeemDealUseCase, whose DealTransactionCallback marks the deal claimed. setNavigator must
 * run before any navigator use. setClaimedDeal must run before a token arrives, or the blank check
 * sees null and no polling starts.
 */
package alertdialog2

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.binding.adapters.ToastHelper
import app.binding.adapters.copyVoucherCode
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.underlineText
import app.callback2.TokenPresenter
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ClaimRewardStatusModel
import my.com.selmezo.hotlink.model.ClaimRewardStatusResponse
import my.com.selmezo.hotlink.model.DealTransactionResponse
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class DealVoucherCodeViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    /**
     * Copied from claimedDeal.transactionid in setClaimedDeal. redeemDeal does nothing while it is
     * null.
     */
    private var transactionId: String? = null

    /**
     * Is lateinit, so reading it before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var dealVoucherCodeNavigator: LandingPageQuickLinkItemNavigator
    private val aboutText = MutableLiveData("")
    private val voucherCodeText = MutableLiveData("")
    private val barcodeFormatText = MutableLiveData("")
    /**
     * Holds the latest token. claimReward, onUseRewardClicked and showShareDialog do nothing until
     * a token callback has set it.
     */
    private val tokenLiveData = MutableLiveData<MicroserviceToken>()
    /**
     * Counts poll rounds, starting at 1. handleClaimStatus compares it with attempts to decide
     * whether to poll again or give up.
     */
    private var refreshCount = 1

    /**
     * Handed to DealTransactionCallback's TokenPresenter.
     */
    private val retryLoading = MutableLiveData(0)
    private val titleText = MutableLiveData(context.getString(ResourceIdsPrimary2.dealVoucherTitle))
    private val subtitleText = MutableLiveData(context.getString(ResourceIdsPrimary2.dealVoucherSubtitle))

    private val isClaimed = MutableLiveData(false)
    private val isClaimable = MutableLiveData(false)
    private var claimedDeal: DealVoucherCodeDetails? = null
    private var ratePlanId: String? = null

    private val dealName = MutableLiveData("")

    /**
     * Goes up by one when a token callback starts polling. Goes down by one on a ready status, an
     * error or an API violation. A null value stays null through both.
     */
    private val retryCount = MutableLiveData(0)
    /**
     * attempts and interval are filled only from the stored claim-status settings in init, and
     * otherwise stay 0.
     */
    private val attempts = MutableLiveData(0)
    private val interval = MutableLiveData(0)

    private val isOnlineDeal = MutableLiveData(false)
    private val isEvoucher = MutableLiveData(false)
    private val websiteUrl = MutableLiveData("")
    private val headingText = MutableLiveData<CharSequence>()

    val barcodeFormatLiveData: MutableLiveData<String>
        get() = barcodeFormatText

    init {
        // Reads the saved claim-status JSON. A decode failure, which kotlinx.serialization reports
        // as an IllegalArgumentException subtype, leaves attempts and interval at 0.
        val claimRewardStatus = PreferenceStore.getString(context, "ClaimRewardStatus", "")
        val model = try {
            Json.decodeFromString<ClaimRewardStatusModel?>(claimRewardStatus ?: "")
        } catch (e: IllegalArgumentException) {
            null
        }
        model?.let {
            // With attempts 0, the first status without code and without error gives 0 <= 1, so
            // the screen shows claim failed instead of polling.
            attempts.setValue(it.attempts)
            interval.setValue(it.interval)
        }
    }

    private fun claimReward() {
        // Disables claiming until a ready status sets isClaimable back to true.
        isClaimable.setValue(false)
        // A missing or non-numeric transaction ID is sent as 0.
        val transactionId = claimedDeal?.transactionid?.toIntOrNull() ?: 0

        tokenLiveData.value?.let { token ->
            launchMicroserviceTokenWithTiming(
                getApplication2(),
                RewardTransactionUseCase(getDataManager(), token, transactionId),
                ClaimRewardStatusCallback(token)
            )
        }
    }

    /**
     * Sends the redeem request for the stored transactionId. The response goes to
     * DealTransactionCallback.
     */
    private fun redeemDeal(token: MicroserviceToken, ratePlanId: String) {
        isClaimable.setValue(false)

        transactionId?.let {
            launchMicroserviceTokenWithTiming(getApplication2(), RedeemDealUseCase(getDataManager(), token, ratePlanId, it), DealTransactionCallback(token))
        }
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.tokenLiveData.setValue(token)

        // Only ask for the claim status while the code or barcode is still blank
        if (claimedDeal?.voucherCode?.isBlank() == true || claimedDeal?.barcodeFormat?.isBlank() == true) {
            // Each token delivery while the code is blank starts its own claimReward chain, so
            // repeated tokens run parallel polls.
            retryCount.setValue(retryCount.value?.plus(+1))
            claimReward()
        }
    }

    /**
     * Behaves the same as onPrepaidToken.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        tokenLiveData.setValue(token)

        if (claimedDeal?.voucherCode?.isBlank() == true || claimedDeal?.barcodeFormat?.isBlank() == true) {
            retryCount.setValue(retryCount.value?.plus(+1))
            claimReward()
        }
    }

    /**
     * The toast is shown before the copy. The copied value is whatever voucherCodeText holds,
     * either from setClaimedDeal or from a ready claim status.
     */
    fun onCopyVoucherCode(view: View) {
        ToastHelper().showToast(
            getApplication2(),
            getApplication2().getString(ResourceIdsPrimary2.voucherCodeCopied)
        )
        voucherCodeText.value?.let {
            copyVoucherCode(getApplication2(), it)
        }
    }

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        this.dealVoucherCodeNavigator.navigateBack()
    }

    fun getRefreshCount(): Int {
        return refreshCount
    }

    fun getAttempts(): MutableLiveData<Int> {
        return attempts
    }

    fun onTokenUnavailable() {}

    fun onTokenError() {}

    fun getAboutLiveData(): MutableLiveData<String> {
        return aboutText
    }

    fun getVoucherCodeLiveData(): MutableLiveData<String> {
        return voucherCodeText
    }

    fun getRetryCount(): MutableLiveData<Int> = retryCount
    fun getRetryLoading(): MutableLiveData<Int> = retryLoading

    override val navigator: LandingPageQuickLinkItemNavigator get() = dealVoucherCodeNavigator

    fun getTitleText(): MutableLiveData<String> {
        return titleText
    }

    fun getSubtitleText(): MutableLiveData<String> {
        return subtitleText
    }

    fun getHeadingLiveData(): MutableLiveData<CharSequence> {
        return headingText
    }

    fun getClaimedDeal(): DealVoucherCodeDetails? {
        return claimedDeal
    }

    fun getClaimable(): MutableLiveData<Boolean> {
        return isClaimable
    }

    fun getDealNameText(): MutableLiveData<String> {
        return dealName
    }

    fun getInterval(): MutableLiveData<Int> = interval

    fun isEvoucher(): MutableLiveData<Boolean> = isEvoucher

    fun isClaimed(): MutableLiveData<Boolean> = isClaimed

    fun isOnlineDeal() = isOnlineDeal

    fun onWebsiteClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        websiteUrl.value?.let {
            dealVoucherCodeNavigator.openWebsite(it)
        }
    }

    /**
     * The analytics event is logged only when the screen was opened from rewards. Redemption needs
     * both a token and a rate plan ID, or nothing happens.
     */
    fun onUseRewardClicked() {
        if (dealVoucherCodeNavigator.isFromRewards()) {
            trackRewardsEvent("rewards_use", "Rewards Use")
        }

        tokenLiveData.value?.let {
            ratePlanId?.let { id -> redeemDeal(it, id) }
        }
    }

    fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // A claimed deal closes by plain back navigation. Otherwise closeWithoutClaiming is
        // called.
        if (isClaimed.value == true) {
            this.dealVoucherCodeNavigator.navigateBack()
        } else {
            this.dealVoucherCodeNavigator.closeWithoutClaiming()
        }
    }

    fun setRefreshCount(refreshCount: Int) {
        this.refreshCount = refreshCount
    }

    /**
     * isClaimable is always set to the inverse of isClaimed.
     */
    fun setClaimedDeal(claimedDeal: DealVoucherCodeDetails, isClaimed: Boolean) {
        this.claimedDeal = claimedDeal
        this.aboutText.setValue(claimedDeal.about)
        this.isOnlineDeal.setValue(claimedDeal.isOnlineDeal)
        this.isEvoucher.setValue(claimedDeal.isEvoucher)
        this.websiteUrl.setValue(claimedDeal.website)
        // Formats the deal name into the heading string and underlines it.
        this.headingText.setValue(underlineText(getApplication2().getString(ResourceIdsPrimary2.dealHeading, claimedDeal.name)))
        claimedDeal.name?.let { this.dealName.setValue(it) }
        this.voucherCodeText.setValue(claimedDeal.voucherCode)
        this.barcodeFormatText.setValue(claimedDeal.barcodeFormat)
        this.transactionId = claimedDeal.transactionid
        this.isClaimed.setValue(isClaimed)
        this.isClaimable.setValue(!isClaimed)
        // This relies on isEvoucher having been set a few lines earlier, so those steps must stay
        // in this order. An unclaimed deal keeps the default subtitle.
        if (isClaimed) {
            this.subtitleText.setValue(
                if (isEvoucher.value == true) getApplication2().getString(ResourceIdsPrimary2.evoucherClaimedSubtitle)
                else getApplication2().getString(ResourceIdsPrimary2.dealClaimedSubtitle)
            )
        }
    }

    fun setNavigator(dealVoucherCodeNavigator: LandingPageQuickLinkItemNavigator) {
        this.dealVoucherCodeNavigator = dealVoucherCodeNavigator
    }

    fun setRatePlanId(id: String?) {
        this.ratePlanId = id
    }

    /**
     * Touches the lateinit navigator, so it throws if setNavigator has not run.
     */
    fun isActive(): Boolean = dealVoucherCodeNavigator.isActive()

    fun showShareDialog() {
        // Sharing needs both a claimed deal and a token, or nothing is tracked.
        claimedDeal?.let { claimedDeal ->
            tokenLiveData.value?.let { latestToken ->
                FeedbackManager().trackDownloadDeal(
                    getApplication2(),
                    getApplication2().getString(ResourceIdsPrimary2.downloadDealMessage, claimedDeal.name, claimedDeal.about),
                    latestToken
                )
            }
        }
    }

    fun showError(message: String) {
        dealVoucherCodeNavigator.showError(message)
    }

    /**
     * Because toString is called on nullable values, a missing transaction ID, name or about is
     * sent as the text "null".
     */
    private fun trackRewardsEvent(name: String, type: String) {
        AnalyticsEvents
            .logRewardEvent(
                name,
                "Rewards",
                type,
                String.format(Locale.getDefault(), "MI Rewards - %1\$s", claimedDeal?.about),
                claimedDeal?.transactionid.toString(),
                claimedDeal?.name.toString(),
                claimedDeal?.about.toString(),
                "Deals",
                "Rewards",
                screenName,
                "",
                "0"
            )
    }

    /**
     * Reports its loading and retry state through retryLoading.
     */
    inner class DealTransactionCallback(token: MicroserviceToken) : TokenPresenter<DealTransactionResponse>(this@DealVoucherCodeViewModel, token, retryLoading) {
        override fun onSuccess(data: DealTransactionResponse) {
            handleTransactionResponse(data)
        }

        /**
         * The response body is never read. Any success switches the subtitle, clears the title and
         * marks the deal claimed.
         */
        fun handleTransactionResponse(transactionResponse: DealTransactionResponse) {
            subtitleText.setValue(
                if (isEvoucher.value == true) getApplication2().getString(ResourceIdsPrimary2.evoucherClaimedSubtitle)
                else getApplication2().getString(ResourceIdsPrimary2.dealClaimedSubtitle)
            )
            titleText.setValue("")
            isClaimed.setValue(true)

            if (dealVoucherCodeNavigator.isFromRewards()) {
                // Flag the rewards list for a refresh
                MemoryStore.put("refreshMyRewards", true)
            }
        }
    }

    /**
     * Reports through retryCount, the same counter the token callbacks and this callback's error
     * paths adjust.
     */
    inner class ClaimRewardStatusCallback(token: MicroserviceToken) : TokenPresenter<ClaimRewardStatusResponse>(this@DealVoucherCodeViewModel, token, retryCount) {

        override fun onSuccess(data: ClaimRewardStatusResponse) {
            handleClaimStatus(data)
        }

        fun handleClaimStatus(statusModel: ClaimRewardStatusResponse) {
            // A status counts as ready only when it is 1 and both barcode format and voucher code
            // are non-blank. Anything else falls through to the polling or error branches.
            if (statusModel.status == 1 && !statusModel.barcodeformat.isNullOrBlank() && !statusModel.vouchercode.isNullOrBlank()) {
                retryCount.setValue(retryCount.value?.minus(1))
                isClaimable.setValue(true)
                barcodeFormatText.setValue(statusModel.barcodeformat)
                voucherCodeText.setValue(statusModel.vouchercode)
            } else if (statusModel.errormessage.isNullOrEmpty()) {
                // Poll again after the configured interval until the attempts run out
                if ((attempts.value ?: 0) <= refreshCount) {
                    // With attempts 3: refreshCount 1 polls and becomes 2, then 2 polls and
                    // becomes 3, then 3 <= 3 stops. That gives three status requests before claim
                    // failed is shown.
                    dealVoucherCodeNavigator.showClaimFailed()
                } else {
                    refreshCount++
                    this@DealVoucherCodeViewModel.viewModelScope.launch {
                        // interval is in seconds, so 5 waits 5000 ms. The coroutine runs in
                        // viewModelScope and is cancelled when the ViewModel is cleared.
                        delay((interval.value ?: 0) * 1000L)
                        claimReward()
                    }
                }
            } else {
                // A status with an error message ends polling and shows that message.
                statusModel.errormessage?.let {
                    dealVoucherCodeNavigator.showClaimError(it)
                }
            }
        }

        /**
         * A failed request lowers retryCount and ends polling with the claim-failed state.
         */
        override fun onError(e: Exception) {
            retryCount.setValue(retryCount.value?.dec())
            dealVoucherCodeNavigator.showClaimFailed()
        }

        /**
         * An API violation is handled the same way as an error.
         */
        override fun showApiViolation(apiViolation: ApiViolation) {
            retryCount.setValue(retryCount.value?.dec())
            dealVoucherCodeNavigator.showClaimFailed()
        }
    }
}
