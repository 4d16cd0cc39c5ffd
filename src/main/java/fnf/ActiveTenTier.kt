/*
 * Gives the Active 10 tier a fixed analytics category and screen name, and loads its title,
 * subtitle and icon from string resources through the given Context.
 */
package fnf

import android.content.Context
import app.resources.Strings

class ActiveTenTier : ContextualLabel() {

    override fun getCategory(): String = "Active 10"

    override fun getScreenName(): String = "Active 10"

    override fun resolveTitle(context: Context): String =
        context.getString(Strings.activeTenTitle)

    override fun resolveSubtitle(context: Context): String =
        context.getString(Strings.activeTenSubtitle)

    override fun resolveIcon(context: Context): String =
        context.getString(Strings.activeTenIcon)
}
