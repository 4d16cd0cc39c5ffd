/*
 * Converts Face to and from a JSON object holding status, rScore and pScore with Moshi. One Int
 * adapter serves both scores. faceImage is neither read nor written, so a Face built by fromJson
 * always has a null faceImage from its default.
 */
package com.albelio.maxis.faceid.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class FaceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Face>() {
  /**
   * Indexes 0, 1 and 2 map to status, rScore and pScore in the when below; any other name gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "rScore",
      "pScore")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * Also reused for pScore, since both scores are non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "rScore")

  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Face").append(')') }

  /**
   * Example: for {"status":"ok","rScore":3} the loop ends with pScore still null, so
   * missingProperty throws for pScore after endObject.
   */
  override fun fromJson(reader: JsonReader): Face {
    var status: String? = null
    var rScore: Int? = null
    var pScore: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> rScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rScore", "rScore",
            reader)
        2 -> pScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pScore", "pScore",
            reader)
      }
    }
    reader.endObject()
    return Face(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        rScore = rScore ?: throw Util.missingProperty("rScore", "rScore", reader),
        pScore = pScore ?: throw Util.missingProperty("pScore", "pScore", reader)
    )
  }

  /**
   * Writes the three keys in a fixed order and drops faceImage.
   */
  override fun toJson(writer: JsonWriter, value_: Face?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("rScore")
    intAdapter.toJson(writer, value_.rScore)
    writer.name("pScore")
    intAdapter.toJson(writer, value_.pScore)
    writer.endObject()
  }
}
