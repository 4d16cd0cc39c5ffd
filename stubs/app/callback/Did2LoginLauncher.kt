// Stand-in for the DID2 sign-in launcher (the outside identity service's SDK, which no registry
// serves): there is no service behind it, so a launch never signs anyone in; it logs that sign-in
// is unavailable and reports the attempt as finished through the callback, never with a result.
package app.callback

import android.app.Activity
import android.util.Log
import login.SignInCallback

class Did2LoginLauncher {

    fun launch(activity: Activity, callback: SignInCallback) {
        Log.w("Did2LoginLauncher", "DID2 sign-in is unavailable in this build")
        callback.onFinish()
    }
}
