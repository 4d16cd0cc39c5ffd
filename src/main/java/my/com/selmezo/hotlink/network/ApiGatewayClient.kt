/*
 * Declares the Retrofit service behind the gateway calls. Each suspend method maps one HTTP verb
 * and relative path to a request built from its header, query, path and body arguments. Each
 * method returns the raw Retrofit Response, so a non-2xx status arrives as a value and a transport
 * failure surfaces as a thrown exception. Most bodies are wrapped in ApiGatewayResponse around a
 * model type; sosTopUpConfirm and postpaidBitPdf read an unwrapped body instead. Null query
 * arguments are left out of the URL, a list argument repeats its key, and query keys follow the
 * order their parameters are declared in. No state lives here; Retrofit generates the
 * implementation from the annotations alone.
 */
package my.com.selmezo.hotlink.network

import my.com.selmezo.hotlink.model.AddFnfRequest
import my.com.selmezo.hotlink.model.AskATopUpRequestBody
import my.com.selmezo.hotlink.model.BillsMethodsPreferRequestBody
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsPdfResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.hotlink.model.BrilaNixResponse
import my.com.selmezo.hotlink.model.CheckNetworkOutageResponse
import my.com.selmezo.hotlink.model.ClaimVoucherBody
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.CynoRaAcceptanceResponse
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.ClaimRewardStatusResponse
import my.com.selmezo.hotlink.model.DealTransactionResponse
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.DeleteFnfRequest
import my.com.selmezo.hotlink.model.DirectDebitDeleteResponse
import my.com.selmezo.hotlink.model.DirectDebitResponse
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.ESimAcquisitionOrderTrackingResponse
import my.com.selmezo.hotlink.model.ESimGetActivationResponse
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.ESimRetryRequest
import my.com.selmezo.hotlink.model.ESimRetryResponse
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.ESimUpdateResponse
import my.com.selmezo.hotlink.model.EStatementItem
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.Fnf
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.GetUsersOtpResponse
import my.com.selmezo.hotlink.model.GiveawayEventRequest
import my.com.selmezo.hotlink.model.GiveawayEventResponse
import my.com.selmezo.hotlink.model.InternationalRoamingStatus
import my.com.selmezo.hotlink.model.InternationalRoamingStatusRequest
import my.com.selmezo.hotlink.model.LifestyleSubscriptionResponse
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.LoanItemRequestBody
import my.com.selmezo.hotlink.model.LogoutTokenResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PastMIRewards
import my.com.selmezo.hotlink.model.PastVoucherRewards
import my.com.selmezo.hotlink.model.PaymentAmountData
import my.com.selmezo.hotlink.model.PaymentAmountDenomination
import my.com.selmezo.hotlink.model.PaymentAmountUrl
import my.com.selmezo.hotlink.model.PersonalizedDeals
import my.com.selmezo.hotlink.model.PostBrilaNixRequest
import my.com.selmezo.hotlink.model.PostESimTacRequest
import my.com.selmezo.hotlink.model.PostESimTacResponse
import my.com.selmezo.hotlink.model.PostEStatementTacRequest
import my.com.selmezo.hotlink.model.PostPostpaidPlanDetailsRequest
import my.com.selmezo.hotlink.model.PostPostpaidPlanDetailsResponse
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.hotlink.model.PostpaidDataBalance
import my.com.selmezo.hotlink.model.PostpaidOrderDataResponse
import my.com.selmezo.hotlink.model.PostpaidPayBillResponse
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.PrepaidOrderDataResponse
import my.com.selmezo.hotlink.model.PrepaidRoamingPlanResponse
import my.com.selmezo.hotlink.model.ProductClaim
import my.com.selmezo.hotlink.model.ProductDetailResponse
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.ProductMelveVioDetailRequest
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.ProductMelveVioResponse
import my.com.selmezo.hotlink.model.PutPostpaidPlanRequest
import my.com.selmezo.hotlink.model.PutPostpaidPlanResponse
import my.com.selmezo.hotlink.model.PutSelectedPreferencesRequest
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import my.com.selmezo.hotlink.model.PutUsersOtpResponse
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.model.PutWelviZoBody
import my.com.selmezo.hotlink.model.QuickLinkCategory
import my.com.selmezo.hotlink.model.QuickTopUpResponseData
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.model.RenroTo
import my.com.selmezo.hotlink.model.ReportIssueCasesUrlResponse
import my.com.selmezo.hotlink.model.ReportIssueRequest
import my.com.selmezo.hotlink.model.ReportIssueResponse
import my.com.selmezo.hotlink.model.RequestOrderData
import my.com.selmezo.hotlink.model.RequestPostpaidOrderData
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory
import my.com.selmezo.hotlink.model.RewardsPreferenceItem
import my.com.selmezo.hotlink.model.RewardsSpinTheWheelResponse
import my.com.selmezo.hotlink.model.RoamingCountries
import my.com.selmezo.hotlink.model.ScmsPromotionRedeemRequest
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.SelfServeUrlResponse
import my.com.selmezo.hotlink.model.SendESimManualInstallationGuideRequest
import my.com.selmezo.hotlink.model.ShareATopUpTacRequestBody
import my.com.selmezo.hotlink.model.ShopModel
import my.com.selmezo.hotlink.model.ShopV2Model
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.model.So1CrpElriTixRequest
import my.com.selmezo.hotlink.model.So1HpDeviceElriTixRequest
import my.com.selmezo.hotlink.model.SosBalance
import my.com.selmezo.hotlink.model.SosDenomination
import my.com.selmezo.hotlink.model.TestWifiRequestBody
import my.com.selmezo.hotlink.model.TestWifiResponse
import my.com.selmezo.hotlink.model.TopUpTicketRequest
import my.com.selmezo.hotlink.model.UpdateInteractionRequest
import my.com.selmezo.hotlink.model.UpdateInteractionResponse
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeRequest
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse
import my.com.selmezo.hotlink.model.UrlWithLaunchType
import my.com.selmezo.hotlink.model.VoucherDetails
import my.com.selmezo.hotlink.model.VoucherHistory
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.hotlink.model.WalletGroup
import my.com.selmezo.hotlink.model.WhatsHotBanner
import my.com.selmezo.hotlink.model.WhatsHotTokenBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import sos.SosResult

/**
 * The API gateway, called through ApiFacade. Each call takes the channel and, for most, the API
 * key as headers and the user as query parameters; the token headers come from the interceptors.
 * Arguments are positional, so each list follows the order ApiFacade passes them in.
 */
interface ApiGatewayClient {

