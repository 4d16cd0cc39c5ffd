/* Gateway stand-in: bills and statements, e-bill, direct debit (see GatewayServer). */
package gateway

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID

/** Open payment pages (the pay-bill web page) and direct debit sign-up pages: id to the line's number. */
private val Call.payPages get() = state.kept("billPayPages") { mutableMapOf<String, String>() }
private val Call.debitPages get() = state.kept("directDebitPages") { mutableMapOf<String, String>() }
/** E-statement TACs sent, by number. */
private val Call.statementTacs get() = state.kept("eStatementTacs") { mutableMapOf<String, String>() }

internal fun GatewayServer.billsRoutes() {
    post("/prod/api/v4.0/bills/details") {
        postpaid { ok(mapOf("billingdetail" to listOf(billingDetail(line)))) }
    }
    post("/prod/api/v4.0/bills/statements") {
        postpaid { ok(mapOf("bills" to line.list("statements").map { s -> statement(s).filterKeys { it != "amount" } })) }
    }
    // The payments of the last `months` months, newest first.
    post("/prod/api/v1.0/postpaid/bills/payments") {
        postpaid {
            val since = LocalDate.now().minusMonths(query("months")?.toLongOrNull() ?: 3)
            ok(mapOf("paymentlist" to line.list("payments").map { statement(it) }
                .filter { !LocalDate.parse(it["date"].toString()).isBefore(since) }.sortedByDescending { it["date"].toString() }
                .map { mapOf("paymentamount" to rm(it["amount"]), "paymentdate" to it["date"], "paymentSource" to it["source"],
                    "paymentMethodDesc" to it["method"]) }))
        }
    }
    post("/prod/api/v4.0/bills/linecharges/unbilled") {
        postpaid {
            val unbilled = bill(line)["unbilled"]
            ok(mapOf("msisdnDetails" to listOf(mapOf("unbilledamount" to rm(unbilled), "msisdn" to line.msisdn)),
                "totalUnbilledAmount" to rm(unbilled)))
        }
    }
    get("/prod/api/v4.0/bills/linecharges/latest") {
        postpaid {
            val bill = bill(line)
            ok(mapOf("billingdetail" to mapOf("chargesdetails" to listOf(mapOf("totalamount" to rm(bill["amountDue"]),
                "simnumber" to null, "msisdn" to line.msisdn)), "accountNo" to line.str("accountNo"),
                "billPaymentDueDateText" to dateText(bill["dueDate"]), "billDueDateText" to dateText(bill["dueDate"]),
                "billAmountDue" to sen(bill["amountDue"]) / 100.0, "billOverdueCharge" to rm(if (amountType(bill) == 3) bill["amountDue"] else 0),
                "billAmountType" to amountType(bill))))
        }
    }

    // Paying a bill: the answer is the payment page; paying there takes the amount off what is due.
    post("/prod/api/v1.0/postpaid/pay/bill") {
        postpaid {
            val id = UUID.randomUUID().toString()
            payPages[id] = line.msisdn
            ok(mapOf("url" to "${server.url}/pay/bill/$id?returnUrl=" + java.net.URLEncoder.encode(query("returnUrl").orEmpty(), "UTF-8")))
        }
    }
    get("/pay/bill/{id}", signedIn = false) {
        val line = payPages[path("id")]?.let { state.line(it) } ?: return@get Reply(404, "No such payment", "text/plain")
        page("Pay your bill", "Amount due: RM ${rm(bill(line)["amountDue"])}",
            """<form method="post"><input name="amount" value="${rm(bill(line)["amountDue"])}"><button>Pay</button></form>""")
    }
    // The page's form: amount in RM (the whole amount due when left out).
    post("/pay/bill/{id}", signedIn = false) {
        val line = payPages.remove(path("id"))?.let { state.line(it) } ?: return@post Reply(404, "No such payment", "text/plain")
        val bill = bill(line)
        val due = sen(bill["amountDue"])
        val paid = form("amount")?.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: due
        if (paid <= 0) return@post Reply(400, "Enter an amount to pay", "text/plain")
        // Any positive amount in RM is taken off what is due without asking for card or bank
        // details, unlike a real bill payment page, which takes the payment first. A payment above
        // the amount due leaves 0 due. For example, 200.00 paid against 12850 sen due records
        // 20000 sen and leaves 0.
        bill["amountDue"] = maxOf(0, due - paid)
        line.list("payments") += mutableMapOf("amount" to paid, "date" to LocalDate.now().toString(), "source" to "APP", "method" to "Card")
        page("Payment received", "RM ${rm(paid)} paid. Amount due: RM ${rm(bill["amountDue"])}",
            """<a href="${query("returnUrl").orEmpty()}">Back to the app</a>""")
    }

    // Billing method and e-bill: the email bills go to (pending until verified) or post.
    post("/prod/api/v1.0/postpaid/billing/methods") {
        postpaid { ok(billingMethods(line)) }
    }
    post("/prod/api/v1.0/postpaid/billing/methods/prefer") {
        postpaid {
            val request = bodyMap()
            val billing = line.obj("billing")
            when (request["type"]) {
                "email" -> {
                    val email = request["email"]?.toString().orEmpty()
                    if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return@postpaid violation("INVALID_EMAIL", "Please enter a valid email address.")
                    billing["preferMethod"] = "email"
                    if (email != billing["email"] || billing["emailVerified"] != true) {
                        billing["pendingEmail"] = email
                        // The verification email is only printed to standard output and never
                        // sent, unlike a real e-bill service. Opening the printed link is what
                        // turns the pending address into the verified e-bill address.
                        println("Email to $email: verify your e-bill address at ${server.url}/verify/email/${line.msisdn}")
                    }
                }
                "postalAddress" -> billing["preferMethod"] = "postalAddress"
                else -> return@postpaid violation("INVALID_TYPE", "Unknown billing method.")
            }
            ok(true)
        }
    }
    // The link of the verification email: the pending address becomes the e-bill address.
    get("/verify/email/{msisdn}", signedIn = false) {
        val line = state.line(path("msisdn")) ?: return@get Reply(404, "No such line", "text/plain")
        val billing = line.obj("billing")
        billing["pendingEmail"]?.let { billing["email"] = it; billing["emailVerified"] = true; billing["pendingEmail"] = null }
        page("Email verified", "Your bills go to ${billing["email"]}.", "")
    }
    // The annual statement summary, sent to the email (or address) in the request.
    post("/prod/api/v4.0/bills/statements/summary/email") {
        postpaid {
            val request = bodyMap()
            if (request["accountNo"] != line.str("accountNo")) return@postpaid violation("404", "Account not found.")
            // The annual statement summary is only printed here; nothing is emailed or posted.
            println("Annual statement for ${request["accountNo"]} sent to ${request["email"] ?: request["addressLine1"]}")
            ok(true)
        }
    }

    // Direct debit: its state, cancelling it, and the sign-up page (eraId 1 sets it up, 0 changes the card).
    post("/prod/api/v1.0/postpaid/direct/debit") {
        postpaid { ok(directDebit(line)) }
    }
    post("/prod/api/v1.0/postpaid/direct/debit/delete") {
        postpaid {
            val debit = line.obj("directDebit")
            if (debit["isEnabled"] != true) return@postpaid violation("DD_NOT_FOUND", "Direct debit is not set up for this account.")
            debit.clear(); debit["isEnabled"] = false
            ok(mapOf("success" to true))
        }
    }
    post("/prod/api/v1.0/postpaid/direct/debit/url") {
        postpaid {
            val id = UUID.randomUUID().toString()
            debitPages[id] = line.msisdn
            ok(mapOf("url" to "${server.url}/directdebit/$id"))
        }
    }
    get("/directdebit/{id}", signedIn = false) {
        debitPages[path("id")] ?: return@get Reply(404, "No such page", "text/plain")
        page("Direct debit", "Pay your bills from a card each month.",
            """<form method="post"><input name="name"><input name="card"><input name="expiry"><button>Save</button></form>""")
    }
    post("/directdebit/{id}", signedIn = false) {
        val line = debitPages[path("id")]?.let { state.line(it) } ?: return@post Reply(404, "No such page", "text/plain")
        val card = form("card").orEmpty().filter { it.isDigit() }
        if (card.length !in 13..19) return@post Reply(400, "Enter a card number", "text/plain")
        debitPages.remove(path("id"))
        // The card number only has to have 13 to 19 digits. It is never checked with a card
        // issuer, as a real direct debit sign-up would be, and only its last four digits are kept.
        line.obj("directDebit").putAll(mapOf("isEnabled" to true, "paymentMethod" to "Card", "lastDigits" to card.takeLast(4),
            "paymentOwnerName" to (form("name") ?: line["name"]), "paymentMethodType" to "CREDIT_CARD", "cardExpiryDate" to form("expiry")))
        page("Direct debit set up", "Bills are paid from the card ending ${card.takeLast(4)}.", "")
    }

    // Statement PDFs: bill source 1 as a link, source 2 as Base64 content (no envelope). The statement id comes as channelName.
    post("/prod/api/v1.0/postpaid/kenan/pdf") {
        postpaid {
            val s = findStatement(line) ?: return@postpaid violation("404", "Statement not found.")
            ok(mapOf("accountNo" to line.str("accountNo"), "statementid" to s["billNumber"], "url" to "${server.url}/statements/${line.msisdn}/${s["billNumber"]}.pdf"))
        }
    }
    get("/statements/{msisdn}/{bill}.pdf", signedIn = false) {
        val line = state.line(path("msisdn")) ?: return@get Reply(404, "No such line", "text/plain")
        val s = line.list("statements").map { statement(it) }.firstOrNull { it["billNumber"] == path("bill") }
            ?: return@get Reply(404, "No such statement", "text/plain")
        Reply(200, statementPdf(line, s), "application/pdf")
    }
    post("/prod/api/v1.0/postpaid/bit/pdf") {
        if (!line.isPostpaid) return@post Reply(400, "Bills are for postpaid lines.", "text/plain")
        val s = findStatement(line) ?: return@post Reply(404, "Statement not found.", "text/plain")
        text(Base64.getEncoder().encodeToString(statementPdf(line, s).toByteArray(Charsets.ISO_8859_1)))
    }

    // Prepaid e-statements: the months there are, a TAC sent by SMS, and the month's PDF (Base64) for the right TAC.
    get("/prod/api/v1.0/e/statement") {
        ok(line.list("eStatements").map { statement(it).let { s -> mapOf("startDate" to s["startDate"], "endDate" to s["endDate"], "tac" to null) } })
    }
    get("/prod/api/v1.0/e/statement/tac") {
        statementTacs[line.msisdn] = state.sendCode(line.msisdn, 6, "e-statement TAC")
        ok("")
    }
    post("/prod/api/v1.0/e/statement/tac") {
        val request = bodyMap()
        val sent = statementTacs[line.msisdn]
        if (sent == null || request["tac"] != sent) return@post violation("TAC0001", "The TAC is not correct. Please check the SMS we sent you and try again.")
        val month = line.list("eStatements").map { statement(it) }
            .firstOrNull { it["startDate"] == request["startDate"] && it["endDate"] == request["endDate"] }
            ?: return@post violation("404", "There is no statement for this period.")
        statementTacs.remove(line.msisdn)
        ok(Base64.getEncoder().encodeToString(pdf("Statement ${line.msisdn}", "${month["startDate"]} to ${month["endDate"]}",
            "Credit: RM ${rm(line.int("credit"))}").toByteArray(Charsets.ISO_8859_1)))
    }
}

