/* Gateway stand-in: internet passes, data balance, add-ons, boosters, lifestyle and shop (see GatewayServer). */
package gateway

import java.util.UUID

/*
 * A line's data is the list of passes it holds ("dataPasses": name, MB total and left, expiry); its balance is
 * their sum. The passes on sale are lines.json's "passes" (per line kind, price in sen, data in MB), the add-ons
 * of the happy hour, YouTube and booster screens its "addOns", the lifestyle shop its "shopFeatures". A purchase
 * takes its price from a prepaid line's credit (sen) or puts it on a postpaid line's bill ("unbilled", sen), and
 * its data joins the line's passes.
 */
internal fun GatewayServer.passesRoutes() {
    get("/prod/api/v5.0/account/balance/data") {
        if (line.isPostpaid) return@get violation("NOT_PREPAID", "Data balance is for prepaid lines.")
        ok(dataBalance(line))
    }
    post("/prod/api/v4.1/data/balance/postpaid") {
        if (!line.isPostpaid) return@post violation("NOT_POSTPAID", "This balance is for postpaid lines.")
        ok(postpaidDataBalance(line))
    }
    // The prepaid passes on sale, by type (the internet tab's pages after Hotlink MU).
    get("/prod/api/v1.0/product/group") {
        ok(mapOf("productGroup" to listOf(mapOf("productGroupID" to 1, "productGroupName" to "Internet", "productGroupCode" to "INTERNET",
            "bannerUrl" to null, "productTypes" to passesOf(line).groupBy { it["type"] }.entries.mapIndexed { i, (type, passes) ->
                mapOf("productTypeId" to i + 1, "code" to passes[0]["typeCode"], "title" to type, "productGroupID" to 1, "promotion" to null,
                    "productCategories" to passes.groupBy { it["category"] }.entries.mapIndexed { j, (category, products) ->
                        mapOf("productCategoryId" to j + 1, "title" to category, "order" to j, "productTypeId" to i + 1,
                            "products" to products.map { product(it) })
                    })
            })),
            "upsellProducts" to emptyList<Any>(), "bundleProducts" to emptyList<Any>(), "subProducts" to emptyList<Any>(),
            "offerTypeDependencies" to emptyList<Any>()))
    }
    // The postpaid passes on sale for the line's plan (source: its rate plan billing offer id).
    post("/prod/api/v1.0/postpaid/product/group") {
        if (!line.isPostpaid) return@post violation("NOT_POSTPAID", "These passes are for postpaid lines.")
        if (query("source") != line.long("pid").toString()) return@post violation("404", "No passes for this plan.")
        ok(mapOf("productGroups" to passesOf(line).groupBy { it["type"] }.map { (type, passes) ->
            mapOf("title" to type, "description" to "", "productCategories" to passes.groupBy { it["category"] }.map { (category, products) ->
                mapOf("title" to category, "description" to "", "productSubCategories" to listOf(mapOf("title" to category,
                    "description" to "", "note" to "", "products" to products.map { postProduct(it) })))
            })
        }))
    }
    // Hotlink MU: the passes offered to this line (so1), with what it bought last.
    get("/prod/api/v1.0/segment/of/one") {
        val bought = line.list("dataPasses").map { (it as Map<*, *>)["maxisId"] }
        ok(mapOf("maintenance" to null, "images" to null, "targetSys" to "ACMS", "topUpOffers" to topUpOffers(line),
            "offers" to passesOf(line).filter { it["so1"] == true }.mapIndexed { i, pass -> mapOf(
                "offerId" to pass["maxisId"], "campaignCode" to "C-${pass["maxisId"]}", "offerTitle" to pass["title"],
                "offerSubtitle" to pass["validity"], "offerGaTitle" to pass["title"], "offerDescription" to listOf(pass["description"]),
                "amount" to pass["price"], "order" to i, "category" to pass["type"], "deals" to null, "offerType" to "DATA",
                "offerIconImageUrl" to null, "typeLastPurchase" to if (pass["maxisId"] in bought) "so1" else null, "counter" to 0,
                "categoryCode" to pass["typeCode"], "offerValidity" to (pass["validityDays"] as Number).toInt(),
                "offerBoId" to pass["maxisId"], "targetSys" to "ACMS")
            }))
    }
    get("/prod/api/v5.0/product/detail/{maxisId}") {
        val pass = passesOf(line).firstOrNull { it["maxisId"] == path("maxisId") }
            ?: return@get violation("PRODUCT_NOT_FOUND", "This pass is no longer on sale.")
        ok(mapOf("product" to product(pass), "bundleProducts" to emptyList<Any>(), "subProducts" to emptyList<Any>(),
            "upsellProducts" to emptyList<Any>(), "offerTypeDependencies" to emptyList<Any>()))
    }
    // A pass (boId) bought, with any add-ons bundled (bundleMaxisId); a deal's eVoucher (see Rewards.kt).
    post("/prod/hra/api/v4.0/orderdata") {
        val order = bodyMap()
        roamingOrder(line, order["boId"]?.toString())?.let { return@post it }
        dealOrder(line, order)?.let { return@post it }
        val ids = listOf(order["boId"]?.toString().orEmpty()) + (order["bundleMaxisId"] as List<*>? ?: emptyList<Any>()).map { (it as Number).toLong().toString() }
        // The voucher the order names (transactionId: the line's claim of it) takes its value off the price, and is used.
        val claim = voucherClaim(line, (order["transactionId"] as Number?)?.toInt() ?: 0)
        if (claim?.get("status") == "USED") return@post violation("VOUCHER_USED", "This voucher has already been used.")
        buy(line, ids, claim?.let { voucherDiscount(it) } ?: 0)?.let { return@post it }
        claim?.let { it["status"] = "USED"; it["usedOn"] = java.time.LocalDate.now().toString() }
        earnGiveAway(line, ids)
        ok(mapOf("orderDataTransactionId" to UUID.randomUUID().toString()))
    }
    // The rewards of the line's last purchase: the give-away tokens it obtained.
    post("/prod/api/v1.0/product/melve/vio/details") {
        ok(mapOf("deals" to emptyList<Any>(), "vouchers" to emptyList<Any>(),
            "giveAway" to line["lastGiveAway"]?.let { mapOf("token" to it, "redirection" to null) }))
    }
    post("/prod/api/v1.0/postpaid/order/data") {
        if (!line.isPostpaid) return@post violation("NOT_POSTPAID", "This order is for postpaid lines.")
        roamingOrder(line, bodyMap()["boId"]?.toString())?.let { return@post it }
        buy(line, listOf(bodyMap()["boId"]?.toString().orEmpty()))?.let { return@post it }
        ok(mapOf("orderDataTransactionId" to UUID.randomUUID().toString()))
    }
    // The line's wallets: its credit, then its data.
    get("/prod/api/v5.0/account/wallet/info") {
        ok(mapOf("walletInfoText" to "Balances as of now.", "details" to listOf(
            mapOf("walletName" to "Credit", "walletType" to 1, "walletSection" to 1, "expiry" to line.str("expiry"),
                "balance" to "RM%.2f".format(line.int("credit") / 100.0), "walletInfoText" to null),
            mapOf("walletName" to "Internet", "walletType" to 2, "walletSection" to 2, "expiry" to dataBalance(line)["expiry"],
                "balance" to megabytes(dataBalance(line)["balance"] as Int), "walletInfoText" to null))))
    }
    // Happy hour and Unlimited YouTube: the claim's base product and its upgrades.
    get("/prod/api/v5.1/productclaim") {
        val claim = addOnsOf(line, "claim")
        if (claim.isEmpty()) return@get ok(emptyList<Any>())
        ok(listOf(mapOf("segmentName" to "Happy hour", "segmentGroupId" to 1, "startTime" to "00:00", "endTime" to "23:59",
            "bannerImageUrl" to null, "title" to "Happy hour", "description" to "Unlimited internet for a while.",
            "baseProducts" to claim.filter { it["role"] == "base" }.map { upsellProduct(line, it) },
            "upgradeProducts" to claim.filter { it["role"] == "upgrade" }.map { upsellProduct(line, it) })))
    }
    get("/prod/api/v5.0/renroto") {
        ok(mapOf("title" to "Free boosters", "bannerImageUrl" to "", "errorCode" to 0, "errorMessage" to null,
            "boosters" to addOnsOf(line, "booster").map { addOn -> mapOf("duration" to addOn["durationInMin"], "quota" to addOn["quota"],
                "maxisId" to addOn["maxisId"], "name" to addOn["name"], "gaName" to addOn["name"], "imageUrl" to "", "appImageUrl" to "",
                "sourceId" to "HRA", "productType" to addOn["kind"], "actionType" to "REDEEM", "description" to addOn["description"],
                "price" to addOn["price"], "configId" to "CFG-${addOn["maxisId"]}", "boInstanceId" to "BI-${line.msisdn}") }))
    }
    // An add-on, happy hour or booster redeemed (by maxisId).
    post("/prod/api/v5.1/redemption") {
        val addOn = shared("addOns").firstOrNull { it["maxisId"] == bodyMap()["maxisId"] }
            ?: return@post violation("PRODUCT_NOT_FOUND", "This offer is no longer available.")
        charge(line, (addOn["price"] as Number).toInt())?.let { return@post it }
        addData(line, addOn["name"].toString(), addOn["maxisId"].toString(), (addOn["quota"] as Number).toInt(), "")
        ok("${addOn["name"]} is now active.")
    }
    // The lifestyle page: the line's subscriptions, and the shop's features by category.
    get("/prod/api/v1.0/shop/subscription") {
        val subscriptions = line.list("subscriptions").map { it as Map<*, *> }
        ok(mapOf("subscription" to subscriptions, "partner" to subscriptions.map { s -> mapOf("logoUrl" to "https://shop.gateway.example/logo/${s["partnerCode"]}.png",
            "partnerCode" to s["partnerCode"], "partnerName" to s["offerName"]) }))
    }
    // (The app sends the line's rate plan id as category: every plan gets the same shop.)
    get("/prod/api/v1.0/shop/v2") {
        ok(shared("shopFeatures").map { it + ("features" to
            (it["features"] as List<*>).map { f -> (f as Map<*, *>) + mapOf("isHidden" to false, "isEligible" to true) }) })
    }
    // A shop page that signs the line in: its URL with a one-time token.
    get("/prod/api/v1.0/shop/sso") {
        val url = query("url").orEmpty()
        if (url.isEmpty()) return@get violation("404", "No page to open.")
        ok(url + (if ('?' in url) "&" else "?") + "token=" + UUID.randomUUID())
    }
    // A lifestyle offer's page (offerId: a shop feature's id).
    get("/prod/api/v1.0/lifestyle/url/redirection") {
        val feature = shared("shopFeatures").flatMap { it["features"] as List<*> }.map { it as Map<*, *> }
            .firstOrNull { (it["id"] as Number).toInt().toString() == query("offerId") }
            ?: return@get violation("404", "This offer is no longer available.")
        ok(mapOf("url" to "${feature["featureUrl"]}?account=${line.str("accountNo")}&token=${UUID.randomUUID()}", "launchType" to "webview",
            "inAppType" to (feature["inAppType"] ?: "webview")))
    }
}

