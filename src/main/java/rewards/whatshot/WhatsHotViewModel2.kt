package rewards.whatshot

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.placeholderText
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse

/**
 * Exposes up to three reward tiles from a WhatsHotResponse as bindable LiveData; items past the
 * third are ignored.
 */
class WhatsHotViewModel2(context: Application, dataManager: ApiFacade): BaseViewModel(context, dataManager) {

    override lateinit var navigator: WhatsHotNavigator

    private val rewardItems = MutableLiveData<List<WhatsHotResponse.RewardItems>?>()

    val firstShortTitle = MutableLiveData<String?>()

    val firstImageUrl = MutableLiveData<String?>()

    val firstTileColor = MutableLiveData<String?>()

    val secondTitle = MutableLiveData<String?>()
    val thirdTitle = MutableLiveData<String?>()

    val secondLocked = MutableLiveData(false)
    val thirdLocked = MutableLiveData(false)

    val secondTileColor = MutableLiveData<String?>()
    val thirdTileColor = MutableLiveData<String?>()

    val isFlashDeal = MutableLiveData(false)
    val isNotFlashDeal = MutableLiveData(false) // inverse of isFlashDeal for the first item.

    private val pageIndex = MutableLiveData(0)

    // Remaining time is calculated from the given server time, corrected by the
    // system time elapsed since the given local time.
    private val serverTimeMillis = MutableLiveData(0L)
    private val localTimeMillis = MutableLiveData(0L)

    val flashShortTitle = MutableLiveData<String?>()
    val flashTitle = MutableLiveData<String?>()
    val flashTileColor = MutableLiveData<String?>()
    val flashLocked = MutableLiveData(false)

    /**
     * The map runs when rewardItems holds a value, and a null list counts as having no item; loadRewards
     * stores null whenever the response or its list is null.
     */
    var hasSecondItem: LiveData<Boolean> = rewardItems.map { items -> items?.getOrNull(1) != null }
        private set
    var hasThirdItem: LiveData<Boolean> = rewardItems.map { items -> items?.getOrNull(2) != null }
        private set

    val requiresLogin = MutableLiveData(false)

    // CountDown timer part for rewards revamp.
    val countdownDays = MutableLiveData(placeholderText())
    val countdownHours = MutableLiveData(placeholderText())
    val countdownMinutes = MutableLiveData(placeholderText())
    val countdownSeconds = MutableLiveData(placeholderText())
    // Set by the page's countdown: true once the flash deal's end time has passed.
    val isFlashDealExpired = MutableLiveData(false)

    private val endTime = MutableLiveData<Long?>()

    /**
     * Recomputed only when serverTimeMillis changes, so loadRewards must set localTimeMillis
     * first. Example: server 1000, local 500, now 800 gives 1300; an end time of 5300 leaves 4000.
     * Null while endTime is unset.
     */
    val remainingTime: LiveData<Long?> = serverTimeMillis.map { st ->
        val lt = localTimeMillis.value ?: 0L
        val serverTimeWithSystemTimeDiff = st + System.currentTimeMillis() - lt
        endTime.value?.minus(serverTimeWithSystemTimeDiff)
    }

    val secondShortTitle = MutableLiveData<String?>()
    val thirdShortTitle = MutableLiveData<String?>()

    override fun onPrepaidToken(token: MicroserviceToken) {
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    fun loadRewards(serverTimeMillis: Long, localTimeMillis: Long, response: WhatsHotResponse?) {
        // Local time is stored first and server time last, so remainingTime sees a
        // consistent time pair and the new end time.
        this.localTimeMillis.value = localTimeMillis

        rewardItems.value = response?.rewardItems
        // A null flag counts as not a flash deal, so an empty list sets isNotFlashDeal true.
        isFlashDeal.value = response?.rewardItems?.getOrNull(0)?.isFlashDeal == true
        isNotFlashDeal.value = response?.rewardItems?.getOrNull(0)?.isFlashDeal != true

        // populate the displayed items
        populateRewardItems(response?.rewardItems)
        this.serverTimeMillis.value = serverTimeMillis
    }


    // Handles Index = 0
    fun onFirstItemClick(view: View) {
        rewardItems.value?.getOrNull(0)?.let {
            // No navigation happens while requiresLogin holds null.
            requiresLogin.value?.let { loginRequired ->
                if (loginRequired) navigator.navigateToLogin()
                else navigator.navigateToRewardItem(it)
            }
        }
    }

    /**
     * Opens the item directly, skipping the login check done by onFirstItemClick.
     */
    fun onFirstItemDetailClick(view: View) {
        rewardItems.value?.getOrNull(0)?.let {
            navigator.navigateToRewardItem(it)
        }
    }

    fun onSecondItemClick(view: View) {
        rewardItems.value?.getOrNull(1)?.let {
            navigator.navigateToRewardItem(it)
        }
    }

    fun onThirdItemClick(view: View) {
        rewardItems.value?.getOrNull(2)?.let {
            navigator.navigateToRewardItem(it)
        }
    }

    private fun populateRewardItems(items: List<WhatsHotResponse.RewardItems>?) {
        val firstItem = items?.getOrNull(0)
        val secondItem = items?.getOrNull(1)
        val thirdItem = items?.getOrNull(2)

        // Depends on isFlashDeal and isNotFlashDeal being set in loadRewards before this runs.
        // Exactly one of the two branches fills the first item.
        if (isFlashDeal.value == true) {
            // populate first item.
            firstShortTitle.value = firstItem?.shortTitle
            firstImageUrl.value = firstItem?.imageUrl
            firstTileColor.value = firstItem?.tileColor
            // Only the first-tile branch sets endTime, so remainingTime stays null otherwise.
            endTime.value = firstItem?.endDateTime
        }

        if (isNotFlashDeal.value == true) {
            // populate first item.
            flashShortTitle.value = firstItem?.shortTitle
            flashTitle.value = firstItem?.title
            flashTileColor.value = firstItem?.tileColor
            // A null item or null flag counts as unlocked.
            flashLocked.value = firstItem?.isLocked ?: false
        }

        // populate second item.
        secondShortTitle.value = secondItem?.shortTitle
        secondTitle.value = secondItem?.title
        secondTileColor.value = secondItem?.tileColor
        secondLocked.value = secondItem?.isLocked ?: false

        // populate third item.
        thirdShortTitle.value = thirdItem?.shortTitle
        thirdTitle.value = thirdItem?.title
        thirdTileColor.value = thirdItem?.tileColor
        thirdLocked.value = thirdItem?.isLocked ?: false

    }
}
