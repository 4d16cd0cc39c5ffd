/*
 * Serializes DocProcessorRequest to and from a JSON object with six required keys. One String
 * adapter serves recordId, docType, imageBytes and language. previewParams and systemInfo go
 * through the adapters Moshi resolves for their own types. fromJson fills six nullable locals as
 * matching names appear, in any order, and skips unknown keys. After endObject it builds the
 * request and throws missingProperty for the first absent key in constructor order.
 * writeDocProcessorRequest emits the keys in declaration order.
 */
package com.albelio.maxis.faceid.model.request

import com.albelio.maxis.faceid.model.PreviewParams
import com.albelio.maxis.faceid.model.SystemInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocProcessorRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocProcessorRequest>() {
    /**
     * The order of these names fixes the indices 0 to 5 matched in fromJson; inserting a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordId", "docType", "previewParams",
        "imageBytes", "language", "systemInfo")

    /**
     * This adapter is looked up under the name recordId, but it also reads and writes docType,
     * imageBytes and language.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "recordId")

    private val previewParamsAdapter: JsonAdapter<PreviewParams> = moshi.adapter(PreviewParams::class.java,
        emptySet(), "previewParams")

    private val systemInfoAdapter: JsonAdapter<SystemInfo> = moshi.adapter(SystemInfo::class.java,
        emptySet(), "systemInfo")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DocProcessorRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DocProcessorRequest {
        var recordId: String? = null
        var docType: String? = null
        var previewParams: PreviewParams? = null
        var imageBytes: String? = null
        var language: String? = null
        var systemInfo: SystemInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each String field rejects a JSON null here, so {"recordId":null} fails at
                    // once instead of reaching the missing-property checks.
                    recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
                        "recordId", reader)
                }
                1 -> {
                    docType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docType",
                        "docType", reader)
                }
                2 -> {
                    // previewParams is parsed by the adapter for its type and must not come back
                    // null.
                    previewParams = previewParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewParams",
                        "previewParams", reader)
                }
                3 -> {
                    // imageBytes is read as one string value like the other text fields, so its
                    // whole content is held in memory at once.
                    imageBytes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageBytes",
                        "imageBytes", reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                }
                5 -> {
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
        // The checks run in constructor order, so when both docType and language are absent, the
        // error reports docType.
        return DocProcessorRequest(
            recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
            docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
            previewParams = previewParams ?: throw Util.missingProperty("previewParams", "previewParams",
                reader),
            imageBytes = imageBytes ?: throw Util.missingProperty("imageBytes", "imageBytes", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            systemInfo = systemInfo ?: throw Util.missingProperty("systemInfo", "systemInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocProcessorRequest?) {
        writeDocProcessorRequest(writer, value_)
    }

    fun writeDocProcessorRequest(writer: JsonWriter, value_: DocProcessorRequest?) {
        // A null request throws here; wrap the adapter with nullSafe() to write a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordId")
        stringAdapter.toJson(writer, value_.recordId)
        writer.name("docType")
        stringAdapter.toJson(writer, value_.docType)
        writer.name("previewParams")
        previewParamsAdapter.toJson(writer, value_.previewParams)
        writer.name("imageBytes")
        stringAdapter.toJson(writer, value_.imageBytes)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("systemInfo")
        systemInfoAdapter.toJson(writer, value_.systemInfo)
        writer.endObject()
    }
}
