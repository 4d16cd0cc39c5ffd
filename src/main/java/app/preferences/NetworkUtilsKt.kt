package app.preferences

import android.content.Context
import app.util.NetworkUtils

fun isOnline(context: Context): Boolean {
    // Online means a connected active network.
    return NetworkUtils.hasActiveNetwork(context)
}
