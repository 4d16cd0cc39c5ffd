package my.com.selmezo.hotlink

import org.robolectric.RuntimeEnvironment
import app.preferences.PreferenceStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.POSTPAID
import testing.gateway
import testing.open
import testing.signIn
import testing.startApp
import testing.texts

/** The maintenance screen and the More screen's self-serve links, signed in through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMaintenanceScreenOpensWithTheStoredMaintenanceText() {
        gateway()
        signIn(POSTPAID)
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "maintenanceTitle", "Planned upgrade tonight")
        val screen = startApp().open(R.id.maintenanceFragment)
        assertTrue(screen.isResumed)
        assertTrue(texts(screen.view).toString(), "Planned upgrade tonight" in texts(screen.view))
    }
}
