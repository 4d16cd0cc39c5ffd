/*
 * Sends analytics events and user attributes to the Insider SDK through a single object that
 * callers reach directly, through `instance` or through `getInstance()`. Most methods build one
 * tagged event or set one attribute on the current user and hold no state. Login handling is the
 * exception. `onUserLogin` first sends the login event, which is gated by two in-memory fields. It
 * then registers the user, which is gated by preference keys and so also holds across process
 * restarts. The voucher and deal trackers turn strings or epoch millis into `Date` values before
 * tagging.
 */
package app.analytics

import android.content.Context
import app.binding.adapters.DateUtils
import app.util.PreferenceUtil
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import my.com.selmezo.hotlink.main.HotlinkApp
import my.com.selmezo.hotlink.model.AmountInSen
import my.com.selmezo.hotlink.model.ShopModel
import my.com.selmezo.hotlink.ui.insider.SplashActivity

object InsiderTracker {
    // The same object for the callers that ask for it as an instance.
    @get:JvmName("instance")
    val instance: InsiderTracker get() = this

    fun getInstance(): InsiderTracker = this

    /**
     * Only `trackLoginSuccess` reads or writes this, and it only ever sets it to the same fixed
     * string that it checks for.
     */
    private var loginVersion = ""
    @JvmField
    var loginTracked = false

    @JvmStatic
    fun logout2() = Insider.Instance.currentUser.logout()

    // Logs the user in with Insider only once per app version and user
    private fun registerUserOnce(context: Context, uuid: String, msisdn: String) {
        // The login runs again when either the flag is unset or the stored uuid differs. For
        // example, if user A is stored and user B logs in, B is logged in and replaces A in the
        // preferences.
        if (!PreferenceUtil.getBoolean3(context, "sentUuidToInsider5.45.0", false) ||
            PreferenceUtil.getString3(context, "sentUuidToInsiderUser5.45.0", "") != uuid
        ) {
            // The login comes before the preference writes. If `loginUser` throws, nothing is
            // recorded and the next call tries again.
            loginUser(uuid, msisdn)
            PreferenceUtil.putBoolean3(context, "sentUuidToInsider5.45.0", true)
            PreferenceUtil.putString3(context, "sentUuidToInsiderUser5.45.0", uuid)
        }
    }

    private fun loginUser(userId: String, msisdn: String) {
        // The attribute is set before `login`, so it is queued on the current user object ahead of
        // the identifiers.
        setCustomAttribute("user_id", userId)
        val insiderIdentifiers = InsiderIdentifiers()
        // The phone number gets a leading plus sign with no other checks, so an msisdn of "123" is
        // sent as "+123".
        insiderIdentifiers.addUserID(userId).addPhoneNumber("+$msisdn")
        Insider.Instance.currentUser.login(insiderIdentifiers)
    }

    @JvmStatic
    fun initialize(hotlinkApp: HotlinkApp) {
        val env = Insider.Instance
        env.init(hotlinkApp, "YOUR_INSIDER_PARTNER_NAME")
        env.registerInsiderCallback(hotlinkApp)
        env.setSplashActivity(SplashActivity::class.java)
    }

    private fun trackEvent(event: String) {
        Insider.Instance.tagEvent(event).build()
    }

    // Sends the login event only once per app version
    private fun trackLoginSuccess(channel: String) {
        // Once the event has been sent in a process, later logins skip both the `channel`
        // attribute and the event until `loginTracked` is reset.
        if (loginTracked && loginVersion == "5.45.0") {
            return
        }
        // The channel attribute is set before the event, so the event is tagged after the user
        // already carries it.
        setCustomAttribute("channel", channel)
        trackEvent("login_success")
        loginVersion = "5.45.0"
        loginTracked = true
    }

    fun viewHomePage() = trackEvent("view_home_page")

    fun viewInternetDetails(
        category: String?,
        sub_category: String?,
        product_name: String?,
        price: AmountInSen
    ) {
        Insider.Instance.tagEvent("viewed_internet_details")
            .addParameterWithString("category", category)
            .addParameterWithString("sub_category", sub_category)
            .addParameterWithString("product_name", product_name)
            .addParameterWithDouble("price", price.amountInRinggit)
            .build()
    }

    fun viewInternetPage() = trackEvent("viewed_internet_page")

    fun viewShop() = trackEvent("view_shop")

    fun viewTopUp() = trackEvent("view_top_up")

    fun viewTopUpTicket() = trackEvent("view_top_up_ticket")

    fun setCustomAttribute(key: String, value: String) {
        Insider.Instance.currentUser.setCustomAttributeWithString(key, value)
    }