    /**
     * GETs the claimed voucher groups for one account and line. No argument is nullable, so every
     * key is always present. The Int limit is rendered as decimal text, so 10 becomes limit=10.
     * Apart from the extra type key, the argument list matches getVoucher.
     */
    @GET("api/v1.0/voucher/claimed")
    suspend fun getClaimedVoucher(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("voucherCode") voucherCode: String,
        @Query("limit") limit: Int,
        @Query("channelName") channelName: String,
        @Query("type") type: String
    ): Response<ApiGatewayResponse<List<Vouchers.VoucherGroup>>>

    /**
     * A POST that combines query filters with a JSON body. couponTagID is a Long and page an Int;
     * both go out as decimal text. The ProductMelveVioDetailRequest is serialized into the request
     * body by whichever converter the Retrofit instance was built with.
     */
    @POST("api/v1.0/product/melve/vio/details")
    suspend fun getProductMelveVioDetails(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("couponTagID") couponTagID: Long,
        @Query("page") page: Int,
        @Body body: ProductMelveVioDetailRequest
    ): Response<ApiGatewayResponse<ProductMelveVioDetailResponse>>

    /**
     * Declares its queries before its headers. The URL therefore carries msisdnPrinciple,
     * languageId and subscriptionPrinciple in that order. The result is a list of denominations,
     * not a single object.
     */
    @GET("api/v1.0/payment/amount/denomination")
    suspend fun paymentAmountDenomination(
        @Query("msisdnPrinciple") msisdnPrinciple: String,
        @Query("languageId") languageId: String,
        @Query("subscriptionPrinciple") subscriptionPrinciple: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String
    ): Response<ApiGatewayResponse<List<PaymentAmountDenomination>>>

