/*
 * Declares Retrofit suspend endpoints on the API gateway. Each call takes an API key and channel
 * as headers, and language, msisdn and sometimes account or plan values as query parameters. Paths
 * are relative, so they resolve against the Retrofit instance's base URL. Every method returns
 * Response, so an HTTP error status comes back as a value instead of an exception, and callers
 * must check both the HTTP result and the wrapper's isSuccessful before reading data.
 */
package my.com.selmezo.hotlink.network

import my.com.selmezo.hotlink.model.BillsStatementsSummaryEmailRequestBody
import my.com.selmezo.hotlink.model.FiveGFulfillmentResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.RequestMiraUrlData
import my.com.selmezo.hotlink.model.UrlRedirectionResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiGatewayBearerClient {

    @GET("api/v3.0/ecommerce/maxispay/managecard/url")
    suspend fun getMaxisPaymentMethod(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("msisdn") msisdn: String,
        @Query("languageId") languageId: String
    ): Response<ApiGatewayResponse<MaxisPaymentMethodResponse>>

    /**
     * Decodes into the same payload type as the card-management call above, so callers read the
     * redirect from that type.
     */
    @GET("api/v1.0/urlredirection/selfserve/vas/url")
    suspend fun getValueAddedServiceUrlRedirection(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<MaxisPaymentMethodResponse>>

    @GET("api/v1.0/urlredirection/selfserve/dcb/url")
    suspend fun getDigitalSpendLimitUrlRedirection(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<MaxisPaymentMethodResponse>>

    /**
     * plan is sent as decimal text, and a null type is left out of the query string by Retrofit
     * instead of being sent empty.
     */
    @GET("api/v1.0/urlredirection/5gfulfillment/url")
    suspend fun get5gUrlRedirection(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Query("plan") plan: Long,
        @Query("type") type: String?
    ):Response<ApiGatewayResponse<UrlRedirectionResponse>>

    /**
     * statusOnly is sent as the text true or false.
     */
    @GET("api/v1.0/fulfillment")
    suspend fun get5gFulfillment(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("statusOnly") statusOnly: Boolean
    ):Response<ApiGatewayResponse<FiveGFulfillmentResponse>>
    
    /**
     * channel comes before apiKey here. Retrofit matches headers by annotation, but positional
     * callers must keep this order or the two values swap.
     */
    @GET("api/v4.0/bills/linecharges/latest")
    suspend fun postpaidLatestLineCharges(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiGatewayResponse<LineChargesLatestResponse>>

    /**
     * A null apiKey makes Retrofit leave out the x-api-key header. The body is encoded by the
     * configured converter, and the payload is a plain Boolean.
     */
    @POST("api/v4.0/bills/statements/summary/email")
    suspend fun postpaidBillsStatementsSummaryEmail(
        @Header("channel") channel: String,
        @Header("x-api-key") apiKey: String?,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Body body: BillsStatementsSummaryEmailRequestBody
    ): Response<ApiGatewayResponse<Boolean>>

    /**
     * Unlike the other URL redirection calls, this one uses POST and carries RequestMiraUrlData as
     * the request body.
     */
    @POST("api/v1.0/urlredirection/mira/url")
    suspend fun getMiraUrlRedirection(
        @Header("x-api-key") apiKey: String,
        @Header("channel") channel: String,
        @Query("languageId") languageId: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String,
        @Body requestMiraUrlData: RequestMiraUrlData
    ): Response<ApiGatewayResponse<UrlRedirectionResponse>>
}
