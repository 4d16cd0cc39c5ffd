/*
 * Drives a home-screen pop-up banner. bindPopUp copies a PopUpBanners into LiveData fields for the
 * layout, and each of the three button handlers records the banner as shown, sends an analytics
 * event and closes through the navigator. The shown flag is stored under a key built from the
 * msisdn read once at construction. navigator must be assigned before any click, and the handlers
 * read what bindPopUp and setPopUpSourceAndChannel stored, falling back to empty defaults if those
 * were never called.
 */
package popup

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PopUpBanners

class PopUpViewModel(context: Application, private val analyticsManager: AnalyticsTracker, dataManager: ApiFacade)
    : BaseViewModel(context, dataManager) {
    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}

    override lateinit var navigator: PopUpNavigator

    private val msisdn = PreferenceStore.getString(context, "msisdn", "")
    val titleLiveData = MutableLiveData<String>("")
    val imageLiveData = MutableLiveData<String>("")
    /**
     * Starts at 0 and is set by bindPopUp to a drawable resource id.
     */
    val bannerVisibilityLiveData = MutableLiveData<Int>(0)
    val descriptionLiveData = MutableLiveData<String>("")
    val ctaTextLiveData = MutableLiveData<String>("")
    private val linkLiveData = MutableLiveData<String>("")
    private val linkTypeLiveData = MutableLiveData<String>("")

    private var popUpSource: String? = null
    /**
     * These two change together, only when a bound banner's flag is non-null, and decide whether
     * Find Out More opens a link or another pop-up.
     */
    private var bannerInfoFlag = false
    private var popUpBanners: PopUpBanners? = null

    private var popUpChannel = ""

    fun onCloseClicked(view: View) {
        val titleText = titleLiveData.value
        PreferenceStore.putBoolean(
            getAppContext(),
            msisdn + "popupBannerShown",
            true
        )
        trackPopUpClick(titleText, "Close")
        navigator.closePopUp()
    }

    fun onFindOutMoreClicked(view: View) {
        val link = linkLiveData.value
        val linkType = linkTypeLiveData.value
        val titleText = titleLiveData.value
        PreferenceStore.putBoolean(
            getAppContext(),
            msisdn + "popupBannerShown",
            true
        )
        trackPopUpClick(titleText, "Find Out More")
        // A URL opens only while bannerInfoFlag is false; the links start as empty strings, so
        // they are null only if bindPopUp stored null. With the flag true, the stored banner is
        // shown as the next pop-up instead; if neither applies, the tap only records, tracks and
        // closes.
        if (linkType != null && link != null && !bannerInfoFlag) {
            navigator.openUrl(BasicUrlModel(link, linkType))
        } else {
            popUpBanners?.takeIf { bannerInfoFlag }?.let { bannerInfo ->
                navigator.navigateToPopUp(bannerInfo)
            }
        }
        navigator.closePopUp()
    }

    fun onDismissClicked(view: View) {
        val titleText = titleLiveData.value
        PreferenceStore.putBoolean(
            getAppContext(),
            msisdn + "popupBannerShown",
            true
        )
        trackPopUpClick(titleText, "Dismiss")
        navigator.closePopUp()
    }

    /**
     * Reading navigator before it is assigned throws UninitializedPropertyAccessException, as with
     * any unset lateinit property.
     */
    fun requireNavigator(): PopUpNavigator = navigator

    fun setPopUpSourceAndChannel(itemId: String?, channel: String) {
        popUpSource = itemId
        popUpChannel = channel
    }

    private fun trackPopUpClick(titleText: String?, ctaClicked: String) {
        // Only an exact "Prepaid" channel takes this branch; any other value, including the
        // default empty string, is reported as Postpaid along with popUpSource.
        if (popUpChannel == "Prepaid") {
            analyticsManager.trackEventWithCategory(
                "Popup",
                "Home - Popup",
                titleText,
                ctaClicked,
                "Home - Popup",
                "Prepaid"
            )
        } else {
            analyticsManager.trackCustomEvent(
                "Popup",
                "Home - Popup",
                titleText,
                ctaClicked,
                "Home - Popup",
                "Postpaid",
                popUpSource
            )
        }
    }

    fun bindPopUp(popUp: PopUpBanners) {
        titleLiveData.setValue(popUp.bannerTitle)
        imageLiveData.setValue(popUp.popupImage)
        descriptionLiveData.setValue(popUp.bannerDescription)
        bannerVisibilityLiveData.setValue(AppDrawables.popup_banner_image)
        ctaTextLiveData.setValue(popUp.bannerCtaText)
        linkLiveData.setValue(popUp.bannerLink)
        linkTypeLiveData.setValue(popUp.bannerLinkType)
        // A null flag leaves popUpBanners and bannerInfoFlag as an earlier bind left them.
        popUp.bannerInfoFlag?.let {
            this.popUpBanners = popUp
            bannerInfoFlag = it
        }
    }
}