private fun Call.passesOf(line: Line) = shared("passes").filter { it["lineType"] == line.str("type") }
private fun Call.addOnsOf(line: Line, kind: String) = shared("addOns").filter { it["kind"] == kind }

/**
 * A roaming plan (lines.json's "roamingPlans", by boid, for the line's kind) ordered like a pass: its price is taken and
 * it joins the line's roaming passes; null when the id is no roaming plan.
 */
private fun Call.roamingOrder(line: Line, boId: String?): Reply? {
    val plan = shared("roamingPlans").firstOrNull { it["boid"] == boId && it["lineType"] == line.str("type") } ?: return null
    charge(line, (plan["amount"] as Number).toInt())?.let { return it }
    line.list("roamingPasses").add(mapOf("name" to plan["name"], "boid" to boId, "quota" to plan["quota"],
        "expiry" to java.time.LocalDate.now().plusDays((plan["validity"] as Number).toLong()).toString()))
    return ok(mapOf("orderDataTransactionId" to UUID.randomUUID().toString()))
}

/** Data in MB as the app shows it: 1.5GB, 500MB. */
private fun megabytes(mb: Int) = if (mb >= 1024) "%.1fGB".format(mb / 1024.0) else "${mb}MB"

/** The prepaid line's DataBalance: its passes and their sum. */
internal fun dataBalance(line: Line): Map<String, Any?> {
    val passes = line.list("dataPasses").map { it as Map<*, *> }
    val total = passes.sumOf { (it["totalMB"] as Number).toInt() }
    val balance = passes.sumOf { (it["balanceMB"] as Number).toInt() }
    return mapOf("total" to total, "balance" to balance, "balanceText" to megabytes(balance), "addOnBalanceText" to null,
        "expiry" to passes.mapNotNull { it["expiry"]?.toString()?.ifEmpty { null } }.maxOrNull(), "focDataDetail" to null,
        "offerTypeDependencies" to emptyList<Any>(), "details" to passes.mapIndexed { i, pass -> mapOf("productId" to i + 1,
            "productCategory" to "Internet", "balanceText" to megabytes((pass["balanceMB"] as Number).toInt()), "name" to pass["name"],
            "total" to pass["totalMB"], "balance" to pass["balanceMB"], "isDisplayed" to true, "baseQuota" to null, "peakQuota" to null,
            "offPeakQuota" to null, "maxisId" to pass["maxisId"], "offerType" to if (i == 0) 1 else 0, "expiry" to pass["expiry"],
            "renewalDate" to null, "afterPurchaseType" to null) })
}

