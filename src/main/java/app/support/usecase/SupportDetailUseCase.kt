/*
 * Wraps one paged request: getUseCase passes page index, token, page size and sort order to the
 * facade's segmentOfOne, and the same token also goes to the MicroserviceTokenUseCase superclass.
 */
package app.support.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class SupportDetailUseCase(
    private val dataManager: ApiFacade,
    private val pageIndex: Int,
    override var token: MicroserviceToken,
    private val pageSize: Int,
    private val sortOrder: Int
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase() =
        dataManager.segmentOfOne(pageIndex, token, pageSize, sortOrder)
}
