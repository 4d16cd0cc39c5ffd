/*
 * Converts DocAuthResultResponseDataData to and from JSON using the single key icType. fromJson
 * walks the object once, matches each name against options and hands the value to a string adapter
 * taken from the given Moshi. toJson writes the same key back.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DocAuthResultResponseDataDataJsonAdapter(moshi: Moshi) : JsonAdapter<DocAuthResultResponseDataData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "icType")
    override fun fromJson(reader: JsonReader): DocAuthResultResponseDataData {
        var icType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for icType or -1 for any other key; for -1 both the name and
            // its value are skipped, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> icType = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocAuthResultResponseDataData(
            icType = icType
        )
    }

    override fun toJson(writer: JsonWriter, value: DocAuthResultResponseDataData?) {
        // A null object throws here instead of being written as JSON null, so callers that need
        // nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icType")
        stringAdapter.toJson(writer, value.icType)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length: 21 characters of prefix, 29 of class name and 1 closing
     * bracket.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("DocAuthResultResponseDataData").append(')')
    }
}
