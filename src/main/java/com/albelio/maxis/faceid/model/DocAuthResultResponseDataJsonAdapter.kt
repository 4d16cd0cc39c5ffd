/*
 * Converts DocAuthResultResponseData to and from JSON under five keys. fromJson keeps one local
 * per field, fills it when its key is met, and builds the object after the closing brace is
 * consumed. Nested data, violations and preview params go to adapters looked up from the Moshi
 * passed in, while status and imageKey share one string adapter. Keys absent from the input leave
 * their field null.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class DocAuthResultResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<DocAuthResultResponseData>() {
    /**
     * The order of names here fixes the indices used by the when in fromJson, so adding or
     * reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "responseData",
        "violations", "imageKey", "previewParams")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")
    private val responseDataAdapter: JsonAdapter<DocAuthResultResponseDataData> =
        moshi.adapter(DocAuthResultResponseDataData::class.java, emptySet(), "responseData")
    /**
     * Types.newParameterizedType builds the List<Violation> type, so Moshi returns a list adapter
     * that uses Violation's own adapter for each element.
     */
    private val violationsAdapter: JsonAdapter<List<Violation>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Violation::class.java), emptySet(),
            "violations")
    private val previewParamsAdapter: JsonAdapter<PreviewParams> =
        moshi.adapter(PreviewParams::class.java, emptySet(), "previewParams")
    override fun fromJson(reader: JsonReader): DocAuthResultResponseData {
        var status: String? = null
        var responseData: DocAuthResultResponseDataData? = null
        var violations: List<Violation>? = null
        var imageKey: String? = null
        var previewParams: PreviewParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                1 -> responseData = responseDataAdapter.fromJson(reader)
                2 -> violations = violationsAdapter.fromJson(reader)
                3 -> imageKey = stringAdapter.fromJson(reader)
                4 -> previewParams = previewParamsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocAuthResultResponseData(
            status = status,
            responseData = responseData,
            violations = violations,
            imageKey = imageKey,
            previewParams = previewParams
        )
    }

    override fun toJson(writer: JsonWriter, value: DocAuthResultResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written in this fixed order, whatever the field values are.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("responseData")
        responseDataAdapter.toJson(writer, value.responseData)
        writer.name("violations")
        violationsAdapter.toJson(writer, value.violations)
        writer.name("imageKey")
        stringAdapter.toJson(writer, value.imageKey)
        writer.name("previewParams")
        previewParamsAdapter.toJson(writer, value.previewParams)
        writer.endObject()
    }

    /**
     * 47 = 21 prefix characters + 25 for the class name + 1 bracket.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DocAuthResultResponseData").append(')')
    }
}
