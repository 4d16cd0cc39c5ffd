/*
 * Gateway stand-in: rewards, vouchers and deals (see GatewayServer). The catalogues are lines.json's rewardCategories,
 * rewardDeals, rewardVouchers, rewardPreferences and loyaltyRewards; each line keeps its rewardPoints, the vouchers it
 * claimed (claimedVouchers), the deals it downloaded (downloadedDeals) and its saved preferences (rewardPreferences).
 * A voucher's claim costs its points and takes one of its vouchers left; a deal's download costs its rewardPoint, a
 * priced deal's eVoucher order (see Passes.kt's orderdata) its price in credit.
 */
package gateway

import java.time.LocalDate
import java.util.UUID

/** Transaction ids of claims and downloads, one sequence for the server. */
private val Call.nextTransaction get() = state.kept("rewardTransactions") { java.util.concurrent.atomic.AtomicInteger(9000) }.incrementAndGet()

private fun Call.voucher(id: Int?) = shared("rewardVouchers").firstOrNull { (it["id"] as Number).toInt() == id }
private fun Call.deal(id: Int?) = shared("rewardDeals").firstOrNull { (it["id"] as Number).toInt() == id }
@Suppress("UNCHECKED_CAST")
private val Line.claims get() = list("claimedVouchers") as MutableList<MutableMap<String, Any?>>
@Suppress("UNCHECKED_CAST")
private val Line.downloads get() = list("downloadedDeals") as MutableList<MutableMap<String, Any?>>
private fun Map<String, Any?>.int(key: String) = (this[key] as Number?)?.toInt() ?: 0

/** Takes [points] from the line's reward points: null when taken, else the violation the app shows (too few points). */
private fun Line.takePoints(points: Int, what: String): Reply? {
    if (int("rewardPoints") < points) return violation("INSUFFICIENT_POINTS",
        "You need $points points to $what. You have ${int("rewardPoints")} points.")
    this["rewardPoints"] = int("rewardPoints") - points
    return null
}

/** The picture of a voucher's or deal's row: a plain placeholder, served below. */
private val Call.rewardImage get() = "${server.url}/images/reward.svg"

