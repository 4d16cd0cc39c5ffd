/* Gateway stand-in: plans and upgrades, SO1 offer acceptance, roaming, friends and family, settings and self-serve links (see GatewayServer). */
package gateway

import java.net.URLEncoder
import java.util.UUID

internal fun GatewayServer.plansRoutes() {
    // Plans and upgrades: the postpaid plans (a prepaid line may move to them), and the prepaid line's WelviZo plans.
    get("/prod/api/v1.0/postpaid/plan/details") { ok(ratePlanDetails(line, "POST")) }
    get("/prod/api/v1.0/welvi/zo/details") { (query("channelName")?.let { state.line(it) } ?: line).let { ok(ratePlanDetails(it, it.str("type"))) } }
    // Moves the prepaid line to the plan picked (its month's fee taken from the credit).
    put("/prod/api/v1.0/welvi/zo/details") {
        val line = query("channelName")?.let { state.line(it) } ?: line
        val pick = bodyMap()
        val plan = plansOf(line).firstOrNull { (it["boId"] as Number).toInt() == (pick["boId"] as Number?)?.toInt() }
            ?: return@put violation("404", "No such plan.")
        if (plan["title"] == line.str("ratePlanName")) return@put violation("SAME_PLAN", "You are already on this plan.")
        val fee = (plan["amount"] as Number).toInt()
        line.takeCredit(fee, "INSUFFICIENT_BALANCE", "Not enough credit to change to ${plan["title"]}.")?.let { return@put it }
        movePlan(line, plan)
        ok(mapOf("orderId" to UUID.randomUUID().toString(), "ratePlanName" to line.str("ratePlanName")))
    }
    get("/prod/api/v1.0/fulfillment") {
        val plan = plansOf(line).firstOrNull { it["title"] == line.str("ratePlanName") }
        ok(mapOf("is5gEnabled" to (plan?.get("is5g") == true), "amount" to ((plan?.get("amount") as Number?)?.toInt() ?: 0)))
    }
    // The e-Invoice page, for the billing offer id asked as plan (the Account tab's and the bill screen's e-Invoice rows ask).
    get("/prod/api/v1.0/urlredirection/5gfulfillment/url") {
        ok(mapOf("url" to selfServeUrl(line, "e-invoice", "plan" to query("plan"), "type" to query("type")), "launchType" to "inapp", "inAppType" to "webview"))
    }

    // SO1 offers: accepting a plan offer (CRP) moves the line to its plan, a data offer adds its add-on; a device offer
    // records an order to the address given. The data offer is taken on by the CRP route.
    post("/prod/api/v1.0/so1/crp/elri/tix") { acceptOffer(line, bodyMap()) }
    post("/prod/api/v1.0/so1/hp/device/elri/tix") { acceptOffer(line, bodyMap()) }

    // Roaming: the countries, a country's plans for the line's kind, the line's international roaming.
    get("/prod/api/v1.0/roaming/countries") {
        val countries = shared("roamingCountries").sortedBy { it["countryName"].toString() }
        ok(mapOf("topCountries" to countries.filter { it["top"] == true }.map { it["countryCode"] },
            "countries" to countries.map { mapOf("countryCode" to it["countryCode"], "displayName" to it["countryName"],
                "countryName" to it["countryName"], "countryGroup" to it["countryGroup"], "alphabetHeader" to null,
                "isTopDestination" to (it["top"] == true), "showTopDestinations" to false) }))
    }
    get("/prod/api/v1.0/prepaid/roaming/plan/list") {
        val country = country(query("category")) ?: return@get violation("404", "No roaming plans for ${query("category")}.")
        val products = roamingPlans(country, "PRE").map { plan ->
            val days = (plan["validity"] as Number).toInt().let { if (it == 1) "1 day" else "$it days" }
            mapOf("productId" to (plan["boid"] as String).filter(Char::isDigit).toInt(),
            "maxisId" to plan["boid"], "title" to plan["name"], "description" to plan["name"], "offerIcon" to null, "offerIcon2" to null,
            "afterPurchaseType" to null, "passType" to "roaming", "termsAndConditions" to "Valid in ${country["countryName"]}.",
            "backgroundImage" to null, "validityText" to days, "retailPrice" to null,
            "price" to plan["amount"], "icons" to listOf(mapOf("iconText" to plan["quota"], "iconSubText" to days))) }
        ok(mapOf("tnc" to roamingTnc(country), "catalog" to mapOf("productGroups" to listOf(mapOf("title" to country["countryName"],
            "description" to country["countryGroup"], "productCategories" to listOf(mapOf("title" to "Roaming passes",
                "description" to "", "productSubCategories" to listOf(mapOf("title" to "Data", "description" to "", "note" to "",
                    "products" to products)))))))))
    }
    post("/prod/api/v1.0/postpaid/roaming/plan/list") {
        val country = country(query("category")) ?: return@post violation("404", "No roaming plans for ${query("category")}.")
        val products = roamingPlans(country, "POST").mapIndexed { i, plan -> mapOf("boid" to plan["boid"], "order" to i + 1,
            "amount" to (plan["amount"] as Number).toFloat() / 100, "name" to plan["name"], "quota" to plan["quota"],
            "validity_value" to plan["validity"], "showmaskindicator" to 0, "ordering_category" to "roaming", "ismonthly" to false) }
        ok(mapOf("tnc" to roamingTnc(country), "catalog" to listOf(mapOf("name" to country["countryGroup"],
            "subcategory" to listOf(mapOf("name" to "Roaming passes", "products" to products, "description" to ""))))))
    }
    post("/prod/api/v1.0/international/roaming/status") {
        @Suppress("UNCHECKED_CAST")
        val numbers = bodyMap()["sharelines"] as List<String>? ?: listOf(line.msisdn)
        ok(numbers.map { n -> state.line(n).let { l -> mapOf("msisdn" to n, "isSuccess" to (l?.get("internationalRoaming") == true),
            "message" to when { l == null -> "Unknown line."; l["internationalRoaming"] == true -> "International roaming is on."
                else -> "International roaming is off." }) } })
    }
    // The self-serve page where the line turns international roaming on or off: its link carries a one-time token.
    get("/prod/api/v1.0/urlredirection/selfserve/vas/url") { ok(mapOf("url" to selfServeUrl(line, "vas"))) }
    get("/prod/selfserve/{page}", signedIn = false) {
        val line = state.kept("selfServe") { mutableMapOf<String, String>() }[query("token")]?.let { state.line(it) }
            ?: return@get Reply(403, "<html><body>This link has expired.</body></html>", "text/html; charset=utf-8")
        if (path("page") == "vas") query("roaming")?.let { line["internationalRoaming"] = it == "on" }
        val roaming = if (line["internationalRoaming"] == true) "on" else "off"
        val other = if (roaming == "on") "off" else "on"
        // The vas page's link switches the line's roaming the other way (the same page with ?roaming=).
        val switch = if (path("page") == "vas") "<p><a href=\"vas?token=${query("token")}&amp;roaming=$other\">Turn $other international roaming</a></p>" else ""
        text("<html><body><h1>${path("page")}</h1><p>${line.msisdn}: international roaming is $roaming</p>$switch</body></html>",
            "text/html; charset=utf-8")
    }

    // Friends and family: the line's numbers in their slots; adding fills a free slot, deleting empties one. Past the free
    // changes of the month, each change costs the update fee from the credit.
    get("/prod/api/v5.1/fnf") {
        if (line["fnf"] == null) return@get violation("404", "This line has no friends and family plan.")
        ok(line.obj("fnf"))
    }
    put("/prod/api/v5.1/fnf") {
        if (line["fnf"] == null) return@put violation("404", "This line has no friends and family plan.")
        val fnf = line.obj("fnf")
        @Suppress("UNCHECKED_CAST")
        val number = ((bodyMap()["msisdn"] as Map<String, Any?>?)?.get("value") as String?).orEmpty()
        val slots = fnfSlots(fnf)
        if (!Regex("6?01\\d{8,9}").matches(number)) return@put violation("INVALID_MSISDN", "$number is not a mobile number.")
        if (slots.any { it["value"] == number }) return@put violation("DUPLICATE", "$number is already in your list.")
        val slot = slots.firstOrNull { it["value"] == "" } ?: return@put violation("FNF_FULL", "Your list is full.")
        fnfChange(line, fnf)?.let { return@put it }
        slot["value"] = number
        ok(emptyMap<String, Any>())
    }
    post("/prod/api/v5.1/deletefnf") {
        if (line["fnf"] == null) return@post violation("404", "This line has no friends and family plan.")
        val fnf = line.obj("fnf")
        @Suppress("UNCHECKED_CAST")
        val number = ((bodyMap()["msisdn"] as Map<String, Any?>?)?.get("value") as String?).orEmpty()
        val slot = fnfSlots(fnf).firstOrNull { number.isNotEmpty() && it["value"] == number }
            ?: return@post violation("404", "$number is not in your list.")
        fnfChange(line, fnf)?.let { return@post it }
        slot["value"] = ""
        ok(emptyMap<String, Any>())
    }

    // Settings and the More screen's self-serve links: each a page of the stand-in for the line, with a one-time token.
    get("/prod/api/v1.0/self/serve/url/redirection") { ok(mapOf("url" to selfServeUrl(line, query("action") ?: "selfserve"))) }
    get("/prod/api/v1.0/service/setting/url/redirection") {
        ok(mapOf("url" to selfServeUrl(line, "servicesetting"), "launchType" to "inapp", "inAppType" to "webview"))
    }
    get("/prod/api/v1.0/urlredirection/selfserve/dcb/url") { ok(mapOf("url" to selfServeUrl(line, "dcb"))) }
    post("/prod/api/v1.0/urlredirection/mira/url") {
        ok(mapOf("url" to selfServeUrl(line, "mira", "device" to bodyMap()["deviceId"]?.toString()), "launchType" to "inapp", "inAppType" to "webview"))
    }
    post("/prod/api/v1.0/url/redirection/self/serve") {
        val asked = bodyMap()
        val target = asked["url"]?.toString().orEmpty()
        if (target.isEmpty()) return@post violation("404", "No page to open.")
        val url = if (asked["isDidRequired"] == true) target + (if ('?' in target) "&" else "?") + "token=" + selfServeToken(line) else target
        ok(mapOf("url" to url, "launchType" to "inapp", "inAppType" to "webview"))
    }
}

