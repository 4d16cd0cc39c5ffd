package esim

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Reads a value that was stored as JSON, with the model's own serialization (its @SerialName keys);
 * an empty or unreadable string gives null.
 */
inline fun <reified T> String.fromJsonString(): T? = try {
    Json.decodeFromString<T>(this)
} catch (e: IllegalArgumentException) {
    null
}

/**
 * Writes a value as JSON, the form the eSIM data is stored in.
 */
inline fun <reified T> T.toJsonString(): String = Json.encodeToString(this)
