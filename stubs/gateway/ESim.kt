/* Gateway stand-in: eSIM (see GatewayServer). */
package gateway

import java.util.UUID

/** The fields of a registration that the app reads (ESimRegistrationResponse.ESimResponse). */
private val REGISTRATION_FIELDS = listOf("eSimRegId", "eSimStatus", "msisdn", "activationCode", "deleteCache", "ratePlanName",
    "eSimErrorStatusCode", "eSimErrorStatusMessage", "authorization", "idType", "idValue", "isReachMaxRetry", "isRetryable",
    "eSimRegType", "maskedEmail", "createdDate", "nextRetryDate", "updatedDate")

/** Retries a failed download may have. */
private const val MAX_RETRIES = 3

@Suppress("UNCHECKED_CAST")
private fun Line.registrations() = list("eSimRegistrations") as MutableList<MutableMap<String, Any?>>

/** The registration of that id, on any line, with its line. */
private fun Call.findRegistration(id: String?) = state.lines.firstNotNullOfOrNull { line ->
    line.registrations().firstOrNull { it["eSimRegId"] == id }?.let { line to it }
}

private fun registration(reg: Map<String, Any?>) = REGISTRATION_FIELDS.associateWith { reg[it] }

private fun maskEmail(email: String) = email.replace(Regex("(?<=^.).*(?=@)")) { "*".repeat(it.value.length) }

/** A new activation code for the registration, its download ready. */
private fun ready(reg: MutableMap<String, Any?>) {
    reg["eSimStatus"] = "DOWNLOAD_READY"
    reg["activationCode"] = "LPA:1\$smdp.gateway.example\$" + UUID.randomUUID().toString().take(8).uppercase()
    reg["eSimErrorStatusCode"] = null
    reg["eSimErrorStatusMessage"] = null
    reg["updatedDate"] = System.currentTimeMillis()
}

/** The line's SimInfo: its SIM, eligibility, charge and latest registration. */
private fun simInfo(line: Line): Map<String, Any?> {
    val reg = line.registrations().lastOrNull()
    val status = reg?.get("eSimStatus")
    return mapOf("msisdn" to line.msisdn, "accountNo" to line.str("accountNo"), "charge" to line.int("simCharge"),
        "deleteCache" to false, "deviceId" to reg?.get("deviceId"),
        "eSimRegistrationResponse" to reg?.let { mapOf("eSimRegistration" to listOf(registration(it))) },
        "email" to line["email"], "eSimStatus" to status, "iconImage" to null,
        "isSuccessfullyInstalled" to (status == "INSTALL_SUCCESS" || status == "COMPLETED"), "longMsg" to null,
        "maskedEmail" to maskEmail(line.str("email")), "ratePlanBoid" to line.str("pid"), "serviceStatus" to line.str("serviceStatus").ifEmpty { "A" },
        "shortMsg" to null, "simType" to line.str("simType"),
        "status" to if (status == "DOWNLOAD_READY" || status == "INSTALL_FAILED") "DOWNLOAD" else line.str("simEligibility"),
        "title01" to null, "title02" to null)
}

