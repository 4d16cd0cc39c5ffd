/*
 * Lets any object report its runtime Kotlin class, wrapped in a KClassValue.
 */
package app.reflect

import app.value.KClassValue

fun Any.getKClass() : KClassValue {
    return KClassValue(this::class)
}
