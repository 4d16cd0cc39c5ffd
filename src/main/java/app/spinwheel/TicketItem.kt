/*
 * Presents one giveaway pop-up entry as bindable LiveData fields for a ticket row. Title,
 * subtitle, icon, type and image are copied directly, and the chance count is formatted as a
 * plural quantity string using the given context.
 */
package app.spinwheel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.getQuantityText
import app.resources2.ResourceIdsSecondary
import my.com.selmezo.hotlink.model.GiveawayEventResponse

class TicketItem(context: Context, popUpInfos: GiveawayEventResponse.PopUpInfos) : ViewModel() {

    val titleText = MutableLiveData(popUpInfos.title)

    val subtitleText = MutableLiveData(popUpInfos.subtitle)

    val iconText = MutableLiveData(popUpInfos.giveawayIcon)

    val chanceText = MutableLiveData("")

    val typeText = MutableLiveData(popUpInfos.giveawayType)

    val imageUrl = MutableLiveData(popUpInfos.imgUrl)

    init {
        val chance = popUpInfos.chance
        // A null chance sets the text to null rather than leaving the empty default in place.
        chanceText.value = chance?.let {
            context.getQuantityText(ResourceIdsSecondary.chanceCount, it.toInt())
        }
    }
}
