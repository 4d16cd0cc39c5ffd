package detail

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.SegmentOfOne
import topupoffer.OnTopUpOfferSelectedListener

/**
 * One top-up offer card (item_topup_offer): its title and subtitle, the description lines, the
 * deals line (hidden when the offer has none), a badge and the card's background picture. A tap
 * reports the card's position, as the offers list does.
 */
class DetailViewModel(
    offer: SegmentOfOne.TopUpOffer,
    private val position: Int,
    private val listener: OnTopUpOfferSelectedListener
) : ViewModel() {

    val titleText = MutableLiveData(offer.offerTitle)

    val primaryText = MutableLiveData(offer.offerSubtitle)

    val labelText = MutableLiveData<Spannable>(SpannableString(offer.offerDescription.orEmpty().joinToString("\n")))

    val hintText = MutableLiveData(offer.deals)

    val badgeText = MutableLiveData(offer.offerIcon)

    val infoText = MutableLiveData(offer.backgroundImage)

    fun onItemClick(view: View) {
        listener.onOfferSelected(position)
    }
}
