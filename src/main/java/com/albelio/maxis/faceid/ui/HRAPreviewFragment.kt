/*
 * Shows a preview of a scanned document and lets the user either rescan or confirm it. On confirm,
 * the app runs a two-step server check through the view model: first a doc-auth request, then, if
 * that status maps to success, a doc-auth-result request. A successful second step opens the
 * result screen. In either step, failures are turned into a FaceIDError that picks an error
 * screen, or else shown in a dialog. Both steps are driven by LiveData observers registered in
 * onViewCreated. The same method also offsets the root layout's bottom constraint by its height
 * and animates it back after 700 ms via a Timer, which onDestroyView cancels.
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
import network.ApiResult
import network.ApiResultState
import base.Analytics
import app.binding2.DocumentScanBaseBinding
import com.albelio.maxis.faceid.R
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.request.DocAuthRequest
import com.albelio.maxis.faceid.model.request.DocAuthResultRequest
import com.albelio.maxis.faceid.model.response.DocAuthResponse
import com.albelio.maxis.faceid.model.response.DocAuthResultResponse
import com.albelio.maxis.faceid.models.FaceIDError
import java.util.Timer
import java.util.TimerTask
import face.detection.DialogHelper
import util.SystemInfoProvider
import app.faceid.viewmodel.DocumentCaptureViewModel

class HRAPreviewFragment : Analytics() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * while the fragment exists.
     */
    private val viewModel: DocumentCaptureViewModel by viewModels()

    private var _binding: DocumentScanBaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has nulled _binding, which is why
     * the delayed reset checks _binding directly.
     */
    private val binding get() = _binding!!

    /**
     * Only assigned in postLayoutShift; kept in a field so onDestroyView can cancel a reset that
     * has not yet run.
     */
    private var timer: Timer? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DocumentScanBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancelling here stops a pending reset from running against a destroyed view; cancelling
        // an already-cancelled timer does nothing.
        timer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Called on every onStart, so it runs again each time the fragment becomes visible, not
        // just once.
        viewModel.start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setState(uiState)
        // Needed so LiveData used in the data-binding layout updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        postLayoutShift()
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added when it is recreated.
        viewModel.rescanClicks.observe(viewLifecycleOwner, ::onRescanClicked)
        viewModel.confirmClicks.observe(viewLifecycleOwner, ::onConfirmClicked)
        viewModel.docAuthResponses.observe(viewLifecycleOwner, ::handleDocAuthState)
        viewModel.docAuthResultResponses.observe(viewLifecycleOwner, ::handleResultState)
    }

    /**
     * The emitted value is ignored; any emission returns to the previous destination.
     */
    private fun onRescanClicked(it: Any?) {
        trackEvent("PreviewDocument", "FaceID", "Click", "RescanDocument")
        findNavController().popBackStack()
    }

    private fun onConfirmClicked(it: Any?) {
        trackEvent("PreviewDocument", "FaceID", "Click", "Confirm", "hra")
        // A missing argument counts as false, so both server checks are skipped only when isDigId
        // is explicitly true.
        if (arguments?.getBoolean("isDigId") == true) {
            findNavController().navigate(R.id.digIdResultFragment)
        } else {
            // A null documentId is sent as an empty recordId.
            viewModel.requestDocAuth(
                DocAuthRequest(
                    recordId = uiState.documentId.value.orEmpty(),
                    systemInfo = SystemInfoProvider.systemInfo(requireContext())
                )
            )
        }
    }

    /**
     * Null results are ignored. LOADING starts processing; SUCCESS and ERROR both stop it before
     * anything else, so the progress state is cleared on every finished call.
     */
    private fun handleDocAuthState(result: ApiResult<*>?) {
        result?.let {
            when (it.state) {
                ApiResultState.LOADING -> uiState.startProcessing()
                ApiResultState.SUCCESS -> {
                    uiState.stopProcessing()
                    // The payload must be a DocAuthResponse or null, or the cast throws; a null
                    // payload ends here with no navigation or dialog.
                    val data = result.data as DocAuthResponse?
                    data?.let {
                        // Only a status that fromStatus maps to SUCCESS starts the second step;
                        // any other status is treated as a failure.
                        if (ApiStatusState.fromStatus(data.status) == ApiStatusState.SUCCESS) {
                            trackEvent(
                                "PreviewDocument",
                                "FaceID",
                                "ApiSuccess",
                                "docprocessor/docauth",
                                uiState.documentId.value
                            )
                            viewModel.requestDocAuthResult(
                                DocAuthResultRequest(
                                    recordId = uiState.documentId.value.orEmpty()
                                )
                            )
                        } else {
                            trackEvent(
                                "PreviewDocument",
                                "FaceID",
                                "ApiFailure",
                                "docprocessor/docauth",
                                uiState.documentId.value
                            )
                            // The violations, formatted by formatViolations, and the document type
                            // (empty if null) pick an error. A non-null result opens an error
                            // screen; null falls back to a dialog.
                            val error = FaceIDError.fromIdCode(
                                formatViolations(data.violations),
                                uiState.docType.value.orEmpty()
                            )
                            if (error != null) {
                                navigateToError(error)
                            } else {
                                // Shows the first violation's message, which is null when
                                // violations is null or empty.
                                DialogHelper.createDialog(
                                    context = requireContext(),
                                    title = "Error",
                                    message = data.violations?.firstOrNull()?.message,
                                ).show()
                            }
                        }
                    }
                }

                ApiResultState.ERROR -> {
                    uiState.stopProcessing()
                    trackEvent("PreviewDocument", "FaceID", "ApiFailure", "docprocessor/docauth")
                    // Prefers the string resource when messageRes is set, otherwise uses
                    // result.message.
                    DialogHelper.createDialog(
                        context = requireContext(),
                        title = "Error",
                        message = result.messageRes?.let { resid ->
                            getString(resid)
                        } ?: "${result.message}"
                    ).show()
                }
            }
        }
    }

    /**
     * Mirrors handleDocAuthState for the second step, but it uses fromServiceCode, records no
     * analytics and opens resultFragment on success.
     */
    private fun handleResultState(result: ApiResult<*>?) {
        result?.let {
            when (it.state) {
                ApiResultState.LOADING -> uiState.startProcessing()
                ApiResultState.SUCCESS -> {
                    uiState.stopProcessing()
                    val data = result.data as DocAuthResultResponse?
                    data?.let {
                        if (ApiStatusState.fromStatus(data.status) == ApiStatusState.SUCCESS) {
                            findNavController().navigate(R.id.resultFragment)
                        } else {
                            val error =
                                FaceIDError.fromServiceCode(
                                    formatViolations(data.violations),
                                    uiState.docType.value.orEmpty()
                                )
                            if (error != null) {
                                navigateToError(error)
                            } else {
                                DialogHelper.createDialog(
                                    context = requireContext(),
                                    title = "Error",
                                    message = data.violations?.firstOrNull()?.message,
                                ).show()
                            }
                        }
                    }
                }

                ApiResultState.ERROR -> {
                    uiState.stopProcessing()
                    DialogHelper.createDialog(
                        context = requireContext(),
                        title = "Error",
                        message = result.messageRes?.let { resid ->
                            getString(resid)
                        } ?: "${result.message}"
                    ).show()
                }
            }
        }
    }

    /**
     * bundleOf requires FaceIDError to be a type a Bundle can hold, otherwise it throws.
     */
    private fun navigateToError(faceIDError: FaceIDError) {
        val bundle =
            bundleOf(
                "error" to faceIDError,
                "src_screen" to "ErrorPreview"
            )
        // A goBackSteps of 1 opens hraErrorFragment and 2 opens errorFragment; any other value
        // navigates nowhere, leaving the user on the preview.
        when (faceIDError.goBackSteps) {
            1 -> findNavController().navigate(
                R.id.action_hraPreviewFragment_to_hraErrorFragment,
                bundle
            )

            2 -> findNavController().navigate(
                R.id.action_hraPreviewFragment_to_errorFragment,
                bundle
            )
        }
    }

    /**
     * Posting defers the work until after layout, so rootLayout.height is measured. For example, a
     * height of 400 px gives a bottom margin of -400.
     */
    fun postLayoutShift() {
        binding.rootLayout.post {
            // Create set object and apply the existing constraints and change the values
            val root = binding.rootLayout.parent as ConstraintLayout
            val constraints = ConstraintSet()
            constraints.clone(root)
            // Only rootLayout's bottom-to-bottom connection changes; the other constraints keep
            // the values copied by clone.
            constraints.connect(
                binding.rootLayout.id,
                ConstraintSet.BOTTOM, 0,
                ConstraintSet.BOTTOM, -binding.rootLayout.height
            )
            constraints.applyTo(root)

            // Reset the layout to original state  after a delay
            timer = Timer()
            // TimerTask.run executes on the Timer's background thread, not the main thread.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs once, and cancelling ends the Timer's thread, which would
                    // otherwise stay alive.
                    timer?.cancel()
                    // A tap on Confirm within the 700 ms may have left the screen by the time the
                    // reset runs; with no activity or view left there is nothing to reset.
                    activity?.runOnUiThread {
                        // Views may only be touched on the main thread, hence runOnUiThread.
                        if (_binding != null) resetLayout(constraints, root)
                    }
                }

            }, 700)
        }
    }

    /**
     * Reuses the shifted ConstraintSet and sets the margin back to 0. beginDelayedTransition must
     * come before applyTo so the change animates rather than jumps.
     */
    private fun resetLayout(constraints: ConstraintSet, root: ConstraintLayout) {
        constraints.connect(
            binding.rootLayout.id,
            ConstraintSet.BOTTOM, 0,
            ConstraintSet.BOTTOM, 0
        )
        // Add animation
        TransitionManager.beginDelayedTransition(root)
        // Apply the changes
        constraints.applyTo(root)
    }
}
