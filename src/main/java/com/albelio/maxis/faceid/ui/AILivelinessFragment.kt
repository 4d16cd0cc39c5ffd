package com.albelio.maxis.faceid.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.CameraSelector
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseScanFragment
import com.albelio.maxis.faceid.components.OvalProgressView
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.AILivelinessState
import com.albelio.maxis.faceid.models.FaceIDError
import app.binding2.FaceCaptureBinding
import face.detection.DialogHelper
import face.detection.FaceDetector
import detection.FaceImageUtils
import imaging.ImageUtils
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ApiResult
import network.ApiResultState
import org.tensorflow.lite.Interpreter
import resources.R
import app.faceid.viewmodel.LivenessViewModel

class AILivelinessFragment : BaseScanFragment() {

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var blazeFace: FaceDetector
    private var replayModel: Interpreter? = null

    private var _binding: FaceCaptureBinding? = null
    private val binding: FaceCaptureBinding get() = _binding!!

    override fun cameraConfig() = Triple(
        binding.cameraPreview,
        CameraSelector.DEFAULT_FRONT_CAMERA,
        Size(540, 960)
    )

    override fun onCameraError(error: Exception) {
        DialogHelper.createDialog(
            context = requireContext(),
            title = "Error",
            message = "Failed to start camera: ${error.localizedMessage}",
            onPositiveClick = { navigateBack() }
        ).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FaceCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is cancelled before the binding is cleared. Its update listener also reads
        // _binding defensively in case a frame is still in flight.
        sizeAnimator?.cancel()
        sizeAnimator = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This is posted with a delay so the preview view is laid out before the state is reset.
        // It runs on every onStart, so returning to the screen re-arms the scan and re-creates the
        // media player released in onStop.
        binding.cameraPreview.postDelayed({ prepareScanning() }, 100)
    }

    override fun onStop() {
        super.onStop()
        // The player is released on stop and re-created by prepareScanning, so
        // mediaPlayer?.start() is a no-op while the player is null.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setCaptureState(viewModel)
        binding.setDetails(uiState)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.captureSignal.observe(viewLifecycleOwner) { onScanClicked(it) }
        viewModel.progress.observe(viewLifecycleOwner) { updateProgress(it) }
        // Two observers are registered on state. This one only resets the ring, while
        // handleStateChange, registered later, runs the state's side effects.
        viewModel.state.observe(viewLifecycleOwner) { resetProgressOnReady(it) }
        viewModel.capturing.observe(viewLifecycleOwner) { onEnlargeChanged(it) }

        binding.cameraPreview.post { scheduleStart() }
        viewModel.state.observe(viewLifecycleOwner) { handleStateChange(it) }
        viewModel.resultStore.observe(viewLifecycleOwner) { handleRecognitionResult(it) }

        blazeFace = FaceDetector.create(requireContext().assets)
        lifecycleScope.launch(Dispatchers.IO) {
            replayModel = FaceImageUtils.loadInterpreter(
                "replay_presentation_attack_detection.tflite",
                requireContext()
            )
        }
    }

    private val viewModel: LivenessViewModel by viewModels()

    /**
     * Encode the captured faces and send them to the recognition API.
     */
    private fun submitFaces() {
        // ReadyToProcess is set before encoding, and Processing after it, so observers see both
        // transitions in order on the main thread.
        viewModel.state.value = AILivelinessState.ReadyToProcess
        val encodedFaces = ImageUtils.encodeFaces(viewModel.faces.mapNotNull { faceData ->
            faceData.faceImage
        })
        viewModel.state.value = AILivelinessState.Processing
        // An unset session id is sent as an empty string rather than skipping the request.
        viewModel.recognize(uiState.checkId.value ?: "", encodedFaces)
    }

