// Stand-in for the Lanralia feedback SDK's teardown (co.lanralia.feedback.data.helper.DestroyHelper),
// not the real SDK: drops the cached SDK detail and the last closing action.
package co.lanralia.feedback.data.helper

import co.lanralia.feedback.data.model.MobileSdk

object DestroyHelper {

    fun destroy() {
        MobileSdk.deleteSdkDetail()
        ActivityName.action = null
    }
}
