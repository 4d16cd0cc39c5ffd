/*
 * Tests face-id capture flows in Robolectric in four ways: from the SIM activation page, by
 * starting FaceIDActivity directly, through LivenessViewModel alone, and with an unknown record
 * id. The gateway from testing.gateway() keeps face-id records under "faceid". The tests read
 * those records to see what each capture call stored. Camera permission is granted before a
 * capture activity is built, and RevampMainActivity is set up first. startFromSimActivation chains
 * the quick link, the page's face-id call and the intent it starts into a running
 * HRAFaceIDActivity.
 */
package my.com.selmezo.hotlink

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import app.preferences.PreferenceStore
import androidx.navigation.fragment.NavHostFragment
import app.faceid.viewmodel.LivenessViewModel
import com.albelio.maxis.faceid.FaceIDActivity
import com.albelio.maxis.faceid.FaceIDManager
import com.albelio.maxis.faceid.HRAFaceIDActivity
import my.com.selmezo.maxishotlinkui.login.landing.simactivation.SimActivationFragment
import network.ApiResultState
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
import testing.clickableWith
import testing.idleMainUntil
import testing.texts
import testing.viewsOf

/** Face id (eKYC) from the SIM activation page, through the gateway stand-in's face-id calls. */
@RunWith(RobolectricTestRunner::class)
class FaceIdTest {

    /**
     * Built per test instance. records() reads its kept "faceid" map.
     */
    private val gateway = testing.gateway()

    @After
    fun tearDown() = stopKoin()

    /**
     * Records are keyed by record id, as the liveness test's "R1" shows. Each is a mutable field
     * map that both the test and the capture calls write.
     */
    @Suppress("UNCHECKED_CAST")
    private fun records() = gateway.state.kept("faceid") { mutableMapOf<String, MutableMap<String, Any?>>() }

