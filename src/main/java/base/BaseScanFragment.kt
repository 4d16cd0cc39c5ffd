package base

import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView

/**
 * Base of the face-id screens that scan through the camera: once the view exists it opens the
 * camera its subclass names in [cameraConfig] and shows it in the preview view; a camera that
 * fails to open is passed to [onCameraError].
 */
abstract class BaseScanFragment : Analytics() {

    private var cameraController: LifecycleCameraController? = null

    /** The preview view to show the camera in, the lens to open and the preview size. */
    abstract fun cameraConfig(): Triple<PreviewView, CameraSelector, Size>

    /** Called when the camera could not be opened. */
    abstract fun onCameraError(error: Exception)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCamera()
    }

    private fun startCamera() {
        try {
            val (previewView, cameraSelector, size) = cameraConfig()
            val controller = LifecycleCameraController(requireContext()).apply {
                this.cameraSelector = cameraSelector
                previewTargetSize = CameraController.OutputSize(size)
                bindToLifecycle(viewLifecycleOwner)
            }
            previewView.controller = controller
            cameraController = controller
        } catch (e: Exception) {
            onCameraError(e)
        }
    }

    override fun onDestroyView() {
        cameraController?.unbind()
        cameraController = null
        super.onDestroyView()
    }
}
