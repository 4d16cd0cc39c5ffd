/*
 * Runs the support contact screen: each call button records a click, logs a contact event and asks
 * the navigator to dial a customer service number read from string resources. Back presses go to
 * the same navigator. A postpaid token, if one arrives, is kept and decides how clicks are
 * tracked: with the user's uuid and a "Postpaid" tag, or without a user and a "Prepaid" tag.
 * setNavigator must run before any click handler, because supportDetailNavigator is lateinit and
 * reading it unset throws UninitializedPropertyAccessException.
 */
package app.support.ui

import android.app.Application
import android.view.View
import analytics.AnalyticsTracker
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.MicroserviceToken

class SupportContactViewModel(context: Application,
                              dataManager: ApiFacade,
                              private val analyticsManager: AnalyticsTracker) : ConfigurableViewModel(context, dataManager) {

    /**
     * Stays null until onPostpaidToken runs; trackCallUsClick uses null or non-null to choose its
     * tracking path.
     */
    private var token: MicroserviceToken? = null

    lateinit var supportDetailNavigator: SupportDetailListener

    fun setNavigator(supportDetailNavigator: SupportDetailListener) {
        this.supportDetailNavigator = supportDetailNavigator
    }

    fun provideNavigator() = supportDetailNavigator

    override val navigator get() = supportDetailNavigator

    override fun onPrepaidToken(token: MicroserviceToken) {

    }

    /**
     * Order here is tracking, then the contact event, then dialing; the abroad handler dials
     * before logging its event.
     */
    fun onCallUsMalaysiaClick(view: View) {
        trackCallUsClick("Call Us")

        AnalyticsEvents.logEvent("contact_customer_service", "LanreLix", "Select Contact Option", "Within Malaysia")
        supportDetailNavigator.dialNumber(applicationContext.getString(ResourceIdsPrimary2.customerServiceNumberLocal))
    }

    fun onCallUsAbroadClick(view: View) {
        trackCallUsClick("Call Us")

        supportDetailNavigator.dialNumber(applicationContext.getString(ResourceIdsPrimary2.customerServiceNumberAbroad))
        AnalyticsEvents.logEvent("contact_customer_service", "LanreLix", "Select Contact Option", "From Abroad")
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    fun onBackClick(view: View) {
        supportDetailNavigator.onBackPressed()
    }

    override fun getScreenName() = "LanreLix"

    override fun getCategory() = "LanreLix"

    fun trackCallUsClick(label: String) {
        // With a token only user-bound events are sent; a token without uuid sends nothing
        token?.let {
            it.user?.uuid?.let { userId ->
                trackEventWithUser(
                    this.getScreenName(),
                    this.getCategory(),
                    label,
                    "Click",
                    "Home",
                    userId
                )
            }
            return
        }
        // Reached only when no token has been stored, so every click before a postpaid token
        // arrives is sent without a user.
        trackEventWithoutUser(
            this.getScreenName(),
            this.getCategory(),
            label,
            "Click",
            "Home"
        )
    }

    /**
     * Sends a user-bound event carrying the uuid and the "Postpaid" tag; being open, a subclass
     * can replace how the event is delivered.
     */
    protected open fun trackEventWithUser(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String,
        uuid: String
    ) {
        analyticsManager.trackCustomEvent(
            screenName,
            category,
            label,
            action,
            screenName,
            uuid,
            "Postpaid"
        )
    }

    /**
     * Counterpart of trackEventWithUser for the no-token case: no user id is sent and the event is
     * tagged "Prepaid".
     */
    protected open fun trackEventWithoutUser(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String
    ) {
        analyticsManager.trackEventWithCategory(
            screenName,
            category,
            label,
            action,
            screenName,
            "Prepaid"
        )
    }
}
