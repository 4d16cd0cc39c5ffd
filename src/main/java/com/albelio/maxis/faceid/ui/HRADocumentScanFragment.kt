/*
 * Runs a document capture screen: it reads launch extras, then loads an existing record or opens a
 * new session, then grabs a frame from the back camera preview, crops it to the on-screen mask and
 * uploads it. Observers on the view model's LiveData send session, record and upload results to
 * handlers that update the shared uiState and navigate to result or error screens. docState acts
 * as the state machine: START clears the previous capture, and ERROR is set when a failure maps to
 * no known error. onStart creates the MediaPlayer that onStop releases, and onDestroyView cancels
 * the overlay Timer.
 */
package com.albelio.maxis.faceid.ui

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import network.ApiResult
import network.ApiResultState
import base.BaseScanFragment
import com.albelio.maxis.faceid.FaceIDManager
import com.albelio.maxis.faceid.model.FetchSessionResponse
import com.albelio.maxis.faceid.model.PreviewParams
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.request.DocProcessorRequest
import com.albelio.maxis.faceid.model.response.BaseResponse
import com.albelio.maxis.faceid.model.response.DocProcessorResponse
import com.albelio.maxis.faceid.model.response.SessionResponse
import com.albelio.maxis.faceid.models.FaceIDError
import face.detection.DialogHelper
import util.SystemInfoProvider
import app.binding2.FaceIdCaptureHraBinding
import faceid.DocMapping
import faceid.R
import app.viewmodel4.UiState
import imaging.ImageUtils
import model.FaceIdStatus
import app.faceid.viewmodel.DocUploadViewModel
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Hosts the whole capture flow, with camera setup left to BaseScanFragment through cameraConfig
 * and onCameraError.
 */