/** The postpaid line's PostpaidDataBalance: one group with a subscription a pass. */
private fun postpaidDataBalance(line: Line): Map<String, Any?> {
    val passes = line.list("dataPasses").map { it as Map<*, *> }
    val total = passes.sumOf { (it["totalMB"] as Number).toInt() }
    val left = passes.sumOf { (it["balanceMB"] as Number).toInt() }
    return mapOf("totalSumLimitInMB" to total, "totalSumRemainingInMB" to left, "customerProfile" to null,
        "subscriptionGroup" to listOf(mapOf("name" to "Internet", "priority" to 1, "totalGroupLimitInMB" to total,
            "totalGroupRemainingInMB" to left, "isLegend" to true, "subscription" to passes.map { pass ->
                val mb = (pass["totalMB"] as Number).toInt(); val rest = (pass["balanceMB"] as Number).toInt()
                mapOf("name" to pass["name"], "expiryMessage" to "Valid until ${pass["expiry"]}", "expiryDate" to pass["expiry"].toString(),
                    "componentId" to pass["maxisId"].toString(), "planType" to "DATA", "isPPU" to false, "productQuotaRoamingId" to null,
                    "afterPurchaseType" to null, "subscriptionQuotas" to listOf(mapOf("name" to pass["name"], "limitInMB" to mb,
                        "currentUsageInMB" to mb - rest, "remainingInMB" to rest, "remainingDesc" to "${megabytes(rest)} left",
                        "unitOfMeasurement" to "MB", "limit" to megabytes(mb), "currentUsage" to megabytes(mb - rest),
                        "remaining" to megabytes(rest), "badgeURL" to "")))
            })))
}

