/*
 * Converts ApiResponse.Violation to and from a JSON object with the keys action, code and message.
 * Reading collects each known key into a local and skips the others, then calls the constructor
 * directly, so code and message are required while action may be null or absent. Writing emits all
 * three keys in that order.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResponse_ViolationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponse.Violation>() {
    /**
     * The order sets the indexes selectName returns: 0 for action, 1 for code, 2 for message, and
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "code", "message")

    /**
     * action has no fixed type, so Moshi's Any adapter yields whatever shape the JSON holds: a
     * map, list, string, double, boolean or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiResponse.Violation").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiResponse.Violation {
        reader.beginObject()
        var action: Any? = null
        var code: Int? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableAnyAdapter.fromJson(reader)
                // An explicit null throws at once; a missing key is only caught after the whole
                // object has been read.
                1 -> code = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A plain constructor call with all three arguments passed, so no mask is needed; the
        // first missing required key named in the exception is code, then message.
        return ApiResponse.Violation(
                action,
                code ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse.Violation?) {
        // Nullable values must be handled by wrapping this adapter with nullSafe(); here they
        // throw.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("action")
        nullableAnyAdapter.toJson(writer, value.action)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