internal fun GatewayServer.rewardsRoutes() {
    get("/images/reward.svg", signedIn = false) {
        text("""<svg xmlns="http://www.w3.org/2000/svg" width="320" height="120"><rect width="320" height="120" fill="#FFD600"/></svg>""", "image/svg+xml")
    }
    // Landing: What's Hot is the catalogue's hot vouchers and deals.
    get("/prod/api/v1.0/rewards/whats/hot") {
        val items = shared("rewardVouchers").filter { it["hot"] == true }.map { v ->
            whatsHotItem(v, "voucher", voucherModel(v, line.claims.lastOrNull { it.int("voucherId") == v.int("id") }), null)
        } + shared("rewardDeals").filter { it["hot"] == true }.map { d -> whatsHotItem(d, "deal", null, componentDeal(d, line)) }
        ok(mapOf("serverDateTime" to System.currentTimeMillis(), "rewardItems" to items))
    }
    // The vouchers the line may still claim, by group.
    get("/prod/api/v1.0/voucher") {
        val claimed = line.claims.map { it.int("voucherId") }.toSet()
        ok(groups(shared("rewardVouchers").filter { it.int("id") !in claimed }.map { voucherModel(it, null) }))
    }
    // Deals picked for the line: those of its saved interests.
    get("/prod/api/v2.1/deal/personalized") {
        val interests = line.list("rewardPreferences").map { (it as Number).toInt() }.toSet()
        ok(mapOf("name" to "Picked for you", "deals" to shared("rewardDeals")
            .filter { d -> (d["interests"] as List<*>? ?: emptyList<Any>()).any { (it as Number).toInt() in interests } }.map { it.int("id") }))
    }
    get("/prod/api/v1.0/deals") {
        ok(mapOf("categories" to shared("rewardCategories"), "featureVersion" to "1", "categoryVersion" to "1", "dealVersion" to "1",
            "lastSyncDatetime" to System.currentTimeMillis(),
            "dealAvailabilities" to shared("rewardDeals").map { componentDeal(it, line) }.map {
                mapOf("availability" to it["availability"], "dealId" to it["dealid"], "voucherCount" to it["vouchercount"]) },
            "deals" to shared("rewardDeals").map { dealModel(it) }))
    }

    // A voucher: its details (the voucher id travels in currency), claim, use.
    get("/prod/api/v1.0/voucher/details") {
        val v = voucher(query("currency")?.toIntOrNull()) ?: voucher(query("stackID")?.toIntOrNull())
            ?: shared("rewardVouchers").firstOrNull { it["code"] == query("stackID") || it["code"] == query("currency") }
            ?: return@get violation("VOUCHER_NOT_FOUND", "This voucher is no longer available.")
        ok(voucherModel(v, line.claims.lastOrNull { it.int("voucherId") == v.int("id") }) + mapOf("tnc" to v["tnc"]))
    }
    post("/prod/api/v1.0/claim/voucher") {
        val request = bodyMap()
        val v = voucher((request["voucherId"] as Number?)?.toInt())
            ?: shared("rewardVouchers").firstOrNull { it["code"] == query("voucherCode") }
            ?: return@post violation("VOUCHER_NOT_FOUND", "This voucher code is not valid.")
        if (line.claims.any { it.int("voucherId") == v.int("id") }) return@post violation("VOUCHER_CLAIMED", "You have already claimed this voucher.")
        if (v.int("vouchers") <= 0) return@post violation("VOUCHER_FULLY_CLAIMED", "This voucher is fully claimed.")
        line.takePoints(v.int("points"), "claim this voucher")?.let { return@post it }
        v["vouchers"] = v.int("vouchers") - 1
        val transaction = nextTransaction
        line.claims += mutableMapOf("transactionId" to transaction, "voucherId" to v.int("id"), "status" to "CLAIMED",
            "claimAt" to LocalDate.now().toString(), "usedOn" to null)
        ok(transaction)
    }
    put("/prod/api/v1.0/claim/voucher") {
        @Suppress("UNCHECKED_CAST")
        val voucher = bodyMap()["voucher"] as Map<String, Any?>? ?: emptyMap()
        val claim = line.claims.firstOrNull { it.int("transactionId") == voucher.int("userVoucherTransactionId") }
            ?: line.claims.firstOrNull { it.int("voucherId") == voucher.int("voucherId") && it["status"] == "CLAIMED" }
            ?: return@put violation("VOUCHER_NOT_CLAIMED", "Claim this voucher before you use it.")
        if (claim["status"] == "USED") return@put violation("VOUCHER_USED", "This voucher has already been used.")
        claim["status"] = "USED"
        claim["usedOn"] = LocalDate.now().toString()
        ok(voucherModel(voucher(claim.int("voucherId"))!!, claim))
    }

    // My rewards: the claimed vouchers (grouped and flat), the downloaded deals.
    get("/prod/api/v1.0/voucher/claimed") {
        ok(groups(line.claims.filter { it["status"] == "CLAIMED" }.mapNotNull { c -> voucher(c.int("voucherId"))?.let { voucherModel(it, c) } }))
    }
    get("/prod/api/v1.0/rewards/vouchers/claimed") {
        ok(mapOf("vouchers" to groups(line.claims.filter { it["status"] == "CLAIMED" }.mapNotNull { c -> voucher(c.int("voucherId"))?.let { voucherModel(it, c) } })))
    }
    get("/prod/api/v1.0/rewards/deals/claimed") {
        ok(line.downloads.filter { it.int("status") == 0 }.mapNotNull { t -> deal(t.int("dealId"))?.let { pastDeal(it, t) } })
    }
    get("/prod/api/v2.1/history/downloaded") {
        ok(line.downloads.filter { it.int("status") == 0 }.mapNotNull { t -> deal(t.int("dealId"))?.let { downloadedDeal(it, t) } })
    }

    // Past rewards: used vouchers, redeemed deals.
    get("/prod/api/v2.1/history/redeemed") {
        ok(line.downloads.filter { it.int("status") == 1 }.mapNotNull { t -> deal(t.int("dealId"))?.let { downloadedDeal(it, t) } })
    }
    get("/prod/api/v1.0/past/mi/rewards") {
        ok(line.downloads.filter { it.int("status") == 1 }.mapNotNull { t -> deal(t.int("dealId"))?.let { pastDeal(it, t) + ("statusText" to "Redeemed") } })
    }
    get("/prod/api/v1.0/past/voucher/rewards") {
        ok(line.claims.filter { it["status"] == "USED" }.mapNotNull { c -> voucher(c.int("voucherId"))?.let { voucherModel(it, c) } })
    }
    get("/prod/api/v1.0/voucher/history") {
        ok(line.claims.filter { it["status"] == "USED" }.mapNotNull { c -> voucher(c.int("voucherId"))?.let { voucherModel(it, c) } })
    }

    // A deal: details and download (the deal id travels in channelName, the path holds the rate plan); the download takes
    // the deal's reward points from the line (a priced deal is bought on its purchase screen, not here).
    get("/prod/api/v1.0/deal/details") {
        val d = deal(query("channelName")?.toIntOrNull()) ?: deal(query("dealId")?.toIntOrNull())
            ?: return@get violation("DEAL_NOT_FOUND", "This deal is no longer available.")
        ok(dealDetails(d))
    }
    post("/prod/api/v2.1/voucher/download/{dealId}") {
        val d = deal(query("channelName")?.toIntOrNull()) ?: deal(path("dealId").toIntOrNull())
            ?: return@post violation("DEAL_NOT_FOUND", "This deal is no longer available.")
        val line = line
        if (line.downloads.any { it.int("dealId") == d.int("id") }) return@post violation("DEAL_DOWNLOADED", "You have already downloaded this deal.")
        if (d.int("vouchers") <= 0) return@post violation("DEAL_SOLD_OUT", "This deal is fully redeemed.")
        line.takePoints(d.int("rewardPoint"), "download this deal")?.let { return@post it }
        ok(mapOf("transactionid" to download(line, d)["transactionId"].toString(), "status" to 0))
    }
    // Redeeming a downloaded deal at the outlet (the transaction id travels in channelName); its code, while it is
    // being fetched, from the claim status.
    post("/prod/api/v1.0/redeem/deal/voucher") {
        val download = line.downloads.firstOrNull { it.int("transactionId") == query("channelName")?.toIntOrNull() }
            ?: return@post violation("DEAL_NOT_DOWNLOADED", "Download this deal before you redeem it.")
        if (download.int("status") == 1) return@post violation("DEAL_REDEEMED", "This deal has already been redeemed.")
        download["status"] = 1
        download["redeemedAt"] = System.currentTimeMillis()
        ok(mapOf("transactionid" to download.int("transactionId").toString(), "status" to 1))
    }
    get("/prod/api/v1.0/claim/reward/status") {
        val download = line.downloads.firstOrNull { it.int("transactionId") == query("instanceId")?.toIntOrNull() }
            ?: return@get ok(mapOf("status" to 0, "vouchercode" to null, "barcodeformat" to null, "errormessage" to "No such reward."))
        ok(mapOf("status" to 1, "vouchercode" to download["voucherCode"], "barcodeformat" to deal(download.int("dealId"))?.get("barcodeFormat"),
            "errormessage" to null))
    }

    // Preferences: the catalogue's interests, the line's saved ones selected.
    get("/prod/api/v1.0/rewards/preferences") {
        val saved = line.list("rewardPreferences").map { (it as Number).toInt() }.toSet()
        ok(shared("rewardPreferences").map { c ->
            @Suppress("UNCHECKED_CAST")
            val subs = (c["subcategory"] as List<Map<String, Any?>>).map {
                mapOf("interestsubcategoryid" to it.int("interestSubcategoryId"), "title" to it["title"], "isSelected" to (it.int("interestSubcategoryId") in saved))
            }
            mapOf("interestcategoryid" to c.int("interestCategoryId"), "title" to c["title"], "isSelected" to subs.any { it["isSelected"] == true },
                "subcategory" to subs)
        })
    }
    put("/prod/api/v1.0/rewards/selected/preferences") {
        line["rewardPreferences"] = (bodyMap()["preferenceIds"] as List<*>? ?: emptyList<Any>()).map { (it as Number).toInt() }.toMutableList()
        ok(true)
    }

    // Loyalty rewards: eligible (code 14, with the commerce body) once the line has the points, else locked (code 11).
    get("/prod/api/v1.0/rewards/loyalty") {
        val reward = shared("loyaltyRewards").firstOrNull { it["name"] == query("name") }
            ?: return@get ok(mapOf("code" to "12", "title" to "Reward unavailable", "message" to "This reward is not available.",
                "button" to listOf(mapOf("ctaText" to "OK", "url" to null, "linkType" to null, "linkSubType" to null)), "urlType" to null, "body" to null))
        val points = line.int("rewardPoints")
        val needed = reward.int("minPoints")
        if (points < needed) ok(mapOf("code" to "11", "title" to reward["title"],
            "message" to "Collect ${needed - points} more points to unlock this reward.",
            "button" to listOf(mapOf("ctaText" to "OK", "url" to null, "linkType" to null, "linkSubType" to null)), "urlType" to null, "body" to null))
        else ok(mapOf("code" to "14", "title" to reward["title"], "message" to reward["message"], "button" to null, "urlType" to "commerce",
            "body" to mapOf("intentation" to "loyalty", "campaign" to reward["campaign"], "targeting" to line.msisdn, "serviceID" to reward["name"])))
    }
    post("/prod/api/v1.0/commerce/url") {
        val body = bodyMap()
        val reward = shared("loyaltyRewards").firstOrNull { it["campaign"] == body["campaign"] }
            ?: return@post violation("CAMPAIGN_NOT_FOUND", "This offer is no longer available.")
        if (line.int("rewardPoints") < reward.int("minPoints")) return@post violation("NOT_ELIGIBLE", "This reward is still locked.")
        ok(mapOf("url" to "${reward["url"]}?campaign=${reward["campaign"]}&token=${UUID.randomUUID()}", "launchType" to "external"))
    }
}

