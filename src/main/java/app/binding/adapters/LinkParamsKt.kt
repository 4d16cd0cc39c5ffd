package app.binding.adapters

import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON text of stored link parameters as a map of their string values; text that is not a
 * JSON object gives an empty map.
 */
fun wrapAsNdText(json: String): Map<String, String> {
    val parameters = HashMap<String, String>()
    try {
        val jsonObject = JSONObject(json)
        jsonObject.keys().forEach { key -> parameters[key] = jsonObject.optString(key) }
    } catch (e: JSONException) {
        // not an object: no parameters
    }
    return parameters
}

// The same text as a JSON object; text that is not a JSON object gives an empty one.
val String.wrapAsNdText: JSONObject
    get() = try {
        JSONObject(this)
    } catch (e: JSONException) {
        JSONObject()
    }
