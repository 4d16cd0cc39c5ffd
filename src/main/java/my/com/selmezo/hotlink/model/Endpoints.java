/*
 * Collects the relative API paths, header names and field keys the app uses to reach its backend
 * as string constants, grouped by API version in nested holder classes. Paths with a brace
 * placeholder such as "{productId}" share that name with a constant in Key. The few paths that
 * need a value in their query string are built by the static format helpers. No class here can be
 * instantiated, and every member is static.
 */
package my.com.selmezo.hotlink.model;

import java.util.Locale;

/**
 * The top-level path constants have no version segment, unlike those in V1 to V5_1.
 */
public class Endpoints {
    public static final String ACCOUNT_BALANCE_CREDIT = "account/balance/credit";
    public static final String ACCOUNT_BALANCE_DATA = "account/balance/data";
    public static final String ACCOUNT_PID = "account/pid";
    public static final String ACCOUNT_WALLET_INFO = "account/wallet/info";
    public static final String AREYOUOK = "areyouok";
    public static final String BANNER = "banner";
    public static final String CONFIG = "config";
    public static final String ESTATEMENT = "estatement";
    public static final String ESTATEMENT_PDF = "estatement/pdf";
    public static final String ESTATEMENT_CONFIRMPDF = "estatement/confirmpdf";
    public static final String FEEDBACK = "feedback";
    public static final String RENROTO = "renroto";
    public static final String MAXISPAY = "maxispay";
    public static final String MAXISPAY_URL = "maxispay/url";
    /**
     * The text in braces equals Key.PRODUCT_ID, so keep the two identical when renaming either
     * one.
     */
    public static final String PRODUCT_ID = "product/{productId}";
    /**
     * The name in braces equals Key.PROMOTION_ID.
     */
    public static final String PROMOTION_ID = "promotion/{promotionId}";
    public static final String PUK = "puk";
    /**
     * The name in braces equals Key.RATEPLAN_ID, including the capital I.
     */
    public static final String RATEPLAN = "rateplan/{rateplanId}";
    public static final String RATEPLAN_ELIGIBILITY = "rateplan/eligibility";
    public static final String RATEPLAN_PURCHASE = "rateplan/purchase";
    public static final String REWARDS_BOXES = "boxes";
    public static final String SCMSPROMOTION = "ScmsPromotion";
    public static final String WIDGET = "widget";
    public static final String TAC = "tac";
    public static final String TOPUP_RELOADPLUS = "topup/reloadplus";
    public static final String TOPUP_TUTTICKET = "topup/tutticket";

    /**
     * These templates have a positional %1$s slot. They stay private and are filled only through
     * the get methods below, so callers never handle raw format strings.
     */
    private static final String ADVERTISING_REGISTER = "Advertising/Register?advertisingId=%1$s";

    private static final String FCM_DEREGISTER = "gcm/DeRegister?rid=%1$s";

    private static final String FCM_REGISTER = "gcm/Register?rid=%1$s";

    /**
     * The constructor is private so the holder cannot be instantiated, and each nested class
     * repeats this.
     */
    private Endpoints() {
    }

    /**
     * Inserts the id verbatim with String.format and does no URL encoding. For example, "abc"
     * gives "Advertising/Register?advertisingId=abc", and null gives "advertisingId=null".
     */
    public static String getAdvertisingRegister(String advertisingId) {
        return String.format(ADVERTISING_REGISTER, advertisingId);
    }

    /**
     * Uses the same substitution as above, so rid "r1" yields "gcm/DeRegister?rid=r1".
     */
    public static String getFcmDeregister(String rid) {
        return String.format(FCM_DEREGISTER, rid);
    }

    /**
     * Register counterpart of getFcmDeregister: rid "r1" yields "gcm/Register?rid=r1".
     */
    public static String getFcmRegister(String rid) {
        return String.format(FCM_REGISTER, rid);
    }

    public static String getMaxispay(int amount, String uri, String token) {
        return String.format(Locale.ENGLISH, MAXISPAY_URL, amount, uri, token);
    }

    //------------------------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------- NESTED CLASS  ---------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------------------------------------

    public static class V1 {
        /**
         * Paths in V1 carry a "v1.0/" prefix. The placeholders {boxId}, {productId}, {rewardId}
         * and {transactionid} match Key.BOX_ID, Key.PRODUCT_ID, Key.REWARD_ID and
         * Key.TRANSACTION_ID letter for letter, including the all-lowercase transactionid.
         */
        public static final String AMTRUST = "v1.0/amtrust";
        public static final String BOXES = "v1.0/boxes";
        public static final String BOXES_CLAIM = "v1.0/boxes/{boxId}/claim";
        public static final String EPLBUYPASS = "v1.0/epl/{productId}";
        public static final String EPLMATCHESLIST = "v1.0/epl";
        public static final String MEMBER_GET_MEMBER_URL = "v1.0/urlredirection/mgm/url";
        public static final String MERCHANTRADE_INSURANCE = "v1.0/insurance";
        public static final String MERCHANTRADE_INSURANCE_REDIRECT_URL = "v1.0/insurance/redirecturl";
        public static final String MYREWARDS = "v1.0/giftvoucher";
        public static final String POINTS = "v1.0/points";
        public static final String REDIRECT_URL = "v1.0/amtrust/redirecturl";
        public static final String REWARDS = "v1.0/rewards";
        public static final String REWARDS_REDEEM = "v1.0/rewards/{rewardId}/redeem";
        public static final String REWARD_DECLINE = "v1.0/giftvoucher/{transactionid}/decline";
        public static final String SHOP = "v1.0/shop";
        public static final String SHOP_SSO = "v1.0/shop/ssourl";

