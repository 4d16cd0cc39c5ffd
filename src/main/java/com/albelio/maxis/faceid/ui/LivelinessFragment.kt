/*
 * Runs a timed head-pose challenge on the front camera and submits the captured faces for
 * recognition. The pose sequence comes from the "puzzle" argument. A scan click while in Started
 * pops the first pose, each pose state schedules a capture three seconds later, and each capture
 * state schedules the next pose two seconds later until the queue is empty. The view model's
 * puzzle list is consumed as steps run, while stateSequence keeps the full order for building the
 * request. The observed recognition result then navigates on, opens the error screen, or shows a
 * dialog that restarts the puzzle.
 */
package com.albelio.maxis.faceid.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.request.Face
import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.FaceIDError
import com.albelio.maxis.faceid.models.LivelinessState

import java.util.Timer
import java.util.TimerTask

import faceid.R

import network.ApiResult
import network.ApiResultState

import base.BaseScanFragment

import imaging.ImageUtils

import databinding.FragmentLivelinessBinding

import face.detection.DialogHelper

import viewmodel.LivelinessViewModel

class LivelinessFragment : BaseScanFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    private var binding: FragmentLivelinessBinding? = null
    private val viewModel: LivelinessViewModel by viewModels()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Copy of the full puzzle order taken in loadPuzzle; unlike viewModel.puzzle it is not
     * consumed, so submitRecognition can still see every step.
     */
    private val stateSequence = mutableListOf<LivelinessState>()
    /**
     * Each timer fires once and then cancels itself; both are also cancelled in onStop so no step
     * runs while the screen is stopped.
     */
    private var captureTimer: Timer? = null
    private var nextStateTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLivelinessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setViewModel(viewModel)
        binding!!.sharedViewModel = uiState
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Three observers drive the flow: clicks start the puzzle, state changes schedule captures
        // and transitions, and the API result decides navigation.
        viewModel.scanClicked.observe(viewLifecycleOwner, ::onScanClicked)
        viewModel.currentState.observe(viewLifecycleOwner, ::handleState)
        viewModel.recognitionResult.observe(viewLifecycleOwner, ::onRecognitionResult)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so returning to this screen starts the puzzle again from its
        // first step.
        loadPuzzle()
    }

    override fun cameraConfig() = Triple(
        binding!!.viewFinder,
        CameraSelector.DEFAULT_FRONT_CAMERA,
        Size(512, 512)
    )

    override fun onStart() {
        super.onStart()
        trackScreen("Liveliness")
        // Setting Started here lets onScanClicked accept the next click, and handleState shows the
        // start icon and text.
        viewModel.currentState.value = LivelinessState.Started
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.camera_shutter)
    }

    override fun onStop() {
        super.onStop()
        captureTimer?.cancel()
        nextStateTimer?.cancel()
        // Nulled after release, so captureFace's safe call plays no shutter sound until onStart
        // creates a new player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleState(state: LivelinessState) {
        Log.d("LIVELINESS", "State: $state")
        // Every state sets its own prompt first; the branches below only add icons, captures or
        // timers.
        viewModel.promptMessage.value = getString(state.stringResId)
        when (state) {
            LivelinessState.Initializing -> {}
            LivelinessState.Started -> {
                viewModel.actionButtonIcon.value =
                    getIconDrawable(R.drawable.ic_baseline_center_face_24)
                viewModel.actionButtonText.value = getIconDrawable(R.drawable.ic_face_straight)
            }

            LivelinessState.FaceStraight -> {
                viewModel.actionButtonText.value = getIconDrawable(R.drawable.ic_face_straight)
                // The argument is the image slot handed to uiState.updateImage: 0 for straight, 1
                // for left, 2 for right.
                scheduleCapture(0)
            }

            LivelinessState.FaceLeft -> {
                viewModel.actionButtonText.value = getIconDrawable(R.drawable.ic_face_left)
                scheduleCapture(1)
            }

            LivelinessState.FaceRight -> {
                viewModel.actionButtonText.value = getIconDrawable(R.drawable.ic_face_right)
                scheduleCapture(2)
            }

            LivelinessState.FaceCaptured, LivelinessState.LastFaceCaptured -> {
                // The current pose was already removed from the puzzle, so index 0 is the next
                // pose and its alternate string is shown. For LastFaceCaptured the list is empty
                // and the message is blank; a pose without an alternate string yields null.
                viewModel.capturedImageMessage.value =
                    if (viewModel.puzzle.size > 0) {
                        viewModel.puzzle[0].stringResIdAlt?.let {
                            getString(
                                it
                            )
                        }
                    } else {
                        ""
                    }
                scheduleNextState()
            }

            LivelinessState.Processing, LivelinessState.ProcessingCont -> {
                viewModel.promptMessage.value = getString(state.stringResId)
            }

            // The states of the AI liveliness, which this screen never sets
            else -> {}
        }
    }

    private fun navigateUpOnError() {
        findNavController().navigateUp()
    }

    private fun onScanClicked(it: Unit) {
        trackEvent(
            "Liveliness",
            "FaceID",
            "Click",
            "ScanFace",
            uiState.checkId.value,
        )
        // Only the first click after Started does anything; once a pose is popped the state
        // changes and later clicks return early.
        if (viewModel.puzzle.isEmpty() || viewModel.currentState.value != LivelinessState.Started) return
        viewModel.currentState.value = viewModel.puzzle.removeAt(0)
    }

    private fun loadPuzzle() {
        // A missing argument gives an empty list, which leaves the scan button inert because
        // onScanClicked needs a non-empty puzzle.
        val puzzle: ArrayList<String> = arguments?.getStringArrayList("puzzle") ?: arrayListOf()
        viewModel.setPuzzle(puzzle)
        stateSequence.clear()
        stateSequence.addAll(viewModel.puzzle)
    }

    private fun captureFace(imageIndex: Int) {
        mediaPlayer?.start()
        // If the view finder has no bitmap, the state is not changed and no next step gets
        // scheduled.
        binding!!.viewFinder.bitmap?.also {
            Log.d("LIVELINESS", "Remaining puzzle: ${viewModel.puzzle.size}")
            // Decided after the current pose was removed. With puzzle [FaceStraight, FaceLeft],
            // capturing straight leaves one item, giving FaceCaptured; capturing left leaves none,
            // giving LastFaceCaptured.
            viewModel.currentState.value = when (viewModel.puzzle.size > 0) {
                true -> LivelinessState.FaceCaptured
                false -> LivelinessState.LastFaceCaptured
            }
            val image = ImageUtils.resizeBitmap(it, 512, 512)
            uiState.updateImage(imageIndex, image)
        }
    }

    private fun scheduleCapture(imageIndex: Int) {
        captureTimer = Timer()
        viewModel.actionButtonIcon.value = getIconDrawable(R.drawable.ic_baseline_play_arrow_24)
        captureTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The timer runs on its own background thread, so the capture, which reads the
                // view and sets LiveData values, is posted to the main thread.
                requireActivity().runOnUiThread {
                    captureFace(imageIndex)
                }
                captureTimer?.cancel()
            }
        }, 3000)
    }

    private fun scheduleNextState() {
        nextStateTimer = Timer()
        nextStateTimer?.schedule(object : TimerTask() {
            override fun run() {
                nextStateTimer?.cancel()
                requireActivity().runOnUiThread {
                    if (viewModel.puzzle.size > 0) {
                        viewModel.currentState.value = viewModel.puzzle.removeAt(0)
                    } else {
                        submitRecognition()
                    }
                }
            }
        }, 2000)
    }

    private fun submitRecognition() {
        viewModel.currentState.value = LivelinessState.Processing
        // One captured image per puzzle step, in the order the steps were shown
        val faceImages = mutableListOf<Bitmap?>()
        // Each step maps to one stored image by its state, so a puzzle that repeats a pose adds
        // the same image again.
        stateSequence.forEach {
            when (it) {
                LivelinessState.FaceStraight -> {
                    faceImages.add(uiState.cfi.value)
                }

                LivelinessState.FaceLeft -> {
                    faceImages.add(uiState.mfi.value)
                }

                else -> {
                    faceImages.add(uiState.rfi.value)
                }
            }
        }
        // Missing captures are dropped before encoding but still count for the status. With
        // [bitmap, null], one image is encoded and the state is "fail".
        val encodedImages = ImageUtils.encodeFaces(faceImages.filterNotNull())
        // The puzzle is passed when every step left a capture. No face scores are measured on the
        // device in this flow, so the face summary carries that status with zero scores.
        val livelinessState = if (faceImages.all { it != null }) "success" else "fail"

        viewModel.currentState.value = LivelinessState.ProcessingCont
        // A missing record id is sent as an empty string.
        val request = RecognitionRequest(
            uiState.checkId.value ?: "", encodedImages,
            livelinessState = livelinessState,
            faces = Face(if (livelinessState == "success") "Success" else "Fail", 0, 0)
        )
        viewModel.getRecognitionResult(request)
    }

    /**
     * Theme attributes in the drawable resolve against the fragment context's theme, or against
     * none when the fragment is detached.
     */
    private fun getIconDrawable(resId: Int): Drawable? = ResourcesCompat.getDrawable(
        resources,
        resId,
        context?.theme
    )

    private fun onRecognitionResult(result: ApiResult<RecognitionResponse>?) {
        // A null result is skipped. The value is reset to null before navigating away, so when
        // this view is recreated the LiveData replays null instead of the old result.
        result?.also {
            when (it.state) {
                ApiResultState.SUCCESS -> {
                    uiState.stopProcessing()
                    it.data?.also { data ->
                        if (ApiStatusState.fromStatus(data.status) == ApiStatusState.PASSED) {
                            trackEvent(
                                "Liveliness",
                                "FaceID",
                                "ApiSuccess",
                                "recognition",
                                uiState.checkId.value
                            )
                            viewModel.recognitionResult.postValue(null)
                            findNavController().navigate(R.id.action_livelinessFragment_to_registerSimFragment)
                        } else {
                            trackEvent(
                                "Liveliness",
                                "FaceID",
                                "ApiFailure",
                                "recognition",
                                if (!data.errorCode.isNullOrBlank()) data.errorCode else data.errorMsg)
                            // The error code is used when non-blank, otherwise the message, and an
                            // empty string when both are null.
                            val faceIdError = FaceIDError.fromFaceCode(
                                (if (!data.errorCode.isNullOrBlank()) data.errorCode else data.errorMsg) ?: "",
                                true
                            )
                            // A code that maps to a known FaceIDError opens the error screen.
                            // Otherwise a dialog shows the raw message, and its confirm button
                            // restarts the puzzle.
                            faceIdError?.also { error ->
                                val bundle = bundleOf(
                                    "error" to error,
                                    "src_screen" to "ErrorLiveliness"
                                )
                                viewModel.recognitionResult.postValue(null)
                                findNavController().navigate(
                                    R.id.action_livelinessFragment_to_error,
                                    bundle
                                )
                            } ?: DialogHelper.createDialog(
                                requireContext(),
                                "Error",
                                data.errorMsg,
                                onPositiveClick = { restartScan() }).show()
                        }
                    }
                }

                ApiResultState.ERROR -> {
                    uiState.stopProcessing()
                    trackEvent(
                        "Liveliness",
                        "FaceID",
                        "ApiFailure",
                        "recognition",
                        uiState.checkId.value
                    )
                    // The string resource is used when given; otherwise toString turns a null
                    // message into the text "null".
                    DialogHelper.createDialog(
                        requireContext(),
                        "Error",
                        (it.messageRes?.let { err -> getString(err) } ?: it.message.toString()),
                        onPositiveClick = { restartScanAfterError() }).show()
                }

                ApiResultState.LOADING -> {
                    // Loading only turns on the processing indicator; the fragment state stays as
                    // submitRecognition left it.
                    uiState.startProcessing()
                }
            }
        }
    }

    /**
     * Back to Started with a freshly loaded puzzle, so the next scan click replays the sequence
     * from the arguments.
     */
    private fun restartScan() {
        viewModel.currentState.value = LivelinessState.Started
        loadPuzzle()
    }

    private fun restartScanAfterError() {
        viewModel.currentState.value = LivelinessState.Started
        loadPuzzle()
    }

    /**
     * The camera is not retried here; confirming the dialog leaves the screen.
     */
    override fun onCameraError(error: Exception) {
        DialogHelper.createDialog(
            requireContext(),
            "Error",
            "Failed to start camera: ${error.localizedMessage}",
            onPositiveClick = { navigateUpOnError() }).show()
    }
}
