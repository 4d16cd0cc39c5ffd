/*
 * Shows the liveliness tips screen, reports analytics and reacts to the view model's puzzle
 * request. Once the view exists, it binds the view model and the shared uiState presenter to the
 * layout. It then observes two streams: trigger events only log a proceed click, while each result
 * updates the processing indicator, shows an error dialog or opens the puzzle screen. The binding
 * exists only from onCreateView until onDestroyView.
 */
package com.albelio.maxis.faceid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentLivelinessTipsBinding
import app.faceid.viewmodel.RecordVerifyViewModel
import face.detection.DialogHelper
import app.ViewIds
import network.ApiResult
import network.ApiResultState
import base.Analytics
import com.albelio.maxis.faceid.model.response.PuzzleResponse

class LivelinessTipsFragment : Analytics() {

    private var binding: FragmentLivelinessTipsBinding? = null
    private val viewModel: RecordVerifyViewModel by viewModels()
    /**
     * Holds the last success result already handled, compared by identity, so the same result
     * object arriving again does not navigate twice.
     */
    private var handledSuccess: ApiResult<*>? = null

    private fun trackProceedClick(it: Any) {
        trackEvent("ready_proceed", "FaceID", "Proceed Scan", "Im Ready")
    }

    private fun handleState(result: ApiResult<*>) {
        when (result.state) {
            ApiResultState.SUCCESS -> {
                uiState.stopProcessing()
                // Processing stops before the duplicate check, so a repeated result still clears
                // the indicator.
                if (result === handledSuccess) return
                handledSuccess = result
                trackEvent("Liveliness", "FaceID", "ApiSuccess", "puzzle", uiState.checkId.value)


                // Missing response data or a missing puzzle gives an empty list, so navigation
                // still happens, with an empty array.
                val puzzle = (result.data as PuzzleResponse?)?.puzzle ?: arrayListOf()
                val args = Bundle().apply {
                    putStringArrayList("puzzle", puzzle as ArrayList<String>)
                }
                findNavController().navigate(ViewIds.puzzleDestination, args)
            }

            ApiResultState.LOADING -> uiState.startProcessing()
            ApiResultState.ERROR -> {
                uiState.stopProcessing()
                trackEvent(
                    "Liveliness",
                    "FaceID",
                    "ApiFailure",
                    "puzzle",
                    uiState.checkId.value
                )

                // Resolve string resource, else use the raw message
                val errorMessage = result.messageRes?.let { getString(it) } ?: "${result.message}"
                DialogHelper.createDialog(requireContext(), "Error", errorMessage).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLivelinessTipsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, and any later binding!! access would
        // throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has always run by now, so the binding is set.
        binding!!.setViewModel(viewModel)
        binding!!.presenter = uiState
        // Using viewLifecycleOwner stops the bindings when the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner

        trackScreen("Liveliness")
        viewModel.getVerifyTrigger.observe(viewLifecycleOwner) { trackProceedClick(it) }
        viewModel.getVerifyResult.observe(viewLifecycleOwner) { handleState(it) }
    }
}