/** The catalogue's plans of a kind (PRE or POST), cheapest first. */
private fun Call.plansOf(type: String) = shared("ratePlans").filter { it["lineType"] == type }.sortedBy { (it["amount"] as Number).toInt() }
private fun Call.plansOf(line: Line) = plansOf(line.str("type"))

/** GetRatePlanDetails of the plans of a kind for the line: its plan and the dearer ones (a line of the other kind: all of them). */
private fun Call.ratePlanDetails(line: Line, type: String): Any {
    val plans = plansOf(type)
    val own = plans.firstOrNull { it["title"] == line.str("ratePlanName") }
    val current = own ?: plans.first()
    val amount = if (own == null) -1 else (own["amount"] as Number).toInt()
    return mapOf("title" to "Your plan: ${line.str("ratePlanName")}", "subTitle" to if (type == "POST") "Postpaid plans" else "Prepaid plans",
        "description" to "Move up to a plan with more.", "backgroundImageUrl" to null, "backgroundColor" to null,
        "ratePlan" to ratePlan(current, own != null), "upgradeableRatePlans" to plans.filter { (it["amount"] as Number).toInt() > amount }.map { ratePlan(it, false) })
}

private fun ratePlan(plan: Map<String, Any?>, current: Boolean) = mapOf("pid" to plan["pid"], "boId" to plan["boId"], "poId" to plan["poId"],
    "amount" to plan["amount"], "title" to plan["title"], "description" to plan["description"], "shortDescription" to plan["quota"],
    "upgradeDescription" to "Upgrade to ${plan["title"]}", "confirmationDescription" to "Change your plan to ${plan["title"]}?",
    "iconImageUrl" to null, "imageUrl" to null, "backgroundImageUrl" to null, "backgroundColor" to null, "upgradeCtaText" to "Upgrade",
    "promoLabel" to null, "highlights" to listOf(mapOf("title" to plan["quota"], "description" to plan["description"], "iconImageUrl" to null)),
    "quota" to plan["quota"], "quota1" to null, "quota2" to null, "moreInfo" to null, "isCurrentPlan" to current)

