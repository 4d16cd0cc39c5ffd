/*
 * Adds describe() to DiagnosticsSource; the result never reads the receiver.
 */
package app.debug

fun DiagnosticsSource.describe(): String {
    return B9.b_2.p.f().toString()
}
