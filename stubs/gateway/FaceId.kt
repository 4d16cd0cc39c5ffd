/* Gateway stand-in: face id and eKYC (/prod/faceid/) (see GatewayServer). */
package gateway

// The face-id client sends no token, so no route here is signedIn. Each session is a record (kept
// under "faceid", by record id) that the document, authenticity, face and upload steps fill in; its
// line is the msisdn the session names, when it names one.
internal fun GatewayServer.faceIdRoutes() {
    post("/prod/faceid/session", signedIn = false) {
        val req = bodyMap()
        val records = records()
        val id = "R" + (100001 + records.size)
        records[id] = mutableMapOf("recordId" to id, "docType" to req["docType"]?.toString().orEmpty(),
            "channelId" to req["channelId"]?.toString().orEmpty(), "callbackUrl" to req["callbackUrl"]?.toString().orEmpty(),
            "retryNo" to ((req["retryNo"] as Number?)?.toInt() ?: 0), "language" to (req["language"]?.toString() ?: "en"),
            "msisdn" to req["msisdn"], "inputDocumentId" to req["inputDocumentId"], "isDigId" to (req["isDigId"] == true),
            "attempts" to 0, "faceTries" to 0)
        raw(mapOf("recordId" to id))
    }
    get("/prod/faceid/session/{recordId}", signedIn = false) {
        val r = records()[path("recordId")]
            ?: return@get raw(mapOf("status" to "failed", "responsedata" to null, "violations" to listOf(mapOf("code" to 901, "message" to "Session not found"))))
        raw(mapOf("status" to "success", "responsedata" to r.filterKeys { it in FETCHED }, "violations" to emptyList<Any>()))
    }
    // The picture is read for its type only: a document of another type than the session's fails (905),
    // the third failure ends the tries (903). The document number is the one the session named, else one
    // issued for the record; the name is the line's.
    post("/prod/faceid/docprocessor", signedIn = false) {
        val req = bodyMap()
        val r = records()[req["recordId"]?.toString()] ?: return@post faceFail(901, "Session not found")
        if (req["imageBytes"]?.toString().isNullOrEmpty() || !req["docType"].toString().equals(r["docType"].toString(), ignoreCase = true)) {
            r["attempts"] = (r["attempts"] as Int) + 1
            return@post if (r["attempts"] as Int >= 3) raw(mapOf("status" to "failed", "maxAttempt" to true, "responsedata" to null,
                "violations" to listOf(mapOf("code" to 903, "message" to "Too many tries"))))
            else faceFail(905, "This is not a ${r["docType"]}")
        }
        val passport = r["docType"].toString().equals("passport", ignoreCase = true)
        val number = r["inputDocumentId"]?.toString() ?: "D${r["recordId"].toString().drop(1)}"
        r["documentId"] = number
        r["document"] = "read"
        val name = (r["msisdn"] as String?)?.let { state.line(it) }?.str("name").orEmpty()
        raw(mapOf("status" to "success", "maxAttempt" to false, "isDigId" to r["isDigId"].toString(), "violations" to emptyList<Any>(),
            "responsedata" to mapOf("icType" to r["docType"], "name" to name, "nric" to if (passport) null else number,
                "passportNo" to if (passport) number else null)))
    }
    // The app names the document here by the number read from it (or by the record id).
    post("/prod/faceid/docprocessor/docauth", signedIn = false) {
        val r = record(bodyMap()["recordId"]) ?: return@post faceFail(927, "No document read for this session")
        r["document"] = "checking"
        raw(mapOf("status" to "success", "responsedata" to r["recordId"], "violations" to emptyList<Any>()))
    }
    post("/prod/faceid/docprocessor/docauthresult", signedIn = false) {
        val r = record(bodyMap()["recordId"])?.takeIf { it["document"] == "checking" || it["document"] == "authentic" }
            ?: return@post faceFail(927, "The document was not checked")
        r["document"] = "authentic"
        raw(mapOf("status" to "success", "violations" to emptyList<Any>(), "responsedata" to mapOf("status" to "success",
            "responseData" to mapOf("icType" to r["docType"]), "violations" to emptyList<Any>(), "imageKey" to "${r["recordId"]}/document", "previewParams" to null)))
    }
    // The head poses asked for, drawn for the record once its document is authentic.
    get("/prod/faceid/liveliness/puzzle/{recordId}", signedIn = false) {
        val r = records()[path("recordId")]?.takeIf { it["document"] == "authentic" } ?: return@get Reply(404, """{"puzzle":null}""")
        @Suppress("UNCHECKED_CAST")
        val puzzle = r.getOrPut("puzzle") { POSES.shuffled(java.util.Random(r["recordId"].hashCode().toLong())).take(3) } as List<String>
        raw(mapOf("puzzle" to puzzle))
    }
    // Passed when the app judged the face live and sent a picture of it; a failed one counts a try (916),
    // the third ends them (902).
    post("/prod/faceid/liveliness/recognition", signedIn = false) {
        val req = bodyMap()
        val r = records()[req["recordId"]?.toString()] ?: return@post raw(recognition(null, "failed", "901", "Session not found"))
        @Suppress("UNCHECKED_CAST")
        val face = req["faces"] as Map<String, Any?>? ?: emptyMap()
        if (req["livelinessState"] == "success" && face["status"] == "Success" && !req["Image"]?.toString().isNullOrEmpty()) {
            r["face"] = "passed"
            return@post raw(recognition(r, "passed", null, null) + mapOf("isLive" to true, "isSimilar" to true,
                "avgConfidence" to (100 - ((face["rScore"] as Number?)?.toInt() ?: 0)).toString()))
        }
        r["faceTries"] = (r["faceTries"] as Int) + 1
        if (r["faceTries"] as Int >= 3) raw(recognition(r, "failed", "902", "Too many tries"))
        else raw(recognition(r, "failed", "916", "The face does not match the document"))
    }
    // The supporting documents of the session; each picture gets a key.
    post("/prod/faceid/docprocessor/upload", signedIn = false) {
        val req = bodyMap()
        val r = records()[req["recordId"]?.toString()] ?: return@post faceFail(901, "Session not found")
        val images = (req["imageBytes"] as List<*>?).orEmpty().filter { !it?.toString().isNullOrEmpty() }
        if (images.isEmpty()) return@post faceFail(925, "No document to upload")
        r["supportingDocuments"] = images.size
        raw(mapOf("status" to "success", "responsedata" to images.indices.map { "${r["recordId"]}/supporting/${it + 1}" },
            "violations" to emptyList<Any>()))
    }
}

private val FETCHED = setOf("recordId", "docType", "retryNo", "callbackUrl", "language", "channelId")
private val POSES = listOf("left", "right", "up", "down", "smile", "blink")

/** The face-id sessions, by record id. */
private fun Call.records() = state.kept("faceid") { mutableMapOf<String, MutableMap<String, Any?>>() }

/** The session named by its record id or by the number of the document read for it. */
private fun Call.record(id: Any?) = records()[id?.toString()] ?: records().values.firstOrNull { it["documentId"] != null && it["documentId"] == id }

private fun faceFail(code: Int, message: String) =
    raw(mapOf("status" to "failed", "responsedata" to null, "violations" to listOf(mapOf("code" to code, "message" to message))))

private fun recognition(r: Map<String, Any?>?, status: String, code: String?, message: String?) = mapOf("faceRetry" to (r?.get("faceTries") ?: 0),
    "callbackUrl" to r?.get("callbackUrl"), "isLive" to false, "savedToS3" to (status == "passed"), "isSimilar" to false, "avgConfidence" to null,
    "errorMsg" to message, "errorCode" to code, "status" to status)
