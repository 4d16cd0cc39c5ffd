/*
 * Converts RecognitionResponse to and from a flat JSON object of nine keys named exactly like its
 * properties. Only three value adapters are fetched, one per value type, and each is shared: the
 * Int adapter by faceRetry, the Boolean one by three flags, the String one by five text fields.
 * fromJson fills local variables and builds the object once the JSON object ends; toJson writes
 * all nine keys in declaration order.
 */
package com.albelio.maxis.faceid.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class RecognitionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecognitionResponse>() {
  /**
   * Positions 0 to 8 are the branch numbers in fromJson, so inserting a name means renumbering
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faceRetry", "callbackUrl",
      "isLive", "savedToS3", "isSimilar", "avgConfidence", "errorMsg", "errorCode", "status")

  /**
   * javaObjectType requests the boxed Integer type, matching the nullable faceRetry rather than a
   * primitive int.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "faceRetry")

  /**
   * Requested under the name callbackUrl, but also used for avgConfidence, errorMsg, errorCode and
   * status.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "callbackUrl")

  /**
   * Shared by isLive, savedToS3 and isSimilar, even though it is requested under the name isLive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

  public override fun fromJson(reader: JsonReader): RecognitionResponse? {
    var faceRetry: Int? = null
    var callbackUrl: String? = null
    var isLive: Boolean? = null
    var savedToS3: Boolean? = null
    var isSimilar: Boolean? = null
    var avgConfidence: String? = null
    var errorMsg: String? = null
    var errorCode: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "isSimilar" matches index 4 and is read with the Boolean adapter,
      // while an unrecognised key returns -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> faceRetry = nullableIntegerAdapter.fromJson(reader)
        1 -> callbackUrl = stringAdapter.fromJson(reader)
        2 -> isLive = nullableBooleanAdapter.fromJson(reader)
        3 -> savedToS3 = nullableBooleanAdapter.fromJson(reader)
        4 -> isSimilar = nullableBooleanAdapter.fromJson(reader)
        5 -> avgConfidence = stringAdapter.fromJson(reader)
        6 -> errorMsg = stringAdapter.fromJson(reader)
        7 -> errorCode = stringAdapter.fromJson(reader)
        8 -> status = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON reach the constructor as null, since every field is nullable.
    return RecognitionResponse(
        faceRetry = faceRetry,
        callbackUrl = callbackUrl,
        isLive = isLive,
        savedToS3 = savedToS3,
        isSimilar = isSimilar,
        avgConfidence = avgConfidence,
        errorMsg = errorMsg,
        errorCode = errorCode,
        status = status,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RecognitionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faceRetry")
    nullableIntegerAdapter.toJson(writer, value_.faceRetry)
    writer.name("callbackUrl")
    stringAdapter.toJson(writer, value_.callbackUrl)
    writer.name("isLive")
    nullableBooleanAdapter.toJson(writer, value_.isLive)
    writer.name("savedToS3")
    nullableBooleanAdapter.toJson(writer, value_.savedToS3)
    writer.name("isSimilar")
    nullableBooleanAdapter.toJson(writer, value_.isSimilar)
    writer.name("avgConfidence")
    stringAdapter.toJson(writer, value_.avgConfidence)
    writer.name("errorMsg")
    stringAdapter.toJson(writer, value_.errorMsg)
    writer.name("errorCode")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RecognitionResponse").append(')')
  }
}
