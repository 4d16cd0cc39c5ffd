/*
 * Declares Retrofit endpoints for the wallet, Fnf, RenroTo, product claim, redemption and product
 * detail calls. Retrofit builds the implementation from the annotations. Every function is suspend
 * and returns Response<T>, so callers read the status and body themselves instead of getting an
 * exception for an error status. All calls except the wallet and getFnf calls send ratePlanId as a
 * header.
 */
package my.com.selmezo.hotlink.network

import my.com.selmezo.hotlink.model.AddFnfRequest
import my.com.selmezo.hotlink.model.DeleteFnfRequest
import my.com.selmezo.hotlink.model.Fnf
import my.com.selmezo.hotlink.model.RenroTo
import my.com.selmezo.hotlink.model.ProductClaim
import my.com.selmezo.hotlink.model.ProductDetailResponse
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.model.WalletGroup

import retrofit2.Response

import sos.SosResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RedappBffClient {

    @GET("api/v5.0/account/wallet/info")
    suspend fun creditWalletDetail(): Response<WalletGroup>

    @GET("api/v5.1/fnf")
    suspend fun getFnf(): Response<ApiMxlResponse<Fnf>>

    @GET("api/v5.0/renroto")
    suspend fun getRenroTo(
        @Header("ratePlanId") ratePlanId: Int,
    ): Response<RenroTo>

    /**
     * Adding uses PUT on the same path that getFnf reads, while removal below is a POST to a
     * separate path.
     */
    @PUT("api/v5.1/fnf")
    suspend fun putAddFnf(
        @Header("ratePlanId") ratePlanId: Int,
        @Body addFnfRequest: AddFnfRequest,
    ): Response<SosResult>

    @POST("api/v5.1/deletefnf")
    suspend fun postDeleteFnf(
        @Header("ratePlanId") ratePlanId: Int,
        @Body deleteFnfRequest: DeleteFnfRequest,
    ): Response<SosResult>

    @GET("api/v5.1/productclaim")
    suspend fun getProductClaim(
        @Header("ratePlanId") ratePlanId: Int,
    ): Response<ApiMxlResponse<List<ProductClaim>>>

    @POST("api/v5.1/redemption")
    suspend fun postRedemption(
        @Header("ratePlanId") ratePlanId: Int,
        @Body redemptionRequest: RedemptionRequest,
    ): Response<ApiMxlResponse<String>>

    /**
     * Retrofit URL-encodes maxisId, so a value containing a slash stays one path segment. For
     * example, ratePlanId 5 and maxisId ab request api/v5.0/product/detail/ab with the header
     * ratePlanId: 5.
     */
    @GET("api/v5.0/product/detail/{maxisId}")
    suspend fun getProductDetail(
        @Header("ratePlanId") ratePlanId: Int,
        @Path("maxisId") maxisId: String,
    ): Response<ProductDetailResponse>
}
