/*
 * Converts DealDetails to and from JSON with Moshi, using all-lower-case keys such as "contactno"
 * and "imageurl". Reading loops over the object's keys, stores each recognised value in a local
 * and skips unknown ones. It records in a bit mask which of retailprice, price and
 * voucherthreshold were present. It then checks the required fields and builds the object through
 * a cached reflective default-arguments constructor. Nested locations and merchant go through
 * their own Moshi adapters, and writing emits all sixteen keys in a fixed order.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DealDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DealDetails>() {
    /**
     * Looked up on the first read and reused; volatile so other threads see it, and a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DealDetails>? = null

    /**
     * A key's position sets selectName's index: about is 0, rewardpoint 9, retailprice 13, price
     * 14, voucherthreshold 15; those last three indexes equal the mask bit each one clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("about", "contactno",
            "description", "enddate", "id", "imageurl", "locations", "merchant", "name",
            "rewardpoint", "startdate", "tnc", "website", "retailprice", "price", "voucherthreshold")

    /**
     * Shared by every non-null string field; the name argument only labels the field in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "about")

    /**
     * Shared by enddate and startdate, which are both required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "endDate")

    /**
     * Used only for id, which must be a non-null number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfLocationAdapter: JsonAdapter<List<DealDetails.Location>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, DealDetails.Location::class.java),
            emptySet(), "locations")

    private val merchantAdapter: JsonAdapter<DealDetails.Merchant> =
            moshi.adapter(DealDetails.Merchant::class.java, emptySet(), "merchant")

    /**
     * Shared by rewardpoint, retailprice, price and voucherthreshold, which all accept a JSON
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rewardPoint")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DealDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): DealDetails {
        reader.beginObject()
        // All bits start set, meaning "use the default"; only the three defaulted price fields
        // clear theirs when their key is read.
        var mask0 = -1
        var about: String? = null
        var contactNo: String? = null
        var description: String? = null
        var endDate: Long? = null
        var id: Int? = null
        var imageUrl: String? = null
        var locations: List<DealDetails.Location>? = null
        var merchant: DealDetails.Merchant? = null
        var name: String? = null
        var rewardPoint: Int? = null
        var startDate: Long? = null
        var tnc: String? = null
        var website: String? = null
        var retailPrice: Int? = null
        var price: Int? = null
        var voucherThreshold: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field throws at once on an explicit null; absence is checked only
                // after the loop, so the JSON may list keys in any order.
                0 -> about = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("about", "about", reader)
                1 -> contactNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contactNo", "contactno", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                3 -> endDate = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endDate", "enddate", reader)
                4 -> id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageurl", reader)
                6 -> locations = listOfLocationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locations", "locations", reader)
                7 -> merchant = merchantAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchant", "merchant", reader)
                8 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                // A JSON null and an absent key both pass null for rewardPoint, and no mask bit is
                // cleared for it.
                9 -> rewardPoint = nullableIntAdapter.fromJson(reader)
                10 -> startDate = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startDate", "startdate", reader)
                11 -> tnc = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tnc", "tnc", reader)
                12 -> website = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("website", "website", reader)
                13 -> {
                    // Even a JSON null here clears bit 13, so the constructor receives null rather
                    // than the default.
                    retailPrice = nullableIntAdapter.fromJson(reader)
                    // Clear bit 13 so the constructor keeps the read value instead of the default.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // Worked example: with retailprice already read the mask is 0xffffdfff, and
                    // clearing bit 14 makes it 0xffff9fff; adding voucherthreshold gives
                    // 0xffff1fff.
                    price = nullableIntAdapter.fromJson(reader)
                    // Clear bit 14 so the constructor keeps the read value instead of the default.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // If all three of these keys are absent, the mask stays -1 and each of them
                    // takes its default.
                    voucherThreshold = nullableIntAdapter.fromJson(reader)
                    // Clear bit 15 so the constructor keeps the read value instead of the default.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list mirrors the sixteen properties, using primitive long and int for required
        // numbers and boxed Integer for nullable ones, followed by the int mask and the marker. If
        // it stops matching DealDetails, getDeclaredConstructor throws NoSuchMethodException on
        // the first read.
        val localConstructor: Constructor<DealDetails> = this.constructorRef
                ?: DealDetails::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java, List::class.java,
                        DealDetails.Merchant::class.java, String::class.java,
                        Int::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required fields are checked in argument order, so a JSON object missing both about and
        // tnc reports about; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                about ?: throw Util.missingProperty("about", "about", reader),
                contactNo ?: throw Util.missingProperty("contactNo", "contactno", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                endDate ?: throw Util.missingProperty("endDate", "enddate", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageurl", reader),
                locations ?: throw Util.missingProperty("locations", "locations", reader),
                merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                rewardPoint,
                startDate ?: throw Util.missingProperty("startDate", "startdate", reader),
                tnc ?: throw Util.missingProperty("tnc", "tnc", reader),
                website ?: throw Util.missingProperty("website", "website", reader),
                retailPrice,
                price,
                voucherThreshold,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: DealDetails?) {
        // Nullable values must be handled by wrapping this adapter with nullSafe(); here they
        // throw.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, so reading and then writing
        // gives the same key set whatever the input order was.
        writer.beginObject()
        writer.name("about")
        stringAdapter.toJson(writer, value.about)
        writer.name("contactno")
        stringAdapter.toJson(writer, value.contactNo)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("enddate")
        longAdapter.toJson(writer, value.endDate)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("imageurl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("locations")
        listOfLocationAdapter.toJson(writer, value.locations)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("rewardpoint")
        // The four nullable ints go through the nullable adapter, so a null property is handed to
        // the writer as a JSON null.
        nullableIntAdapter.toJson(writer, value.rewardPoint)
        writer.name("startdate")
        longAdapter.toJson(writer, value.startDate)
        writer.name("tnc")
        stringAdapter.toJson(writer, value.tnc)
        writer.name("website")
        stringAdapter.toJson(writer, value.website)
        writer.name("retailprice")
        nullableIntAdapter.toJson(writer, value.retailprice)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("voucherthreshold")
        nullableIntAdapter.toJson(writer, value.voucherthreshold)
        writer.endObject()
    }
}
