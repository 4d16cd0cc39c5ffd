// Stand-in for the deals SDK's deals service client (vendor code that no registry serves); not the real SDK.
package deals.lib.core.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import my.com.selmezo.deals.data.model.ApiResponse
import my.com.selmezo.deals.data.model.DealDetails
import my.com.selmezo.deals.data.model.DealTransaction
import my.com.selmezo.deals.data.model.Deals
import my.com.selmezo.deals.data.model.RewardsPoints
import java.io.File
import java.io.IOException

/**
 * The deals service as the deals screens call it: the deals catalogue, a deal's details, the
 * subscriber's rewards points and the download (redeem or purchase) of a deal. There is no deals
 * service here: this small one reads its catalogue and each line's points from deals.json beside
 * it and keeps what downloads change (points, vouchers left, the downloads) in memory. A download
 * is for the subscriber whose points were last asked for under its token. Without its data file
 * every call fails as if the device were offline.
 */
class DealsService(dataFile: File = File("stubs/deals/lib/core/data/deals.json")) {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Suppress("UNCHECKED_CAST")
    private val data: Map<String, Any?>? = dataFile.takeIf { it.isFile }?.let {
        moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).fromJson(it.readText())
    }

    @Suppress("UNCHECKED_CAST")
    private val deals = (data?.get("deals") as List<Map<String, Any?>>? ?: emptyList()).map { it.toMutableMap() }
    @Suppress("UNCHECKED_CAST")
    private val points = (data?.get("points") as Map<String, Number>? ?: emptyMap()).mapValues { it.value.toInt() }.toMutableMap()
    /** Access token to the number whose points were asked for with it. */
    private val subscribers = mutableMapOf<String, String>()
    /** The downloads: transaction id to the number and the deal. */
    private val downloads = mutableMapOf<Int, Pair<String, Int>>()

    fun deals(languageId: String, token: String): Single<Deals> = answer {
        moshi.adapter(Deals::class.java).fromJsonValue(mapOf(
            "categories" to data!!["categories"], "featureversion" to "1", "categoryversion" to "1", "dealversion" to "1",
            "lastsyncdatetime" to System.currentTimeMillis(), "deals" to deals,
            "dealavailabilities" to deals.map { mapOf("availability" to (left(it) > 0), "dealid" to id(it), "vouchercount" to left(it)) }))!!
    }

    fun dealDetails(dealId: Int, languageId: String, token: String): Single<DealDetails> = answer {
        moshi.adapter(DealDetails::class.java).fromJsonValue(deal(dealId) ?: throw NoSuchElementException("No deal $dealId"))!!
    }

    fun rewardsPoints(msisdn: String, accountNo: String, token: String): Single<RewardsPoints> = answer {
        subscribers[token] = msisdn
        RewardsPoints(points[msisdn]?.let { RewardsPoints.Point(it, it) })
    }

    /** Downloads (redeems) a deal; price is the points or cash paid, 0 for a free deal. */
    fun downloadDeal(dealId: Int, price: Int, token: String): Single<ApiResponse<DealTransaction>> = answer {
        val deal = deal(dealId)
        val msisdn = subscribers[token]
        val balance = msisdn?.let { points[it] }
        when {
            deal == null -> refused(404, "This deal is no longer available.")
            msisdn == null || balance == null -> refused(401, "Please sign in again to download this deal.")
            left(deal) <= 0 -> refused(410, "This deal is fully redeemed.")
            price > balance -> refused(402, "You do not have enough points for this deal.")
            else -> {
                points[msisdn] = balance - price
                deal["vouchers"] = left(deal) - 1
                val transaction = 5000 + downloads.size + 1
                downloads[transaction] = msisdn to dealId
                ApiResponse(DealTransaction(1, transaction), "success")
            }
        }
    }

    private fun deal(id: Int) = deals.firstOrNull { id(it) == id }
    private fun id(deal: Map<String, Any?>) = (deal["id"] as Number).toInt()
    private fun left(deal: Map<String, Any?>) = (deal["vouchers"] as Number).toInt()

    private fun refused(code: Int, message: String) =
        ApiResponse(DealTransaction(0, 0), "failed", listOf(ApiResponse.Violation(null, code, message)))

    /** The answer computed under the service's lock, or the offline failure when there is no data file. */
    private fun <T : Any> answer(compute: () -> T): Single<T> =
        if (data == null) Single.error(offline()) else Single.fromCallable { synchronized(this) { compute() } }

    private fun offline() = IOException("The deals service cannot be reached")
}