    /**
     * A POST with no body: every value travels in the query string. The result is a single
     * PostpaidBillsDetails inside the gateway wrapper.
     */
    @POST("api/v4.0/bills/details")
    suspend fun postpaidBillsDetails(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<PostpaidBillsDetails>>

    /**
     * Takes the same five arguments, in the same order, as postpaidBillsDetails. Only the v4.0
     * statements path and the BillsStatementsResponse result differ.
     */
    @POST("api/v4.0/bills/statements")
    suspend fun postpaidBillsStatements(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<BillsStatementsResponse>>

    /**
     * The amountType string is passed through unchanged as a query value. Retrofit URL-encodes it,
     * so a space or ampersand inside it cannot split the query string.
     */
    @GET("api/v1.0/quick/top/up/denomination")
    suspend fun quickTopUpDenomination(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("amountType") amountType: String
    ): Response<ApiGatewayResponse<List<QuickTopUpResponseData>>>

    /**
     * Picks one deal by dealId as a query value rather than a path segment. Returns a single
     * DealDetails. redeemDealVoucher takes exactly the same arguments in the same order.
     */
    @GET("api/v1.0/deal/details")
    suspend fun getDealDetails(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("channelName") channelName: String,
        @Query("languageId") languageId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("dealId") dealId: String
    ): Response<ApiGatewayResponse<DealDetails>>

    /**
     * The headers come last in this parameter list, with x-api-key before channel, the reverse of
     * most neighbouring methods. A caller reusing another method's argument order would swap these
     * two values.
     */
    @GET("api/v1.0/report/issue/cases/url")
    suspend fun getReportIssueCasesUrl(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<ReportIssueCasesUrlResponse>>

    /**
     * Versioned v2.1 and takes only a channel header, with no x-api-key argument. Returns one
     * PersonalizedDeals object for the account and line.
     */
    @GET("api/v2.1/deal/personalized")
    suspend fun getPersonalizedDeals(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<PersonalizedDeals>>

    /**
     * Redeems through a POST without a body; dealId travels in the query. The argument list
     * matches getDealDetails, but the result is a DealTransactionResponse, the same type
     * postDownloadDeal returns.
     */
    @POST("api/v1.0/redeem/deal/voucher")
    suspend fun redeemDealVoucher(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("channelName") channelName: String,
        @Query("languageId") languageId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("dealId") dealId: String
    ): Response<ApiGatewayResponse<DealTransactionResponse>>

    /**
     * Reads GetRatePlanDetails. putWelviZoDetails writes to the same path with a PutWelviZoBody.
     * getPostpaidPlanDetails returns the same result type from a different path.
     */
    @GET("api/v1.0/welvi/zo/details")
    suspend fun getWelviZoDetails(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("channelName") channelName: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String
    ): Response<ApiGatewayResponse<GetRatePlanDetails>>

    /**
     * Pages through claimed deals using a Long page and an Int limit. For page 2 and limit 20, the
     * query ends with page=2&limit=20, after languageId, accountNumber and id. There is no
     * x-api-key argument.
     */
    @GET("api/v1.0/rewards/deals/claimed")
    suspend fun getRewardsDealsClaimed(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("id") id: String,
        @Query("page") page: Long,
        @Query("limit") limit: Int
    ): Response<ApiGatewayResponse<List<ClaimedDeal>>>

    /**
     * The result is typed as Any, so the converter yields whatever generic structure it maps
     * untyped JSON to. Only the wrapper's own fields have a fixed shape for callers.
     */
    @POST("api/v1.0/ask/top/up")
    suspend fun askTopUp(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Body askATopUpRequestBody: AskATopUpRequestBody
    ): Response<ApiGatewayResponse<Any>>

    /**
     * A POST on the v4.1 path with no body. Contrast dataBalance, a GET on v5.0 that also takes
     * instanceId and has no API key argument.
     */
    @POST("api/v4.1/data/balance/postpaid")
    suspend fun postpaidDataBalance(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<PostpaidDataBalance>>

    /**
     * The Kotlin parameter tokenType is sent under the query key type. postMicroserviceTokenCui,
     * postMicroserviceTokenNative and logoutToken use the same mapping, and none of these four
     * takes an msisdn.
     */
    @POST("api/v1.0/refresh/microservice/token")
    suspend fun refreshMicroserviceToken(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("type") tokenType: String
    ): Response<ApiGatewayResponse<MicroserviceToken>>

    /**
     * Unlike most methods, it takes the access token as an explicit accesstoken header argument,
     * beside channel and x-api-key. The name query is a plain string, URL-encoded like any other
     * value.
     */
    @GET("api/v1.0/rewards/loyalty")
    suspend fun getRewardsLoyalty(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("name") name: String,
        @Header("accesstoken") token: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String
    ): Response<ApiGatewayResponse<RewardsLoyaltyResponse>>

    /**
     * POSTs a ClaimVoucherBody, with the voucher code and an Int quantity in the query; quantity 3
     * gives quantity=3. The wrapped result is a bare Int rather than a model object.
     */
    @POST("api/v1.0/claim/voucher")
    suspend fun postClaimVoucher(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("voucherCode") voucherCode: String,
        @Query("channelName") channelName: String,
        @Query("quantity") quantity: Int,
        @Body claimVoucherBody: ClaimVoucherBody
    ): Response<ApiGatewayResponse<Int>>

    /**
     * A no-body POST returning DirectDebitResponse. postpaidDirectDebitDelete and
     * postpaidDirectDebitUrl begin with the same five arguments in the same order.
     */
    @POST("api/v1.0/postpaid/direct/debit")
    suspend fun postpaidDirectDebit(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<DirectDebitResponse>>

    /**
     * Sends the ReportIssueRequest as the body. The only queries are languageId and msisdn;
     * accountNumber is not among them here. The headers come after the queries.
     */
    @POST("api/v1.0/report/issue")
    suspend fun reportIssue(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Body reportIssueRequest: ReportIssueRequest
    ): Response<ApiGatewayResponse<ReportIssueResponse>>

    /**
     * Looks the registration up by registrationIdentifier and eSimchannelCode, with no msisdn or
     * account query. languageId is an Int, so 1 is sent as languageId=1.
     */
    @GET("api/v1.0/e/sim/registration/list")
    suspend fun getESimRegistrationList(
        @Query("languageId") languageId: Int,
        @Query("registrationIdentifier") registrationIdentifier: String,
        @Query("eSimchannelCode") eSimchannelCode: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<ESimRegistrationResponse>>

    /**
     * Here id is a Long, whereas getRewardsDealsClaimed takes id as a String. Retrofit sends both
     * as text, so equal digits produce the same query value.
     */
    @GET("api/v1.0/rewards/preferences")
    suspend fun getRewardsPreferences(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("id") id: Long
    ): Response<ApiGatewayResponse<List<RewardsPreferenceCategory>>>

    /**
     * Deletes through a POST, not a DELETE verb. The argument list is identical to
     * postpaidDirectDebit, so only the path and the DirectDebitDeleteResponse result change.
     */
    @POST("api/v1.0/postpaid/direct/debit/delete")
    suspend fun postpaidDirectDebitDelete(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<DirectDebitDeleteResponse>>

    /**
     * accountNumber and msisdn are nullable, and a null for either drops that key from the query
     * entirely. With both null, the request still goes out with languageId, channelName and the
     * body. Returns a wrapped Boolean.
     */
    @POST("api/v1.0/email/e/sim/installation/guide")
    suspend fun requestEmailESimInstallationGuide(
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String?,
        @Query("msisdn") msisdn: String?,
        @Header("channel") channel: String,
        @Query("channelName") channelName: String,
        @Body sendESimManualInstallationGuideRequest: SendESimManualInstallationGuideRequest
    ): Response<ApiGatewayResponse<Boolean>>

    /**
     * The first of two overloads on the same path. This one sends languageId and posts a CynoRa
     * offer body, with an accesstoken header but no x-api-key. Kotlin chooses the overload from
     * the argument count and types at the call site.
     */
    @POST("api/v1.0/commerce/url")
    suspend fun postCommerceUrl(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("accesstoken") token: String,
        @Header("channel") channel: String,
        @Body offer: PostpaidSO1.CynoRa
    ): Response<ApiGatewayResponse<UrlWithLaunchType>>

    /**
     * A GET on the tac path whose result is typed Any. postESimTac uses the same path and the same
     * leading arguments, plus a request body.
     */
    @GET("api/v1.0/e/sim/tac")
    suspend fun getESimTac(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: Int
    ): Response<ApiGatewayResponse<Any>>

    /**
     * Reads the selected preferences as a list of items. putRewardsSelectedPreferences writes to
     * the same path with the same five leading arguments, plus a PutSelectedPreferencesRequest
     * body.
     */
    @GET("api/v1.0/rewards/selected/preferences")
    suspend fun getRewardsSelectedPreferences(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("id") id: Long
    ): Response<ApiGatewayResponse<List<RewardsPreferenceItem>>>

    /**
     * The second overload of postCommerceUrl. It adds channelName and x-api-key, drops languageId,
     * and posts a RewardsLoyaltyResponse.Body. Both overloads return UrlWithLaunchType.
     */
    @POST("api/v1.0/commerce/url")
    suspend fun postCommerceUrl(
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Header("accesstoken") token: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Body body: RewardsLoyaltyResponse.Body
    ): Response<ApiGatewayResponse<UrlWithLaunchType>>

    /**
     * returnUrl is nullable and left out when null, while eraId is an Int that is always sent. The
     * key here is dealID with capital letters; query keys are sent exactly as written, so this key
     * differs from dealId elsewhere.
     */
    @POST("api/v1.0/postpaid/direct/debit/url")
    suspend fun postpaidDirectDebitUrl(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("channelName") channelName: String,
        @Query("eraId") eraId: Int,
        @Query("returnUrl") returnUrl: String?,
        @Query("dealID") dealID: String
    ): Response<ApiGatewayResponse<PaymentAmountUrl>>

    /**
     * POSTs a PostBrilaNixRequest. getPostpaidBrilaNixEligibility returns the same
     * BrilaNixResponse type from a GET with the same queries and no body.
     */
    @POST("api/v1.0/postpaid/brila/nix")
    suspend fun requestPostpaidBrilaNix(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Body postBrilaNixRequest: PostBrilaNixRequest
    ): Response<ApiGatewayResponse<BrilaNixResponse>>

    /**
     * Needs only channel, languageId and msisdn, and returns a list of EStatementItem.
     * getEStatementTac and postEStatementTac begin with the same three arguments.
     */
    @GET("api/v1.0/e/statement")
    suspend fun getEStatement(
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<List<EStatementItem>>>

    @POST("api/v1.0/rewards/spin/the/wheel")
    suspend fun getRewardsSpinTheWheel(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("target") target: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ApiGatewayResponse<RewardsSpinTheWheelResponse>>

    /**
     * Deletes through a POST on v5.1, with an Int type query and a DeleteFnfRequest body. The
     * wrapper carries a SosResult, the same type putAddFnf returns.
     */
    @POST("api/v5.1/deletefnf")
    suspend fun postDeleteFnf(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Query("type") type: Int,
        @Body deleteFnfrequest: DeleteFnfRequest
    ): Response<ApiGatewayResponse<SosResult>>

    /**
     * Returns a wrapped BillsStatementsPdfResponse. postpaidBitPdf takes identical arguments in
     * the same order, but reads an unwrapped String body.
     */
    @POST("api/v1.0/postpaid/kenan/pdf")
    suspend fun postpaidKenanPdf(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("channelName") channelName: String
    ): Response<ApiGatewayResponse<BillsStatementsPdfResponse>>

    /**
     * Identifies the registration through the ESimRetryRequest body alone, with no msisdn or
     * account query. languageId is an Int.
     */
    @POST("api/v1.0/retry/e/sim")
    suspend fun retryESim(
        @Query("languageId") languageId: Int,
        @Header("channel") channel: String,
        @Query("channelName") channelName: String,
        @Body eSimRetryRequest: ESimRetryRequest
    ): Response<ApiGatewayResponse<ESimRetryResponse>>

    /**
     * The GET side of the statement tac path, with its result typed Any. postEStatementTac posts
     * to the same path and returns a wrapped String.
     */
    @GET("api/v1.0/e/statement/tac")
    suspend fun getEStatementTac(
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<Any>>

    /**
     * Takes the same arguments as getRewardsDealsClaimed plus a type query. The result is a single
     * Vouchers object rather than a list.
     */
    @GET("api/v1.0/rewards/vouchers/claimed")
    suspend fun getRewardsVouchersClaimed(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("id") id: String,
        @Query("page") page: Long,
        @Query("limit") limit: Int,
        @Query("type") type: String
    ): Response<ApiGatewayResponse<Vouchers>>

    /**
     * dealId fills the {dealId} path segment. Retrofit URL-encodes it, so a value with a space or
     * slash stays inside one segment instead of adding path levels.
     */
    @POST("api/v2.1/voucher/download/{dealId}")
    suspend fun postDownloadDeal(
        @Path("dealId") dealId: String,
        @Query("channelName") channelName: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<DealTransactionResponse>>

    /**
     * Posts a FavouriteLocation and receives a FavouriteLocation back, rather than a status value.
     * The queries come before the headers.
     */
    @POST("api/v1.0/save/favourite/location")
    suspend fun saveFavouriteLocation(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Body favouriteLocation: FavouriteLocation
    ): Response<ApiGatewayResponse<FavouriteLocation>>

    /**
     * Lists saved locations for the line. deleteFavouriteLocation removes one of them by its Int
     * locationId.
     */
    @GET("api/v1.0/favourite/locations")
    suspend fun getFavouriteLocations(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<List<FavouriteLocation>>>

    /**
     * Takes the same arguments as getProductMelveVioDetails without the body. It is a GET
     * returning WhatsHotResponse from the rewardsRevamp package, not the WhatsHotBanner model.
     */
    @GET("api/v1.0/rewards/whats/hot")
    suspend fun getRewardsWhatsHot(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("couponTagID") couponTagID: Long,
        @Query("page") page: Int
    ): Response<ApiGatewayResponse<WhatsHotResponse>>

    /**
     * Posts a PostESimTacRequest to the path that getESimTac reads, with the same four leading
     * arguments. languageId is an Int here.
     */
    @POST("api/v1.0/e/sim/tac")
    suspend fun postESimTac(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: Int,
        @Body postESimTacRequest: PostESimTacRequest
    ): Response<ApiGatewayResponse<PostESimTacResponse>>

    /**
     * A no-body POST on the v4.0 bills path that returns LineChargesUnbilledResponse. It shares
     * its argument order with postpaidBillsDetails.
     */
    @POST("api/v4.0/bills/linecharges/unbilled")
    suspend fun postpaidLineChargesUnbilled(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<LineChargesUnbilledResponse>>

    /**
     * scmsPromotionID is declared first, so it is the first key in the query string. The channel
     * header sits between the queries, and the result is typed Any.
     */
    @POST("api/v1.0/redeem/scms/promotion")
    suspend fun redeemScmsPromotion(
        @Query("scmsPromotionID") scmsPromotionID: Int,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Body scmsPromotionRedeemRequest: ScmsPromotionRedeemRequest
    ): Response<ApiGatewayResponse<Any>>

    /**
     * A v5.1 GET with only three arguments. putAddFnf uses PUT on the same path and adds linkType
     * and an AddFnfRequest body.
     */
    @GET("api/v5.1/fnf")
    suspend fun getFnf(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<Fnf>>

    /**
     * Returns RoamingCountries, the same type getPostpaidCountryList returns from a path filtered
     * by an Int category.
     */
    @GET("api/v1.0/roaming/countries")
    suspend fun getRoamingCountries(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<RoamingCountries>>

    /**
     * Posts a PostEStatementTacRequest. Unlike getEStatementTac, its result is a wrapped String
     * rather than Any.
     */
    @POST("api/v1.0/e/statement/tac")
    suspend fun postEStatementTac(
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body postEStatementtacRequest: PostEStatementTacRequest
    ): Response<ApiGatewayResponse<String>>

    /**
     * POSTs a RequestPostpaidOrderData body. postOrderData sends a RequestOrderData body to a path
     * under the hra prefix instead.
     */
    @POST("api/v1.0/postpaid/order/data")
    suspend fun postpaidOrderData(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("channelName") channelName: String,
        @Body requestPostpaidOrderData: RequestPostpaidOrderData
    ): Response<ApiGatewayResponse<PostpaidOrderDataResponse>>

    /**
     * channelName and sessionID are Ints here, rendered as decimal text. sessionID 42 and limit 5
     * produce sessionID=42 and limit=5 in declaration order.
     */
    @GET("api/v1.0/segment/of/one")
    suspend fun segmentOfOne(
        @Query("channelName") channelName: Int,
        @Query("sessionID") sessionID: Int,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("limit") limit: Int
    ): Response<ApiGatewayResponse<SegmentOfOne>>

    /**
     * A v5.0 GET keyed by msisdn and an Int instanceId, with only a channel header.
     */
    @GET("api/v5.0/renroto")
    suspend fun getRenroTo(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("instanceId") instanceId: Int,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<RenroTo>>

    /**
     * action is the first query key. Returns SelfServeUrlResponse, the same type
     * getUnblockTopUpUrlRedirection returns.
     */
    @GET("api/v1.0/self/serve/url/redirection")
    suspend fun getSelfServeUrlRedirection(
        @Query("action") action: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<SelfServeUrlResponse>>

    /**
     * Posts a GiveawayEventRequest with both headers first and three queries before the body.
     */
    @POST("api/v1.0/giveaway/event")
    suspend fun postGiveawayEvent(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Body giveawayeventRequest: GiveawayEventRequest
    ): Response<ApiGatewayResponse<GiveawayEventResponse>>

    /**
     * A POST without a body. type is an Int, and returnUrl is non-null here, so it is always sent,
     * unlike in postpaidDirectDebitUrl.
     */
    @POST("api/v1.0/postpaid/pay/bill")
    suspend fun postpaidPayBill(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("type") type: Int,
        @Query("channelName") channelName: String,
        @Query("returnUrl") returnUrl: String
    ): Response<ApiGatewayResponse<PostpaidPayBillResponse>>

    /**
     * Posts a So1CrpElriTixRequest and returns CynoRaAcceptanceResponse, the same result type as
     * so1HpDeviceElriTix.
     */
    @POST("api/v1.0/so1/crp/elri/tix")
    suspend fun so1CrpElriTix(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body so1CrpElriTixRequest: So1CrpElriTixRequest
    ): Response<ApiGatewayResponse<CynoRaAcceptanceResponse>>

    /**
     * Returns UrlRedirectionResponse, the same type getLifestyleUrlRedirection returns. This one
     * sends languageId as a String rather than an Int.
     */
    @GET("api/v1.0/service/setting/url/redirection")
    suspend fun getServiceSettingUrlRedirection(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<UrlRedirectionResponse>>

    /**
     * Sends client, name and nickname in addition to the token type. These are the same values as
     * postMicroserviceTokenNative plus client, in a different order.
     */
    @POST("api/v1.0/microservice/token/cui")
    suspend fun postMicroserviceTokenCui(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("channelName") channelName: String,
        @Query("type") tokenType: String,
        @Query("client") client: String,
        @Query("languageId") languageId: String,
        @Query("name") name: String,
        @Query("nickname") nickname: String
    ): Response<ApiGatewayResponse<MicroserviceToken>>

    /**
     * isPrincipal is an Int here, so 1 gives isPrincipal=1. postpaidSO1 takes a Boolean for the
     * same key, so true gives isPrincipal=true.
     */
    @POST("api/v1.0/postpaid/product/group")
    suspend fun postpaidProductGroup(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("isPrincipal") isPrincipal: Int,
        @Query("source") source: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("rechargeType") rechargeType: String,
        @Query("category") category: String
    ): Response<ApiGatewayResponse<PostProductGroup>>

    /**
     * Posts a So1HpDeviceElriTixRequest. Its arguments match so1CrpElriTix apart from the body
     * type.
     */
    @POST("api/v1.0/so1/hp/device/elri/tix")
    suspend fun so1HpDeviceElriTix(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body so1HpDeviceElriTixRequest: So1HpDeviceElriTixRequest
    ): Response<ApiGatewayResponse<CynoRaAcceptanceResponse>>

    /**
     * category is a nullable Int and is dropped from the query when null. Both language and
     * languageId are sent, as separate keys.
     */
    @GET("api/v1.0/shop")
    suspend fun getShop(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("language") language: String,
        @Query("category") category: Int?
    ): Response<ApiGatewayResponse<ShopModel>>

    /**
     * The same argument set as postMicroserviceTokenCui, minus client, with languageId placed
     * before type.
     */
    @POST("api/v1.0/microservice/token/native")
    suspend fun postMicroserviceTokenNative(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("channelName") channelName: String,
        @Query("languageId") languageId: String,
        @Query("type") tokenType: String,
        @Query("name") name: String,
        @Query("nickname") nickname: String
    ): Response<ApiGatewayResponse<MicroserviceToken>>

    /**
     * subscriptionType is a Boolean, sent as true or false. This POST adds roamingCategoryCode on
     * top of the arguments prepaidRoamingPlanList takes.
     */
    @POST("api/v1.0/postpaid/roaming/plan/list")
    suspend fun postpaidRoamingPlanList(
        @Query("channelName") channelName: String,
        @Header("channel") channel: String,
        @Query("isPrincipal") isPrincipal: Int,
        @Query("msisdn") msisdn: String,
        @Query("rechargeType") rechargeType: String,
        @Query("languageId") languageId: String,
        @Query("category") category: String,
        @Query("subscriptionType") subscriptionType: Boolean,
        @Query("roamingCategoryCode") roamingCategoryCode: String
    ): Response<ApiGatewayResponse<PostpaidRoamingPlanResponse>>

    /**
     * The Int instanceId comes after the headers, so it is the last key in the query.
     */
    @GET("api/v1.0/sos/balance")
    suspend fun sosBalance(
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("instanceId") instanceId: Int
    ): Response<ApiGatewayResponse<SosBalance>>

    /**
     * latitude and longitude are Strings, sent as the caller formats them. No numeric conversion
     * happens here.
     */
    @POST("api/v1.0/check/network/outage")
    suspend fun checkNetworkOutage(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<CheckNetworkOutageResponse>>

    /**
     * POSTs an InternationalRoamingStatusRequest and receives a list of statuses.
     */
    @POST("api/v1.0/international/roaming/status")
    suspend fun getInternationalRoamingStatus(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body internationalRoamingStatusRequest: InternationalRoamingStatusRequest
    ): Response<ApiGatewayResponse<List<InternationalRoamingStatus>>>

    /**
     * accountNumber is a Long, and isDidRequired and category are dropped when null. The url value
     * is URL-encoded, so a full address containing ? and & stays a single query value. Returns a
     * wrapped String.
     */
    @GET("api/v1.0/shop/sso")
    suspend fun getShopSSO(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: Long,
        @Query("isDidRequired") isDidRequired: Boolean?,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("url") url: String,
        @Query("category") category: Int?
    ): Response<ApiGatewayResponse<String>>

    /**
     * The path starts with hra/api rather than api. Because it is relative, it still resolves
     * against the same base URL.
     */
    @POST("hra/api/v4.0/orderdata")
    suspend fun postOrderData(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Body requestOrderData: RequestOrderData
    ): Response<ApiGatewayResponse<PrepaidOrderDataResponse>>

    /**
     * Sends no msisdn or accountNumber, and takes isPrincipal as a Boolean. postpaidWhatsHotBanner
     * returns the same PostpaidSO1 type.
     */
    @POST("api/v5.0/so1")
    suspend fun postpaidSO1(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("idType") idType: String,
        @Query("channelName") channelName: String,
        @Query("isPrincipal") isPrincipal: Boolean,
        @Query("channelCode") channelCode: String,
        @Query("placement") placement: String
    ): Response<ApiGatewayResponse<PostpaidSO1>>

    /**
     * The body is read as a SosResult directly, not inside ApiGatewayResponse. amount is a String
     * here, while sosTopUpValidation takes it as an Int.
     */
    @POST("api/v1.0/sos/top/up/confirm")
    suspend fun sosTopUpConfirm(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("amount") amount: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Body loanItemRequestBody: LoanItemRequestBody
    ): Response<SosResult>

    /**
     * A v5.0 GET with only a channel header and no x-api-key argument.
     */
    @GET("api/v5.0/account/balance/credit")
    suspend fun creditBalance(
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        // Left out of the query when the caller names no channel.
        @Query("channelName") channelName: String?
    ): Response<ApiGatewayResponse<CreditBalance>>

    /**
     * level is a Long and offerId a String. languageId is an Int here.
     */
    @GET("api/v1.0/lifestyle/url/redirection")
    suspend fun getLifestyleUrlRedirection(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("level") level: Long,
        @Query("offerId") offerId: String
    ): Response<ApiGatewayResponse<UrlRedirectionResponse>>

    /**
     * Takes the same arguments as getShop without category, and returns
     * LifestyleSubscriptionResponse.
     */
    @GET("api/v1.0/shop/subscription")
    suspend fun getShopSubscription(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("language") language: String
    ): Response<ApiGatewayResponse<LifestyleSubscriptionResponse>>

    /**
     * One of three verbs on postpaid/plan/details. The GET reads GetRatePlanDetails, this POST
     * sends PostPostpaidPlanDetailsRequest, and the PUT sends PutPostpaidPlanRequest.
     */
    @POST("api/v1.0/postpaid/plan/details")
    suspend fun postPostpaidPlanDetails(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String,
        @Body postPostpaidPlanDetailsRequest: PostPostpaidPlanDetailsRequest
    ): Response<ApiGatewayResponse<PostPostpaidPlanDetailsResponse>>

    /**
     * Posts a TestWifiRequestBody and returns TestWifiResponse, with accountNumber first among the
     * queries.
     */
    @POST("api/v1.0/postpaid/test/wifi/url")
    suspend fun postpaidTestWifiUrl(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body testWifiRequestBody: TestWifiRequestBody
    ): Response<ApiGatewayResponse<TestWifiResponse>>

    /**
     * amount is an Int and loanId a Long, both rendered as decimal text. The headers come last in
     * the parameter list.
     */
    @GET("api/v1.0/sos/top/up/validation")
    suspend fun sosTopUpValidation(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("amount") amount: Int,
        @Query("channelName") channelName: String,
        @Query("loanId") loanId: Long,
        @Query("instanceId") instanceId: Int,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String
    ): Response<ApiGatewayResponse<SosDenomination>>

    /**
     * A three-argument GET with no API key that returns WalletGroup.
     */
    @GET("api/v5.0/account/wallet/info")
    suspend fun creditWalletDetail(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<WalletGroup>>

    /**
     * Takes the same arguments as getShop, but returns a list of ShopV2Model. category is still
     * dropped when null.
     */
    @GET("api/v1.0/shop/v2")
    suspend fun getShopV2(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("language") language: String,
        @Query("category") category: Int?
    ): Response<ApiGatewayResponse<List<ShopV2Model>>>

    /**
     * Posts a RedemptionRequest on v5.1 with an Int instanceId, and returns a wrapped String.
     */
    @POST("api/v5.1/redemption")
    suspend fun postRedemption(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("instanceId") instanceId: Int,
        @Header("channel") channel: String,
        @Body redemptionRequest: RedemptionRequest
    ): Response<ApiGatewayResponse<String>>

    /**
     * Returns PostpaidSO1, the same type postpaidSO1 returns. It is keyed by account and line
     * rather than idType and placement.
     */
    @POST("api/v1.0/postpaid/whats/hot/banner")
    suspend fun postpaidWhatsHotBanner(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("channelName") channelName: String
    ): Response<ApiGatewayResponse<PostpaidSO1>>

    /**
     * Posts a TopUpTicketRequest. instanceId follows the channel header, and the result is typed
     * Any.
     */
    @POST("api/v1.0/top/up/ticket")
    suspend fun topUpTicket(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Query("instanceId") instanceId: Int,
        @Body topUpTicketRequest: TopUpTicketRequest
    ): Response<ApiGatewayResponse<Any>>

    /**
     * instanceId is declared before languageId, so it leads the query string.
     */
    @GET("api/v5.0/account/balance/data")
    suspend fun dataBalance(
        @Header("channel") channel: String,
        @Query("instanceId") instanceId: Int,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<DataBalance>>

    @GET("api/v1.0/sim/info")
    suspend fun getSimInfo(
        @Query("accountNumber") accountNumber: String,
        @Query("instanceId") instanceId: Int,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("simType") simType: List<@JvmSuppressWildcards Any?>
    ): Response<ApiGatewayResponse<List<SimInfo>>>

    /**
     * A POST with no body. The recipient travels in the recipientMsisdn query beside the sender's
     * msisdn.
     */
    @POST("api/v1.0/share/a/top/up/tac")
    suspend fun shareATopUpTac(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("recipientMsisdn") recipientMsisdn: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String
    ): Response<ApiGatewayResponse<Any>>

    /**
     * A GET, unlike postpaidRoamingPlanList, which is a POST. It lacks that method's
     * subscriptionType and roamingCategoryCode.
     */
    @GET("api/v1.0/prepaid/roaming/plan/list")
    suspend fun prepaidRoamingPlanList(
        @Query("channelName") channelName: String,
        @Header("channel") channel: String,
        @Query("isPrincipal") isPrincipal: Int,
        @Query("msisdn") msisdn: String,
        @Query("rechargeType") rechargeType: String,
        @Query("languageId") languageId: String,
        @Query("category") category: String
    ): Response<ApiGatewayResponse<PrepaidRoamingPlanResponse>>

    /**
     * msisdn is nullable and dropped from the query when null. The update itself travels in the
     * ESimUpdateRequest body.
     */
    @POST("api/v1.0/update/e/sim/registration")
    suspend fun updateESimRegistration(
        @Query("channelName") channelName: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String?,
        @Body eSimUpdateRequest: ESimUpdateRequest
    ): Response<ApiGatewayResponse<ESimUpdateResponse>>

    /**
     * Takes no header argument at all. The token is passed as a query value, so it becomes part of
     * the URL. page is a String while limit is an Int, and dealId is a Long that is always sent.
     */
    @GET("api/v1.0/deals")
    suspend fun getDeals(
        @Query("page") page: String,
        @Query("limit") limit: Int,
        @Query("language") language: String,
        @Query("languageId") languageId: Int,
        @Query("tab") tab: String,
        @Query("token") token: String,
        @Query("source") source: String,
        @Query("category") category: String,
        @Query("sort") sort: String,
        @Query("type") type: String,
        @Query("dealId") dealId: Long
    ): Response<ApiGatewayResponse<Deals>>

    /**
     * limit is an Int, and caseType and status are Strings. The result is typed Any.
     */
    @GET("api/v1.0/network/checker/case/list")
    suspend fun getNetworkCheckerCaseList(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("limit") limit: Int,
        @Query("caseType") caseType: String,
        @Query("status") status: String
    ): Response<ApiGatewayResponse<Any>>

    /**
     * Returns SelfServeUrlResponse, like getSelfServeUrlRedirection, but takes no action query and
     * only the channel header.
     */
    @GET("api/v1.0/unblock/top/up/url/redirection")
    suspend fun getUnblockTopUpUrlRedirection(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<SelfServeUrlResponse>>

    /**
     * Posts a ShareATopUpTacRequestBody. It reuses shareATopUpTac's languageId, msisdn and header
     * arguments.
     */
    @POST("api/v1.0/top/up/confirm/share")
    suspend fun topUpConfirmShare(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Body shareATopUpTacRequestBody: ShareATopUpTacRequestBody
    ): Response<ApiGatewayResponse<Any>>

    /**
     * channelName and language are Ints here, while languageId is a String. All three go out as
     * plain text.
     */
    @GET("api/v1.0/product/group")
    suspend fun productGroup(
        @Header("channel") channel: String,
        @Query("channelName") channelName: Int,
        @Query("language") language: Int,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<ProductGroups>>

    /**
     * The path starts with v2.0 rather than api/, so it resolves to a different root under the
     * base URL. id is a Long and type an Int.
     */
    @GET("v2.0/whatshot/banners")
    suspend fun getWhatsHotBanner(
        @Query("id") id: Long,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("category") category: String,
        @Query("accountNumber") accountNumber: String,
        @Query("type") type: Int
    ): Response<ApiGatewayResponse<List<WhatsHotBanner>>>

    /**
     * A DELETE verb with no body; the Int locationId picks the entry in the query.
     */
    @DELETE("api/v1.0/delete/favourite/location")
    suspend fun deleteFavouriteLocation(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("locationId") locationId: Int,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<Any>>

    /**
     * Takes the same arguments as getPastVoucherRewards and getVoucherHistory, in the same order.
     * Returns a list of PastMIRewards.
     */
    @GET("api/v1.0/past/mi/rewards")
    suspend fun getPastMIRewards(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("page") page: Int
    ): Response<ApiGatewayResponse<List<PastMIRewards>>>

    /**
     * Sends no msisdn or account. Only the channel header, an Int languageId and a language string
     * identify the request.
     */
    @GET("api/v4.0/users/otp")
    suspend fun getUsersOtp(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("language") language: String
    ): Response<ApiGatewayResponse<GetUsersOtpResponse>>

    /**
     * Posts an UpdateInteractionRequest with only the channel header.
     */
    @POST("api/v1.0/update/interaction")
    suspend fun postUpdateInteraction(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Body updateInteractionRequest: UpdateInteractionRequest
    ): Response<ApiGatewayResponse<UpdateInteractionResponse>>

    /**
     * The PUT side of the fnf path. linkType is an Int that follows the channel header, and the
     * result is a SosResult.
     */
    @PUT("api/v5.1/fnf")
    suspend fun putAddFnf(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Query("linkType") linkType: Int,
        @Body addFnfRequest: AddFnfRequest
    ): Response<ApiGatewayResponse<SosResult>>

    /**
     * Despite its name, it is a POST on the hra prefix. It sends a WhatsHotTokenBody and receives
     * a wrapped String.
     */
    @POST("hra/api/v2.0/whatshot/token")
    suspend fun getWhatsHotToken(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Body whatsHotTokenBody: WhatsHotTokenBody
    ): Response<ApiGatewayResponse<String>>

    /**
     * Takes the same arguments as getHistoryDeals; only the path differs. Both return a list of
     * DownloadedDeals.
     */
    @GET("api/v2.1/history/downloaded")
    suspend fun getDownloadedDeals(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<List<DownloadedDeals>>>

    /**
     * Paged by an Int page, with no limit argument. Returns a list of PastVoucherRewards.
     */
    @GET("api/v1.0/past/voucher/rewards")
    suspend fun getPastVoucherRewards(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("page") page: Int
    ): Response<ApiGatewayResponse<List<PastVoucherRewards>>>

    /**
     * Posts an UrlRedirectionSelfServeRequest, with x-api-key before channel.
     */
    @POST("api/v1.0/url/redirection/self/serve")
    suspend fun postUrlRedirectionSelfServe(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body urlRedirectionSelfServeRequest: UrlRedirectionSelfServeRequest
    ): Response<ApiGatewayResponse<UrlRedirectionSelfServeResponse>>

    /**
     * Takes the same arguments and returns the same VoucherDetails type as putClaimVoucher. Only
     * the path differs, claim/e/voucher against claim/voucher.
     */
    @PUT("api/v1.0/claim/e/voucher")
    suspend fun putClaimEVoucher(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("voucherCode") voucherCode: String,
        @Body putVoucherBody: PutVoucherBody
    ): Response<ApiGatewayResponse<VoucherDetails>>

    /**
     * A POST with only the two headers, languageId and msisdn, and no body. The result is typed
     * Any.
     */
    @POST("api/v1.0/extend/plan/validity")
    suspend fun extendPlanValidity(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<Any>>

    /**
     * The Int category is declared first, so it leads the query string.
     */
    @GET("api/v1.0/postpaid/country/list")
    suspend fun getPostpaidCountryList(
        @Query("category") category: Int,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<RoamingCountries>>

    /**
     * Takes the same arguments as getClaimedVoucher minus type, and returns the same list of
     * voucher groups.
     */
    @GET("api/v1.0/voucher")
    suspend fun getVoucher(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("voucherCode") voucherCode: String,
        @Query("limit") limit: Int,
        @Query("channelName") channelName: String
    ): Response<ApiGatewayResponse<List<Vouchers.VoucherGroup>>>

    /**
     * accountNumberList is a single String, so it goes out as one key. It returns the same
     * PostpaidAccountDetail type as postpaidAccountDetail.
     */
    @POST("api/v1.0/postpaid/account/all")
    suspend fun postpaidAccountAll(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("accountNumberList") accountNumberList: String
    ): Response<ApiGatewayResponse<PostpaidAccountDetail>>

    /**
     * The PUT on claim/voucher. postClaimVoucher POSTs to the same path with a quantity and a
     * ClaimVoucherBody instead.
     */
    @PUT("api/v1.0/claim/voucher")
    suspend fun putClaimVoucher(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("voucherCode") voucherCode: String,
        @Body putVoucherBody: PutVoucherBody
    ): Response<ApiGatewayResponse<VoucherDetails>>

    /**
     * The GET on postpaid/plan/details. It returns GetRatePlanDetails, not the POST or PUT
     * response types.
     */
    @GET("api/v1.0/postpaid/plan/details")
    suspend fun getPostpaidPlanDetails(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String
    ): Response<ApiGatewayResponse<GetRatePlanDetails>>

    /**
     * limit is a nullable Int and is omitted when null. page is always sent. currency and stackID
     * are plain strings.
     */
    @GET("api/v1.0/voucher/details")
    suspend fun getVoucherDetails(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("voucherCode") voucherCode: String,
        @Query("page") page: Int,
        @Query("currency") currency: String,
        @Query("stackID") stackID: String,
        @Query("limit") limit: Int?,
        @Query("channelName") channelName: String
    ): Response<ApiGatewayResponse<VoucherDetails>>

    /**
     * A no-body POST returning PostpaidAccountDetail, with the same first five arguments as
     * postpaidAccountAll.
     */
    @POST("api/v1.0/postpaid/account/detail")
    suspend fun postpaidAccountDetail(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<PostpaidAccountDetail>>

    /**
     * The PUT on welvi/zo/details, with a PutWelviZoBody. It takes the same arguments as
     * getWelviZoDetails plus the body.
     */
    @PUT("api/v1.0/welvi/zo/details")
    suspend fun putWelviZoDetails(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("channelName") channelName: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String,
        @Body putWelviZoBody: PutWelviZoBody
    ): Response<ApiGatewayResponse<Any>>

    /**
     * A GET with an Int languageId. It returns BrilaNixResponse, the same type as
     * requestPostpaidBrilaNix.
     */
    @GET("api/v1.0/postpaid/brila/nix/eligibility")
    suspend fun getPostpaidBrilaNixEligibility(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<BrilaNixResponse>>

    /**
     * Paged by an Int page. Returns a list of VoucherHistory.VoucherHistoryGroup.
     */
    @GET("api/v1.0/voucher/history")
    suspend fun getVoucherHistory(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Query("page") page: Int
    ): Response<ApiGatewayResponse<List<VoucherHistory.VoucherHistoryGroup>>>

    /**
     * The body is read as a plain String, not inside ApiGatewayResponse, although the arguments
     * match postpaidKenanPdf.
     */
    @POST("api/v1.0/postpaid/bit/pdf")
    suspend fun postpaidBitPdf(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("channelName") channelName: String
    ): Response<String>

    /**
     * The PUT on postpaid/plan/details. It sends a PutPostpaidPlanRequest and returns
     * PutPostpaidPlanResponse.
     */
    @PUT("api/v1.0/postpaid/plan/details")
    suspend fun putPostpaidPlanDetails(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String,
        @Body putPostpaidPlanRequest: PutPostpaidPlanRequest
    ): Response<ApiGatewayResponse<PutPostpaidPlanResponse>>

    /**
     * Sends no msisdn. isESim is a Boolean rendered as true or false, and dob is passed as the
     * caller formats it.
     */
    @GET("api/v1.0/acquisition/order/tracking")
    suspend fun getAcquisitionOrderTracking(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("action") action: String,
        @Query("customerID") customerID: String,
        @Query("dob") dob: String,
        @Query("eSimid") eSimid: String,
        @Query("isESim") isESim: Boolean,
        @Query("proofType") proofType: String
    ): Response<ApiGatewayResponse<ESimAcquisitionOrderTrackingResponse>>

    /**
     * A v5.1 GET with an Int instanceId. Returns a list of ProductClaim.
     */
    @GET("api/v5.1/productclaim")
    suspend fun getProductClaim(
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("instanceId") instanceId: Int,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<List<ProductClaim>>>

    /**
     * Takes the same arguments as getDownloadedDeals, on the history/redeemed path.
     */
    @GET("api/v2.1/history/redeemed")
    suspend fun getHistoryDeals(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<List<DownloadedDeals>>>

    /**
     * isPrincipal is an Int that sits between languageId and msisdn in the query.
     */
    @POST("api/v1.0/postpaid/billing/methods")
    suspend fun postpaidBillingMethods(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("isPrincipal") isPrincipal: Int,
        @Query("msisdn") msisdn: String
    ): Response<ApiGatewayResponse<BillsMethodsResponse>>

    /**
     * Writes the selected preferences with a PutSelectedPreferencesRequest. Its leading arguments
     * match getRewardsSelectedPreferences.
     */
    @PUT("api/v1.0/rewards/selected/preferences")
    suspend fun putRewardsSelectedPreferences(
        @Header("channel") channel: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("id") id: Long,
        @Body request: PutSelectedPreferencesRequest
    ): Response<ApiGatewayResponse<Any>>

    /**
     * paymentMethodCode and currency are strings. The headers come last, with x-api-key before
     * channel.
     */
    @GET("api/v1.0/activation")
    suspend fun getActivation(
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("paymentMethodCode") paymentMethodCode: String,
        @Query("currency") currency: String,
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<ESimGetActivationResponse>>

    /**
     * The id fills the path placeholder and is URL-encoded by Retrofit. Only the channel header is
     * sent.
     */
    @GET("api/v5.0/product/detail/{maxisId}")
    suspend fun getProductDetail(
        @Path("maxisId") maxisId: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<ProductDetailResponse>>

    /**
     * The Kotlin tokenType is sent under the query key type, as in refreshMicroserviceToken.
     * Returns LogoutTokenResponse.
     */
    @POST("api/v1.0/logout/token")
    suspend fun logoutToken(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("type") tokenType: String
    ): Response<ApiGatewayResponse<LogoutTokenResponse>>

    /**
     * Posts a BillsMethodsPreferRequestBody. Unlike postpaidBillingMethods, it takes no
     * isPrincipal.
     */
    @POST("api/v1.0/postpaid/billing/methods/prefer")
    suspend fun postpaidBillingMethodsPrefer(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body billsMethodsPreferRequestBody: BillsMethodsPreferRequestBody
    ): Response<ApiGatewayResponse<Any>>

    /**
     * Takes no channel header and no msisdn. The request relies on the PutUsersOtpRequest body
     * plus three queries.
     */
    @PUT("api/v4.0/users/otp")
    suspend fun putUsersOtp(
        @Query("channelName") channelName: String,
        @Query("languageId") languageId: Int,
        @Query("language") language: String,
        @Body body: PutUsersOtpRequest
    ): Response<ApiGatewayResponse<PutUsersOtpResponse>>

    /**
     * instanceId and languageId are Ints, and the headers come last in the parameter list.
     */
    @GET("api/v1.0/claim/reward/status")
    suspend fun getClaimRewardStatus(
        @Query("instanceId") instanceId: Int,
        @Query("languageId") languageId: Int,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String
    ): Response<ApiGatewayResponse<ClaimRewardStatusResponse>>

    /**
     * Pages with an Int page and an Int limit. getProductMelveVioDetails posts a body for a single
     * entry instead.
     */
    @GET("api/v1.0/product/melve/vio")
    suspend fun getProductMelveVio(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: Int,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<ApiGatewayResponse<ProductMelveVioResponse>>

    /**
     * Posts PaymentAmountData and returns PaymentAmountUrl, the same type as
     * postpaidDirectDebitUrl.
     */
    @POST("api/v1.0/maxis/payment/amount/recharge")
    suspend fun maxisPaymentAmountRecharge(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Body paymentAmountData: PaymentAmountData
    ): Response<ApiGatewayResponse<PaymentAmountUrl>>

    /**
     * months is an Int, so 6 gives months=6 after accountNumber in the query.
     */
    @POST("api/v1.0/postpaid/bills/payments")
    suspend fun postpaidBillsPayments(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("months") months: Int
    ): Response<ApiGatewayResponse<BillsPaymentsResponse>>

    /**
     * Under the hra prefix, with the channel header last. Returns a list of QuickLinkCategory.
     */
    @GET("hra/api/v1.0/quicklink/links")
    suspend fun quickLinks(
        @Query("accountNumber") accountNumber: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("channelName") channelName: String,
        @Header("channel") channel: String
    ): Response<ApiGatewayResponse<List<QuickLinkCategory>>>
}
