/*
 * Reads and writes SystemInfo as a JSON object with four required string keys. It uses one shared
 * String adapter and a fixed name table, both built from the given Moshi instance. fromJson
 * collects values into locals and constructs the object only after the whole object is read, so a
 * missing or null key fails the read. toJson writes all four keys in table order.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SystemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SystemInfo>() {

    @Suppress("TooManyFunctions")
    override fun fromJson(reader: JsonReader): SystemInfo {
        reader.beginObject()
        var deviceName: String? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var applicationId: String? = null
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of options, and -1 covers any other key. A repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws immediately, reporting the property name and the
                // reader path.
                0 -> deviceName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deviceName", "deviceName", reader)

                1 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("osVersion", "osVersion", reader)

                2 -> sdkVersion = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sdkVersion", "sdkVersion", reader)

                3 -> applicationId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("applicationId", "applicationId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key was absent. The error reports the first absent
        // key in argument order, checking deviceName first.
        return SystemInfo(
            deviceName = deviceName ?: throw missingProperty("deviceName", "deviceName", reader),
            osVersion = osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
            sdkVersion = sdkVersion ?: throw missingProperty("sdkVersion", "sdkVersion", reader),
            applicationId = applicationId ?: throw missingProperty("applicationId", "applicationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemInfo?) {
        // A null SystemInfo cannot be written directly; wrapping this adapter with nullSafe()
        // makes it emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("applicationId")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.endObject()
    }

    /**
     * 32 is the exact length: 21 + 10 + 1.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("SystemInfo").append(')')
        }

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deviceName",
            "osVersion",
            "sdkVersion",
            "applicationId"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceName")
}
