package tokenusecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiGatewayResponse
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the vouchers the account already owns (its claimed reward vouchers) for the account's
 * pid. The voucher screen sends pageOffset for the page and, as with its other voucher lists, for
 * the limit.
 */
class FetchBalanceTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ppid: Long,
    private val pageOffset: Int
) : MicroserviceTokenUseCase(token) {

    /**
     * The endpoint sends the vouchers in groups; the screen takes them as one list, so a
     * successful answer is handed on with the groups' vouchers in group order. Failed answers go
     * on unchanged.
     */
    override suspend fun getUseCase(): Response<*> {
        val response = dataManager.getRewardsVouchersClaimed(ppid.toString(), token, pageOffset.toLong(), pageOffset)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return response
        }
        val owned = body.data?.vouchers?.flatMap { it.vouchers.orEmpty() }
        return Response.success(ApiGatewayResponse(body.status, owned, body.violations), response.raw())
    }
}
