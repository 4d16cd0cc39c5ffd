/*
 * Requests a single sign-on shop link: getUseCase passes the token, the optional rate plan id and
 * the UrlModel to ApiFacade.getShopSSO and returns its Retrofit response as is.
 */
package shop

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ShopUrlUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ratePlanId: Int?,
    private val urlModel: UrlModel
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.getShopSSO(token, ratePlanId, urlModel);
    }
}
