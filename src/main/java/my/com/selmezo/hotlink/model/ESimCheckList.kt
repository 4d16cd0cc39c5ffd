/*
 * Models an eSIM checklist payload that kotlinx.serialization can decode and that
 * java.io.Serializable can also pass around. The full item list stays private, and callers read it
 * through two filtered views chosen by each item's IsShow flags, one for purchase and one for
 * replacement. All text fields are Title triples that hold one string per language.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ESimCheckList(
    private var checklist: List<Checklist>,
    val incompatible: Incompatible
) : java.io.Serializable {
    /**
     * Rebuilt on every read, so later changes to checklist appear on the next access; an item with
     * both flags true lands in both lists.
     */
    val purchaseFilteredCheckList: List<Checklist>
        get() = mutableListOf<Checklist>().apply { checklist.forEach { if(it.isShow.purchase) add(it) } }

    val replacementFilteredCheckList: List<Checklist>
        get() = mutableListOf<Checklist>().apply { checklist.forEach { if(it.isShow.replacement) add(it) } }

    @Serializable
    data class Checklist(
        val type: String,
        val isShow: IsShow,
        var title: Title,
        var subtitle: Title,
        var detailSubtitle: Title,
        var description: Title,
        var properties: Properties? = null,
        var status: Boolean? = null
    ) : java.io.Serializable

    @Serializable
    data class Incompatible(
        val title: Title,
        val description: Title
    ) : java.io.Serializable

    /**
     * Each flag is checked independently by its matching filtered getter.
     */
    @Serializable
    data class IsShow(
        val purchase: Boolean,
        val replacement: Boolean
    ) : java.io.Serializable

    @Serializable
    data class Properties(
        val androidMinSdkInt: Int,
        val androidMinVersion: String,
        val iosMinVersion: String
    ) : java.io.Serializable

    @Serializable
    data class Title(
        @SerialName("0") var malay: String,
        @SerialName("1") var english: String,
        @SerialName("2") var chinese: String
    ) : java.io.Serializable {
        // 0 selects Malay, 2 selects Chinese, anything else falls back to English
        fun getLocalizedTitle(localizedLanguageId: Int) =
            when (localizedLanguageId) {
                0 -> malay
                2 -> chinese
                else -> english
            }
    }
}
