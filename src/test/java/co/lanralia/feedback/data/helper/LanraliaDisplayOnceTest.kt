/*
 * Tests the feedback SDK's display-once state through LanraliaSharedPrefHelper. writeDisplayOnce
 * records a survey as shown, and readDisplayOnce stays true until the delay period has passed,
 * separately for the current node. sdk() parses a MobileSdk with Gson and saves it as the current
 * detail, so each call switches which node the helper reads. setUp builds a new SDK manager before
 * each test.
 */
package co.lanralia.feedback.data.helper

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.managers.LanraliaSDK
import co.lanralia.feedback.managers.LanraliaSDKManager
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The feedback SDK's display-once rule: a shown survey stays hidden for its delay period, per node. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanraliaDisplayOnceTest {

    @Before
    fun setUp() {
        LanraliaSDK.manager = LanraliaSDKManager.Builder(RuntimeEnvironment.getApplication()).build()
    }

    /**
     * The JSON sets node_id, display_once and a delay period of 5.
     */
    private fun sdk(nodeId: String, displayOnce: Boolean) = Gson().fromJson(
        """{"node_id":"$nodeId","display_once":$displayOnce,"display_once_delay_period":5}""",
        MobileSdk::class.java).also { it.saveSdkDetail() }

    @Test
    fun aShownSurveyStaysHiddenUntilItsDelayHasPassed() {
        sdk("node-a", displayOnce = true)
        // Nothing has been written yet, so the survey does not count as shown.
        assertFalse(LanraliaSharedPrefHelper.readDisplayOnce())

        LanraliaSharedPrefHelper.writeDisplayOnce(true)
        assertTrue(LanraliaSharedPrefHelper.readDisplayOnce())

        // Shown six minutes ago with a five minute delay: it may show again.
        LanraliaSharedPrefManager.instance!!.writeObject(
            LanraliaSharedPrefHelper.DISPLAY_ONCE_DELAY_PERIOD_PREFIX + "node-a", System.currentTimeMillis() - 6 * 60_000L)
        assertFalse(LanraliaSharedPrefHelper.readDisplayOnce())

        // Another node keeps its own state.
        sdk("node-b", displayOnce = true)
        assertFalse(LanraliaSharedPrefHelper.readDisplayOnce())
    }

    @Test
    fun nothingIsRecordedWhenTheSdkHasDisplayOnceOff() {
        sdk("node-c", displayOnce = false)
        // With display_once off, the write is not recorded, so switching it on afterwards still
        // reads false.
        LanraliaSharedPrefHelper.writeDisplayOnce(true)
        sdk("node-c", displayOnce = true)
        assertFalse(LanraliaSharedPrefHelper.readDisplayOnce())
    }

    @Test
    fun clearingTheSdkWipesEveryStoredPreference() {
        sdk("node-d", displayOnce = true)
        // An unrelated key, used to show that clearAction wipes more than the SDK detail.
        LanraliaSharedPrefManager.instance!!.writeObject("file_permission", true)

        LanraliaSDK.clearAction()

        // readObject returns null once the key is gone.
        assertNull(LanraliaSharedPrefManager.instance!!.readObject("file_permission", Boolean::class.java))
    }
}
