/*
 * Wraps the Fnf list fetch as a MicroserviceTokenUseCase; getUseCase sends only the token through
 * ApiFacade.getFnf, and FnfViewModel pairs it with FnfActivityObserver.
 */
package fnf

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class FetchFnfUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken):
    MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.getFnf(token)
    }

}
