/*
 * Drives the balance screen: on binding it either stops the pull-to-refresh spinner, if a fetch
 * started less than two minutes ago, or decodes two stored tokens and starts one request for each
 * token that decodes. Success on either request goes home through navigateToHome. Failures end the
 * refresh, and a failed CreditBalanceUseCase request also fills creditBalance, dataBalance and the
 * summary line from values cached in PreferenceStore. The base-class token hooks load maintenance
 * texts from preferences, and the prepaid hook also shows the cached balances. lastRequestTime is
 * the only state shared across fetches, and it is set before any request starts.
 */
package app.balance

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.SessionTracker
import app.binding.adapters.SizeFormatter
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.parseBoldHtmlBr
import app.binding.adapters.stripCountryPrefix
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PostpaidAccountDetailUseCase
import app.preferences.PreferenceStore
import app.resources.R
import java.text.DateFormat
import java.util.Date
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AmountInSen
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.network.ApiViolation

class BalanceViewModel(private val context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * Hold formatted cached credit and data balances; within this class only showLastKnownBalance
     * writes them.
     */
    val creditBalance = MutableLiveData<Spannable>()
    val dataBalance = MutableLiveData<SpannableString>()
    /**
     * Start with the resource texts; showMaintenance replaces each one only with a non-empty
     * stored string.
     */
    val maintenanceTitle = MutableLiveData<CharSequence>(
        context.getString(R.string.credit_not_available_title)
    )
    val maintenanceMessage = MutableLiveData<CharSequence>(
        context.getString(R.string.credit_not_available_message)
    )
    val lastKnownSummary = MutableLiveData<Spannable>()
    val showLastKnownNotice = MutableLiveData(false)
    val showMaintenanceNotice = MutableLiveData(false)
    /**
     * creditLoading goes to CreditBalanceCallback and downtimeLoading to AccountDetailCallback,
     * which hand them to their presenter base classes.
     */
    val creditLoading = MutableLiveData(0)
    val dataLoading = MutableLiveData(0)
    val downtimeLoading = MutableLiveData(0)
    /**
     * 120,000 ms, compared against lastRequestTime in onViewBound.
     */
    private val refreshIntervalMillis = 2 * 60_000

    override lateinit var navigator: BalanceNavigator

    /**
     * Zero before the first fetch, so the first bind fetches.
     */
    private var lastRequestTime = 0L

    /**
     * Example: a fetch at t=1,000,000 ms and a rebind at t=1,100,000 gives 1,120,000 > 1,100,000,
     * so only the spinner is stopped; a rebind at t=1,130,000 fetches again.
     */
    override fun onViewBound(view: View) {
        // Within the refresh interval the previous results are kept
        if (lastRequestTime + refreshIntervalMillis > System.currentTimeMillis()) {
            hideRefreshing()
        } else {
            fetchBalances()
        }
    }

    override fun onPostpaidToken(postPaidToken: MicroserviceToken) {
        showMaintenance()
    }

    /**
     * Overridden as a no-op, so this screen does not act on that base-class hook.
     */
    override fun navigateToLoginIfNotLoggedIn() = Unit

    /**
     * The prepaid hook shows maintenance text plus cached balances; onPostpaidToken shows only the
     * maintenance text.
     */
    override fun onPrepaidToken(prepaidToken: MicroserviceToken) {
        showMaintenance()
        showLastKnownBalance(prepaidToken)
    }

    /**
     * Each cached value is shown only when its timestamp is positive, and the summary line and
     * notice need both. Example: credit stored at 5,000 ms and data at 3,000 ms gives a summary
     * dated 3,000, the older of the two.
     */
    fun showLastKnownBalance(token: MicroserviceToken) {
        val creditTs = PreferenceStore.getLong(context, "lastKnownCreditTimestampNew", 0L)
        if (creditTs > 0) {
            creditBalance.value = formatCredit(AmountInSen(
                PreferenceStore.getInt(context, "lastKnownCreditNew", 0)
            ))
        }
        val dataTs = PreferenceStore.getLong(context, "lastKnownDataTimestampNew", 0L)
        if (dataTs > 0) {
            dataBalance.value = formatData(PreferenceStore.getInt(context, "lastKnownDataNew", 0))
        }
        if (creditTs > 0 && dataTs > 0) {
            val oldestTs = minOf(creditTs, dataTs)
            // Pairs the token's main number, with its country prefix stripped, with the older
            // timestamp in the default locale's date-time style.
            lastKnownSummary.value = parseBoldHtmlBr(context.getString(
                R.string.last_known_balance_line,
                stripCountryPrefix(token.user.mainmsisdn),
                DateFormat.getDateTimeInstance().format(Date(oldestTs))
            ))
            showLastKnownNotice.value = true
        }
    }

    /**
     * Stamped before decoding, so even when neither token decodes or a request fails, another bind
     * within two minutes does not retry.
     */
    private fun fetchBalances() {
        lastRequestTime = System.currentTimeMillis()

        val postpaidJson = PreferenceStore.getString(context, "postpaidToken", "")
        // A decode that throws IllegalArgumentException, which kotlinx.serialization's
        // SerializationException extends, yields null and skips this request; a stored JSON null
        // also yields null through the nullable serializer.
        val pToken: MicroserviceToken? = try {
            Json.decodeFromString(MicroserviceToken.serializer().nullable, postpaidJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        // The postpaid token feeds fetchCreditBalance, which loads postpaid account detail; the
        // prepaid token feeds fetchDataBalance, which runs CreditBalanceUseCase.
        if (pToken != null) fetchCreditBalance(pToken)

        val prepaidJson = PreferenceStore.getString(context, "prepaidToken", "")
        val prepaidToken: MicroserviceToken? = try {
            Json.decodeFromString(MicroserviceToken.serializer().nullable, prepaidJson)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (prepaidToken != null) fetchDataBalance(prepaidToken)
    }

    private fun hideRefreshing() {
        navigator.getSwipeRefreshLayout().isRefreshing = false
    }

    /**
     * The result reaches AccountDetailCallback, which shares downtimeLoading with its presenter
     * base.
     */
    private fun fetchCreditBalance(postpaidToken: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this, context, PostpaidAccountDetailUseCase(dataManager, postpaidToken),
            AccountDetailCallback(postpaidToken, downtimeLoading))
    }

    private fun fetchDataBalance(prepaidToken: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(this, context, CreditBalanceUseCase(dataManager, prepaidToken),
            CreditBalanceCallback(prepaidToken))
    }

    private fun showMaintenance() {
        val title = PreferenceStore.getString(context, "maintenanceTitle", "")
        if (title.length > 0) maintenanceTitle.value = title
        val message = PreferenceStore.getString(context, "maintenanceMessage", "")
        if (message.length > 0) maintenanceMessage.value = message
    }

    /**
     * Formats the amount in sen through the balance template string; the remaining arguments go
     * straight to PriceFormatter.
     */
    private fun formatCredit(amountInSen: AmountInSen) =
        PriceFormatter.format(context.getString(R.string.balance_drive_test_remaining),
            amountInSen.amountInSen, false, 1.0f, 1.45f)

    private fun formatData(sizeMb: Int) = SizeFormatter.formatSize(context, sizeMb, true, true)

    /**
     * View models are marked invalid before the navigator leaves for home.
     */
    private fun navigateToHome() {
        SessionTracker().markViewModelsInvalid(context)
        navigator.navigateToHome()
    }

    /**
     * Handles the postpaid account request: success goes home, while an error, a shown violation
     * or a reported violation each stop the spinner; only the first two also tell the user.
     */
    inner class AccountDetailCallback(
        token: MicroserviceToken,
        downtimeLoading: MutableLiveData<Int>
    ) : PostpaidAccountPresenter(this@BalanceViewModel, token, downtimeLoading, context) {

        override fun onPostpaidAccount(postpaidAccount: PostpaidAccountDetail) {
            navigateToHome()
        }

        override fun onError(cause: Exception) {
            navigator.showErrorDialog(context.getString(R.string.error_general_error))
            navigator.hideRefreshing()
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
            navigator.hideRefreshing()
        }

        /**
         * Redeclared as a mutable override initialised from the constructor argument.
         */
        override var token: MicroserviceToken = token

        /**
         * A reported violation only stops the spinner; nothing is shown here.
         */
        override fun reportApiViolation(apiViolation: ApiViolation) {
            navigator.hideRefreshing()
        }
    }

    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(context, token, this@BalanceViewModel, creditLoading) {

        // The presenters have no open end-of-request hook (BasePresenter.onEnd is final), so the
        // failure paths end the refresh themselves; success leaves the screen.
        fun onComplete() {
            navigator.hideRefreshing()
        }

        /**
         * Both failure paths stop the spinner and fall back to cached balances, using the
         * presenter's token for the summary line.
         */
        override fun onError(cause: Exception) {
            onComplete()
            showLastKnownBalance(token)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            onComplete()
            showLastKnownBalance(token)
        }

        /**
         * Success leaves for home without displaying the returned balance.
         */
        override fun onCreditBalance(creditBalance: CreditBalance) {
            navigateToHome()
        }
    }
}