/** Runs [answer] for a postpaid line; a prepaid one gets the violation. */
private fun Call.postpaid(answer: () -> Reply): Reply =
    if (line.isPostpaid) answer() else violation("NOT_POSTPAID", "Bills are for postpaid lines.")

@Suppress("UNCHECKED_CAST")
private fun statement(item: Any?) = item as MutableMap<String, Any?>

/** The line's current bill (amounts in sen; the credit limit goes out in whole ringgit, the bill date as a UTC timestamp). */
private fun bill(line: Line) = line.obj("bill")

private fun sen(value: Any?) = (value as Number?)?.toInt() ?: 0

/** Sen as ringgit, 12850 -> "128.50". */
private fun rm(value: Any?) = String.format(Locale.US, "%.2f", sen(value) / 100.0)

private fun dateText(date: Any?) = date?.let { LocalDate.parse(it.toString()).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)) }

/** 1: nothing due, 2: due, 3: overdue. */
private fun amountType(bill: Map<String, Any?>) = when {
    sen(bill["amountDue"]) == 0 -> 1
    LocalDate.now().isAfter(LocalDate.parse(bill["dueDate"].toString())) -> 3
    else -> 2
}

private fun billingDetail(line: Line): Map<String, Any?> {
    val bill = bill(line)
    return mapOf("accountNo" to line.str("accountNo"), "billAdjustmentsAmount" to rm(bill["adjustments"]),
        "billDueDateText" to dateText(bill["dueDate"]), "billCycle" to bill["billCycle"]?.toString(), "billAmountDue" to rm(bill["amountDue"]),
        "currentBillDate" to "${bill["billDate"]}T00:00:00Z", "billPreviousAmount" to rm(bill["previousAmount"]),
        "billAmountType" to amountType(bill), "billCreditLimit" to (sen(bill["creditLimit"]) / 100).toString())
}

