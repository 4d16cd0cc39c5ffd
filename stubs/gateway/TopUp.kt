/* Gateway stand-in: top-up and payment (see GatewayServer). */
package gateway

import java.util.UUID

/** The top-up catalogue of lines.json ("topUp"): denominations by use, SOS credit loans, tickets and top-up offers. */
@Suppress("UNCHECKED_CAST")
private val Call.catalogue get() = state.shared("topUp") as Map<String, Any?>
@Suppress("UNCHECKED_CAST")
private fun Call.catalogueList(name: String) = catalogue[name] as List<MutableMap<String, Any?>>

/** The amounts (sen) offered for a use: "satu" (share), "aatu" (ask), else a payment. */
@Suppress("UNCHECKED_CAST")
private fun Call.amounts(use: String): List<Int> = (catalogue["denominations"] as Map<String, List<Number>>)
    .let { it[use] ?: it.getValue("payment") }.map { it.toInt() }

private fun ringgit(sen: Int) = "RM" + if (sen % 100 == 0) "${sen / 100}" else String.format("%.2f", sen / 100.0)

/** Share-a-top-up TACs under way: sharer to (recipient, code). */
private val Call.shareTacs get() = state.kept("shareTacs") { mutableMapOf<String, Pair<String, String>>() }
/** SOS advances offered: reserveId to the number. */
private val Call.sosReserves get() = state.kept("sosReserves") { mutableMapOf<String, String>() }
/** Wrong ticket PINs in a row, by number (three block ticket top-up until it is unblocked). */
private val Call.ticketTries get() = state.kept("ticketTries") { mutableMapOf<String, Int>() }
/** Payments opened on the payment page: id to its request. */
private class Payment(val msisdn: String, val amount: Int, val method: String, val returnUrl: String, var paid: Boolean = false)
private val Call.payments get() = state.kept("payments") { mutableMapOf<String, Payment>() }
/** Top-up offers each number has taken: offer ids. */
private fun Call.takenOffers(msisdn: String) = state.kept("takenTopUpOffers") { mutableMapOf<String, MutableList<String>>() }
    .getOrPut(msisdn) { mutableListOf() }

