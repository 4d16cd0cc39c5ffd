/*
 * Reads and writes DocAuthResponse as a JSON object with status, responsedata and violations keys.
 * fromJson keeps each recognised value in a local, skips unknown keys and builds the object after
 * endObject. Every property is nullable, so a missing key just leaves null and nothing is
 * rejected.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.albelio.maxis.faceid.model.Violation

public class DocAuthResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocAuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "responsedata",
      "violations")

  /**
   * Shared by status and responsedata, since both are strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val violationsAdapter: JsonAdapter<List<Violation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Violation::class.java),
      emptySet(), "violations")

  public override fun fromJson(reader: JsonReader): DocAuthResponse {
    var status: String? = null
    var responseData: String? = null
    var violations: List<Violation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the options order, and a repeated key overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
        1 -> responseData = stringAdapter.fromJson(reader)
        2 -> violations = violationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocAuthResponse(
        status = status,
        responseData = responseData,
        violations = violations
    )
  }

  /**
   * Writes all three keys in a fixed order; a null value itself is refused, so callers that need
   * null support must use nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: DocAuthResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("responsedata")
    stringAdapter.toJson(writer, value.responseData)
    writer.name("violations")
    violationsAdapter.toJson(writer, value.violations)
    writer.endObject()
  }

  /**
   * Capacity 37 is exactly the text length: 21 for the prefix with its parenthesis, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DocAuthResponse").append(')')
  }
}