        private V1() {
        }
    }

    /**
     * FORCE_UPDATE already carries its platform query parameter, so any further parameter must be
     * joined with "&" rather than a second "?".
     */
    public static class V2 {
        public static final String FORCE_UPDATE = "v2.0/forceupdate?platform=android";
        public static final String SCMSPROMOTION_REDEEM = "v2.0/scmspromotion/redeem";
        public static final String WHATSHOT_BANNER = "v2.0/whatshot/banners";

        private V2() {
        }
    }

    public static class V3 {
        public static final String MAXISPAY = "v3.0/ecommerce/maxispay/managecard/url";

        private V3() {
        }
    }

    /**
     * The {boid} placeholder matches Key.BOID.
     */
    public static class V4 {
        public static final String ORDER_DATA = "v4.0/orderdata/{boid} ";

        private V4() {
        }
    }

    /**
     * Not every constant in a version holder carries the version prefix. MESSAGE here and
     * PRODUCTGROUP in V5_1 are bare paths.
     */
    public static class V5 {
        public static final String BFFTOKEN = "v5.0/token";
        public static final String MESSAGE = "message";

        private V5() {
        }
    }

    public static class V5_1 {
        public static final String DELETE_FNF = "v5.1/deletefnf";
        public static final String FNF = "v5.1/fnf";
        public static final String PRODUCT_CLAIM = "v5.1/productclaim";
        public static final String PRODUCTGROUP = "productgroup";
        public static final String REDEMPTION = "v5.1/redemption";
        public static final String TRANSFER_ASK = "v5.1/transfer/ask";
        public static final String TRANSFER_CONFIRMSHARE = "v5.1/transfer/confirmshare";
        public static final String TRANSFER_SHARE = "v5.1/transfer/share";
        public static final String TRANSFER_SOS_CONFIRM = "v5.1/transfer/sos/confirm";
        public static final String TRANSFER_SOS_TOPUPVALIDATION = "v5.1/transfer/sos/topupvalidation";

        private V5_1() {
        }
    }

    /**
     * These are header names, kept separate from the names in Key.
     */
    public static class Header {
        public static final String CHANNEL = "channel";
        public static final String CLEAR_CACHE = "clearCache";
        public static final String CLIENT_VERSION = "clientversion";
        public static final String DEVICE_ID = "deviceid";
        public static final String GROUP_ID = "groupid";
        public static final String MSISDN = "msisdn";
        public static final String PLAN = "plan";
        public static final String PLATFORM = "platform";
        public static final String RATE_PLAN_ID = "rateplanid";
        public static final String RECIPIENT_PHONE_NUMBER = "recipientPhoneNumber";
        public static final String TYPE_ID = "typeid";

        private Header() {
        }
    }

    /**
     * Several of these names equal the brace placeholders in the paths above: PRODUCT_ID,
     * PROMOTION_ID, RATEPLAN_ID, BOX_ID, REWARD_ID, TRANSACTION_ID and BOID. A change to any of
     * them must be mirrored in the path text. Values keep their exact case, so PREPAID is
     * "Prepaid".
     */
    public static class Key {
        public static final String AMOUNT = "amount";
        public static final String BOID = "boid";
        public static final String BOX_ID = "boxId";
        public static final String BRAND = "brand";
        public static final String CAMPAIGN_CODE = "campaignCode";
        public static final String CREDITBALANCE = "creditbalance";
        public static final String DOMESTIC = "domestic";
        public static final String FEATURE_URL = "featureurl";
        public static final String IP = "ip";
        public static final String LANGUAGE_ID = "languageId";
        public static final String MIGRATION_TYPE = "migrationType";
        public static final String NAME = "name";
        public static final String PAYMENT_RETURN_URL = "paymentReturnUrl";
        public static final String POID = "poId";
        public static final String PREPAID = "Prepaid";
        public static final String PRODUCT_ID = "productId";
        public static final String PROMOTION_ID = "promotionId";
        public static final String REWARD_ID = "rewardId";
        public static final String RATEPLAN_ID = "rateplanId";
        public static final String RECHARGE_TYPE = "rechargeType";
        public static final String SCREEN_TO_DISPLAY = "screentodisplay";
        public static final String SHOW_SHARE = "showShare";
        public static final String SUBSCRIPTION_TYPE = "subscriptionType";
        public static final String TOKEN = "token";
        public static final String TRANSACTION_ID = "transactionid";


        private Key() {
        }
    }
}
