/*
 * Declares a Retrofit service that Retrofit turns into HTTP calls for deals, deal history, voucher
 * downloads, a token, order data and quick links. Every method is a suspend function returning a
 * Response around ApiMxlResponse, so callers run it in a coroutine and must check HTTP success
 * before reading the body. Every call sends the accesstoken header. The deal and history paths
 * begin with a caller-chosen channel segment, while the others start with the fixed "hra" prefix.
 */
package my.com.selmezo.hotlink.network

import my.com.selmezo.hotlink.model.DealTransactionResponse
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.PersonalizedDeals
import my.com.selmezo.hotlink.model.PrepaidOrderDataResponse
import my.com.selmezo.hotlink.model.QuickLinkCategory
import my.com.selmezo.hotlink.model.RequestOrderData
import my.com.selmezo.hotlink.model.WhatsHotTokenBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MXLClient {

    /**
     * channelName fills the first path segment, so "x" gives "x/api/v2.1/deal/personalized";
     * Retrofit URL-encodes the value, so a slash becomes %2F.
     */
    @GET("{channelName}/api/v2.1/deal/personalized")
    suspend fun getPersonalizedDeals(
        @Header("plan") plan: String,
        @Header("accesstoken") token: String,
        @Header("ratePlanId") ratePlanId: String,
        @Path("channelName") channelName: String,
        @Query("msisdn") msisdn: String,
    ): Response<ApiMxlResponse<PersonalizedDeals>>

    /**
     * Takes the same inputs and returns the same type as getDownloadedDeals below; only the final
     * path segment differs.
     */
    @GET("{channelName}/api/v2.1/history/redeemed")
    suspend fun getHistoryDeals(
        @Header("plan") plan: String,
        @Header("accesstoken") token: String,
        @Header("ratePlanId") ratePlanId: String,
        @Path("channelName") channelName: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiMxlResponse<List<DownloadedDeals>>>

    @GET("{channelName}/api/v2.1/history/downloaded")
    suspend fun getDownloadedDeals(
        @Header("plan") plan: String,
        @Header("accesstoken") token: String,
        @Header("ratePlanId") ratePlanId: String,
        @Path("channelName") channelName: String,
        @Query("msisdn") msisdn: String,
        @Query("accountNumber") accountNumber: String
    ): Response<ApiMxlResponse<List<DownloadedDeals>>>

    /**
     * This is the only method that sends the x-api-key header, and it places both the channel and
     * dealId in the path.
     */
    @POST("{channelName}/api/v2.1/voucher/download/{dealId}")
    suspend fun postDownloadDeal(
        @Header("x-api-key") apiGatewayKey: String,
        @Header("plan") plan: String,
        @Header("accesstoken") token: String,
        @Header("ratePlanId") ratePlanId: String,
        @Path("channelName") channel: String,
        @Path("dealId") dealId: String,
        @Query("languageId") languageId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String
    ): Response<ApiMxlResponse<DealTransactionResponse>>

    /**
     * Although named get, this is a POST: it sends a JSON body plus seven query parameters, so
     * email and nickname travel in the URL.
     */
    @POST("hra/api/v2.0/whatshot/token")
    suspend fun getWhatsHotToken(
        @Header("accesstoken") token: String,
        @Query("msisdn") msisdn: String,
        @Query("uuid") uuid: String,
        @Query("accountNo") accountNo: String,
        @Query("channel") channel: String,
        @Query("brand") brand: String,
        @Query("email") email: String,
        @Query("nickname") nickname: String,
        @Body whatsHotTokenBody: WhatsHotTokenBody
    ): Response<ApiMxlResponse<String>>

    /**
     * Here ratePlanId is an Int; Retrofit sends it as a header value through its string
     * conversion.
     */
    @POST("hra/api/v4.0/orderdata/{boid}")
    suspend fun postOrderData(
        @Header("accesstoken") token: String,
        @Header("ratePlanId") ratePlanId: Int,
        @Path("boid") boid: String,
        @Query("msisdn") msisdn: String,
        @Body request: RequestOrderData
    ): Response<ApiMxlResponse<PrepaidOrderDataResponse>>

    /**
     * The Kotlin parameter pid is sent as the "plan" query parameter, unlike the other methods,
     * which send plan as a header.
     */
    @GET("hra/api/v1.0/quicklink/links")
    suspend fun quickLinks(
        @Header("accesstoken") token: String,
        @Query("accountNumber") accountNumber: String,
        @Query("msisdn") msisdn: String,
        @Query("plan") pid: Long
    ): Response<ApiMxlResponse<List<QuickLinkCategory>>>
}
