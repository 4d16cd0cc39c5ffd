/*
 * Converts between a JSON object and a Deals instance using Moshi. fromJson walks the object's
 * keys once and passes each known key to a child adapter that was obtained from the Moshi instance
 * at construction. It collects the values in locals and then builds Deals through a constructor
 * found by reflection, which lets the five list fields fall back to their defaults when their keys
 * are absent. The four version and sync-time fields are required, and an explicit JSON null for
 * any field throws. toJson writes all nine fields back under the same lowercase keys.
 */
package my.com.selmezo.deals.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DealsJsonAdapter(moshi: Moshi) : JsonAdapter<Deals>() {
  /**
   * The order of these keys fixes the indices that selectName returns, so the when branches 0 to 8
   * depend on it; adding or reordering a key means renumbering those branches. Matching is exact,
   * so a camel-case key such as featureVersion in the JSON would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("features", "personalized",
      "categories", "featureversion", "categoryversion", "dealavailabilities", "deals",
      "dealversion", "lastsyncdatetime")

  /**
   * Each child adapter is built once here and reused for every parse; list elements are handled by
   * whatever adapter this Moshi instance resolves for that element type.
   */
  private val listOfFeatureAdapter: JsonAdapter<List<Deals.Feature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deals.Feature::class.java),
      emptySet(), "features")

  private val listOfPersonalizedAdapter: JsonAdapter<List<Deals.Personalized>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deals.Personalized::class.java),
      emptySet(), "personalized")

  private val listOfCategoryAdapter: JsonAdapter<List<Deals.Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deals.Category::class.java),
      emptySet(), "categories")

  /**
   * A single string adapter serves featureversion, categoryversion and dealversion.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "featureVersion")

  private val listOfDealAvailabilityAdapter: JsonAdapter<List<Deals.DealAvailability>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deals.DealAvailability::class.java),
      emptySet(), "dealAvailabilities")

  private val listOfDealAdapter: JsonAdapter<List<Deals.Deal>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deals.Deal::class.java), emptySet(),
      "deals")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "lastSyncDatetime")

  @Volatile
  private var constructorRef: Constructor<Deals>? = null

  /**
   * Values land in nullable locals so that a key never seen can be told apart after the loop; a
   * key that appears twice keeps its later value.
   */
  override fun fromJson(reader: JsonReader): Deals {
    reader.beginObject()
    // Cleared bits mark constructor parameters that were read and must not take their default.
    var mask0 = -1
    var features: List<Deals.Feature>? = null
    var personalized: List<Deals.Personalized>? = null
    var categories: List<Deals.Category>? = null
    var featureVersion: String? = null
    var categoryVersion: String? = null
    var dealAvailabilities: List<Deals.DealAvailability>? = null
    var deals: List<Deals.Deal>? = null
    var dealVersion: String? = null
    var lastSyncDatetime: Long? = null
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches; on -1 the name is still pending, which
      // is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          features = listOfFeatureAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("features", "features", reader).also { throw it }
          // Clears bit 0, the position of features among the constructor parameters; personalized,
          // categories, dealAvailabilities and deals clear bits 1, 2, 5 and 6 in the same way,
          // matching their positions.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          personalized = listOfPersonalizedAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("personalized", "personalized", reader).also { throw it }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          categories = listOfCategoryAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categories", "categories", reader).also { throw it }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // Required fields clear no bit because a missing one throws at construction instead of
        // taking a default, so bits 3, 4, 7 and 8 stay set.
        3 -> featureVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("featureVersion", "featureversion", reader).also { throw it }
        4 -> categoryVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryVersion", "categoryversion", reader).also { throw it }
        5 -> {
          dealAvailabilities = listOfDealAvailabilityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dealAvailabilities", "dealavailabilities", reader).also {
                throw it }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          deals = listOfDealAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deals", "deals", reader).also { throw it }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> dealVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dealVersion", "dealversion", reader).also { throw it }
        8 -> lastSyncDatetime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastSyncDatetime", "lastsyncdatetime", reader).also { throw it }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looks up the Deals constructor that takes the nine properties plus an Int mask and the
    // marker type; in Kotlin this is the default-arguments constructor, which substitutes each
    // parameter's default wherever its mask bit is set.
    val localConstructor: Constructor<Deals> = this.constructorRef
        ?: Deals::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            List::class.java, String::class.java, String::class.java, List::class.java,
            List::class.java, String::class.java, Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Example: an object holding features, deals and the four required keys leaves mask0 as -1
    // with bits 0 and 6 cleared, which is 0xffffffbe, so personalized, categories and
    // dealAvailabilities are passed as null and replaced by their defaults. A missing required key
    // throws missingProperty here, after the whole object has already been consumed.
    return localConstructor.newInstance(
        features,
        personalized,
        categories,
        featureVersion ?: throw Util.missingProperty("featureVersion", "featureversion", reader),
        categoryVersion ?: throw Util.missingProperty("categoryVersion", "categoryversion",
            reader),
        dealAvailabilities,
        deals,
        dealVersion ?: throw Util.missingProperty("dealVersion", "dealversion", reader),
        lastSyncDatetime ?: throw Util.missingProperty("lastSyncDatetime", "lastsyncdatetime",
            reader),
        mask0,
        null
    )
  }

  /**
   * Writes every field, including lists that only hold their default, in the same key order as
   * options, so a parsed object written back gains any keys it lacked. A null value throws instead
   * of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Deals?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    listOfFeatureAdapter.toJson(writer, value.features)
    writer.name("personalized")
    listOfPersonalizedAdapter.toJson(writer, value.personalized)
    writer.name("categories")
    listOfCategoryAdapter.toJson(writer, value.categories)
    writer.name("featureversion")
    stringAdapter.toJson(writer, value.featureVersion)
    writer.name("categoryversion")
    stringAdapter.toJson(writer, value.categoryVersion)
    writer.name("dealavailabilities")
    listOfDealAvailabilityAdapter.toJson(writer, value.dealAvailabilities)
    writer.name("deals")
    listOfDealAdapter.toJson(writer, value.deals)
    writer.name("dealversion")
    stringAdapter.toJson(writer, value.dealVersion)
    writer.name("lastsyncdatetime")
    longAdapter.toJson(writer, value.lastSyncDatetime)
    writer.endObject()
  }

  override fun toString(): String {
    return (StringBuilder(27).append("GeneratedJsonAdapter(").append("Deals").append(')') as
        java.lang.StringBuilder).toString()
  }
}
