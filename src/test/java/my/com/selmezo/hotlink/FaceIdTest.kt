package my.com.selmezo.hotlink

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.albelio.maxis.faceid.FaceIDManager
import com.albelio.maxis.faceid.HRAFaceIDActivity
import my.com.selmezo.maxishotlinkui.login.landing.simactivation.SimActivationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idleMainUntil
import testing.texts

/** Face id (eKYC) from the SIM activation page, through the gateway stand-in's face-id calls. */
@RunWith(RobolectricTestRunner::class)
class FaceIdTest {

    private val gateway = testing.gateway()

    @After
    fun tearDown() = stopKoin()

    @Suppress("UNCHECKED_CAST")
    private fun records() = gateway.state.kept("faceid") { mutableMapOf<String, MutableMap<String, Any?>>() }

    /** Face id as the SIM activation page starts it (its startFaceID bridge call): the activity it opens. */
    private fun startFromSimActivation(): HRAFaceIDActivity {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.simActivationFragment, Bundle().apply { putString("url", "about:blank") })
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.childFragmentManager.primaryNavigationFragment as SimActivationFragment
        page.startFaceIdFlow("MyKad", "SIMACT", "https://callback.example/done", 0, "en", false)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HRAFaceIDActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(HRAFaceIDActivity::class.java, intent).setup().get()
    }

    private fun HRAFaceIDActivity.nav() = (supportFragmentManager.findFragmentById(R.id.hraFaceIdNavHost) as NavHostFragment).navController

    private fun tap(activity: HRAFaceIDActivity, label: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.performClick()
    }

    @Test
    fun theDocumentPictureIsReadAndCheckedAndTheFlowGoesOnToTheLivenessStep() {
        val activity = startFromSimActivation()
        val nav = activity.nav()
        idleMainUntil { records().values.firstOrNull()?.get("docType") != null }
        val record = records().values.single()
        assertEquals("MyKad", record["docType"])

        // The capture button takes the camera's picture and sends it to the document call.
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        idleMainUntil { nav.currentDestination?.id == R.id.hraPreviewFragment }
        assertEquals(R.id.hraPreviewFragment, nav.currentDestination?.id)
        assertEquals("read", record["document"])

        tap(activity, activity.getString(R.string.confirm_label))
        idleMainUntil { nav.currentDestination?.id == R.id.livenessScreen && record["puzzle"] != null }
        assertEquals(R.id.livenessScreen, nav.currentDestination?.id)
        assertEquals("authentic", record["document"])
    }

    @Test
    fun anUnknownRecordShowsTheSessionExpiredScreen() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildActivity(RevampMainActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), HRAFaceIDActivity::class.java)
            .putExtra(FaceIDManager.EXTRA_RECORD_ID, "R999999")
        val activity = Robolectric.buildActivity(HRAFaceIDActivity::class.java, intent).setup().get()
        idleMainUntil { activity.nav().currentDestination?.id == R.id.hraErrorFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.hraErrorFragment, activity.nav().currentDestination?.id)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), activity.getString(R.string.sessionExpiredTitle) in shown)
    }
}
