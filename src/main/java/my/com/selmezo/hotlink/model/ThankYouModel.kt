package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Thank You Model
 * Container for Thank You Model; open for the fixed-content models (ClaimSuccessModel,
 * InternetPassThankYouModel, ThankYouDialogModel)
 */
open class ThankYouModel(
    var title: String,
    var message: String,
    var cta: String,
    var ctaDeeplink: String,
    var secondary: String,
    val secondaryDeeplink: String,
    var iconResource: Int,
    val dialogTag: String
) : Serializable {

    /**
     * The older Java models (PlainThankYouModel and its subclasses) start empty and fill themselves
     * in with the setters below: subject is the title, the button text and its deeplink are the
     * call to action, the top-up button text is the secondary action, resId is the icon.
     */
    constructor() : this("", "", "", "", "", "", 0, "")

    var showSubject = false
    var goBackHome = false
    var showPassDetail = false
    var showRedeemPass = false
    var showRedeemViuTV = false
    var eplPassModel: EPLMatchPassModel? = null
    var gaScreenName = ""
    var gaCategory = ""
    var gaLabel = ""
    var homeGaScreenName = ""
    var homeGaLabel = ""
    var okCategory = ""
    var okLabel = ""
    var cxmActivityTag = ""

    fun setSubject(subject: String) {
        title = subject
    }

    fun setButtonText(buttonText: String) {
        cta = buttonText
    }

    fun setGoBackHomeDeeplink(deeplink: String) {
        ctaDeeplink = deeplink
    }

    fun setTopUpButtonText(topUpButtonText: String) {
        secondary = topUpButtonText
    }

    fun setResId(resId: Int) {
        iconResource = resId
    }

    open fun getResId(): Int = iconResource

    // A top-up button shows when it has a text.
    open fun isShowTopUp(): Boolean = secondary.isNotEmpty()

    fun getCategory(): String = gaCategory

    fun setEPLPassModel(eplMatchPassModel: EPLMatchPassModel?) {
        eplPassModel = eplMatchPassModel
    }

    @JvmOverloads
    fun setGaTracking(screenName: String, category: String, label: String = "") {
        gaScreenName = screenName
        gaCategory = category
        gaLabel = label
    }

    fun setHomeGaTracking(screenName: String, label: String) {
        homeGaScreenName = screenName
        homeGaLabel = label
    }

    fun setOkTrackable(category: String, label: String) {
        okCategory = category
        okLabel = label
    }

    fun setCXMActivityTag(tag: String) {
        cxmActivityTag = tag
    }
}
