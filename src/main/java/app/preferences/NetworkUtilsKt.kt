package app.preferences

import android.content.Context
import l7.b_2

fun isOnline(context: Context): Boolean {
    // Delegates entirely to b_2 and returns its n() result.
    return b_2(context).n()
}
