/*
 * Backs the detail screen for one reward deal. It loads the deal from the server, turns the
 * response into LiveData values for the layout, and routes the main button to a voucher code, a
 * funds check, a purchase screen or a direct redeem. A screen must first call openDeal,
 * openComponentDeal or setNavigator, because almost every method goes through the navigator, which
 * stays unset until then. The base class then delivers a token through onPrepaidToken or
 * onPostpaidToken. That token and postpaidFlag are kept, and they decide which request chain later
 * clicks start. Each request runs through launchMicroserviceTokenWithTiming with an inner callback
 * class that shares progressState and writes back into this view model's fields.
 */
package app.rewards.deal

import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.getQuantityText
import app.binding.adapters.PriceFormatter
import app.binding.adapters.copyToClipboard
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.underlineText
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.resources2.ResourceIdsSecondary
import app.rewards.RewardMapper
import app.segment.SegmentUtils
import alertdialog2.CancelDealUseCase
import my.com.selmezo.hotlink.model.ComponentDeal
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.DealTransactionResponse
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.Vouchers

class DealDetailViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    /**
     * Assigned by setNavigator and lateinit, so any read through requireNavigator or navigator
     * before openDeal, openComponentDeal or setNavigator has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenNavigator: DealDetailsView
    /**
     * Holds the last token delivered by onPrepaidToken or onPostpaidToken. While it is null,
     * checkPostpaidAccount, checkCreditBalance and redeemDeal launch nothing and give no feedback.
     */
    private var token: MicroserviceToken? = null

    /**
     * Only openComponentDeal sets this. When it is present, bindDealDetails takes the balance
     * badge from the component and may show the component price label instead of the action label.
     */
    var componentDeal: ComponentDeal? = null
        private set
    var selectedVoucher: Vouchers.Voucher? = null
    /**
     * While true, bindDealDetails skips all of its page-view analytics events.
     */
    var purchaseInProgress = false
    /**
     * Filled from the redeem response in DealTransactionCallback; it stays empty until a redeem
     * succeeds.
     */
    var transactionId = ""
    /**
     * Passed as the source argument of every trackDealExpired event sent here.
     */
    var sourceScreen = ""

    // Set when the screen was opened from Use Reward, to go on to the purchase screen.
    var isPurchase = false

    /**
     * Becomes true after onPostpaidToken and false after onPrepaidToken. It chooses the postpaid
     * account check over the credit balance check, and it makes onPurchaseOrRedeem redeem
     * directly.
     */
    private val postpaidFlag = MutableLiveData(false)
    /**
     * Handed to every callback presenter below as their shared progress state.
     */
    val progressState = MutableLiveData(0)
    val dealName = MutableLiveData("")
    val about = MutableLiveData("")
    val description = MutableLiveData("")
    val imageUrl = MutableLiveData("")
    val currentBalance = MutableLiveData("")
    val maxBalance = MutableLiveData(0)
    /**
     * Holds the deal price copied from the details response. A value above zero marks a paid deal:
     * onDealActionClick then checks funds, and DealTransactionCallback shows the buy success
     * instead of the download success.
     */
    val creditBalance = MutableLiveData(0)
    /**
     * The deal id goes to the details and redeem requests as text through dealId.value.toString().
     */
    val dealId = MutableLiveData(0)
    val expiryLabel = MutableLiveData("")
    val expiryText = MutableLiveData("")
    val termsAndConditions = MutableLiveData("")
    val contactNumber = MutableLiveData("")
    val website = MutableLiveData("")
    /**
     * Keeps the underlined display form of the website, while website keeps the plain string used
     * for opening and copying.
     */
    val websiteLink = MutableLiveData<CharSequence>()
    val priceText = MutableLiveData("")
    /**
     * Set to false when actionLabel holds a message; a downloaded deal turns it back on in
     * bindDealDetails.
     */
    val actionEnabled = MutableLiveData(true)
    val locations = MutableLiveData(emptyList<DealDetails.Location>())
    val locationName = MutableLiveData("")
    val locationAddress = MutableLiveData("")
    val buttonText = MutableLiveData("")
    /**
     * Holds status or unavailability text set when the screen is opened. A non-empty value makes
     * bindDealDetails show it in place of the price. It has no initial value, so it stays null if
     * neither open method ran.
     */
    val actionLabel = MutableLiveData<String>()
    /**
     * Holds the full details response and is set first in bindDealDetails. Until it arrives,
     * clicks that need it either do nothing or log default values.
     */
    val details = MutableLiveData<DealDetails>()
    val rewardMessage = MutableLiveData("")
    /**
     * Chosen once at construction from the user's segment; later segment changes do not affect it.
     */
    val placeholderRes = if (SegmentUtils.isYouthSegment(context)) AppDrawables.placeholderYouth else AppDrawables.placeholderDefault

    fun onCloseClick(view: View) = requireNavigator().navigateBack()

    fun setNavigator(navigator: DealDetailsView) {
        this.screenNavigator = navigator
    }

    /**
     * Entry point for an ordinary deal: it registers the navigator, then records the id, status
     * message and balance badge before any details are fetched.
     */
    fun openDeal(navigator: DealDetailsView, deal: Deals.Deal) {
        setNavigator(navigator)
        dealId.value = deal.id
        actionLabel.value = RewardMapper.dealStatusMessage(getApplication2(), deal)
        applyBalance(RewardMapper.dealStatusBadge(getApplication2(), deal))
    }

    /**
     * Entry point for a component deal. Unlike openDeal, it leaves the balance badge to
     * bindDealDetails, because componentBadge also needs the details response.
     */
    fun openComponentDeal(navigator: DealDetailsView, deal: ComponentDeal) {
        setNavigator(navigator)
        dealId.value = deal.dealId
        componentDeal = deal
        actionLabel.value = RewardMapper.unavailableMessage(getApplication2(), deal)
    }

    /**
     * Postpaid users go straight to the redeem request; prepaid users go to the voucher purchase
     * screen.
     */
    fun onPurchaseOrRedeem() {
        if (postpaidFlag.value == true) {
            redeemDeal()
            return
        }
        // Does nothing if the details response has not arrived yet.
        details.value?.let { navigator.openVoucherPurchase(it) }
    }

    /**
     * A null website makes the tap do nothing.
     */
    fun openWebsite(view: View) {
        val link = website.value ?: return
        navigator.openUrl(link)
    }

    /**
     * Main button handler. Signed-in users first get a checkout event. After that, a downloaded
     * deal opens its code, a priced deal starts a funds check, and a free deal is redeemed at
     * once.
     */
    fun onDealActionClick(view: View) {
        val downloaded = navigator.getDownloadedDeal()
        // Guests are not tracked here, but they still follow the navigation below.
        if (!navigator.isGuest()) {
            // A non-null price, even zero, is logged as Paid Rewards checkout; a null price is
            // logged as a claim. In the claim branch the price always resolves to 0, so the type
            // is Voucher and the value is "0". In both branches, the segment field is the user's
            // segment short name only when the segment lists this deal id; otherwise it is public.
            if (details.value?.price != null) {
                AnalyticsEvents.instance.logRewardsPageEvent(
                    "rewards_checkout",
                    "Rewards",
                    "Rewards Checkout",
                    "Paid Rewards",
                    details.value?.id.toString(),
                    details.value?.about.orEmpty(),
                    details.value?.name.orEmpty(),
                    "Deals",
                    if ((details.value?.price ?: 0) > 0) "eVoucher" else "Voucher",
                    (details.value?.price ?: 0).toString(),
                    segment = if (SegmentUtils.hasDealId(getApplication2(), details.value?.id ?: 0)) SegmentUtils.getSegmentShortName(getApplication2()) else "public"
                )
            } else {
                AnalyticsEvents.instance.logRewardsPageEvent(
                    "rewards_checkout",
                    "Rewards",
                    "Rewards Claim",
                    "Normal Rewards",
                    details.value?.id.toString(),
                    details.value?.about.orEmpty(),
                    details.value?.name.orEmpty(),
                    "Deals",
                    if ((details.value?.price ?: 0) > 0) "eVoucher" else "Voucher",
                    (details.value?.price ?: 0).toString(),
                    segment = if (SegmentUtils.hasDealId(getApplication2(), details.value?.id ?: 0)) SegmentUtils.getSegmentShortName(getApplication2()) else "public"
                )
            }
            // Sent for every signed-in tap, whether or not the deal was already downloaded.
            InsiderTracker.instance.trackDealExpired(
                "deals_download",
                details.value?.id ?: 0,
                details.value?.merchant?.name.orEmpty(),
                details.value?.about.orEmpty(),
                details.value?.enddate,
                sourceScreen,
                details.value?.price ?: 0,
                "Deals"
            )
        }
        // A deal that is already downloaded skips payment and redeem and goes to its code view.
        // The return keeps the funds check below from running.
        if (downloaded != null) {
            navigator.navigateToVoucherCode(downloaded, details.value)
            InsiderTracker.instance.trackDealValidity(
                "myrewards_code_view",
                details.value?.id ?: 0,
                details.value?.merchant?.name.orEmpty(),
                details.value?.about.orEmpty(),
                details.value?.enddate,
                details.value?.price ?: 0,
                "Deals"
            )
            return
        }
        // Example: a price of 1500 with a postpaid token runs the postpaid account check, the same
        // price with a prepaid token runs the credit balance check, and a price of 0 or null
        // reaches redeemDeal.
        val balance = creditBalance.value ?: 0
        if (balance > 0) {
            if (postpaidFlag.value == true) {
                checkPostpaidAccount(balance)
            } else {
                checkCreditBalance(balance)
            }
            // Stops paid deals from falling through into redeemDeal; for them, the next step comes
            // from the callbacks.
            return
        }
        redeemDeal()
    }

    /**
     * Copies the number and shows a toast. It returns true on every path, including when the
     * number is null.
     */
    fun copyContactNumber(view: View): Boolean {
        contactNumber.value?.let {
            it.copyToClipboard(getApplication2())
            Toast.makeText(getApplication2(), ResourceIdsPrimary2.copiedToClipboard, Toast.LENGTH_SHORT).show()
        }
        return true
    }

    fun copyWebsite(view: View): Boolean {
        website.value?.let {
            it.copyToClipboard(getApplication2())
            Toast.makeText(getApplication2(), ResourceIdsPrimary2.copiedToClipboard, Toast.LENGTH_SHORT).show()
        }
        return true
    }

    /**
     * Copies coordinates as "latitude,longitude" only when the deal has exactly one location; with
     * none or several, nothing is copied. It returns true on every path, even before details load.
     */
    fun openLocationMap(view: View): Boolean {
        val deal = details.value ?: return true
        val list = deal.locations ?: return true
        if (list.size == 1) {
            list.firstOrNull()?.let {
                "${it.latitude},${it.longitude}".copyToClipboard(getApplication2())
                Toast.makeText(getApplication2(), ResourceIdsPrimary2.copiedToClipboard, Toast.LENGTH_SHORT).show()
            }
        }
        return true
    }

    fun onRetryClick(view: View) = navigator.retry()

    /**
     * Goes through requireNavigator, so it has the same lateinit precondition as screenNavigator.
     */
    override val navigator: DealDetailsView get() = requireNavigator()

    /**
     * Stores the prepaid token and sets the flag before fetching, so later clicks take the credit
     * balance path.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        postpaidFlag.value = false
        fetchDealDetails(token)
    }

    /**
     * Postpaid counterpart of onPrepaidToken. Both overwrite the stored token, so the latest call
     * decides the flow.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        postpaidFlag.value = true
        fetchDealDetails(token)
    }

    /**
     * The pair's first value goes to currentBalance and the second to maxBalance; nulls are stored
     * as they are.
     */
    private fun applyBalance(balance: Pair<String?, Int?>) {
        currentBalance.value = balance.first
        maxBalance.value = balance.second
    }

    /**
     * For history deals, a past-reward view is logged from the downloaded deal. If the downloaded
     * deal is null, toString on the null values puts the text "null" into those fields.
     */
    private fun fetchDealDetails(token: MicroserviceToken) {
        if (navigator.isHistoryDeal()) {
            AnalyticsEvents.instance.logRewardsPageEvent(
                "past_rewards_view",
                "Past Rewards",
                "Past Rewards View",
                navigator.getDownloadedDeal()?.status.toString(),
                navigator.getDownloadedDeal()?.id.toString(),
                navigator.getDownloadedDeal()?.about.toString(),
                navigator.getDownloadedDeal()?.name.toString(),
                "Deals",
                "Voucher",
                "0",
                segment = "public"
            )
        }
        // The details request uses CancelDealUseCase with the token, rate plan id and deal id; its
        // result is handled by DealDetailsCallback.
        launchMicroserviceTokenWithTiming(
            this,
            getApplication2(),
            CancelDealUseCase(getDataManager(), token, navigator.getRatePlanId(), dealId.value.toString()),
            DealDetailsCallback(token)
        )
    }

    private fun requireNavigator(): DealDetailsView = screenNavigator
    /**
     * Builds a tel: URI. Each "*" is replaced with Uri.encode("*") and each "#" with its
     * percent-encoded form, because a raw # would start the URI fragment; for example "1300#"
     * becomes "tel:1300%23".
     */
    private fun uriFromPhoneNumber(number: String): android.net.Uri = android.net.Uri.parse("tel:${Uri.encode("*").let { number.replace("*", it) }.replace("#", Uri.encode("#"))}")

    /**
     * Sharing needs both the details response and a non-null name; without either, the tap is
     * ignored.
     */
    fun onShareDealClick(view: View) {
        val deal = details.value ?: return
        val name = dealName.value ?: return
        navigator.shareDeal(name, deal)
    }

    /**
     * Calling and dialing use the same encoded URI; nothing happens while the number is null.
     */
    fun onCallContactClick() {
        contactNumber.value?.let { navigator.callPhone(uriFromPhoneNumber(it)) }
    }

    fun onDialContactClick() {
        contactNumber.value?.let { navigator.dialPhone(uriFromPhoneNumber(it)) }
    }

    /**
     * Starts the postpaid account lookup and passes the deal price into the callback for the
     * prompt text.
     */
    private fun checkPostpaidAccount(balance: Int) {
        token?.let {
            launchMicroserviceTokenWithTiming(
                this,
                getApplication2(),
                PostpaidAccountDetailUseCase(getDataManager(), it),
                PostpaidAccountCallback(it, balance)
            )
        }
    }

    /**
     * Prepaid counterpart: it fetches the credit balance, and CreditBalanceCallback compares it
     * against the price.
     */
    private fun checkCreditBalance(balance: Int) {
        token?.let {
            launchMicroserviceTokenWithTiming(
                this,
                getApplication2(),
                CreditBalanceUseCase(getDataManager(), it),
                CreditBalanceCallback(it, balance)
            )
        }
    }

    /**
     * Sends the redeem request with the current rate plan and deal id; the result goes to
     * DealTransactionCallback.
     */
    private fun redeemDeal() {
        token?.let {
            launchMicroserviceTokenWithTiming(
                this,
                getApplication2(),
                RedeemDealUseCase(getDataManager(), it, navigator.getRatePlanId(), dealId.value.toString()),
                DealTransactionCallback(it)
            )
        }
    }

    /**
     * Receives the prepaid balance and decides whether the deal is affordable; amount is the price
     * passed from onDealActionClick.
     */
    inner class CreditBalanceCallback(
        token: MicroserviceToken,
        private val amount: Int
    ) : ContextTokenPresenter(getApplication2(), token, this@DealDetailViewModel, progressState) {

        override fun onCreditBalance(balance: CreditBalance) {
            // Example: a price of 1500 against a balance of 1000 shows the price dialog with false
            // and stops; against a balance of 2000 it continues. Both messages format the amount
            // with PriceFormatter.formatAmountSmart.
            if (amount > balance.balance) {
                requireNavigator().showPurchaseDialog(context.getString(ResourceIdsPrimary2.dealPriceMessage, PriceFormatter.formatAmountSmart(amount, true)), false)
                return
            }
            // When the flag is false, onPurchaseOrRedeem opens the voucher purchase screen for the
            // loaded details.
            if (postpaidFlag.value == true) {
                requireNavigator().showBuyPaidDealPrompt(context.getString(ResourceIdsPrimary2.dealPriceMessage, PriceFormatter.formatAmountSmart(amount, true)))
            } else {
                onPurchaseOrRedeem()
            }
        }
    }

    inner class DealTransactionCallback(token: MicroserviceToken) : TokenPresenter<Any?>(this@DealDetailViewModel, token, progressState) {

        override fun onSuccess(model: Any?) {
            // The cast throws ClassCastException if the response has any other type.
            bindTransaction(model as DealTransactionResponse)
        }

        fun bindTransaction(response: DealTransactionResponse) {
            transactionId = response.transactionid
            // Reads the price held in creditBalance: above zero shows the buy success, and zero or
            // null shows the download success.
            if ((creditBalance.value ?: 0) > 0) requireNavigator().showBuyDealSuccess() else requireNavigator().showDownloadSuccess()
        }
    }

    /**
     * Checks the postpaid account before a paid deal. A barred account gets the price dialog with
     * true; any other account gets the buy prompt.
     */
    inner class PostpaidAccountCallback(
        token: MicroserviceToken,
        private val amount: Int
    ) : PostpaidAccountPresenter(this@DealDetailViewModel, token, progressState, getApplication2()) {

        /**
         * Re-declares the presenter's token property, starting from the constructor token.
         */
        override var token: MicroserviceToken = token

        override fun onPostpaidAccount(response: PostpaidAccountDetail) {
            // A null account detail counts as not barred and falls through to the buy prompt.
            if (response.accountDetail?.isPostpaidBarred() == true) {
                requireNavigator().showPurchaseDialog(context.getString(ResourceIdsPrimary2.dealPriceMessage, PriceFormatter.formatAmountSmart(amount, true)), true)
                return
            }
            requireNavigator().showBuyPaidDealPrompt(context.getString(ResourceIdsPrimary2.dealPriceMessage, PriceFormatter.formatAmountSmart(amount, true)))
        }
    }

    inner class DealDetailsCallback(token: MicroserviceToken) : TokenPresenter<Any?>(this@DealDetailViewModel, token, progressState) {

        override fun onSuccess(model: Any?) {
            // The cast throws ClassCastException if the response is not a DealDetails.
            bindDealDetails(model as DealDetails)
        }

        /**
         * Order matters here. actionLabel and componentDeal from the open methods decide the price
         * and button text, and the downloaded-deal block near the end overrides the expiry and
         * price text set earlier.
         */
        fun bindDealDetails(response: DealDetails) {
            details.value = response
            dealName.value = response.name
            about.value = response.about
            description.value = response.description
            imageUrl.value = response.imageurl
            // Stored so that onDealActionClick and DealTransactionCallback can tell paid deals
            // from free ones.
            creditBalance.value = response.price
            expiryLabel.value = getApplication2().getString(ResourceIdsPrimary2.defaultExpiryLabel)
            // The segment reward message appears only for signed-in users whose segment lists this
            // deal id; with no cached segment it becomes null.
            rewardMessage.value = if (SegmentUtils.hasDealId(getApplication2(), response.id) && !requireNavigator().isGuest()) {
                SegmentUtils.getCachedSegment(getApplication2())?.rewardMsg02
            } else {
                ""
            }
            expiryText.value = DateUtils.formatTimestamp(getApplication2(), response.enddate)
            // Empty terms leave termsAndConditions at its earlier value instead of clearing it.
            if (response.tnc.length > 0) {
                termsAndConditions.value = getApplication2().getString(ResourceIdsPrimary2.termsFormat, response.tnc)
            }
            contactNumber.value = response.contactno
            website.value = response.website
            websiteLink.value = underlineText(response.website)
            val list = response.locations
            locations.value = list
            // One location shows its own name and address. Several show a generic title plus a
            // plural count text for list.size. None shows the no-location text in both fields.
            if (list.size == 1) {
                list.firstOrNull()?.let {
                    locationName.value = it.name
                    locationAddress.value = it.address
                }
            } else if (list.isNotEmpty()) {
                locationName.value = getApplication2().getString(ResourceIdsPrimary2.multipleLocations)
                locationAddress.value = getApplication2().getQuantityText(ResourceIdsSecondary.locationCount, list.size)
            } else {
                locationName.value = getApplication2().getString(ResourceIdsPrimary2.noLocation)
                locationAddress.value = getApplication2().getString(ResourceIdsPrimary2.noLocation)
            }
            val component = componentDeal
            if (component != null) {
                // Component deals take their balance badge here, built from both the component and
                // the response.
                applyBalance(RewardMapper.componentBadge(getApplication2(), component, response))
            }
            val actionLabelValue = actionLabel.value
            // A status message disables the button and shows the message as price and button text.
            // The exception is a component deal with a non-null price, which shows the component
            // price label instead.
            if (!actionLabelValue.isNullOrEmpty()) {
                actionEnabled.value = false
                if (componentDeal != null && response.price != null) {
                    priceText.value = getApplication2().getString(ResourceIdsPrimary2.componentPriceLabel)
                    buttonText.value = getApplication2().getString(ResourceIdsPrimary2.componentPriceLabel)
                } else {
                    priceText.value = actionLabelValue
                    buttonText.value = actionLabelValue
                }
            } else {
                val price = response.price
                // Example: a price of 1500 is passed to priceFormat as 15.0; a price of null or 0
                // falls through to the free label.
                if (price != null && price != 0) {
                    priceText.value = getApplication2().getString(ResourceIdsPrimary2.priceFormat, price / 100f)
                    // No page view is logged while a purchase is in progress. Guests and history
                    // views get a validity event; everyone else gets a Paid Rewards view plus a
                    // deals page view.
                    if (!purchaseInProgress) {
                        if (requireNavigator().isGuest() || requireNavigator().isHistoryDeal()) {
                            InsiderTracker.instance.trackDealValidity(
                                "myrewards_detailpage_view",
                                response.id,
                                response.merchant.name,
                                response.about,
                                response.enddate,
                                response.price ?: 0,
                                "Deals"
                            )
                        } else {
                            AnalyticsEvents.instance.logRewardsPageEvent(
                                "rewards_view",
                                "Rewards",
                                "Rewards View",
                                "Paid Rewards",
                                response.id.toString(),
                                response.about,
                                response.name,
                                "Deals",
                                if ((response.price ?: 0) > 0) "eVoucher" else "Voucher",
                                (response.price ?: 0).toString(),
                                "Rewards|eVoucher|Details",
                                if (SegmentUtils.hasDealId(getApplication2(), response.id)) SegmentUtils.getSegmentShortName(getApplication2()) else "public"
                            )
                            InsiderTracker.instance.trackDealExpired(
                                "deals_page_view",
                                response.id,
                                response.merchant.name,
                                response.about,
                                response.enddate,
                                sourceScreen,
                                response.price ?: 0,
                                "Deals"
                            )
                        }
                    }
                } else {
                    // Same analytics split for free deals, labelled Normal Rewards with the Deals
                    // details path.
                    if (!purchaseInProgress) {
                        if (requireNavigator().isGuest() || requireNavigator().isHistoryDeal()) {
                            InsiderTracker.instance.trackDealValidity(
                                "myrewards_detailpage_view",
                                response.id,
                                response.merchant.name,
                                response.about,
                                response.enddate,
                                response.price ?: 0,
                                "Deals"
                            )
                        } else {
                            AnalyticsEvents.instance.logRewardsPageEvent(
                                "rewards_view",
                                "Rewards",
                                "Rewards View",
                                "Normal Rewards",
                                response.id.toString(),
                                response.about,
                                response.name,
                                "Deals",
                                if ((response.price ?: 0) > 0) "eVoucher" else "Voucher",
                                (response.price ?: 0).toString(),
                                "Rewards|Deals|Details",
                                if (SegmentUtils.hasDealId(getApplication2(), response.id)) SegmentUtils.getSegmentShortName(getApplication2()) else "public"
                            )
                            InsiderTracker.instance.trackDealExpired(
                                "deals_page_view",
                                response.id,
                                response.merchant.name,
                                response.about,
                                response.enddate,
                                sourceScreen,
                                response.price ?: 0,
                                "Deals"
                            )
                        }
                    }
                    priceText.value = getApplication2().getString(ResourceIdsPrimary2.freeLabel)
                }
                // The button is enabled only in this branch, where there is no status message.
                actionEnabled.value = true
            }
            // A downloaded deal overrides the expiry and price text and re-enables the button,
            // even when a status message disabled it above.
            requireNavigator().getDownloadedDeal()?.let {
                // An active download shows its end date. A history deal shows the redeemed time
                // when it has one; otherwise it shows the end date with the past-expiry label.
                if (!requireNavigator().isHistoryDeal()) {
                    expiryLabel.value = getApplication2().getString(ResourceIdsPrimary2.downloadedExpiryLabel)
                    expiryText.value = DateUtils.formatTimestamp(getApplication2(), it.endDate)
                } else if (it.redeemeddatetime != null) {
                    expiryText.value = DateUtils.formatTimestamp(getApplication2(), it.redeemeddatetime!!.toLong())
                    expiryLabel.value = getApplication2().getString(ResourceIdsPrimary2.redeemedLabel)
                } else {
                    expiryText.value = DateUtils.formatTimestamp(getApplication2(), it.endDate)
                    expiryLabel.value = getApplication2().getString(ResourceIdsPrimary2.pastExpiryLabel)
                }
                priceText.value = getApplication2().getString(ResourceIdsPrimary2.downloadedPriceLabel)
                actionEnabled.value = true
            }
            // Runs last, so the purchase screen opens only after all fields are bound; it is
            // checked on every details load.
            if (requireNavigator().shouldShowPurchase()) {
                requireNavigator().openVoucherPurchase(response)
            }
        }
    }
}