    /**
     * Compute the ratio of the largest face's area to the area of a square centred on it.
     *
     * @param srcBitmap   source bitmap whose shorter side gives the square's size.
     * @param detections  detections in [srcBitmap] coordinates.
     * @return            the face-area-to-square-area ratio, or `null` if no face is found
     *                    or the square is empty.
     */
    private fun computeFaceAreaRatio(srcBitmap: Bitmap, detections: List<RectF>): Float? {
        // The largest box by area is taken as the subject when several faces are detected.
        val face = detections.maxByOrNull { it.width() * it.height() } ?: return null
        val faceArea = face.width() * face.height()

        val objCenterX = face.centerX()
        val objCenterY = face.centerY()
        // The square's side is the bitmap's shorter side, centred on the face. Clamping to the
        // bitmap edges can shrink it near a border, which raises the ratio. Example: in a 540x960
        // frame with a centred 200x250 face, the square is 540x540, giving 50000 / 291600 ≈ 0.17.
        val squareHalf = minOf(srcBitmap.width, srcBitmap.height) / 2f

        val squareLeft = (objCenterX - squareHalf).coerceAtLeast(0f)
        val squareTop = (objCenterY - squareHalf).coerceAtLeast(0f)
        val squareRight = (objCenterX + squareHalf).coerceAtMost(srcBitmap.width.toFloat())
        val squareBottom = (objCenterY + squareHalf).coerceAtMost(srcBitmap.height.toFloat())
        val squareArea = (squareRight - squareLeft) * (squareBottom - squareTop)

        // Guards the division. An area of zero or less only happens with a degenerate bitmap or a
        // centre outside it.
        if (squareArea <= 0f) return null

        val ratio = faceArea / squareArea
        Log.d("AI_LIVELINESS_DETECTION", "Face area: $faceArea, Square area: $squareArea, Ratio: $ratio")
        return ratio
    }

    private fun captureFace(imageIndex: Int) {
        binding.cameraPreview.bitmap?.let { bitmap ->
            Log.d("CAMERA_IMAGE_CAPTURE", "IMAGE: ${bitmap.width} x ${bitmap.height}")
            viewModel.recordResult.value = bitmap
            viewModel.state.value = AILivelinessState.FaceCaptured
        }
    }

    /**
     * Crop the largest detected face from [faceImage].
     *
     * @param faceImage           the bitmap to crop from.
     * @param scaledDetections    detections in [srcPaddedBitmap] coordinates.
     * @param srcPaddedBitmap     bitmap whose size the detections refer to.
     *
     * @return the cropped face as a [Bitmap], or `null` if no face is found.
     */
    private fun cropFace(
        faceImage: Bitmap,
        scaledDetections: List<RectF>,
        srcPaddedBitmap: Bitmap
    ): Bitmap? {
        // Area uses edge differences, the same measure as width() * height() in
        // computeFaceAreaRatio, so both pick the same face.
        val subject = scaledDetections.maxByOrNull { (it.right - it.left) * (it.bottom - it.top) } ?: return null
        val paddedW = srcPaddedBitmap.width
        val paddedH = srcPaddedBitmap.height
        val faceBitmapW = faceImage.width
        val faceBitmapH = faceImage.height
        val crop = FaceImageUtils.boundingRect(
            subject,
            paddedW,
            paddedH,
            faceBitmapW,
            faceBitmapH
        )
        // The crop is scaled to EMBEDDING_DIM on both sides.
        return FaceImageUtils.crop(faceImage, crop, EMBEDDING_DIM, EMBEDDING_DIM)
    }

