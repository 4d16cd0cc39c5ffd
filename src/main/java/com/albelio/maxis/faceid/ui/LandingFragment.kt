/*
 * Opens a face ID session and loads its details into uiState before the user moves on. The launch
 * extras choose the path. With a record id, the id goes into uiState and fetchRecord loads it.
 * Without one, the extras go into fields that uploadDocument uses to create a session, and a
 * successful upload hands the new record id to fetchRecord. A successful fetch applies the
 * document type, channel and language locale to the UI. Failures go to errorScreen, and LOADING
 * and ERROR results turn uiState processing on and off.
 */
package com.albelio.maxis.faceid.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentLandingBinding
import app.faceid.viewmodel.DocumentViewModel
import com.albelio.maxis.faceid.FaceIDManager
import com.albelio.maxis.faceid.model.FetchSessionResponse
import com.albelio.maxis.faceid.model.response.BaseResponse
import com.albelio.maxis.faceid.model.response.SessionResponse
import com.albelio.maxis.faceid.models.FaceIDError
import faceid.DocMapping
import app.ViewIds
import network.ApiResultState
import base.Analytics

class LandingFragment : Analytics() {
    private var binding: FragmentLandingBinding? = null
    private val viewModel: DocumentViewModel by viewModels()

    /**
     * Runs from the getFetchTrigger observer and ignores its argument, navigating to
     * faceScanScreen.
     */
    private fun onStartClicked(it: Any) {
        trackEvent("faceid_start", "FaceID", "FaceID Start", "Let's Start")

        findNavController().navigate(ViewIds.faceScanScreen)
    }

