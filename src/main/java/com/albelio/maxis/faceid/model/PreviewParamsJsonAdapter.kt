/*
 * Reads and writes PreviewParams as a JSON object whose eight keys are all optional. fromJson
 * decodes each recognised key with one nullable Double adapter and clears a bit in mask0 to record
 * that the key appeared. Once the object ends, the mask decides between the primary constructor
 * and the default-argument constructor. The default-argument constructor is looked up by
 * reflection on first use and then cached. toJson writes every property in table order and leaves
 * null handling to the nullable adapter and the writer.
 */
package com.albelio.maxis.faceid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PreviewParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewParams>() {

    @Suppress("TooManyFunctions")
    override fun fromJson(reader: JsonReader): PreviewParams {
        reader.beginObject()
        var previewX: Double? = null
        var previewY: Double? = null
        var previewWidth: Double? = null
        var previewHeight: Double? = null
        var screenWidth: Double? = null
        var screenHeight: Double? = null
        var videoWidth: Double? = null
        var videoHeight: Double? = null
        // mask0 starts with all 32 bits set. Bit i (0 to 7) is cleared when key i is read, so a
        // bit that is still set means that parameter should take its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the required-field adapters, this accepts an explicit JSON null, and
                    // the key still counts as present.
                    previewX = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    previewY = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    previewWidth = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    previewHeight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    screenWidth = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    screenHeight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    videoWidth = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    videoHeight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all eight low bits are cleared, mask0 equals 0xffffff00, which means every key
        // appeared, so the plain constructor is enough.
        return if (mask0 == 0xffffff00.toInt()) {
            PreviewParams(
                previewX = previewX as Double?,
                previewY = previewY as Double?,
                previewWidth = previewWidth as Double?,
                previewHeight = previewHeight as Double?,
                screenWidth = screenWidth as Double?,
                screenHeight = screenHeight as Double?,
                videoWidth = videoWidth as Double?,
                videoHeight = videoHeight as Double?
            )
        } else {
            // At least one key was missing. For example, reading only previewX and previewY leaves
            // mask0 as 0xfffffffc, and bits 2 to 7 tell the constructor to apply defaults for the
            // other six. The trailing null fills the marker parameter.
            @Suppress("DEPRECATION")
            localConstructor.newInstance(
                previewX,
                previewY,
                previewWidth,
                previewHeight,
                screenWidth,
                screenHeight,
                videoWidth,
                videoHeight,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previewX")
        nullableDoubleAdapter.toJson(writer, value_.previewX)
        writer.name("previewY")
        nullableDoubleAdapter.toJson(writer, value_.previewY)
        writer.name("previewWidth")
        nullableDoubleAdapter.toJson(writer, value_.previewWidth)
        writer.name("previewHeight")
        nullableDoubleAdapter.toJson(writer, value_.previewHeight)
        writer.name("screenWidth")
        nullableDoubleAdapter.toJson(writer, value_.screenWidth)
        writer.name("screenHeight")
        nullableDoubleAdapter.toJson(writer, value_.screenHeight)
        writer.name("videoWidth")
        nullableDoubleAdapter.toJson(writer, value_.videoWidth)
        writer.name("videoHeight")
        nullableDoubleAdapter.toJson(writer, value_.videoHeight)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 + 13 + 1.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("PreviewParams").append(')')
        }

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "previewX",
            "previewY",
            "previewWidth",
            "previewHeight",
            "screenWidth",
            "screenHeight",
            "videoWidth",
            "videoHeight"
        )

    /**
     * One boxed Double adapter serves all eight keys. The boxed type's adapter lets null pass
     * through in both directions.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "previewX")

    /**
     * Holds the looked-up constructor. It is volatile so that a value stored by one thread is seen
     * by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewParams>? = null

    /**
     * On first use, looks up the constructor that takes eight boxed Doubles, a primitive int mask
     * and the marker type, then stores it. Concurrent first calls may each do the lookup, but they
     * all store the same constructor.
     */
    @Suppress("DEPRECATION")
    private val localConstructor: Constructor<PreviewParams>
        get() = constructorRef ?: PreviewParams::class.java.getDeclaredConstructor(
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
            constructorRef = this
        }
}
