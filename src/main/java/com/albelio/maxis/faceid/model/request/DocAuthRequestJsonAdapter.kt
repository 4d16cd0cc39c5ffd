/*
 * Reads and writes DocAuthRequest as a JSON object with recordId and systemInfo, and hands the
 * nested systemInfo value to Moshi's adapter for SystemInfo. fromJson collects each field into a
 * nullable local while it scans names, then builds the request once the object is closed. Both
 * fields are required. A JSON null fails at once with unexpectedNull, and an absent key fails
 * after endObject with missingProperty. Unknown keys are skipped with their values.
 */
package com.albelio.maxis.faceid.model.request

import com.albelio.maxis.faceid.model.SystemInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocAuthRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocAuthRequest>() {
    /**
     * Positions 0 and 1 here select the branches in fromJson, so reordering these names requires
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordId", "systemInfo")

    private val recordIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "recordId")

    private val systemInfoAdapter: JsonAdapter<SystemInfo> = moshi.adapter(SystemInfo::class.java,
        emptySet(), "systemInfo")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DocAuthRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DocAuthRequest {
        var recordId: String? = null
        var systemInfo: SystemInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit null throws here
                    // instead of falling through to the missing-property check.
                    recordId = recordIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
                        "recordId", reader)
                }
                1 -> {
                    systemInfo = systemInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemInfo",
                        "systemInfo", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"recordId":"r1"} reaches here with systemInfo still null and throws
        // missingProperty for systemInfo.
        return DocAuthRequest(
            recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
            systemInfo = systemInfo ?: throw Util.missingProperty("systemInfo", "systemInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocAuthRequest?) {
        writeDocAuthRequest(writer, value_)
    }

    fun writeDocAuthRequest(writer: JsonWriter, value_: DocAuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordId")
        recordIdAdapter.toJson(writer, value_.recordId)
        writer.name("systemInfo")
        systemInfoAdapter.toJson(writer, value_.systemInfo)
        writer.endObject()
    }
}
