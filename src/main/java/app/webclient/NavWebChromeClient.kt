/*
 * Forwards page titles to a LiveData and handles web permission requests. A camera request is held
 * while the activity asks the user. The activity's answer then either grants only the camera
 * resource or denies the request.
 */
package app.webclient

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.AppLogger
import my.com.selmezo.hotlink.RevampMainActivity

class NavWebChromeClient(
    private val webTitle: MutableLiveData<String>,
    private val activity: RevampMainActivity
) : WebChromeClient(), PermissionCallback {
    private var pendingRequest: PermissionRequest? = null
    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        title?.let { webTitle.value = it }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Every request is stored, replacing any earlier one. Only a request that includes video
        // capture registers this client with the activity to receive the answer.
        pendingRequest = request
        request?.resources?.forEach {
                when (it) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        activity.setCameraPermissionCallback(this@NavWebChromeClient)
                    }
                }
        }
    }

    override fun allowPermission() {
        pendingRequest?.let { request ->
            val granted = request.resources
                .filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                .toTypedArray()
            // Other resources in the same request, such as audio, are left out of the grant; a
            // request with no video capture is denied.
            if (granted.isNotEmpty()) {
                request.grant(granted)
            } else {
                request.deny()
            }
        }

    }

    override fun dontAllowPermission() {
        pendingRequest?.let {
            it.deny()
            AppLogger.logDebug("JORDAN", "HRA-8856 ChromeClient.onFail did not get camera permission")
        }
    }
}
