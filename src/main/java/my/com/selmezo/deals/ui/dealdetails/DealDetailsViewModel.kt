/*
 * Drives the deal details screen from a stream of inputs. dispatch turns each DealDetailsInput
 * into a service call or an effect; results are folded into a single DealDetailsViewState
 * published through states, and one-off events go out through effects. Service calls run on the io
 * scheduler and are observed on the main thread, where their results replace state. A paid deal
 * takes two inputs in order: PurchaseWithPoints stores the price and asks for Buy, then
 * DownloadDeal downloads at that price.
 */
package my.com.selmezo.deals.ui.dealdetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.util.DateFormatUtils
import deals.lib.core.data.DealsService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.ApiResponse
import my.com.selmezo.deals.data.model.DealDetails
import my.com.selmezo.deals.data.model.DealTransaction
import my.com.selmezo.deals.data.model.DownloadedDeal
import my.com.selmezo.deals.ui.deals.feature.DealsFeature
import timber.log.Timber

/**
 * The deal details screen's view model: loads the deal (or shows the downloaded deal it opened
 * with) and the subscriber's points, and downloads the deal once it is redeemed with points or
 * paid for. dealId, isHistoryDeal, msisdn and accountNo are the screen's extras, which it sets
 * as Koin properties before it first reaches the view model.
 */
