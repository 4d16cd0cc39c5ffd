/*
 * Converts SessionResponse to and from a JSON object with the single key recordId, using one
 * String adapter obtained from Moshi at construction. Reading ignores any other key, and writing
 * names only that key.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class SessionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recordId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "recordId")

  public override fun fromJson(reader: JsonReader): SessionResponse? {
    var recordId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With no recordId key in the input, recordId stays null rather than causing an error.
      when (reader.selectName(options)) {
        0 -> recordId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionResponse(
        recordId = recordId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordId")
    stringAdapter.toJson(writer, value_.recordId)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 prefix characters, 15 for the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')')
  }
}