internal fun GatewayServer.esimRoutes() {
    // The registrations of a device (registrationIdentifier), or the one of an id (eSimchannelCode); asked before sign-in too.
    // Each carries its authorization (issued once, kept in its record), which its calls before sign-in send.
    get("/prod/api/v1.0/e/sim/registration/list", signedIn = false) {
        val id = query("eSimchannelCode").orEmpty()
        val device = query("registrationIdentifier").orEmpty()
        val found = state.lines.flatMap { it.registrations() }
            .filter { if (id.isNotEmpty()) it["eSimRegId"] == id else device.isNotEmpty() && it["deviceId"] == device }
        found.forEach { it.getOrPut("authorization") { UUID.randomUUID().toString() } }
        ok(mapOf("eSimRegistration" to found.map { registration(it) }))
    }
    get("/prod/api/v1.0/sim/info") { ok(listOf(simInfo(line))) }
    // The TAC for converting to eSIM goes to the line as an SMS.
    get("/prod/api/v1.0/e/sim/tac") {
        state.sendCode(line.msisdn, 6, "eSIM TAC")
        ok("")
    }
    // A right TAC opens a registration for the line (not yet paid); its id comes back in the URL's rid.
    post("/prod/api/v1.0/e/sim/tac") {
        val request = bodyMap()
        val line = line
        if (state.sms[line.msisdn] == null || state.sms[line.msisdn] != request["tac"])
            return@post violation("TAC_INVALID", "The TAC is not correct. Please try again.")
        state.sms.remove(line.msisdn)
        if (line.str("simEligibility") != "ELIGIBLE") return@post violation("ESIM_INELIGIBLE", "This line cannot be converted to eSIM.")
        val id = "ES" + (3000 + state.lines.sumOf { it.registrations().size } + 1)
        val email = request["email"]?.toString()?.takeIf { it.isNotEmpty() } ?: line.str("email")
        line.registrations() += mutableMapOf("eSimRegId" to id, "eSimStatus" to "PENDING_PAYMENT", "msisdn" to line.msisdn,
            "activationCode" to null, "deleteCache" to false, "ratePlanName" to line.str("ratePlanName"), "eSimErrorStatusCode" to null,
            "eSimErrorStatusMessage" to null, "isReachMaxRetry" to false, "isRetryable" to false, "eSimRegType" to "ESIM_REPLACEMENT",
            "email" to email, "maskedEmail" to maskEmail(email), "deviceId" to request["deviceId"], "retries" to 0,
            "createdDate" to System.currentTimeMillis(), "updatedDate" to System.currentTimeMillis())
        ok(mapOf("eSimRegId" to id, "url" to "https://gateway.example/esim/confirm?rid=$id"))
    }
    // Activation (paymentMethodCode = device, currency = registration id): the SIM charge is taken from the credit
    // of a prepaid line and the eSIM gets its activation code.
    get("/prod/api/v1.0/activation") {
        val line = line
        val reg = line.registrations().firstOrNull { it["eSimRegId"] == query("currency") }
            ?: return@get violation("ESIM_NOT_FOUND", "We could not find this eSIM request.")
        if (reg["eSimStatus"] == "PENDING_PAYMENT") {
            if (!line.isPostpaid)
                line.takeCredit(line.int("simCharge"), "INSUFFICIENT_CREDIT", "You do not have enough credit for the eSIM charge.")?.let { return@get it }
            query("paymentMethodCode")?.takeIf { it.isNotEmpty() }?.let { reg["deviceId"] = it }
            ready(reg)
        }
        ok(mapOf("eSimRegistration" to registration(reg)))
    }
    // The app reports the installation's outcome; an installed eSIM makes the line an eSIM line.
    post("/prod/api/v1.0/update/e/sim/registration") {
        val request = bodyMap()
        val (line, reg) = findRegistration(request["eSimRegId"]?.toString()) ?: return@post violation("ESIM_NOT_FOUND", "We could not find this eSIM request.")
        // isInstalled reports the outcome; without it the status sent is taken as it is.
        reg["eSimStatus"] = when (request["isInstalled"]) { true -> "INSTALL_SUCCESS"; false -> "INSTALL_FAILED"; else -> request["status"] }
        request["deviceId"]?.toString()?.takeIf { it.isNotEmpty() }?.let { reg["deviceId"] = it }
        reg["isRetryable"] = reg["eSimStatus"] == "INSTALL_FAILED" && (reg["retries"] as Number? ?: 0).toInt() < MAX_RETRIES
        reg["updatedDate"] = System.currentTimeMillis()
        if (reg["eSimStatus"] == "INSTALL_SUCCESS" || reg["eSimStatus"] == "COMPLETED") line["simType"] = "esim"
        ok(mapOf("eSimRegId" to reg["eSimRegId"], "eSimRegType" to reg["eSimRegType"], "eSimStatus" to reg["eSimStatus"],
            "deleteCache" to false, "msisdn" to line.msisdn, "activationCode" to reg["activationCode"], "ratePlanName" to reg["ratePlanName"],
            "eSimErrorStatusCode" to reg["eSimErrorStatusCode"], "eSimErrorStatusMessage" to reg["eSimErrorStatusMessage"],
            "createdDate" to reg["createdDate"], "updatedDate" to reg["updatedDate"]))
    }
    // A failed download gets a new activation code, up to MAX_RETRIES times.
    post("/prod/api/v1.0/retry/e/sim") {
        val (_, reg) = findRegistration(bodyMap()["eSimRegId"]?.toString()) ?: return@post violation("ESIM_NOT_FOUND", "We could not find this eSIM request.")
        val retries = (reg["retries"] as Number? ?: 0).toInt()
        if (retries >= MAX_RETRIES) {
            reg["isReachMaxRetry"] = true
            reg["isRetryable"] = false
            return@post violation("ESIM_MAX_RETRY", "This eSIM cannot be downloaded again. Please contact us.")
        }
        reg["retries"] = retries + 1
        reg["isReachMaxRetry"] = retries + 1 >= MAX_RETRIES
        reg["isRetryable"] = false
        ready(reg)
        val next = System.currentTimeMillis() + 60_000
        reg["nextRetryDate"] = next
        ok(mapOf("nextPollingDate" to next, "retryErrorCode" to null, "retryErrorMessage" to null))
    }
    // The manual installation guide goes by email to the registration's address (logged here); before sign-in the
    // call carries the registration's authorization (channelName).
    post("/prod/api/v1.0/email/e/sim/installation/guide", signedIn = false) {
        val (line, reg) = findRegistration(bodyMap()["eSimRegId"]?.toString()) ?: return@post violation("ESIM_NOT_FOUND", "We could not find this eSIM request.")
        if (signedInMsisdn == null && (reg["authorization"] == null || query("channelName") != reg["authorization"]))
            return@post Reply(401, """{"message":"Unauthorized"}""")
        if (reg["activationCode"] == null) return@post violation("ESIM_NOT_READY", "Your eSIM is not ready to install yet.")
        val to = reg["email"]?.toString() ?: line.str("email")
        state.kept("esimGuideEmails") { mutableListOf<String>() } += to
        println("Email to $to: eSIM installation guide for ${line.msisdn}, activation code ${reg["activationCode"]}")
        ok(true)
    }
    // An eSIM order (action = id type, customerID = its last 6, dob = order id, eSimid = device):
    // found, it comes with a cookie that signs its line in once (as the sign-in's token call takes it).
    get("/prod/api/v1.0/acquisition/order/tracking", signedIn = false) {
        val found = state.lines.firstNotNullOfOrNull { line ->
            line.registrations().firstOrNull { it["orderId"] == query("dob") }?.takeIf {
                line.str("idType") == query("action") && line.str("idValue").endsWith(query("customerID").orEmpty())
            }?.let { line to it }
        } ?: return@get ok(mapOf("orderType" to query("proofType"), "orderItem" to null, "redirectionUrl" to null, "cookie" to null))
        val (line, reg) = found
        query("eSimid")?.takeIf { it.isNotEmpty() }?.let { reg["deviceId"] = it }
        val cookie = UUID.randomUUID().toString()
        state.kept("signInCookies") { mutableMapOf<String, String>() }[cookie] = line.msisdn
        ok(mapOf("orderType" to query("proofType"), "orderItem" to registration(reg), "redirectionUrl" to null,
            "cookie" to mapOf("sessionId" to cookie, "brand" to line.str("brand"), "isPostPre" to line.str("type"), "uuid" to line.str("uuid"))))
    }
}
