/*
 * Wraps a single required flag for whether a web view closed.
 */
package my.com.selmezo.hotlink.model

data class WebViewCallbackModel(
    val isWebViewClosed: Boolean
)