internal fun GatewayServer.topUpRoutes() {
    // The amount type travels as msisdnPrinciple and the number as subscriptionPrinciple.
    get("/prod/api/v1.0/payment/amount/denomination") {
        ok(amounts(query("msisdnPrinciple").orEmpty()).map { mapOf("amount" to it, "description" to ringgit(it), "isSelected" to false) })
    }
    // The line's quick top-ups: its recent payments, each amount and method once, newest first.
    get("/prod/api/v1.0/quick/top/up/denomination") {
        ok(line.list("quickTopUps"))
    }
    // The prepaid line's top-up offers (SO1), each with the times it may still be taken.
    // Taking a top-up offer (its campaign, category and BO id in the body), while it may still be taken.
    post("/prod/api/v1.0/redeem/scms/promotion") {
        val request = bodyMap()
        val offer = catalogueList("offers").firstOrNull { it["campaignCode"] == request["campaignCode"] && it["offerBoId"] == request["offerBoId"] }
            ?: return@post violation("OFFER_NOT_FOUND", "This offer is no longer available.")
        val taken = takenOffers(line.msisdn)
        if (taken.count { it == offer["offerId"] } >= (offer["counter"] as Number).toInt())
            return@post violation("OFFER_TAKEN", "You have already taken this offer.")
        taken += offer["offerId"].toString()
        ok("")
    }
    // A top-up ticket (reload PIN) credits its amount once; three wrong PINs in a row block ticket top-up (R7).
    post("/prod/api/v1.0/top/up/ticket") {
        val line = line
        if ((ticketTries[line.msisdn] ?: 0) >= 3) return@post violation("R7", "Ticket top-up is blocked after too many wrong PINs.")
        val pin = bodyMap()["pinNumber"]?.toString().orEmpty()
        val ticket = catalogueList("tickets").firstOrNull { it["pin"] == pin && it["usedBy"] == null }
        if (ticket == null) {
            ticketTries[line.msisdn] = (ticketTries[line.msisdn] ?: 0) + 1
            return@post violation("TICKET_INVALID", "This ticket number is not valid or has been used.")
        }
        ticketTries.remove(line.msisdn)
        ticket["usedBy"] = line.msisdn
        topUp(line, (ticket["amount"] as Number).toInt())
        ok("")
    }
    // The self-serve page that unblocks ticket top-up (at this server), and the page itself.
    get("/prod/api/v1.0/unblock/top/up/url/redirection") {
        ok(mapOf("url" to "$url/selfserve/unblock/${line.msisdn}"))
    }
    get("/selfserve/unblock/{msisdn}", signedIn = false) {
        page("Unblock top-up", "<p>Ticket top-up for ${path("msisdn")} is blocked.</p>" + form("/selfserve/unblock/${path("msisdn")}", "Unblock"))
    }
    post("/selfserve/unblock/{msisdn}", signedIn = false) {
        state.line(path("msisdn"))?.let { ticketTries.remove(it.msisdn) }
        page("Unblocked", "<p>You can top up with a ticket again.</p>", redirect = "brandapp://carrier.example/topup")
    }
    // SOS top-up: the advances offered while nothing is owed, then the chosen one credited (owed back with its fee).
    get("/prod/api/v1.0/sos/balance") {
        ok(sosDebt(line))
    }
    get("/prod/api/v1.0/sos/top/up/validation") {
        val line = line
        if (line.isPostpaid) return@get violation("NOT_PREPAID", "SOS top-up is for prepaid lines.")
        if (line.obj("sosDebt").values.any { (it as Number).toInt() > 0 })
            return@get violation("SOS_OWED", "Please top up to settle your earlier SOS top-up first.")
        val reserveId = UUID.randomUUID().toString()
        sosReserves[reserveId] = line.msisdn
        ok(mapOf("reserveId" to reserveId, "creditLoans" to catalogueList("sosCreditLoans"), "dataLoans" to emptyList<Any>()))
    }
    // No envelope (SosResult); a refusal is an HTTP error, which the screen shows.
    post("/prod/api/v1.0/sos/top/up/confirm") {
        val line = line
        val request = bodyMap()
        @Suppress("UNCHECKED_CAST")
        val chosen = request["creditLoan"] as Map<String, Any?>?
        val loan = catalogueList("sosCreditLoans").firstOrNull { chosen != null && (it["creditAmount"] as Number).toInt() == (chosen["creditAmount"] as Number).toInt() }
        val reserveId = request["reserveId"]?.toString().orEmpty()
        if (sosReserves[reserveId] != line.msisdn || loan == null) return@post Reply(409, """{"message":"No such SOS offer"}""")
        sosReserves.remove(reserveId)
        val amount = (loan["creditAmount"] as Number).toInt()
        line["credit"] = line.int("credit") + amount
        line["sosDebt"] = mapOf("availableCredit" to 0, "creditDebt" to amount, "feeDebt" to (loan["creditFee"] as Number).toInt())
        raw(emptyMap<String, Any>())
    }
    // Share a top-up: a TAC to the sharer's number for this recipient (any other line here), then the confirm moves the credit.
    post("/prod/api/v1.0/share/a/top/up/tac") {
        val sharer = line
        val recipient = state.line(query("recipientMsisdn").orEmpty())
        if (recipient == null || recipient.msisdn == sharer.msisdn)
            return@post violation("INVALID_RECIPIENT", "Please enter another valid mobile number.")
        shareTacs[sharer.msisdn] = recipient.msisdn to state.sendCode(sharer.msisdn, 6, "share-a-top-up TAC")
        ok("")
    }
    post("/prod/api/v1.0/top/up/confirm/share") {
        val sharer = line
        val request = bodyMap()
        val amount = (request["amount"] as Number?)?.toInt() ?: 0
        val pending = shareTacs[sharer.msisdn]
        val recipient = state.line(request["recipientMsisdn"]?.toString().orEmpty())
        when {
            pending == null || recipient == null || recipient.msisdn != pending.first || request["shareTAC"] != pending.second ->
                violation("TAC_INVALID", "The TAC is not correct. Please try again.")
            amount !in amounts("satu") -> violation("INVALID_AMOUNT", "Please choose an amount to share.")
            sharer.int("credit") < amount -> violation("INSUFFICIENT_CREDIT", "You don't have enough credit to share ${ringgit(amount)}.")
            else -> {
                shareTacs.remove(sharer.msisdn)
                sharer["credit"] = sharer.int("credit") - amount
                topUp(recipient, amount)
                ok("")
            }
        }
    }
    // Ask a top-up: the donor (another line here) gets an SMS asking for the amount.
    post("/prod/api/v1.0/ask/top/up") {
        val request = bodyMap()
        val donor = state.line(request["donorMsisdn"]?.toString().orEmpty())
        val amount = (request["amount"] as Number?)?.toInt() ?: 0
        when {
            donor == null || donor.msisdn == line.msisdn -> violation("INVALID_DONOR", "Please enter another valid mobile number.")
            amount !in amounts("aatu") -> violation("INVALID_AMOUNT", "Please choose an amount to ask for.")
            else -> {
                println("SMS to ${donor.msisdn}: ${line.msisdn} asks you for a top-up of ${ringgit(amount)}")
                ok("")
            }
        }
    }
    // A recharge opens a payment on the payment page (at this server); paying there credits the line.
    post("/prod/api/v1.0/maxis/payment/amount/recharge") {
        val line = line
        val request = bodyMap()
        val amount = (request["amount"] as Number?)?.toInt() ?: 0
        if (line.isPostpaid) return@post violation("NOT_PREPAID", "Top-up is for prepaid lines.")
        if (amount !in amounts("payment")) return@post violation("INVALID_AMOUNT", "Please choose an amount to top up.")
        val id = UUID.randomUUID().toString()
        payments[id] = Payment(line.msisdn, amount, request["paymentMethod"]?.toString().orEmpty(), request["returnUrl"]?.toString().orEmpty())
        ok(mapOf("url" to "$url/pay/$id"))
    }
    get("/pay/{id}", signedIn = false) {
        val payment = payments[path("id")] ?: return@get page("Payment", "<p>No such payment.</p>")
        if (payment.paid) page("Payment", "<p>This payment is done.</p>")
        else page("Payment", "<p>Top up ${ringgit(payment.amount)} to ${payment.msisdn}</p>" + form("/pay/${path("id")}", "Pay"))
    }
    // The payment page's own submit: credits the line once, keeps it as a quick top-up, then returns to the app's return URL.
    post("/pay/{id}", signedIn = false) {
        val payment = payments[path("id")]?.takeIf { !it.paid } ?: return@post page("Payment", "<p>No such payment.</p>")
        val line = state.line(payment.msisdn)!!
        payment.paid = true
        topUp(line, payment.amount)
        val quick = line.list("quickTopUps")
        val method = quick.filterIsInstance<Map<*, *>>().firstOrNull { it["paymentMethod"] == payment.method }
        quick.removeAll { (it as Map<*, *>)["paymentMethod"] == payment.method && (it["amount"] as Number).toInt() == payment.amount }
        quick.add(0, mapOf("paymentMethod" to payment.method, "paymentMethodText" to (method?.get("paymentMethodText") ?: payment.method),
            "paymentMethodDetails" to (method?.get("paymentMethodDetails") ?: ""), "amount" to payment.amount, "card" to method?.get("card"),
            "paymentToken" to (method?.get("paymentToken") ?: "")))
        page("Paid", "<p>${ringgit(payment.amount)} added.</p>", redirect = payment.returnUrl + "?status=success")
    }
    // The saved cards page (bearer client): the line's quick top-ups that are cards.
    get("/prod/api/v3.0/ecommerce/maxispay/managecard/url") {
        ok(mapOf("url" to "$url/pay/cards/${line.msisdn}"))
    }
    get("/pay/cards/{msisdn}", signedIn = false) {
        val cards = state.line(path("msisdn"))?.list("quickTopUps").orEmpty().mapNotNull { (it as Map<*, *>)["card"] as Map<*, *>? }.distinct()
        page("Saved cards", cards.joinToString("", "<ul>", "</ul>") { "<li>${it["type"]} ${it["lastFourDigit"]}</li>" })
    }
}

