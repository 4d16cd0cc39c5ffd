/*
 * Shows a face-check error screen whose buttons arrive as events from ErrorViewModel.
 * onViewCreated binds the view model and the inherited uiState to the layout, then loads the error
 * passed in the arguments and records a screen view. It also observes the video-guide and retry
 * events. A video-guide event opens a video through an ACTION_VIEW intent, and a retry event
 * either steps back in navigation or finishes the host activity with a result. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.albelio.maxis.faceid.ui

import base.Analytics
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.FaceIdErrorBinding
import app.faceid.viewmodel.ErrorViewModel

class ErrorFragment : Analytics() {
    private var binding: FaceIdErrorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val requireBinding get() = binding!!
    private val viewModel: ErrorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FaceIdErrorBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding a destroyed view hierarchy while it
        // stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.setViewModel(viewModel)
        requireBinding.setUiState(uiState)
        // Layout expressions bound to LiveData follow the view's lifecycle, not the fragment's.
        requireBinding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            // A missing "error" argument leaves the value null, which handleRetryOrFinish treats
            // as not retryable.
            error.value = arguments?.getParcelable("error")

            // The analytics screen name falls back to "Error" when the caller passes none.
            val srcScreen = arguments?.getString("src_screen") ?: "Error"
            trackScreen(srcScreen)

            // Tying observers to viewLifecycleOwner removes them with the view, so a recreated
            // view does not stack duplicate observers.
            videoGuideEvent.observe(viewLifecycleOwner) { showVideoGuide() }
            retryEvent.observe(viewLifecycleOwner) { handleRetryOrFinish() }
        }
    }

    private fun showVideoGuide() {
        trackEvent("video_guide", "FaceID", "Click", "Show Video Guide")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:Xq4PY2GDPj0"))
        intent.putExtra("force_fullscreen", true)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Log.e("FACE_ID", "Failed to launch youtube video, ${ex.localizedMessage}")
        }
    }

    private fun handleRetryOrFinish() {
        val currentErrType = viewModel.error.value

        // A null error and canRetry false both lead to finishing. For example, with no "error"
        // argument the user leaves the flow instead of going back.
        if (currentErrType != null && currentErrType.canRetry) {
            trackEvent("retry_back", "FaceID", "Click", "Go Back")
            findNavController().navigateUp()
        } else { // go Back to App
            trackEvent("continue_cta", "FaceID", "Click", "Finish")
            with(requireActivity()){
                // The activity result carries the check id under "recordid" and a fixed status
                // value, and it is reported as RESULT_OK.
                val result = Intent().apply {
                    putExtra("recordid", uiState.checkId.value)
                    putExtra("status", 400)
                }

                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }
}
