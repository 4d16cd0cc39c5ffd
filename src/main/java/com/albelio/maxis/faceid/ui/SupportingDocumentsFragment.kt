/*
 * Runs a supporting-document screen driven by events from SummaryViewModel. An event can open the
 * scanner for a page index, skip ahead, or turn the scanned pages into an upload request. The
 * upload's ApiResult comes back through uploadResult: LOADING starts uiState processing, ERROR
 * stops it and shows a dialog, and SUCCESS stops it and then branches on the status inside the
 * response. That branch either moves to the next step, opens an error screen, or shows a dialog.
 * All three observers are tied to the view lifecycle, so events are handled only while the binding
 * exists.
 */
package com.albelio.maxis.faceid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.DocumentSummaryBinding
import app.faceid.viewmodel.SummaryViewModel
import com.albelio.maxis.faceid.model.enums.ApiStatusState
import com.albelio.maxis.faceid.model.request.DocUploadRequest
import com.albelio.maxis.faceid.model.response.DocUploadResponse
import com.albelio.maxis.faceid.models.FaceIDError
import face.detection.DialogHelper
import imaging.ImageUtils
import app.ViewIds
import network.ApiResult
import network.ApiResultState
import base.Analytics

class SupportingDocumentsFragment : Analytics() {
    private val viewModel: SummaryViewModel by viewModels()
    private var _binding: DocumentSummaryBinding? = null
    private val binding get() = _binding!!

    /**
     * The event is tracked for every value, but only an Int index starts navigation, and that
     * index is passed to the scanner as "documentIndex".
     */
    private fun onScanDocumentClick(index: Any) {
        trackEvent(
            "supporting_document",
            "FaceID",
            "Click",
            "ScanDocument",
            uiState.checkId.value
        )
        if (index is Int) {
            val bundle = bundleOf("documentIndex" to index)
            findNavController().navigate(ViewIds.scanDocumentAction, bundle)
        }
    }

    /**
     * Only Int values equal to the view model's skipId or proceedId have an effect, and any other
     * value is ignored.
     */
    private fun onDocumentSelected(index: Any) {
        if (index is Int) {
            if (index == viewModel.skipId) {
                trackEvent("supporting_document", "FaceID", "Click", "Skip")
                findNavController().navigate(ViewIds.nextAction)
            } else if (index == viewModel.proceedId) {
                trackEvent("FaceID - SupportingDocuments", "FaceID", "Click", "Proceed")


                // docList always gets exactly four entries in page order, so each page keeps its
                // position. For example, if only pages 0 and 2 are scanned, the list is [base64,
                // "", base64, ""].
                val docList = ArrayList<String>()

                for (i in 0..3){
                    uiState.getScanPage(i).value?.let {
                        val base64Doc =ImageUtils.convertToBase64(it)
                        docList.add(base64Doc)
                    }?:run{
                        docList.add("")
                    }
                }

                // A missing check id is sent as an empty string.
                viewModel.upload(
                    DocUploadRequest(
                        uiState.checkId.value ?: "",
                        docList
                    )
                )
            }
        }
    }

    private fun handleUploadResult(result: ApiResult<*>) {
        when (result.state) {
            ApiResultState.SUCCESS -> {
                uiState.stopProcessing()
                // If the payload is null, nothing further happens after processing stops.
                val data = result.data as DocUploadResponse?
                data?.let {
                    // The transport state was SUCCESS, but the response's own status decides
                    // whether the upload was accepted.
                    val status = ApiStatusState.fromStatus(it.status)
                    if (status == ApiStatusState.SUCCESS) {
                        trackEvent(
                            "supporting_document",
                            "FaceID",
                            "ApiSuccess",
                            "docprocessor/upload",
                            uiState.checkId.value
                        )
                        findNavController().navigate(ViewIds.nextAction)
                    } else {
                        trackEvent(
                            "supporting_document",
                            "FaceID",
                            "ApiFailure",
                            "docprocessor/upload",
                            formatViolations(it.violations)
                        )
                        //Jump to error screen
                        val idCode =
                            FaceIDError.fromGenericIdCode(
                                formatViolations(it.violations),
                                uiState.docType.value.orEmpty()
                            )
                        // A null result means fromGenericIdCode has no error screen for these
                        // violations and this doc type, so the first violation's message is shown
                        // in a dialog instead.
                        if (idCode != null) {
                            val bundle = bundleOf(
                                "error" to idCode,
                                "src_screen" to "ErrorSupportingDocuments"
                            )
                            findNavController().navigate(ViewIds.errorAction, bundle)
                        } else {
                            DialogHelper.createDialog(
                                requireContext(), "Error", it.violations?.firstOrNull()?.message
                            ).show()
                        }
                    }
                }

            }

            // LOADING only starts processing, and both SUCCESS and ERROR stop it.
            ApiResultState.LOADING -> uiState.startProcessing()
            ApiResultState.ERROR -> {
                uiState.stopProcessing()
                trackEvent(
                    "supporting_document",
                    "FaceID",
                    "ApiFailure",
                    "docprocessor/upload",
                    uiState.checkId.value
                )
                // A string resource id in the result takes priority over its raw message text.
                DialogHelper.createDialog(
                    requireContext(), "Error", result.messageRes?.let { getString(it) }
                        ?: result.message.toString()
                ).show()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DocumentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setSummaryState(viewModel)
        binding.setViewModel(uiState)
        binding.lifecycleOwner = viewLifecycleOwner
        trackScreen("FaceID - SupportingDocuments")
        viewModel.scanDocumentEvents.observe(viewLifecycleOwner) { onScanDocumentClick(it) }
        viewModel.documentSelectEvents.observe(viewLifecycleOwner) { onDocumentSelected(it) }
        viewModel.uploadResult.observe(viewLifecycleOwner) { result -> handleUploadResult(result) }
    }
}
