/*
 * Wraps a name in a StringValue; Java callers see ValueFactory.create.
 */
@file:JvmName("ValueFactory")

package app.value

fun create(name: String): StringValue {
    return StringValue(name)
}
