/*
 * Converts ApiResponse<T> to and from JSON with Moshi. The payload under "responsedata" goes
 * through whatever adapter Moshi supplies for the first type argument. Reading walks the object
 * key by key and keeps each value in a local. It also tracks in a bit mask whether "violations"
 * was seen, then builds the object through a cached reflective constructor that takes that mask.
 * Writing emits the three keys in a fixed order, and the constructor cache is the only state kept
 * between calls.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types must hold at least one entry; types[0] is the concrete type for T, for example DealDetails
 * when adapting ApiResponse<DealDetails>.
 */
class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
    /**
     * Looked up on the first read and reused afterwards; volatile so other threads see the stored
     * value, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiResponse<T>>? = null

    /**
     * The order fixes the indexes selectName returns: 0 for responsedata, 1 for status, 2 for
     * violations; names match exactly, so a key in other letter case lands in the unknown-key
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responsedata", "status",
            "violations")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "responseData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val listOfViolationAdapter: JsonAdapter<List<ApiResponse.Violation>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiResponse.Violation::class.java),
            emptySet(), "violations")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        reader.beginObject()
        var responseData: T? = null
        var status: String? = null
        var violations: List<ApiResponse.Violation>? = null
        // All bits start set; a set bit tells the default-arguments constructor to use that
        // parameter's default, so only keys actually read clear their bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave responseData null, with no error.
                0 -> responseData = nullableTNullableAnyAdapter.fromJson(reader)
                // An explicit null throws at once, while an absent key is only detected after the
                // whole object is read, so key order in the JSON does not matter.
                1 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                2 -> {
                    // Worked example: -1 and 0xfffffffb gives -5, where only bit 2 is clear; a
                    // repeated key simply overwrites the earlier value.
                    violations = listOfViolationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("violations", "violations", reader)
                    // Clear bit 2 so the constructor keeps the read value instead of the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types match the Kotlin default-arguments constructor: the three
        // properties, an int mask and the marker type, whose slot is filled with null below.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ApiResponse<T>> = this.constructorRef
                ?: ApiResponse::class.java.getDeclaredConstructor(Any::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it as Constructor<ApiResponse<T>> }
                        as Constructor<ApiResponse<T>>
        // Throws a JsonDataException naming status if that key never appeared; violations is
        // passed even when null, because its still-set bit makes the constructor use the default
        // instead.
        return localConstructor.newInstance(
                responseData,
                status ?: throw Util.missingProperty("status", "status", reader),
                violations,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        // Nullable values must be handled by wrapping this adapter with nullSafe(); here they
        // throw.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in this fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("responsedata")
        nullableTNullableAnyAdapter.toJson(writer, value.responseData)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("violations")
        listOfViolationAdapter.toJson(writer, value.violations)
        writer.endObject()
    }
}
