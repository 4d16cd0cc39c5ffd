/*
 * Adapts ApiFacade to MicroserviceTokenUseCase: getUseCase suspends on getReportIssueCasesUrl with
 * the current token, a mutable override that callers may replace.
 */
package lorvizo

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class DataManagerTokenUseCase(private val dataManager: ApiFacade, token: MicroserviceToken) : MicroserviceTokenUseCase(token) {

  override var token: MicroserviceToken = token

  override suspend fun getUseCase(): retrofit2.Response<*> = dataManager.getReportIssueCasesUrl(token)

}
