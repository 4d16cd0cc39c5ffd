/*
 * Maps DownloadedDeal to and from a JSON object with fifteen lowercase keys, using Moshi. Five
 * value adapters are fetched once from the Moshi instance and shared by fields of the same type:
 * strings, longs, ints, the RalvoVel list and one nullable long. fromJson collects each key into a
 * nullable local and skips unknown keys. After the object closes, it constructs the deal and
 * rejects any absent field except dealVoucherPurchaseTransactionId. toJson writes all fifteen keys
 * in the same order as the options list.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadedDealJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadedDeal>() {
    /**
     * selectName returns the index in this list, so branch 0 is about and branch 14 is
     * dealvoucherpurchasetransactionid. Inserting a key here shifts every later branch. Matching
     * is exact: a payload key "barcodeFormat" gets -1 and is skipped, and the deal then fails with
     * missingProperty for barcodeFormat.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "about",
        "barcodeformat",
        "createddate",
        "description",
        "enddate",
        "id",
        "imageurl",
        "locations",
        "name",
        "sortorder",
        "startdate",
        "status",
        "transactionid",
        "vouchercode",
        "dealvoucherpurchasetransactionid"
    )

    /**
     * Reused for all six String properties (about, barcodeformat, description, imageurl, name and
     * vouchercode), not just about.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "about"
    )

    /**
     * Reused for createddate, enddate and startdate, each read from a JSON number into a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "createdDate"
    )

    /**
     * Reused for id, sortorder, status and transactionid.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )

    /**
     * Requested as a MutableList of RalvoVel but held as a read-only List. Each element goes
     * through the adapter Moshi supplies for RalvoVel.
     */
    private val listOfRalvoVelAdapter: JsonAdapter<List<RalvoVel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                RalvoVel::class.java
            ), emptySet(), "locations"
        )

    /**
     * The boxed Long class gives an adapter that accepts JSON null, which only
     * dealVoucherPurchaseTransactionId needs.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "dealVoucherPurchaseTransactionId"
    )

    /**
     * Every local starts as null and is filled only when its key appears. A repeated key
     * overwrites the earlier value, so {"id":1,"id":2} yields id 2.
     */
    override fun fromJson(reader: JsonReader): DownloadedDeal {

        var about: String? = null
        var barcodeFormat: String? = null
        var createdDate: Long? = null
        var description: String? = null
        var endDate: Long? = null
        var id: Int? = null
        var imageUrl: String? = null
        var locations: List<RalvoVel>? = null
        var name: String? = null
        var sortOrder: Int? = null
        var startDate: Long? = null
        var status: Int? = null
        var transactionId: Int? = null
        var voucherCode: String? = null
        var dealVoucherPurchaseTransactionId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> about = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("about", "about", reader)
                1 -> barcodeFormat = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "barcodeFormat", "barcodeformat",
                        reader
                    )
                2 -> createdDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "createdDate", "createddate",
                        reader
                    )
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> endDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDate", "enddate", reader)
                5 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "imageurl", reader)
                7 -> locations = listOfRalvoVelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locations", "locations", reader)
                8 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                9 -> sortOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortOrder", "sortorder", reader)
                10 -> startDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "startDate", "startdate",
                        reader
                    )
                11 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                12 -> transactionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transactionId", "transactionid",
                        reader
                    )
                13 -> voucherCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "voucherCode", "vouchercode", reader
                    )
                // There is no null check here. An explicit null and a missing key both leave this
                // local null, and the constructor call below accepts it as is.
                14 -> dealVoucherPurchaseTransactionId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin evaluates these arguments in order, so when several keys are missing, the error
        // names the first one in this list; for example, about is reported before id.
        return DownloadedDeal(
            about = about ?: throw Util.missingProperty("about", "about", reader),
            barcodeFormat = barcodeFormat ?: throw Util.missingProperty(
                "barcodeFormat",
                "barcodeformat", reader
            ),
            createdDate = createdDate ?: throw Util.missingProperty(
                "createdDate",
                "createddate", reader
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description", reader
            ),
            endDate = endDate ?: throw Util.missingProperty("endDate", "enddate", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageurl", reader),
            locations = locations ?: throw Util.missingProperty(
                "locations",
                "locations", reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sortOrder = sortOrder ?: throw Util.missingProperty(
                "sortOrder",
                "sortorder", reader
            ),
            startDate = startDate ?: throw Util.missingProperty(
                "startDate",
                "startdate", reader
            ),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            transactionId = transactionId ?: throw Util.missingProperty(
                "transactionId",
                "transactionid", reader
            ),
            voucherCode = voucherCode ?: throw Util.missingProperty(
                "voucherCode",
                "vouchercode", reader
            ),
            dealVoucherPurchaseTransactionId = dealVoucherPurchaseTransactionId
        )
    }

    /**
     * Writes the keys in options order, each with the exact lowercase spelling that fromJson
     * matches.
     */
    override fun toJson(writer: JsonWriter, value: DownloadedDeal?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("about")
        stringAdapter.toJson(writer, value.about)
        writer.name("barcodeformat")
        stringAdapter.toJson(writer, value.barcodeFormat)
        writer.name("createddate")
        longAdapter.toJson(writer, value.createdDate)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("enddate")
        longAdapter.toJson(writer, value.endDate)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("imageurl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("locations")
        listOfRalvoVelAdapter.toJson(writer, value.locations)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sortorder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("startdate")
        longAdapter.toJson(writer, value.startDate)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("transactionid")
        intAdapter.toJson(writer, value.transactionId)
        writer.name("vouchercode")
        stringAdapter.toJson(writer, value.voucherCode)
        writer.name("dealvoucherpurchasetransactionid")
        // Unlike the fourteen fields above, a null value is passed to the nullable adapter instead
        // of being rejected.
        nullableLongAdapter.toJson(writer, value.dealVoucherPurchaseTransactionId)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DownloadedDeal").append(')')
    }
}
