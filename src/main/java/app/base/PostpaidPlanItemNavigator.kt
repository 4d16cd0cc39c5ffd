/*
 * Maps deep link path segments to enum constants. Each constant keeps one lowercase segment, taken
 * from a PageRoute path where one exists and otherwise written out, and segment() hands it back
 * for matching. The segment is fixed per constant when the enum class initializes, and that
 * initialization also reads the PageRoute paths.
 */
package app.base

import app.analytics.PageRoute

/**
 * The path segments of the app's deep links that DeeplinkRouter matches, lowercased as
 * DeepLinkUtils.normalizePath leaves them. Where a PageRoute names the same page its path is used.
 */
enum class PostpaidPlanItemNavigator(private val segment: String) {
    /**
     * Constant order sets ordinal() and the order of values(). name() gives the constant name,
     * such as HOME, not its segment, so matching code reads segment().
     */
    HOME(PageRoute.HOME_PAGE.path),
    TOP_UP(PageRoute.TOPUP_URL.path),
    TOP_UP_TICKET(PageRoute.TOPUP_TICKET_URL.path),
    DIRECT_DEBIT(PageRoute.DIRECT_DEBIT.path),
    E_BILL(PageRoute.EBILL.path),
    SOS(PageRoute.SOS.path),
    SHARE_A_TOP_UP(PageRoute.SHARE_A_TOPUP.path),
    ASK_A_TOP_UP(PageRoute.ASK_A_TOPUP.path),
    PRODUCT(PageRoute.PRODUCT_PAGE.path),
    INTERNET(PageRoute.INTERNET.path),
    FNF(PageRoute.FNF_PAGE.path),
    ACTIV_10(PageRoute.ACTIVE10_PAGE.path),
    E_STATEMENT(PageRoute.ESTATEMENT_PAGE.path),
    FAQ(PageRoute.FAQ.path),
    ROAMING(PageRoute.ROAMING.path),
    STORE(PageRoute.STORE_LOCATOR.path),
    FEEDBACK(PageRoute.FEEDBACK_PAGE.path),
    I_SHARE(PageRoute.ISHARE.path),
    RATE_PLAN(PageRoute.RATE_PLAN_PAGE.path),
    DIGITAL_PLAN(PageRoute.DIGITAL_PLAN_PAGE.path),
    DIGITAL_PLAN_POSTPAID(PageRoute.DIGITAL_PLAN_POSTPAID.path),
    MI_REWARDS(PageRoute.MI_REWARDS_PAGE.path),
    MY_REWARDS(PageRoute.MY_REWARDS.path),
    SHOP_OTHERS(PageRoute.SHOP_OTHERS_PAGE.path),
    SHOP(PageRoute.SHOP_PAGE.path),
    SEGMENT_OF_ONE(PageRoute.SEGMENT_OF_ONE_SCMS_PROMOTION_PAGE.path),
    ORDER(PageRoute.ORDER.path),
    HAPPY_HOUR(PageRoute.HAPPY_HOUR_PAGE.path),
    UNLIMITED_YOUTUBE(PageRoute.UNLIMITED_YOUTUBE_PAGE.path),
    FREE(PageRoute.FREE_BOOSTER_PAGE.path),
    QUICK_LINKS(PageRoute.QUICK_LINKS.path),
    PAY_BILL(PageRoute.PAY_BILL.path),
    DEALS(PageRoute.DEALS_PAGE.path),
    DOWNLOADED(PageRoute.DOWNLOADED.path),
    VOUCHER(PageRoute.VOUCHER_DETAIL_PAGE.path),
    BROWSE_VOUCHERS(PageRoute.BROWSE_VOUCHERS.path),
    MY_VOUCHERS(PageRoute.MY_VOUCHER.path),
    WHATS_HOT_REWARDS_DEAL(PageRoute.WHATS_HOT_REWARDS_DEAL.path),
    WHATS_HOT_REWARDS_VOUCHER(PageRoute.WHATS_HOT_REWARDS_VOUCHER.path),
    WHATS_HOT_MI_PASS(PageRoute.WHATS_HOT_MI_PASS.path),
    WHATS_HOT(PageRoute.WHATS_HOT_OR_HERO_BANNER.path),
    NETWORK_CHECKER(PageRoute.NETWORK_CHECKER.path),
    DOWNLOAD_SIM(PageRoute.DOWNLOAD_SIM.path),
    ESIM_FR_SUCCESS(PageRoute.ESIM_FR_SUCCESS.path),
    ESIM_ACQUISITION_ACTIVATION(PageRoute.ESIM_ACQ_MAGIC_LINK_ACTIVATION.path),
    GIVEAWAY(PageRoute.GIVEAWAY.path),
    SETTINGS(PageRoute.SETTINGS.path),
    HOTLINK_PLAN(PageRoute.HOTLINK_PLAN.path),
    /**
     * From here the segments are literal strings, written already lowercased and without
     * separators; for example, GET_SIM.segment() returns "getsim".
     */
    GET_SIM("getsim"),
    ABOUT_ESIM("aboutesim"),
    ESIM_ACTIVATION("esimactivation"),
    NEED_HELP("needhelp"),
    TUTORIAL("tutorial"),
    DATA_BALANCE("databalance");

    /**
     * Returns the private field unchanged, so this is the only way outside code gets a constant's
     * segment; for example, DATA_BALANCE.segment() gives "databalance".
     */
    fun segment(): String = segment
}