/** A prepaid pass on sale, as ProductGroups' Product. */
private fun product(pass: Map<String, Any?>) = mapOf("productId" to pass["productId"], "maxisId" to pass["maxisId"],
    "title" to pass["title"], "description" to pass["description"], "amount" to pass["price"], "retailPrice" to pass["price"],
    "addedDataValue" to megabytes((pass["dataMB"] as Number).toInt()), "planType" to pass["validity"], "productCategory" to pass["category"],
    "publishDate" to null, "publishExpiryDate" to null, "isApproved" to true, "isPublished" to true, "purchaseType" to "datapass",
    "offerType" to "0", "termsAndConditions" to "Valid for ${pass["validity"]} from purchase.",
    "eligibleForRewards" to (pass["giveAwayCampaign"] != null), "afterPurchaseType" to pass["afterPurchaseType"],
    "iconText" to megabytes((pass["dataMB"] as Number).toInt()))

/** A postpaid pass on sale, as PostProductGroup's Product. */
private fun postProduct(pass: Map<String, Any?>) = mapOf("productId" to pass["productId"], "maxisId" to pass["maxisId"],
    "title" to pass["title"], "description" to pass["description"], "isHighlight" to true, "offerIcon" to null, "offerIcon2" to null,
    "afterPurchaseType" to null, "passType" to pass["type"], "termsAndConditions" to "Valid for ${pass["validity"]} from purchase.",
    "backgroundImage" to null, "validityText" to pass["validity"], "retailPrice" to pass["price"], "price" to pass["price"],
    "icons" to listOf(mapOf("iconText" to megabytes((pass["dataMB"] as Number).toInt()), "iconSubText" to pass["validity"])))

