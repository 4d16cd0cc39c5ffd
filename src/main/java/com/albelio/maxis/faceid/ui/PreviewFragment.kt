/*
 * Shows a captured identity document for review, with a bottom panel that slides into view, and
 * runs the document-authentication calls from that screen. A confirm click either navigates
 * straight to the digital-id confirmation or sends a doc-auth request. A doc-auth response whose
 * status maps to SUCCESS then triggers a doc-auth-result request, and a successful result
 * navigates to one of two success destinations. Both responses arrive as observed ApiResult values
 * that start the shared uiState processing state on LOADING and stop it on SUCCESS or ERROR.
 * Failures either become a FaceIDError that navigates back or show an error dialog.
 */
package com.albelio.maxis.faceid.ui

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.IdDocumentBinding
import app.faceid.viewmodel.DocumentCaptureViewModel
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.enums.Channel
import com.albelio.maxis.faceid.model.request.DocAuthRequest
import com.albelio.maxis.faceid.model.request.DocAuthResultRequest
import com.albelio.maxis.faceid.model.response.DocAuthResponse
import com.albelio.maxis.faceid.model.response.DocAuthResultResponse
import com.albelio.maxis.faceid.models.FaceIDError
import face.detection.DialogHelper
import util.SystemInfoProvider
import java.util.Timer
import java.util.TimerTask
import app.ViewIds
import network.ApiResult
import network.ApiResultState
import base.Analytics

class PreviewFragment : Analytics() {

    /**
     * Backing field for the view binding: it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: IdDocumentBinding? = null
    private val viewModel: DocumentCaptureViewModel by viewModels()

    /**
     * Holds the one-shot Timer that delays the panel slide-in. It is cancelled by its own task and
     * again in onDestroyView.
     */
    private var timer: Timer? = null

