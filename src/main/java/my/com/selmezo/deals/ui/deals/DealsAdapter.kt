/*
 * Shows deals in a RecyclerView through ListAdapter, which compares each submitted list with the
 * one on screen and redraws only the rows that changed. DealDiff treats two deals as the same row
 * when their ids match, and redraws that row when the deals are not equal. Each bind fills the row
 * from its deal, shows at most one tag and loads the image. It also sets a click handler that
 * passes the deal's fields and its image view to the DealClickListener. Lists come in through the
 * secondary constructor or submit, and both go to submitList.
 */
package my.com.selmezo.deals.ui.deals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.Deals

/**
 * A list of deals: each row shows the deal's image, name, description, points and its tag (hot,
 * selling fast, sold out or fully redeemed); a click hands the deal to the listener. languageId is
 * the content language ("2" Malay, else English), which the hot-deal tag follows.
 */
class DealsAdapter(
    private val listener: DealClickListener,
    private val languageId: String? = "1"
) : ListAdapter<Deals.Deal, DealsAdapter.DealViewHolder>(DealDiff) {

    /**
     * This constructor leaves languageId at its default "1", so the hot-deal tag uses the English
     * text.
     */
    constructor(listener: DealClickListener, deals: List<Deals.Deal>) : this(listener) {
        submitList(deals)
    }

    /** Shows deals in place of the current list. */
    fun submit(deals: List<Deals.Deal>) {
        // The diff runs asynchronously. ListAdapter ignores a list if it is the same instance as
        // the one already shown, so a changed list must be a new list object.
        submitList(deals)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder =
        DealViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deal, parent, false))

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val deal = getItem(position)
        val context = holder.itemView.context
        holder.name.text = deal.name
        holder.about.text = deal.about
        val points = deal.rewardPoint
        // A deal with no rewardPoint hides the points view, and the text is set only when the view
        // is shown. points is both the plural quantity and the format argument: 1 uses the
        // singular form and 5 the plural form.
        holder.points.visibility = if (points != null) View.VISIBLE else View.GONE
        if (points != null) {
            holder.points.text = context.resources.getQuantityString(R.plurals.deals_details_redpoints_label, points, points)
        }
        // The first matching case wins, so a deal that is both sold out and hot shows only the
        // sold-out tag. A deal that matches none of the cases hides the tag view.
        val tag = when {
            deal.soldOut -> context.getString(R.string.deals_details_sold_out)
            deal.fullyRedeemed -> context.getString(R.string.deals_details_fully_redeemed)
            deal.isSellingFast -> context.getString(R.string.deals_selling_fast_tag)
            deal.isHotDeal -> context.getString(if (languageId == "2") R.string.deals_hot_deals_tag_ms else R.string.deals_hot_deals_tag)
            else -> null
        }
        holder.tag.text = tag
        holder.tag.visibility = if (tag != null) View.VISIBLE else View.GONE
        // A blank URL shows the placeholder directly and makes no image request.
        if (deal.imageUrl.isNotBlank()) {
            Picasso.get().load(deal.imageUrl)
                .placeholder(R.drawable.image_loading_placeholder)
                .into(holder.image)
        } else {
            holder.image.setImageResource(R.drawable.image_loading_placeholder)
        }
        // 0 tells the details screen there is no hot-deal image to show.
        val hotDealImageId = if (deal.isHotDeal) R.drawable.deals_hot_deal else 0
        // The click handler captures this deal and holder at bind time, and rebinding the row
        // replaces it. A deal with no points is passed on as 0.
        holder.itemView.setOnClickListener {
            listener.onDealClick(
                deal.id,
                deal.rewardPoint ?: 0,
                deal.fullyRedeemed,
                deal.soldOut,
                deal.name,
                deal.about,
                deal.imageUrl,
                holder.image,
                hotDealImageId
            )
        }
    }

    /**
     * Each view is looked up once per holder. requireViewById throws if item_deal lacks the id.
     */
    class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.dealImage)
        val name: TextView = ViewCompat.requireViewById(view, R.id.dealName)
        val about: TextView = ViewCompat.requireViewById(view, R.id.dealAbout)
        val points: TextView = ViewCompat.requireViewById(view, R.id.dealPoints)
        val tag: TextView = ViewCompat.requireViewById(view, R.id.dealTag)
    }

    private object DealDiff : DiffUtil.ItemCallback<Deals.Deal>() {
        override fun areItemsTheSame(oldItem: Deals.Deal, newItem: Deals.Deal): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Deals.Deal, newItem: Deals.Deal): Boolean = oldItem == newItem
    }
}
