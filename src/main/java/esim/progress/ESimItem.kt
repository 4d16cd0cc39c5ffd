package esim.progress

import androidx.annotation.DrawableRes

/**
 * One row of the eSIM information and step lists: an icon, a title and a description that may
 * carry links.
 */
data class ESimItem(
    @DrawableRes val icon: Int,
    val title: String,
    val description: CharSequence
)
