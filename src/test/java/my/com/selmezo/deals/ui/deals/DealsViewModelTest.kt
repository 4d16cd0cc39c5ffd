/*
 * Runs the deals view model against a service built on a file that does not exist, sends one load
 * event and checks what the state stream and the effect stream recorded. Both recorders are
 * attached before the event, so nothing emitted during the load is missed.
 */
package my.com.selmezo.deals.ui.deals

import android.app.Application
import deals.lib.core.data.DealsService
import my.com.selmezo.deals.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.idleMainUntil
import java.io.File

/** The deals listing when the deals service cannot be reached (it has no data): loading ends in the error state and a failure effect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsViewModelTest {

    @Test
    fun aFailedLoadShowsTheErrorAndReportsIt() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = DealsViewModel(app, DealsService(File("no-such-deals.json")))
        val states = viewModel.state.test()
        val effects = viewModel.effects.test()

        viewModel.process(DealsEvent.LoadDealsEvent)
        // The load completes later on the main looper, so the test idles it until the first effect
        // arrives before reading any recorded value.
        idleMainUntil { effects.valueCount() > 0 }

        val message = app.getString(R.string.error_general_error)
        // Index 0 is the state held before the event, so index 1 must be the state set when the
        // load begins.
        assertEquals(true, states.values()[1].loading)
        val last = states.values().last()
        assertFalse(last.loading)
        // The same localized general-error text must appear both in the final state and in the
        // failure effect.
        assertEquals(message, last.error)
        effects.assertValue(DealsViewEffects.LoadFailed(message))
    }
}
