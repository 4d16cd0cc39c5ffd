package rewards.whatshot

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse

/**
 * The grid page of What's Hot: up to three reward tiles from one response; items past the third
 * are ignored.
 */
class WhatsHotViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    override lateinit var navigator: WhatsHotNavigator

    private val rewardItems = MutableLiveData<List<WhatsHotResponse.RewardItems>?>()

    val firstTitle = MutableLiveData<String?>()
    val firstShortTitle = MutableLiveData<String?>()
    val firstTileColor = MutableLiveData<String?>()
    val firstLocked = MutableLiveData(false)
    val secondTitle = MutableLiveData<String?>()
    val secondShortTitle = MutableLiveData<String?>()
    val secondTileColor = MutableLiveData<String?>()
    val secondLocked = MutableLiveData(false)
    val thirdTitle = MutableLiveData<String?>()
    val thirdShortTitle = MutableLiveData<String?>()
    val thirdTileColor = MutableLiveData<String?>()
    val thirdLocked = MutableLiveData(false)

    // A missing response counts as no items, so every tile hides.
    val hasFirstItem: LiveData<Boolean> = rewardItems.map { it?.getOrNull(0) != null }
    val hasSecondItem: LiveData<Boolean> = rewardItems.map { it?.getOrNull(1) != null }
    val hasThirdItem: LiveData<Boolean> = rewardItems.map { it?.getOrNull(2) != null }

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    /**
     * The list is stored before the tiles are filled, so a click reads the same items the tiles
     * show; every field is reset, so a missing item clears its tile.
     */
    fun bindResponse(response: WhatsHotResponse?) {
        val items = response?.rewardItems
        rewardItems.value = items
        val first = items?.getOrNull(0)
        val second = items?.getOrNull(1)
        val third = items?.getOrNull(2)

        firstTitle.value = first?.title
        firstShortTitle.value = first?.shortTitle
        firstTileColor.value = first?.tileColor
        firstLocked.value = first?.isLocked ?: false

        secondTitle.value = second?.title
        secondShortTitle.value = second?.shortTitle
        secondTileColor.value = second?.tileColor
        secondLocked.value = second?.isLocked ?: false

        thirdTitle.value = third?.title
        thirdShortTitle.value = third?.shortTitle
        thirdTileColor.value = third?.tileColor
        thirdLocked.value = third?.isLocked ?: false
    }

    fun onFirstItemClick(view: View) {
        rewardItems.value?.getOrNull(0)?.let { navigator.navigateToRewardItem(it) }
    }

    fun onSecondItemClick(view: View) {
        rewardItems.value?.getOrNull(1)?.let { navigator.navigateToRewardItem(it) }
    }

    fun onThirdItemClick(view: View) {
        rewardItems.value?.getOrNull(2)?.let { navigator.navigateToRewardItem(it) }
    }
}
