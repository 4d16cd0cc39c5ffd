/* Gateway stand-in: sign-in, token, refresh and logout (see GatewayServer). */
package gateway

import java.util.UUID

/** Sign-in processes under way: processId to the number, its cookie and the code sent. */
private class OtpProcess(val msisdn: String, val cookie: String, val code: String)

private val Call.processes get() = state.kept("otpProcesses") { mutableMapOf<String, OtpProcess>() }
/** Cookies of passed sign-ins, to the number they sign in. */
private val Call.signInCookies get() = state.kept("signInCookies") { mutableMapOf<String, String>() }

internal fun GatewayServer.signInRoutes() {
    // The number travels in "language" (60...); a new code is sent for each request.
    get("/prod/api/v4.0/users/otp", signedIn = false) {
        val line = state.line(query("language").orEmpty())
            ?: return@get violation("NUMBER_NOT_FOUND", "This number is not registered with us. Please check the number and try again.")
        val processId = UUID.randomUUID().toString()
        processes[processId] = OtpProcess(line.msisdn, UUID.randomUUID().toString(), state.sendCode(line.msisdn))
        ok(mapOf("processId" to processId, "otpValidity" to 300, "resendOtpTimer" to 60, "otp" to null,
            "cookie" to processes[processId]!!.cookie, "isPostPre" to line.str("type"), "brand" to line.str("brand")))
    }
    put("/prod/api/v4.0/users/otp", signedIn = false) {
        val request = bodyMap()
        val process = processes[request["processId"]]
        when {
            process == null || process.cookie != request["cookie"] -> violation("110", "Your session has expired. Please request a new code.")
            process.code != request["otp"] -> violation("TAC_INVALID", "The code is not correct. Please try again.")
            else -> {
                processes.remove(request["processId"])
                val cookie = UUID.randomUUID().toString()
                signInCookies[cookie] = process.msisdn
                ok(mapOf("processId" to request["processId"], "cookie" to cookie, "uuid" to state.line(process.msisdn)!!.str("uuid")))
            }
        }
    }
    // The cookie of a passed code (channelName) is traded once for the line's token.
    post("/prod/api/v1.0/microservice/token/native", signedIn = false) {
        val msisdn = signInCookies.remove(query("channelName").orEmpty())
            ?: return@post violation("111", "Sign-in failed. Please try again.")
        ok(token(state.line(msisdn)!!))
    }
    post("/prod/api/v1.0/refresh/microservice/token") {
        val line = state.line(signedInMsisdn!!)!!
        state.tokens.remove(accessToken)
        ok(token(line))
    }
    post("/prod/api/v1.0/logout/token") {
        state.tokens.remove(accessToken)
        ok(mapOf("success" to true))
    }
}

/** A new token for the line (MicroserviceToken), its access token now valid here. */
private fun Call.token(line: Line): Map<String, Any?> {
    val access = UUID.randomUUID().toString()
    state.tokens[access] = line.msisdn
    return mapOf("access_token" to access, "refresh_token" to UUID.randomUUID().toString(), "token_type" to "Bearer",
        "expires" to 3600, "user" to mapOf("uuid" to line.str("uuid"), "isolo" to false, "email" to line["email"],
            "name" to line["name"], "brand" to line.str("brand"), "mainmsisdn" to line.msisdn, "isNew" to false),
        "account" to listOf(mapOf("accountNo" to line.str("accountNo"), "subscriptions" to listOf(mapOf(
            "msisdn" to line.msisdn, "nickname" to line["name"], "planname" to line.str("ratePlanName"), "type" to "Principle",
            "serviceType" to null, "phoenixUserId" to null)))),
        "cookie" to "", "accountstatus" to line.str("accountStatus"), "idGuid" to line.str("uuid"), "brand" to line.str("brand"))
}
