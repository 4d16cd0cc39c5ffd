// Stand-in for CameraX's CameraController (androidx.camera.view), not the real library, which Maven
// Central does not serve: holds the lens and preview size a controller binds with. No camera device
// is ever bound, so camera info and control stay null, the torch stays off and the analyzer it is
// given receives no frame.
package androidx.camera.view

import android.util.Size
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

abstract class CameraController internal constructor() {

    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    var previewTargetSize: OutputSize? = null

    /** Done at once: there is no camera provider to wait for. */
    val initializationFuture: ListenableFuture<Void> = DoneFuture()

    /** TorchState.OFF (0); with no camera it never turns on. */
    val torchState: LiveData<Int> = MutableLiveData(0)

    /** Null while no camera is bound, as in CameraX. */
    val cameraInfo: CameraInfo? get() = null

    /** Null while no camera is bound, as in CameraX. */
    val cameraControl: CameraControl? get() = null

    private var analysisExecutor: Executor? = null
    private var analyzer: ImageAnalysis.Analyzer? = null

    /** Fails, as CameraX does when no camera is bound. */
    fun enableTorch(torchEnabled: Boolean): ListenableFuture<Void> =
        DoneFuture(IllegalStateException("No camera is bound to the controller."))

    fun setImageAnalysisAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.analysisExecutor = executor
        this.analyzer = analyzer
    }

    class OutputSize(val resolution: Size)

    /** A future that is already done: with no value, or failed with [failure]. */
    private class DoneFuture(private val failure: Throwable? = null) : ListenableFuture<Void> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): Void? = failure?.let { throw ExecutionException(it) }
        override fun get(timeout: Long, unit: TimeUnit): Void? = get()
    }
}
