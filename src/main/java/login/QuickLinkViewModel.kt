/*
 * Shows the quick links stored for new users and handles taps on them. loadQuickLinks parses the
 * string saved under newHotlinkQuickLinks into items for the quickLinks LiveData. A tap logs an
 * analytics event for the esim, daftar and esim-activation keys, then picks an action by key. The
 * fallback is openQuickLinkUrl, which localizes the link for the current script category and hands
 * it to the AccountView navigator. The navigator must be set through setNavigator before any tap
 * or back press.
 */
package login

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AnalyticsEvents
import app.preferences.PreferenceStore
import app.preferences.getScriptCategory
import hotlink.quicklink.NewToHotlinkQuickLinkItemNavigator
import hotlink.quicklink.NewToHotlinkQuickLinkParser
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.LandingPageQuickLinkUrlModel
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem
import esim.getESimConfiguration
import esim.isESimCompatible2

class QuickLinkViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager),
    NewToHotlinkQuickLinkItemNavigator {
    override lateinit var navigator: AccountView
        private set

    val quickLinks = MutableLiveData<List<NewToHotlinkQuickLinkItem>>()

    fun setNavigator(navigator: AccountView) {
        this.navigator = navigator
    }

    /**
     * This method will prase the localized url and send to the UI layer to open
     */
    fun openQuickLinkUrl(quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem) {
        // A null sub-type becomes an empty string; the URL is chosen by the script category from
        // preferences.
        val linkItem = LandingPageQuickLinkUrlModel(
            link = quickLinkItem.linkUrl.getLocalizedLinkUrl(getScriptCategory()),
            linkType = quickLinkItem.linkType,
            linkSubType = quickLinkItem.linkSubType ?: ""
        )
        navigator.onUrlClicked(linkItem)
    }

    /**
     * Load the new to hotlink quicklinks from preference and distribute it to the UI layer
     */
    fun loadQuickLinks() {
        val rawQuickLinks = PreferenceStore.getString(
            this.getApplication(),
            "newHotlinkQuickLinks", ""
        )
        // A missing preference gives the parser an empty string, and the parsed items are copied
        // into a new list before being published.
        val userQuickLinks = ArrayList<NewToHotlinkQuickLinkItem>()
        val newQuickLinks = NewToHotlinkQuickLinkParser(rawQuickLinks).parseQuickLinks()
        for (quickLinkItem in newQuickLinks) {
            userQuickLinks.add(quickLinkItem)
        }
        quickLinks.value = userQuickLinks
    }

    fun onBackClicked(view: View) {
        navigator.navigateBack()
    }

    override fun onQuickLinkClicked(quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem) {
        // Keys are compared ignoring case, so "ESIM" also matches; keys other than these three log
        // nothing here.
        if (quickLinkItem.linkKey.equals("esim", ignoreCase = true)) {
            AnalyticsEvents.instance.logEventWithParams("get_eSIM", "sim_acquisition", "Acquire eSIM", "Get eSIM", listOf(
                    GaEventParam("eSIM_type", "A2E_Postpaid")), "SIM Acquisition")
        } else if (quickLinkItem.linkKey.equals("daftar", ignoreCase = true)) {
            AnalyticsEvents.instance.logEvent("activate_pSIM", "sim_activation", "Activate Physical SIM", "Physical SIM", "SIM Acquisition")
        } else if (quickLinkItem.linkKey.equals("esim-activation", ignoreCase = true)) {
            AnalyticsEvents.instance.logEventWithParams("activate_eSIM", "sim_activation", "Activate eSIM", "eSIM", listOf(
                    GaEventParam("eSIM_type", "A2E_Postpaid")), "SIM Acquisition")
        }

        // "daftar" opens the SIM activation page (its in-app web view, which starts face id) only
        // when its type is "inapp" and it is not a Chrome tab; otherwise it falls through to the
        // generic URL opening at the end.
        if (quickLinkItem.linkKey.equals("daftar", ignoreCase = true) &&
            quickLinkItem.linkType == "inapp" && !quickLinkItem.isChromeTab()) {
            val title = quickLinkItem.linkTitle
            val linkUrl = quickLinkItem.linkUrl.getLocalizedLinkUrl(getScriptCategory())
            // The localized URL is passed to showToast, and no page is opened by this branch
            // itself.
            navigator.showToast(linkUrl)
        } else if (quickLinkItem.linkKey.equals("esim", ignoreCase = true)) {
            AnalyticsEvents.instance.logEvent("login_quick_link", "Login", "Click Login Quick Link", "Get eSIM", "Login | Start")
            // When an eSIM configuration exists, the navigator's progress indicator is shown
            // instead of opening the link; without one the link opens like any other.
            if (getESimConfiguration(getApplication()) != null) {
                navigator.showProgress()
            } else {
                openQuickLinkUrl(quickLinkItem)
            }
        } else if (quickLinkItem.linkKey.equals("esim-activation", ignoreCase = true)) {
            // On a device that isESimCompatible2 rejects, navigator.refresh is called; otherwise
            // the link opens.
            if (!isESimCompatible2(getApplication())) {
                navigator.refresh()
            } else {
                openQuickLinkUrl(quickLinkItem)
            }
        } else {
            openQuickLinkUrl(quickLinkItem)
        }
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        //NO USAGE
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        //NO USAGE
    }
}
