package repository

import api.FaceIdApi
import com.albelio.maxis.faceid.model.FetchSessionResponse
import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.BaseResponse
import com.albelio.maxis.faceid.model.response.PuzzleResponse
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.model.response.SessionResponse
import retrofit2.Response

/**
 * The face-id calls as the screens and [com.albelio.maxis.faceid.FaceIDManager] name them, served
 * by [FaceIdApi].
 */
object FaceIdRepository {

    /** Opens a face-id session; the response carries its record id. */
    suspend fun createSession(
        doctype: String?,
        channelId: String?,
        callbackUrl: String?,
        retryNo: Int,
        inputDocumentId: String?,
        language: String?,
        msisdn: String?,
        isDigId: Boolean
    ): Response<SessionResponse> = FaceIdApi.submitDocument(
        doctype, channelId, callbackUrl, retryNo, inputDocumentId, language, msisdn, isDigId
    )

    /** The landing screen's name for [createSession]: the document a new session is opened for. */
    suspend fun uploadDocument(
        docType: String?,
        channelId: String?,
        callbackUrl: String?,
        retryNo: Int,
        inputDocumentId: String?,
        language: String?,
        msisdn: String?,
        isDigId: Boolean
    ): Response<SessionResponse> =
        createSession(docType, channelId, callbackUrl, retryNo, inputDocumentId, language, msisdn, isDigId)

    suspend fun fetchRecord(recordId: String): Response<BaseResponse<FetchSessionResponse>> = FaceIdApi.fetchRecord(recordId)

    /** Checks that the record is ready for the liveness step and gets its puzzle. */
    suspend fun verifyRecord(recordId: String, docType: String): Response<PuzzleResponse> =
        FaceIdApi.fetchPuzzle(recordId, docType)

    suspend fun recognizeFace(request: RecognitionRequest): Response<RecognitionResponse> =
        FaceIdApi.recognizeFace(request)
}
