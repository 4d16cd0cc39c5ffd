// Stand-in for CameraX's MlKitAnalyzer (androidx.camera.mlkit.vision), not the real library, which
// Maven Central does not serve. With no camera device no frame reaches it, so its consumer is never
// called.
package androidx.camera.mlkit.vision

import androidx.camera.core.ImageAnalysis
import androidx.core.util.Consumer
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.Executor

class MlKitAnalyzer(
    val detectors: List<Detector<*>>,
    val targetCoordinateSystem: Int,
    val executor: Executor,
    val consumer: Consumer<Result>
) : ImageAnalysis.Analyzer {

    class Result(private val values: Map<Detector<*>, Any?>) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?
    }
}