private fun upsellProduct(line: Line, addOn: Map<String, Any?>) = mapOf("quota" to addOn["quota"], "priceInSen" to addOn["price"],
    "durationInMin" to addOn["durationInMin"], "actionType" to "REDEEM", "sourceId" to "HRA", "productName" to addOn["name"],
    "productType" to addOn["kind"], "maxisId" to addOn["maxisId"], "configId" to "CFG-${addOn["maxisId"]}", "boInstanceId" to "BI-${line.msisdn}")

/** Buys the passes of these ids for the line, less [discount] (sen): null when bought, else the violation. */
internal fun Call.buy(line: Line, ids: List<String>, discount: Int = 0): Reply? {
    val passes = ids.map { id -> passesOf(line).firstOrNull { it["maxisId"] == id } ?: return violation("PRODUCT_NOT_FOUND", "This pass is no longer on sale.") }
    charge(line, (passes.sumOf { (it["price"] as Number).toInt() } - discount).coerceAtLeast(0))?.let { return it }
    passes.forEach { addData(line, it["title"].toString(), it["maxisId"].toString(), (it["dataMB"] as Number).toInt(),
        java.time.LocalDate.now().plusDays((it["validityDays"] as Number).toLong()).toString()) }
    return null
}

/** The line's claim of a voucher (claimedVouchers, see Rewards.kt) by its transaction id, or null. */
@Suppress("UNCHECKED_CAST")
private fun voucherClaim(line: Line, transactionId: Int) = line.list("claimedVouchers").map { it as MutableMap<String, Any?> }
    .firstOrNull { (it["transactionId"] as Number?)?.toInt() == transactionId }

/** What a claimed voucher takes off a price, in sen: a discount voucher's value (ringgit); other vouchers nothing. */
private fun Call.voucherDiscount(claim: Map<String, Any?>): Int {
    val voucher = shared("rewardVouchers").firstOrNull { (it["id"] as Number).toInt() == (claim["voucherId"] as Number).toInt() }
    val fulfillment = voucher?.get("fulfillment") as Map<*, *>? ?: return 0
    return if (fulfillment["type"] == "discount") (fulfillment["value"].toString().toDouble() * 100).toInt() else 0
}

/** A pass with a give-away hands the line one of its campaign's tokens while any are left (giveAwayTokens); a purchase's
 *  rewards answer with what it obtained (lastGiveAway). */
private fun Call.earnGiveAway(line: Line, ids: List<String>) {
    val pass = ids.firstNotNullOfOrNull { id -> passesOf(line).firstOrNull { it["maxisId"] == id && it["giveAwayCampaign"] != null } }
    line["lastGiveAway"] = pass?.let {
        val obtained = if ((it["giveAwayTokens"] as Number).toInt() > 0) 1 else 0
        it["giveAwayTokens"] = (it["giveAwayTokens"] as Number).toInt() - obtained
        line["giveAwayTokens"] = line.int("giveAwayTokens") + obtained
        mapOf("obtainable" to obtained, "obtainedBal" to line.int("giveAwayTokens"), "campaignExtRefId" to it["giveAwayCampaign"])
    }
}

/** Takes the price from a prepaid line's credit, or puts it on a postpaid line's bill; null when paid. */
private fun charge(line: Line, priceInSen: Int): Reply? {
    if (!line.isPostpaid) return line.takeCredit(priceInSen, "INSUFFICIENT_BALANCE",
        "You don't have enough credit for this purchase. Please top up and try again.")
    line["unbilled"] = line.int("unbilled") + priceInSen
    return null
}

private fun addData(line: Line, name: String, maxisId: String, mb: Int, expiry: String) {
    line.list("dataPasses").add(mapOf("name" to name, "maxisId" to maxisId, "totalMB" to mb, "balanceMB" to mb, "expiry" to expiry))
}
