/*
 * Supplies a ContextualLabel whose title, subtitle and icon come from fixed string resources and
 * whose screen name and category are both the constant "Friendz".
 */
package fnf

import android.content.Context
import resources.R

class FriendzActivity : ContextualLabel() {
    override fun resolveTitle(context: Context) =
        context.getString(R.string.friendz_title)

    override fun resolveSubtitle(context: Context) =
        context.getString(R.string.friendz_subtitle)

    override fun resolveIcon(context: Context) =
        context.getString(R.string.friendz_icon)

    override fun getScreenName() = "Friendz"

    override fun getCategory(): String = "Friendz"
}
