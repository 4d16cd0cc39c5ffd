/*
 * Converts DocUploadRequest to and from a JSON object with Moshi, holding a recordId string and an
 * imageBytes list of strings. Each property is handled by a child adapter fetched once from the
 * Moshi instance at construction. fromJson gathers values into locals and builds the object only
 * after the whole object is read, so both properties must be present and non-null.
 */
package com.albelio.maxis.faceid.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class DocUploadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocUploadRequest>() {
  /**
   * The order here fixes the indexes selectName returns: 0 is recordId, 1 is imageBytes, and -1 is
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recordId", "imageBytes")

  private val recordIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordId")

  private val imageBytesAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "imageBytes")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DocUploadRequest").append(')') }

  /**
   * A repeated key overwrites the earlier value. An explicit JSON null throws at once, while a key
   * that never appears throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): DocUploadRequest {
    var recordId: String? = null
    var imageBytes: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> recordId = recordIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
            "recordId", reader)
        1 -> imageBytes = imageBytesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageBytes",
            "imageBytes", reader)
      }
    }
    reader.endObject()
    return DocUploadRequest(
        recordId = recordId ?: throw Util.missingProperty("recordId", "recordId",
            reader),
        imageBytes = imageBytes ?: throw Util.missingProperty("imageBytes", "imageBytes",
            reader)
    )
  }

  /**
   * Writes both keys in this fixed order, whatever order they had when read.
   */
  override fun toJson(writer: JsonWriter, value_: DocUploadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordId")
    recordIdAdapter.toJson(writer, value_.recordId)
    writer.name("imageBytes")
    imageBytesAdapter.toJson(writer, value_.imageBytes)
    writer.endObject()
  }
}
