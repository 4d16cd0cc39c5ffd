/*
 * Splits a WhatsHotResponse's reward list into per-position LiveData for up to three tiles, and
 * routes tile taps back to the matching item. updateFromResponse stores the list, from which
 * hasItem0 to hasItem2 are derived. It then writes the title, short title, tile color and locked
 * state for positions 0, 1 and 2. The click handlers read the stored list at tap time and pass the
 * item to navigator, which must be assigned before any tap.
 */
package rewards.whatshot

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse.RewardItems

class WhatsHotRewardsViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    /**
     * Kept private so only updateFromResponse replaces it. It is the single source for the hasItem
     * flags and the click handlers.
     */
    private val rewardItems = MutableLiveData<List<RewardItems>?>()

    val item0Title          = MutableLiveData<String?>()
    val item0ShortTitle     = MutableLiveData<String?>()
    val item0TileColor      = MutableLiveData<String?>()
    /**
     * The locked flags start as false and are written back as false when an item or its isLocked
     * is null, so publishItemFields never publishes null into them.
     */
    val item0Locked         = MutableLiveData<Boolean?>(false)
    val item1Title          = MutableLiveData<String?>()
    val item1ShortTitle     = MutableLiveData<String?>()
    val item1TileColor      = MutableLiveData<String?>()
    val item1Locked         = MutableLiveData<Boolean?>(false)
    val item2Title          = MutableLiveData<String?>()
    val item2ShortTitle     = MutableLiveData<String?>()
    val item2TileColor      = MutableLiveData<String?>()
    val item2Locked         = MutableLiveData<Boolean?>(false)

    /**
     * map is evaluated only while observed. For a two-item list, hasItem0 and hasItem1 are true
     * and hasItem2 is false; items past index 2 get no tile.
     */
    val hasItem0: LiveData<Boolean> = rewardItems.map { hasFirstItem(it) }
    val hasItem1: LiveData<Boolean> = rewardItems.map { hasSecondItem(it) }
    val hasItem2: LiveData<Boolean> = rewardItems.map { hasThirdItem(it) }

    fun updateFromResponse(response: WhatsHotResponse?) {
        // Values are set through value, so this must run on the main thread. The list is stored
        // before the fields are published.
        rewardItems.value = response?.rewardItems
        publishItemFields(response?.rewardItems)
    }

    /**
     * A null response (or null rewardItems) sets null, which these mappings treat as having no
     * items.
     */
    private fun hasFirstItem(list: List<RewardItems>?)  = list?.getOrNull(0) != null
    private fun hasSecondItem(list: List<RewardItems>?) = list?.getOrNull(1) != null
    private fun hasThirdItem(list: List<RewardItems>?)  = list?.getOrNull(2) != null

    // Every field is reset, so a missing item clears its tile instead of keeping old values.
    private fun publishItemFields(list: List<RewardItems>?) {
        item0ShortTitle.value = list?.getOrNull(0)?.shortTitle
        item0Title.value      = list?.getOrNull(0)?.title
        item0TileColor.value  = list?.getOrNull(0)?.tileColor
        // If the first item's isLocked is null, item0Locked becomes false while the other item0
        // fields still take the item's values.
        item0Locked.value     = list?.getOrNull(0)?.isLocked ?: false

        item1ShortTitle.value = list?.getOrNull(1)?.shortTitle
        item1Title.value      = list?.getOrNull(1)?.title
        item1TileColor.value  = list?.getOrNull(1)?.tileColor
        item1Locked.value     = list?.getOrNull(1)?.isLocked ?: false

        item2ShortTitle.value = list?.getOrNull(2)?.shortTitle
        item2Title.value      = list?.getOrNull(2)?.title
        item2TileColor.value  = list?.getOrNull(2)?.tileColor
        item2Locked.value     = list?.getOrNull(2)?.isLocked ?: false
    }

    /**
     * Token callbacks from BaseViewModel are accepted and ignored here.
     */
    override fun onPrepaidToken(token: MicroserviceToken) = Unit
    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    /**
     * This is lateinit, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: WhatsHotNavigator

    /**
     * The view argument is unused. A null list or a list without index 0 makes the tap do nothing.
     */
    fun onItem0Clicked(view: View) {
        rewardItems.value?.getOrNull(0)?.let { navigator.onRewardItemSelected(it) }
    }

    fun onItem1Clicked(view: View) {
        rewardItems.value?.getOrNull(1)?.let { navigator.onRewardItemSelected(it) }
    }

    fun onItem2Clicked(view: View) {
        rewardItems.value?.getOrNull(2)?.let { navigator.onRewardItemSelected(it) }
    }
}
