/*
 * Turns each app-level request into a call on one of three injected HTTP clients and fills in the
 * arguments the caller does not supply. Most methods build a fresh header object from the session
 * token with AuthHeaderBuilder. Inside `with` they read that object's label and identifier, add
 * the shared spacingType value and account or MSISDN fields taken from the token, and return
 * whatever the client call returns. The two credential-based token methods build their headers
 * from a username and password, and the eSIM calls accept a null token and fall back to a fixed
 * label. A few calls (geocoding, OTP, deals listing, order tracking) build no header object at
 * all. The class keeps no state between calls beyond its three client references, so its methods
 * have no required call order.
 */
package app.binding.adapters

import app.analytics.PageRoute
import com.google.android.gms.maps.model.LatLng
import my.com.selmezo.hotlink.model.AddFnfRequest
import my.com.selmezo.hotlink.model.AskATopUpRequestBody
import my.com.selmezo.hotlink.model.BillsMethodsPreferRequestBody
import my.com.selmezo.hotlink.model.BillsStatementsSummaryEmailRequestBody
import my.com.selmezo.hotlink.model.ClaimVoucherBody
import my.com.selmezo.hotlink.model.DeleteFnfRequest
import my.com.selmezo.hotlink.model.ESimRetryRequest
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.GiveawayEventRequest
import my.com.selmezo.hotlink.model.InternationalRoamingStatusRequest
import my.com.selmezo.hotlink.model.LoanItemRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PaymentAmountData
import my.com.selmezo.hotlink.model.PostESimTacRequest
import my.com.selmezo.hotlink.model.PostEStatementTacRequest
import my.com.selmezo.hotlink.model.PostPostpaidPlanDetailsRequest
import my.com.selmezo.hotlink.model.PostBrilaNixRequest
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.ProductMelveVioDetailRequest
import my.com.selmezo.hotlink.model.PutWelviZoBody
import my.com.selmezo.hotlink.model.PutPostpaidPlanRequest
import my.com.selmezo.hotlink.model.PutSelectedPreferencesRequest
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.model.ReportIssueRequest
import my.com.selmezo.hotlink.model.RequestMiraUrlData
import my.com.selmezo.hotlink.model.RequestOrderData
import my.com.selmezo.hotlink.model.RequestPostpaidOrderData
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.hotlink.model.ScmsPromotionRedeemRequest
import my.com.selmezo.hotlink.model.SendESimManualInstallationGuideRequest
import my.com.selmezo.hotlink.model.ShareATopUpRequestBody
import my.com.selmezo.hotlink.model.ShareATopUpTacRequestBody
import my.com.selmezo.hotlink.model.So1CrpElriTixRequest
import my.com.selmezo.hotlink.model.So1HpDeviceElriTixRequest
import my.com.selmezo.hotlink.model.TestWifiRequestBody
import my.com.selmezo.hotlink.model.TopUpTicketRequest
import my.com.selmezo.hotlink.model.UpdateInteractionRequest
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeRequest
import my.com.selmezo.hotlink.model.WhatsHotTokenBody
import my.com.selmezo.hotlink.network.ApiGatewayBearerClient
import my.com.selmezo.hotlink.network.ApiGatewayClient
import my.com.selmezo.hotlink.network.GoogleGeocoderGatewayClient
import app.preferences.spacingType

/**
 * Holds only the three clients passed in at construction. gatewayClient serves most calls, and
 * geocoderClient serves the two geocoding lookups. bearerClient serves eight calls: the statement
 * summary email, latest line charges, payment methods, 5G fulfillment and four URL redirections.
 * Each method names its client explicitly, so moving an endpoint to another client means editing
 * that one method.
 */
