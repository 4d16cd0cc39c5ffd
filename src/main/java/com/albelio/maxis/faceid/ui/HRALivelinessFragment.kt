/*
 * Runs a front-camera face liveness screen: it shows a CameraX preview, takes frames from it,
 * checks each with a face detector and a TFLite replay-attack model, and sends the kept face crops
 * for recognition. Control moves through LivelinessState values held in the view model. Capturing
 * leads to captureFrame, captureFrame sets FaceCaptured, and that state calls processImage, which
 * either schedules the next capture or calls finishCapture once five frames are kept. Done leads
 * to processCapturedFaces and recognizeFace, whose result either sets Completed or opens the error
 * screen or a retry dialog. Frames, faces and the current bitmap live in the view model, while the
 * detector, interpreter, beep player and size animator are fragment fields tied to the view and
 * start/stop lifecycles.
 */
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import network.ApiResult
import network.ApiResultState
import com.airbnb.lottie.LottieDrawable
import com.albelio.maxis.faceid.R
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.FaceIDError
import com.albelio.maxis.faceid.models.LivelinessState
import app.binding2.OvalCaptureBinding
import face.detection.DialogHelper
import face.detection.FaceDetector
import detection.FaceImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.tensorflow.lite.Interpreter
import base.BaseScanFragment
import imaging.ImageUtils
import app.faceid.viewmodel.LivenessViewModel2
import kotlin.math.abs
import kotlin.math.min

class HRALivelinessFragment : BaseScanFragment() {

    /**
     * Stays null until the IO coroutine in observeViewModel finishes loading the model, so frames
     * processed before then pass null to FaceImageUtils.replayScore.
     */
    private var interpreter: Interpreter? = null

    private val viewModel: LivenessViewModel2 by viewModels()
    private var _binding: OvalCaptureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window this getter throws,
     * which is why applyAnimatedSize reads _binding directly.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in observeViewModel, which runs from onViewCreated before any capture state can
     * reach processImage.
     */
    private lateinit var blazeFace: FaceDetector

    /**
     * Created again in each prepareAndStart (every onStart) and released in onStop, so each
     * start/stop cycle owns one player.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var sizeAnimator: ValueAnimator? = null
    /**
     * Holds the last puzzle error object that was handled, so LiveData delivering the same object
     * again, for example to a recreated view, does not log and navigate a second time.
     */
    private var lastPuzzleError: ApiResult<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OvalCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPresenter(viewModel)
        binding.setViewModel(uiState)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // The animator is cancelled before the binding is dropped so that no further size updates
        // are queued against destroyed views.
        sizeAnimator?.cancel()
        sizeAnimator = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Liveliness")
        // Runs on the preview view's queue 150 ms later, so every return to the started state sets
        // Ready again and makes a new beep player.
        binding.previewView.postDelayed({ prepareAndStart() }, 150)
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /** CameraX setup */
    override fun cameraConfig(): Triple<PreviewView, CameraSelector, Size> {
        // The preview view, the front camera and a requested size of 540 by 960 are handed to
        // BaseScanFragment, which does the camera setup.
        return Triple(
            binding.previewView,
            CameraSelector.DEFAULT_FRONT_CAMERA,
            Size(540, 960)
        )
    }

    override fun onCameraError(error: Exception) {
        DialogHelper.createDialog(
            context = requireContext(),
            title = "Error",
            message = "Failed to start camera: ${error.localizedMessage}",
            onPositiveClick = { navigateBack() }
        ).show()
    }

