/*
 * Maps DocAuthResultRequest to and from a JSON object whose only required key is recordId.
 * fromJson scans the object, stores recordId when its name matches, and skips any other key with
 * its value. It builds the request after endObject. A JSON null for recordId throws unexpectedNull
 * during the scan, and a missing key throws missingProperty at construction.
 */
package com.albelio.maxis.faceid.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocAuthResultRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocAuthResultRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recordId")

    private val recordIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "recordId")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DocAuthResultRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DocAuthResultRequest {
        var recordId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for recordId and -1 for every other name, so
            // {"recordId":"a","extra":1} yields recordId "a".
            when (reader.selectName(options)) {
                0 -> {
                    recordId = recordIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
                        "recordId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocAuthResultRequest(
            recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocAuthResultRequest?) {
        writeDocAuthResultRequest(writer, value_)
    }

    fun writeDocAuthResultRequest(writer: JsonWriter, value_: DocAuthResultRequest?) {
        // Passing null throws here; callers that want null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordId")
        recordIdAdapter.toJson(writer, value_.recordId)
        writer.endObject()
    }
}