    /**
     * Face id as a new user starts it: new to Hotlink's SIM activation link ("daftar", in the quick links the screen
     * lists from its stored configuration) opens the activation page, whose startFaceID bridge call its script
     * makes (Robolectric's web view runs none) opens the capture activity.
     */
    private fun startFromSimActivation(): HRAFaceIDActivity {
        val app = RuntimeEnvironment.getApplication() as Application
        // Granted first so the capture activity built at the end finds the camera allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Builds the three-language text object with the same string in every language, so the
        // quick link shows one label whatever language is set.
        fun words(s: String) = """{"english":"$s","malay":"$s","chinese":"$s"}"""
        PreferenceStore.putString(app, "newHotlinkQuickLinks", """[{"title":${words("New to Hotlink")},"subTitle":${words("")},
            "quickLink":[{"linkIcon":null,"linkTitle":${words("Activate your SIM")},"linkSubTitle":${words("")},
            "linkUrl":${words("https://activate.example/daftar")},"linkType":"inapp","linkKey":"daftar"}]}]""")
        val main = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.newToHotlinkFragment)
        // The quick links are built from preferences after navigation, so the test waits until the
        // link can be clicked.
        idleMainUntil { clickableWith(host.requireView(), "Activate your SIM") != null }
        clickableWith(host.requireView(), "Activate your SIM")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.simActivationFragment }
        val page = host.childFragmentManager.primaryNavigationFragment as SimActivationFragment
        // The page must receive the link's URL as its "url" argument.
        assertEquals("https://activate.example/daftar", page.requireArguments().getString("url"))
        // Calls the page's face-id entry directly, in place of the script call the page would
        // make.
        page.startFaceIdFlow("MyKad", "SIMACT", "https://callback.example/done", 0, "en", false)
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the intent the main activity started. Building the capture activity from that same
        // intent gives it the extras the page set.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HRAFaceIDActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(HRAFaceIDActivity::class.java, intent).setup().get()
    }

    private fun HRAFaceIDActivity.nav() = (supportFragmentManager.findFragmentById(R.id.hraFaceIdNavHost) as NavHostFragment).navController

    /**
     * findViewsWithText matches every view whose text contains the label, ignoring case. first
     * throws if none of them is shown.
     */
    private fun tap(activity: HRAFaceIDActivity, label: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.performClick()
    }

    @Test
    fun theDocumentPictureIsReadAndCheckedAndTheFlowGoesOnToTheLivenessStep() {
        val activity = startFromSimActivation()
        val nav = activity.nav()
        // Waits until the start call has stored a document type for the new record.
        idleMainUntil { records().values.firstOrNull()?.get("docType") != null }
        // single fails if the flow created more than one record.
        val record = records().values.single()
        assertEquals("MyKad", record["docType"])

        // The capture button takes the camera's picture and sends it to the document call.
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        // The preview screen appears only after the document call has answered, which leaves the
        // record's document field at "read".
        idleMainUntil { nav.currentDestination?.id == R.id.hraPreviewFragment }
        assertEquals(R.id.hraPreviewFragment, nav.currentDestination?.id)
        assertEquals("read", record["document"])

        // Confirmed at once, before the preview's panel has slid back: its delayed reset finds the screen gone.
        tap(activity, activity.getString(R.string.confirm_label))
        idleMainUntil { nav.currentDestination?.id == R.id.livenessScreen && record["puzzle"] != null }
        // A condition that never holds keeps the looper running up to the given limit. That gives
        // the preview's delayed reset time to run before the destination is checked again.
        idleMainUntil(1000) { false }
        assertEquals(R.id.livenessScreen, nav.currentDestination?.id)
        assertEquals("authentic", record["document"])
    }

    @Test
    fun theOtherFlowsStartLeadsToItsDocumentCapture() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        // Set up first, as in the flow from SIM activation, before the capture activity is built
        // directly.
        Robolectric.buildActivity(RevampMainActivity::class.java).setup()
        // The intent FaceIDManager.startFaceID builds for the "MMA" mode.
        val intent = Intent(RuntimeEnvironment.getApplication(), FaceIDActivity::class.java)
            .putExtra(FaceIDManager.EXTRA_DOCUMENT_TYPE, "MyKad").putExtra(FaceIDManager.EXTRA_CHANNEL_ID, "SIMACT")
            .putExtra(FaceIDManager.EXTRA_CALLBACK_URL, "https://callback.example/done").putExtra(FaceIDManager.EXTRA_LANGUAGE, "en")
        val activity = Robolectric.buildActivity(FaceIDActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.faceIdNavHost) as NavHostFragment).navController
        // Starting the activity creates a record, which is the sign that its start call has
        // reached the gateway.
        idleMainUntil { records().isNotEmpty() }
        // Its start and tips steps go on by their buttons, to the capture step, which waits for the picture.
        repeat(2) {
            idleMainUntil { viewsOf(activity.window.decorView, Button::class.java).any { it.isShown && it.isEnabled } }
            viewsOf(activity.window.decorView, Button::class.java).last { it.isShown && it.isEnabled }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        idleMainUntil { nav.currentDestination?.id == R.id.documentScanFragment }
        assertEquals(R.id.documentScanFragment, nav.currentDestination?.id)
        // The capture guide text shows that the flow stopped at document capture, waiting for a
        // picture.
        assertTrue(texts(activity.window.decorView).toString(), activity.getString(R.string.capture_guide_text) in texts(activity.window.decorView))
    }

    @Test
    fun theLivenessSummarySendsTheHighestRScoreAsRScore() {
        // Seeds the record that recognize names, with no face tries used.
        records()["R1"] = mutableMapOf("recordId" to "R1", "faceTries" to 0)
        val viewModel = LivenessViewModel()
        viewModel.startCapture()
        // Three identical faces, so the highest value sent equals each one's.
        repeat(3) { viewModel.addFace(0.3, 0.6, null) }
        viewModel.finishCapture()
        viewModel.recognize("R1", "face")
        // A null state keeps the wait going, like LOADING does. The assertion runs only on a
        // finished result.
        idleMainUntil { viewModel.resultStore.value?.state.let { it != null && it != ApiResultState.LOADING } }
        // The stand-in answers a confidence of 100 less the rScore it got: 30, the highest rotation about y.
        assertEquals("70", viewModel.resultStore.value?.data?.avgConfidence)
    }

    @Test
    fun anUnknownRecordShowsTheSessionExpiredScreen() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildActivity(RevampMainActivity::class.java).setup()
        // Carries only a record id that records() does not hold, so the activity cannot resume a
        // session.
        val intent = Intent(RuntimeEnvironment.getApplication(), HRAFaceIDActivity::class.java)
            .putExtra(FaceIDManager.EXTRA_RECORD_ID, "R999999")
        val activity = Robolectric.buildActivity(HRAFaceIDActivity::class.java, intent).setup().get()
        // The unknown record makes the capture nav host go to its error screen, which shows the
        // session-expired title.
        idleMainUntil { activity.nav().currentDestination?.id == R.id.hraErrorFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.hraErrorFragment, activity.nav().currentDestination?.id)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), activity.getString(R.string.sessionExpiredTitle) in shown)
    }
}
