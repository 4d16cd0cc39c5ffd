package my.com.selmezo.hotlink

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gateway.GatewayServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the gateway's stand-in (stubs/gateway) on a free port of this machine and points the app's setting at it,
 * then starts the app the way Android does (the manifest's Application, then its launcher activity) on a phone's device
 * (Play services, an ANDROID_ID: testing.phone),
 * prints the screen it shows and saves a screenshot as target/start-screen.png.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val gateway = GatewayServer().start()

    @After
    fun tearDown() {
        stopKoin()
        gateway.stop()
    }

    @Test
    fun start() {
        println("Sign in with " + gateway.state.lines.joinToString(" or ") { it.msisdn.removePrefix("60") + if (it.isPostpaid) " (postpaid)" else " (prepaid)" } +
            "; each sign-in code is printed as the SMS it stands in for.")
        testing.phone()
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        print(root, "  ")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