/** One of the deal's vouchers goes to the line: its download, with the deal's code for it. */
private fun Call.download(line: Line, d: MutableMap<String, Any?>): MutableMap<String, Any?> {
    d["vouchers"] = d.int("vouchers") - 1
    val transaction = nextTransaction
    return mutableMapOf<String, Any?>("transactionId" to transaction, "dealId" to d.int("id"), "status" to 0,
        "downloadedAt" to System.currentTimeMillis(), "redeemedAt" to null,
        "voucherCode" to "D${d.int("id")}-$transaction").also { line.downloads += it }
}

/**
 * A deal's eVoucher ordered (type "evoucher", boId: the deal's id): its price comes off the line's credit and one of its
 * vouchers goes to the line as a download, whose transaction id the order answers with (the code screen asks the claim
 * status for its code by it). Null when the order is for no deal.
 */
internal fun Call.dealOrder(line: Line, order: Map<String, Any?>): Reply? {
    if (order["type"] != "evoucher") return null
    val d = deal(order["boId"]?.toString()?.toIntOrNull()) ?: return violation("DEAL_NOT_FOUND", "This deal is no longer available.")
    if (d.int("vouchers") <= 0) return violation("DEAL_SOLD_OUT", "This deal is fully redeemed.")
    line.takeCredit(d.int("price"), "INSUFFICIENT_BALANCE", "You don't have enough credit for this purchase. Please top up and try again.")
        ?.let { return it }
    return ok(mapOf("orderDataTransactionId" to download(line, d)["transactionId"].toString()))
}

