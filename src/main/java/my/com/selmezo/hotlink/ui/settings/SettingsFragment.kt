package my.com.selmezo.hotlink.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import base.BaseView
import common.ParentCallback
import common.ParentListener
import common.PrefsHelper
import data.BillingHistory
import dialog.DialogHelper
import app.dialog.DialogListener
import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.openRateDialog
import navigator.SettingsNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.Analytics
import app.binding.adapters.ToolbarHelper
import util.isNetworkCheckerReady
import util.launchUrl
import util.openUrlModel
import viewmodel.SettingsViewModel

class SettingsFragment : PreferenceFragmentCompat(), BaseView, DialogListener, SettingsNavigator {

  private lateinit var parentListener: ParentListener
  private lateinit var parentCallback: ParentCallback

  private var billPreference: Preference? = null
  private var casesPreference: Preference? = null
  private var checkPreference: Preference? = null
  private var customerCarePreference: Preference? = null
  private var friendsPreference: Preference? = null
  private var inviteFriendsPreference: Preference? = null
  private var logoutPreference: Preference? = null
  private var networkCheckerPreference: Preference? = null
  private var paymentPreference: Preference? = null
  private var deviceIdPreference: Preference? = null
  private var ratePlanPreference: Preference? = null
  private var reloadPreference: Preference? = null
  private var supportPreference: Preference? = null
  private var storeLocatorPreference: Preference? = null
  private var unreadPreference: Preference? = null
  private var faqPreference: Preference? = null
  private var discountPreference: Preference? = null
  private var rewardsPreference: Preference? = null

  private val dialogErrorTag = "dialogError"
  private val graceTag = "grace"
  private val barredTag = "barred"
  private val suspendedTag = "suspended"

  private val dialogHelper = DialogHelper(this)

  private val viewModel by viewModel<SettingsViewModel>()

  private var screenName = "Account"

  override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
    setPreferencesFromResource(R.xml.preferences_settings, rootKey)

    unreadPreference = findPreference(getString(R.string.key_unread))

    customerCarePreference = findPreference(getString(R.string.key_customer_care))
    ratePlanPreference = findPreference(getString(R.string.key_rate_plan))
    logoutPreference = findPreference(getString(R.string.key_e_statement))
    supportPreference = findPreference(getString(R.string.key_support))
    discountPreference = findPreference(getString(R.string.key_discount))
    rewardsPreference = findPreference(getString(R.string.key_rewards))

    supportPreference?.setOnPreferenceClickListener {
      navigateToProfile()
      true
    }

    reloadPreference = findPreference(getString(R.string.key_reload))

    val language = findPreference<Preference>(getString(R.string.key_language))
    storeLocatorPreference = findPreference(getString(R.string.key_store_locator))
    faqPreference = findPreference(getString(R.string.key_faq))
    val callUs = findPreference<Preference>(getString(R.string.key_call_us))
    paymentPreference = findPreference(getString(R.string.key_payment))
    deviceIdPreference = findPreference(getString(R.string.key_device_id))
    friendsPreference = findPreference(getString(R.string.key_friends))
    inviteFriendsPreference = findPreference(getString(R.string.key_invite_friends))
    billPreference = findPreference(getString(R.string.key_bill))
    networkCheckerPreference = findPreference(getString(R.string.key_network_checker))
    casesPreference = findPreference(getString(R.string.key_cases))
    checkPreference = findPreference(getString(R.string.key_check))

