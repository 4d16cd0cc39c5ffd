// Stand-in for the start-up SDK that HotlinkApp initialises first (not served by any registry):
// it records that it ran and in which mode; nothing else in the app reads what it sets up.
package startup

import android.content.Context

class AppInitializer {

    fun initialize(context: Context, debug: Boolean) {
        initializedWith = context.applicationContext
        debugMode = debug
    }

    companion object {
        var initializedWith: Context? = null
            private set
        var debugMode = false
            private set
    }
}