class DealDetailsViewModel(
    application: Application,
    private val service: DealsService,
    dealId: String,
    isHistoryDeal: String,
    private val msisdn: String,
    private val accountNo: String
) : AndroidViewModel(application) {

    /**
     * An extra that is not a number, such as "abc", becomes deal id 0.
     */
    private val dealId = dealId.toIntOrNull() ?: 0
    /**
     * Only "true", in any letter case, makes this a history deal; anything else reads as false.
     */
    private val historyDeal = isHistoryDeal.toBoolean()

    // The state kept here marks an alert as shown once it has been published, so the screen shows
    // each alert once.
    private var state = DealDetailsViewState(
        buttonText = application.getString(R.string.deals_details_downloaddeal_button)
    )
    /**
     * Replays the latest state to each new subscriber, so a screen subscribing again sees the
     * current deal at once.
     */
    private val stateSubject = BehaviorSubject.createDefault(state)
    /**
     * Effects are not replayed: one emitted while nobody subscribes is lost.
     */
    private val effectSubject = PublishSubject.create<DealDetailsViewEffect>()
    private val disposables = CompositeDisposable()

    private var downloadedDeal: DownloadedDeal? = null
    /**
     * Set by PurchaseWithPoints and read by DownloadDeal; it stays 0 if DownloadDeal comes first.
     */
    private var price = 0

    val states: Observable<DealDetailsViewState>
        get() = stateSubject

    val effects: Observable<DealDetailsViewEffect>
        get() = effectSubject

    val tracker: DealDetailsTracker by lazy { DealDetailsTracker(DealsFeature.analytics) }

    /** Which app runs the deals feature; it decides how a deal is paid for. */
    val flowCode: String
        get() = DealsSession.flowCode

    /**
     * DownloadedDealLoaded with a null deal does nothing, and DealLoaded loads only when no
     * downloaded deal was given.
     */
    fun dispatch(input: DealDetailsInput) {
        when (input) {
            is DealDetailsInput.DownloadedDealLoaded -> input.downloadedDeal?.let { showDownloaded(it) }
            is DealDetailsInput.DealLoaded -> if (input.downloadedDeal == null) loadDeal()
            DealDetailsInput.DownloadRewardPoints -> loadRewardsPoints()
            // Does nothing unless showDownloaded has stored a downloaded deal.
            DealDetailsInput.ViewVoucher -> downloadedDeal?.let {
                effectSubject.onNext(DealDetailsViewEffect.ShowDialog(it.name, it.voucherCode))
            }
            is DealDetailsInput.PurchaseWithPoints -> {
                price = input.price
                effectSubject.onNext(DealDetailsViewEffect.Buy)
            }
            // Redeems at the deal's points cost, or at 0 while the deal has not loaded.
            DealDetailsInput.PurchaseWithCash ->
                download(state.pointsCost ?: 0) { DealDetailsViewEffect.Redeem(it) }
            DealDetailsInput.DownloadDeal ->
                download(price) { DealDetailsViewEffect.Purchased(it) }
        }
    }

    private fun showDownloaded(deal: DownloadedDeal) {
        downloadedDeal = deal
        publish(
            state.copy(
                isLoading = false,
                buttonText = string(R.string.deals_details_viewvouchercode_label),
                imageUrl = deal.imageUrl,
                title = deal.name,
                validity = validity(deal.endDate),
                terms = deal.description
            )
        )
    }

    private fun loadDeal() {
        // Each publish copies state, so fields set earlier, such as the rewards balance, survive.
        publish(state.copy(isLoading = true))
        disposables.add(
            service.dealDetails(dealId, DealsSession.languageId, DealsSession.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showDeal(it) }, { e ->
                    Timber.e(e, "loading deal %d failed", dealId)
                    // isAlertShown is reset so this new message is shown, even after an earlier
                    // alert was.
                    publish(state.copy(isLoading = false, alertMessage = string(R.string.error_general_error), isAlertShown = false))
                })
        )
    }

    /**
     * The button offers a history deal's voucher, and offers any other deal for download.
     */
    private fun showDeal(deal: DealDetails) {
        publish(
            state.copy(
                isLoading = false,
                buttonText = string(
                    if (historyDeal) R.string.deals_details_viewvouchercode_label else R.string.deals_details_downloaddeal_button
                ),
                imageUrl = deal.imageUrl,
                title = deal.name,
                validity = validity(deal.endDate),
                locations = deal.locations,
                locationsTitle = deal.merchant.name,
                terms = deal.tnc,
                phone = deal.contactNo,
                website = deal.website,
                cashPrice = deal.price,
                pointsCost = deal.rewardPoint
            )
        )
    }

    private fun loadRewardsPoints() {
        disposables.add(
            service.rewardsPoints(msisdn, accountNo, DealsSession.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ publish(state.copy(rewardsPoints = it)) }, { e ->
                    // Without a balance the button keeps the state the deal alone gives it.
                    Timber.e(e, "loading the rewards points failed")
                })
        )
    }

    /**
     * Downloads the deal for price (points or cash, 0 when free); a download the service refuses is
     * shown with its first violation's message.
     */
    private fun download(price: Int, effect: (ApiResponse<DealTransaction>) -> DealDetailsViewEffect) {
        disposables.add(
            service.downloadDeal(dealId, price, DealsSession.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isSuccess) {
                        // Marks the session so the host knows a deal was downloaded.
                        DealsSession.setDealDownloaded(true)
                        getApplication<Application>().let { DealsFeature.analytics.refreshPoints(it, true) }
                    } else {
                        // A refusal sends this message first and then still sends the result
                        // effect, so the screen receives both, in that order.
                        effectSubject.onNext(
                            DealDetailsViewEffect.ShowMessage(
                                result.violations.firstOrNull()?.message ?: string(R.string.error_general_error)
                            )
                        )
                    }
                    effectSubject.onNext(effect(result))
                }, { e ->
                    Timber.e(e, "downloading deal %d failed", dealId)
                    // A failed call sends only this message; no Redeem or Purchased effect
                    // follows.
                    effectSubject.onNext(DealDetailsViewEffect.ShowMessage(string(R.string.error_general_error)))
                })
        )
    }

    /** "Valid until" the end date, given in milliseconds. */
    private fun validity(endDate: Long): String =
        getApplication<Application>().getString(
            R.string.deals_details_valid_until,
            DateFormatUtils.formatDate(getApplication(), endDate)
        )

    private fun string(id: Int): String = getApplication<Application>().getString(id)

    /**
     * Subscribers get vs as given, while the kept copy is marked shown when it has a message.
     * Publishing alertMessage "X" with isAlertShown false lets the screen show it once, and every
     * later state.copy carries isAlertShown true.
     */
    private fun publish(vs: DealDetailsViewState) {
        stateSubject.onNext(vs)
        state = vs.copy(isAlertShown = vs.isAlertShown || vs.alertMessage.isNotEmpty())
    }

    override fun onCleared() {
        // Disposes calls still in flight, so none of them publishes after the view model is
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
