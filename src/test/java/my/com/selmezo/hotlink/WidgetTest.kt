/*
 * Places the 2x2 home-screen widget for a signed-in prepaid line by sending its provider the
 * broadcasts a launcher sends, then checks what it draws. A proxy stands in for the system widget
 * service and keeps every RemoteViews the provider pushes, which the test then inflates into real
 * views. It also checks that the widget's unique refresh work is queued in WorkManager. The
 * expected data text is worked out from the API's answer and compared bitmap to bitmap with what
 * WidgetBitmapFactory renders.
 */
package my.com.selmezo.hotlink

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.binding.adapters.ApiFacade
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.widget.WidgetBitmapFactory
import com.android.internal.appwidget.IAppWidgetService
import kotlinx.coroutines.runBlocking
import gateway.ok
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.widget.HotlinkWidgetProvider2x2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.util.Locale

/** The 2x2 home-screen widget of a signed-in prepaid user, placed and updated by the launcher's broadcasts. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPlacedWidgetSchedulesItsRefreshAndShowsTheLinesDataBalance() {
        // The data balance route is answered from the line's own dataMb value, so the test can set
        // the figure it expects.
        val server = testing.gateway()
        // The passes area of the stand-in serves the data balance; until it is merged in, this one answers from the line.
        server.get("/prod/api/v5.0/account/balance/data") {
            ok(DataBalance(balance = line.int("dataMb"), balanceText = null, addOnBalanceText = null, expiry = null,
                details = null, focDataDetail = null, offerTypeDependencies = null))
        }
        // 1536 MB is above 1024, so it should be shown in gigabytes.
        server.state.line(testing.PREPAID)!!["dataMb"] = 1536
        val token = testing.signIn(testing.PREPAID)
        val app = RuntimeEnvironment.getApplication()

        // The launcher: what the widget pushes to its views.
        val shown = mutableListOf<RemoteViews>()
        // Records the RemoteViews passed as the second argument of updateAppWidgetProvider;
        // methods that return an int array get an empty one, and every other method gets null.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAppWidgetService::class.java)) { _, method, args ->
            if (method.name == "updateAppWidgetProvider") synchronized(shown) { shown += args[1] as RemoteViews }
            if (method.returnType == IntArray::class.java) IntArray(0) else null
        }
        // Replaces the manager's service field, so the provider's updates reach the proxy instead
        // of the framework.
        ReflectionHelpers.setField(AppWidgetManager.getInstance(app), "mService", host)

        val provider = ComponentName(app, HotlinkWidgetProvider2x2::class.java)
        // ENABLED comes first, then UPDATE for widget id 1, as a launcher sends them when a widget
        // is placed.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        // Waits until the last pushed views use the 2x2 layout; earlier pushes may use another
        // layout.
        testing.idleMainUntil { synchronized(shown) { shown.lastOrNull()?.layoutId == ResourceIdsPrimary.widgetLayout2x2 } }

        // single throws unless exactly one job is queued under the WIDGETEER name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WIDGETEER").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // apply inflates the pushed RemoteViews into real views, so the images they set can be
        // read.
        val views = synchronized(shown) { shown.last() }.apply(app, FrameLayout(app))
        // The figure is read back through the API instead of assuming 1536, so the expectation
        // follows whatever the route answers.
        val dataMb = runBlocking {
            KoinJavaComponent.get<ApiFacade>(ApiFacade::class.java).dataBalance(token, 101).body()!!.responseData!!.balance
        }
        // For 1536, 1536 / 1024 is 1.5, shown with two decimals as 1.50 followed by the gigabyte
        // unit; below 1024 it is the whole number followed by the megabyte unit.
        val expected = if (dataMb >= 1024) String.format(Locale.ENGLISH, "%.2f %s", dataMb / 1024f, app.getString(ResourceIdsPrimary2.gigabyteUnit))
            else "$dataMb ${app.getString(ResourceIdsPrimary2.megabyteUnit)}"
        val amount = (views.findViewById<ImageView>(ResourceIds.dataAmountImage)!!.drawable as BitmapDrawable).bitmap
        // sameAs compares the two bitmaps pixel by pixel, so the text must render exactly as
        // WidgetBitmapFactory draws it.
        assertTrue(expected, amount.sameAs(WidgetBitmapFactory.createUnitBitmap(app, expected)))
        // The credit's expiry, as the stand-in sends it, under the credit.
        val expiry = (views.findViewById<ImageView>(ResourceIds.creditExpiryImage)!!.drawable as BitmapDrawable).bitmap
        // The credit's expiry label is rendered the same way and compared with the text that the
        // gateway sends.
        assertTrue(expiry.sameAs(WidgetBitmapFactory.createLabelBitmap(app, "Expires on 31 Jan 2027")))
    }
}
