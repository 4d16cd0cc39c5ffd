package cysatro

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import insider.InsiderPayloadParser

/**
 * The offer popup sheet built from the last Insider offer push (stored under "so1_sixth_popup"
 * with its link under "so1_sixth_popup_deeplink" by FcmFirebaseMessagingService): the offer's
 * title, its description lines, its picture (the default placeholder while it loads) and a buy
 * button that opens the link.
 */
class CysaTroViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var navigator: CysaTroNavigator

    private val payload = InsiderPayloadParser(
        PreferenceStore.getString(application, "so1_sixth_popup", "")
    ).parse()

    // A missing link was stored as the text "null".
    private val deeplink = PreferenceStore.getString(application, "so1_sixth_popup_deeplink", "")
        .takeUnless { it == "null" }.orEmpty()

    private val title = MutableLiveData(payload?.title.orEmpty())

    private val description = MutableLiveData<Spannable>(
        SpannableString(payload?.description.orEmpty().joinToString("\n"))
    )

    private val buttonText = MutableLiveData(application.getString(ResourceIdsPrimary2.buyCtaDefault))

    private val imageIcon = MutableLiveData(AppDrawables.placeholderDefault)

    private val imageUrl = MutableLiveData(payload?.imageUrl)

    fun getTitle(): MutableLiveData<String> = title

    fun getDescription(): MutableLiveData<Spannable> = description

    fun getButtonText(): MutableLiveData<String> = buttonText

    fun getImageIcon(): MutableLiveData<Int> = imageIcon

    fun getImageUrl(): MutableLiveData<String?> = imageUrl

    // The buy button: the sheet closes and the offer's link opens.
    fun onPlayClick(view: View) {
        navigator.dismiss()
        if (deeplink.isNotEmpty()) navigator.openDeeplink(deeplink)
    }

    fun onStopClick(view: View) {
        navigator.dismiss()
    }
}
