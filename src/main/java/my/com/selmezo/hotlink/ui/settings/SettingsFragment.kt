/*
 * Builds an account settings screen from a preferences XML resource and shows or hides its rows
 * from HomeViewModel LiveData. Each row's click either records a tracking label and navigates, or
 * hands the click to the view model. The fragment registers itself as the view model's
 * HomeNavigator, so the view model's results come back through the override methods here. Those
 * methods mostly navigate with the NavController, open URLs, or show dialogs through
 * DialogLauncher. Each confirm dialog carries a tag, and onDialogPositive maps that tag back to an
 * action. Lifecycle order matters: onAttach casts the host and stores a screen name,
 * onCreatePreferences finds and wires the rows, onCreateView sets the navigator and observers,
 * onStart begins observing dialog results, and onResume checks the login state.
 */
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
import androidx.lifecycle.map
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.dialog.DialogLauncher
import app.dialog.DialogListener
import app.lanrelix.ui.HomeNavigator
import app.lanrelix.ui.HomeViewModel
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.util.DialerListener
import app.util.LogoutListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.navigateToHomeIfNeeded
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ToolbarHelper
import app.binding.adapters.handleUrl
import app.binding.adapters.isPlayServicesAvailable
import app.binding.adapters.openExternalUrl

class SettingsFragment : PreferenceFragmentCompat(), DialogListener, HomeNavigator {

  private lateinit var parentListener: DialerListener
  private lateinit var parentCallback: LogoutListener

  /**
   * Each row reference stays null if its key is missing from the XML. Every use below goes through
   * a safe call, so a missing row is skipped without error.
   */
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

  /**
   * These tags identify which dialog produced a result. onDialogPositive compares against these
   * exact strings, so each one must stay distinct.
   */
  private val dialogErrorTag = "dialogError"
  private val graceTag = "grace"
  private val barredTag = "barred"
  private val suspendedTag = "suspended"

  /**
   * Created with this fragment as its owner when the fragment is constructed. onStart calls
   * observeResult on it.
   */
  private val dialogHelper = DialogLauncher(this)

  private val viewModel by viewModel<HomeViewModel>()

  /**
   * Only getScreenName reads this, and nothing shown ever reassigns it.
   */
  private var screenName = "Account"

  override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
    // The rows must be inflated before any findPreference call below; otherwise every lookup
    // returns null.
    setPreferencesFromResource(R.xml.preferences_settings, rootKey)

    unreadPreference = findPreference(getString(R.string.key_unread))

    customerCarePreference = findPreference(getString(R.string.key_customer_care))
    ratePlanPreference = findPreference(getString(R.string.key_rate_plan))
    // This field is bound to the e-statement key, and its click handler opens the e-statement
    // screen.
    logoutPreference = findPreference(getString(R.string.key_e_statement))
    supportPreference = findPreference(getString(R.string.key_support))
    discountPreference = findPreference(getString(R.string.key_discount))
    rewardsPreference = findPreference(getString(R.string.key_rewards))

