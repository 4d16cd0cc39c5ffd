/*
 * Reads and writes DocAuthResultResponse with one adapter per field, built once when the adapter
 * is created and reused on every call. fromJson gathers values while walking the object, skips
 * keys outside the options list and constructs the result after endObject. No field is required,
 * so an empty object {} gives an instance with all three properties null.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.albelio.maxis.faceid.model.DocAuthResultResponseData
import com.albelio.maxis.faceid.model.Violation

public class DocAuthResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocAuthResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "responsedata",
      "violations")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * The payload goes to whatever adapter Moshi resolves for DocAuthResultResponseData, so the
   * nested parsing rules live there.
   */
  private val responseDataAdapter: JsonAdapter<DocAuthResultResponseData?> =
      moshi.adapter(DocAuthResultResponseData::class.java, emptySet(), "responseData")

  private val violationsAdapter: JsonAdapter<List<Violation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Violation::class.java), emptySet(),
      "violations")

  public override fun fromJson(reader: JsonReader): DocAuthResultResponse {
    var status: String? = null
    var responseData: DocAuthResultResponseData? = null
    var violations: List<Violation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 is status, 1 responsedata, 2 violations and -1 any other key; later duplicates replace
      // earlier values.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
        1 -> responseData = responseDataAdapter.fromJson(reader)
        2 -> violations = violationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocAuthResultResponse(
        status = status,
        responseData = responseData,
        violations = violations
    )
  }

  /**
   * Key names match the read side, including lower-case responsedata, so fromJson can read a
   * written object back.
   */
  public override fun toJson(writer: JsonWriter, value: DocAuthResultResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("responsedata")
    responseDataAdapter.toJson(writer, value.responseData)
    writer.name("violations")
    violationsAdapter.toJson(writer, value.violations)
    writer.endObject()
  }

  /**
   * 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DocAuthResultResponse").append(')')
  }
}
