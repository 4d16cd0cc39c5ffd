// Stand-in for the bootstrap SDK that HotlinkApp starts last (not served by any registry): it
// records the application it was started with; nothing in the app reads more of it.
package bootstrap

import android.app.Application

object Bootstrapper {

    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
