package esim

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Reads a value that was stored as JSON; an empty or unreadable string gives null.
 */
inline fun <reified T> String.fromJsonString(): T? = try {
    Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
} catch (e: JsonParseException) {
    null
}

/**
 * Writes a value as JSON, the form the eSIM data is stored in.
 */
fun Any.toJsonString(): String = Gson().toJson(this)
