package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A screen (navigator) that records its calls as "name(arg, ...)"; boolean questions answer false. */
inline fun <reified T> recording(calls: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
            "equals" -> proxy === args[0]; "hashCode" -> System.identityHashCode(proxy); else -> "recording"
        }
        calls += method.name + args.orEmpty().joinToString(", ", "(", ")")
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

/** Runs the main looper until the condition holds (work on other threads posts back to it), or the time is up: assert after it. */
fun idleMainUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition() || System.currentTimeMillis() > end) return
        Thread.sleep(10)
    }
}
