package app.microservice

import app.resources2.AppDrawables
import app.resources2.ColorRes

/**
 * Maps a pass row's toggle state to the colour of its category badge. A matched pass depends on a
 * pass the user does not have, so it can't be bought and its badge is greyed out; the others keep
 * the default tint. Only the first row of a category shows the badge, so the other rows get 0
 * (no colour).
 */
class ToggleStateMapper {
    fun map(matched: Boolean?, firstInCategory: Boolean): Int = when {
        !firstInCategory -> 0
        matched == true -> ColorRes.inactiveColor
        else -> AppDrawables.getDefaultTint
    }
}
