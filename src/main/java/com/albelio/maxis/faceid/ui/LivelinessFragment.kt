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

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.FaceIDError
import com.albelio.maxis.faceid.models.LivelinessState

import java.util.Timer
import java.util.TimerTask

import faceid.R

import api.ApiResult
import api.ApiResultStatus

import base.CameraBaseFragment

import utils.ImageUtils

import databinding.FragmentLivelinessBinding

import helpers.AnalyticsTracker
import helpers.DialogHelper

import viewmodel.LivelinessViewModel

import y.p

class LivelinessFragment : CameraBaseFragment() {
    private var binding: FragmentLivelinessBinding? = null
    private val viewModel: LivelinessViewModel by viewModels()
    private var mediaPlayer: MediaPlayer? = null
    private val stateSequence = mutableListOf<LivelinessState>()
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
        binding!!.sharedViewModel = sharedViewModel
        binding!!.lifecycleOwner = this
        viewModel.scanClicked.observe(viewLifecycleOwner, ::onScanClicked)
        viewModel.currentState.observe(viewLifecycleOwner, ::handleState)
        viewModel.recognitionResult.observe(viewLifecycleOwner, ::onRecognitionResult)
    }

    override fun onResume() {
        super.onResume()
        loadPuzzle()
    }

    override fun getAnalysisConfig() = Triple(
        binding!!.viewFinder,
        p.c,
        Size(512, 512)
    )

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.setCurrentScreen("Liveliness")
        // The state is reset to Started every time the fragment becomes visible. Together with
        // loadPuzzle in onResume, this means coming back to the screen starts the sequence over.
        viewModel.currentState.value = LivelinessState.Started
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.shutter_sound)
    }

    override fun onStop() {
        super.onStop()
        // Pending timers are cancelled so that no capture or state change fires after the fragment
        // stops. The sound player is released here and created again in onStart.
        captureTimer?.cancel()
        nextStateTimer?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleState(state: LivelinessState) {
        Log.d("LIVELINESS", "State: $state")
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
                // The index passed here selects the image slot in sharedViewModel.updateImage: 0
                // for straight, 1 for left and 2 for right. The capture fires 3000 ms later.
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
                // The captured state stays on screen for 2000 ms before the flow moves to the next
                // step or to submission.
                scheduleNextState()
            }

            LivelinessState.Processing, LivelinessState.ProcessingCont -> {
                viewModel.promptMessage.value = getString(state.stringResId)
            }
        }
    }

    private fun navigateUpOnError() {
        findNavController().navigateUp()
    }

    private fun onScanClicked(it: Unit) {
        AnalyticsTracker.trackClick(
            screenName = "Liveliness",
            flow = "FaceID",
            details = "Click",
            element = "ScanFace",
            refNo = sharedViewModel.refNo.value,
        )
        // The scan button starts the sequence by consuming the first puzzle step. The remaining
        // steps are driven by scheduleNextState.
        viewModel.currentState.value = viewModel.puzzle.removeAt(0)
    }

    private fun loadPuzzle() {
        val puzzle: ArrayList<String> = arguments?.getStringArrayList("puzzle") ?: arrayListOf()
        viewModel.setPuzzle(puzzle)
        // stateSequence is cleared first so that a restart or a second onResume does not append a
        // second copy of the steps, which would make submitRecognition send each image twice.
        stateSequence.clear()
        stateSequence.addAll(viewModel.puzzle)
    }

    private fun captureFace(imageIndex: Int) {
        mediaPlayer?.start()
        // If the view finder has no bitmap yet, nothing happens: the state does not advance, no
        // image is stored and no further timer is started.
        binding!!.viewFinder.bitmap?.also {
            Log.d("LIVELINESS", "Remaining puzzle: ${viewModel.puzzle.size}")
            // puzzle has already had the current step removed when this runs, so a size of zero
            // means this was the final step. LastFaceCaptured is shown only then.
            viewModel.currentState.value = when (viewModel.puzzle.size > 0) {
                true -> LivelinessState.FaceCaptured
                false -> LivelinessState.LastFaceCaptured
            }
            val image = ImageUtils.resize(it, 512, 512)
            sharedViewModel.updateImage(imageIndex, image)
        }
    }

    private fun scheduleCapture(imageIndex: Int) {
        captureTimer = Timer()
        viewModel.actionButtonIcon.value = getIconDrawable(R.drawable.ic_baseline_play_arrow_24)
        captureTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the timer's own thread, so the capture and the
                // LiveData writes inside it are moved onto the main thread.
                requireActivity().runOnUiThread {
                    captureFace(imageIndex)
                }
                // Each Timer is used for a single task. It is cancelled after firing so its thread
                // ends, and a new Timer is created for the next step.
                captureTimer?.cancel()
            }
        }, 3000)
    }

    private fun scheduleNextState() {
        nextStateTimer = Timer()
        nextStateTimer?.schedule(object : TimerTask() {
            override fun run() {
                nextStateTimer?.cancel()
                // On the main thread, the next step is taken from the front of puzzle. Once puzzle
                // is empty, the captured images are submitted instead.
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
        stateSequence.forEach {
            when (it) {
                LivelinessState.FaceStraight -> {
                    faceImages.add(sharedViewModel.cfi.value)
                }

                LivelinessState.FaceLeft -> {
                    faceImages.add(sharedViewModel.mfi.value)
                }

                else -> {
                    faceImages.add(sharedViewModel.rfi.value)
                }
            }
        }
        val encodedImages = ImageUtils.convertBitmapsToBase64(faceImages)

        viewModel.currentState.value = LivelinessState.ProcessingCont
        // A missing refNo is sent as an empty string. encodedImages is asserted non-null, so a
        // null result from the conversion throws at this point.
        val request = RecognitionRequest(sharedViewModel.refNo.value ?: "", encodedImages!!)
        viewModel.getRecognitionResult(request)
    }

    private fun getIconDrawable(resId: Int): Drawable? = ResourcesCompat.getDrawable(
        resources,
        resId,
        context?.theme
    )

    private fun onRecognitionResult(result: ApiResult<RecognitionResponse>?) {
        result?.also {
            when (it.status) {
                ApiResultStatus.SUCCESS -> {
                    sharedViewModel.hideLoading()
                    it.data?.also { data ->
                        if (ApiStatusState.fromStatus(data.status) == ApiStatusState.PASSED) {
                            AnalyticsTracker.trackClick(
                                element = "recognition",
                                screenName = "Liveliness",
                                flow = "FaceID",
                                details = "ApiSuccess",
                                refNo = sharedViewModel.refNo.value
                            )
                            findNavController().navigate(R.id.action_livelinessFragment_to_registerSimFragment)
                        } else {
                            AnalyticsTracker.trackFailure(
                                element = "recognition",
                                screenName = "Liveliness",
                                flow = "FaceID",
                                details = "ApiFailure",
                                refNo = sharedViewModel.refNo.value,
                                error = if (!data.errorCode.isNullOrBlank()) data.errorCode else data.errorMsg)
                            val faceIdError = FaceIDError.getError(
                                (if (!data.errorCode.isNullOrBlank()) data.errorCode else data.errorMsg) ?: "",
                                useGenericError = true
                            )
                            faceIdError?.also { error ->
                                val bundle = bundleOf(
                                    "error" to error,
                                    "src_screen" to "ErrorLiveliness"
                                )
                                // The result is cleared before navigating so that the same failure
                                // is not handled again when the observer re-attaches on return.
                                viewModel.recognitionResult.postValue(null)
                                findNavController().navigate(
                                    R.id.action_livelinessFragment_to_error,
                                    bundle
                                )
                            } ?: DialogHelper.showGenericErrorDialog(
                                requireContext(),
                                "Error",
                                data.errorMsg,
                                primaryClick = { restartScan() }).show()
                        }
                    }
                }

                ApiResultStatus.ERROR -> {
                    sharedViewModel.hideLoading()
                    AnalyticsTracker.trackClick(
                        element = "recognition",
                        screenName = "Liveliness",
                        flow = "FaceID",
                        details = "ApiFailure",
                        refNo = sharedViewModel.refNo.value
                    )
                    DialogHelper.showGenericErrorDialog(
                        requireContext(),
                        "Error",
                        (it.error?.let { err -> getString(err) } ?: it.throwable.toString()),
                        primaryClick = { restartScanAfterError() }).show()
                }

                ApiResultStatus.LOADING -> {
                    sharedViewModel.showLoading()
                }
            }
        }
    }

    private fun restartScan() {
        viewModel.currentState.value = LivelinessState.Started
        loadPuzzle()
    }

    private fun restartScanAfterError() {
        viewModel.currentState.value = LivelinessState.Started
        loadPuzzle()
    }

    override fun onCameraError(error: Exception) {
        DialogHelper.showGenericErrorDialog(
            requireContext(),
            "Error",
            "Failed to start camera: ${error.localizedMessage}",
            primaryClick = { navigateUpOnError() }).show()
    }
}
