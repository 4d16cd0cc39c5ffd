/*
 * Serializable models for a nullable list of tags, each with an id, name, icon resource and a type
 * of deal or voucher.
 */
package melvevio

import java.io.Serializable

data class MelveVioItems(val tagList: List<MelveVio>?) : Serializable {
    data class MelveVio(
        val id: Int,
        val tagName: String,
        val tagType: TagType,
        val tagIcon: Int
    ) : Serializable

    enum class TagType {
        DEAL, VOUCHER
    }
}
