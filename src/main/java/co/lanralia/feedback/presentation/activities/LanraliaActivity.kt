/*
 * Shows a feedback web page in a WebView, either full screen with a toolbar or inside a bottom
 * sheet dialog, depending on the view mode passed in the intent. onCreate reads the intent extras
 * and the SDK singletons and builds the base URL with a node_id parameter. It then runs
 * setUpWebViewDefaults, then initWebView, then load, in that order. load appends the remaining
 * query parameters and starts loading. File picks requested by the page go out through an image
 * content intent and come back in onActivityResult through the stored callback. The static handler
 * and runnable in ActivityInstanceClass are cancelled on pause and cleared on destroy.
 */
package co.lanralia.feedback.presentation.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.lanralia.feedback.R
import co.lanralia.feedback.data.helper.ActivityName
import co.lanralia.feedback.data.helper.LocaleHelper
import co.lanralia.feedback.data.helper.LoggerHelper
import co.lanralia.feedback.data.helper.LanraliaActions
import co.lanralia.feedback.data.helper.LanraliaSharedPrefHelper
import co.lanralia.feedback.data.helper.ViewMode
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.Trigger
import co.lanralia.feedback.managers.LanraliaSDK
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LanraliaActivity : AppCompatActivity() {
    companion object {
        /**
         * Tags the image picker launch so onActivityResult can tell its result apart from other
         * results.
         */
        private const val INPUT_FILE_REQUEST_CODE = 1
        private const val TAG = "LanraliaActivity"
    }

    private var url: String? = null
    private var lang: String? = null
    private var base64String: String? = null
    private var titleText: String? = null
    private var titleFontStyle: String? = null
    private var font: Typeface? = null
    private var radius: Int = 0
    private var titleTextSize: Float? = null
    private var titleTextStyle: Int? = null
    private var titleTextColor: Int? = null
    private var titleBackgroundColor: Int? = null
    private var trigger: Trigger? = null
    private var mWebView: WebView? = null
    private var bottomSheetView: RelativeLayout? = null
    /**
     * Holds the page's pending file chooser callback until a result arrives; it is answered and
     * cleared in onActivityResult, or answered with null if the page opens a new chooser first.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * DEFAULT selects the full-screen layout; any other mode uses the bottom sheet.
     */
    private var defaultViewMode: ViewMode = ViewMode.DEFAULT

    /**
     * Only builds a File object in the cache dir named JPEG_ plus a yyyyMMdd_HHmmss timestamp;
     * nothing is written to disk, and two calls within the same second yield the same path.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = applicationContext.cacheDir
        val path = storageDir.toString() + File.separator + "JPEG_" + timeStamp + ".jpg"
        return File(path)
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initWebView() {
        // Exposes WebAppInterface to page scripts as the global "Android", which the script
        // injected below calls as Android.receiveMessage.
        mWebView?.addJavascriptInterface(WebAppInterface(this, mWebView!!), "Android")
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LoggerHelper.log(TAG, "WebView page finished, setting up message listener")
                
                // Runs after every finished page load and registers a window "message" listener
                // that JSON-stringifies each event's data and passes it to the native bridge.
                mWebView!!.loadUrl(
                    "javascript:(function() {" +
                            "console.log('Setting up message listener for Lanralia widget');" +
                            "window.addEventListener ('message', function(event) { " +
                            "console.log('Message received from widget:', event.data); " +
                            "Android.receiveMessage(JSON.stringify(event.data));" +
                            "});" +
                            "})()"
                )
                
                LoggerHelper.log(TAG, "Message listener setup completed")
            }
        }

        // Enable console logging from WebView
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    LoggerHelper.log(TAG, "WebView Console: ${it.messageLevel()} - ${it.message()} at ${it.sourceId()}:${it.lineNumber()}")
                }
                // Returning the base result keeps the WebView's default console handling after
                // logging.
                return super.onConsoleMessage(consoleMessage)
            }
            
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // Only one chooser callback is held at a time, so any earlier one is answered with
                // null (treated as cancel) before it is replaced and would otherwise never be
                // answered.
                if (mFilePathCallback != null) {
                    mFilePathCallback?.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback
                val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
                photoPickerIntent.type = "image/*"
                photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                startActivityForResult(photoPickerIntent, INPUT_FILE_REQUEST_CODE)
                // Returning true tells the WebView that the chooser is being handled here and the
                // callback will be invoked later.
                return true
            }
        }
    }

    /**
     * Each parameter is appended with '&', which relies on url already holding a '?' from toUrl.
     * For example "base?node_id=N" becomes "base?node_id=N&creator_id=C&lang=tr". Blank customer
     * and flow ids are skipped, but lang and responses are only null-checked, and none are
     * URL-encoded.
     */
    private fun load() {
        trigger?.let {
            if (!it.customerId.isNullOrBlank()) url += "&creator_id=${it.customerId}"
            if (!it.flowId.isNullOrBlank()) url += "&flow_id=${it.flowId}"
        }
        lang?.let { language ->
            url += "&lang=$language"
        }
        base64String?.let { responses ->
            url += "&responses=$responses"
        }
        url?.let { mWebView!!.loadUrl(it) }
        // The display-once flag is written as soon as loading starts, not when the page finishes.
        LanraliaSharedPrefHelper.writeDisplayOnce(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewDefaults(webView: WebView?) {
        Log.d(TAG, "setUpWebViewDefaults: A $titleText")
        val settings = webView!!.settings
        // Enable Javascript
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        // The page sees a user agent that begins with "LanraliaSDK; " followed by the platform's
        // default string.
        settings.userAgentString = "LanraliaSDK; " + settings.userAgentString
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        // Enable debugging for WebView in debuggable builds only
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // This replaces any existing client with a plain one, so initWebView must run after this
        // method or its page-finished hook is lost.
        mWebView!!.webViewClient = WebViewClient()
    }

    private fun setupToolBar() {
        // Clicking Close finishes the activity, which then reports the close action from
        // onDestroy.
        val closeButton: TextView = findViewById(R.id.closeButton)!!
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LoggerHelper.log(TAG, "=== LANRALIA ACTIVITY CLOSE BUTTON CLICKED ===")
                LoggerHelper.log(TAG, "Close button clicked in LanraliaActivity, finishing activity")
                finish()
            }
        })
        // The lowercased language is compared with localized strings named "en" and "tr". Any
        // other language keeps the button text from the layout.
        lang?.let { language ->
            if (language.lowercase(Locale.ROOT) == LocaleHelper.getStringByName(
                    this,
                    "en"
                )
            ) {
                closeButton.text = LocaleHelper.getStringByName(this, "en_close")
            } else if (language.lowercase(Locale.ROOT) == LocaleHelper.getStringByName(
                    this,
                    "tr"
                )
            ) {
                closeButton.text = LocaleHelper.getStringByName(this, "tr_close")

            }
        }
        MobileSdk.instance?.let {
            it.mobileChannel?.let { mobileChannel ->
                try {
                    // Color.parseColor throws on a malformed color string; the exception is logged
                    // and the button keeps its default color.
                    mobileChannel.primaryColor?.let {
                        closeButton.setTextColor(Color.parseColor(it))
                    }
                } catch (e: Exception) {
                    LoggerHelper.log(
                        TAG,
                        e.message.toString()
                    )
                }
            }
        }
    }

    /**
     * Picks the separator from whether a query already exists. "a" with key node_id and value N
     * gives "a?node_id=N", while "a?b=1" gives "a?b=1&node_id=N".
     */
    private fun toUrl(url: String, param: String, paramKey: String): String {
        return if (url.contains("?"))
            "$url&$paramKey=$param"
        else
            "$url?$paramKey=$param"
    }

    @Deprecated("Deprecated in Java (UNDO)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, or a result with no pending callback, fall through to the
        // superclass.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            var results: Array<Uri>? = null

            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val dataString = data.data
                    if (dataString != null) {
                        // Only the single data URI is used, matching EXTRA_ALLOW_MULTIPLE=false. A
                        // cancel or empty result leaves results null, which the page receives as
                        // no selection.
                        results = arrayOf(dataString)
                    }
                }
            }
            mFilePathCallback?.onReceiveValue(results)
            // Clearing the callback keeps the next chooser opening from answering it a second
            // time.
            mFilePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        // With adjust-resize, the window shrinks when the keyboard opens, so inputs in the page
        // stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        try {
            // requestWindowFeature throws if called after content is set; the exception is logged
            // rather than aborting creation.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            LoggerHelper.log(
                TAG,
                e.message.toString()
            )
        }
        trigger = Trigger.getInstance()
        // finish() only schedules closing, so the rest of onCreate still runs.
        if (LanraliaSDK.manager == null) {
            finish()
        }
        intent.extras?.let { extras ->
            extras.getString("lang")?.let {
                lang = it
            }
            extras.getString("base64String")?.let {
                base64String = it
            }
            // getInt returns 0 for a missing key; when parse returns null for that value, the mode
            // falls back to DEFAULT.
            defaultViewMode = ViewMode.parse(extras.getInt("defaultViewMode")) ?: ViewMode.DEFAULT
            extras.getString("titleText")?.let { titleText = it }
            // A missing size gives 20f and a missing color gives Color.BLACK. A missing style or
            // background gives 0, where a 0 background is a fully transparent color.
            titleTextSize = extras.getFloat("titleTextSize", 20f)
            titleTextStyle = extras.getInt("titleTextStyle")
            titleTextColor = extras.getInt("titleTextColor", Color.BLACK)
            titleBackgroundColor = extras.getInt("titleBackgroundColor")
            extras.getString("titleFontStyle")?.let {
                titleFontStyle = it
            }
        }
        MobileSdk.Companion.instance?.let { mobileSdk ->
            mobileSdk.radius?.let { radius = it.toInt() }
            // url stays null unless both the MobileSdk instance and feedbackUrl exist. nodeId is
            // force-unwrapped here.
            url = LanraliaSDK.manager?.feedbackUrl?.let {
                toUrl(
                    it,
                    mobileSdk.nodeId!!, "node_id"
                )
            }
        }
        if (defaultViewMode == ViewMode.DEFAULT) {
            setTheme(R.style.Lanralia_Theme_Action_Bar_Transparent)
            setContentView(R.layout.activity_lanralia)
            mWebView = findViewById(R.id.full_screen_web_view)
            setUpWebViewDefaults(mWebView)
            val toolbar: Toolbar = findViewById(R.id.toolbar_default)!!

            val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title_default)!!
            toolbarTitle.text = titleText
            toolbarTitle.textSize = titleTextSize!!
            titleFontStyle?.let {
                font = Typeface.createFromAsset(
                    assets,
                    it
                )
            }

            supportActionBar?.setBackgroundDrawable(
                ColorDrawable(titleBackgroundColor!!)
            )
            // A null font makes setTypeface apply the style to the default typeface.
            toolbarTitle.setTypeface(font, titleTextStyle!!)
            toolbarTitle.setTextColor(titleTextColor!!)

            supportActionBar?.setDisplayShowTitleEnabled(false)
            // The action bar is hidden when there is no title to show.
            if (titleText.isNullOrBlank()) {
                supportActionBar?.hide()
            }
            setupToolBar()
            // The shared handler is created on the main looper only in the full-screen path.
            ActivityInstanceClass.handler = Handler(Looper.getMainLooper())
            initWebView()
            load()
        } else {
            bottomSheetView = findViewById(R.id.container)
            val localBottomSheetWebView = BottomSheetWebView(
                this, this,
                titleText, lang
            )
            localBottomSheetWebView.setMContext(this)
            mWebView = localBottomSheetWebView.findViewById(R.id.webView)
            setUpWebViewDefaults(mWebView)
            // The bottom sheet path uses the same defaults-then-init-then-load order on the
            // sheet's own WebView.
            initWebView()
            load()

            titleFontStyle?.let {
                font = Typeface.createFromAsset(
                    assets,
                    it
                )
            }

            // The sheet's title uses the same extras and font as the toolbar in the full-screen
            // path.
            localBottomSheetWebView.bottomSheetTitle(
                titleText, titleTextSize, titleTextStyle, titleTextColor,
                titleBackgroundColor, font
            )
            localBottomSheetWebView.mBottomSheetDialog.show()
        }
        super.onCreate(savedInstanceState)
        // OPENED is reported once setup and super.onCreate have completed.
        LanraliaSDK.manager?.closeStatusActionListener?.action(LanraliaActions.OPENED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the action stored in ActivityName, or OUTSIDE when none was recorded.
        LanraliaSDK.manager?.closeStatusActionListener?.action(
            ActivityName.action ?: LanraliaActions.OUTSIDE
        )
        bottomSheetView = null
        // The handler and runnable are static, so they are cancelled and dropped here to keep a
        // queued runnable from running after the activity is gone.
        if (ActivityInstanceClass.handler != null) {
            ActivityInstanceClass.runnable?.let { ActivityInstanceClass.handler!!.removeCallbacks(it) }
        }
        ActivityInstanceClass.handler = null
        ActivityInstanceClass.runnable = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels a queued runnable but keeps both references, so onDestroy can still
        // clear them.
        if (ActivityInstanceClass.handler != null) {
            ActivityInstanceClass.runnable?.let { ActivityInstanceClass.handler!!.removeCallbacks(it) }
        }
    }

    /**
     * Companion fields here are shared by every instance of the activity and outlive any single
     * one.
     */
    class ActivityInstanceClass {
        companion object {
            var handler: Handler? = null
            var runnable: Runnable? = null
        }
    }
}