private fun movePlan(line: Line, plan: Map<String, Any?>) {
    line["ratePlanName"] = plan["title"]
    line["ratePlanId"] = plan["ratePlanId"]
    line["pid"] = plan["pid"]
}

/** SO1 acceptance: the offer of the coID; a plan offer moves the line to its plan, a data offer adds its add-on (at the offer's
 *  price) to the line, a device offer needs a delivery address. */
private fun Call.acceptOffer(line: Line, asked: Map<String, Any?>): Reply {
    if (!line.isPostpaid) return violation("NOT_POSTPAID", "These offers are for postpaid lines.")
    if (asked["offerStatus"] != "ACCEPTED") return violation("NOT_ACCEPTED", "The offer was not accepted.")
    @Suppress("UNCHECKED_CAST")
    val offer = shared("so1Offers").firstOrNull { (it["campaignOfferInfo"] as Map<String, Any?>)["coID"] == asked["coID"] }
        ?: return violation("118", "This offer is no longer available.")
    @Suppress("UNCHECKED_CAST")
    val info = offer["campaignOfferInfo"] as Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    val delivery = asked["deliveryInfo"] as Map<String, Any?>?
    val orders = state.kept("so1Orders") { mutableListOf<Map<String, Any?>>() }
    if (info["offerCategory"] == "HPCRP") {
        @Suppress("UNCHECKED_CAST")
        val target = (offer["eligibleOffer"] as List<Map<String, Any?>>).first()["targetRatePlanName"].toString()
        if (target == line.str("ratePlanName")) return violation("118", "You are already on $target.")
        line["ratePlanName"] = target
        shared("ratePlans").firstOrNull { it["title"] == target }?.let { movePlan(line, it) }
    } else if (info["offerCategory"] == "HPDATA_LAT") {
        // A data offer adds its add-on pass to the line, charged at the offer's price
        @Suppress("UNCHECKED_CAST")
        val eligible = (offer["eligibleOffer"] as List<Map<String, Any?>>).first()
        val usual = shared("passes").firstOrNull { it["maxisId"] == eligible["addOn"] }?.get("price") as Number? ?: 0
        buy(line, listOf(eligible["addOn"].toString()), usual.toInt() - (eligible["so1Price"] as Number).toInt())?.let { return it }
    } else if (delivery?.get("deliveryAddr1")?.toString().isNullOrBlank() || delivery?.get("deliveryZip")?.toString().isNullOrBlank())
        return violation("NO_ADDRESS", "Please give a delivery address.")
    val caseId = "CASE-" + (orders.size + 1)
    orders += mapOf("caseId" to caseId, "msisdn" to line.msisdn, "coID" to asked["coID"], "delivery" to delivery)
    return ok(mapOf("orderStatusTitle" to "Order received", "title" to info["offerShortName"],
        "message" to if (info["offerCategory"] == "HPCRP") "Your plan is now ${line.str("ratePlanName")}."
            else if (info["offerCategory"] == "HPDATA_LAT") "${info["offerShortName"]} is now on your line."
            else "Your ${info["offerShortName"]} will be delivered to ${delivery!!["deliveryAddr1"]}, ${delivery["deliveryZip"]} ${delivery["deliveryCity"]}.",
        "fullfillmentStatus" to "SUBMITTED", "caseId" to caseId))
}

