/*
 * Maps a Deals.DealAvailability to and from a JSON object with the keys availability, dealid and
 * vouchercount. fromJson reads the keys in any order into nullable locals, skips unknown ones, and
 * constructs the object only when all three were given non-null values; otherwise it throws,
 * naming the property. toJson writes the three keys in a fixed order and rejects a null value.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Deals_DealAvailabilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<Deals.DealAvailability>() {
  /**
   * The key positions define selectName's results 0 to 2, which the when below relies on; the JSON
   * keys are all lowercase while the properties are camel case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "dealid",
      "vouchercount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "availability")

  /**
   * One Int adapter serves both dealId and voucherCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dealId")

  override fun fromJson(reader: JsonReader): Deals.DealAvailability {
    reader.beginObject()
    var availability: Boolean? = null
    var dealId: Int? = null
    var voucherCount: Int? = null
    while (reader.hasNext()) {
      // On -1 the name has not been consumed, so skipName comes before skipValue; a repeated key
      // keeps its later value.
      when (reader.selectName(options)) {
        0 -> availability = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availability", "availability", reader).also { throw it }
        1 -> dealId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dealId", "dealid", reader).also { throw it }
        2 -> voucherCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("voucherCount", "vouchercount", reader).also { throw it }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field has a default here: for example {"availability":true,"dealid":7} reaches this point
    // with voucherCount still null and throws missingProperty for voucherCount.
    return Deals.DealAvailability(
        availability = availability ?: throw Util.missingProperty("availability", "availability",
            reader),
        dealId = dealId ?: throw Util.missingProperty("dealId", "dealid", reader),
        voucherCount = voucherCount ?: throw Util.missingProperty("voucherCount", "vouchercount",
            reader)
    )
  }

  /**
   * The output always contains all three keys, even when a value is false or zero; callers holding
   * a nullable value need nullSafe(), because null throws here.
   */
  override fun toJson(writer: JsonWriter, value: Deals.DealAvailability?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    booleanAdapter.toJson(writer, value.availability)
    writer.name("dealid")
    intAdapter.toJson(writer, value.dealId)
    writer.name("vouchercount")
    intAdapter.toJson(writer, value.voucherCount)
    writer.endObject()
  }

  override fun toString(): String {
    return (StringBuilder(44).append("GeneratedJsonAdapter(").append("Deals.DealAvailability").
        append(')') as java.lang.StringBuilder).toString()
  }
}
