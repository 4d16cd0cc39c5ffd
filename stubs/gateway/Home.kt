/* Gateway stand-in: the home screen's calls - credit balance, postpaid account, What's Hot banners and offers (see GatewayServer). */
package gateway

internal fun GatewayServer.homeRoutes() {
    // The number comes as channelName (msisdn is left out by the app).
    get("/prod/api/v5.0/account/balance/credit") {
        val line = query("channelName")?.let { state.line(it) } ?: line
        if (line.isPostpaid) return@get violation("NOT_PREPAID", "Credit balance is for prepaid lines.")
        ok(creditBalance(line))
    }
    post("/prod/api/v1.0/postpaid/account/detail") {
        if (!line.isPostpaid) return@post violation("NOT_POSTPAID", "Account details are for postpaid lines.")
        ok(mapOf("accountDetail" to accountDetail(line)))
    }
    // The banners of the line's kind (prepaid or postpaid), in their order; a banner with no home image gets the
    // placeholder picture the stand-in serves (Rewards.kt).
    get("/prod/v2.0/whatshot/banners") {
        val banners = shared("banners").filter { it["lineType"] == line.str("type") }.sortedBy { (it["bannerOrder"] as Number).toInt() }
            .map { it + ("bannerHomeImage" to (it["bannerHomeImage"] ?: "${server.url}/images/reward.svg")) }
        ok(listOf(mapOf("bannerOrientation" to "horizontal", "popupBanners" to null, "bannerSwitchDuration" to 5,
            "banners" to banners.filter { it["placement"] != "Hero" }, "heroBanners" to banners.filter { it["placement"] == "Hero" })))
    }
    // The postpaid SO1 offers the line may take: a plan offer (HPCRP) only when it moves to another plan, a data offer
    // (HPDATA_LAT) only while the line lacks its add-on. Each eligible offer recommends its target plan, priced (in whole
    // ringgit) from the line's kind of rate plans, or its add-on pass at its usual price and the offer's (so1Price, sen).
    post("/prod/api/v1.0/postpaid/whats/hot/banner") {
        val plans = shared("ratePlans").filter { it["lineType"] == line.str("type") }
        val held = line.list("dataPasses").map { (it as Map<*, *>)["maxisId"] }
        @Suppress("UNCHECKED_CAST")
        ok(mapOf("offerList" to shared("so1Offers").filter { offer ->
            val category = (offer["campaignOfferInfo"] as Map<String, Any?>)["offerCategory"]
            (category != "HPCRP" || (offer["eligibleOffer"] as List<Map<String, Any?>>).none { it["targetRatePlanName"] == line.str("ratePlanName") }) &&
                (category != "HPDATA_LAT" || (offer["eligibleOffer"] as List<Map<String, Any?>>).none { it["addOn"] in held })
        }.map { offer -> offer + ("eligibleOffer" to (offer["eligibleOffer"] as List<Map<String, Any?>>).map { eligible ->
            eligible + ("recommendedPlan" to if (eligible["addOn"] != null) shared("passes").filter { it["maxisId"] == eligible["addOn"] }.map { pass ->
                mapOf("ratePlanId" to pass["maxisId"], "ratePlanName" to pass["title"], "price" to (pass["price"] as Number).toInt() / 100,
                    "cynoRaPrice" to (eligible["so1Price"] as Number).toInt() / 100)
            } else plans.filter { it["title"] == eligible["targetRatePlanName"] }.map { plan ->
                val ringgit = (plan["amount"] as Number).toInt() / 100
                mapOf("ratePlanId" to (plan["pid"] as Number).toLong().toString(), "ratePlanName" to plan["title"],
                    "ratePlanPrice" to ringgit, "price" to ringgit, "cynoRaPrice" to ringgit)
            })
        }) }))
    }
    // A banner link that needs a token: the link with a one-time token for the line.
    post("/prod/hra/api/v2.0/whatshot/token") {
        val link = bodyMap()["bannerLink"]?.toString().orEmpty()
        ok(link + (if ('?' in link) "&" else "?") + "token=" + java.util.UUID.randomUUID())
    }
}

/** The line's CreditBalance: its credit in sen, validity and plan. */
internal fun creditBalance(line: Line) = mapOf("balance" to line.int("credit"), "expiry" to line.str("expiry"),
    "accountStatus" to line.str("accountStatus"), "graceExpiry" to line.str("graceExpiry"),
    "accountInfo" to mapOf("ratePlanName" to line.str("ratePlanName"), "ratePlanId" to line.int("ratePlanId"), "pid" to line.long("pid"),
        "allowedApplicationArea" to line.list("allowedApplicationArea")),
    "puk" to line.str("puk"), "extra" to null)

/** The postpaid line's PostpaidAccountDetail.accountDetail. */
internal fun accountDetail(line: Line) = mapOf("isMigrated" to false, "accountNo" to line.str("accountNo"),
    "ratePlanName" to line.str("ratePlanName"), "serviceStatus" to line.str("serviceStatus"), "lob" to "POSTPAID",
    "msisdn" to line.msisdn, "contactNo" to line.msisdn, "devices" to 0, "isGprs" to true, "canGetMoreData" to true,
    "canAccessLiveChat" to true, "canAccessShop" to true, "canAccessRoaming" to true, "canTestMyHomeWifi" to false,
    "pukCode" to line.str("puk"), "salutation" to "", "customerName" to line.str("name"), "currentCountry" to "MY",
    "activationDate" to line.str("activationDate"), "ratePlanBillingOfferId" to line.long("pid").toString(), "isRoaming" to false)
