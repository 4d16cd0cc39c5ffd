package my.com.selmezo.hotlink

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.base.AcquisitionNavigator
import app.base.deeplinkDestination
import app.base.requiresLogin
import app.callback.InAppView
import app.main.MainViewModel
import app.resources2.ActionBarVisibleListener
import app.resources2.OptionsMenuListener
import app.util.DialerListener
import app.util.LogoutListener
import app.ui.binding.MainNavBinding
import app.util.DeepLinkUtils
import app.webclient.PermissionCallback
import app.webview.InAppViewNavigator
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.maxishotlinkui.MainNavigator
import my.com.selmezo.maxishotlinkui.ui.lanrelix.estatement.EStatementFragment
import my.com.selmezo.maxishotlinkui.ui.lanrelix.estatement.EStatementTacFragment
import my.com.selmezo.maxishotlinkui.ui.lanrelix.roaming.RoamingFragment
import my.com.selmezo.maxishotlinkui.ui.rewards.details.DealVoucherCodeFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.reportissue.ReportIssueFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.networktroubleshoot.networktroubleshootsteps.TroubleshootStepsFragment
import my.com.selmezo.maxishotlinkui.ui.welvizo.WelviZoHomeFragment
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.WriteExternalStorageListener
import so1offeracceptance.CynoRaAcceptanceView
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.internetdiscount.RewardsRevampInternetDiscountFragment
import my.com.selmezo.maxishotlinkui.ui.welvizo.pretopre.home.WelviZoHomeFragment as PreToPreWelviZoHomeFragment

/**
 * The app's single activity: hosts the nav graph (its start destination is the landing screen)
 * with the bottom navigation, the splash animation and the login loader of MainNavBinding.
 */
class RevampMainActivity : AppCompatActivity(), MainNavigator, ActionBarVisibleListener, OptionsMenuListener,
    DialerListener, LogoutListener {

    private val viewModel by viewModel<MainViewModel>()

    var binding: MainNavBinding? = null
        private set

    var tutorialHelper: TutorialLauncher? = null
        private set

    /** The screens that are resumed, the newest last. */
    private val resumedFragments = ArrayList<Fragment>()

    private var cameraPermissionCallback: PermissionCallback? = null
    private var writeStorageListener: WriteExternalStorageListener? = null

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        cameraPermissionCallback?.let { if (granted) it.allowPermission() else it.dontAllowPermission() }
        cameraPermissionCallback = null
    }

    private val writeStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) writeStorageListener?.onRetryClicked() else writeStorageListener?.showWriteStorageDeniedDialog()
        writeStorageListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigator = this
        viewModel.actionBarVisibleListener = this
        viewModel.optionsMenuListener = this
        // The nav host follows a link its graph's deep links match as it is created, which would
        // pass the login check of openDeepLink: it is created without the link, put back after.
        val link = intent.data
        intent.data = null
        binding = DataBindingUtil.setContentView<MainNavBinding>(this, R.layout.activity_main).also {
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
        }
        intent.data = link
        // The binding shows the screens' container while refreshing is set.
        viewModel.refreshing.value = true
        tutorialHelper = TutorialLauncher(this)
        // The bottom navigation's tabs open their screens (bottom_nav.xml's item ids).
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)?.let {
            NavigationUI.setupWithNavController(binding!!.bottomNav, it.navController)
        }
        // System back asks the shown screen first (the nav host's current child); a screen that does not use it up
        // leaves it to the nav controller, as before.
        onBackPressedDispatcher.addCallback(this) {
            val consumed = when (val screen = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment) {
                is InAppViewNavigator -> screen.handleBackPress()
                is InAppView -> screen.handleBackPressed()
                is CynoRaAcceptanceView -> screen.handleBackPress()
                is WelviZoHomeFragment -> screen.handleBackPress()
                is PreToPreWelviZoHomeFragment -> screen.handleBackPressed()
                is EStatementFragment -> screen.handleBackPress()
                is EStatementTacFragment -> screen.handleBackPress()
                is RoamingFragment -> screen.handleBackPressed()
                is ReportIssueFragment -> screen.onBackPressed()
                is TroubleshootStepsFragment -> screen.onBackPressed()
                is DealVoucherCodeFragment -> screen.onBackPressed()
                is RewardsRevampInternetDiscountFragment -> screen.onBackPressed()
                else -> false
            }
            if (!consumed) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        if (savedInstanceState == null) openDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openDeepLink(intent)
    }

    /**
     * A link to the app's scheme opens its screen (DeeplinkRouter); a link that needs login leaves a
     * signed-out user on the landing page. The link stays in the intent for the screen's view
     * model, which reads the rest of its path (processDeeplink).
     */
    private fun openDeepLink(intent: Intent?) {
        val segments = intent?.data?.let { DeepLinkUtils.normalizePath(it).pathSegments } ?: return
        if (requiresLogin(segments) && !viewModel.hasLoggedInUser()) return
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.navController?.navigateToSafely(deeplinkDestination(segments))
    }

    /** Shows or hides the bottom bar under the screens. */
    fun setConfettiVisible(visible: Boolean) {
        binding?.bottomFrame?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomNavHidden(hidden: Boolean) {
        binding?.bottomNav?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun playSplashAnimation() {
        binding?.splashAnimation?.playAnimation()
    }

    fun showLoginLoader() {
        viewModel.loading.value = true
    }

    fun hideLoader() {
        viewModel.loading.value = false
    }

    fun requestWriteStoragePermission(listener: WriteExternalStorageListener) {
        writeStorageListener = listener
        writeStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun setCameraPermissionCallback(callback: PermissionCallback) {
        cameraPermissionCallback = callback
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun registerBaseFragment(fragment: Fragment) {
        resumedFragments.add(fragment)
    }

    override fun unregisterBaseFragment(fragment: Fragment) {
        resumedFragments.remove(fragment)
    }

    /** The screen in front, which shows what the main view model asks of the host. */
    private val frontScreen: AcquisitionNavigator?
        get() = resumedFragments.lastOrNull() as? AcquisitionNavigator

    override fun showApiViolation(apiViolation: ApiViolation) {
        frontScreen?.showApiViolation(apiViolation)
    }

    override fun showErrorDialog(message: String) {
        frontScreen?.showErrorDialog(message)
    }

    override fun showErrorWithCode(code: Int, message: String) {
        frontScreen?.showErrorWithCode(code, message)
    }

    override fun openUrl(urlModel: UrlModel) {
        frontScreen?.openUrl(urlModel)
    }

    override fun navigateToError(apiViolation: ApiViolation) {
        frontScreen?.navigateToError(apiViolation)
    }

    override fun openOnboarding() {
        frontScreen?.openOnboarding()
    }

    override fun isBottomBarHidden(): Boolean = binding?.bottomNav?.visibility != View.VISIBLE

    override fun onIdle() {
        frontScreen?.onIdle()
    }

    /** The help and eSIM screens hand a number to call: the dialer opens with it filled in. */
    override fun onMessage(msg: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$msg")))
    }

    override fun logout() {
        // The view model takes the signed-in token from the login check; logout needs it.
        viewModel.checkLoggedInState(this)
        viewModel.logout()
    }

    override fun onSuccess() {
        openOnboarding()
    }

    // A failed logout keeps the session as it is.
    override fun onFailure() {}

    override fun setBackButtonVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    override fun setTitle(title: String) {
        super.setTitle(title as CharSequence)
    }

    override fun invalidate() {
        invalidateOptionsMenu()
    }
}