    /**
     * Called once per view from onViewCreated, so the observers, the capture check, the detector
     * and the model load all start again whenever the view is recreated.
     */
    private fun observeViewModel() = with(viewModel) {
        progress.observe(viewLifecycleOwner) { updateProgress(it) }

        // Posting defers the capture check until the current message finishes, and scheduleCapture
        // then adds another 100 ms.
        binding.previewView.post {
            scheduleCapture()
        }

        // Ready-to-proceed analytics
        submitTrigger.observe(viewLifecycleOwner) {
            trackReadyProceed()
        }

        // Puzzle API result
        recordResult.observe(viewLifecycleOwner) { result ->
            handlePuzzleResult(result)
        }

        // Reset progress when new challenge starts
        state.observe(viewLifecycleOwner) { state ->
            if (state == LivelinessState.Ready) {
                // This observer is registered before the handleState observer, so on Ready the
                // ring is cleared before the status text changes.
                binding.ovalProgress.setProgressImmediate(0f)
            }
        }

        // Animate oval size while capturing
        capturing.observe(viewLifecycleOwner) { isCapturing ->
            animateOverlay(isCapturing)
        }


        state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        recognitionResult.observe(viewLifecycleOwner) { result ->
            handleRecognitionResult(result)
        }

        // The detector is created on the main thread before any frame can be processed.
        blazeFace = FaceDetector.create(requireContext().assets)
        // The model loads off the main thread under the fragment's lifecycle scope rather than the
        // view's.
        lifecycleScope.launch(Dispatchers.IO) {
            interpreter = FaceImageUtils.loadInterpreter(
                "replay_presentation_attack_detection.tflite", requireContext()
            )
        }

        finished.observe(viewLifecycleOwner) { show ->
            handleOverlayVisibility(show)
        }

        retryTrigger.observe(viewLifecycleOwner) { _ ->
            viewModel.retry()
        }
    }

