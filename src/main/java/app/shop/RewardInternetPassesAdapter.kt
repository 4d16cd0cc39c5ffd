/*
 * Shows a list of EligiblePasses as RecyclerView cards. On each bind, the pass is converted into a
 * RewardInternetPassItem, wrapped in a new ItemViewModel with its position, and set on the
 * PriceBinding. Clicks return through onPassClicked, which looks the pass up by position and hands
 * it to the ShopContract listener. The list is never changed here, so getItemCount and the click
 * lookup see the same entries.
 */
package app.shop

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.PriceFormatter
import app.binding.adapters.bulletHtmlLines
import app.binding.adapters.bulletLines
import app.binding.adapters.bulletListFromHashes
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.PriceBinding
import my.com.selmezo.hotlink.model.EligiblePasses

class RewardInternetPassesAdapter(
    private val context: Context,
    private val eligiblePasses: List<EligiblePasses>,
    private val onRewardInternetPassClickListener: ShopContract
) : RecyclerView.Adapter<RewardInternetPassesAdapter.RewardInternetPassViewHolder>() {

    inner class RewardInternetPassViewHolder(private val binding: PriceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(eligiblePasses: EligiblePasses, position: Int) {
            // A new ItemViewModel is created on every bind, so a recycled holder does not keep the
            // previous pass's data.
            binding.setItem(ItemViewModel(eligiblePasses.toItem(), position, this@RewardInternetPassesAdapter))
            // Applies the new values at once, rather than on the next frame, so a recycled card
            // does not briefly show old content.
            binding.executePendingBindings()
        }
    }

    private fun EligiblePasses.toItem(): RewardInternetPassItem {
        val descriptionHtml = product?.descriptionHtml
        // The HTML description is used when present. Otherwise the plain description is turned
        // into bullets. With neither, or with no product at all, the result is null.
        val productDescription = when {
            descriptionHtml != null -> product?.descriptionHtml?.let { bulletHtmlLines(it) }
            else -> product?.description?.let { bulletListFromHashes(it) }
        }
        // Every price here uses the currency symbol resource and the same style arguments (true,
        // 0.7f, 1f). A missing amount leaves that price null.
        val formattedPrice = product?.amount?.let { it1 ->
            PriceFormatter.buildPriceSpannable(
                context.getString(ResourceIdsPrimary2.currencySymbol),
                it1, true, 0.7f, 1f
            )
        }
        val formattedRetailPrice = product?.retailPrice?.let {
            PriceFormatter.buildPriceSpannable(
                context.getString(ResourceIdsPrimary2.currencySymbol),
                it.toInt(), true, 0.7f, 1f
            )
        }
        formattedRetailPrice?.length
        val cynoRa = segmentOfOneOffer?.amount?.let {
            PriceFormatter.buildPriceSpannable(
                context.getString(ResourceIdsPrimary2.currencySymbol),
                it.toInt(), true, 0.7f, 1f
            )
        }

        // A data pass fills the product fields and leaves the cynoRa fields null. Any other pass
        // fills the cynoRa fields from the offer instead. isDiscount is false in both branches.
        return if (isDataPass) {
            RewardInternetPassItem(
                productIconText = SpannableString(product?.iconText),
                productIcon = product?.iconImage,
                productDescription = productDescription,
                productPrice = formattedPrice,
                offerIcon = product?.offerIcon,
                offerIcon2 = product?.offerIcon2,
                cynoRaText = null,
                cynoRaDescription = null,
                cynoRaPrice = null,
                isDiscount = false,
                productRetailPrice = formattedRetailPrice
            )
        } else {
            // Missing offer values fall back to an empty icon text and an empty bullet list, so
            // these two fields are never null in this branch.
            RewardInternetPassItem(
                productIconText = SpannableString(segmentOfOneOffer?.offerIcon ?: ""),
                productIcon = segmentOfOneOffer?.offerIconImageUrl,
                productDescription = null,
                productPrice = null,
                offerIcon = null,
                offerIcon2 = null,
                cynoRaText = segmentOfOneOffer?.deals,
                cynoRaDescription = bulletLines(segmentOfOneOffer?.offerDescription ?: emptyList()),
                cynoRaPrice = cynoRa,
                isDiscount = false,
                productRetailPrice = null
            )
        }
    }

    fun bindItem(holder: RewardInternetPassViewHolder, position: Int) {
        holder.bind(eligiblePasses[position], position)
    }

    /**
     * Using getOrNull means a stale or out-of-range position, such as 5 in a 3-item list, is
     * ignored instead of throwing.
     */
    fun onPassClicked(position: Int) {
        val pass = eligiblePasses.getOrNull(position)
        pass?.let {
            onRewardInternetPassClickListener.onEligiblePassSelected(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardInternetPassViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return RewardInternetPassViewHolder(PriceBinding.inflate(layoutInflater))
    }

    override fun getItemCount(): Int = eligiblePasses.size

    override fun onBindViewHolder(
        holder: RewardInternetPassViewHolder,
        position: Int
    ) {
        bindItem(holder, position)
    }
}