class HRADocumentScanFragment : BaseScanFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives only between onCreateView and onDestroyView, which nulls it again.
        _binding = FaceIdCaptureHraBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var _binding: FaceIdCaptureHraBinding? = null
    /**
     * Reading this after onDestroyView, or before onCreateView, throws a NullPointerException.
     */
    private val binding: FaceIdCaptureHraBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancelling stops a pending overlay task, which would otherwise touch binding and
        // requireActivity after the view is gone.
        timer?.cancel()
    }

    private var timer: Timer? = null

    /**
     * Gives the base class the preview surface, the back camera and a target resolution of 540 by
     * 960.
     */
    override fun cameraConfig() = Triple(
        binding.previewView,
        CameraSelector.DEFAULT_BACK_CAMERA,
        Size(540, 960)
    )

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Shows a dialog with the camera's message, and confirming it leaves the screen through
     * navigateUp.
     */
    override fun onCameraError(error: Exception) {

        DialogHelper.createDialog(
            requireContext(),
            "Error",
            "Failed to start camera: ${error.localizedMessage}",
            onPositiveClick = {
                findNavController().navigateUp()
            }
        ).show()

    }

    override fun onStart() {
        super.onStart()
        trackScreen("FaceID - ScanDocument")
        // The digital ID flow opens on the user guide state, and every other flow goes straight to
        // START, which clears any old capture in onScanStateChanged.
        if (uiState.isDigitalIdFlow) {
            viewModel.docState.value = FaceIdStatus.USER_GUIDE
        } else {
            viewModel.docState.value = FaceIdStatus.START
        }
        // Initialize MediaPlayer for scan sound
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.camera_shutter)
        previewParams = null
    }

    override fun onStop() {
        super.onStop()
        // Release MediaPlayer to free up resources
        mediaPlayer?.release()
    }

    /**
     * These launch values are read from the intent in onViewCreated and fall back to an empty
     * string, null, 0 or false when the extra is absent.
     */
    private var documentType: String = ""
    private var channelId: String = ""
    private var callbackUrl: String? = null
    private var retryCount: Int = 0
    private var isMyDigitalIdValue: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setUiState(uiState)
        binding.fragment = this

        // A non-empty record id means an existing record is resumed, so the session extras are
        // read only when it is missing; language defaults to "en".
        activity?.intent?.let {
            val recordId = it.getStringExtra(FaceIDManager.EXTRA_RECORD_ID) ?: ""
            if (recordId.isNotEmpty()) {
                uiState.setCheckId(recordId, true)
            } else {
                documentType = it.getStringExtra(FaceIDManager.EXTRA_DOCUMENT_TYPE) ?: ""
                channelId = it.getStringExtra(FaceIDManager.EXTRA_CHANNEL_ID) ?: ""
                callbackUrl =
                    it.getStringExtra(FaceIDManager.EXTRA_CALLBACK_URL)
                retryCount = it.getIntExtra(FaceIDManager.EXTRA_RETRY_NO, 0)
                isMyDigitalIdValue = it.getBooleanExtra(FaceIDManager.EXTRA_IS_MYDIGITALID, false)
                uiState.setDocType(documentType)
                uiState.setChannelId(channelId)

                val language = it.getStringExtra(FaceIDManager.EXTRA_LANGUAGE) ?: "en"
                uiState.setLanguage(language)
            }
        }

        uiState.setErrorMessage(null)

        // Observe actions from UI
        viewModel.resultSignal.observe(viewLifecycleOwner) { onRetakeClicked(it) }
        // The upload signal captures and uploads a frame, and the submit signal hides the overlay
        // and starts scanning.
        viewModel.uploadSignal.observe(viewLifecycleOwner) { onScanClicked(it) }
        viewModel.submitSignal.observe(viewLifecycleOwner) { onStartScanClicked(it) }

        // Follow state transitions
        viewModel.docState.observe(viewLifecycleOwner) { onScanStateChanged(it) }

        // React to API results and drive UI transitions
        viewModel.channelResult.observe(viewLifecycleOwner) { result -> handleSessionResponse(result) }
        viewModel.docResult.observe(viewLifecycleOwner) { result -> handleFetchResponse(result) }
        viewModel.uploadResult.observe(viewLifecycleOwner) { result ->
            handleDocProcessorResponse(
                result
            )
        }

        // Kickoff API flow

        if (uiState.isVerified()) {
            // Both branches end in handleFetchResponse, because a successful new session in
            // handleSessionResponse calls loadRecord with the id it receives.
            viewModel.loadRecord(uiState.checkId.value ?: "")
        } else {
            viewModel.submitDocument(
                docType = documentType,
                channelId = channelId,
                callbackUrl = callbackUrl,
                retryCount = retryCount,
                isMyDigitalId = isMyDigitalIdValue,
                language = uiState.getLanguage()
            )
        }

    }

    /**
     * Only logs analytics; the signal value is ignored.
     */
    private fun onRetakeClicked(it: Any) {
        trackEvent("retake_document", "FaceID", "Retake Document", "Retake")
    }

    /**
     * The shutter sound plays even when the preview has no bitmap yet, and in that case nothing is
     * captured or uploaded.
     */
    private fun onScanClicked(it: Any) {
        trackEvent("scan_cta", "FaceID", "Scan Document", "Scan")
        mediaPlayer?.apply {
            start()
        }
        val bitmap = binding.previewView.bitmap
        if (bitmap != null) {
            viewModel.submitted.postValue(false)
            uiState.photo.postValue(bitmap)
            // The passport mask is used only when docType is exactly "Passport". Any other type
            // uses the MyKad mask. Float edges are truncated, so a left edge of 20.7 becomes 20,
            // and the rect must fit inside the bitmap or createBitmap throws.
            val mask =
                if (uiState.docType.value == "Passport") binding.passportMask.getClearMaskRect()
                else binding.mykadMask.getClearMaskRect()
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                mask.left.toInt(), mask.top.toInt(),
                mask.width().toInt(), mask.height().toInt()
            )

            // This is set synchronously with value rather than postValue so that the non-null read
            // in the request below sees the cropped image.
            uiState.thumbnail.value = croppedBitmap

            // The image sent is already cropped to the mask, so the origin is 0,0 and every size
            // field is filled from the cropped size: a 400 by 250 crop sends 400.0 for each width
            // and 250.0 for each height.
            val previewParams = PreviewParams(
                previewX = 0.0,
                previewY = 0.0,
                previewWidth = croppedBitmap.width.toDouble(),
                previewHeight = croppedBitmap.height.toDouble(),
                screenWidth = croppedBitmap.width.toDouble(),
                screenHeight = croppedBitmap.height.toDouble(),
                videoWidth = croppedBitmap.width.toDouble(),
                videoHeight = croppedBitmap.height.toDouble()
            )

            // The result of this upload comes back through uploadResult into
            // handleDocProcessorResponse.
            viewModel.uploadDocument(
                DocProcessorRequest(
                    recordId = uiState.checkId.value.orEmpty(),
                    docType = uiState.docType.value.orEmpty(),
                    previewParams = previewParams,
                    imageBytes = ImageUtils.convertToBase64(uiState.thumbnail.value!!),
                    language = uiState.getLanguage(),
                    systemInfo = SystemInfoProvider.systemInfo(requireContext())
                )
            )
        }
    }

    /**
     * The view model is scoped to this fragment, so its LiveData and signals survive view
     * recreation but not the fragment itself.
     */
    private val viewModel: DocUploadViewModel by viewModels()
    private fun onScanStateChanged(docState: FaceIdStatus?) {
        // This reads the current docState rather than the argument, and only START clears the
        // thumbnail and posts a null upload result.
        if (viewModel.docState.value != null && viewModel.docState.value == FaceIdStatus.START) {
            // Clear the previous capture and its upload result
            uiState.thumbnail.postValue(null)
            viewModel.uploadResult.postValue(null)
        }
    }


    /**
     * On success the loading state is left running, because loadRecord follows at once and
     * handleFetchResponse stops it.
     */
    private fun handleSessionResponse(result: ApiResult<*>) {
        when (result.state) {
            ApiResultState.LOADING -> uiState.startProcessing()

            ApiResultState.SUCCESS -> {
                trackEvent("ScanDocument", "FaceID", "ApiSuccess", "APiGetSession")
                val response: SessionResponse? =
                    result.data as SessionResponse?
                uiState.setCheckId(response?.recordId ?: "", false)

                viewModel.loadRecord(uiState.checkId.value ?: "")

            }

            // Any session failure is shown as an expired session, whatever the cause.
            ApiResultState.ERROR -> {
                uiState.stopProcessing()
                trackEvent("ScanDocument", "FaceID", "ApiFailure", "APiGetSession")
                val args =
                    bundleOf(
                        "error" to FaceIDError.SessionExpired,
                        "src_screen" to "ErrorScan"
                    )
                findNavController().navigate(
                    R.id.action_to_session_error,
                    args
                )
            }
        }
    }

    private fun handleFetchResponse(result: ApiResult<*>) {
        when (result.state) {
            ApiResultState.LOADING -> {
                uiState.startProcessing()
            }

            ApiResultState.SUCCESS -> {
                uiState.stopProcessing()
                // The cast is unchecked, so a payload of another type fails only when a field is
                // read.
                @Suppress("UNCHECKED_CAST")
                val response = result.data as BaseResponse<FetchSessionResponse>?
                response?.let {
                    // Only the exact lowercase status "success" counts as success; any other
                    // status goes to the violation mapping.
                    if (it.status == "success") {
                        val response = it.responsedata
                        if (response != null) {
                            // The document type is lowercased with Locale.ROOT for the lookup, and
                            // a type missing from documentTypes throws here.
                            uiState.setDocType(DocMapping.documentTypes[response.docType.lowercase(Locale.ROOT)]!!)
                            uiState.setChannelId(response.channelId)
                            // The language code is looked up in languageLocales first and then in
                            // fallbackLocales, so a code found in neither passes null to
                            // applyLocale.
                            val locale = DocMapping.languageLocales[response.language]
                                ?: DocMapping.fallbackLocales[response.language]
                            DocMapping.applyLocale(locale)
                            uiState.setLanguage(response.language)
                            // Rebinds every layout expression so that text and masks pick up the
                            // new document type and language.
                            binding.invalidateAll()
                            // The digital ID flow starts the scan animation by itself, without
                            // waiting for user input.
                            if (uiState.isDigitalIdFlow) {
                                requireActivity().runOnUiThread {
                                    startScanAnimation()
                                }
                            }
                        }

                    } else {
                        // A violation code that maps to a known error leads to the scan error
                        // screen, and the return ends handleFetchResponse there; any other code
                        // sets docState to ERROR.
                        FaceIDError.fromSessionCode(formatViolations(it.violations))?.let {
                            val args =
                                bundleOf(
                                    "error" to it,
                                    "src_screen" to "ErrorScan"
                                )
                            findNavController().navigate(
                                R.id.action_to_scan_error,
                                args
                            )
                            return
                        } ?: run {
                            viewModel.docState.value =
                                FaceIdStatus.ERROR
                        }

                    }

                }
            }

            ApiResultState.ERROR -> {
                uiState.stopProcessing()
                val args =
                    bundleOf(
                        "error" to FaceIDError.SessionExpired,
                        "src_screen" to "ErrorScan"
                    )
                findNavController().navigate(
                    R.id.action_to_session_error,
                    args
                )
            }
        }
    }

    /**
     * The result can be null because onScanStateChanged posts null to clear the last upload.
     */
    private fun handleDocProcessorResponse(
        result: ApiResult<*>?,
    ) {
        result?.let {
            when (it.state) {
                ApiResultState.LOADING -> {
                    uiState.startProcessing()
                }

                ApiResultState.SUCCESS -> {
                    val response = it.data as DocProcessorResponse?
                    if (response != null) {
                        uiState.stopProcessing()
                        // A missing or unparsable flag is sent to the result screen as false.
                        val isDigid = UiState.parseBoolean(response.isDigId)
                        uiState.setYesNoFlag(isDigid)
                        // Only a status that maps to SUCCESS opens the result screen; otherwise
                        // the violations choose an error screen or the ERROR state.
                        if (ApiStatusState.fromStatus(response.status) == ApiStatusState.SUCCESS) {
                            findNavController().navigate(
                                R.id.action_to_scan_result,
                                bundleOf("isDigId" to (isDigid ?: false))
                            )
                        } else {
                            FaceIDError.fromErrorCode(formatViolations(response.violations))?.let {
                                val args =
                                    bundleOf(
                                        "error" to it,
                                        "src_screen" to "ErrorScan"
                                    )
                                findNavController().navigate(
                                    R.id.action_to_scan_error,
                                    args
                                )
                            } ?: run {
                                viewModel.docState.value =
                                    FaceIdStatus.ERROR
                            }
                        }
                        // Name and document id are stored whatever the status was, as empty
                        // strings when responseData lacks them.
                        uiState.setFullName(response.responseData?.name ?: "")
                        uiState.setDocumentId(response.responseData?.documentId ?: "")

                    }

                }

                ApiResultState.ERROR -> {
                    uiState.stopProcessing()

                    // The message comes from a string resource when the result has one; otherwise
                    // its raw message text is shown.
                    DialogHelper.createDialog(
                        requireContext(),
                        "Error",
                        it.messageRes?.let {
                            this@HRADocumentScanFragment.getString(it)
                        } ?: it.message.toString(),
                        onPositiveClick = {
                            restartScan()
                        }
                    ).show()
                }
            }
        }
    }

    private var previewParams: PreviewParams? = null

    /**
     * Setting START triggers onScanStateChanged, which clears the thumbnail and the last upload
     * result.
     */
    private fun restartScan() {
        viewModel.docState.value = FaceIdStatus.START
    }


    private fun onStartScanClicked(it: Any) {
        // Hides the overlay first, and the scan only starts once that animation's completion runs.
        animateOverlay(
            false,
            {
                startScanFlow()
            })
    }

    private fun startScanFlow() {
        trackEvent(
            "start_scan",
            "FaceID",
            "Start Scan",
            "Let's Start",
            uiState.checkId.value
        )
        // The completion runs on the Timer's background thread, so the state changes are routed
        // through the UI thread.
        requireActivity().runOnUiThread {
            uiState.scanStarted.postValue(true)
            viewModel.docState.postValue(FaceIdStatus.START)
        }
    }


    /** Animate overlay. */
    private fun animateOverlay(show: Boolean, completion: () -> Unit = {}) {
        // Posting waits for the overlay to be laid out, so its height is known when the margins
        // are computed.
        binding.overlayView.post { animateOverlayLayout(show, completion) }
    }

    private fun startScanAnimation() {
        // The animation is chosen from the detected document type before the overlay is shown.
        binding.loadingAnimation.setAnimation(uiState.detectDocType())
        binding.loadingAnimation.post { showOverlay() }
    }

    private fun showOverlay() {
        animateOverlay(true)
    }

    /** Animate overlay. */
    private fun animateOverlayLayout(show: Boolean, completion: () -> Unit) {
        binding.overlayView.visibility = View.VISIBLE
        val view: ConstraintLayout = binding.overlayView.parent as ConstraintLayout
        val constraints =
            ConstraintSet().apply {
                clone(view)
                connect(
                    binding.overlayView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    if (show) -binding.overlayView.height else 0
                )
                applyTo(view)
            }
        // Each call replaces the field, so onDestroyView can cancel only the most recent timer.
        timer = Timer()
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    // Cancelling inside the one-shot task ends the timer thread once this run
                    // finishes.
                    timer?.cancel()
                    requireActivity().runOnUiThread {
                        constraints.connect(
                            binding.overlayView.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM,
                            if (show) 0 else -binding.overlayView.height
                        )
                        // The delayed transition animates the change from the margin already
                        // applied to the margin just set.
                        TransitionManager.beginDelayedTransition(view)
                        constraints.applyTo(view)
                    }
                    // The completion runs on the timer thread and may run before the UI-thread
                    // transition has started.
                    completion()
                }
            },
            300
        )
    }

}
