/*
 * Turns a JSON array of new-to-hotlink sections into NewToHotlinkQuickLinkItem objects with
 * Moshi's reflective Kotlin adapter, and returns an empty list when nothing can be read.
 */
package hotlink.quicklink

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

import java.io.IOException
import java.lang.reflect.ParameterizedType

class NewToHotlinkQuickLinkParser(private val json: String) {

    // return empty list if quick link cannot be parsed
    fun parseQuickLinks(): List<NewToHotlinkQuickLinkItem> {
        val quickLinks = mutableListOf<NewToHotlinkQuickLinkItem>()

        try {
            val type: ParameterizedType = Types.newParameterizedType(java.util.List::class.java, NewToHotlinkQuickLinkItem::class.java)
            val mapper = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<Any>(type)
            // A JSON null gives null here, which also ends in an empty list.
            val quickLinkItems = mapper.fromJson(json) as List<NewToHotlinkQuickLinkItem>?
            if (quickLinkItems != null) {
                for (item in quickLinkItems) {
                    quickLinks.add(item)
                }
            }
        } catch (e: JsonDataException) {
        } catch (e: IOException) {
        }
        return quickLinks
    }
}