    private fun prepareAndStart() {
        // Setting Ready runs both state observers at once, because setValue on the main thread
        // notifies observers synchronously.
        viewModel.state.value = LivelinessState.Ready
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.ready_beep)
        viewModel.markReady() // Mark as ready to start
    }

    /** Update oval progress ring */
    private fun updateProgress(progress: Float?) {
        binding.ovalProgress.apply {
            // Throws if the progress LiveData ever holds null.
            this.setProgress(progress!!)
        }
    }

    /** Handle state changes and update UI accordingly */
    private fun handleState(state: LivelinessState) {
        Log.d("LIVELINESS", "State: $state")
        viewModel.captureStatus.value = getString(state.stringResId)
        // States without an alternate text resource clear the result text to an empty string.
        viewModel.livenessResult.value = state.stringResIdAlt?.let { getString(it) } ?: ""

        when (state) {
            LivelinessState.Initializing -> {
                binding.scanAnimation.setAnimation(R.raw.scan_loading)
                binding.scanAnimation.repeatCount = LottieDrawable.INFINITE
                binding.scanAnimation.playAnimation()
            }

            LivelinessState.Capturing -> {
                binding.scanAnimation.pauseAnimation()
                // Uses the view's lifecycle scope, so the delayed first capture is cancelled if
                // the view is destroyed during the 400 ms wait.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(400)
                    trackEvent(
                        "scan_face",
                        "FaceID",
                        "Scan Face",
                        "Scan",
                        uiState.checkId.value
                    )
                    // Starts the frame loop; later captures are scheduled from processImage.
                    captureFrame(0)
                }
            }

            LivelinessState.FaceCaptured -> {
                // If no bitmap is stored, nothing further is scheduled from this state.
                viewModel.faceBitmap.value?.let { bmp ->
                    processImage(bmp)
                }

            }

            LivelinessState.Processing -> {
                binding.scanAnimation.setAnimation(R.raw.scan_loading)
                binding.scanAnimation.repeatCount = LottieDrawable.INFINITE
                binding.scanAnimation.playAnimation()
            }

            LivelinessState.Done -> {
                binding.scanAnimation.pauseAnimation()
                // Runs under the fragment's lifecycle scope, so a view destroyed during the
                // one-second wait does not cancel processCapturedFaces.
                lifecycleScope.launch {
                    delay(1000)
                    processCapturedFaces()
                }
            }

            LivelinessState.Completed -> {
                binding.scanAnimation.pauseAnimation()
                lifecycleScope.launch {
                    delay(1000)
                    findNavController().navigate(R.id.successScreen)
                }

            }

            LivelinessState.Failed -> {
                binding.scanAnimation.pauseAnimation()

                val bundle = bundleOf(
                    "error" to FaceIDError.FaceVerification,
                    "src_screen" to "ErrorLiveliness"
                )
                // Clearing the result stops a later delivery of the same response from being
                // handled again.
                viewModel.recognitionResult.postValue(null)
                // Navigates only while the liveness screen is current, which keeps repeated Failed
                // states from stacking error screens.
                if (findNavController().currentDestination?.id == R.id.livenessScreen) {
                    findNavController().navigate(R.id.errorScreen, bundle)
                }
            }

            else -> {
                // Other states, such as Ready and ReadyToProcess, only update the status texts set
                // above.
                Log.d("Liveliness Detection", "Current state: ${viewModel.state}")
            }
        }
    }

    private fun processCapturedFaces() {
        // ReadyToProcess and then Processing are set back to back, and handleState runs for each
        // before recognizeFace is called.
        viewModel.state.value = LivelinessState.ReadyToProcess
        // Faces without an image are dropped before encoding.
        val base64ImagesList = viewModel.faces.mapNotNull { it.faceImage }
        val allEncodedImages = ImageUtils.encodeFaces(base64ImagesList)
        viewModel.state.value = LivelinessState.Processing
        // A missing check id is sent as an empty string.
        viewModel.recognizeFace(uiState.checkId.value ?: "", allEncodedImages)
    }

    private fun handleRecognitionResult(result: ApiResult<RecognitionResponse>?) {
        // A null result or LOADING leaves the screen unchanged.
        when (result?.state) {
            ApiResultState.SUCCESS -> {
                val data = result.data
                data?.let {
                    val response = ApiStatusState.fromStatus(it.status)

                    if (response == ApiStatusState.PASSED) {
                        trackEvent(
                            "Liveliness",
                            "FaceID",
                            "ApiSuccess",
                            "recognition",
                            uiState.checkId.value
                        )
                        viewModel.state.value = LivelinessState.Completed

                    } else {
                        trackEvent(
                            "Liveliness",
                            "FaceID",
                            "ApiFailure",
                            "recognition",
                            uiState.checkId.value
                        )
                        // A non-blank error code is preferred; when the code is null or blank, the
                        // error message is used as the lookup key instead.
                        val errorKey = it.errorCode?.takeIf { v -> v.isNotBlank() } ?: it.errorMsg
                        val mappedError =
                            FaceIDError.fromFaceCode(errorKey ?: "", allowDetection = false)

                        // Codes that FaceIDError maps go to the error screen; anything else shows
                        // the raw message in a dialog whose button restarts with markReady.
                        if (mappedError != null) {
                            val bundle = bundleOf(
                                "error" to mappedError,
                                "src_screen" to "ErrorLiveliness"
                            )
                            viewModel.recognitionResult.postValue(null)
                            findNavController().navigate(R.id.errorScreen, bundle)
                        } else {
                            DialogHelper.createDialog(
                                context = requireContext(),
                                title = "Error",
                                message = it.errorMsg,
                                onPositiveClick = { retryFromDialog() }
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
                    onPositiveClick = { retryFromError() }
                ).show()

            }

            else -> {}
        }
    }

    private fun retryFromDialog() {
        viewModel.markReady()
    }

    private fun retryFromError() {
        viewModel.markReady()
    }

    private fun handleOverlayVisibility(show: Boolean) {
        if (show) {
            showOverlay()
        } else {
            hideOverlay()
        }
    }

    private fun scheduleCapture() {
        // The capture check runs 100 ms after the post in observeViewModel, giving about 100 ms or
        // more after the view is set up.
        binding.previewView.postDelayed({ runCaptureCheck() }, 100)
    }

    private fun runCaptureCheck() {
        // Liveness data is reset first, and the record is submitted only when no successful record
        // result is already held, for example in a view model that outlived a recreated view.
        viewModel.resetLiveness()
        val res = viewModel.recordResult.value
        if (res?.state != ApiResultState.SUCCESS) {
            submitVerification()
        }
        viewModel.finishOnce()
    }


    /** Navigate back */
    private fun navigateBack() = findNavController().popBackStack()

    private fun trackReadyProceed() {
        trackEvent(
            "ready_proceed",
            "FaceID",
            "Proceed Scan",
            "Im Ready"
        )
    }

    /**
     * Receives every recordResult update: success moves the flow to Ready, loading plays the scan
     * animation and error opens the service-availability error screen.
     */
    private fun handlePuzzleResult(result: ApiResult<*>) {
        when (result.state) {
            ApiResultState.SUCCESS -> {
                binding.scanAnimation.pauseAnimation()

                trackEvent(
                    "Liveliness",
                    "FaceID",
                    "ApiSuccess",
                    "puzzle",
                    uiState.checkId.value
                )
                // A successful puzzle result moves the flow to Ready, which also resets the
                // progress ring through the state observer.
                viewModel.state.value = LivelinessState.Ready
            }

            ApiResultState.LOADING -> {
                binding.scanAnimation.setAnimation(R.raw.scan_loading)
                binding.scanAnimation.repeatCount = LottieDrawable.INFINITE
                binding.scanAnimation.playAnimation()
            }

            ApiResultState.ERROR -> {
                // Compared by identity, so only a new error object is acted on.
                if (result === lastPuzzleError) return
                lastPuzzleError = result

                trackEvent(
                    "Liveliness",
                    "FaceID",
                    "ApiFailure",
                    "puzzle",
                    uiState.checkId.value
                )

                binding.scanAnimation.pauseAnimation()
                val bundle = bundleOf(
                    "error" to FaceIDError.ServiceAvailability,
                    "src_screen" to "ErrorLiveliness"
                )
                findNavController().navigate(R.id.errorScreen, bundle)
            }

            else -> {}
        }
    }

    fun submitVerification() {
        val sessionId = uiState.checkId.value
        val transactionId = uiState.docType.value

        // If either the check id or the document type is missing, nothing is submitted and
        // recordResult receives nothing from here.
        if (sessionId != null && transactionId != null)
            viewModel.submitRecord(sessionId, transactionId)
    }

    /** Animate the oval overlay size based on capture state */
    private fun animateOverlay(isCapturing: Boolean) {
        // Cancelling first lets a new state take over from any resize still running.
        sizeAnimator?.cancel()

        val screenWidth = resources.displayMetrics.widthPixels
        // With a 1080 px wide screen, capturing animates from 756 to 864 px and not capturing from
        // 864 to 756 px, over 300 ms.
        val startSize = (if (isCapturing) 0.7f else 0.8f) * screenWidth
        val endSize = (if (isCapturing) 0.8f else 0.7f) * screenWidth

        sizeAnimator = ValueAnimator.ofInt(startSize.toInt(), endSize.toInt()).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                applyAnimatedSize(this)
            }
            start()
        }
    }

    private fun applyAnimatedSize(animation: ValueAnimator) {
        // Animation callbacks can arrive after onDestroyView, so a null binding ends the update.
        val views = _binding ?: return
        val newSize = animation.animatedValue as Int

        // PreviewView frame
        val camPreviewParams = views.previewView.layoutParams
        camPreviewParams.width = newSize
        camPreviewParams.height = newSize
        views.previewView.layoutParams = camPreviewParams

        // Oval mask
        val maskParams = views.ovalMask.layoutParams
        maskParams.width = newSize
        maskParams.height = newSize
        views.ovalMask.layoutParams = maskParams

        // Oval progress border (slightly larger than preview)
        val progressSize = newSize + 32
        val progressParams = views.ovalProgress.layoutParams
        progressParams.width = progressSize
        progressParams.height = progressSize
        views.ovalProgress.layoutParams = progressParams

        // Preview frame (match progress)
        val previewParams = views.previewFrame.layoutParams
        previewParams.width = progressSize
        previewParams.height = progressSize
        views.previewFrame.layoutParams = previewParams

        // Request layout update for all views
        views.previewView.requestLayout()
        views.ovalMask.requestLayout()
        views.ovalProgress.requestLayout()
        views.previewFrame.requestLayout()
    }

    private fun captureFrame(
        imageIndex: Int
    ) {
        // PreviewView returns null when no preview frame is available, in which case nothing is
        // stored and the state stays Capturing.
        val bitmap = binding.previewView.bitmap
        bitmap?.let {
            Log.d("CAMERA_IMAGE_CAPTURE", "IMAGE: ${bitmap.width} x ${bitmap.height}")

            viewModel.faceBitmap.value = bitmap
            viewModel.state.value = LivelinessState.FaceCaptured
        }
    }

    /**
     * Detection and scoring run on the main thread, one frame per 400 ms cycle.
     */
    private fun processImage(
        bmp: Bitmap,
    ) {

        Log.d("AI_LIVELINESS_DETECTION", "Processing image")

        val resizedBmp = FaceImageUtils.resize(bmp, bmp.width)
        val detectorInput = FaceImageUtils.resize(bmp, 128)
        // Maps detector coordinates back to the resized bitmap; for example, a 540 px wide resized
        // bitmap and a 128 px detector input give a scale of about 4.22.
        val scale = resizedBmp.width.toFloat() / detectorInput.width

        val boxes = blazeFace.detect(detectorInput)
        val scaledBoxes = FaceImageUtils.scaleDetections(boxes, scale)

        // A frame is kept only when its face-size ratio differs from the last kept ratio by more
        // than 0.075; after 0.30, a ratio of 0.34 is skipped and 0.40 is kept, so the face must
        // move nearer or farther between kept frames.
        if (boxes.isNotEmpty()) {
            val ratio = largestFaceRatio(resizedBmp, scaledBoxes)
            if (ratio != null && (viewModel.frames.isEmpty() ||
                abs(ratio - viewModel.frames.last()) > 0.075)
            ) {
                // The beep plays once for each kept frame.
                mediaPlayer?.start()
                // When no crop can be made, the whole frame is scored and stored.
                val facesCropped = cropLargestFace(bmp, scaledBoxes, resizedBmp) ?: bmp
                val printAttackScore =
                    FaceImageUtils.replayScore(interpreter, facesCropped, 224)
                Log.d(
                    "AI_LIVELINESS_DETECTION",
                    "replay score: $printAttackScore, print score: $printAttackScore"
                )
                viewModel.frames.add(ratio.toDouble())
                viewModel.addFace(
                    printAttackScore.toDouble(), printAttackScore.toDouble(),
                    facesCropped
                )
            }
        }

        // The count includes only kept frames, so frames with no face or too little change still
        // lead to another capture 400 ms later.
        if (viewModel.frames.size >= 5) {
            viewModel.finishCapture()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(400)
                captureFrame(viewModel.frames.size)
            }
        }
    }

    /**
     * Returns the largest box's area divided by the area of a square clipped to the bitmap, whose
     * side is the bitmap's shorter dimension, centred on that box. For a 540 by 960 bitmap, side
     * is 270, and a 200 by 250 box centred at (270, 480) gives a square from 0 to 540 and 210 to
     * 750, so the ratio is 50000 / 291600, about 0.171.
     */
    private fun largestFaceRatio(
        srcBitmap: Bitmap,
        detections: List<RectF>
    ): Float? {
        if (detections.isEmpty()) {
            return null
        }

            // Largest face box
            val largest = detections.maxByOrNull { it.width() * it.height() } ?: return null

            // Area of face
            val faceArea = largest.width() * largest.height()

            // Build square centered at face's center
            val cx = largest.centerX()
            val cy = largest.centerY()

            val side = min(srcBitmap.width, srcBitmap.height) / 2f
            val left = (cx - side).coerceAtLeast(0f)
            val top = (cy - side).coerceAtLeast(0f)
            val right = (cx + side).coerceAtMost(srcBitmap.width.toFloat())
            val bottom = (cy + side).coerceAtMost(srcBitmap.height.toFloat())

            val squareArea = (right - left) * (bottom - top)
            // A box centre that lies far enough outside the bitmap clips the square to zero area,
            // and this return avoids dividing by it.
            if (squareArea <= 0f) return null

            val ratio = faceArea / squareArea

            Log.d("AI_LIVELINESS_DETECTION", "Face area: $faceArea, Square area: $squareArea, Ratio: $ratio")
            return ratio
    }

    /** Crop a square face region around the largest detected face */
    private fun cropLargestFace(
        faceImage: Bitmap,
        scaledDetections: List<RectF>,
        srcPaddedBitmap: Bitmap
    ): Bitmap? {
        // Get largest face
        val largest = scaledDetections.maxByOrNull { (it.right - it.left) * (it.bottom - it.top) }
            ?: return null

        val faceRect = FaceImageUtils.boundingRect(
            largest,
            srcW = srcPaddedBitmap.width,
            srcH = srcPaddedBitmap.height,
            targetW = faceImage.width,
            targetH = faceImage.height
        )
        return FaceImageUtils.crop(faceImage, faceRect, 224, 224)
    }

    /** Display overlay with fade-in animation */
    private fun showOverlay() {
        // The header is made visible before the fade-in starts so that the animation can be seen.
        binding.headerBinding.root.visibility = View.VISIBLE
        val fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding.headerBinding.root.startAnimation(fadeIn)
    }

    /** Hide overlay with fade-out animation */
    private fun hideOverlay() {
        val fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The header is removed from layout only after the fade-out finishes, so the
                // animation stays visible until its end.
                binding.headerBinding.root.visibility = View.GONE
            }
        })
        binding.headerBinding.root.startAnimation(fadeOut)
    }

}
