// Stand-in for the deals SDK's deals service client (vendor code that no registry serves); not the real SDK.
package deals.lib.core.data

import io.reactivex.Single
import my.com.selmezo.deals.data.model.ApiResponse
import my.com.selmezo.deals.data.model.DealDetails
import my.com.selmezo.deals.data.model.DealTransaction
import my.com.selmezo.deals.data.model.Deals
import my.com.selmezo.deals.data.model.RewardsPoints
import java.io.IOException

/**
 * The deals service as the deals screens call it: the deals catalogue, a deal's details, the
 * subscriber's rewards points and the download (redeem or purchase) of a deal. There is no deals
 * service behind this stand-in: every call fails as if the device were offline.
 */
class DealsService {

    fun deals(languageId: String, token: String): Single<Deals> = Single.error(offline())

    fun dealDetails(dealId: Int, languageId: String, token: String): Single<DealDetails> =
        Single.error(offline())

    fun rewardsPoints(msisdn: String, accountNo: String, token: String): Single<RewardsPoints> =
        Single.error(offline())

    /** Downloads (redeems) a deal; price is the points or cash paid, 0 for a free deal. */
    fun downloadDeal(dealId: Int, price: Int, token: String): Single<ApiResponse<DealTransaction>> =
        Single.error(offline())

    private fun offline() = IOException("The deals service cannot be reached")
}