private fun Call.country(name: String?) = shared("roamingCountries").firstOrNull { it["countryName"].toString().equals(name, true) || it["countryCode"] == name }

private fun Call.roamingPlans(country: Map<String, Any?>, lineType: String) =
    shared("roamingPlans").filter { it["countryGroup"] == country["countryGroup"] && it["lineType"] == lineType }

private fun roamingTnc(country: Map<String, Any?>) = mapOf("country" to mapOf("id" to country["countryCode"], "name" to country["countryName"],
    "operators" to country["operators"]), "tnc" to "Passes work on the partner networks of ${country["countryName"]}.", "callrateurl" to "",
    "hidegetmoredata" to false, "showcatalog" to true, "countrygroup" to country["countryGroup"])

@Suppress("UNCHECKED_CAST")
private fun fnfSlots(fnf: MutableMap<String, Any?>) = fnf["msisdns"] as List<MutableMap<String, Any?>>

/** Counts a change to the list: free while changes are left this month, else the update fee from the credit (null when allowed). */
private fun fnfChange(line: Line, fnf: MutableMap<String, Any?>): Reply? {
    val left = (fnf["allowedNumberOfUpdate"] as Number).toInt()
    val fee = (fnf["updateFeeAmount"] as Number).toInt()
    if (left <= 0) {
        line.takeCredit(fee, "INSUFFICIENT_BALANCE", "Not enough credit for the update fee.")?.let { return it }
    }
    fnf["allowedNumberOfUpdate"] = maxOf(left - 1, 0)
    fnf["listUpdateCounter"] = (fnf["listUpdateCounter"] as Number).toInt() + 1
    return null
}

/** A one-time token for the line's self-serve pages. */
private fun Call.selfServeToken(line: Line) = UUID.randomUUID().toString().also { state.kept("selfServe") { mutableMapOf<String, String>() }[it] = line.msisdn }

/** The stand-in's self-serve page [page] for the line, with a one-time token and any other parameters. */
private fun Call.selfServeUrl(line: Line, page: String, vararg more: Pair<String, String?>): String =
    "${server.url}/prod/selfserve/$page?msisdn=${line.msisdn}&account=${line.str("accountNo")}" +
        more.filter { it.second != null }.joinToString("") { "&${it.first}=" + URLEncoder.encode(it.second!!, "UTF-8") } + "&token=" + selfServeToken(line)
