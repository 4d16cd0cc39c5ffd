/*
 * Names each in-app destination and pairs it with the lowercase route string that getPath returns.
 * No lookup from a string back to a constant is defined here, and paths are not unique:
 * PRODUCT_PAGE and PRODUCT_DETAIL_PAGE both carry "product".
 */
package app.analytics;

public enum PageRoute {

    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting or moving a
     * constant changes both for any code that relies on them.
     */
    HOME_PAGE("home"),
    TOPUP_URL("topup"),
    TOPUP_TICKET_URL("topupticket"),
    DIRECT_DEBIT("directdebit"),
    EBILL("ebill"),
    SOS("sos"),
    SHARE_A_TOPUP("shareatopup"),
    ASK_A_TOPUP("askatopup"),
    AREA_RELOAD_PLUS("reloadplus"),

    PRODUCT_PAGE("product"),
    INTERNET("internet"),
    FNF_PAGE("fnf"),
    ACTIVE10_PAGE("activ10"),
    ESTATEMENT_PAGE("estatement"),
    FAQ("faq"),
    ROAMING("roaming"),
    STORE_LOCATOR("store"),
    FEEDBACK_PAGE("feedback"),
    ISHARE("ishare"),

    RATE_PLAN_PAGE("rateplan"),
    DIGITAL_PLAN_PAGE("welvizo"),

    MI_REWARDS_PAGE("mirewards"),
    REWARDS_PAGE("rewards"),
    SHOP_OTHERS_PAGE("shopothers"),
    SHOP_PAGE("shop"),
    REDPOINTS_PAGE("progress"),
    MY_CLAIM_PAGE("myclaims"),
    SEGMENT_OF_ONE_SCMS_PROMOTION_PAGE("segmentofone"),
    ORDER("order"),
    HAPPY_HOUR_PAGE("happyhour"),
    UNLIMITED_YOUTUBE_PAGE("unlimitedyoutube"),
    FREE_BOOSTER_PAGE("free"),
    DEALS_CATEGORY("category"),
    DEALS_FEATUREGROUP("featuregroup"),


    QUICK_LINKS("quicklinks"),
    PAY_BILL("paybill"),
    PAY_BILL_LANRALIA_SECOND("lanralia"),
    PRODUCT_DETAIL_PAGE("product"),
    PROMOTION_DETAIL_PAGE("promotion"),
    SCMS_PROMOTION_DETAIL_PAGE("scmspromotion"),
    DEALS_PAGE("deals"),
    MY_REWARDS("myrewards"),
    VOUCHER_DETAIL_PAGE("voucher"),
    BROWSE_VOUCHERS("browsevouchers"),
    MY_VOUCHER("myvouchers"),

    WHATS_HOT_REWARDS_DEAL("whatshotrewardsdeal"),
    WHATS_HOT_REWARDS_VOUCHER("whatshotrewardsvoucher"),
    WHATS_HOT_MI_PASS("whatshotrewardsmipass"),
    WHATS_HOT_OR_HERO_BANNER("whatshot"),

    DOWNLOADED("downloaded"),
    NETWORK_CHECKER("networkchecker"),
    TROUBLESHOOT_GUIDE("lorvizo"),

    FAVOURITE_LOCATION("favoritelocation"),

    DOWNLOAD_SIM("downloadsim"),
    ESIM_FR_SUCCESS("esimfrsuccess"),
    GIVEAWAY("giveaway"),
    SETTINGS("settings"),

    HOTLINK_PLAN("hotlinkplan"),
    UPGRADE("upgrade"),
    YOUTH_INTERNET("youthinternet"),
    YOUTH_EVOUCHER("youthevoucher"),
    DIGITAL_PLAN_POSTPAID("digitalplanpostpaid"),

    K2_LOYALTY("k2loyalty"),
    /**
     * The only path here with a hyphen; every other path is lowercase letters and digits.
     */
    ESIM_ACQ_MAGIC_LINK_ACTIVATION("esim-activation"),
    MY_DIGITAL_ID("mydigitalid");

    /**
     * Set once by the constructor and never changed, so each constant's path is fixed for the life
     * of the process.
     */
    private final String path;

    PageRoute(String path) {
        this.path = path;
    }

    /**
     * Returns the stored path unchanged, exactly as written in the constant's declaration.
     */
    public String getPath() {
        return path;
    }
}
