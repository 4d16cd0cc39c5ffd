/*
 * Drives home-screen widgets that show a prepaid account's credit and data balances. A refresh
 * checks connectivity, shows the loading layout and reads a stored token. It then chains two
 * background requests: the credit balance result supplies the rate plan id for the data balance
 * request, and the data callback hands both results to the subclass's renderWidget. showRefreshing
 * then pushes the views to every instance of widgetClass. A failure at any step swaps in an error
 * layout whose tap broadcasts a retry or login action back to onReceive. Subclasses supply the
 * widget class, layouts and rendering, and can reuse the bind helpers and bitmap builders.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.MutableLiveData
import app.base.BaseInterface
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.callback2.ApiCallback
import app.creditbalance.CreditBalanceUseCase
import app.deeplink.DataBalanceUseCase
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.util.DateFormatter
import app.util.NetworkUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiResponse
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import org.koin.core.component.KoinComponent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseWidgetProvider : AppWidgetProvider(), KoinComponent, BaseInterface {

    /**
     * Resolved from Koin on first access and kept for later calls; the public useCase getter reads
     * through it.
     */
    private val useCaseLazy by lazy { getKoin().get<ApiFacade>() }

    /**
     * Koin-provided Context, used where no received context is passed in, such as onError and
     * formatExpiry.
     */
    private val contextLazy by lazy { getKoin().get<Context>() }

    val context: Context
        get() = contextLazy

    private val refreshTrigger = MutableLiveData(0)

    val useCase: ApiFacade
        get() = useCaseLazy

    /**
     * Target of every broadcast PendingIntent and of the ComponentName used for updates, so taps
     * and refreshes reach the concrete subclass.
     */
    protected abstract val widgetClass: Class<out BaseWidgetProvider>

    protected abstract val layoutId: Int
    protected abstract val loadingLayoutId: Int

    private val dateFormatPattern = "d MMM yyyy"

    /**
     * Entry point for every refresh path in onReceive. It returns early with an error layout when
     * there is no network or no readable token, and otherwise starts the credit request whose
     * callback chain completes asynchronously.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun refresh(context: Context) {

        if (!NetworkUtils.hasActiveNetwork(context)) {
            val message = context.getString(ResourceIdsPrimary2.noInternetTitle)
            val action = context.getString(ResourceIdsPrimary2.retryMessage)
            showErrorState(context, "ACTION_UPDATE", message, action, ErrorType.NO_INTERNET)
            return
        }

        // The loading layout is pushed right away, before any request starts, so the widget shows
        // progress while the coroutine runs.
        showLoadingState(context)

        // Built here but filled only once both balances arrive; the same instance is passed
        // through TokenCallback and DataCallback to renderWidget.
        val updateViews = RemoteViews(context.packageName, layoutId)
        val tokenJson = PreferenceStore.getString(context, "prepaidToken", "")
        // A decode failure is caught as IllegalArgumentException, which kotlinx serialization's
        // exceptions extend, and becomes null; a stored JSON null also yields null.
        val token = try {
            Json.decodeFromString<MicroserviceToken?>(tokenJson)
        } catch (exception: IllegalArgumentException) {
            null
        }

        if (token == null) {
            val message = context.getString(ResourceIdsPrimary2.notLoggedInTitle)
            val action = context.getString(ResourceIdsPrimary2.loginMessage)
            showErrorState(context, "ACTION_LOGIN", message, action, ErrorType.NOT_LOGIN)
            return
        }

        val tokenCallback = TokenCallback(token, updateViews)

        // Only the first of the two requests starts here; TokenCallback starts the second.
        executeUseCase(CreditBalanceUseCase(useCase, token), tokenCallback)
    }

    /**
     * Runs on the coroutine that executeUseCase launched. It casts the payload to CreditBalance
     * and forwards it with the token and the shared RemoteViews to fetchDataBalance.
     */
    inner class TokenCallback(
        private val token: MicroserviceToken,
        private val remoteViews: RemoteViews,
    ) : ApiCallback(this@BaseWidgetProvider) {

        override fun onSuccess(data: Any) {
            handleBalance(data as CreditBalance)
        }

        fun handleBalance(balance: CreditBalance) {
            fetchDataBalance(token, balance, remoteViews)
        }
    }

    /**
     * Holds the credit result so that both balances are available together when the data request
     * succeeds.
     */
    inner class DataCallback(
        private val token: MicroserviceToken,
        private val creditBalance: CreditBalance,
        private val remoteViews: RemoteViews
    ) : ApiCallback(this@BaseWidgetProvider) {

        override fun onSuccess(data: Any) {
            handleData(data as DataBalance)

        }

        fun handleData(data: DataBalance) {
            updateViews(context, remoteViews, creditBalance, data)

        }
    }

    private fun showLoadingState(context: Context) {
        val updateViews = RemoteViews(context.packageName, loadingLayoutId)

        showRefreshing(context, updateViews)
    }

    enum class ErrorType {
        NOT_LOGIN, NO_INTERNET, UNEXPECTED
    }

    companion object

    /**
     * The data request depends on the credit result because it needs the account's rate plan id.
     */
    private fun fetchDataBalance(
        token: MicroserviceToken,
        creditBalance: CreditBalance,
        remoteViews: RemoteViews
    ) {
        executeUseCase(
            DataBalanceUseCase(useCase, token, creditBalance.accountInfo.ratePlanId),
            DataCallback(token, creditBalance, remoteViews)
        )
    }

    /**
     * Every path that pushes views goes through here. It makes the refresh button visible, sets
     * the status text, wires the button to broadcast ACTION_REFRESH and updates all instances of
     * widgetClass at once, not single widget ids.
     */
    private fun showRefreshing(context: Context, remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(ResourceIds.refreshButton, View.VISIBLE)
        remoteViews.setTextViewText(
            ResourceIds.statusText, context.getString(ResourceIdsPrimary2.statusMessage)
        )
        remoteViews.setOnClickPendingIntent(
            ResourceIds.refreshButton, createActionIntent(context, "ACTION_REFRESH")
        )

        val component = ComponentName(context, widgetClass)
        AppWidgetManager.getInstance(context).updateAppWidget(component, remoteViews)
    }

    /**
     * Helper for renderWidget implementations. It writes the status text and renders the data
     * title, amount and expiry as bitmaps into the given views without pushing them.
     */
    fun bindDataBalance(
        context: Context, updateViews: RemoteViews, dataBalance: DataBalance
    ) {

        val balanceInMb = dataBalance.balance
        val unit: String
        // Below 1024 MB the balance is shown as a whole number of megabytes, for example "512".
        var value = String.format(Locale.ENGLISH, "%d", balanceInMb)
        var dataSection = context.getString(ResourceIdsPrimary2.dataTitleMegabytes)
        updateViews.setTextViewText(
            ResourceIds.statusText, context.getString(ResourceIdsPrimary2.statusMessage)
        )
        if (balanceInMb >= 1024.0) {
            // The megabytes are divided by 1024, so 1536 MB becomes "1.50" GB.
            value = String.format(Locale.ENGLISH, "%.2f", balanceInMb.toInt().toMegabytes())
            dataSection = context.getString(ResourceIdsPrimary2.dataTitleGigabytes)
            unit = context.getString(ResourceIdsPrimary2.gigabyteUnit)
        } else {
            unit = context.getString(ResourceIdsPrimary2.megabyteUnit)
        }

        // A null or empty formatted expiry becomes an empty label, yet the label bitmap is still
        // built and set.
        val expiryDate = DateUtils.formatDate(dataBalance.expiry, "MMM dd yyyy")

        val text =
            if (expiryDate.isNullOrEmpty()) "" else context.getString(
                ResourceIdsPrimary2.dataExpiryFormat, expiryDate
            )
        updateViews.setImageViewBitmap(ResourceIds.dataExpiryImage, WidgetBitmapFactory.createLabelBitmap(context, text))

        val extras = Bundle().apply { putSerializable("INTENT_DATA_USAGE", dataBalance) }

        updateViews.setOnClickPendingIntent(
            ResourceIds.dataBalanceContainer, createActionIntent(context, "ACTION_VIEW_CREDIT_BALANCE")
        )

        updateViews.setImageViewBitmap(ResourceIds.dataTitleImage, buildTitleBitmap(context, dataSection))
        updateViews.setImageViewBitmap(ResourceIds.dataAmountImage, buildUnitBitmap(context, "$value $unit"))
    }

    /**
     * The title and message texts go into errorTitle and errorMessage in the order they are
     * passed. Tapping errorMessage broadcasts the given action, so ACTION_UPDATE retries through
     * refresh and ACTION_LOGIN opens the main activity.
     */
    private fun showErrorState(
        context: Context, action: String, title: String, message: String, errorType: ErrorType
    ) {
        val updateViews = RemoteViews(context.packageName, ResourceIdsPrimary.errorLayout)
        updateViews.setTextViewText(ResourceIds.errorTitle, title)
        updateViews.setTextViewText(ResourceIds.errorMessage, message)
        // All three state views are hidden first, so only the one chosen below is visible whatever
        // the layout held before.
        updateViews.setViewVisibility(ResourceIds.unexpectedErrorView, View.GONE)
        updateViews.setViewVisibility(ResourceIds.notLoggedInView, View.GONE)
        updateViews.setViewVisibility(ResourceIds.noInternetView, View.GONE)

        when (errorType) {
            ErrorType.NOT_LOGIN -> {
                updateViews.setViewVisibility(ResourceIds.notLoggedInView, View.VISIBLE)
            }

            ErrorType.NO_INTERNET -> {
                updateViews.setViewVisibility(ResourceIds.noInternetView, View.VISIBLE)
            }

            ErrorType.UNEXPECTED -> updateViews.setViewVisibility(ResourceIds.unexpectedErrorView, View.VISIBLE)
        }

        val intent = Intent(context, widgetClass)
        intent.action = action
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, immutableFlag
        )

        updateViews.setOnClickPendingIntent(ResourceIds.errorMessage, pendingIntent)

        showRefreshing(context, updateViews)
    }

    /**
     * Last step of the callback chain: the subclass fills the views, then showRefreshing adds the
     * refresh wiring and publishes them.
     */
    fun updateViews(
        context: Context,
        remoteViews: RemoteViews,
        creditBalance: CreditBalance,
        dataBalance: DataBalance
    ) {

        renderWidget(context, remoteViews, creditBalance, dataBalance)

        showRefreshing(context, remoteViews)

    }

    private fun Int.toMegabytes(): Double = (this / 1024F).toDouble()

    /**
     * Implemented by each widget size to decide which parts to show, typically via
     * bindCreditBalance, bindDataBalance and the message helpers.
     */
    protected abstract fun renderWidget(
        context: Context,
        remoteViews: RemoteViews,
        balance: CreditBalance,
        dataBalance: DataBalance,
    )

    /**
     * Shows the balance divided by 100 with two decimals under an RM prefix, so 1250 is displayed
     * as "RM 12.50". The expiry label comes from formatExpiry.
     */
    fun bindCreditBalance(
        context: Context, remoteViews: RemoteViews, creditBalance: CreditBalance
    ) {

        remoteViews.setImageViewBitmap(
            ResourceIds.creditTitleImage,
            buildTitleBitmap(context, context.getString(ResourceIdsPrimary2.creditTitle))
        )
        val unitLabel = String.format(Locale.ENGLISH, "%.2f", creditBalance.balance / 100f)

        remoteViews.setImageViewBitmap(
            ResourceIds.creditAmountImage, buildUnitBitmap(context, "RM $unitLabel")
        )
        remoteViews.setImageViewBitmap(
            ResourceIds.creditExpiryImage, buildLabelBitmap(context, formatExpiry(creditBalance))
        )

        remoteViews.setOnClickPendingIntent(
            ResourceIds.creditBalanceContainer, createActionIntent(context, "ACTION_VIEW_CREDIT_BALANCE")
        )
    }

    /**
     * An inactive balance shows the grace expiry with its own format string, and an active one
     * shows the regular expiry. Both dates are reformatted to the "d MMM yyyy" pattern.
     */
    private fun formatExpiry(creditBalance: CreditBalance): String {

        return if (!creditBalance.isActive()) {
            context.getString(
                ResourceIdsPrimary2.graceExpiryFormat,
                DateFormatter.format(parseDate(creditBalance.graceExpiry), dateFormatPattern)
            )
        } else {
            context.getString(
                ResourceIdsPrimary2.creditExpiryFormat,
                DateFormatter.format(parseDate(creditBalance.expiry), dateFormatPattern)
            )
        }
    }

    /**
     * Expects an ISO-like timestamp with a numeric zone offset such as +0800 and returns null when
     * parsing fails. A new formatter is made per call because SimpleDateFormat instances are not
     * safe to share across threads.
     */
    private fun parseDate(dateString: String): Date? {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
            format.parse(dateString)
        } catch (exception: ParseException) {
            null
        }
    }

    /**
     * Open so subclasses can change the threshold. A balance of 100 divides to 1 and counts as
     * low.
     */
    open fun isLowBalance(context: Context, creditBalance: CreditBalance): Boolean {
        val balance = creditBalance.balance / 100

        return balance <= 1
    }

    /**
     * Shows the message container with only the secondary text visible; showPrimaryMessage below
     * is its mirror image.
     */
    fun showSecondaryMessage(context: Context, remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(ResourceIds.messageContainer, View.VISIBLE)
        remoteViews.setViewVisibility(ResourceIds.primaryMessageText, View.GONE)
        remoteViews.setViewVisibility(ResourceIds.secondaryMessageText, View.VISIBLE)
        remoteViews.setTextViewText(
            ResourceIds.secondaryMessageText, context.getString(ResourceIdsPrimary2.secondaryMessage)
        )
    }

    fun showPrimaryMessage(context: Context, remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(ResourceIds.messageContainer, View.VISIBLE)
        remoteViews.setViewVisibility(ResourceIds.primaryMessageText, View.VISIBLE)
        remoteViews.setViewVisibility(ResourceIds.secondaryMessageText, View.GONE)
        remoteViews.setTextViewText(
            ResourceIds.primaryMessageText, context.getString(ResourceIdsPrimary2.primaryMessage)
        )
    }

    /**
     * Every call uses request code 0, but PendingIntents are told apart by their intent's action,
     * so each action gets its own entry. FLAG_UPDATE_CURRENT replaces the extras of a matching
     * existing one.
     */
    fun createActionIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, widgetClass).apply {
            this.action = action
        }
        return PendingIntent.getBroadcast(
            context, 0, intent, updateImmutableFlags
        )
    }

    open fun buildTitleBitmap(context: Context, text: String): Bitmap {
        return WidgetBitmapFactory.createTitleBitmap(context, text)
    }

    open fun buildLabelBitmap(context: Context, text: String): Bitmap {
        return WidgetBitmapFactory.createLabelBitmap(context, text)
    }

    open fun buildUnitBitmap(context: Context, text: String): Bitmap {
        return WidgetBitmapFactory.createUnitBitmap(context, text)
    }

    private val immutableFlag: Int
        get() = PendingIntent.FLAG_IMMUTABLE

    private val updateImmutableFlags: Int
        get() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * Called when the last instance of this provider is removed, so the periodic work stops.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WidgetUpdater.cancelUpdates(context)
    }

    /**
     * Called when the first instance is placed, so the periodic refresh work starts.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetUpdater.scheduleUpdates(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass dispatches the standard widget callbacks, including onEnabled and
        // onDisabled, before the custom actions are handled.
        super.onReceive(context, intent)

        when (intent.action) {
            "ACTION_LOGIN", "ACTION_VIEW_CREDIT_BALANCE", "ACTION_VIEW_DATA_BALANCE" -> {
                val mainIntent = Intent(context, RevampMainActivity::class.java).apply {
                    // NEW_TASK is required because the activity is started from a broadcast
                    // receiver context rather than from an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(mainIntent)
            }

            "ACTION_VIEW_PROMOTION" -> {
            }

            "ACTION_TOP_UP" -> {
            }

            "ACTION_REFRESH", "ACTION_UPDATE" -> refresh(context)

            // The standard update broadcast, sent by the system or by
            // WidgetUpdater.updateAllWidgets, also triggers a full refresh.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> refresh(context)
        }
    }

    /**
     * Reached for failed requests and thrown exceptions. It replaces the widget with the
     * unexpected-error layout, whose tap broadcasts ACTION_UPDATE to retry, and the error text
     * itself is not shown.
     */
    override fun onError(error: String) {
        val context = context
        val message: String = context.getString(ResourceIdsPrimary2.unexpectedErrorTitle)
        val action: String = context.getString(ResourceIdsPrimary2.retryMessage)
        showErrorState(
            context,
            "ACTION_UPDATE",
            message,
            action,
            ErrorType.UNEXPECTED,
        )
    }

    /**
     * Runs the request in GlobalScope on the default dispatcher. Only an HTTP 200 whose body is an
     * ApiResponse with non-null data reaches onSuccess. Other status codes pass the response
     * message to onError, and any thrown exception passes its message, or an empty string, to
     * onError.
     */
    fun executeUseCase(useCase: MicroserviceTokenUseCase, callback: ApiCallback) {

        GlobalScope.launch {
            try {
                val response = useCase.getUseCase()
                if (response.code() == 200) {
                    (response.body() as? ApiResponse<*>)?.data?.let { callback.onSuccess(it) }
                } else {
                    callback.onError(response.message())
                }
            } catch (exception: Exception) {
                callback.onError(exception.message ?: "")
            }
        }

    }
}