    private fun onVideoGuideClicked(it: Any) {
        trackEvent("video_guide", "FaceID", "Click", "Show Video Guide")

        // Opens the guide through an app URI scheme. If no installed app handles it, the
        // ActivityNotFoundException is only logged and the screen stays as it is.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:Xq4PY2GDPj0"))
        intent.putExtra("force_fullscreen", true)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("FACE_ID", "Failed to launch youtube video, " + e.localizedMessage)
        }
    }

    /**
     * Throws a NullPointerException if used outside the onCreateView to onDestroyView window,
     * because onDestroyView clears binding.
     */
    private val requireBinding get() = binding!!

    /**
     * These defaults stay in place when the extras are absent or skipped, and they are forwarded
     * unchanged to uploadDocument: 0, false, "", "" and null.
     */
    private var retryNo = 0
    private var isMyDigitalId = false
    private var documentType = ""
    private var channelId = ""
    private var callbackUrl: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.setViewModel(viewModel)
        requireBinding.state = uiState
        requireBinding.lifecycleOwner = viewLifecycleOwner

        trackScreen("Contoso Face ID Start")

        // If there is no activity or intent, the whole block is skipped: the fields keep their
        // defaults and no language is set.
        activity?.intent?.apply {
            val recordId = getStringExtra(FaceIDManager.EXTRA_RECORD_ID).orEmpty()
            if (recordId.isNotEmpty()) {
                uiState.setCheckId(recordId, true)
                // Returning early leaves the other extras, including language, unread. The
                // record's fetched details supply document type, channel and language instead.
                return@apply
            }

            documentType = getStringExtra(FaceIDManager.EXTRA_DOCUMENT_TYPE).orEmpty()
            channelId = getStringExtra(FaceIDManager.EXTRA_CHANNEL_ID).orEmpty()
            callbackUrl = getStringExtra(FaceIDManager.EXTRA_CALLBACK_URL)
            retryNo = getIntExtra(FaceIDManager.EXTRA_RETRY_NO, 0)
            isMyDigitalId = getBooleanExtra(FaceIDManager.EXTRA_IS_MYDIGITALID, false)

            // Without a language extra, "en" is used.
            uiState.setLanguage(getStringExtra(FaceIDManager.EXTRA_LANGUAGE) ?: "en")
            uiState.setDocType(documentType)
            uiState.setChannelId(channelId)
        }

        viewModel.apply {
            getUploadResult.observe(viewLifecycleOwner) {
                when (it.state) {
                    ApiResultState.SUCCESS -> {
                        trackEvent("Landing", "FaceID", "ApiSuccess", "APiGetSession")
                        // A null response gives an empty record id, so fetchRecord is then called
                        // with "".
                        val response = it.data as SessionResponse?

                        val recordId = response?.recordId.orEmpty()
                        uiState.setCheckId(recordId, false)

                        // Processing is not stopped here, because the fetch that follows reports
                        // its own LOADING and then stops processing on SUCCESS or ERROR.
                        viewModel.fetchRecord(uiState.checkId.value.orEmpty())
                    }
                    ApiResultState.LOADING -> uiState.startProcessing()
                    // Any failure to create the session is shown as SessionExpired, whatever the
                    // cause.
                    ApiResultState.ERROR -> {
                        uiState.stopProcessing()

                        trackEvent("Landing", "FaceID", "ApiFailure", "APiGetSession")
                        findNavController().navigate(
                            ViewIds.errorScreen, bundleOf(
                                "error" to FaceIDError.SessionExpired,
                                "src_screen" to "ErrorScan"
                            )
                        )
                    }
                }
            }

            getFetchTrigger.observe(viewLifecycleOwner, ::onStartClicked)

            getFetchResult.observe(viewLifecycleOwner) {
                when (it.state) {
                    ApiResultState.SUCCESS -> {
                        uiState.stopProcessing()
                        // If the response is null, processing stops and nothing else happens: no
                        // state change and no navigation.
                        val response = it.data as BaseResponse<*>?

                        if (response != null)
                            // Any other status string is treated as failure, and its violations
                            // are turned into an error through formatViolations and
                            // FaceIDError.fromSessionCode.
                            if (response.status == "success") {
                                val data = response.responsedata as FetchSessionResponse?

                                if (data != null) {
                                    val docTypes = DocMapping.documentTypes
                                    // The lowercased docType must be a key of documentTypes; an
                                    // unknown type throws on the non-null assertion.
                                    uiState.setDocType(docTypes[data.docType.lowercase()]!!)

                                    uiState.setChannelId(data.channelId)

                                    val locale = DocMapping.languageLocales.get(data.language)
                                    // Falls back to fallbackLocales when the language has no
                                    // entry in languageLocales.
                                    DocMapping.applyLocale(locale ?: DocMapping.fallbackLocales.get(data.language))
                                    uiState.setLanguage(data.language)
                                    // Forces every binding expression to re-evaluate, so the views
                                    // show the new document type, channel and language at once.
                                    requireBinding.invalidateAll()
                                }
                            } else {
                                findNavController().navigate(
                                    ViewIds.errorScreen, bundleOf(
                                        "error" to FaceIDError.fromSessionCode(formatViolations(response.violations)),
                                        "src_screen" to "ErrorScan"
                                    )
                                )
                            }
                    }

                    ApiResultState.LOADING -> uiState.startProcessing()
                    ApiResultState.ERROR -> {
                        uiState.stopProcessing()

                        findNavController().navigate(
                            ViewIds.errorScreen, bundleOf(
                                "error" to FaceIDError.SessionExpired,
                                "src_screen" to "ErrorScan"
                            )
                        )
                    }
                }
            }

            // The upload trigger opens the video guide, and its emitted value is ignored.
            getUploadTrigger.observe(viewLifecycleOwner, ::onVideoGuideClicked)

            // Reuse the record passed in by the caller, otherwise start a new session
            if (uiState.isVerified()) {
                fetchRecord(uiState.checkId.value.orEmpty())
            } else {
                // Takes the values read from the extras, with the language from uiState, which is
                // "en" unless the extra gave another value.
                uploadDocument(
                    documentType = documentType,
                    channelId = channelId,
                    callbackUrl = callbackUrl,
                    language = uiState.getLanguage(),
                    isMyDigitalId = isMyDigitalId,
                    retryNo = retryNo
                )
            }
        }
    }
}
