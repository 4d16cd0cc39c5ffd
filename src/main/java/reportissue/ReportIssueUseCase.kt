/*
 * Wraps one report-issue call as a token-based use case: getUseCase sends the stored request with
 * the current token through the API facade and returns the raw Retrofit response.
 */
package reportissue

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ReportIssueRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ReportIssueUseCase(
    private val dataManager: ApiFacade, override var token: MicroserviceToken,
    private val reportIssueRequest: ReportIssueRequest
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.reportIssue(this.token, reportIssueRequest)
    }

}