    with(customerCarePreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onCustomerCareClick()
        true
      }

    }

    with(friendsPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("Friends")
        navigateToFriends()
        true
      }
    }

    with(inviteFriendsPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("Friends")
        navigateToFriends()
        true
      }
    }

    with(faqPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("FAQ")
        showFaq()
        // Returning false leaves the click unhandled, so the preference framework may still apply
        // its own handling, such as an intent set on this preference in XML. The other rows return
        // true.
        false
      }
    }

    with(storeLocatorPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("Store Locator")
        showStoreLocator()
        false
      }
    }

    with(ratePlanPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("Rate Plan")
        NavHostFragment.findNavController(this@SettingsFragment)
            .navigate(NavGraphDirections.actionToRatePlan(viewModel.ratePlan().value ?: ""))
        true
      }
    }

    with(callUs) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("Call Us")
        NavHostFragment.findNavController(this@SettingsFragment)
            .navigate(R.id.callUsFragment)
        true
      }
    }

    with(language) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("Language")
        // This opens the system locale settings, so the language changes for the whole device and
        // not only for this app.
        startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        true
      }
    }

    with(logoutPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackMenuClick("E-Statement")
        navigateToEStatement()
        true
      }
    }

    with(reloadPreference) {
      this?.setOnPreferenceClickListener {
        NavHostFragment.findNavController(this@SettingsFragment)
            .navigate(R.id.reloadFragment)
        true
      }
    }

    with(paymentPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onPaymentMethodClick()
        viewModel.trackMenuClick("Payment Method")

        true
      }
    }

    with(deviceIdPreference) {
      this?.setOnPreferenceClickListener {
        // ANDROID_ID is read when the row is clicked, not cached, and it is passed through to the
        // view model unchanged.
        val androidId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        viewModel.onDeviceIdClick(androidId)
        true
      }
    }

    with(billPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onBillClick()
        true
      }
    }

    with(discountPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onDiscountClick()
        true
      }
    }

    with(rewardsPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onRewardsClick()
        true
      }
    }

    with(networkCheckerPreference) {
      this?.setOnPreferenceClickListener {
        // If the fragment is detached, the click still returns true but nothing is logged and no
        // navigation happens.
        this@SettingsFragment.context?.let { context ->
          Analytics.logEvent(
              "lanrelix_menu",
              "LanreLix",
              "Network Checker",
              "Support"
          )
          // The destination depends on whether the checker can run on this device
          if (isNetworkCheckerReady(context)) {
            NavHostFragment.findNavController(this@SettingsFragment)
                .navigate(R.id.networkCheckerFragment)
          } else {
            NavHostFragment.findNavController(this@SettingsFragment)
                .navigate(R.id.networkCheckerUnavailableFragment)
          }
        }
        true
      }
    }

    with(casesPreference) {
      this?.setOnPreferenceClickListener {
        Analytics.logEvent(
            "lanrelix_menu",
            "LanreLix",
            "Cases",
            "Support"
        )
        viewModel.onCasesClick()
        true
      }
    }

    with(checkPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onCheckClick()
        true
      }
    }

    // These rows start hidden so they don't flash before the visibility observers in onCreateView
    // report; this runs first because onCreatePreferences is called from super.onCreateView.
    reloadPreference?.isVisible = false
    billPreference?.isVisible = false
    friendsPreference?.isVisible = false
    inviteFriendsPreference?.isVisible = false
    supportPreference?.isVisible = false
  }

  override fun showStoreLocator() {
    viewModel.trackMenuClick("Store Locator")
    launchUrl(context, getString(R.string.url_store_locator))
  }

  /**
   * The dialog tag passed here decides which action onDialogB runs when the second button is
   * pressed.
   */
  override fun showRemoveAccountDialog() {
    val title = getString(R.string.title_account_status)
    val msg = getString(R.string.msg_suspended)
    val ok = getString(R.string.button_dismiss)
    val cancel = getString(R.string.button_suspended)

    dialogHelper.showConfirmDialog(title, msg, ok, cancel, suspendedTag)
  }

  override fun showApiError(apiViolation: ApiViolation) {
    // Dialogs tied to a context are skipped while the fragment is detached, so a late API error
    // shows nothing.
    context?.let {
      dialogHelper.showApiViolation(it, apiViolation, dialogErrorTag)
    }
  }

  /**
   * The flag is passed in two argument positions, and the other two are empty strings.
   */
  override fun navigateToWebView(flag: String) {
    NavHostFragment.findNavController(this)
        .navigate(
            NavGraphDirections.actionToWebView(
                "",
                flag,
                "",
                flag
            )
        )
  }

  override fun navigateToEStatement() {
    viewModel.trackMenuClick("E-Statement")
    NavHostFragment.findNavController(this)
        .navigate(R.id.eStatementFragment)
  }

  override fun showRateDialog() {
    context?.let {
      openRateDialog(NavHostFragment.findNavController(this), it)
    }
  }

  override fun showErrorDialog(message: String) {
    context?.let {
      val error = it.getString(R.string.title_error)
      val ok = it.getString(R.string.button_ok)

      dialogHelper.showAlert(error, message, ok, dialogErrorTag)
    }
  }

  /**
   * This maps the tag given when each confirm dialog was shown to its second-button action: grace
   * opens the grace period screen, barred goes to sign-in, and suspended opens the dialer. Any
   * other tag, including the error dialog tag, does nothing.
   */
  override fun onDialogB(dialogTag: String) {
    if (dialogTag == graceTag) {
      NavHostFragment.findNavController(this)
          .navigate(R.id.gracePeriodFragment)
    } else if (dialogTag == barredTag) {
      navigateToSignIn(true)
    } else if (dialogTag == suspendedTag) {
      // ACTION_DIAL only fills in the number in the dialer and needs no call permission; the user
      // still places the call.
      val intent = Intent(Intent.ACTION_DIAL)
      intent.data = Uri.parse("tel:${"123"}")
      startActivity(intent)
    }
  }

  override fun onErrorMessage(
    code: Int,
    message: String
  ) {
    showErrorDialog(message)
  }

  override fun navigateToProfile() {
    NavHostFragment.findNavController(this)
        .navigate(R.id.profileFragment)
  }

  override fun navigateToFriends() {
    NavHostFragment.findNavController(this)
        .navigate(R.id.friendsFragment)
  }

  /**
   * The billing history argument is not forwarded; the destination is reached with no arguments.
   */
  override fun navigateToBillingHistory(billingHistory: BillingHistory?) {
    NavHostFragment.findNavController(this)
        .navigate(R.id.billingHistoryFragment)
  }

  override fun openUrl(url: String) {
    NavHostFragment.findNavController(this)
        .navigate(NavGraphDirections.actionToUrl(url))
  }

  override fun openWebUrl(urlModel: UrlModel) {
    activity?.let {
      openUrlModel(
          it, urlModel, NavHostFragment.findNavController(this)
      )
    }
  }

  override fun showFaq() {
    viewModel.trackMenuClick("FAQ")
    launchUrl(context, getString(R.string.url_faq))
  }

  /**
   * This returns the field value "Account", which is not the "Settings" name stored on attach or
   * the "LanreLix" name logged on resume.
   */
  override fun getScreenName(): String = screenName

  /**
   * This uses the grace texts with graceTag, so its second button leads to the grace period
   * screen.
   */
  override fun showLogoutConfirm() {
    val title = getString(R.string.title_grace)
    val msg = getString(R.string.msg_grace)
    val ok = getString(R.string.button_dismiss)
    val cancel = getString(R.string.button_grace)

    dialogHelper.showConfirmDialog(title, msg, ok, cancel, graceTag)
  }

  /**
   * This uses the barred texts with barredTag, so its second button leads to sign-in.
   */
  override fun showLogoutDialog() {
    val title = getString(R.string.title_account_status)
    val msg = getString(R.string.msg_barred)
    val ok = getString(R.string.button_dismiss)
    val cancel = getString(R.string.button_barred)

    dialogHelper.showConfirmDialog(title, msg, ok, cancel, barredTag)
  }

  override fun getTitle(): String = "LanreLix"

  override fun asFragment(): Fragment = this

  override fun isResumedState(): Boolean = isResumed

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host activity must implement both ParentListener and ParentCallback; otherwise these
    // casts throw ClassCastException on attach.
    parentListener = context as ParentListener
    parentCallback = context as ParentCallback
    // This stores the screen name in preferences on every attach, before any view exists; it is
    // separate from the screen event logged in onResume.
    sendAnalyticsScreen()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The preference hierarchy and the lookups in onCreatePreferences are done inside this super
    // call, so every observer below can see the preference fields already set.
    val view = super.onCreateView(inflater, container, savedInstanceState)

    setMainNavHidden()
    activity?.let {
      ToolbarHelper().setup(
          it as AppCompatActivity,
          it.getString(R.string.title_settings),
          it.resources.getDimension(R.dimen.toolbar_elevation)
      )
    }

    // The navigator must be set before loadSettings and refresh, because the view model reports
    // results through these SettingsNavigator methods.
    viewModel.setNavigator(this)

    // The observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
    // and attached again when a new view is created.
    viewModel.unreadCount()
        .observe(viewLifecycleOwner, Observer { unread ->
          unreadPreference?.isVisible = unread > 0
        })

    viewModel.billToggle()
        .observe(viewLifecycleOwner, Observer { billCheck ->
          billPreference?.title = getString(
              if (billCheck) {
                // The bill row title follows the toggle; the row's visibility is controlled
                // separately by billVisible.
                R.string.title_bill_enabled
              } else {
                R.string.title_bill_disabled
              }
          )
        })

    // Balance mode picks between two sets of rows: when enabled, the check row shows and the
    // e-statement row is hidden; when disabled, discount and rewards are hidden. Neither branch
    // makes a row visible again, so a later flip in the opposite direction leaves the earlier
    // hidden rows hidden.
    viewModel.balanceEnabled()
        .observe(viewLifecycleOwner, Observer { isBalanceEnabled ->
          checkPreference?.isVisible = isBalanceEnabled
          if (isBalanceEnabled) {
            logoutPreference?.isVisible = false
          } else {
            discountPreference?.isVisible = false
            rewardsPreference?.isVisible = false
          }
        })

    viewModel.ratePlan()
        .observe(viewLifecycleOwner, Observer {
          ratePlanPreference?.summary = it
        })

    viewModel.reloadVisible()
        .observe(viewLifecycleOwner, Observer {
          reloadPreference?.isVisible = it
        })

    viewModel.billVisible()
        .observe(viewLifecycleOwner, Observer {
          billPreference?.isVisible = it
        })

    viewModel.friendsVisible()
        .observe(viewLifecycleOwner, Observer {
          friendsPreference?.isVisible = it
        })

    viewModel.inviteFriendsVisible()
        .observe(viewLifecycleOwner, Observer {
          inviteFriendsPreference?.isVisible = it
        })

    viewModel.supportVisible()
        .observe(viewLifecycleOwner, Observer {
          supportPreference?.isVisible = it
        })

    viewModel.casesVisible()
        .observe(viewLifecycleOwner, Observer {
          casesPreference?.isVisible = it
        })

    // Loading comes after the navigator and observers are set, so the first values it posts reach
    // both the rows and the callbacks.
    viewModel.loadSettings()

    return view
  }

  override fun onResume() {
    super.onResume()
    // Refresh runs on every resume, including a return from any screen opened from here, so the
    // row states are refreshed each time.
    activity?.let {
      viewModel.refresh(it)
    }
    Analytics.logScreen("LanreLix")
  }

  override fun onStart() {
    super.onStart()
    // DialogHelper is told about onStart here; what it does with that is not shown in this file.
    dialogHelper.onStart()
  }

  /**
   * Third-button presses and the fourth callback have no action on this screen.
   */
  override fun onDialogC(dialogTag: String) {
  }

  override fun onDialogD() {
  }

  /**
   * The barred flow always passes true.
   */
  private fun navigateToSignIn(isPrepaid: Boolean) {
    NavHostFragment.findNavController(this)
        .navigate(NavGraphDirections.actionToLogin(isPrepaid))
  }

  private fun sendAnalyticsScreen() {
    PrefsHelper.putString(
        context,
        "GA_NOTIFICATION_SCREEN_NAME",
        "Settings"
    )
  }

  private fun setMainNavHidden() {
    (activity as? RevampMainActivity)?.H6(true)
  }

  companion object
}
