/*
 * Converts BaseResponse to and from JSON for one payload type given at construction. The
 * constructor checks the type-argument count, then builds one adapter per field. fromJson walks
 * the object key by key through those adapters and builds the result only after endObject. toJson
 * writes the three keys in a fixed order. status and violations must be present and non-null,
 * while responsedata may be absent or null.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.albelio.maxis.faceid.model.Violation
import java.lang.reflect.Type

public class BaseResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BaseResponse<T>>() {
  /**
   * This runs before the property initializers below, so a wrong count fails here with
   * IllegalArgumentException before types[0] is read; for BaseResponse<Foo> the array is [Foo],
   * and an empty array reports received 0.
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: ")
        append("Expecting ")
        append(1)
        append(" type for generic type variables [T]")
        append(", but received ")
        append(types.size)
      }
    }
  }

  /**
   * selectName returns the index in this order: 0 status, 1 responsedata, 2 violations, or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "responsedata",
      "violations")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val responsedataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
      "responsedata")

  private val violationsAdapter: JsonAdapter<List<Violation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Violation::class.java), emptySet(),
      "violations")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): BaseResponse<T> {
    var status: String? = null
    var responsedata: T? = null
    var violations: List<Violation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        1 ->
          // responsedata
          responsedata = responsedataAdapter.fromJson(reader)
        2 -> {
          // violations
          violations = violationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "violations", "violations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which missingProperty turns into a
    // JsonDataException naming that key.
    return BaseResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        responsedata = responsedata,
        violations = violations ?: throw Util.missingProperty("violations", "violations",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BaseResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("responsedata")
    responsedataAdapter.toJson(writer, value.responsedata)
    writer.name("violations")
    violationsAdapter.toJson(writer, value.violations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
  }
}
