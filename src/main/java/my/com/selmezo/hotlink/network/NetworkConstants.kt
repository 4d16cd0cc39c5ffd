/*
 * Holds the string and number constants the network layer shares: header names, request and
 * response field keys, relative API paths, deeplink URIs and a few flag values. Every member is a
 * const val, so the compiler copies each value into the code that reads it. After changing one,
 * every module using it must be rebuilt or it keeps the old text. Most values are matched exactly
 * by a server or parser, so spelling and case matter even where two constants look alike.
 */
package my.com.selmezo.hotlink.network

object NetworkConstants {
    /**
     * HTTP method names are case-sensitive, so this stays upper case.
     */
    const val PUT_REQUEST_METHOD = "PUT"

    // region Cache
    const val LOCAL_CACHED_FAKE_RESPONSE = "localCachedFakeResponse"
    /**
     * The value differs from the key above only by its True suffix, so swapping the two changes
     * the exact text compared.
     */
    const val LOCAL_CACHED_FAKE_RESPONSE_TRUE = "localCachedFakeResponseTrue"
    // endregion

    // region Header Related
    const val CONTENT_TYPE = "Content-Type"
    /**
     * HTTP header names are compared without regard to case, so both the mixed case here and the
     * lower case of x-api-key work on the wire.
     */
    const val X_ANDROID_CERT = "X-Android-Cert"
    const val X_ANDROID_PACKAGE = "X-Android-Package"
    const val AUTHORIZATION = "Authorization"
    const val TOKEN = "token"
    const val ACCESS_TOKEN = "accesstoken"
    const val ANDROID = "android"

    const val CLIENT_ID = "clientId"

    const val CHANNEL = "channel"
    const val OS_VERSION = "osVersion"
    /**
     * Lower case throughout, unlike osVersion and clientId beside it; the key is sent exactly as
     * written.
     */
    const val CLIENT_VERSION = "clientversion"
    const val BRAND = "brand"
    const val LANGUAGE_PATH = "language"
    const val ACCEPT = "Accept"

    // region Paths
    const val POSTPAID_ACCOUNT_DATA_BALANCE: String = "api/v4.1/data/balance/postpaid"
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's own path; a
     * leading slash would replace that path. The postpaid path above is on v4.1 while this one is
     * on v5.0.
     */
    const val PREPAID_ACCOUNT_DATA_BALANCE: String = "api/v5.0/account/balance/data"
    const val POSTPAID_SO1 = "api/v5.0/so1"

    // endregion

    const val CLICKED = "CLICKED"
    const val HOTLINK_PRINCIPAL_HOME = "HOTLINK_PRINCIPAL_HOME"

    // API Header required Parameters
    const val API_GATEWAY_KEY = "x-api-key"

    const val API_GATEWAY_ID = "x-apigw-api-id"

    const val IS_PRINCIPAL = "isPrincipal"

    // endregion

    /******************** Network  request keys start**********************/

    // region CRP request keys
    const val RECHARGE_TYPE = "rechargeType"
    const val DOMESTIC = "domestic"
    const val ROAMING_TYPE = "roaming"
    /**
     * Typed as Long by its L suffix; no unit is fixed here, so the reader must apply the one its
     * timeout call expects.
     */
    const val OKHTTP_CLIENT_DEFAULT_TIMEOUT = 30000L
    /**
     * Standard HTTP status code for Unauthorized, kept as an Int so it can be compared with a
     * response code.
     */
    const val HTTP_401_UNAUTHORIZED = 401
    const val FEATURE_URL = "featureurl"
    const val FEATURE_VERSION = "featureversion"
    const val CATEGORY_VERSION = "categoryversion"
    const val DEAL_VERSION = "dealversion"
    const val STATUS = "status"
    const val MSISDN = "msisdn"
    /**
     * Same word as MSISDN but in upper case; keys in JSON bodies and query strings are
     * case-sensitive, so the two are interchangeable only where the receiver ignores case.
     */
    const val MSISDN_ALLCAPS = "MSISDN"
    const val AMOUNT = "amount"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val NAME = "name"
    const val EMAIL = "email"
    const val ACCOUNT_NO = "accountNo"
    const val RECIPIENT_MSISDN = "recipientMsisdn"
    /**
     * A relative path, not a field key, even though it sits among the request keys.
     */
    const val USERS_OTP = "api/v4.0/users/otp"
    const val DEAL_ID = "dealId"
    const val URL_TYPE = "urlType"
    const val CAMPAIGN_CODE = "campaignCode"
    const val DEVICE_ID = "deviceId"
    const val CLIENT_API_KEY = "clientApiKey"
    const val GOOGLE_PLACES_KEY = "key"
    const val LAT_LNG = "latlng"
    // endregion
    const val CATEGORY = "category"
    const val UUID = "uuid"
    const val CRP = "CRP"

    const val REFRESH_TOKEN = "refreshToken"
    const val SUBSCRIPTION_TYPE = "subscriptionType"
    const val IS_DID_REQUIRED = "isDidRequired"