    private fun processFrame(faceImage: Bitmap) {
        Log.d("AI_LIVELINESS_DETECTION", "Processing image")
        val srcPadded = FaceImageUtils.resize(faceImage, faceImage.width)
        val faceBitmap = FaceImageUtils.resize(faceImage, DET_SIZE)

        // The detector runs on a DET_SIZE-wide copy, so boxes are multiplied back up to
        // srcPadded's width. Example: a 540-wide frame gives 540 / 128 ≈ 4.22.
        val upscaleFactor: Float = srcPadded.width.toFloat() / faceBitmap.width
        val rawDetections = blazeFace.detect(faceBitmap)
        val scaledDetections = FaceImageUtils.scaleDetections(
            rawDetections,
            upscaleFactor
        )

        if (rawDetections.isNotEmpty()) {
            val faceAreaRatio = computeFaceAreaRatio(srcPadded, scaledDetections)
            val onFrame = viewModel.captureLog.isEmpty()
            // A new sample is kept only on the first pass or when the face-to-square ratio moved
            // by more than AREA_DELTA_THRESHOLD since the last kept sample, so near-identical
            // frames are skipped. Example: last ratio 0.40, new 0.46 gives a delta of 0.06, which
            // is dropped; 0.48 gives 0.08, which is kept.
            if (faceAreaRatio != null && (onFrame || abs(faceAreaRatio.toDouble() - viewModel.captureLog.last()) > AREA_DELTA_THRESHOLD)) {
                mediaPlayer?.start()
                // If the crop fails, the whole frame is scored and stored instead of the face
                // alone.
                val signatureBitmap = cropFace(faceImage, scaledDetections, srcPadded) ?: faceImage
                // replayModel is loaded on a background coroutine in onViewCreated, so it can
                // still be null on the first frames.
                val signatureScore = FaceImageUtils.replayScore(replayModel, signatureBitmap, REPLAY_DIM)
                Log.d("AI_LIVELINESS_DETECTION", "replay score: $signatureScore, print score: $signatureScore")
                // The ratio is logged only after the face is stored, so captureLog.size counts
                // accepted samples and drives both the loop exit and the next captureFace index.
                viewModel.captureLog.add(faceAreaRatio.toDouble())
                viewModel.addFace(
                    signatureScore.toDouble(),
                    signatureScore.toDouble(),
                    signatureBitmap
                )
            }
        }
        // The loop ends once TARGET_SNAPSHOTS ratios are logged. Otherwise another frame is
        // grabbed after 400 ms, and captureFace moves the state back to FaceCaptured, which calls
        // processFrame again. A frame with no face adds nothing, so the loop keeps polling until
        // enough distinct samples arrive.
        if (viewModel.captureLog.size >= TARGET_SNAPSHOTS) {
            viewModel.finishCapture()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(400)
                captureFace(viewModel.captureLog.size)
            }
        }
    }

    /**
     * Navigate back to the previous screen; used when the camera fails to start.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private var sizeAnimator: ValueAnimator? = null

    /**
     * Animate the square size of the camera preview and its frame,
     * sized as a fraction of the screen width:
     * - Grows from 70% to 80% when [isEnlarged]=true
     * - Shrinks from 80% to 70% when [isEnlarged]=false
     *
     * @param isEnlarged true to grow, false to shrink.
     */
    private fun animateSize(isEnlarged: Boolean) {
        // Any running animation is cancelled first, so a quick toggle restarts from the fixed
        // from-size rather than from the current size.
        sizeAnimator?.cancel()

        val screenWidth = resources.displayMetrics.widthPixels
        val fromRatio = if (isEnlarged) 0.7f else 0.8f
        val toRatio   = if (isEnlarged) 0.8f else 0.7f
        val fromPx = (screenWidth * fromRatio).toInt()
        val toPx   = (screenWidth * toRatio).toInt()

        sizeAnimator = ValueAnimator.ofInt(fromPx, toPx).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val animatedSize = anim.animatedValue as Int
                _binding?.let { b ->
                    b.cameraPreview.layoutParams = b.cameraPreview.layoutParams.apply {
                        width = animatedSize
                        height = animatedSize
                    }
                    b.maskView.layoutParams = b.maskView.layoutParams.apply {
                        width = animatedSize
                        height = animatedSize
                    }
                    // The ring and its container are 32 px larger than the preview, leaving a 16
                    // px border on each side for the progress ring.
                    val ringSize = animatedSize + 32
                    b.progressRing.layoutParams = b.progressRing.layoutParams.apply {
                        width = ringSize
                        height = ringSize
                    }
                    b.previewContainer.layoutParams = b.previewContainer.layoutParams.apply {
                        width = ringSize
                        height = ringSize
                    }
                    b.cameraPreview.requestLayout()
                    b.maskView.requestLayout()
                    b.progressRing.requestLayout()
                    b.previewContainer.requestLayout()
                }
            }
            start()
        }
    }

    /**
     * Prepare for a new scan: set the ready state, load the capture sound
     * and reset the view model.
     */
    private fun prepareScanning() {
        viewModel.state.value = AILivelinessState.Ready
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.beep_liveness)
        viewModel.resetReady()
    }

    /**
     * Triggered by the [LivenessViewModel.captureSignal] LiveData when the user taps Scan.
     *
     * Tracks the analytics event and starts the capture flow by calling
     * [captureFace] with index `0`.
     */
    private fun onScanClicked(it: Any) {
        trackEvent(
            "scan_face",
            "FaceID",
            "Scan Face",
            "Scan"
        )
        captureFace(0)
    }

    private fun handleRecognitionResult(result: ApiResult<RecognitionResponse>?) {
        if (result != null) {
            when (result.state) {
                ApiResultState.SUCCESS -> {
                    result.data?.let {
                        val status = ApiStatusState.fromStatus(it.status)
                        if (status == ApiStatusState.PASSED) {
                            trackEvent(
                                "Liveliness",
                                "FaceID",
                                "ApiSuccess",
                                "recognition",
                                uiState.checkId.value
                            )
                            viewModel.state.value = AILivelinessState.Completed
                        } else {
                            trackEvent(
                                "Liveliness",
                                "FaceID",
                                "ApiFailure",
                                "recognition",
                                uiState.checkId.value
                            )
                            // errorCode is preferred, with errorMsg used when the code is null or
                            // blank. A blank result maps through fromFaceCode like any other
                            // string.
                            val faceIDError = FaceIDError.fromFaceCode(
                                (if (it.errorCode.isNullOrBlank()) it.errorMsg else it.errorCode).orEmpty(),
                                true,
                            )
                            if (faceIDError != null) {
                                val args = bundleOf(
                                    "error" to faceIDError,
                                    "src_screen" to "ErrorLiveliness"
                                )
                                // The stored result is cleared before navigating, so coming back
                                // to this screen does not replay the same failure.
                                viewModel.resultStore.postValue(null)
                                val dest = findNavController().currentDestination
                                // Navigation happens only while this screen is current, which
                                // avoids a second navigate from a stale observer once the error
                                // screen is already shown.
                                if (dest?.id == R.id.livenessScreen) {
                                    findNavController().navigate(R.id.errorScreen, args)
                                }
                            } else {
                                DialogHelper.createDialog(
                                    context = requireContext(),
                                    title = "Error",
                                    message = it.errorMsg,
                                    onPositiveClick = ::retryFromRecognitionError
                                ).show()
                            }
                        }
                    }
                }
                ApiResultState.LOADING -> {}
                ApiResultState.ERROR -> {
                    trackEvent(
                        "Liveliness",
                        "FaceID",
                        "ApiFailure",
                        "recognition",
                        uiState.checkId.value
                    )
                    DialogHelper.createDialog(
                        context = requireContext(),
                        title = "Error",
                        message = result.messageRes?.let { getString(it) } ?: result.message.toString(),
                        onPositiveClick = ::retryFromApiError,
                    ).show()
                }
            }
        }
    }


    /**
     * Retry callback fired after a failed recognition without a known error.
     *
     * Restores the UI to the ready state by calling [LivenessViewModel.resetReady].
     */
    private fun retryFromRecognitionError() {
        viewModel.resetReady()
    }

    /**
     * Retry callback fired after an API error.
     *
     * Restores the UI to the ready state by calling [LivenessViewModel.resetReady].
     */
    private fun retryFromApiError() {
        viewModel.resetReady()
    }

    /**
     * Update the [OvalProgressView] ring whenever the progress LiveData emits a new value.
     *
     * @param progress the scan progress.
     */
    private fun updateProgress(progress: Float) {
        binding.progressRing.setProgress(progress)
    }

    /**
     * Reset the [OvalProgressView] ring when the liveness flow returns to the
     * [AILivelinessState.Ready] state.
     *
     * Uses [OvalProgressView.setProgressImmediate] so the reset is instant.
     *
     * @param state the current [AILivelinessState] value.
     */
    private fun resetProgressOnReady(state: AILivelinessState) {
        if (state == AILivelinessState.Ready) {
            binding.progressRing.setProgressImmediate(0f)
        }
    }

    /**
     * Animate the camera preview and its frame between the normal and enlarged sizes.
     *
     * @param isEnlarged `true` to enlarge, `false` to return to the normal size.
     */
    private fun onEnlargeChanged(isEnlarged: Boolean) {
        animateSize(isEnlarged)
    }

    /**
     * Call [beginCaptureLoop] 100 ms later.
     */
    private fun scheduleStart() {
        binding.cameraPreview.postDelayed({ beginCaptureLoop() }, 100)
    }

    private fun beginCaptureLoop() {
        viewModel.showTips()
    }

    /**
     * React to every liveness state change.
     *
     * Updates [LivenessViewModel.frameSnapshot] and [LivenessViewModel.faceImage] from the
     * state's `stringResId` / `stringResIdAlt`, then runs the state's side effects
     * (animations, capturing, submitting, navigating to the result screens).
     *
     * @param state the new [AILivelinessState] value.
     */
    private fun handleStateChange(state: AILivelinessState) {
        Log.d("LIVELINESS", "State: $state")
        viewModel.frameSnapshot.value = getString(state.stringResId)
        // States without an alternate string clear the secondary text to empty.
        viewModel.faceImage.value = state.stringResIdAlt?.let { getString(it) } ?: ""
        when (state) {
            AILivelinessState.FaceCaptured -> {
                val bitmap = viewModel.recordResult.value
                bitmap?.let {
                    (processFrame(it))
                }
            }
            AILivelinessState.Capturing -> {
                binding.animationView.pauseAnimation()
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(400)
                    captureFace(0)
                }
            }
            AILivelinessState.Processing -> {
                binding.animationView.setAnimation(R.raw.scan_animation)
                // A repeat count of -1 makes the scan animation loop until a later state replaces
                // it.
                binding.animationView.setRepeatCount(-1)
                binding.animationView.playAnimation()
            }
            AILivelinessState.Done -> {
                binding.animationView.pauseAnimation()
                lifecycleScope.launch {
                    delay(1000)
                    submitFaces()
                }
            }
            AILivelinessState.Completed -> {
                binding.animationView.pauseAnimation()
                lifecycleScope.launch {
                    delay(1000)
                    findNavController().navigate(R.id.completedScreen)
                }
            }
            AILivelinessState.Failed -> {
                binding.animationView.pauseAnimation()
                val args = bundleOf(
                    "error" to FaceIDError.FaceVerification,
                    "src_screen" to "ErrorLiveliness"
                )
                // The result is cleared and navigation is guarded the same way as the
                // recognition-failure path in handleRecognitionResult.
                viewModel.resultStore.postValue(null)
                val dest = findNavController().currentDestination
                if (dest?.id == R.id.livenessScreen) {
                    findNavController().navigate(R.id.errorScreen, args)
                }
            }
            else -> {
                Log.d("Liveliness Detection", "Current state: ${viewModel.state}")
            }
        }
    }

    companion object {
        /**
         * TARGET_SNAPSHOTS is the number of accepted face samples needed before capture finishes.
         */
        private const val TARGET_SNAPSHOTS = 5
        /**
         * AREA_DELTA_THRESHOLD is the minimum change in face-to-square area ratio for a frame to
         * count as a new sample.
         */
        private const val AREA_DELTA_THRESHOLD = 0.075
        private const val DET_SIZE = 128
        private const val EMBEDDING_DIM = 224
        private const val REPLAY_DIM = 224
    }
}
