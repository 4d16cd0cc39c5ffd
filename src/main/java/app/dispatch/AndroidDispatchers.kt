/*
 * Builds the main-thread dispatcher: mainDispatcher wraps an async main-looper Handler in
 * HandlerContext, or stays null if anything throws. createHandler picks how to make that Handler
 * by API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
internal val mainDispatcher: MainDispatcher?
        = try { HandlerContext(createHandler(Looper.getMainLooper(), true)) } catch (e: Throwable) { null }

internal fun createHandler(looper: Looper, async: Boolean) = if (!async) Handler(looper) else when {
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        else -> try {
            // Below API 28, the hidden constructor is reached by reflection, with true as the
            // async flag.
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(looper, null, true)
        }
        catch (e: NoSuchMethodException) { Handler(looper) } // Hidden async constructor is absent, fall back to a plain Handler.
    }