    fun setPushOptin2(status: Boolean) {
        Insider.Instance.currentUser.setPushOptin(status)
    }

    fun setRatePlanName(context: Context?, ratePlanName: String) {
        val savedRatePlanName = PreferenceUtil.getString3(context, "ratePlanName5.45.0", "")

        // The attribute goes to Insider on every call. Only the stored preference is skipped when
        // the name has not changed.
        setCustomAttribute("rate_plan_name", ratePlanName)
        // The comparison ignores case, so "Basic" after "basic" sends the attribute but leaves the
        // saved value as "basic".
        if (savedRatePlanName.equals(ratePlanName, true)) return
        PreferenceUtil.putString3(context, "ratePlanName5.45.0", ratePlanName)
    }

    fun setStatus(status: String) {
        Insider.Instance.currentUser.setCustomAttributeWithString("status", status)
    }

    fun trackBrowsedCategory(category: String) {
        Insider.Instance.tagEvent("browsed_category")
                .addParameterWithString("category", category)
                .build()
    }

    fun trackVoucherClaimUpdate(
        long_title: String?,
        redemption_start_date_update: String?,
        redemption_end_date_update: String?,
        voucher_code_start_date_update: String?,
        voucher_code_expired_date_update: String?
    ) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // If any of the four date strings is null, no event is sent at all. `long_title` may still
        // be null.
        if (redemption_end_date_update != null && redemption_start_date_update != null && voucher_code_start_date_update != null && voucher_code_expired_date_update != null) {
            // Each parse happens while the builder chain is still being evaluated, so one
            // unparseable date means `build()` is never reached. The ParseException is swallowed,
            // and that event is silently dropped.
            try {
                Insider.Instance.tagEvent("discount_voucher_claim_update")
                        .addParameterWithDate("redemption_end_date_update", simpleDateFormat.parse(redemption_end_date_update))
                        .addParameterWithDate("voucher_code_start_date_update", simpleDateFormat.parse(voucher_code_start_date_update))
                        .addParameterWithDate("voucher_code_expired_date_update", simpleDateFormat.parse(voucher_code_expired_date_update))
                        .addParameterWithString("long_title", long_title)
                        .addParameterWithDate("redemption_start_date_update", simpleDateFormat.parse(redemption_start_date_update))
                        .build()
            } catch (ignored: ParseException) {
            }
        }
    }

    fun trackVoucherViewUpdate(
        long_title: String?,
        redemption_start_date_update: String?,
        redemption_end_date_update: String?,
        voucher_code_start_date_update: String?,
        voucher_code_expired_date_update: String?
    ) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // This follows the same rule as the claim tracker: all four dates must be present and must
        // parse, or nothing is sent.
        if (redemption_end_date_update != null && voucher_code_start_date_update != null && voucher_code_expired_date_update != null && redemption_start_date_update != null) {
            try {
                Insider.Instance.tagEvent("discount_voucher_view_update")
                        .addParameterWithDate("redemption_end_date_update", simpleDateFormat.parse(redemption_end_date_update))
                        .addParameterWithDate("voucher_code_start_date_update", simpleDateFormat.parse(voucher_code_start_date_update))
                        .addParameterWithDate("voucher_code_expired_date_update", simpleDateFormat.parse(voucher_code_expired_date_update))
                        .addParameterWithString("long_title", long_title)
                        .addParameterWithDate("redemption_start_date_update", simpleDateFormat.parse(redemption_start_date_update))
                        .build()
            } catch (ignored: ParseException) {
            }
        }
    }

    fun trackEventWithParameter(eventName: String, parameterName: String, parameterValue: String) {
        Insider.Instance.tagEvent(eventName).addParameterWithString(parameterName, parameterValue)
            .build()
    }

    fun onUserLogin(
        context: Context,
        uuid: String,
        channel: String,
        mainMsisdn: String
    ) {
        // The login event goes first and is limited to once per process. Registration follows and
        // is limited by persisted preferences, so a restarted app can send the event again without
        // logging the user in again.
        trackLoginSuccess(channel)
        registerUserOnce(context, uuid, mainMsisdn)
    }

    fun setSearchedRewards(keyword: String) {
        Insider.Instance.currentUser.setCustomAttributeWithString("searched_rewards", keyword)
    }

    // Skips the event once when the offer was opened from an in-app popup click
    fun trackSixthOfferView(context: Context) {
        // The flag is read here and cleared on the same call. Only the first offer view after a
        // popup click is skipped, and the next one sends the event.
        val fromPopupClick = PreferenceUtil.getBoolean3(context, "insiderInappPopupClick", false)

        if (fromPopupClick) {
            PreferenceUtil.putBoolean3(context, "insiderInappPopupClick", false)
        } else {
            trackEvent("so1_6th_offer")
        }
    }

    fun setBillCycleDate(billCycleDate: String) {
        // Text that does not parse as an integer becomes 0. For example, "15" is sent as 15, while
        // "" or "15th" is sent as 0.
        Insider.Instance.currentUser.setCustomAttributeWithInt("bill_cycle_date",
            billCycleDate.toIntOrNull() ?: 0
        )
    }

    fun setBillDueDate(billDueDate: String) {
        try {
            // The string is parsed as UTC with a literal Z suffix.
            with(
                DateUtils.parseInZone(
                    billDueDate,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "UTC"
                )
            ) {
                // A null result from the parse sends nothing and does not trigger the fallback
                // below.
                if (this != null) {
                    Insider.Instance.currentUser.setCustomAttributeWithDate("bill_due_date", this)
                }
            }
        } catch (unused: ParseException) {
            // A parse failure writes to a different attribute key, so an earlier `bill_due_date`
            // value stays on the user unchanged.
            Insider.Instance.currentUser.setCustomAttributeWithString("bill_due_date_default", "-")
        }
    }

    fun trackPurchasedInternet(
        category: String?,
        sub_category: String?,
        product_name: String?,
        price: AmountInSen?
    ) {
        // A null price skips the whole event. The three text fields may be null and are passed
        // through as they are.
        if (price != null) {
            val amountInRinggit = price.amountInRinggit
            Insider.Instance.tagEvent("purchased_internet")
                    .addParameterWithString("category", category)
                    .addParameterWithString("sub_category", sub_category)
                    .addParameterWithString("product_name", product_name)
                    .addParameterWithDouble("price", amountInRinggit)
                    .build()
        }
    }

    fun trackDealValidity(
        event: String,
        dealId: Int,
        merchant: String,
        dealName: String,
        validityDate: Long?,
        price: Int,
        type: String
    ) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // The epoch value is formatted and then parsed again with a pattern that stops at seconds.
        // The round trip drops the milliseconds, so 5123 ms becomes 5000 ms.
        val formattedDate = validityDate?.let { sdf.format(Date(it)) }
        // A null `validityDate` sends the current time instead.
        val date = formattedDate?.let { sdf.parse(it) } ?: Date()

        Insider.Instance.tagEvent(event)
            .addParameterWithInt("deal_id", dealId)
            .addParameterWithString("merchant", merchant)
            .addParameterWithString("deal_name", dealName)
            .addParameterWithDate("validity_date", date)
            .addParameterWithInt("price", price)
            .addParameterWithString("type", type)
            .build()
    }

    fun trackDealExpired(
        event: String,
        dealId: Int,
        merchant: String,
        dealName: String,
        expiredDate: Long?,
        category: String?,
        price: Int,
        type: String
    ) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val formattedDate = expiredDate?.let { sdf.format(Date(it)) }
        // This uses the same round trip as `trackDealValidity`: milliseconds are dropped, and a
        // null `expiredDate` becomes the time of the call.
        val date = formattedDate?.let { sdf.parse(it) } ?: Date()

        Insider.Instance.tagEvent(event)
            .addParameterWithInt("deal_id", dealId)
            .addParameterWithString("merchant", merchant)
            .addParameterWithString("deal_name", dealName)
            .addParameterWithDate("deals_expired_date", date)
            .addParameterWithString("category", category)
            .addParameterWithInt("price", price)
            .addParameterWithString("type", type)
            .build()
    }

    fun trackNamedEvent(event: String) {
        Insider.Instance.tagEvent(event).build()
    }

    fun trackSessionStart() = trackEvent("session_start_ver5")

    fun trackShopClick(shopModel: ShopModel) {
        // The numeric id is sent as text, and the category is always the fixed string "shop"
        // whatever the model holds.
        Insider.Instance.tagEvent("clicked_shop_listing")
            .addParameterWithString("url", shopModel.url())
            .addParameterWithString("name", shopModel.title)
            .addParameterWithString("id", shopModel.id().toString())
            .addParameterWithString("category", "shop")
            .build()
    }

    fun trackSpinWheelToken(currentPlan: String) {
        Insider.Instance.tagEvent("spinthewheel_popup_token")
            .addParameterWithString("current_plan", currentPlan)
            .build()
    }

    /**
     * `amount` may be null and is passed to the SDK without a check.
     */
    fun trackTopUpMethod(payment: String, amount: String?) {
        Insider.Instance.tagEvent("select_top_up_method")
            .addParameterWithString("payment_method", payment)
            .addParameterWithString("amount", amount)
            .build()
    }

    fun trackTopUpTicketSuccess() = trackEvent("top_up_ticket_success")
}