    /**
     * The !! throws NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IdDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancels a still-pending slide-in so its task is not scheduled to run after the binding
        // has been released.
        timer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to this fragment calls start() again.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setCaptureModel(viewModel)
        binding.setViewModel(uiState)
        // With the view lifecycle as owner, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = viewLifecycleOwner

        postLayoutAnimation()

        viewModel.apply {
            rescanClicks.observe(viewLifecycleOwner) {
                trackEvent("PreviewDocument", "FaceID", "Click", "RescanDocument")
                findNavController().popBackStack()
            }
            confirmClicks.observe(viewLifecycleOwner) {
                trackEvent("PreviewDocument", "FaceID", "Click", "Confirm")
                // Missing arguments or a missing key both read as false, so the doc-auth request
                // path is the default.
                val isDigitalId = arguments?.getBoolean("isDigId") == true
                if (isDigitalId) {
                    findNavController().navigate(ViewIds.digitalIdConfirm)
                } else {
                    // An unset documentId is sent as an empty string rather than skipping the
                    // request.
                    val documentJson = uiState.documentId.value ?: ""
                    val docAuthRequest = DocAuthRequest(
                        documentJson,
                        SystemInfoProvider.systemInfo(requireContext())
                    )
                    viewModel.requestDocAuth(docAuthRequest)
                }
            }

            // LiveData hands an active observer its current value, so a result already held by the
            // ViewModel is handled again when the view is recreated.
            docAuthResponses.observe(viewLifecycleOwner) { result ->
                handleDocAuthResponse(result)
            }

            docAuthResultResponses.observe(viewLifecycleOwner) { result ->
                handleDocAuthResultResponse(result)
            }
        }
    }

    private fun handleDocAuthResponse(result: ApiResult<DocAuthResponse>?) {
        // A null result gives a null state and reaches the empty null branch, so nothing changes.
        when (result?.state) {
            ApiResultState.LOADING -> {
                uiState.startProcessing()
            }

            ApiResultState.SUCCESS -> {
                uiState.stopProcessing()
                val response: DocAuthResponse? = result.data
                // A SUCCESS with null data stops processing but neither navigates nor shows a
                // dialog.
                response?.let {
                    // Only a status that maps to SUCCESS continues the flow. Every other mapped
                    // value takes the failure branch.
                    val status = ApiStatusState.Companion.fromStatus(it.status)
                    when (status) {
                        ApiStatusState.SUCCESS -> {
                            trackEvent(
                                "PreviewDocument",
                                "FaceID",
                                "ApiSuccess",
                                "docprocessor/docauth",
                                uiState.documentId.value
                            )

                            val documentId = uiState.documentId.value ?: ""
                            // Chains the second call. Its LOADING state starts processing again in
                            // handleDocAuthResultResponse.
                            viewModel.requestDocAuthResult(DocAuthResultRequest(documentId))
                        }

                        else -> {
                            trackEvent(
                                "PreviewDocument",
                                "FaceID",
                                "ApiFailure",
                                "docprocessor/docauth",
                                formatViolations(it.violations)
                            )
                            val idCode = uiState.docType.value ?: ""
                            // The formatted violations are matched together with the document
                            // type. A match navigates back; otherwise the dialog shows the first
                            // violation's message, which is null when there are no violations.
                            val faceIDError = FaceIDError.CREATOR.fromIdCode(formatViolations(it.violations), idCode)
                            if (faceIDError != null) {
                                navigateToError(faceIDError)
                            } else {
                                DialogHelper.createDialog(
                                    requireContext(),
                                    "Error",
                                    it.violations?.firstOrNull()?.message
                                ).show()
                            }
                        }
                    }
                }
            }

            ApiResultState.ERROR -> {
                uiState.stopProcessing()
                trackEvent(
                    "PreviewDocument",
                    "FaceID",
                    "ApiFailure",
                    "docprocessor/docauth",
                    uiState.documentId.value
                )
                DialogHelper.createDialog(
                    requireContext(),
                    "Error",
                    result.messageRes?.let { getString(it) } ?: result.message.toString()
                ).show()
            }

            null -> {}
        }
    }

    private fun handleDocAuthResultResponse(result: ApiResult<DocAuthResultResponse>?) {
        when (result?.state) {
            ApiResultState.LOADING -> {
                uiState.startProcessing()
            }

            ApiResultState.SUCCESS -> {
                uiState.stopProcessing()
                val response: DocAuthResultResponse? = result.data
                response?.let {
                    val status = ApiStatusState.Companion.fromStatus(it.status)
                    when (status) {
                        ApiStatusState.SUCCESS -> {
                            val channel = uiState.channel.value ?: ""
                            // An unset channel is passed in as an empty string.
                            if (Channel.Companion.isDigitalChannelId(channel)) {
                                findNavController().navigate(ViewIds.digitalIdSuccess)
                            } else {
                                findNavController().navigate(ViewIds.success)
                            }
                        }
                        else -> {
                            val idCode = uiState.docType.value ?: ""
                            // Result failures are matched with fromServiceCode, whereas doc-auth
                            // failures use fromIdCode.
                            val faceIDError = FaceIDError.CREATOR.fromServiceCode(formatViolations(it.violations), idCode)
                            if (faceIDError != null) {
                                navigateToError(faceIDError)
                            } else {
                                DialogHelper.createDialog(
                                    requireContext(),
                                    "Error",
                                    it.violations?.firstOrNull()?.message
                                ).show()
                            }
                        }
                    }
                }
            }

            // Unlike the doc-auth handler, this branch records no analytics event before showing
            // the dialog.
            ApiResultState.ERROR -> {
                uiState.stopProcessing()
                DialogHelper.createDialog(
                    requireContext(),
                    "Error",
                    result.messageRes?.let { getString(it) }
                        ?: result.message.toString()
                ).show()
            }
            null -> {}
        }
    }

    private fun navigateToError(faceIDError: FaceIDError) {
        // The destination receives the error itself plus a source-screen tag under these two keys.
        val bundle = bundleOf(
            "error" to faceIDError,
            "src_screen" to "ErrorPreview"
        )

        // goBackSteps picks the back action: 1 or 2 navigates, and any other value, such as 0 or
        // 3, navigates nowhere.
        when (faceIDError.goBackSteps) {
            1 -> findNavController().navigate(ViewIds.backOneStep, bundle)
            2 -> findNavController().navigate(ViewIds.backTwoSteps, bundle)
        }
    }

    fun postLayoutAnimation() {
        // Posting defers the animation until after layout, so bottomPanel.height is measured
        // rather than still 0.
        binding.bottomPanel.post {
            animateLayout()
        }
    }

    /**
     * Declared inner so it can reach the fragment's timer, binding and requireActivity.
     */
    private inner class LayoutTimerTask(
        private val layoutSet: ConstraintSet,
        private val layout: ConstraintLayout,
    ) : TimerTask() {
        override fun run() {
            // run executes on the Timer's background thread. Cancelling here lets this single task
            // finish and ends the Timer's thread.
            timer?.cancel()
            // Constraint changes must happen on the main thread. requireActivity throws
            // IllegalStateException if the fragment is no longer attached when the delay ends.
            requireActivity().runOnUiThread { applyConstraints(layoutSet, layout) }
        }

        // Slides the panel back up to rest on the parent's bottom edge.
        private fun applyConstraints(layoutSet: ConstraintSet, layout: ConstraintLayout) {
            layoutSet.connect(
                binding.bottomPanel.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            // Must be called before applyTo so that the constraint change is animated instead of
            // jumping.
            TransitionManager.beginDelayedTransition(layout)
            layoutSet.applyTo(layout)
        }
    }

    // Pushes the panel below the bottom edge, then animates it in after a short delay.
    private fun animateLayout() {
        // The cast throws ClassCastException if the panel's parent is not a ConstraintLayout.
        val layout = binding.bottomPanel.parent as ConstraintLayout
        val layoutSet = ConstraintSet()
        // Cloning the current constraints means only the panel's bottom connection differs when
        // the set is applied.
        layoutSet.clone(layout)
        // The margin is the negative of the panel's height. For example, a 300 px tall panel gets
        // -300, which places its bottom edge 300 px below the parent's bottom.
        layoutSet.connect(
            binding.bottomPanel.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            -binding.bottomPanel.height
        )
        // This is applied with no transition, so the panel moves out of view at once.
        layoutSet.applyTo(layout)
        // After 700 ms the same ConstraintSet is reconnected with margin 0. Because every other
        // constraint was cloned unchanged, only the bottom offset animates.
        timer = Timer().also {
            it.schedule(LayoutTimerTask(layoutSet, layout), 700)
        }
    }
}