/** Credits a top-up to the line; what it owes for an SOS top-up (advance, then fee) is taken from it first. */
private fun topUp(line: Line, amount: Int) {
    val debt = sosDebt(line)
    var credit = line.int("credit") + amount
    val creditPaid = minOf(credit, debt.getValue("creditDebt")).also { credit -= it }
    val feePaid = minOf(credit, debt.getValue("feeDebt")).also { credit -= it }
    line["credit"] = credit
    line["sosDebt"] = mapOf("availableCredit" to 0, "creditDebt" to debt.getValue("creditDebt") - creditPaid, "feeDebt" to debt.getValue("feeDebt") - feePaid)
}

/** The line's SOS debt (SosBalance), nothing owed when it has none. */
private fun sosDebt(line: Line) = mapOf("availableCredit" to 0, "creditDebt" to 0, "feeDebt" to 0) +
    line.obj("sosDebt").mapValues { (it.value as Number).toInt() }

private fun form(action: String, button: String) = """<form method="post" action="$action"><button type="submit">$button</button></form>"""

/** A plain page of the payment or self-serve site; [redirect] sends the browser on (to the app's return URL). */
private fun page(title: String, body: String, redirect: String? = null) = text("<html><head><title>$title</title>" +
    (redirect?.let { """<meta http-equiv="refresh" content="0;url=$it">""" } ?: "") + "</head><body>$body</body></html>", "text/html; charset=utf-8")

/** The top-up offers of segment of one (Passes.kt answers the call with the pass offers): each with the times it may still be taken. */
internal fun Call.topUpOffers(line: Line): List<Map<String, Any?>> {
    val taken = takenOffers(line.msisdn)
    return if (line.isPostpaid) emptyList() else catalogueList("offers").map { offer ->
        offer + ("counter" to maxOf(0, (offer["counter"] as Number).toInt() - taken.count { it == offer["offerId"] }))
    }
}
