/*
 * Background job that asks app widgets to refresh by broadcasting the standard widget update
 * action with the current widget ids and a time string, then reports success.
 */
package my.com.selmezo.hotlink.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.widget.BaseWidgetProvider

import java.util.Date

class WaiterWorker(private val appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val time = Date().toString()
        val intent = Intent()
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        // Date.toString of the current moment, so each broadcast carries a new value.
        intent.putExtra("time", time)
        appContext.sendBroadcast(intent)
        return Result.success()
    }

    private val appWidgetIds: IntArray
        get() {
            val appWidgetManager = AppWidgetManager.getInstance(appContext)
            // The ids are looked up on every access, and only for widgets whose provider component
            // is BaseWidgetProvider itself.
            val componentName = ComponentName(appContext, BaseWidgetProvider::class.java)
            return appWidgetManager.getAppWidgetIds(componentName)
        }
}
