/*
 * Keeps the widgets current by scheduling and cancelling a unique periodic WorkManager job, and
 * can force an update of every placed widget. BaseWidgetProvider calls scheduleUpdates and
 * cancelUpdates from onEnabled and onDisabled. updateAllWidgets sends each of the three widget
 * sizes the standard update broadcast, carrying the ids of its placed instances.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import my.com.selmezo.hotlink.widget.HotlinkWidgetProvider2x2
import my.com.selmezo.hotlink.widget.HotlinkWidgetProvider3x3
import my.com.selmezo.hotlink.widget.HotlinkWidgetProvider4x4
import my.com.selmezo.hotlink.widget.WaiterWorker
import java.util.concurrent.TimeUnit

object WidgetUpdater {
    /**
     * One shared name for scheduling and cancelling, so both calls refer to the same unique work.
     */
    private const val UNIQUE_WORK_NAME = "WIDGETEER"

    @JvmStatic
    fun scheduleUpdates(context: Context) {
        // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
        val workRequest = PeriodicWorkRequestBuilder<WaiterWorker>(
            15L, TimeUnit.MINUTES
        ).build()
        // KEEP leaves an already scheduled job untouched, so repeated onEnabled calls never reset
        // its timer or create duplicates.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            UNIQUE_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    @JvmStatic
    fun cancelUpdates(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_WORK_NAME)
    }

    /**
     * Each of the three blocks repeats one pattern: look up the placed ids for one provider class
     * and skip it when none exist. Otherwise it broadcasts ACTION_APPWIDGET_UPDATE with those ids
     * explicitly to that class.
     */
    fun updateAllWidgets(context: Application) {
        AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context, HotlinkWidgetProvider2x2::class.java
            )
        ).takeIf { it.isNotEmpty() }?.also { widgetIds ->
            Intent(context, HotlinkWidgetProvider2x2::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            }.let { context.sendBroadcast(it) }
        }

        AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context, HotlinkWidgetProvider3x3::class.java
            )
        ).takeIf { it.isNotEmpty() }?.also { widgetIds ->
            Intent(context, HotlinkWidgetProvider3x3::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            }.let { context.sendBroadcast(it) }
        }

        AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context, HotlinkWidgetProvider4x4::class.java
            )
        ).takeIf { it.isNotEmpty() }?.also { widgetIds ->
            Intent(context, HotlinkWidgetProvider4x4::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            }.let { context.sendBroadcast(it) }
        }
    }
}
