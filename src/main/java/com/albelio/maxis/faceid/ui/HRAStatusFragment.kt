/*
 * Shows the verification result screen, bound to a HeaderViewModel and to uiState. When the view
 * model's finishEvent fires, it returns RESULT_OK to the host activity with the check id under
 * "recordid" and status 200, then finishes that activity. The binding exists only between
 * onCreateView and onDestroyView, so requireBinding must be read only while the view is alive.
 */
package com.albelio.maxis.faceid.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.Analytics
import app.binding2.FaceResultBaseBinding
import app.faceid.viewmodel.HeaderViewModel

class HRAStatusFragment : Analytics() {

    private var binding: FaceResultBaseBinding? = null
    private val viewModel: HeaderViewModel by viewModels()

    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaceResultBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.setViewModel(viewModel)
        requireBinding.setState(uiState)
        // Data binding needs a lifecycle owner to observe LiveData in its expressions; without it,
        // bound values would not refresh.
        requireBinding.lifecycleOwner = viewLifecycleOwner

        trackScreen("Verification Successful")

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            trackEvent("Status", "FaceID", "Click", "Finish", "hra")

            val activity = requireActivity()
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                // Reads the current checkId at click time, so the id returned is whatever the
                // screen holds then, possibly null.
                putExtra("recordid", uiState.checkId.value)
                putExtra("status", 200)
            })
            requireActivity().finish()
        }
    }
}
