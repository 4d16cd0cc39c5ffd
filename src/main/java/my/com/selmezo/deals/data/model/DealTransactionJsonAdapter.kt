/*
 * Reads and writes DealTransaction as an object with integer keys status and transactionid, using
 * a single Int adapter shared by both fields. fromJson accepts the keys in any order, skips other
 * keys, and throws if either value is null or absent. toJson always emits both keys in options
 * order.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DealTransaction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "transactionid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")

    /**
     * A value stays null until its key is read, so an absent key leads to missingProperty instead
     * of a default of 0.
     */
    override fun fromJson(reader: JsonReader): DealTransaction {
        var status: Int? = null
        var transactionid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Example: {"status":1,"extra":true,"transactionid":42} sets status to 1, skips
                // extra via the -1 branch, and yields DealTransaction(1, 42).
                0 -> status = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> transactionid = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transactionid", "transactionid", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue consumes the whole value, including nested objects or arrays, so the
                  // loop stays aligned on the next key.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DealTransaction(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                transactionid = transactionid ?: throw Util.missingProperty("transactionid", "transactionid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DealTransaction?) {
        // Null values must be handled by a nullSafe wrapper; this adapter only writes present
        // transactions.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("transactionid")
        this.intAdapter.toJson(writer, value.transactionid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DealTransaction)"

}
