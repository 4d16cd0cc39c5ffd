/*
 * Turns one RewardInternetPassItem into observable fields for a data-bound card, and sends clicks
 * back to the adapter by the card's position. Each LiveData is seeded once from the item when the
 * ViewModel is built, and nothing in this class updates it later. The icon resource depends only
 * on whether the position is zero.
 */
package app.shop

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.AppDrawables

/**
 * ViewModel holding all data for a single item. One ViewModel instance per product or offer card.
 * LiveData wraps RewardInternetPassItem fields; onItemClick notifies the adapter via position.
 */
class ItemViewModel(
    item: RewardInternetPassItem,
    private val position: Int,
    private val rewardInternetPassesAdapter: RewardInternetPassesAdapter
) : ViewModel() {
    val productIconTextLiveData: MutableLiveData<SpannableString?> = MutableLiveData(item.productIconText)
    val productIconLiveData: MutableLiveData<String?> = MutableLiveData(item.productIcon)
    val productDescriptionLiveData: MutableLiveData<Spannable?> =
        MutableLiveData(item.productDescription)
    val productPriceLiveData: MutableLiveData<Spannable?> = MutableLiveData(item.productPrice)
    val offerIconLiveData: MutableLiveData<String?> = MutableLiveData(item.offerIcon)
    val offerIcon2LiveData: MutableLiveData<String?> = MutableLiveData(item.offerIcon2)
    val cynoRaTextLiveData: MutableLiveData<String?> = MutableLiveData(item.cynoRaText)
    val cynoRaDescriptionLiveData: MutableLiveData<Spannable?> =
        MutableLiveData(item.cynoRaDescription)
    val cynoRaPriceLiveData: MutableLiveData<Spannable?> = MutableLiveData(item.cynoRaPrice)
    /**
     * Unlike the other fields, this one is a non-null Boolean, so an observer always receives a
     * value.
     */
    val isDiscountLiveData: MutableLiveData<Boolean> = MutableLiveData(item.isDiscount)
    val productRetailPriceLiveData: MutableLiveData<Spannable?> =
        MutableLiveData(item.productRetailPrice)
    /**
     * Computed once, when the ViewModel is built. Position 0 gets iconFirst, and any other
     * position, for example 3, gets iconOther.
     */
    val iconRes: Int = resolveIconRes(position)

    private fun resolveIconRes(position: Int): Int {
        return if (position == 0) {
            AppDrawables.iconFirst
        } else {
            AppDrawables.iconOther
        }
    }

    /**
     * Forwards only the stored position. The adapter looks the pass up in its own list, so a
     * position with no matching pass does nothing.
     */
    fun onItemClick(view: View) {
        rewardInternetPassesAdapter.onPassClicked(position)
    }
}
