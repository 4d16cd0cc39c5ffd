/*
 * Converts DocProcessorResponse to and from JSON with five keys. fromJson reads values into locals
 * and uses a bit mask to track whether isDigId was present, since it is the only parameter with a
 * default. After endObject, fromJson calls the primary constructor if isDigId was present, and
 * otherwise a reflectively found constructor that applies that default. That constructor is cached
 * in constructorRef on first use.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.albelio.maxis.faceid.model.DocProcessorResponseData
import com.albelio.maxis.faceid.model.Violation
import java.lang.reflect.Constructor

public class DocProcessorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocProcessorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "maxAttempt",
      "responsedata", "isDigId", "violations")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Uses the boxed Boolean type, matching the nullable maxAttempt property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "maxAttempt")

  private val responseDataAdapter: JsonAdapter<DocProcessorResponseData?> =
      moshi.adapter(DocProcessorResponseData::class.java, emptySet(), "responseData")

  private val violationsAdapter: JsonAdapter<List<Violation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Violation::class.java), emptySet(),
      "violations")

  @Volatile
  private var constructorRef: Constructor<DocProcessorResponse>? = null

  public override fun fromJson(reader: JsonReader): DocProcessorResponse {
    var status: String? = null
    var maxAttempt: Boolean? = null
    var responseData: DocProcessorResponseData? = null
    var isDigId: String? = null
    var violations: List<Violation>? = null
    // All bits start set; bit 3 (value 8) stands for isDigId, the fourth parameter, and a set bit
    // asks the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
        1 -> maxAttempt = booleanAdapter.fromJson(reader)
        2 -> responseData = responseDataAdapter.fromJson(reader)
        3 -> {
          isDigId = stringAdapter.fromJson(reader)
          // Clearing bit 3 records that isDigId came from the JSON, even when its value is null,
          // so the default is not applied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> violations = violationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when isDigId was read, so every argument is known and a direct call
    // suffices; for example, {"status":"ok"} leaves mask0 at -1 and falls through to the
    // reflective path.
    if (mask0 == 0xfffffff7.toInt()) {
      return DocProcessorResponse(
          status = status,
          maxAttempt = maxAttempt,
          responseData = responseData,
          isDigId = isDigId,
          violations = violations
      )
    }
    val localConstructor: Constructor<DocProcessorResponse>? = constructorRef
    val constructor: Constructor<DocProcessorResponse> = localConstructor ?:
        DocProcessorResponse::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, DocProcessorResponseData::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also {
      constructorRef = it
    }
    // The trailing null fills the marker parameter; with mask0 at -1, isDigId comes from its
    // declared default rather than from the null passed.
    return constructor.newInstance(
        status,
        maxAttempt,
        responseData,
        isDigId,
        violations,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: DocProcessorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("maxAttempt")
    booleanAdapter.toJson(writer, value.maxAttempt)
    writer.name("responsedata")
    responseDataAdapter.toJson(writer, value.responseData)
    writer.name("isDigId")
    stringAdapter.toJson(writer, value.isDigId)
    writer.name("violations")
    violationsAdapter.toJson(writer, value.violations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DocProcessorResponse").append(')')
  }
}
