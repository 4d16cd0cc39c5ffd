/*
 * A full-screen WebView page that can ask, through a JavaScript bridge, for a QR scan or a face ID
 * check, and writes each result back into the page with evaluateJavascript. A scan request hides
 * the top bar, shows the camera overlay and asks for the camera permission; a grant starts a
 * CameraX controller with an ML Kit QR analyzer, and a decoded code stops the camera and is sent
 * to the page's updateQrCode as JSON. A face ID request stores its parameters, asks for the same
 * permission, then starts the face ID manager under request code 101, whose result is passed to
 * the page's callback. A refused permission shows a prompt whose positive button opens app
 * settings and sets a pending flag that onResume acts on. The viewCreated flag guards every use of
 * the binding, and the WebView state goes through the saved-instance bundle.
 */
package my.com.selmezo.maxishotlinkui.login.landing.simactivation

import activation.CameraErrorException
import activation.SimActivationFragmentArgs
import activation.SimActivationNavigator
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.navigation.fragment.findNavController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ZoomState
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.base.inflateErrorView
import app.base.WhiteStatusFragment
import com.albelio.maxis.faceid.FaceIDManager
import com.albelio.maxis.faceid.FaceIDParent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.barcode.common.Barcode
import app.ui.binding.CameraScreenBinding
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.webview.InAppViewNavigator
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.network.ApiViolation
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.scan.BarcodeHandler
import app.binding.adapters.handleUrl
import app.binding.adapters.openAppSettings
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import app.viewmodel.web.WebViewViewModel
import app.util.loadUrlWithClients
import app.util.restoreWebView

class SimActivationFragment: WhiteStatusFragment(), InAppViewNavigator, SimActivationNavigator, DialogListener, ZoomSuggestionOptions.ZoomCallback
{
    private lateinit var binding: CameraScreenBinding
    private val args : SimActivationFragmentArgs by navArgs()
    private lateinit var navigator: SimActivationNavigator
    private val viewModel: WebViewViewModel by viewModel()
    // Set only after the analyzer is bound; stopCamera closes it, and it stays null if the camera
    // never started.
    private var barcodeClient: BarcodeScanner? = null
    // Assigned as soon as startCamera builds it, before initialisation ends, so torch, zoom and
    // stopCamera can reach it early.
    private var cameraController: LifecycleCameraController? = null
    // True only once the binding inflated; if onCreateView fell back to the error view it stays
    // false and binding-touching methods return early.
    private var viewCreated = false
    // Set when the user leaves for app settings from the scanner permission prompt, so onResume
    // reopens the scanner and asks again.
    private var pendingCameraPermission = false
    // Like pendingCameraPermission, but onResume relaunches the face ID permission request, which
    // reuses faceIdParams.
    private var pendingFaceIdPermission: Boolean = false
    // Holds the page's face ID arguments across the permission request; startFaceIdSdk does
    // nothing while it is null.
    private var faceIdParams: FaceIdParams? = null