    // Returning true marks the click as handled. This row is hidden at the end of this method, and
    // serviceTypeEnabled later decides whether it is shown.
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
        // Clicks arrive only while the list is on screen, so requireView has a view to return.
        viewModel.onValueAddedClick(requireView())
        true
      }

    }

    // The friends row and the invite-friends row share the same tracking label and the same
    // destination.
    with(friendsPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("Friends")
        navigateToFriends()
        true
      }
    }

    with(inviteFriendsPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("Friends")
        navigateToFriends()
        true
      }
    }

    with(faqPreference) {
      // Returning false lets Preference run its default click handling as well.
      // trackPaymentClick("FAQ") runs here and again inside onFaqClick, so one tap records the
      // label twice.
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("FAQ")
        onFaqClick()
        false
      }
    }

    with(storeLocatorPreference) {
      // Like the FAQ row, this returns false, and "Store Locator" is also tracked again inside
      // onStoreLocatorClick.
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("Store Locator")
        onStoreLocatorClick()
        false
      }
    }

    with(ratePlanPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("Rate Plan")
        // Until ratePlanName has emitted a value, the destination receives an empty plan name.
        NavHostFragment.findNavController(this@SettingsFragment)
            .navigate(Directions.actionGlobalRatePlan(viewModel.ratePlanName.value ?: ""))
        true
      }
    }

    with(callUs) {
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("Call Us")
        NavHostFragment.findNavController(this@SettingsFragment)
            .navigate(R.id.callUsFragment)
        true
      }
    }

    with(language) {
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("Language")
        // Opens the system locale settings; the app changes no language itself.
        startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        true
      }
    }

    with(logoutPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.trackPaymentClick("E-Statement")
        onStatementClick()
        true
      }
    }

    with(reloadPreference) {
      // This row records no tracking label, unlike most of the rows above.
      this?.setOnPreferenceClickListener {
        NavHostFragment.findNavController(this@SettingsFragment)
            .navigate(R.id.reloadFragment)
        true
      }
    }

    with(paymentPreference) {
      this?.setOnPreferenceClickListener {
        // The view model tracks the "Payment Method" click itself.
        viewModel.onPaymentMethodClick(requireView())

        true
      }
    }

    with(deviceIdPreference) {
      this?.setOnPreferenceClickListener {
        // The view model reads ANDROID_ID when the row is clicked, not cached.
        viewModel.onDeviceIdClick(requireView())
        true
      }
    }

    with(billPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onBillClick(requireView())
        true
      }
    }

    with(discountPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onCreditSegmentClick(requireView())
        true
      }
    }

    with(rewardsPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onRewardsClick(requireView())
        true
      }
    }

    with(networkCheckerPreference) {
      this?.setOnPreferenceClickListener {
        // If the fragment has no context, nothing happens, but the click is still reported as
        // handled.
        this@SettingsFragment.context?.let { context ->
          AnalyticsEvents.trackEvent(
              "lanrelix_menu",
              "LanreLix",
              "Network Checker",
              "Support"
          )
          // The destination depends on whether the checker can run on this device
          if (isPlayServicesAvailable(context)) {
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
        // The view model tracks the "Cases" click itself.
        viewModel.onCasesClick(requireView())
        true
      }
    }

    with(checkPreference) {
      this?.setOnPreferenceClickListener {
        viewModel.onUsageClick(requireView())
        true
      }
    }

    // These five rows start hidden. The observers in onCreateView can show each of them again when
    // their LiveData emits true.
    reloadPreference?.isVisible = false
    billPreference?.isVisible = false
    friendsPreference?.isVisible = false
    inviteFriendsPreference?.isVisible = false
    supportPreference?.isVisible = false
  }

  override fun onStoreLocatorClick() {
    viewModel.trackPaymentClick("Store Locator")
    // The URL is opened outside the in-app navigation graph, unlike the web view routes below.
    openExternalUrl(context, getString(R.string.url_store_locator))
  }

  /**
   * The dialog tag passed here decides which action onDialogPositive runs when the second button
   * is pressed.
   */
  fun showRemoveAccountDialog() {
    val title = getString(R.string.title_account_status)
    val msg = getString(R.string.msg_suspended)
    val ok = getString(R.string.button_dismiss)
    val cancel = getString(R.string.button_suspended)

    dialogHelper.showConfirmDialog(title, msg, ok, cancel, suspendedTag)
  }

  override fun showApiViolation(apiViolation: ApiViolation) {
    // If the fragment is detached, no dialog is shown.
    context?.let {
      dialogHelper.showApiViolation(it, apiViolation, dialogErrorTag)
    }
  }

  /**
   * The flag is passed as both the url and the callback, with an empty title.
   */
  fun navigateToWebView(flag: String) {
    NavHostFragment.findNavController(this)
        .navigate(
            Directions.webView(
                flag,
                "",
                flag
            )
        )
  }

  override fun onStatementClick() {
    // The E-Statement click listener already tracked this label before calling here, so a row tap
    // records it twice. openUsageHistory reaches this method too.
    viewModel.trackPaymentClick("E-Statement")
    NavHostFragment.findNavController(this)
        .navigate(R.id.eStatementFragment)
  }

  override fun showErrorDialog(message: String) {
    context?.let {
      // The strings come from the attached context, so a message sent while the fragment is
      // detached is dropped.
      val error = it.getString(R.string.title_error)
      val ok = it.getString(R.string.button_ok)

      dialogHelper.showMessageDialog(error, message, ok, dialogErrorTag)
    }
  }

  /**
   * This maps the tag given when each confirm dialog was shown to its positive-button action: grace
   * opens the grace period screen, barred goes to sign-in, and suspended opens the dialer. Any
   * other tag, including the error dialog tag, does nothing.
   */
  override fun onDialogPositive(dialogTag: String) {
    // The tag decides the action. For example, a tap on the positive button of the dialog from
    // showWarningDialog arrives with barredTag and leads to onboarding.
    if (dialogTag == graceTag) {
      NavHostFragment.findNavController(this)
          .navigate(R.id.gracePeriodFragment)
    } else if (dialogTag == barredTag) {
      navigateToSignIn(true)
    } else if (dialogTag == suspendedTag) {
      // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
      // permission is needed.
      val intent = Intent(Intent.ACTION_DIAL)
      intent.data = Uri.parse("tel:${"123"}")
      startActivity(intent)
    }
  }

  override fun showErrorWithCode(
    code: Int,
    message: String
  ) {
    // The code is ignored; only the message is shown, in the same generic error dialog.
    showErrorDialog(message)
  }

  fun navigateToProfile() {
    NavHostFragment.findNavController(this)
        .navigate(R.id.profileFragment)
  }

  fun navigateToFriends() {
    NavHostFragment.findNavController(this)
        .navigate(R.id.friendsFragment)
  }

  /**
   * The billing history destination is reached with no arguments.
   */
  override fun openStatement() {
    NavHostFragment.findNavController(this)
        .navigate(R.id.billingHistoryFragment)
  }

  override fun openUrl(url: String) {
    // A plain URL string goes through the in-app web view route, while the UrlModel overload below
    // goes through handleUrl.
    NavHostFragment.findNavController(this)
        .navigate(Directions.actionGlobalWebView(url))
  }

  override fun openUrl(urlModel: UrlModel) {
    // handleUrl needs the activity, so nothing opens while the fragment is detached.
    activity?.let {
      handleUrl(
          it, urlModel, NavHostFragment.findNavController(this)
      )
    }
  }

  override fun onFaqClick() {
    viewModel.trackPaymentClick("FAQ")
    openExternalUrl(context, getString(R.string.url_faq))
  }

  /**
   * This returns the field value "Account", which is not the "Settings" name stored on attach or
   * the "LanreLix" name logged on resume.
   */
  fun getScreenName(): String = screenName

  /**
   * Shows the grace dialog; its positive button, through graceTag, opens the grace period screen.
   */
  fun showLogoutConfirm() {
    val title = getString(R.string.title_grace)
    val msg = getString(R.string.msg_grace)
    val ok = getString(R.string.button_dismiss)
    val cancel = getString(R.string.button_grace)

    dialogHelper.showConfirmDialog(title, msg, ok, cancel, graceTag)
  }

  /**
   * Shows the barred dialog; its positive button, through barredTag, leads to
   * navigateToSignIn(true).
   */
  override fun showWarningDialog() {
    val title = getString(R.string.title_account_status)
    val msg = getString(R.string.msg_barred)
    val ok = getString(R.string.button_dismiss)
    val cancel = getString(R.string.button_barred)

    dialogHelper.showConfirmDialog(title, msg, ok, cancel, barredTag)
  }

  /**
   * This is a fixed title that matches the screen name logged in onResume, not the toolbar title
   * set in onCreateView.
   */
  fun getTitle(): String = "LanreLix"

  fun asFragment(): Fragment = this

  fun isResumedState(): Boolean = isResumed

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host activity must implement both DialerListener and LogoutListener; otherwise these
    // casts throw ClassCastException on attach.
    parentListener = context as DialerListener
    parentCallback = context as LogoutListener
    // requireContext succeeds here because super.onAttach has already attached the context.
    sendAnalyticsScreen()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The superclass builds the list view that holds the rows inflated in onCreatePreferences.
    val view = super.onCreateView(inflater, container, savedInstanceState)

    // This hides the bottom navigation before the toolbar is styled.
    setMainNavHidden()
    // The cast throws ClassCastException if the host is not an AppCompatActivity.
    activity?.let {
      ToolbarHelper.setActionBarTitle(it, it.getString(R.string.title_settings))
      (it as AppCompatActivity).supportActionBar?.elevation = it.resources.getDimension(R.dimen.toolbar_elevation)
    }

    // The navigator must be set before loadSettings and refresh, because the view model reports
    // results through these HomeNavigator methods.
    viewModel.navigator = this

    // Every observer is tied to viewLifecycleOwner, so the observers stop when the view is
    // destroyed. They do not pile up when onCreateView runs again.
    viewModel.prepaidEInvoiceEnabled
        .observe(viewLifecycleOwner, Observer { billCheck ->
          billPreference?.title = getString(
              if (billCheck) {
                R.string.title_bill_enabled
              } else {
                R.string.title_bill_disabled
              }
          )
        })

    // If postpaidMode is false, the usage row is shown and the e-statement row is hidden. If it is
    // true, the usage row is hidden along with the discount and rewards rows. This observer never
    // sets any row back to visible, so a row hidden after a mode change stays hidden.
    viewModel.postpaidMode.map { !it }
        .observe(viewLifecycleOwner, Observer { isBalanceEnabled ->
          checkPreference?.isVisible = isBalanceEnabled
          if (isBalanceEnabled) {
            logoutPreference?.isVisible = false
          } else {
            discountPreference?.isVisible = false
            rewardsPreference?.isVisible = false
          }
        })

    // A null emission clears the row's summary.
    viewModel.ratePlanName
        .observe(viewLifecycleOwner, Observer {
          ratePlanPreference?.summary = it
        })

    // Reload is shown only when not in postpaid mode, and bill is shown only in postpaid mode.
    // Once both observers run, exactly one of the two is visible.
    viewModel.postpaidMode.map { !it }
        .observe(viewLifecycleOwner, Observer {
          reloadPreference?.isVisible = it
        })

    viewModel.postpaidMode
        .observe(viewLifecycleOwner, Observer {
          billPreference?.isVisible = it
        })

    // Two observers on the same LiveData each drive one row, so the friends and invite-friends
    // rows always share a visibility.
    viewModel.friendzEnabled
        .observe(viewLifecycleOwner, Observer {
          friendsPreference?.isVisible = it
        })

    viewModel.friendzEnabled
        .observe(viewLifecycleOwner, Observer {
          inviteFriendsPreference?.isVisible = it
        })

    // The support and cases rows both follow serviceTypeEnabled.
    viewModel.serviceTypeEnabled
        .observe(viewLifecycleOwner, Observer {
          supportPreference?.isVisible = it
        })

    viewModel.serviceTypeEnabled
        .observe(viewLifecycleOwner, Observer {
          casesPreference?.isVisible = it
        })

    // These calls run after the navigator is set, so any callback they trigger reaches this
    // fragment.
    viewModel.refreshLoginDate()
    viewModel.trackHomeView()

    return view
  }

  override fun onResume() {
    super.onResume()
    activity?.let {
      // The login check needs the activity, so it is skipped while detached. The screen name
      // logged here differs from the "Settings" value stored on attach.
      viewModel.checkLoggedInState(it)
    }
    AnalyticsEvents.logScreenName("LanreLix")
  }

  override fun onStart() {
    super.onStart()
    // The launcher starts observing the dialog results of this screen.
    dialogHelper.observeResult()
  }

  /**
   * Negative presses and cancels have no action on this screen.
   */
  override fun onDialogNegative(dialogTag: String) {
  }

  override fun onDialogCancel(dialogTag: String) {
  }

  /**
   * The barred flow always passes true; sign-in starts over from onboarding.
   */
  private fun navigateToSignIn(isPrepaid: Boolean) {
    openOnboarding()
  }

  // Clears the stored msisdn while attached, then returns to the start of the app.
  override fun openOnboarding() {
    // The msisdn is cleared only while an activity is attached; the lambda does not use the
    // activity itself.
    activity?.let { viewModel.clearMsisdn() }
    context?.let { NavHostFragment.findNavController(this).navigateToHomeIfNeeded(it) }
  }

  override fun navigateToError(apiViolation: ApiViolation) {
    // The apiViolation argument is not passed on to the destination.
    NavHostFragment.findNavController(this).navigate(ResourceIds.action_to_apiViolation)
  }

  /**
   * This returns the same value as isResumedState, so it is true exactly while the fragment is
   * resumed.
   */
  override fun isBottomBarHidden(): Boolean = isResumed

  override fun onIdle() {
  }

  override fun onPlanClick() {
    // The ResourceIds actions here come from a shared resource module, while the R.id destinations
    // come from this app's graph.
    NavHostFragment.findNavController(this).navigate(ResourceIds.action_to_plans)
  }

  override fun onRewardClick() {
    NavHostFragment.findNavController(this).navigate(ResourceIds.action_to_rewards)
  }

  override fun onRoamingClickNavigate() {
    NavHostFragment.findNavController(this).navigate(R.id.roamingFragment)
  }

  // Usage history is part of the e-statement screen.
  override fun openUsageHistory() {
    onStatementClick()
  }

  override fun openNetworkChecker() {
    NavHostFragment.findNavController(this).navigate(R.id.networkCheckerFragment)
  }

  // Without Play Services the checker cannot run, so its unavailable page is shown instead.
  override fun openAlertDialog() {
    NavHostFragment.findNavController(this).navigate(R.id.networkCheckerUnavailableFragment)
  }

  override fun openHotlinkPlan(isConsumer: Boolean) {
    viewModel.trackPaymentClick("Rate Plan")
    // This uses the same empty-name fallback as the rate plan row, and additionally passes
    // isConsumer to the destination.
    NavHostFragment.findNavController(this)
        .navigate(Directions.actionGlobalRatePlan(viewModel.ratePlanName.value ?: "", isConsumer))
  }

  override fun openNjjTutorial(entryPoint: String) {
    // The entryPoint argument is not forwarded; the help screen opens the same way for every
    // caller.
    NavHostFragment.findNavController(this).navigate(ResourceIds.newHelpFragment)
  }

  override fun openSegmentUrl(url: String) {
    // This route differs from openUrl(String), which uses actionGlobalWebView.
    NavHostFragment.findNavController(this).navigate(Directions.actionGlobalWebViewExternal(url, true))
  }

  /**
   * Each of these calls compiles against openUrl(UrlModel), so every response type here is a
   * UrlModel and is routed through handleUrl.
   */
  override fun openMyDigitalId(response: UrlRedirectionSelfServeResponse) = openUrl(response)

  override fun openPaymentMethod(response: UrlRedirectionResponse) = openUrl(response)

  override fun handleSessionUrl(response: UrlRedirectionResponse) = openUrl(response)

  override fun handleRedirectUrl(response: UrlRedirectionResponse) = openUrl(response)

  override fun handlePaymentUrl(response: MaxisPaymentMethodResponse) = openUrl(response)

  /**
   * eSIM errors reuse the generic error dialog with dialogErrorTag, whose positive button does
   * nothing in onDialogPositive.
   */
  override fun onEsimErrorNotification(message: String) = showErrorDialog(message)

  override fun onEsimReplacementError(message: String) = showErrorDialog(message)

  override fun onEsimDownloadFailError() {
    // The message comes from a fixed string resource, so this needs an attached context; getString
    // throws otherwise.
    showErrorDialog(getString(R.string.lanrelix_esim_download_failed))
  }

  private fun sendAnalyticsScreen() {
    // "Settings" is written under this key every time the fragment attaches, overwriting any
    // earlier value.
    PreferenceStore.putString(
        requireContext(),
        "GA_NOTIFICATION_SCREEN_NAME",
        "Settings"
    )
  }

  /**
   * The safe cast means that under any other host activity this call does nothing and the bottom
   * navigation is left as it is.
   */
  private fun setMainNavHidden() {
    (activity as? RevampMainActivity)?.setBottomNavHidden(true)
  }

  companion object
}