private fun groups(vouchers: List<Map<String, Any?>>) =
    vouchers.groupBy { it["group"] }.map { (group, list) -> mapOf("categoryName" to group, "vouchers" to list.map { it - "group" }) }

/** A catalogue voucher as Vouchers.Voucher (and, with tnc, VoucherDetails / PastVoucherRewards); claim is the line's claim of it. */
private fun Call.voucherModel(v: Map<String, Any?>, claim: Map<String, Any?>?) = mapOf(
    "userVoucherTransactionId" to claim?.get("transactionId"), "userVoucherAssignmentId" to null, "id" to v.int("id"), "type" to 1,
    "code" to v["code"], "promoLabel" to v["promoLabel"], "title" to v["title"], "shortTitle" to v["shortTitle"],
    "description" to v["description"], "thumbnailImageUrl" to rewardImage, "detailImageUrl" to "",
    "rule" to mapOf("productType" to null, "boId" to emptyList<String>(), "minPurchasePrice" to 0, "so1Rule" to null, "productTypes" to v["productTypes"]),
    "fulfillment" to v["fulfillment"], "ctaText" to (if (claim != null) "Use now" else v["ctaText"]), "campaignId" to v["campaignId"],
    "startDate" to null, "expiryDate" to v["useExpiryDate"], "claimStartDate" to null, "claimExpiryDate" to v["claimExpiryDate"],
    "useStartDate" to null, "useExpiryDate" to v["useExpiryDate"], "claimAt" to claim?.get("claimAt"),
    "status" to (claim?.get("status") ?: "AVAILABLE"), "usedOn" to claim?.get("usedOn"), "group" to v["group"])

/** The deal's availability for the line (ComponentDeal): none left, or already downloaded by it, is unavailable. */
private fun componentDeal(d: Map<String, Any?>, line: Line?) = mapOf(
    "availability" to (d.int("vouchers") > 0 && line?.downloads?.none { it.int("dealId") == d.int("id") } != false),
    "dealid" to d.int("id"), "vouchercount" to d.int("vouchers"), "voucherthreshold" to null)

