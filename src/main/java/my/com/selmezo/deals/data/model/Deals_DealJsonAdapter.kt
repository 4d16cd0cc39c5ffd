/*
 * Turns a JSON object into a Deals.Deal and back, using Moshi adapters obtained once per instance
 * for each value type. fromJson reads keys in any order into local variables by matching them
 * against a fixed option table. It then builds the object through a reflected constructor that
 * also takes a bitmask saying which parameters fall back to their defaults. toJson writes every
 * property under the same JSON key that fromJson accepts, so written output reads back with the
 * same names. The only mutable state is the cached constructor, filled on the first decode.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapters come from the Moshi passed in, so nested types such as RalvoVel are handled by whatever
 * adapter that Moshi supplies for them.
 */
class Deals_DealJsonAdapter(moshi: Moshi) : JsonAdapter<Deals.Deal>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so this order must
     * match the when branches; for example "nearMeLocation" is index 13 and is handled by branch
     * 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("about", "categories",
            "createddate", "id", "imageurl", "keywords", "locations", "name", "rewardpoint",
            "sortorder", "retailprice", "price", "voucherthreshold", "nearMeLocation",
            "isHotDeal", "isMaxisOneDeal", "fullyRedeemed", "isSellingFast", "soldOut")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "about")

    /**
     * Elements use the boxed Integer type because a List cannot hold JVM primitives.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "categories")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "createdDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keywords")

    private val listOfRalvoVelAdapter: JsonAdapter<List<RalvoVel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RalvoVel::class.java), emptySet(), "locations")

    /**
     * Used for the four Int properties that may be absent or null in JSON; it yields null where
     * intAdapter's result would make fromJson throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "rewardPoint")

    private val nullableRalvoVelAdapter: JsonAdapter<RalvoVel?> =
            moshi.adapter(RalvoVel::class.java, emptySet(), "nearMeLocation")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isHotDeal")

    @Volatile
    private var constructorRef: Constructor<Deals.Deal>? = null

    /**
     * Reads one JSON object and throws if a required key is missing or a non-nullable key holds
     * null.
     */
    override fun fromJson(reader: JsonReader): Deals.Deal {
        reader.beginObject()
        var about: String? = null
        var categories: List<Int>? = null
        var createdDate: Long? = null
        var id: Int? = null
        var imageUrl: String? = null
        var keywords: List<String>? = null
        var locations: List<RalvoVel>? = null
        var name: String? = null
        var rewardPoint: Int? = null
        var sortOrder: Int? = null
        var retailPrice: Int? = null
        var price: Int? = null
        var voucherThreshold: Int? = null
        var nearMeLocation: RalvoVel? = null

        // These start as false, but that value only takes effect when the matching mask bit is
        // cleared; otherwise the constructor's own default is used.
        var isHotDeal = false
        var isMaxisOneDeal = false
        var isFullyRedeemed = false
        var isSellingFast = false
        var isSoldout = false

        // A set bit tells the constructor to use the parameter's default value;
        // reading a property clears its bit.
        var mask0 = -1

        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> about = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("about", "about", reader)
                1 -> categories = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                2 -> createdDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdDate", "createddate", reader)
                3 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageurl", reader)
                5 -> keywords = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keywords", "keywords", reader)
                6 -> locations = listOfRalvoVelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locations", "locations", reader)
                7 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // rewardPoint has no mask bit, so an absent key and an explicit null both pass
                // null to the constructor.
                8 -> rewardPoint = nullableIntAdapter.fromJson(reader)
                9 -> sortOrder = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sortOrder", "sortorder", reader)
                10 -> retailPrice = nullableIntAdapter.fromJson(reader)
                11 -> price = nullableIntAdapter.fromJson(reader)
                12 -> voucherThreshold = nullableIntAdapter.fromJson(reader)
                13 -> {
                    nearMeLocation = nullableRalvoVelAdapter.fromJson(reader)
                    // Clears bit 13, the position of nearMeLocation among the constructor
                    // parameters, so a key present with null sets the property to null instead of
                    // its default; -1 and 0xffffdfff leaves every bit set except bit 13.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // Bits 14 to 18 follow the same rule for the five flags, one bit per parameter
                    // position.
                    isHotDeal = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isHotDeal", "isHotDeal", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    isMaxisOneDeal = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isMaxisOneDeal", "isMaxisOneDeal", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isFullyRedeemed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fullyRedeemed",  "fullyRedeemed", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    isSellingFast = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSellingFast",  "isSellingFast", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    isSoldout = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("soldOut",  "soldOut", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        // Required properties are checked only after the whole object is consumed, so the error
        // names the first missing one in parameter order.
        reader.endObject()
        // These types must match the JVM signature of Deal's defaults-aware constructor exactly:
        // primitives for non-null Long, Int and Boolean, boxed Integer for nullable Ints, then the
        // Int mask and the marker type; a mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<Deals.Deal> = this.constructorRef
                ?: Deals.Deal::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        RalvoVel::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the same order as the types above, and the trailing null fills the
        // marker parameter. Example: JSON with all required keys plus only "isHotDeal" leaves
        // mask0 with bits 13 and 15 to 18 set, so nearMeLocation and the other four flags take
        // their defaults.
        return localConstructor.newInstance(
                about ?: throw Util.missingProperty("about", "about", reader),
                categories ?: throw Util.missingProperty("categories", "categories", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createddate", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageurl", reader),
                keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
                locations ?: throw Util.missingProperty("locations", "locations", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                rewardPoint,
                sortOrder ?: throw Util.missingProperty("sortOrder", "sortorder", reader),
                retailPrice,
                price,
                voucherThreshold,
                nearMeLocation,
                isHotDeal,
                isMaxisOneDeal,
                isFullyRedeemed,
                isSellingFast,
                isSoldout,
                mask0,
                null)
    }

    /**
     * Writes all 19 keys in a fixed order, handing nullable values to their adapters as null.
     */
    override fun toJson(writer: JsonWriter, value: Deals.Deal?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("about")
        stringAdapter.toJson(writer, value.about)
        writer.name("categories")
        listOfIntAdapter.toJson(writer, value.categories)
        writer.name("createddate")
        longAdapter.toJson(writer, value.createdDate)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("imageurl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("keywords")
        listOfStringAdapter.toJson(writer, value.keywords)
        writer.name("locations")
        listOfRalvoVelAdapter.toJson(writer, value.locations)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("rewardpoint")
        nullableIntAdapter.toJson(writer, value.rewardPoint)
        writer.name("sortorder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("retailprice")
        nullableIntAdapter.toJson(writer, value.retailPrice)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("voucherthreshold")
        nullableIntAdapter.toJson(writer, value.voucherThreshold)
        writer.name("nearMeLocation")
        nullableRalvoVelAdapter.toJson(writer, value.nearMeLocation)
        writer.name("isHotDeal")
        booleanAdapter.toJson(writer, value.isHotDeal)
        writer.name("isMaxisOneDeal")
        booleanAdapter.toJson(writer, value.isMaxisOneDeal)
        writer.name("fullyRedeemed")
        booleanAdapter.toJson(writer, value.fullyRedeemed)
        writer.name("isSellingFast")
        booleanAdapter.toJson(writer, value.isSellingFast)
        writer.name("soldOut")
        booleanAdapter.toJson(writer, value.soldOut)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the result: 21 characters of prefix, 10 of the type name
     * and the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(").append("Deals.Deal").append(')') }
    }
}
