@file:JvmName("ThrowableUtils")

package app.util2

/** Whether this throwable's class, or one of its superclasses, is IntelliJ's ProcessCanceledException. */
fun Throwable.isProcessCanceled(): Boolean {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        // Compared by name, so this works without the IntelliJ classes on the classpath and also
        // matches subclasses.
        if (cls.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        cls = cls.superclass
    }
    return false
}

// Rethrows [e] unchanged, checked or not; the return type lets callers write `throw rethrowUnchecked(e)`.
fun rethrowUnchecked(e: Throwable): RuntimeException {
    // Kotlin has no checked exceptions, so this compiles for any Throwable; the function never
    // returns normally.
    throw e
}