/** A What's Hot tile; a flash item's countdown runs to the end of the day it is served. */
private fun whatsHotItem(item: Map<String, Any?>, type: String, voucher: Map<String, Any?>?, deal: Map<String, Any?>?) = mapOf(
    "deeplink" to null, "id" to item.int("id").toString(), "imageUrl" to "", "isFlashDeal" to (item["flash"] == true),
    "endDateTime" to (if (item["flash"] == true) LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() else item["endDate"]),
    "isLocked" to false, "shortTitle" to (item["shortTitle"] ?: item["about"]), "tileColor" to "#FFD600",
    "title" to (item["title"] ?: item["name"]), "type" to type, "componentVoucher" to voucher, "componentDeal" to deal)

/** A catalogue deal as Deals.Deal. */
private fun Call.dealModel(d: Map<String, Any?>) = mapOf("about" to d["about"], "description" to d["description"], "categories" to d["categories"],
    "createdDate" to d["startDate"], "id" to d.int("id"), "imageUrl" to rewardImage, "keywords" to listOf(d["merchant"]),
    "locations" to (d["locations"] as List<*>).map { dealLocation(it as Map<String, Any?>) }, "name" to d["name"],
    "rewardPoint" to d["rewardPoint"], "sortOrder" to d.int("id"), "retailPrice" to d["retailPrice"], "price" to d["price"],
    "voucherThreshold" to null, "startDate" to d["startDate"], "endDate" to d["endDate"], "redeemeddatetime" to null, "downloadedDateTime" to null)

private fun dealLocation(l: Map<String, Any?>) = mapOf("city" to l["city"], "latitude" to l["latitude"], "longitude" to l["longitude"],
    "stateId" to l["stateid"], "stateName" to l["statename"])

private fun dealDetails(d: Map<String, Any?>) = mapOf("about" to d["about"], "contactno" to d["contactno"], "description" to d["description"],
    "enddate" to d["endDate"], "id" to d.int("id"), "imageurl" to "",
    "locations" to (d["locations"] as List<*>).map { (it as Map<*, *>).let { l -> mapOf("address" to l["address"], "latitude" to l["latitude"],
        "longitude" to l["longitude"], "name" to l["name"]) } },
    "merchant" to mapOf("address" to ((d["locations"] as List<*>).firstOrNull() as Map<*, *>?)?.get("address").orEmptyString(), "name" to d["merchant"]),
    "name" to d["name"], "price" to d["price"], "retailprice" to d["retailPrice"], "rewardpoint" to d["rewardPoint"],
    "startdate" to d["startDate"], "tnc" to d["tnc"], "voucherthreshold" to null, "website" to d["website"])

private fun Any?.orEmptyString() = this?.toString() ?: ""

/** A downloaded deal as ClaimedDeal / PastMIRewards. */
private fun pastDeal(d: Map<String, Any?>, t: Map<String, Any?>) = mapOf("transactionid" to t.int("transactionId"),
    "dealvoucherpurchasetransactionid" to null, "status" to t.int("status"), "id" to d.int("id"), "name" to d["name"], "about" to d["about"],
    "description" to d["description"], "startdate" to d["startDate"], "enddate" to d["endDate"], "redeemeddatetime" to t["redeemedAt"],
    "barcodeformat" to d["barcodeFormat"], "vouchercode" to t["voucherCode"], "imageurl" to "", "sortorder" to d.int("id"),
    "createddate" to d["startDate"], "locations" to (d["locations"] as List<*>).map { (it as Map<*, *>).let { l ->
        mapOf("stateid" to l["stateid"], "statename" to l["statename"], "city" to l["city"], "longitude" to l["longitude"], "latitude" to l["latitude"]) } },
    "downloadedDateTime" to t["downloadedAt"])

/** A downloaded deal as DownloadedDeals. */
private fun downloadedDeal(d: Map<String, Any?>, t: Map<String, Any?>) = mapOf("transactionid" to t.int("transactionId"), "status" to t.int("status"),
    "id" to d.int("id"), "name" to d["name"], "about" to d["about"], "description" to d["description"], "startdate" to d["startDate"],
    "enddate" to d["endDate"], "redeemeddatetime" to t["redeemedAt"], "barcodeformat" to d["barcodeFormat"], "vouchercode" to t["voucherCode"],
    "imageurl" to "", "createddate" to d["startDate"],
    "locations" to (d["locations"] as List<*>).map { dealLocation(it as Map<String, Any?>) }, "downloadedDateTime" to t["downloadedAt"])
