/*
 * Wraps one paged detail fetch as a token-based use case, passing the current token, account id,
 * page index and request body to the facade on each getUseCase call.
 */
package melvevio

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductMelveVioDetailRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ProductMelveVioDetailUseCase(
    private val dataManager: ApiFacade, token: MicroserviceToken,
    private val accountId: Long, private var pageIndex: Int, private var detailRequest: ProductMelveVioDetailRequest
) : MicroserviceTokenUseCase(token) {
    /**
     * A var, so reassigning it changes the token that the next getUseCase call sends.
     */
    override var token: MicroserviceToken = token

    override suspend fun getUseCase() =
        dataManager.getProductMelveVioDetails(token, accountId, pageIndex, detailRequest)
}
