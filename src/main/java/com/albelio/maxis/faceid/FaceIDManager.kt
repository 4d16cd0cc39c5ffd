package com.albelio.maxis.faceid

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import faceid.DocMapping

import repository.FaceIdRepository

/**
 * Entry-point for Face-ID orchestration.
 *
 * ‑ Launch the capture flow with [startFaceID]
 * ‑ (Optionally) ask the backend for a record ID with [createSession]
 */
@Keep
object FaceIDManager {

    val EXTRA_DOCUMENT_TYPE = "com.albelio.maxis.faceid.document_type"
    val EXTRA_CHANNEL_ID    = "com.albelio.maxis.faceid.extra_channel_id"
    val EXTRA_CALLBACK_URL  = "com.albelio.maxis.faceid.callback_url"
    val EXTRA_RETRY_NO      = "com.albelio.maxis.faceid.retry_no"
    val EXTRA_LANGUAGE      = "com.albelio.maxis.faceid.language"
    val EXTRA_UIMODE        = "com.albelio.maxis.faceid.uimode"
    val EXTRA_RECORD_ID     = "com.albelio.maxis.faceid.recordId"
    val EXTRA_IS_MYDIGITALID = "com.albelio.maxis.faceid.isMyDigitalId"

    /* ---------------------------------------------------------------------
     *  1) Create a Face-ID session in one go – returns *recordId?*
     * --------------------------------------------------------------------- */
    /**
     * Creates a Face-ID session. This function calls the backend to create a session
     * and returns a recordId if successful.
     *
     * @param doctype         Type of document expected (e.g. "MyKad").
     * @param channelId       External channel identifier.
     * @param callbackUrl     Callback URL passed to the backend.
     * @param retryNo         Retry number passed to the backend.
     * @param inputDocumentId Optional document identifier.
     * @param language        Language code.
     * @param msisdn          Optional phone number.
     * @param isDigId         Flag for using MyDigital ID. Default is `false`.
     * @return a recordId string if session creation is successful, or `null` otherwise
     */
    suspend fun createSession(
        doctype: String?,
        channelId: String?,
        callbackUrl: String?,
        retryNo: Int,
        inputDocumentId: String? = null,
        language: String?,
        msisdn: String? = null,
        isDigId: Boolean = false
    ): String? {
        val res = FaceIdRepository.createSession(
            doctype, channelId, callbackUrl, retryNo, inputDocumentId, language, msisdn, isDigId
        )
        // An unsuccessful response yields null, the same as a successful one without a record
        // ID, so callers cannot tell the two apart.
        return if (res.isSuccessful) res.body()?.recordId
        else null
    }

    /* ---------------------------------------------------------------------
     *  2) Kick off capture with an existing *recordId*
     * --------------------------------------------------------------------- */
    /**
     * Starts Face-ID flow using a pre-fetched recordId.
     *
     * @param parent         Calling Activity or Fragment.
     * @param requestCode    Result request code for activity.
     * @param recordId       Unique ID of the session.
     * @param uiMode         Desired UiMode ("mma" or "hra").
     */
    fun startFaceID(
        parent: FaceIDParent,
        requestCode: Int,
        recordId: String,
        uiMode: String
    ) {
        val ui = UiMode.fromValue(uiMode)
        // fromValue returns null for an unknown or differently spelled mode, and null is never in
        // values(), so this throws IllegalArgumentException before any activity is started.
        require(ui in UiMode.values()) { "Only ${UiMode.values().joinToString()} UI modes are supported." }

        // The flag is set once per process and never cleared, so only the first call that reaches
        // this line runs initialize.
        if (!isLibraryInitialized) initialize(parent.activity)

        // Any mode other than HRA, which after the check above means MMA, opens FaceIDActivity.
        val intent = if (ui == UiMode.HRA)
            Intent(parent.activity, HRAFaceIDActivity::class.java)
        else
            Intent(parent.activity, FaceIDActivity::class.java)

        // Only the record ID is passed here; document type, channel, callback, retry count,
        // language and the MyDigital ID flag are not added on this path.
        intent.putExtra(EXTRA_RECORD_ID, recordId)
        parent.startActivityForResult(intent, requestCode)
    }


    /* ---------------------------------------------------------------------
     *  3) Kick off capture with document and session parameters
     * --------------------------------------------------------------------- */
    /**
     * Starts Face-ID flow with the given document type, channel and callback details.
     *
     * @param parent         Calling Activity or Fragment.
     * @param requestCode    Result request code.
     * @param doctype        Expected document type.
     * @param channelId      Channel identifier.
     * @param callbackURL    Callback URL.
     * @param retryNo        Retry count.
     * @param language       Language code.
     * @param uiMode         UI mode (mma, hra).
     * @param isDigId        Flag for using MyDigital ID. Optional.
     */
    fun startFaceID(
        parent: FaceIDParent,
        requestCode: Int,
        doctype: String,
        channelId: String,
        callbackURL: String,
        retryNo: Int,
        language: String,
        uiMode: String,
        isDigId: Boolean = false,
    ) {
        val ui = UiMode.fromValue(uiMode)
        // Same check as the record-ID overload: an unsupported uiMode throws before the locale or
        // intent is touched.
        require(ui in UiMode.values()) { "Only ${UiMode.values().joinToString()} UI modes are supported." }

        if (!isLibraryInitialized) initialize(parent.activity)

        // Apply the requested language, looking it up in the second locale table if the first has none
        DocMapping.applyLocale(
            DocMapping.languageLocales[language] ?: DocMapping.fallbackLocales[language]
        )

        val intent = when (ui) {
            UiMode.HRA -> Intent(parent.activity, HRAFaceIDActivity::class.java)
            else -> Intent(parent.activity, FaceIDActivity::class.java)
        }
        // The document type is looked up in lower case, so "MyKad" and "MYKAD" match the same key;
        // an unknown type falls back to the "mykad" entry rather than failing.
        intent.putExtra(EXTRA_DOCUMENT_TYPE, DocMapping.documentTypes[doctype.lowercase()]
            ?: DocMapping.documentTypes["mykad"])
        intent.putExtra(EXTRA_CHANNEL_ID, channelId)
        intent.putExtra(EXTRA_CALLBACK_URL, callbackURL)
        intent.putExtra(EXTRA_RETRY_NO, retryNo)
        // The raw language code is passed on as given, even when neither locale table had an entry
        // for it.
        intent.putExtra(EXTRA_LANGUAGE, language)
        // Always written, so the activity's hasExtra check is true on this path even when isDigId
        // is false.
        intent.putExtra(EXTRA_IS_MYDIGITALID, isDigId)

        parent.startActivityForResult(intent, requestCode)
    }

    /* ---------------------------------------------------------------------
     *  Internals
     * --------------------------------------------------------------------- */
    private fun initialize(@Suppress("unused") context: Context) {
        // The context is not used; calling initialize only marks the library as set up.
        isLibraryInitialized = true
    }
    private var isLibraryInitialized = false
}
