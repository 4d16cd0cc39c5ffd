/*
 * Converts RecognitionRequest to and from JSON with Moshi, including a nested faces object. One
 * String adapter handles all four text fields, and the Face adapter handles faces. Because source
 * has a default value, fromJson records in a bit mask whether source arrived. When it did not, the
 * object is built through Kotlin's default-argument constructor, which is found by reflection and
 * cached.
 */
package com.albelio.maxis.faceid.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class RecognitionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecognitionRequest>() {
  /**
   * The position of each name gives its selectName index; the JSON key for image is Image with a
   * capital I.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recordId", "Image",
      "source", "livelinessState", "faces")

  private val recordIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordId")

  /**
   * Declared nullable, so a JSON null for faces comes back as null, and fromJson then turns it
   * into unexpectedNull.
   */
  private val facesAdapter: JsonAdapter<Face?> = moshi.adapter<Face?>(Face::class.java,
      emptySet(), "faces")

  /**
   * Filled lazily by fromJson. Two threads may both look it up, which only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<RecognitionRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecognitionRequest").append(')') }

  override fun fromJson(reader: JsonReader): RecognitionRequest {
    var recordId: String? = null
    var image: String? = null
    var source: String? = null
    var livelinessState: String? = null
    var faces: Face? = null

    reader.beginObject()
    // A set bit marks a parameter to default. -1 starts with every bit set, and only bit 2, for
    // source, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          recordId = recordIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
              "recordId", reader)
        }
        1 -> {
          image = recordIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "Image", reader)
        }
        2 -> {
          source = recordIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
          // Clears bit 2 (value 4), so -1 becomes -5, meaning source was supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> livelinessState = recordIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("livelinessState", "livelinessState", reader)
        4 -> faces = facesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faces", "faces",
            reader)
      }
    }
    reader.endObject()
    // Example: when source is present, mask0 is -5 and the plain constructor runs. The cast cannot
    // meet null, because bit 2 is cleared only after source is assigned.
    if (mask0 == -5) {
      return RecognitionRequest(
          recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
          image = image ?: throw Util.missingProperty("image", "Image", reader),
          source = source as String,
          livelinessState = livelinessState ?: throw Util.missingProperty("livelinessState", "livelinessState", reader),
          faces = faces ?: throw Util.missingProperty("faces", "faces", reader))
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      var constructorRef = this.constructorRef
      val localConstructor: Constructor<RecognitionRequest>
      if (constructorRef == null) {
        // The parameters are the five properties, then the Int mask, then the marker type,
        // matching what Kotlin generates for a constructor with default values.
        localConstructor = RecognitionRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Face::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      } else {
        localConstructor = constructorRef
      }
      // Here source is null and bit 2 of mask0 is still set, so the constructor fills in its
      // default for source.
      return localConstructor.newInstance(
          recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
          image ?: throw Util.missingProperty("image", "Image", reader),
          source,
          livelinessState ?: throw Util.missingProperty("livelinessState", "livelinessState", reader),
          faces ?: throw Util.missingProperty("faces", "faces", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all five keys, including source even when it holds its default.
   */
  override fun toJson(writer: JsonWriter, value_: RecognitionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordId")
    recordIdAdapter.toJson(writer, value_.recordId)
    writer.name("Image")
    recordIdAdapter.toJson(writer, value_.image)
    writer.name("source")
    recordIdAdapter.toJson(writer, value_.source)
    writer.name("livelinessState")
    recordIdAdapter.toJson(writer, value_.livelinessState)
    writer.name("faces")
    facesAdapter.toJson(writer, value_.faces)
    writer.endObject()
  }
}
