/*
 * Captures an ID document from the back camera, crops it to the on-screen mask for the selected
 * document type, and sends it base64-encoded through DocProcessorViewModel, then routes on the
 * result. onViewCreated wires the observers: processSignal triggers a capture, processState START
 * clears the previous thumbnail and result, and processResult drives the loading, success and
 * error handling. onStart posts START every time the screen starts, so returning to it resets the
 * last scan. A successful call navigates to either the document result or the scan error screen,
 * and a failed call shows a dialog whose button posts START again.
 */
package com.albelio.maxis.faceid.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import com.albelio.maxis.faceid.model.PreviewParams
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.request.DocProcessorRequest
import com.albelio.maxis.faceid.model.response.DocProcessorResponse
import com.albelio.maxis.faceid.models.FaceIDError
import k3.RawSounds
import app.viewmodel4.UiState
import app.ViewIds
import network.ApiResult
import network.ApiResultState
import base.BaseScanFragment
import imaging.ImageUtils
import app.binding2.IdDocumentCaptureBinding
import model.FaceIdStatus
import util.SystemInfoProvider
import face.detection.DialogHelper
import app.faceid.viewmodel.DocProcessorViewModel

class DocumentScanFragment : BaseScanFragment() {

    // Binding Initialization
    private var binding: IdDocumentCaptureBinding? = null

    // Binding Getter
    private val getBinding: IdDocumentCaptureBinding
        get() = checkNotNull(binding)

    // ViewModel
    private val viewModel: DocProcessorViewModel by viewModels()

    /**
     * Created in onStart and released in onStop.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = IdDocumentCaptureBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        trackScreen("FaceID - ScanDocument")
        // Because onViewCreated runs before onStart, the processState observer already exists;
        // postValue delivers START later on the main thread, and handleScanState then clears the
        // thumbnail and the old result.
        viewModel.processState.postValue(FaceIdStatus.START)
        mediaPlayer = MediaPlayer.create(requireContext(), RawSounds.captureSound)
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.setViewModel(viewModel)
        getBinding.setUiState(uiState)
        getBinding.lifecycleOwner = viewLifecycleOwner
        // Clears any photo kept from an earlier visit before the preview is shown.
        uiState.setPhoto(null)
        viewModel.retrySignal.observe(viewLifecycleOwner, this::logRetake)
        viewModel.processSignal.observe(viewLifecycleOwner, this::onScanClick)
        viewModel.processState.observe(viewLifecycleOwner) { handleScanState(viewModel, it) }
        // When handleScanState sets processResult to null, this observer fires again with null,
        // and handleDocumentResult ignores that through its it?.let.
        viewModel.processResult.observe(viewLifecycleOwner) { handleDocumentResult(viewModel, it) }
    }

    // Camera Configuration
    override fun cameraConfig() = Triple(
        getBinding.cameraPreview,
        CameraSelector.DEFAULT_BACK_CAMERA,
        Size(540, 960),
    )

    override fun onCameraError(error: Exception) {
        DialogHelper.createDialog(
            context = requireContext(),
            title = "Error",
            message = "Failed to start camera: " + error.localizedMessage,
            onPositiveClick = { navigateBack() }
        ).show()
    }

    /**
     * Acts only on START and reads the current processState value rather than the parameter; every
     * other status leaves the UI unchanged.
     */
    private fun handleScanState(viewModel: DocProcessorViewModel, it: FaceIdStatus?) {
        if (viewModel.processState.value != null) {
            when (viewModel.processState.value) {
                FaceIdStatus.START -> {
                    uiState.thumbnail.value = null
                    viewModel.processResult.value = null
                }

                else -> {}
            }
        }
    }

