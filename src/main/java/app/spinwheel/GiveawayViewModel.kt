/*
 * Backs the giveaway pop-up screen. init copies the navigation arguments into LiveData: it always
 * sets the event, and sets the plan name and pop-up list when they are present. It fills the
 * separate title, subtitle, chance, type, icon and image fields only when the event holds exactly
 * one pop-up. redirectableLiveData is derived from the event. setNavigator must be called before
 * either click handler, because navigator reads a lateinit field.
 */
package app.spinwheel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.getQuantityText
import app.resources2.ResourceIdsSecondary
import my.com.selmezo.hotlink.model.GiveawayEventResponse
import my.com.selmezo.hotlink.model.MicroserviceToken

class GiveawayViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {

    override fun onPrepaidToken(token: MicroserviceToken) {

    }

    override fun onPostpaidToken(token: MicroserviceToken) {

    }

    private lateinit var screenNavigator: GiveawayNavigator
    override val navigator: GiveawayNavigator get() = screenNavigator

    val giveawayEventLiveData = MutableLiveData<GiveawayEventResponse>()

    val hasSinglePopUpLiveData = MutableLiveData<Boolean>()

    val popUpTitleLiveData = MutableLiveData("")

    val popUpSubtitleLiveData = MutableLiveData("")

    val popUpChanceLiveData = MutableLiveData("")

    val popUpTypeLiveData = MutableLiveData("")

    val popUpIconLiveData = MutableLiveData("")

    val popUpImageLiveData = MutableLiveData("")

    val popUpInfosLiveData = MutableLiveData<List<GiveawayEventResponse.PopUpInfos>>()

    private fun hasRedirection(event: GiveawayEventResponse) = event.redirection != null

    /**
     * This is true whenever the event has a redirection object, even if its url is null; in that
     * case onRedirectClick opens nothing.
     */
    val redirectableLiveData = giveawayEventLiveData.map(::hasRedirection)

    val ratePlanName = MutableLiveData("")

    fun setNavigator(navigator: GiveawayNavigator) {
        this.screenNavigator = navigator
    }

    fun init(args: GiveawayCampaignFragmentArgs) {
        giveawayEventLiveData.value = args.giveawayEvent

        args.ratePlanName?.let {
            ratePlanName.value = it
        }

        giveawayEventLiveData.value?.popUpInfos?.let {
            popUpInfosLiveData.value = it
        }

        // A null event or a null list counts as zero pop-ups. For example, two entries give false,
        // and the single-pop-up fields keep their empty-string defaults.
        val popUpCount = giveawayEventLiveData.value?.popUpInfos?.size ?: 0
        hasSinglePopUpLiveData.value = popUpCount == 1
        if (hasSinglePopUpLiveData.value == true) {
            giveawayEventLiveData.value?.popUpInfos?.let {
                it.firstOrNull()?.let { popUpInfos ->
                    popUpTitleLiveData.value = popUpInfos.title
                    popUpSubtitleLiveData.value = popUpInfos.subtitle

                    // chance is converted with toInt and formatted as a plural quantity string
                    // from the chanceCount resource, so a chance of 3 selects the plural form for
                    // 3.
                    popUpInfos.chance?.let { chance ->
                        popUpChanceLiveData.value = getApplication2().getQuantityText(
                            ResourceIdsSecondary.chanceCount,
                            chance.toInt()
                        )
                    }

                    // When an optional field is null, the previous value stays, which is the empty
                    // default on the first init.
                    popUpInfos.giveawayType?.let { type ->
                        popUpTypeLiveData.value = type
                    }

                    popUpInfos.giveawayIcon?.let { icon ->
                        popUpIconLiveData.value = icon
                    }

                    popUpInfos.imgUrl?.let { img ->
                        popUpImageLiveData.value = img
                    }
                }
            }
        }
    }

    fun onRedirectClick(view: View) {
        giveawayEventLiveData.value?.redirection?.let {
            it.url?.let {
                navigator.openRedirect(it)
            }
        }

        // The tracker event is sent even when there is no redirect URL, and a missing plan name is
        // reported as an empty string.
        InsiderTracker.trackSpinWheelToken(ratePlanName.value ?: "")
    }

    fun onSkipClick(view: View) {
        navigator.skip()

        InsiderTracker.trackEventWithParameter("spinthewheel_popup_skip", "current_plan", ratePlanName.value ?: "")
    }
}
