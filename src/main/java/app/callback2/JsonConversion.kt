package app.callback2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Decodes a stored JSON blob; missing or malformed JSON gives null instead of throwing.
 */
fun <T> String.convertToJavaObject(serializer: KSerializer<T>): T? = try {
    Json.decodeFromString(serializer, this)
} catch (e: IllegalArgumentException) {
    null
}
