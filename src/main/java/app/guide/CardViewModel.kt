/*
 * View model for a rewards guide card. At construction it reads a JSON guide from preferences,
 * picks one language section and exposes its title, description, subtitle and item list as
 * LiveData. It also keeps the latest token delivered through either the postpaid or the prepaid
 * callback. The skip and close handlers record the guide as declined for that token, when one has
 * arrived, before telling the navigator.
 */
package app.guide

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.rewards.PersonalizeStateStore
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.GuideItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RewardsGuide

class CardViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {
    private val _visibility = MutableLiveData<Int>(View.GONE)
    private val _title = MutableLiveData<String>("")
    val title: MutableLiveData<String> = _title
    private val _description = MutableLiveData<String>("")
    val description: MutableLiveData<String> = _description
    private val _subTitle = MutableLiveData<String>("")
    val subtitle: MutableLiveData<String> = _subTitle
    private val _contents = MutableLiveData<ArrayList<GuideItem>>()
    val contents: MutableLiveData<ArrayList<GuideItem>> = _contents
    private var _isExpanded = false
    var isExpanded: Boolean
        get() = _isExpanded
        set(value) {
            _isExpanded = value
        }
    /**
     * Must be assigned before either click handler runs, otherwise lateinit access throws.
     */
    override lateinit var navigator: LandingPageQuickLinkItemNavigator
    private var pogStored: MicroserviceToken? = null

    init {
        val personalizeGuideString = PreferenceStore.getString(context, "rewardsTutorial", "")
        val personalizeGuide = try {
            // Malformed JSON raises SerializationException, a subclass of
            // IllegalArgumentException, so it is caught here and every field keeps its initial
            // value.
            Json.decodeFromString<RewardsGuide?>(personalizeGuideString)
        } catch (e: IllegalArgumentException) {
            null
        }
        personalizeGuide?.let {
            // getSpacingType() returning 0 selects it.malay; any other value selects it.english.
            val guide = if (getSpacingType() == 0)
                it.malay
            else
                it.english
            // The text fields go through postValue and arrive only after the main thread runs the
            // posted update, whereas the contents list below is set at once with value.
            _title.postValue(guide.title)
            _description.postValue(guide.description)
            _subTitle.postValue(guide.subtitle)
            guide.contents?.let { item -> _contents.value = item }
        }

    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        // Whichever token callback ran last wins. Until one runs, pogStored is null and the click
        // handlers skip recording the decline.
        pogStored = token
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        pogStored = token
    }

    fun onSkipClick(view: View) {
        pogStored?.let { PersonalizeStateStore.setDeclined(getAppContext(), it) }
        navigator.onSkip()
    }

    fun onCloseClick(view: View) {
        pogStored?.let { PersonalizeStateStore.setDeclined(getAppContext(), it) }
        navigator.onClose()
    }


}
