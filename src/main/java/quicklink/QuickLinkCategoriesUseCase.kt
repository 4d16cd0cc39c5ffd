package quicklink

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Use case to get the quick link categories from the microservice.
 */
class QuickLinkCategoriesUseCase(val dataManager: ApiFacade,
                                 override var token: MicroserviceToken,
                                 val pid: String): MicroserviceTokenUseCase(token) {

    /**
     * The pid is sent as a string; postpaid callers pass the billing offer id and refresh callers
     * pass the prepaid pid as text.
     */
    override suspend fun getUseCase() = dataManager.quickLinks(token, pid)
}
