/*
 * Shows a result screen bound to a HeaderViewModel and uiState. When the view model's finishEvent
 * fires, it ends the hosting activity with RESULT_OK and an intent that carries the check id as
 * "recordid" and a status of 200. The binding exists only between onCreateView and onDestroyView,
 * and onViewCreated wires up the bindings and the observer after inflation.
 */
package com.albelio.maxis.faceid.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding2.DocumentPreviewBinding
import app.faceid.viewmodel.HeaderViewModel
import base.Analytics

class StatusFragment : Analytics() {
    private val viewModel: HeaderViewModel by viewModels()
    private var _binding: DocumentPreviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private fun finishWithResult(result: Any) {
        trackEvent("Status", "FaceID", "Click", "Finish")

        val resultIntent = Intent().apply {
            putExtra("recordid",uiState.checkId.value)
            putExtra("status", 200)
        }

        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DocumentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which is destroyed before the fragment itself.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setDocumentState(viewModel)
        binding.setViewModel(uiState)
        // Without a lifecycle owner, LiveData values used in the layout would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        trackScreen("Verification Successful")
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // never reaches a null binding.
        viewModel.finishEvent.observe(viewLifecycleOwner) { finishWithResult(it) }
    }
}
