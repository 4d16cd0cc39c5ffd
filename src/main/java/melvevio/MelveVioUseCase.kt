/*
 * Wraps one paged tag fetch as a token-based use case: each getUseCase call passes the current
 * token, the tag id and the page index from construction to the facade.
 */
package melvevio

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class MelveVioUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken, private val tagId: Int,
    private var pageIndex: Int
) : MicroserviceTokenUseCase(
    token
) {
    override var token: MicroserviceToken = token

    override suspend fun getUseCase() =
        dataManager.getProductMelveVio(token, tagId, pageIndex)
}