    // region CRP response keys
    const val ACCOUNT = "account"
    const val ACCOUNT_NUMBER = "accountNumber"
    const val NICKNAME = "nickname"
    const val MAXIS_ID = "maxisId"
    const val AMOUNT_TYPE = "amountType"
    const val CREDIT_BALANCE = "creditbalance"
    /**
     * Differs from creditbalance only by the capital B; choose the one whose case the payload
     * uses.
     */
    const val CREDIT_BALANCE_CAMEL_CASE = "creditBalance"
    const val TYPE = "type"
    // endregion

    const val VOUCHER_TRANSACTION_ID = "voucherTransactionID"

    // region Insider Related
    const val IS_ENCRYPTED = "isEncrypted"
    const val TARGET = "target"
    const val TYPEID = "typeid"
    /**
     * boId and boid below are separate strings that differ only in case.
     */
    const val BOID_CAMEL_CASE = "boId"
    const val BOID = "boid"
    const val REDIRECT_URL = "redirectUrl"
    const val SHOW_SHARE = "showShare"
    const val INSIDER_PARAM = "insider"
    // endregion

    // region Weekly Frequency Related
    const val LAST_SYNC_DATETIME = "lastsyncdatetime"
    // endregion

    // region FSSP related
    const val ID_TYPE = "idType"
    const val ID_VALUE = "idValue"
    const val ID_LAST_6_VALUE = "idLast6Value"
    const val FSSP_HFA_QUERY = "hfa"
    // endregion

    // region Prepaid Voucher related
    const val VOUCHER_ID = "voucherId"
    const val PRODUCT_ID = "productId"
    const val VOUCHER_CODE = "voucherCode"
    const val SCREEN_TO_DISPLAY = "screenToDisplay"
    /**
     * Contains spaces, an underscore and a hyphen, and must be matched character for character.
     */
    const val FOLLOW_UP_TO_CALL_BACK_NETWORK = "Follow Up_To Call Back-Network"
    const val USER_VOUCHER_TRANSACTION_ID = "userVoucherTransactionId"
    const val SEARCH_TEXT = "searchText"
    const val STATUS_ONLY = "statusOnly"
    // endregion

    // region eSIM Related
    const val ESIM_REG_ID = "eSimRegId"
    // endregion

    // region Refer A Friend Related
    const val IN_PROGRESS = "In Progress"
    // endregion


    // region Deeplink Related
    const val LINK_KEY_DAFTAR = "daftar"
    const val LINK_KEY_ESIM = "esim"
    const val LINK_KEY_ESIM_ACTIVATION = "esim-activation"
    /**
     * Full URIs with a custom scheme, unlike the link keys above, which hold only one bare
     * segment.
     */
    const val GET_SIM_DEEPLINK = "hotlinkred://telco.example/getsim"
    const val E_SIM_DOWNLOAD_RETURN_URL = "hotlinkred://telco.example/downloadsim"
    // endregion

    const val EXTRA_OPT = "extraOpt"

    // region Network Check
    const val NETWORK_WIFI = "networkWifi"
    // endregion


    // region E-Reload
    const val STATEMENT_ID = "statementId"
    const val EINVOICE = "e-invoice"
    const val ORDER_TYPE = "orderType"
    const val ORDER_ID = "orderId"
    const val AUTH_CODE = "authCode"
    const val PAYMENT_METHOD = "paymentMethod"
    const val DEVICE_ESIM_COMPATIBLE = "deviceESimCompatible"
    const val DEVICE_NON_JAILBREAK = "deviceNonJailbreak"
    /**
     * Title-case counterpart of ANDROID; the two are distinct strings.
     */
    const val ANDROID_TITLE_CASE = "Android"
    const val RETURN_URL = "returnUrl"
    const val RETURN_TYPE = "returnType"
    // endregion

    // region Referral
    const val PLACE_ID = "place_id"
    const val REQUEST_URL_FOR = "requestUrlFor"
    // endregion

    // region smart
    const val RATE_PLAN_ID = "ratePlanId"
    const val MODE = "mode"
    const val MAX_TRANSACTION = "maxTransaction"
    const val RATE_PLAN_BOID = "ratePlanBoid"
    const val RATE_PLAN_NAME = "ratePlanName"
    const val PAYMENT_RETURN_URL = "paymentReturnUrl"
    const val PRODUCT_QUOTA_ROAMING_ID = "productQuotaRoamingId"
    const val NUMBER_OF_MONTHS = "numMonth"
    const val IS_GET_CATALOG = "isGetCatalog"
    const val PLAN = "plan"
    const val PRICE = "price"
    // endregion

    // region Branch
    const val CHANNEL_NAME = "channelName"
    const val LANGUAGE_ID = "languageId"
    const val COUNTRY_NAME = "countryName"
    // endregion

    const val CLEAR_CACHE = "clearCache"

    // region DataBalance Widget Keys
    const val PLATFORM = "platform"
    const val POSTPAID = "postpaid"
    /**
     * Capitalised while postpaid above is not; the case is part of the value sent.
     */
    const val PREPAID = "Prepaid"
    const val ACCOUNT_NUMBER_LIST = "accountNumberList"
    const val COOKIE = "cookie"
    const val COUNTRY = "country"
    const val IP_ADDRESS = "ip"
    //endregion

    // region Widget Keys
    const val USER_FAVOURITE_LOCATION_ID = "userFavoriteLocationId"
}
