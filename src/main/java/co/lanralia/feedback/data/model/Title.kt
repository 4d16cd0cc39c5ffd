/*
 * Bundles a title's text with optional styling values, all nullable and defaulting to null.
 */
package co.lanralia.feedback.data.model

data class Title(
    val text: String? = null,
    val textSize: Float? = null,
    val textStyle: Int? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val fontStyle: String? = null
)