private fun billingMethods(line: Line): Map<String, Any?> {
    val billing = line.obj("billing")
    val email = billing["preferMethod"] == "email"
    return mapOf("emailAddress" to billing["email"], "address" to billing["address"], "preferMethod" to billing["preferMethod"],
        "pendingEmailAddress" to billing["pendingEmail"],
        "isEmailVerify" to if (!email) null else billing["pendingEmail"] == null && billing["emailVerified"] == true)
}

private fun directDebit(line: Line): Map<String, Any?> {
    val debit = line.obj("directDebit")
    val billDay = bill(line)["billCycle"]?.toString()?.toIntOrNull() ?: 1
    val today = LocalDate.now()
    val next = today.withDayOfMonth(minOf(billDay, today.lengthOfMonth())).let { if (it.isAfter(today)) it else it.plusMonths(1) }
    return mapOf("isEnabled" to (debit["isEnabled"] == true), "nextBillGenerationDate" to next.toEpochDay() * 86_400_000L,
        "paymentMethod" to debit["paymentMethod"], "lastDigits" to debit["lastDigits"], "paymentOwnerName" to debit["paymentOwnerName"],
        "paymentMethodType" to debit["paymentMethodType"], "cardExpiryDate" to debit["cardExpiryDate"])
}

/** The statement named by channelName. */
private fun Call.findStatement(line: Line) = line.list("statements").map { statement(it) }.firstOrNull { it["billNumber"] == query("channelName") }

private fun statementPdf(line: Line, s: Map<String, Any?>) = pdf("Bill ${s["billNumber"]} - account ${line.str("accountNo")}",
    "${s["billStartDate"]} to ${s["billEndDate"]}", "Amount: RM ${rm(s["amount"])}")

/** A one-page PDF with the given lines of text. */
private fun pdf(vararg lines: String): String {
    val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString()
}

private fun page(title: String, message: String, content: String) =
    text("<html><body><h1>$title</h1><p>$message</p>$content</body></html>", "text/html; charset=utf-8")