class ApiFacade(
    private val gatewayClient: ApiGatewayClient,
    private val bearerClient: ApiGatewayBearerClient,
    private val geocoderClient: GoogleGeocoderGatewayClient
) {

    /**
     * Arguments are positional and several share the String type, so their order must match the
     * client's parameter list exactly; swapping label and identifier would still compile. Indexing
     * account[0] fails when the token's account list is empty, and that happens while the
     * arguments are evaluated, before any request is sent. The trailing "stack" literal goes out
     * on every call.
     */
    suspend fun getClaimedVoucher(
        microserviceToken: MicroserviceToken,
        voucherCode: String,
        channelCode: String,
        limit: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getClaimedVoucher(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            voucherCode,
            limit,
            channelCode,
            "stack"
        )
    }

    /**
     * Unlike most calls here, spacingType is passed unconverted rather than as toString(); keep
     * whichever form the client parameter takes. The account number comes from the first account
     * and the MSISDN from user.mainmsisdn, while couponTagID, page and body pass through
     * unchanged.
     */
    suspend fun getProductMelveVioDetails(
        microserviceToken: MicroserviceToken,
        couponTagID: Long,
        page: Int,
        body: ProductMelveVioDetailRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getProductMelveVioDetails(
            label,
            identifier,
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.user.mainmsisdn,
            couponTagID,
            page,
            body
        )
    }

    /**
     * The MSISDN and the subscription value both come from the caller, not from the token. The
     * token contributes only the header label and identifier, so the request carries whichever
     * number the caller passes.
     */
    suspend fun paymentAmountDenomination(
        microserviceToken: MicroserviceToken,
        msisdnPrinciple: String,
        subscriptionPrinciple: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.paymentAmountDenomination(
            msisdnPrinciple,
            spacingType.toString(),
            subscriptionPrinciple,
            label,
            identifier
        )
    }

    /**
     * Sends five arguments in this order: label, identifier, spacingType text, user.mainmsisdn and
     * the first account number. Several postpaid calls below repeat this shape, and each needs a
     * non-empty account list.
     */
    suspend fun postpaidBillsDetails(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidBillsDetails(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Same five arguments in the same order as postpaidBillsDetails; only the client endpoint
     * differs.
     */
    suspend fun postpaidBillsStatements(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidBillsStatements(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Reads no account entry, so the token's account list may be empty here. The fifth argument is
     * the fixed literal "A".
     */
    suspend fun quickTopUpDenomination(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.quickTopUpDenomination(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                "A"
            )
        }

    /**
     * channelCode goes before the spacingType text, and the MSISDN is subscriptionMsisdn rather
     * than user.mainmsisdn. redeemDealVoucher builds the identical argument list, so the two share
     * one ordering.
     */
    suspend fun getDealDetails(
        microserviceToken: MicroserviceToken,
        dealId: String,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getDealDetails(
            label,
            identifier,
            channelCode,
            spacingType.toString(),
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            dealId
        )
    }

    /**
     * The account and MSISDN lead here, and identifier comes before label, the reverse of most
     * calls. Check the client signature before reordering anything.
     */
    suspend fun getReportIssueCasesUrl(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getReportIssueCasesUrl(
                microserviceToken.account[0].accountNo,
                spacingType.toString(),
                microserviceToken.subscriptionMsisdn,
                identifier,
                label
            )
        }

    /**
     * Only the header label is sent, not the identifier, together with the first account number
     * and user.mainmsisdn.
     */
    suspend fun getPersonalizedDeals(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getPersonalizedDeals(
                microserviceToken.account[0].accountNo,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                label
            )
        }

    /**
     * Routed through bearerClient rather than gatewayClient. The body is forwarded untouched and
     * no account number is sent.
     */
    suspend fun postpaidBillsStatementsSummaryEmail(
        microserviceToken: MicroserviceToken,
        body: BillsStatementsSummaryEmailRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        bearerClient.postpaidBillsStatementsSummaryEmail(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            body
        )
    }

    /**
     * Identical argument list to getDealDetails; only the endpoint differs, and both need a first
     * account.
     */
    suspend fun redeemDealVoucher(
        microserviceToken: MicroserviceToken,
        dealId: String,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.redeemDealVoucher(
            label,
            identifier,
            channelCode,
            spacingType.toString(),
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            dealId
        )
    }

    /**
     * identifier precedes label and the spacingType text comes last; putWelviZoDetails uses the
     * same order with a body appended.
     */
    suspend fun getWelviZoDetails(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getWelviZoDetails(
            identifier,
            label,
            channelCode,
            microserviceToken.user.mainmsisdn,
            spacingType.toString()
        )
    }

    /**
     * id is the first parameter but the fourth client argument. page is a Long here, while several
     * other paged calls take an Int. Only label is read from the headers.
     */
    suspend fun getRewardsDealsClaimed(
        id: String,
        microserviceToken: MicroserviceToken,
        page: Long,
        limit: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsDealsClaimed(
            label,
            spacingType,
            microserviceToken.account[0].accountNo,
            id,
            page,
            limit
        )
    }

    /**
     * The sending number is subscriptionMsisdn; the body carries the rest of the request and is
     * forwarded as is.
     */
    suspend fun askTopUp(
        microserviceToken: MicroserviceToken,
        askATopUpRequestBody: AskATopUpRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.askTopUp(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            label,
            identifier,
            askATopUpRequestBody
        )
    }

    /**
     * Reads no account entry: only the headers, the spacingType text and user.mainmsisdn are sent.
     */
    suspend fun postpaidDataBalance(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidDataBalance(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn
            )
        }

    /**
     * Builds headers from the token being refreshed and sends no account or MSISDN field, so an
     * empty account list does not matter here. The last argument is a fixed string that
     * logoutToken and both credential-based token calls also send.
     */
    suspend fun refreshMicroserviceToken(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.refreshMicroserviceToken(
                label,
                identifier,
                spacingType.toString(),
                "OPENAM"
            )
        }

    /**
     * Goes through bearerClient with identifier before label; the first account supplies the
     * account number, so the list must be non-empty.
     */
    suspend fun getDigitalSpendLimitUrlRedirection(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            microserviceToken.user.name
            bearerClient.getDigitalSpendLimitUrlRedirection(
                identifier,
                label,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Besides the header label and identifier, the token's raw access_token is passed as its own
     * argument, between name and label.
     */
    suspend fun getRewardsLoyalty(
        microserviceToken: MicroserviceToken,
        name: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsLoyalty(
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            name,
            microserviceToken.access_token,
            label,
            identifier
        )
    }

    /**
     * The argument after channelCode is the fixed Int 0, and the claim body goes last.
     */
    suspend fun postClaimVoucher(
        microserviceToken: MicroserviceToken,
        voucherCode: String,
        channelCode: String,
        claimVoucherBody: ClaimVoucherBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postClaimVoucher(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            voucherCode,
            channelCode,
            0,
            claimVoucherBody
        )
    }

    /**
     * Shares its exact argument list with postpaidDirectDebitDelete. Both read account[0], so an
     * empty account list fails before any request is made.
     */
    suspend fun postpaidDirectDebit(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidDirectDebit(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * identifier precedes label, and the sending number is subscriptionMsisdn.
     */
    suspend fun reportIssue(
        microserviceToken: MicroserviceToken,
        reportIssueRequest: ReportIssueRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.reportIssue(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            identifier,
            label,
            reportIssueRequest
        )
    }

    // Without a token (or a label) the fixed value "HRA" is sent instead.
    suspend fun getESimRegistrationList(
        microserviceToken: MicroserviceToken?,
        registrationIdentifier: String,
        eSimchannelCode: String
    ) = microserviceToken?.let { AuthHeaderBuilder().build(it) }.let { headers ->
        gatewayClient.getESimRegistrationList(
            spacingType,
            registrationIdentifier,
            eSimchannelCode,
            headers?.label ?: "HRA"
        )
    }

    /**
     * Sends label but not identifier; spacingType goes in unconverted and id is the caller's Long.
     */
    suspend fun getRewardsPreferences(
        microserviceToken: MicroserviceToken,
        id: Long
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsPreferences(
            label,
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            id
        )
    }

    /**
     * Same five arguments as postpaidDirectDebit; only the endpoint differs.
     */
    suspend fun postpaidDirectDebitDelete(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidDirectDebitDelete(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Accepts a null token. The safe call builds headers only when a token is present, but the
     * second let is a plain let, so it runs either way. With a null token, headers is null and the
     * label falls back to "HRA". The account number uses firstOrNull, so a null token or an empty
     * account list sends null instead of throwing; a null token also sends a null MSISDN.
     */
    suspend fun requestEmailESimInstallationGuide(
        microserviceToken: MicroserviceToken?,
        channelCode: String,
        sendESimManualInstallationGuideRequest: SendESimManualInstallationGuideRequest
    ) = microserviceToken?.let { AuthHeaderBuilder().build(it) }.let { headers ->
        gatewayClient.requestEmailESimInstallationGuide(
            spacingType,
            microserviceToken?.account?.firstOrNull()?.accountNo,
            microserviceToken?.user?.mainmsisdn,
            headers?.label ?: "HRA",
            channelCode,
            sendESimManualInstallationGuideRequest
        )
    }

    /**
     * The MSISDN comes from the first subscription of the first account, so both lists need at
     * least one entry. Only label is taken from the headers.
     */
    suspend fun postCommerceUrl(
        microserviceToken: MicroserviceToken,
        offer: PostpaidSO1.CynoRa,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postCommerceUrl(
            if (microserviceToken.account.isNotEmpty()) microserviceToken.account[0].accountNo else "",
            spacingType.toString(),
            microserviceToken.account[0].subscriptions[0].msisdn,
            channelCode,
            label,
            offer
        )
    }

    /**
     * Unlike the nullable eSIM calls, this one needs a real token and a first account; identifier
     * precedes label and spacingType is unconverted.
     */
    suspend fun getESimTac(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getESimTac(
                identifier,
                label,
                microserviceToken.account[0].accountNo,
                microserviceToken.user.mainmsisdn,
                spacingType
            )
        }

    /**
     * Same leading arguments as getRewardsPreferences. putRewardsSelectedPreferences sends the
     * same ones plus a request body.
     */
    suspend fun getRewardsSelectedPreferences(
        microserviceToken: MicroserviceToken,
        id: Long
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsSelectedPreferences(
            label,
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            id
        )
    }

    /**
     * Calls the same client method name as postCommerceUrl but with a different argument list, so
     * the client overload is chosen by these types. That list is the token's access_token, label,
     * identifier and a RewardsLoyaltyResponse.Body. No account number is sent, yet the MSISDN
     * still comes from account[0].subscriptions[0].
     */
    suspend fun postCommerceUrlForBody(
        microserviceToken: MicroserviceToken,
        body: RewardsLoyaltyResponse.Body,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postCommerceUrl(
            spacingType.toString(),
            microserviceToken.account[0].subscriptions[0].msisdn,
            channelCode,
            microserviceToken.access_token,
            label,
            identifier,
            body
        )
    }

    /**
     * The argument between eraId and dealID is a literal null on every call.
     */
    suspend fun postpaidDirectDebitUrl(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        eraId: Int,
        dealID: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidDirectDebitUrl(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            channelCode,
            eraId,
            null,
            dealID
        )
    }

    /**
     * identifier comes before label and spacingType is unconverted. getPostpaidBrilaNixEligibility
     * uses the same leading order without a body.
     */
    suspend fun requestPostpaidBrilaNix(
        microserviceToken: MicroserviceToken,
        postBrilaNixRequest: PostBrilaNixRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.requestPostpaidBrilaNix(
            identifier,
            label,
            spacingType,
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            postBrilaNixRequest
        )
    }

    /**
     * Sends only label, the spacingType text and user.mainmsisdn, with no identifier or account;
     * getEStatementTac sends the identical three.
     */
    suspend fun getEStatement(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getEStatement(
                label,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn
            )
        }

    /**
     * The params map is forwarded as given after the fixed literal "insider"; an empty map is
     * passed on unchanged.
     */
    suspend fun getRewardsSpinTheWheel(
        microserviceToken: MicroserviceToken,
        params: Map<String, Any>
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsSpinTheWheel(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType,
            microserviceToken.user.mainmsisdn,
            "insider",
            params
        )
    }

    /**
     * Only label comes from the headers, while type and the body pass through. putAddFnf sends the
     * same first three arguments.
     */
    suspend fun postDeleteFnf(
        microserviceToken: MicroserviceToken,
        type: Int,
        deleteFnfrequest: DeleteFnfRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postDeleteFnf(
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label,
            type,
            deleteFnfrequest
        )
    }

    /**
     * The usual postpaid five followed by channelCode; postpaidBitPdf has the same shape.
     */
    suspend fun postpaidKenanPdf(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidKenanPdf(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            channelCode
        )
    }

    /**
     * With a null token, headers is null and the label falls back to "HRA". No account or MSISDN
     * field is sent, so the label is the only value that depends on the token.
     */
    suspend fun retryESim(
        microserviceToken: MicroserviceToken?,
        channelCode: String,
        eSimRetryRequest: ESimRetryRequest
    ) = microserviceToken?.let { AuthHeaderBuilder().build(it) }.let { headers ->
        gatewayClient.retryESim(
            spacingType,
            headers?.label ?: "HRA",
            channelCode,
            eSimRetryRequest
        )
    }

    /**
     * Same three arguments as getEStatement; postEStatementTac adds a request body to them.
     */
    suspend fun getEStatementTac(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getEStatementTac(
                label,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn
            )
        }

    /**
     * Mirrors getRewardsDealsClaimed argument for argument and adds the trailing "stack" literal
     * that getClaimedVoucher also sends.
     */
    suspend fun getRewardsVouchersClaimed(
        id: String,
        microserviceToken: MicroserviceToken,
        page: Long,
        limit: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsVouchersClaimed(
            label,
            spacingType,
            microserviceToken.account[0].accountNo,
            id,
            page,
            limit,
            "stack"
        )
    }

    /**
     * dealId and channelCode lead and label comes last; no identifier is sent.
     */
    suspend fun postDownloadDeal(
        microserviceToken: MicroserviceToken,
        dealId: String,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postDownloadDeal(
            dealId,
            channelCode,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label
        )
    }

    /**
     * Routed through bearerClient, while postpaidLineChargesUnbilled sends the same arguments
     * through gatewayClient.
     */
    suspend fun postpaidLatestLineCharges(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            bearerClient.postpaidLatestLineCharges(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * All three favourite-location calls send subscriptionMsisdn with identifier before label, and
     * none reads an account entry.
     */
    suspend fun saveFavouriteLocation(
        microserviceToken: MicroserviceToken,
        favouriteLocation: FavouriteLocation
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.saveFavouriteLocation(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            identifier,
            label,
            favouriteLocation
        )
    }

    /**
     * Same MSISDN source and header order as saveFavouriteLocation, without a body.
     */
    suspend fun getFavouriteLocations(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getFavouriteLocations(
                spacingType.toString(),
                microserviceToken.subscriptionMsisdn,
                identifier,
                label
            )
        }

    /**
     * Same leading arguments as getProductMelveVioDetails without the body; page is an Int.
     */
    suspend fun getRewardsWhatsHot(
        microserviceToken: MicroserviceToken,
        couponTagID: Long,
        page: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getRewardsWhatsHot(
            label,
            identifier,
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.user.mainmsisdn,
            couponTagID,
            page
        )
    }

    /**
     * Repeats the argument order of getESimTac with the body appended, so it too needs a non-null
     * token and a first account.
     */
    suspend fun postESimTac(
        microserviceToken: MicroserviceToken,
        postESimTacRequest: PostESimTacRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postESimTac(
            identifier,
            label,
            microserviceToken.account[0].accountNo,
            microserviceToken.user.mainmsisdn,
            spacingType,
            postESimTacRequest
        )
    }

    /**
     * Same five arguments as postpaidLatestLineCharges, but sent through gatewayClient.
     */
    suspend fun postpaidLineChargesUnbilled(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidLineChargesUnbilled(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * The promotion id leads, only label is read from the headers, and spacingType goes
     * unconverted.
     */
    suspend fun redeemScmsPromotion(
        microserviceToken: MicroserviceToken,
        scmsPromotionID: Int,
        scmsPromotionRedeemRequest: ScmsPromotionRedeemRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.redeemScmsPromotion(
            scmsPromotionID,
            label,
            spacingType,
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            scmsPromotionRedeemRequest
        )
    }

    /**
     * Reads no account entry; the FnF calls all send user.mainmsisdn.
     */
    suspend fun getFnf(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getFnf(
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                label
            )
        }

    /**
     * Sends label and unconverted spacingType, then the first account number and
     * subscriptionMsisdn; no identifier.
     */
    suspend fun getRoamingCountries(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getRoamingCountries(
                label,
                spacingType,
                microserviceToken.account[0].accountNo,
                microserviceToken.subscriptionMsisdn
            )
        }

    /**
     * The three getEStatementTac arguments plus the request body.
     */
    suspend fun postEStatementTac(
        microserviceToken: MicroserviceToken,
        postEStatementtacRequest: PostEStatementTacRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postEStatementTac(
            label,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            postEStatementtacRequest
        )
    }

    /**
     * The postpaid five plus channelCode and the body. postOrderData, by contrast, sends only the
     * spacingType text, user.mainmsisdn, label and its body.
     */
    suspend fun postpaidOrderData(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        requestPostpaidOrderData: RequestPostpaidOrderData
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidOrderData(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            channelCode,
            requestPostpaidOrderData
        )
    }

    /**
     * channelCode is an Int here, unlike the String channel codes elsewhere; it and sessionID lead
     * the client call.
     */
    suspend fun segmentOfOne(
        channelCode: Int,
        microserviceToken: MicroserviceToken,
        limit: Int,
        sessionID: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.segmentOfOne(
            channelCode,
            sessionID,
            label,
            spacingType,
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            limit
        )
    }

    /**
     * instanceId sits between the MSISDN and label; no identifier or account is sent.
     */
    suspend fun getRenroTo(microserviceToken: MicroserviceToken, instanceId: Int) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getRenroTo(
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                instanceId,
                label
            )
        }

    /**
     * Uses account.first() instead of account[0]. On an empty list it throws
     * NoSuchElementException rather than an index error, and in either case no request is sent.
     */
    suspend fun getSelfServeUrlRedirection(
        microserviceToken: MicroserviceToken,
        action: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getSelfServeUrlRedirection(
            action,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            microserviceToken.account.first().accountNo,
            label
        )
    }

    /**
     * identifier before label, then the postpaid number and account, then the body.
     */
    suspend fun postGiveawayEvent(
        microserviceToken: MicroserviceToken,
        giveawayeventRequest: GiveawayEventRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postGiveawayEvent(
            identifier,
            label,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            giveawayeventRequest
        )
    }

    /**
     * After the usual postpaid five, type and channelCode are forwarded unchanged.
     */
    suspend fun postpaidPayBill(
        microserviceToken: MicroserviceToken,
        type: Int,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        // The last argument is the in-app return link. It joins the PAY_BILL and
        // PAY_BILL_LANRALIA_SECOND route paths with "/", so renaming either route changes the link
        // sent.
        gatewayClient.postpaidPayBill(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            type,
            channelCode,
            "brandapp://carrier.example/" + PageRoute.PAY_BILL.path + "/" + PageRoute.PAY_BILL_LANRALIA_SECOND.path
        )
    }

    /**
     * Same shape as so1HpDeviceElriTix; both send subscriptionMsisdn and no account number.
     */
    suspend fun so1CrpElriTix(
        microserviceToken: MicroserviceToken,
        so1CrpElriTixRequest: So1CrpElriTixRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.so1CrpElriTix(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            so1CrpElriTixRequest
        )
    }

    /**
     * Builds the coordinate string as latitude, a comma and longitude with no space; for example,
     * 3.15 and 101.7 give "3.15,101.7". The call goes straight to geocoderClient without building
     * any headers.
     */
    suspend fun getGeocodingFromLatLong(
        microserviceToken: MicroserviceToken,
        latLng: LatLng,
        language: String,
        hl: String,
        region: String
    ) = geocoderClient.getGeocodingFromLatLong(
        latLng.latitude.toString() + "," + latLng.longitude.toString(),
        language,
        hl,
        region
    )

    /**
     * The postpaid five with identifier placed before label.
     */
    suspend fun getServiceSettingUrlRedirection(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getServiceSettingUrlRedirection(
                identifier,
                label,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Headers come from buildFromCredentials(username, password) rather than from a token. That
     * object's name value fills the last two argument positions, and a fixed string and client sit
     * between channelCode and the spacingType text.
     */
    suspend fun postMicroserviceTokenCui(
        channelCode: String,
        username: String,
        password: String,
        client: String
    ) = with(AuthHeaderBuilder().buildFromCredentials(username, password)) {
        gatewayClient.postMicroserviceTokenCui(
            label,
            identifier,
            channelCode,
            "OPENAM",
            client,
            spacingType.toString(),
            name,
            name
        )
    }

    /**
     * source is the caller value forwarded here. The remaining arguments are the header fields,
     * the fixed 1, the spacingType text, user.mainmsisdn and the fixed literal "domestic".
     */
    suspend fun postpaidProductGroup(
        microserviceToken: MicroserviceToken,
        source: String,
        category: String,
        data: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidProductGroup(
            label,
            identifier,
            1,
            source,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            "domestic",
            ""
        )
    }

    /**
     * Header fields, the spacingType text and subscriptionMsisdn, then the body; no account entry
     * is read.
     */
    suspend fun so1HpDeviceElriTix(
        microserviceToken: MicroserviceToken,
        so1HpDeviceElriTixRequest: So1HpDeviceElriTixRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.so1HpDeviceElriTix(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            so1HpDeviceElriTixRequest
        )
    }

    /**
     * Forwards place_id, language, hl and type unchanged to geocoderClient, with no headers.
     */
    suspend fun getGeocodingFromPlaceId(
        microserviceToken: MicroserviceToken,
        place_id: String,
        language: String,
        hl: String,
        type: String
    ) = geocoderClient.getGeocodingFromPlaceId(
        place_id,
        language,
        hl,
        type
    )

    /**
     * category may be null and is forwarded as null. getShopV2 sends the same arguments to a
     * separate endpoint.
     */
    suspend fun getShop(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        language: String,
        category: Int?
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getShop(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            channelCode,
            language,
            category
        )
    }

    /**
     * Uses the same credential-built headers as postMicroserviceTokenCui. Here channelCode
     * precedes the spacingType text, the fixed string follows it, and there is no client argument.
     */
    suspend fun postMicroserviceTokenNative(
        id: String,
        password: String,
        channelCode: String
    ) = with(AuthHeaderBuilder().buildFromCredentials(id, password)) {
        gatewayClient.postMicroserviceTokenNative(
            label,
            identifier,
            channelCode,
            spacingType.toString(),
            "OPENAM",
            name,
            name
        )
    }

    /**
     * Sends the fixed 1 and "roaming". isSubscriptionTypePrinciple() on the token adds a flag that
     * the prepaid variant does not send, and roamingCategoryCode comes last.
     */
    suspend fun postpaidRoamingPlanList(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        category: String,
        roamingCategoryCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidRoamingPlanList(
            channelCode,
            label,
            1,
            microserviceToken.user.mainmsisdn,
            "roaming",
            spacingType.toString(),
            category,
            microserviceToken.isSubscriptionTypePrinciple(),
            roamingCategoryCode
        )
    }

    /**
     * subscriptionMsisdn leads and instanceId follows the header fields.
     */
    suspend fun sosBalance(
        microserviceToken: MicroserviceToken,
        instanceId: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.sosBalance(
            microserviceToken.subscriptionMsisdn,
            spacingType.toString(),
            label,
            identifier,
            instanceId
        )
    }

    /**
     * Latitude and longitude go as two separate strings, each from Double.toString, so 3.15
     * becomes "3.15". The geocoding call instead uses a single comma-joined string.
     */
    suspend fun checkNetworkOutage(
        microserviceToken: MicroserviceToken,
        lng: LatLng
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.checkNetworkOutage(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            lng.latitude.toString(),
            lng.longitude.toString(),
            identifier,
            label
        )
    }

    /**
     * Headers, the spacingType text and user.mainmsisdn, then the body; no account entry is read.
     */
    suspend fun getInternationalRoamingStatus(
        microserviceToken: MicroserviceToken,
        internationalRoamingStatusRequest: InternationalRoamingStatusRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getInternationalRoamingStatus(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            internationalRoamingStatusRequest
        )
    }

    /**
     * The first account number goes through toLong(), so it must be a decimal integer string.
     * "12345" sends 12345, while a value with letters throws NumberFormatException before the
     * request. didRequired() and url() are read from urlModel at call time.
     */
    suspend fun getShopSSO(
        microserviceToken: MicroserviceToken,
        category: Int?,
        urlModel: UrlModel
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getShopSSO(
            label,
            identifier,
            microserviceToken.account[0].accountNo.toLong(),
            urlModel.didRequired(),
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            urlModel.url(),
            category
        )
    }

    /**
     * Sends the spacingType text, user.mainmsisdn, label and the body; no identifier or account.
     */
    suspend fun postOrderData(
        microserviceToken: MicroserviceToken,
        requestOrderData: RequestOrderData
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postOrderData(
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label,
            requestOrderData
        )
    }

    /**
     * Reads no MSISDN or account from the token. The literal "MSISDN", true and a fixed string are
     * sent on every call, and channelCode fills two positions.
     */
    suspend fun postpaidSO1(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidSO1(
            label,
            identifier,
            spacingType.toString(),
            "MSISDN",
            channelCode,
            true,
            channelCode,
            "HOTLINK_PRINCIPAL_HOME"
        )
    }

    /**
     * amount arrives as a String here, whereas sosTopUpValidation takes it as an Int; both send
     * subscriptionMsisdn.
     */
    suspend fun sosTopUpConfirm(
        microserviceToken: MicroserviceToken,
        amount: String,
        loanItemRequestBody: LoanItemRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.sosTopUpConfirm(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            amount,
            label,
            identifier,
            loanItemRequestBody
        )
    }

    /**
     * channelCode defaults to null and is forwarded as is. The number comes from the token's
     * msisdn() function rather than from a property.
     */
    suspend fun getCreditBalance(
        microserviceToken: MicroserviceToken,
        channelCode: String? = null
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.creditBalance(
            label,
            spacingType.toString(),
            microserviceToken.msisdn(),
            channelCode
        )
    }

    /**
     * level and offerId follow identifier, label, unconverted spacingType, user.mainmsisdn and the
     * first account number.
     */
    suspend fun getLifestyleUrlRedirection(
        microserviceToken: MicroserviceToken,
        level: Long,
        offerId: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getLifestyleUrlRedirection(
            identifier,
            label,
            spacingType,
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            level,
            offerId
        )
    }

    /**
     * Same arguments as getShop without the category.
     */
    suspend fun getShopSubscription(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        language: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getShopSubscription(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            channelCode,
            language
        )
    }

    /**
     * Sends identifier, label, then the MSISDN before the spacingType text. getPostpaidPlanDetails
     * and putPostpaidPlanDetails use the same order.
     */
    suspend fun postPostpaidPlanDetails(
        microserviceToken: MicroserviceToken,
        postPostpaidPlanDetailsRequest: PostPostpaidPlanDetailsRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postPostpaidPlanDetails(
            identifier,
            label,
            microserviceToken.user.mainmsisdn,
            spacingType.toString(),
            postPostpaidPlanDetailsRequest
        )
    }

    /**
     * The first account number and subscriptionMsisdn follow the header fields, then the body.
     */
    suspend fun postpaidTestWifiUrl(
        microserviceToken: MicroserviceToken,
        testWifiRequestBody: TestWifiRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidTestWifiUrl(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            testWifiRequestBody
        )
    }

    /**
     * The client order differs from the parameter order: amount moves ahead of channelCode, and
     * instanceId follows loanId, before the header fields.
     */
    suspend fun sosTopUpValidation(
        microserviceToken: MicroserviceToken,
        instanceId: Int,
        channelCode: String,
        loanId: Long,
        amount: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.sosTopUpValidation(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            amount,
            channelCode,
            loanId,
            instanceId,
            label,
            identifier
        )
    }

    /**
     * Sends no identifier and no account, only the spacingType text, user.mainmsisdn and label.
     */
    suspend fun creditWalletDetail(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.creditWalletDetail(
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                label
            )
        }

    /**
     * Goes through bearerClient with identifier first and the spacingType text last; no account
     * entry is read.
     */
    suspend fun getMaxisPaymentMethod(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            bearerClient.getMaxisPaymentMethod(
                identifier,
                label,
                microserviceToken.user.mainmsisdn,
                spacingType.toString()
            )
        }

    /**
     * Same arguments as getShop, sent to its own endpoint; category may be null.
     */
    suspend fun getShopV2(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        language: String,
        category: Int?
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getShopV2(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            channelCode,
            language,
            category
        )
    }

    /**
     * instanceId comes before label, and no identifier is sent.
     */
    suspend fun postRedemption(
        microserviceToken: MicroserviceToken,
        instanceId: Int,
        redemptionRequest: RedemptionRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postRedemption(
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            instanceId,
            label,
            redemptionRequest
        )
    }

    /**
     * The postpaid five followed by channelCode.
     */
    suspend fun postpaidWhatsHotBanner(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidWhatsHotBanner(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            channelCode
        )
    }

    /**
     * subscriptionMsisdn and label, then instanceId and the body; no identifier.
     */
    suspend fun topUpTicket(
        microserviceToken: MicroserviceToken,
        instanceId: Int,
        topUpTicketRequest: TopUpTicketRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.topUpTicket(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            label,
            instanceId,
            topUpTicketRequest
        )
    }

    /**
     * Uses the token's msisdn() like getCreditBalance and productGroup, with instanceId placed
     * right after label.
     */
    suspend fun dataBalance(
        microserviceToken: MicroserviceToken,
        instanceId: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.dataBalance(
            label,
            instanceId,
            spacingType.toString(),
            microserviceToken.msisdn()
        )
    }

    /**
     * The request body is built here from the token's nickname, the user's email and channelCode.
     * bearerClient receives it after the first account number.
     */
    suspend fun getMiraUrlRedirection(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        microserviceToken.user.name
        bearerClient.getMiraUrlRedirection(
            identifier,
            label,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            RequestMiraUrlData(
                microserviceToken.nickname,
                microserviceToken.user.email,
                channelCode
            )
        )
    }

    /**
     * simType is a List of any element type and is forwarded untouched; spacingType goes
     * unconverted.
     */
    suspend fun getSimInfo(
        microserviceToken: MicroserviceToken,
        instanceId: Int,
        simType: List<*>
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getSimInfo(
            microserviceToken.account[0].accountNo,
            instanceId,
            spacingType,
            microserviceToken.subscriptionMsisdn,
            label,
            identifier,
            simType
        )
    }

    /**
     * Only recipientMsisdn is read from the body, so other fields on it are not sent by this call.
     */
    suspend fun shareATopUpTac(
        microserviceToken: MicroserviceToken,
        shareATopUpRequestBody: ShareATopUpRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.shareATopUpTac(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            shareATopUpRequestBody.recipientMsisdn,
            label,
            identifier
        )
    }

    /**
     * Same first seven arguments as postpaidRoamingPlanList, without the subscription-type flag
     * that the postpaid variant adds.
     */
    suspend fun prepaidRoamingPlanList(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        category: String,
        roamingCategoryCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.prepaidRoamingPlanList(
            channelCode,
            label,
            1,
            microserviceToken.user.mainmsisdn,
            "roaming",
            spacingType.toString(),
            category
        )
    }

    /**
     * As with the other nullable-token eSIM calls, a null token sends the label "HRA" and a null
     * MSISDN. channelCode leads here.
     */
    suspend fun updateESimRegistration(
        microserviceToken: MicroserviceToken?,
        eSimUpdateRequest: ESimUpdateRequest,
        channelCode: String
    ) = microserviceToken?.let { AuthHeaderBuilder().build(it) }.let { headers ->
        gatewayClient.updateESimRegistration(
            channelCode,
            headers?.label ?: "HRA",
            spacingType,
            microserviceToken?.user?.mainmsisdn,
            eSimUpdateRequest
        )
    }

    /**
     * Builds no headers; apart from spacingType, every argument comes from the caller. page goes
     * first in the client call even though tab is the first parameter.
     */
    suspend fun getDeals(
        tab: String,
        microserviceToken: MicroserviceToken,
        page: String,
        limit: Int,
        language: String,
        token: String,
        source: String,
        category: String,
        sort: String,
        type: String,
        dealId: Long
    ) = gatewayClient.getDeals(
        page,
        limit,
        language,
        spacingType,
        tab,
        token,
        source,
        category,
        sort,
        type,
        dealId
    )

    /**
     * The fixed 3 and the two status strings are sent on every call.
     */
    suspend fun getNetworkCheckerCaseList(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getNetworkCheckerCaseList(
                identifier,
                label,
                spacingType,
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo,
                3,
                "Follow Up_To Call Back-Network",
                "In Progress"
            )
        }

    /**
     * account.first() throws NoSuchElementException on an empty account list before the request is
     * made.
     */
    suspend fun getUnblockTopUpUrlRedirection(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getUnblockTopUpUrlRedirection(
                spacingType.toString(),
                microserviceToken.subscriptionMsisdn,
                microserviceToken.account.first().accountNo,
                label
            )
        }

    /**
     * subscriptionMsisdn, label, identifier and the body; no account entry.
     */
    suspend fun topUpConfirmShare(
        microserviceToken: MicroserviceToken,
        shareATopUpTacRequestBody: ShareATopUpTacRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.topUpConfirmShare(
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            label,
            identifier,
            shareATopUpTacRequestBody
        )
    }

    /**
     * channelCode and language are Ints here, and the number comes from msisdn().
     */
    suspend fun productGroup(
        microserviceToken: MicroserviceToken,
        channelCode: Int,
        language: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.productGroup(
            label,
            channelCode,
            language,
            spacingType.toString(),
            microserviceToken.msisdn()
        )
    }

    /**
     * id leads; no identifier or MSISDN is sent, only the first account number.
     */
    suspend fun getWhatsHotBanner(
        id: Long,
        microserviceToken: MicroserviceToken,
        category: String,
        type: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getWhatsHotBanner(
            id,
            label,
            spacingType,
            category,
            microserviceToken.account[0].accountNo,
            type
        )
    }

    /**
     * locationId sits between the MSISDN and identifier, matching the other favourite-location
     * calls.
     */
    suspend fun deleteFavouriteLocation(microserviceToken: MicroserviceToken, locationId: Int) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.deleteFavouriteLocation(
                spacingType.toString(),
                microserviceToken.subscriptionMsisdn,
                locationId,
                identifier,
                label
            )
        }

    /**
     * The trailing fixed 0 is shared with getPastVoucherRewards and getVoucherHistory.
     */
    suspend fun getPastMIRewards(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getPastMIRewards(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            channelCode,
            0
        )
    }

    /**
     * Needs no token; the fixed "HRA" is sent where token-based calls send the header label.
     */
    suspend fun getUsersOtp(language: String) =
        gatewayClient.getUsersOtp(
            "HRA",
            spacingType,
            language
        )

    /**
     * The MSISDN comes from the first subscription of the first account, so both lists need an
     * entry.
     */
    suspend fun postUpdateInteraction(
        microserviceToken: MicroserviceToken,
        updateInteractionRequest: UpdateInteractionRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postUpdateInteraction(
            spacingType.toString(),
            microserviceToken.account[0].subscriptions[0].msisdn,
            label,
            updateInteractionRequest
        )
    }

    /**
     * Same first three arguments as postDeleteFnf, with linkType and the body after label.
     */
    suspend fun putAddFnf(
        microserviceToken: MicroserviceToken,
        linkType: Int,
        addFnfRequest: AddFnfRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.putAddFnf(
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label,
            linkType,
            addFnfRequest
        )
    }

    /**
     * The first account number leads, and only label is read from the headers.
     */
    suspend fun getWhatsHotToken(
        microserviceToken: MicroserviceToken,
        whatsHotTokenBody: WhatsHotTokenBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getWhatsHotToken(
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label,
            whatsHotTokenBody
        )
    }

    /**
     * Same account and MSISDN sources as getHistoryDeals, with label last.
     */
    suspend fun getDownloadedDeals(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getDownloadedDeals(
                microserviceToken.account[0].accountNo,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                label
            )
        }

    /**
     * Same argument list as getPastMIRewards, including the trailing fixed 0.
     */
    suspend fun getPastVoucherRewards(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getPastVoucherRewards(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            channelCode,
            0
        )
    }

    /**
     * bearerClient call with identifier before label and the postpaid number and account after.
     */
    suspend fun getValueAddedServiceUrlRedirection(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            microserviceToken.user.name
            bearerClient.getValueAddedServiceUrlRedirection(
                identifier,
                label,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * identifier before label, then the spacingType text, user.mainmsisdn and the body; no account
     * entry.
     */
    suspend fun postUrlRedirectionSelfServe(
        microserviceToken: MicroserviceToken,
        urlRedirectionSelfServeRequest: UrlRedirectionSelfServeRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postUrlRedirectionSelfServe(
            identifier,
            label,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            urlRedirectionSelfServeRequest
        )
    }

    /**
     * Same arguments as putClaimVoucher. channelCode precedes voucherCode here, the opposite of
     * getVoucher.
     */
    suspend fun putClaimEVoucher(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        voucherCode: String,
        putVoucherBody: PutVoucherBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.putClaimEVoucher(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            channelCode,
            voucherCode,
            putVoucherBody
        )
    }

    /**
     * identifier before label, and subscriptionMsisdn last; no account entry.
     */
    suspend fun extendPlanValidity(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.extendPlanValidity(
                identifier,
                label,
                spacingType.toString(),
                microserviceToken.subscriptionMsisdn
            )
        }

    /**
     * The Int category leads, and only label is read from the headers.
     */
    suspend fun getPostpaidCountryList(
        microserviceToken: MicroserviceToken,
        category: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getPostpaidCountryList(
            category,
            label,
            spacingType,
            microserviceToken.subscriptionMsisdn
        )
    }

    /**
     * voucherCode, limit and channelCode follow the subscriptionMsisdn, in that order.
     */
    suspend fun getVoucher(
        microserviceToken: MicroserviceToken,
        voucherCode: String,
        channelCode: String,
        limit: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getVoucher(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            voucherCode,
            limit,
            channelCode
        )
    }

    /**
     * The first account number is sent in two consecutive positions.
     */
    suspend fun postpaidAccountAll(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidAccountAll(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Same argument list as putClaimEVoucher, sent to its own endpoint.
     */
    suspend fun putClaimVoucher(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        voucherCode: String,
        putVoucherBody: PutVoucherBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.putClaimVoucher(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            channelCode,
            voucherCode,
            putVoucherBody
        )
    }

    /**
     * The trailing false is fixed on every call; no account entry is read.
     */
    suspend fun get5gFulfillment(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            bearerClient.get5gFulfillment(
                identifier,
                label,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                false
            )
        }

    /**
     * Sends identifier, label, user.mainmsisdn and the spacingType text, with no account entry.
     */
    suspend fun getPostpaidPlanDetails(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getPostpaidPlanDetails(
                identifier,
                label,
                microserviceToken.user.mainmsisdn,
                spacingType.toString()
            )
        }

    /**
     * The fixed 0 sits between voucherCode and currency. limit may be null and is forwarded as
     * null.
     */
    suspend fun getVoucherDetails(
        microserviceToken: MicroserviceToken,
        voucherCode: String,
        channelCode: String,
        currency: String,
        stackID: String,
        limit: Int?
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getVoucherDetails(
            label,
            identifier,
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.subscriptionMsisdn,
            voucherCode,
            0,
            currency,
            stackID,
            limit,
            channelCode
        )
    }

    /**
     * The postpaid five, unchanged.
     */
    suspend fun postpaidAccountDetail(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidAccountDetail(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * getWelviZoDetails order with the body appended.
     */
    suspend fun putWelviZoDetails(
        microserviceToken: MicroserviceToken,
        channelCode: String,
        putWelviZoBody: PutWelviZoBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.putWelviZoDetails(
            identifier,
            label,
            channelCode,
            microserviceToken.user.mainmsisdn,
            spacingType.toString(),
            putWelviZoBody
        )
    }

    /**
     * action may be null and is forwarded as is after nodeId.
     */
    suspend fun get5gUrlRedirection(
        microserviceToken: MicroserviceToken,
        nodeId: Long,
        action: String?
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        microserviceToken.user.name
        bearerClient.get5gUrlRedirection(
            identifier,
            label,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            nodeId,
            action
        )
    }

    /**
     * Same leading order as requestPostpaidBrilaNix, without a body.
     */
    suspend fun getPostpaidBrilaNixEligibility(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getPostpaidBrilaNixEligibility(
                identifier,
                label,
                spacingType,
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo
            )
        }

    /**
     * Same shape as getPastMIRewards, ending with the fixed 0.
     */
    suspend fun getVoucherHistory(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getVoucherHistory(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            channelCode,
            0
        )
    }

    /**
     * The postpaid five followed by channelCode, as in postpaidKenanPdf.
     */
    suspend fun postpaidBitPdf(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidBitPdf(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            microserviceToken.account[0].accountNo,
            channelCode
        )
    }

    /**
     * Same order as postPostpaidPlanDetails, with a PutPostpaidPlanRequest body.
     */
    suspend fun putPostpaidPlanDetails(
        microserviceToken: MicroserviceToken,
        putPostpaidPlanRequest: PutPostpaidPlanRequest
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.putPostpaidPlanDetails(
            identifier,
            label,
            microserviceToken.user.mainmsisdn,
            spacingType.toString(),
            putPostpaidPlanRequest
        )
    }

    /**
     * Builds no headers. The fixed "HFA" takes the first argument, unlike the "HRA" used by the
     * other token-less calls, and the caller's values follow spacingType unchanged.
     */
    suspend fun getAcquisitionOrderTracking(
        action: String,
        customerID: String,
        dob: String,
        eSimid: String,
        isESim: Boolean,
        proofType: String
    ) = gatewayClient.getAcquisitionOrderTracking(
        "HFA",
        spacingType,
        action,
        customerID,
        dob,
        eSimid,
        isESim,
        proofType
    )

    /**
     * instanceId sits between the MSISDN and label.
     */
    suspend fun getProductClaim(
        microserviceToken: MicroserviceToken,
        instanceId: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getProductClaim(
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            instanceId,
            label
        )
    }

    /**
     * The first account number and user.mainmsisdn, then label.
     */
    suspend fun getHistoryDeals(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.getHistoryDeals(
                microserviceToken.account[0].accountNo,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                label
            )
        }

    /**
     * The fixed 1 sits between the spacingType text and the MSISDN.
     */
    suspend fun postpaidBillingMethods(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidBillingMethods(
                label,
                identifier,
                spacingType.toString(),
                1,
                microserviceToken.user.mainmsisdn
            )
        }

    /**
     * optionIndex is wrapped in a PutSelectedPreferencesRequest here, so callers pass the raw
     * list.
     */
    suspend fun putRewardsSelectedPreferences(
        microserviceToken: MicroserviceToken,
        optionIndex: List<Int>,
        id: Long
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.putRewardsSelectedPreferences(
            label,
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.subscriptionMsisdn,
            id,
            PutSelectedPreferencesRequest(optionIndex)
        )
    }

    /**
     * paymentMethodCode and currency come before identifier and label, and spacingType goes
     * unconverted.
     */
    suspend fun getActivation(
        microserviceToken: MicroserviceToken,
        paymentMethodCode: String,
        currency: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getActivation(
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.user.mainmsisdn,
            paymentMethodCode,
            currency,
            identifier,
            label
        )
    }

    /**
     * productCategoryCode leads, followed by the spacingType text, user.mainmsisdn and label.
     */
    suspend fun getProductDetail(
        microserviceToken: MicroserviceToken,
        instanceId: Int,
        productCategoryCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getProductDetail(
            productCategoryCode,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label
        )
    }

    /**
     * Sends only header fields, the spacingType text and the same fixed string as
     * refreshMicroserviceToken.
     */
    suspend fun logoutToken(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.logoutToken(
                label,
                identifier,
                spacingType.toString(),
                "OPENAM"
            )
        }

    /**
     * Header fields, the spacingType text and user.mainmsisdn, then the body.
     */
    suspend fun postpaidBillingMethodsPrefer(
        microserviceToken: MicroserviceToken,
        billsMethodsPreferRequestBody: BillsMethodsPreferRequestBody
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.postpaidBillingMethodsPrefer(
            label,
            identifier,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            billsMethodsPreferRequestBody
        )
    }

    /**
     * Builds no headers and sends channelCode, spacingType, language and the body as given.
     */
    suspend fun putUsersOtp(
        channelCode: String,
        language: String,
        body: PutUsersOtpRequest
    ) = gatewayClient.putUsersOtp(
        channelCode,
        spacingType,
        language,
        body
    )

    /**
     * instanceId leads, and spacingType goes unconverted.
     */
    suspend fun getClaimRewardStatus(
        microserviceToken: MicroserviceToken,
        instanceId: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getClaimRewardStatus(
            instanceId,
            spacingType,
            microserviceToken.user.mainmsisdn,
            label,
            identifier
        )
    }

    /**
     * Same leading arguments as getRewardsWhatsHot, with page and limit at the end.
     */
    suspend fun getProductMelveVio(
        microserviceToken: MicroserviceToken,
        page: Int,
        limit: Int
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.getProductMelveVio(
            label,
            identifier,
            spacingType,
            microserviceToken.account[0].accountNo,
            microserviceToken.user.mainmsisdn,
            page,
            limit
        )
    }

    /**
     * The payment body is built here from the user's email, amount, paymentMode, the fixed "topup"
     * and "GET", channelCode, paymentMethodToken, sessionId and userId, in that order.
     */
    suspend fun maxisPaymentAmountRecharge(
        microserviceToken: MicroserviceToken,
        amount: Int,
        channelCode: String,
        paymentMode: String,
        paymentMethodToken: String,
        sessionId: String,
        userId: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.maxisPaymentAmountRecharge(
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            label,
            identifier,
            PaymentAmountData(
                microserviceToken.user.email,
                amount,
                paymentMode,
                "topup",
                "GET",
                channelCode,
                paymentMethodToken,
                sessionId,
                userId
            )
        )
    }

    /**
     * The fixed 3 follows the postpaid five.
     */
    suspend fun postpaidBillsPayments(microserviceToken: MicroserviceToken) =
        with(AuthHeaderBuilder().build(microserviceToken)) {
            gatewayClient.postpaidBillsPayments(
                label,
                identifier,
                spacingType.toString(),
                microserviceToken.user.mainmsisdn,
                microserviceToken.account[0].accountNo,
                3
            )
        }

    /**
     * The first account number leads and label comes last; no identifier is sent.
     */
    suspend fun quickLinks(
        microserviceToken: MicroserviceToken,
        channelCode: String
    ) = with(AuthHeaderBuilder().build(microserviceToken)) {
        gatewayClient.quickLinks(
            microserviceToken.account[0].accountNo,
            spacingType.toString(),
            microserviceToken.user.mainmsisdn,
            channelCode,
            label
        )
    }
}