    private fun onScanClick(it: Any) {
        trackEvent("scan_cta", "FaceID", "Scan Document", "Scan")
        mediaPlayer?.start()

        // A null preview bitmap means nothing is cropped or sent.
        getBinding.cameraPreview.bitmap?.let { bitmap ->
            viewModel.processing.value = false
            uiState.photo.value = bitmap

            // Only the exact string "Passport" selects passportMask; any other value, including
            // null, uses myKadMask.
            val overlayRect: RectF = if (uiState.docType.value == "Passport") {
                getBinding.passportMask.clearMaskRect
            } else {
                getBinding.myKadMask.clearMaskRect
            }

            // Mask coordinates are used directly as bitmap pixels and truncated to ints, so a left
            // of 12.8 becomes 12; Bitmap.createBitmap throws IllegalArgumentException if the
            // rectangle extends past the bitmap.
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                overlayRect.left.toInt(),
                overlayRect.top.toInt(),
                overlayRect.width().toInt(),
                overlayRect.height().toInt()
            )

            uiState.thumbnail.value = croppedBitmap

            // The image sent is already cropped to the mask, so the mask origin is 0,0 and video,
            // preview and screen sizes all equal the crop; a 300x190 crop sends 300 and 190 for
            // each pair.
            val previewParams = PreviewParams(
                previewX = 0.0,
                previewY = 0.0,
                videoWidth = croppedBitmap.width.toDouble(),
                videoHeight = croppedBitmap.height.toDouble(),
                previewWidth = croppedBitmap.width.toDouble(),
                previewHeight = croppedBitmap.height.toDouble(),
                screenWidth = croppedBitmap.width.toDouble(),
                screenHeight = croppedBitmap.height.toDouble(),
            )

            // A missing docType or checkId is sent as an empty string.
            val documentType = uiState.docType.value ?: ""
            // This reads back the value set just above, so the non-null assertion depends on
            // thumbnail.value having stored it first.
            val encodedImage = ImageUtils.convertToBase64(uiState.thumbnail.value!!)
            val recordId = uiState.checkId.value ?: ""
            val deviceInfo = SystemInfoProvider.systemInfo(requireContext())

            viewModel.processDocument(
                DocProcessorRequest(
                    recordId = recordId,
                    docType = documentType,
                    previewParams = previewParams,
                    imageBytes = encodedImage,
                    language = uiState.getLanguage(),
                    systemInfo = deviceInfo
                )
            )
        }
    }

    private fun handleDocumentResult(
        viewModel: DocProcessorViewModel,
        it: ApiResult<DocProcessorResponse>?
    ) {
        it?.let {
            when (it.state) {
                ApiResultState.SUCCESS -> {
                    // A SUCCESS result with null data does nothing at all.
                    val resultData = it.data
                    resultData?.let { data ->
                        uiState.stopProcessing()

                        // dig may be null, and the navigation argument dig == true turns null into
                        // false.
                        val dig = UiState.parseBoolean(data.isDigId)
                        uiState.setYesNoFlag(dig)

                        val status = ApiStatusState.fromStatus(data.status)

                        if (status == ApiStatusState.SUCCESS) {
                            findNavController().navigate(
                                ViewIds.toDocumentResult,
                                bundleOf("isDigId" to (dig == true))
                            )
                        } else {
                            // The violations are formatted into an error code; if FaceIDError
                            // finds no match, the result is null and ERROR is posted to
                            // processState instead of navigating.
                            val error = FaceIDError.fromErrorCode(
                                formatViolations(data.violations)
                            )
                            error?.let { err ->
                                findNavController().navigate(
                                    ViewIds.toScanError,
                                    bundleOf(
                                        "error" to err,
                                        "src_screen" to "ErrorScan"
                                    )
                                )
                            } ?: viewModel.processState.postValue(FaceIdStatus.ERROR)
                        }

                        // Name and document id fall back to empty strings when responseData or its
                        // fields are null, and they are stored on both the success and the failure
                        // path.
                        val name = data.responseData?.name ?: ""
                        uiState.setFullName(name)

                        val documentId = data.responseData?.documentId ?: ""
                        uiState.setDocumentId(documentId)
                    }
                }

                // LOADING only switches the shared processing indicator on; SUCCESS and ERROR
                // switch it off.
                ApiResultState.LOADING -> {
                    uiState.startProcessing()
                }

                ApiResultState.ERROR -> {
                    uiState.stopProcessing()
                    DialogHelper.createDialog(
                        context = requireContext(),
                        title = "Error",
                        message = it.messageRes?.let { resId -> getString(resId) }
                            ?: it.message.toString(),
                        onPositiveClick = { restartScan() }
                    ).show()
                }
            }
        }
    }

    /**
     * Posting START makes handleScanState clear the thumbnail and the last result, which readies
     * the screen for another capture.
     */
    private fun restartScan() {
        viewModel.processState.postValue(FaceIdStatus.START)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Runs on each retrySignal emission; the payload is ignored and only the analytics event is
     * sent.
     */
    private fun logRetake(it: Any) {
        trackEvent("retake_document", "FaceID", "Retake Document", "Retake")
    }
}
