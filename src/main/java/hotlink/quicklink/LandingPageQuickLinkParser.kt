/*
 * Turns a JSON array of quick links into QuickLinkItem objects with Moshi's reflective Kotlin
 * adapter, then always adds the caller's default item as the last entry.
 */
package hotlink.quicklink

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.com.selmezo.hotlink.model.QuickLinkItem

import java.io.IOException

class LandingPageQuickLinkParser(private val json: String, private val defaultItem: QuickLinkItem) {

    // return only the default item if quick link cannot be parsed
    fun parseQuickLinks(): List<QuickLinkItem> {
        val quickLinks = mutableListOf<QuickLinkItem>()

        try {
            val type = Types.newParameterizedType(java.util.List::class.java, QuickLinkItem::class.java)
            val mapper = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<Any>(type)
            // A JSON null gives null here and leaves only the default item; an array of two valid
            // links returns three items, the default last.
            val quickLinkItems = mapper.fromJson(json) as List<QuickLinkItem>?
            if (quickLinkItems != null) {
                for (item in quickLinkItems) {
                    quickLinks.add(item)
                }
            }
        } catch (e: JsonDataException) {
        } catch (e: IOException) {
        }
        quickLinks.add(defaultItem)
        return quickLinks
    }
}