    // Registered during construction, as the Activity Result API requires; the grant result goes
    // to onCameraPermissionResult.
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> this.onCameraPermissionResult(isGranted) }

    private val faceIdPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> this.onFaceIdPermissionResult(isGranted) }

    // A hard cast, so any host other than RevampMainActivity throws ClassCastException here;
    // onCreateView uses a safe cast instead.
    override fun getMainActivity(): RevampMainActivity = activity as RevampMainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Any inflation or binding failure is turned into an error view, and viewCreated is then
        // never set.
        return try {
            // Initialize the binding
            binding = CameraScreenBinding.inflate(inflater)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(viewModel)
            val navActivity = activity as? RevampMainActivity
            navActivity?.setConfettiVisible(false)
            viewCreated = true
            binding.root
        } catch (exception: Exception) {
            inflateErrorView(exception, inflater, this, container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the error view in place there is no binding to wire, so nothing below runs.
        if (!viewCreated) {
            return
        }

        viewModel.navigator = this
        this.navigator = this
        // A fresh start loads the page from the navigation arguments; after recreation
        // onViewStateRestored restores the page, and only the bridge, which is not part of the
        // saved state, is added again.
        if (savedInstanceState == null) {
            initWebView(args.url, args.showLoadingScreen)
        } else {
            context?.let { binding.webView.addJavascriptInterface(JsBridge(it, this, navigator), "webkit") }
        }

        // The gallery button acts as the torch toggle while the scanner shows.
        binding.galleryButton.setOnClickListener { onFlashClicked() }
        // The listener keeps the savedInstanceState from this call, so after recreation retry only
        // closes the camera and shows the page again without reloading it.
        binding.captureButton.setOnClickListener { onRetryClicked(savedInstanceState) }
    }

    // The bridge is exposed to the page as "webkit"; caching is off, so each load fetches the page
    // again.
    private fun initWebView(url: String, showLoadingScreen: Boolean) {
        if (!viewCreated) {
            return
        }

        context?.let { context ->
            binding.webView.apply {
                addJavascriptInterface(JsBridge(context, this@SimActivationFragment, navigator), "webkit")
                settings.builtInZoomControls = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }
        // The loading flag is set before startLoad so the loading screen state is in place when
        // loading begins.
        viewModel.loadingState.value = showLoadingScreen
        viewModel.startLoad(url)
    }

    override fun onNavigateBack() {
        // Popping only while visible stops a hidden fragment from popping whatever screen sits on
        // top.
        if (!this.isVisible) return
        findNavController().popBackStack()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?)
    {
        super.onViewStateRestored(savedInstanceState)
        // Restoring needs a bundle saved by onSaveInstanceState and a live binding; a first start
        // has neither.
        if (!viewCreated || !this::binding.isInitialized || savedInstanceState == null) {
            return
        }

        restoreWebView(binding.webView, viewModel.createChromeClient(),
            viewModel.createWebViewClient(),
            savedInstanceState)
    }

    // The camera counts as ready only while the fragment is resumed.
    override fun isCameraReady(): Boolean = isResumed

    // Bridge calls arrive off the main thread, so the scanner is shown through the UI-thread hop.
    override fun onScanQrCodeRequested() {
        showScannerOnUiThread()
    }

    override fun getFragment(): Fragment = this

    // CameraX torch state is 0 when off and 1 when on; a null or other value changes nothing.
    private fun onFlashClicked() {
        val existingPreference = cameraController?.torchState?.value as? Int
        // Turning the torch on also requires a flash unit; turning it off does not.
        val usePersistentTorch = existingPreference == 0 && cameraController?.cameraInfo?.hasFlashUnit() == true

        if (usePersistentTorch) {
            cameraController?.enableTorch(true)
            binding.galleryButton.setBackgroundResource(AppDrawables.flashOnBackground)
            binding.galleryButton.setImageResource(AppDrawables.flashOnIcon)
        } else if (existingPreference == 1) {
            cameraController?.enableTorch(false)
            binding.galleryButton.setBackgroundResource(AppDrawables.flashOffBackground)
            binding.galleryButton.setImageResource(AppDrawables.flashOffIcon)
        }
    }

    // Closes the scanner client and unbinds the camera before returning to the page.
    private fun onRetryClicked(savedInstanceState: Bundle?) {
        stopCamera()
        showWebView()
        if (savedInstanceState == null) {
            initWebView(args.url, args.showLoadingScreen)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 101 is the request code startFaceIdSdk gives the face ID manager, so only its successful
        // results reach the page.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (viewCreated && intent != null) {
                // A missing status reads as 400; a missing recordid is null and is written into
                // the script as the text null, for example callback("null", 400).
                val resultCode = intent.getIntExtra("status", 400)
                val recordId = intent.getStringExtra("recordid")
                binding.webView.evaluateJavascript("javascript:callback(\"$recordId\", $resultCode)", null)
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    // Empty decodes are ignored, so the camera keeps scanning.
    override fun onBarcodeScanned(barcodeString: String) {
        if (!viewCreated || barcodeString.isEmpty()) {
            return
        }

        // The camera stops at the first usable code, so one scan sends one update to the page.
        stopCamera()
        // The code is wrapped as {"qrcode": "..."}; JSONObject escapes quotes and backslashes
        // inside it.
        val ndt = JSONObject()
        ndt.put("qrcode",barcodeString)
        val barcodeJson = ndt.toString()
        val activity = this.activity
        if (activity != null) {
            activity.runOnUiThread { updateQrCodeInWeb(barcodeJson) }
        }
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
    }

    override fun navigateToError(apiViolation: ApiViolation) {
    }

    override fun openExternalUrl(url: String) {
    }

    override fun showErrorDialog(message: String) {
    }

    override fun onIdle() {
    }

    override fun showToast(message: String?) {
    }

    override fun onWebViewCleared() {
    }

    override fun onWebViewReady() {
    }

    // Uses the view model's current URL, so a call before startLoad has set it loads whatever that
    // property holds.
    override fun loadWebViewContent() {
        if (!viewCreated) {
            return
        }

        loadUrlWithClients(binding.webView, viewModel.currentUrl, viewModel.createChromeClient(), viewModel.createWebViewClient())
    }

    override fun clearHistory() {
        if (viewCreated) binding.webView.clearHistory()
    }

    override fun refreshContent() {
    }

    override fun load(url: String) {
        if (viewCreated) binding.webView.loadUrl(url)
    }

    override fun reload() {
        if (viewCreated) binding.webView.reload()
    }

    // Back is always consumed here and turned into a back-stack pop, which onNavigateBack skips
    // when the fragment is hidden.
    override fun handleBackPress(): Boolean {
        finishWithResult()
        return true
    }

    override fun finishWithResult() = onNavigateBack()

    // An app link the page opens is handed to the main activity, which routes deep links.
    override fun loadUrl(url: String) {
        activity?.let { it.startActivity(Intent(it, RevampMainActivity::class.java).setData(Uri.parse(url))) }
    }

    override fun showErrorWithCode(code: Int, message: String) = showErrorDialog(message)

    override fun openUrl(urlModel: UrlModel) {
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    // The page is opened before login, so onboarding leads back to the landing page.
    override fun openOnboarding() {
        context?.let { findNavController().navigateToHomeIfNeeded(it) }
    }

    // The page is full screen: the bottom bar is hidden while it shows.
    override fun isBottomBarHidden(): Boolean = true

    override fun onPaymentSuccess() {
    }

    // The zoom is applied only when a controller and its camera control exist, but the method
    // reports true either way.
    override fun setZoom(zoomRatio: Float): Boolean {
        cameraController?.cameraControl?.setZoomRatio(zoomRatio)
        return true
    }

    // The WebView history and page state are saved into the same bundle that onViewStateRestored
    // later passes to restoreWebView.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (viewCreated && this::binding.isInitialized) {
            binding.webView.saveState(outState)
        }
    }

    // Each call makes a new DialogLauncher for this fragment; callers do not share one instance.
    fun createNavigator(): DialogLauncher
    {
        return DialogLauncher(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so dialog results are observed again after the fragment returns from
        // the background.
        this.createNavigator().observeResult()
    }

    // Each permission prompt has its own tag, so returning from settings retries only the flow
    // that asked.
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == "cameraPermission") {
            pendingCameraPermission = true
            context?.openAppSettings()
        } else if (dialogTag == "faceidCameraPermission") {
            pendingFaceIdPermission = true
            context?.openAppSettings()
        }
    }

    // Declining a camera error or a permission prompt closes the scanner overlay and shows the
    // page again.
    override fun onDialogNegative(dialogTag: String) {
        if (dialogTag == "dialogCameraError" || dialogTag == "cameraPermission" || dialogTag == "faceidCameraPermission") {
            showWebView()
        }
    }

    // The raw exception message goes to Crashlytics only; the user sees the fixed error title and
    // text from resources.
    private fun showCameraError(message: String) {
        val ctx = context ?: return
        FirebaseCrashlytics.getInstance().recordException(CameraErrorException(message))
        val navigator = this.createNavigator()

        val title = ctx.getString(ResourceIdsPrimary2.cameraErrorTitle)
        val message = ctx.getString(ResourceIdsPrimary2.cameraErrorMessage)
        // The dialog tag is what onDialogNegative uses to return to the page.
        navigator.showMessageDialog("", title, message, "dialogCameraError")
    }

    override fun onResume() {
        super.onResume()

        // Only the first pending flag that is set is handled on each resume; the other waits for
        // the next resume.
        when {
            pendingCameraPermission -> {
                pendingCameraPermission = false
                showScannerOnUiThread()
            }
            pendingFaceIdPermission -> {
                pendingFaceIdPermission = false
                faceIdPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun showWebView()
    {
        binding.overlayFrame.visibility = View.GONE
        binding.topBar.visibility = View.VISIBLE
    }

    private fun showScanner() {
        binding.topBar.visibility = View.GONE
        binding.overlayFrame.visibility = View.VISIBLE
    }

    // The controller follows the fragment's lifecycle, not the view's, and the analyzer is
    // attached on the main thread once initialisation has finished.
    private fun startCamera() {
        val perimeterContext = context ?: return
        val albumBadge = LifecycleCameraController(perimeterContext)
        albumBadge.bindToLifecycle(this)
        albumBadge.initializationFuture.addListener({
            bindCameraAnalyzer(albumBadge, this, perimeterContext)
        }, ContextCompat.getMainExecutor(perimeterContext))
        cameraController = albumBadge
        binding.cameraPreview.controller = albumBadge
    }

    // Called from the bridge; the parameters must be stored before the permission launch, since
    // the grant callback reads them.
    fun startFaceIdFlow(docType: String, channelId: String, callbackURL: String, retryNo: Int, language: String, isMyDigitalId: Boolean) {
        faceIdParams = FaceIdParams(
            docType = docType,
            channelId = channelId,
            callbackURL = callbackURL,
            retryNo = retryNo,
            language = language,
            isMyDigitalId = isMyDigitalId
        )
        faceIdPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // A null context or looper ends the call before the face ID manager starts.
    private fun startFaceIdSdk() {
        val context = context ?: return
        val effectLooper = context.mainLooper ?: return
        val uiHandler = Handler(effectLooper)
        faceIdParams?.let { params ->
            FaceIDManager.startFaceID(FaceIDParent(this), 101, params.docType, params.channelId, params.callbackURL, params.retryNo, params.language, "HRA", params.isMyDigitalId)
        }
    }

    data class FaceIdParams(
        val docType: String,
        val channelId: String,
        val callbackURL: String,
        val retryNo: Int,
        val language: String,
        val isMyDigitalId: Boolean
    )

    // Either call is skipped when its object was never created, so a second stop does nothing.
    private fun stopCamera() {
        barcodeClient?.close()
        cameraController?.unbind()
    }

    private fun updateQrCodeInWeb(qrjsCode: String) {
        showWebView()
        // escape for a single-quoted JavaScript string literal
        val escapedCode = qrjsCode.replace("\\", "\\\\").replace("'", "\\'")
        // For example, {"qrcode":"it's"} becomes {"qrcode":"it\'s"}; backslashes must be doubled
        // first, or the ones added before quotes would be doubled as well.
        binding.webView.evaluateJavascript("javascript: updateQrCode('$escapedCode')", null)
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // showScanner changes views, so it must run on the UI thread even when the request comes from
    // the bridge thread.
    private fun showScannerOnUiThread() {
        activity?.runOnUiThread {
            showScannerAndRequestPermission(this)
        }
    }

    // On denial the prompt's positive button leads to app settings through onDialogPositive with
    // the cameraPermission tag.
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startCamera()
        } else {
            val navigator = this.createNavigator()
            val title = getString(ResourceIdsPrimary2.cameraPermissionTitle)
            val message = getString(ResourceIdsPrimary2.cameraPermissionMessage)
            val btnPosiLabel = getString(ResourceIdsPrimary2.permissionPositiveLabel)
            val btnNegaLabel = getString(ResourceIdsPrimary2.permissionNegativeLabel)
            navigator.showPrompt(title, message, negative = btnNegaLabel, positive = btnPosiLabel, dialogTag = "cameraPermission")
        }
    }

    // Same prompt as the scanner, under its own tag, so a return from settings relaunches the face
    // ID permission request.
    private fun onFaceIdPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startFaceIdSdk()
        } else {
            val navigator = this.createNavigator()
            val title = getString(ResourceIdsPrimary2.cameraPermissionTitle)
            val message = getString(ResourceIdsPrimary2.cameraPermissionMessage)
            val btnPosiLabel = getString(ResourceIdsPrimary2.permissionPositiveLabel)
            val btnNegaLabel = getString(ResourceIdsPrimary2.permissionNegativeLabel)
            navigator.showPrompt(title, message, negative = btnNegaLabel, positive = btnPosiLabel, dialogTag = "faceidCameraPermission")
        }
    }

    // Its methods run on a WebView background thread, not on the main thread.
    inner class JsBridge(private val context: Context,
                         private val fragment: SimActivationFragment,
                         private val navigator: SimActivationNavigator)
    {
        /**
         * JavaScript can call startFaceID with six or five arguments; the shorter form passes
         * false for isMyDigitalId.
         */
        @JavascriptInterface
        fun startFaceID(docType: String, channelId: String, callbackURL: String, retryNo: Int, language: String, isMyDigitalId: Boolean) {
            startFaceIdFlow(docType, channelId, callbackURL, retryNo, language, isMyDigitalId)
        }

        @JavascriptInterface
        fun startFaceID(docType: String, channelId: String, callbackURL: String, retryNo: Int, language: String) {
            startFaceIdFlow(docType, channelId, callbackURL, retryNo, language, false)
        }

        /**
         * The argument is ignored; the call only opens the scanner.
         */
        @JavascriptInterface
        fun postScanQrCode(toast: String) {
            navigator.onScanQrCodeRequested()
        }
    }

    companion object {
        /**
         * Takes the current zoom ratio and raises it to at least 2, for example 1.0 becomes 2.0
         * while 3.0 stays 3.0.
         */
        private fun bindCameraAnalyzer(controller: LifecycleCameraController,
                                       fragment: SimActivationFragment,
                                       context: Context) {
            try {
                val cameraInfo = controller.cameraInfo
                val zoomState = cameraInfo?.zoomState?.value as? ZoomState
                val initialZoomRatio = zoomState?.zoomRatio ?: 1f
                controller.cameraControl?.setZoomRatio(initialZoomRatio.coerceAtLeast(2f))

                // The scanner reads QR codes only, and this fragment receives its zoom suggestions
                // through setZoom.
                val client = BarcodeScanning.getClient(
                    BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                        .setZoomSuggestionOptions(ZoomSuggestionOptions.Builder(fragment)
                            .setMaxSupportedZoomRatio(initialZoomRatio)
                            .build())
                        .build()
                )

                // The analyzer results go to handleBarcodes on the main executor.
                controller.setImageAnalysisAnalyzer(
                    ContextCompat.getMainExecutor(context),
                    MlKitAnalyzer(
                        listOf(client),
                        1,
                        ContextCompat.getMainExecutor(context)
                    ) { result ->
                        handleBarcodes(client, fragment, result)
                    })
                // Stored after setup succeeds, so a failed setup leaves barcodeClient null.
                fragment.barcodeClient = client
            } catch (exception: AssertionError) {
                fragment.showCameraError(exception.message ?: "")
            } catch (exception: IllegalArgumentException) {
                fragment.showCameraError(exception.message ?: "")
            }
        }

        private fun handleBarcodes(client: BarcodeScanner,
                                   fragment: SimActivationFragment,
                                   result: MlKitAnalyzer.Result) {
            // A frame with no value for this client is skipped, and only the first code found in a
            // frame is used.
            val barcodes = result.getValue(client) ?: return
            barcodes.firstOrNull()?.let { barcode ->
                BarcodeHandler(barcode, fragment)
            }
        }

        /**
         * The overlay is shown before the permission result arrives; the camera itself starts only
         * after a grant.
         */
        private fun showScannerAndRequestPermission(fragment: SimActivationFragment)
        {
            fragment.showScanner()
            fragment.requestCameraPermission()
        }
    }
}
