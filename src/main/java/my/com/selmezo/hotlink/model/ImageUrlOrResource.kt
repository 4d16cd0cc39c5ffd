/*
 * Lets an image be supplied as a nullable URL string or a nullable integer resource.
 */
package my.com.selmezo.hotlink.model

interface ImageUrlOrResource {
    fun getImageUrl(): String?
    fun getImageResource(): Int?
}
