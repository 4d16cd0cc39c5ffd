/*
 * Converts DocUploadResponse to and from a JSON object with keys status, responsedata and
 * violations, the second mapped to responseDataList. The three value adapters are fetched from the
 * Moshi instance once, in the constructor, and reused by fromJson and toJson, which hand each
 * field's value to its adapter.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.albelio.maxis.faceid.model.Violation

class DocUploadResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocUploadResponse>() {
  /**
   * Each name's position here is the case number fromJson matches on, so the list and the when
   * branches must stay in step.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "responsedata", "violations")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "responseDataList")

  private val listOfViolationAdapter: JsonAdapter<List<Violation?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Violation::class.java), emptySet(),
      "violations")

  public override fun fromJson(reader: JsonReader): DocUploadResponse? {
    var status: String? = null
    var responseDataList: List<String?>? = null
    var violations: List<Violation?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key outside options; an absent key leaves its field null, and
      // a repeated key keeps only the last value read.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
        1 -> responseDataList = listOfStringAdapter.fromJson(reader)
        2 -> violations = listOfViolationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocUploadResponse(
        status = status,
        responseDataList = responseDataList,
        violations = violations,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DocUploadResponse?) {
    // A null top-level value throws here, so it has to be handled earlier by wrapping this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("responsedata")
    listOfStringAdapter.toJson(writer, value_.responseDataList)
    writer.name("violations")
    listOfViolationAdapter.toJson(writer, value_.violations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DocUploadResponse").append(')')
  }
}
