/*
 * Checks that setPuzzle maps the back end's step names to LivelinessState values in order. It also
 * checks that onScanClick sets scanClicked to Unit only once currentState is Started and the
 * puzzle has steps.
 */
package viewmodel

import android.app.Application
import com.albelio.maxis.faceid.models.LivelinessState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The face-id liveliness puzzle: the steps the back end names, in its order, and when the scan may start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivelinessViewModelTest {

    @Test
    fun thePuzzleKeepsItsOrderAndTheScanStartsOnlyOnceStartedWithStepsLeft() {
        val viewModel = LivelinessViewModel()
        // Names match ignoring case and surrounding spaces, and "up" has no state, so four names
        // give three steps.
        viewModel.setPuzzle(listOf("FaceLeft", " straight ", "up", "RIGHT"))
        assertEquals(listOf(LivelinessState.FaceLeft, LivelinessState.FaceStraight, LivelinessState.FaceRight), viewModel.puzzle)

        viewModel.onScanClick()
        assertNull(viewModel.scanClicked.value)

        viewModel.currentState.value = LivelinessState.Started
        viewModel.onScanClick()
        assertEquals(Unit, viewModel.scanClicked.value)

        // The only name, "up", is dropped and leaves an empty puzzle, so even Started does not
        // fire the scan.
        val empty = LivelinessViewModel().apply { setPuzzle(listOf("up")); currentState.value = LivelinessState.Started }
        empty.onScanClick()
        assertNull(empty.scanClicked.value)
    }
}
