/*
 * Reads and writes FetchSessionResponse as a JSON object. fromJson walks the object's keys and
 * matches each one against a fixed name table. It decodes each value into a local with a shared
 * String or Int adapter. It builds the object only after the closing brace, and it fails if any of
 * the six keys was absent or held null. toJson writes all six keys in table order. The table and
 * both adapters are built once, from the Moshi instance given to the constructor.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FetchSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchSessionResponse>() {

    @Suppress("TooManyFunctions")
    override fun fromJson(reader: JsonReader): FetchSessionResponse {
        reader.beginObject()
        var recordId: String? = null
        var docType: String? = null
        var retryNo: Int? = null
        var callbackUrl: String? = null
        var language: String? = null
        var channelId: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 to 5), or -1 for any other key. A
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null is rejected here at once, before the object is finished, rather than
                // being left for the missing-property check below.
                0 -> recordId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("recordId", "recordId", reader)

                1 -> docType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("docType", "docType", reader)

                2 -> retryNo = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("retryNo", "retryNo", reader)

                3 -> callbackUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("callbackUrl", "callbackUrl", reader)

                4 -> language = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("language", "language", reader)

                5 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("channelId", "channelId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. For example, an object
        // holding only recordId fails on docType, which is the first absent key in argument order.
        return FetchSessionResponse(
            recordId = recordId ?: throw missingProperty("recordId", "recordId", reader),
            docType = docType ?: throw missingProperty("docType", "docType", reader),
            retryNo = retryNo ?: throw missingProperty("retryNo", "retryNo", reader),
            callbackUrl = callbackUrl ?: throw missingProperty("callbackUrl", "callbackUrl", reader),
            language = language ?: throw missingProperty("language", "language", reader),
            channelId = channelId ?: throw missingProperty("channelId", "channelId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchSessionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordId")
        stringAdapter.toJson(writer, value_.recordId)
        writer.name("docType")
        stringAdapter.toJson(writer, value_.docType)
        writer.name("retryNo")
        intAdapter.toJson(writer, value_.retryNo)
        writer.name("callbackUrl")
        stringAdapter.toJson(writer, value_.callbackUrl)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("FetchSessionResponse").append(')')
        }

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "recordId",
            "docType",
            "retryNo",
            "callbackUrl",
            "language",
            "channelId"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recordId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "retryNo")
}
