/*
 * Captures one frame from the back camera preview as a supporting-document page, stores it in the
 * shared uiState under the index passed in the fragment arguments, and returns to the previous
 * screen. The view binding exists only between onCreateView and onDestroyView, and the capture
 * sound player only between onStart and onStop. Scan clicks arrive through
 * viewModel.scanClickEvent, which onViewCreated observes, and are handled by onScanClick.
 */
package com.albelio.maxis.faceid.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import k3.RawSounds
import base.BaseScanFragment
import imaging.ImageUtils
import app.binding2.CameraActionBinding
import face.detection.DialogHelper
import app.faceid.viewmodel.ActionViewModel

class CameraFragment : BaseScanFragment() {

    // Binding Initialization
    private var binding: CameraActionBinding? = null

    // Binding Getter
    private val getBinding: CameraActionBinding
        get() = checkNotNull(binding)

    // ViewModel
    private val viewModel: ActionViewModel by viewModels()

    /**
     * Created in onStart and released and cleared in onStop, so the safe call in onScanClick plays
     * no sound while the fragment is stopped.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CameraActionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws IllegalStateException through checkNotNull, so it may only
        // be used while the view exists.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        mediaPlayer = MediaPlayer.create(requireContext(), RawSounds.captureSound)
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.setViewModel(viewModel)
        getBinding.setUiState(uiState)
        getBinding.lifecycleOwner = viewLifecycleOwner
        trackScreen("FaceID - SupportingDocuments - Camera")
        // Tied to viewLifecycleOwner, so the observer is removed at onDestroyView and onScanClick
        // never runs once binding has been cleared.
        viewModel.scanClickEvent.observe(viewLifecycleOwner, this::onScanClick)
    }

    // Camera Configuration
    override fun cameraConfig() = Triple(
        getBinding.cameraPreview,
        CameraSelector.DEFAULT_BACK_CAMERA,
        Size(540, 960),
    )

    /**
     * Pressing the dialog's positive button navigates up and leaves the camera screen.
     */
    override fun onCameraError(error: Exception) {
        DialogHelper.createDialog(
            context = requireContext(),
            title = "Error",
            message = "Failed to start camera: " + error.localizedMessage,
            onPositiveClick = { navigateBack() }
        ).show()
    }

    private fun onScanClick(it: Any) {
        mediaPlayer?.start()

        trackEvent("camera", "FaceID", "Click", "ScanDocument")

        // If the preview has no frame yet, the bitmap is null and nothing is stored and no
        // navigation happens, although the sound and the event have already fired.
        getBinding.cameraPreview.bitmap?.let { bitmap ->
            viewModel.scanEnabled.value = false

            // Only frames wider than 720 are resized: a 1080-wide frame goes to
            // resizeBitmap(bitmap, 720, 1280), while a 540-wide frame is kept as is.
            val processedBitmap = if (bitmap.width > 720) {
                ImageUtils.resizeBitmap(bitmap, 720, 1280)
            } else {
                bitmap
            }
            // Missing arguments or a missing key both give page index 0.
            val index = arguments?.getInt("documentIndex", 0) ?: 0
            uiState.setScanPage(index, processedBitmap)
            navigateBack()
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
