package api

import app.di.gatewayUrl
import com.albelio.maxis.faceid.model.FetchSessionResponse
import com.albelio.maxis.faceid.model.request.DocAuthRequest
import com.albelio.maxis.faceid.model.request.DocAuthResultRequest
import com.albelio.maxis.faceid.model.request.DocProcessorRequest
import com.albelio.maxis.faceid.model.request.DocUploadRequest
import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.BaseResponse
import com.albelio.maxis.faceid.model.response.DocAuthResponse
import com.albelio.maxis.faceid.model.response.DocAuthResultResponse
import com.albelio.maxis.faceid.model.response.DocProcessorResponse
import com.albelio.maxis.faceid.model.response.DocUploadResponse
import com.albelio.maxis.faceid.model.response.PuzzleResponse
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.model.response.SessionResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The face-id (eKYC) back end: sessions (records), document processing and face recognition.
 * Every call returns the raw response, so callers tell success from an error status themselves.
 */
object FaceIdApi {

    private val BASE_URL = gatewayUrl("https://gateway.example:4463/prod/faceid/")

    /** The endpoints, relative to [BASE_URL]. */
    interface Service {
        @POST("session")
        suspend fun createSession(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<SessionResponse>

        @GET("session/{recordId}")
        suspend fun fetchRecord(@Path("recordId") recordId: String): Response<BaseResponse<FetchSessionResponse>>

        @GET("liveliness/puzzle/{recordId}")
        suspend fun fetchPuzzle(@Path("recordId") recordId: String, @Query("docType") docType: String): Response<PuzzleResponse>

        @POST("docprocessor")
        suspend fun processDocument(@Body request: DocProcessorRequest): Response<DocProcessorResponse>

        @POST("docprocessor/upload")
        suspend fun uploadDocuments(@Body request: DocUploadRequest): Response<DocUploadResponse>

        @POST("docprocessor/docauth")
        suspend fun requestDocAuth(@Body request: DocAuthRequest): Response<DocAuthResponse>

        @POST("docprocessor/docauthresult")
        suspend fun requestDocAuthResult(@Body request: DocAuthResultRequest): Response<DocAuthResultResponse>

        @POST("liveliness/recognition")
        suspend fun recognizeFace(@Body request: RecognitionRequest): Response<RecognitionResponse>
    }

    private val service: Service by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            )
            .build()
            .create(Service::class.java)
    }

    /**
     * Opens a face-id session (a record) for a document type and channel; the answer carries the
     * record id the later calls name.
     */
    suspend fun submitDocument(
        docType: String?,
        channelId: String?,
        callbackUrl: String?,
        retryNo: Int,
        inputDocumentId: String?,
        language: String?,
        msisdn: String?,
        isDigId: Boolean
    ): Response<SessionResponse> = service.createSession(
        mapOf(
            "docType" to docType,
            "channelId" to channelId,
            "callbackUrl" to callbackUrl,
            "retryNo" to retryNo,
            "inputDocumentId" to inputDocumentId,
            "language" to language,
            "msisdn" to msisdn,
            "isDigId" to isDigId
        )
    )

    /** The session behind [recordId]: document type, channel, callback, retry count and language. */
    suspend fun fetchRecord(recordId: String): Response<BaseResponse<FetchSessionResponse>> = service.fetchRecord(recordId)

    /** The liveness puzzle (the head poses to ask for) of the session [recordId]. */
    suspend fun fetchPuzzle(recordId: String, docType: String): Response<PuzzleResponse> =
        service.fetchPuzzle(recordId, docType)

    /** Sends one scanned document page for checking and reading. */
    suspend fun processDocument(request: DocProcessorRequest): Response<DocProcessorResponse> =
        service.processDocument(request)

    /** Sends the supporting documents (base64 pictures, one per slot) of the session. */
    suspend fun uploadDocuments(request: DocUploadRequest): Response<DocUploadResponse> =
        service.uploadDocuments(request)

    /** Asks the back end to check the scanned document's authenticity. */
    suspend fun requestDocAuth(request: DocAuthRequest): Response<DocAuthResponse> =
        service.requestDocAuth(request)

    /** The outcome of the authenticity check, with the details read from the document. */
    suspend fun requestDocAuthResult(request: DocAuthResultRequest): Response<DocAuthResultResponse> =
        service.requestDocAuthResult(request)

    /** Sends the selfie and the liveness verdict to be matched against the document photo. */
    suspend fun recognizeFace(request: RecognitionRequest): Response<RecognitionResponse> =
        service.recognizeFace(request)
}
