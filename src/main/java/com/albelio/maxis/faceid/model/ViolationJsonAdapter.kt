/*
 * Converts a Violation to and from a JSON object with the keys code and message. fromJson walks
 * the object's names, matches each against options by index, and fills local variables that start
 * as null. Names that do not match are skipped together with their values. Both properties are
 * nullable, so an absent key or a JSON null simply leaves null. writeViolation writes both names
 * in a fixed order; whether a null value appears depends on the writer's serializeNulls setting.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViolationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Violation>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is code, 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Violation").append(')')
    }

    override fun fromJson(reader: JsonReader): Violation {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Violation(
            code = code,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: Violation?) {
        writeViolation(writer, value_)
    }

    fun writeViolation(writer: JsonWriter, value_: Violation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
