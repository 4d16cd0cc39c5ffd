/*
 * Shows the same face-check error screen as ErrorFragment, but inflates ErrorBindingBase. That
 * layout takes the view model as its presenter and uiState as its viewModel variable. Its click
 * tracking also passes uiState.checkId.value, so analytics can tie each retry or finish tap to a
 * record. Otherwise the path is the same: the arguments fill the error, screen tracking runs, and
 * the two observed events lead to the video intent or to retry or finish.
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
import app.binding2.ErrorBindingBase
import app.faceid.viewmodel.ErrorViewModel

/**
 * Error screen that also reports the record id with its click events.
 */
class HRAErrorFragment : Analytics() {
    private var binding: ErrorBindingBase? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and it throws outside that window.
     */
    private val requireBinding get() = binding!!
    private val viewModel: ErrorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ErrorBindingBase.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment stays
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's variable names are swapped relative to ErrorFragment: presenter receives
        // ErrorViewModel and viewModel receives uiState.
        requireBinding.setPresenter(viewModel)
        requireBinding.setViewModel(uiState)
        requireBinding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            // A null argument is treated as a non-retryable error when the retry button fires.
            error.value = arguments?.getParcelable("error")

            val srcScreen = arguments?.getString("src_screen") ?: "Error"
            trackScreen(srcScreen)

            // Passing the lambda inside the parentheses behaves the same as the trailing-lambda
            // form, and viewLifecycleOwner removes the observers with the view.
            videoGuideEvent.observe(viewLifecycleOwner, { showVideoGuide() })
            retryEvent.observe(viewLifecycleOwner, { handleRetryOrFinish() })
        }
    }

    private fun showVideoGuide() {
        trackEvent("video_guide", "FaceID", "Click", "Show Video Guide")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:Xq4PY2GDPj0"))
        intent.putExtra("force_fullscreen", true)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // The failure is only logged, and the user stays on this screen.
            Log.e("FACE_ID", "Failed to launch youtube video, ${ex.localizedMessage}")
        }
    }

    private fun handleRetryOrFinish() {
        val currentErrType = viewModel.error.value

        // Going back is possible only when an error was supplied and it allows retry. Any other
        // case finishes the host activity.
        if (currentErrType != null && currentErrType.canRetry) {
            trackEvent(
                "retry_back",
                "FaceID",
                "Click",
                "Go Back",
                uiState.checkId.value
            )
            findNavController().navigateUp()
        } else { // go Back to App
            trackEvent(
                "continue_cta",
                "FaceID",
                "Click",
                "Finish",
                uiState.checkId.value
            )
            // requireActivity throws if the fragment has already detached when the event is
            // delivered.
            with(requireActivity()){
                val result = Intent().apply {
                    putExtra("recordid", uiState.checkId.value)
                    putExtra("status", 400)
                }

                setResult(Activity.RESULT_OK, result)
                // Finishing hands control back to the caller, which receives "recordid" and the
                // fixed status with RESULT_OK.
                finish()
            }
        }
    }
}
