/*
 * Shows landing-page quick links in a RecyclerView, one row per QuickLinkItem, each inflated from
 * BannerBinding2. Every bind builds a fresh LandingPageQuickLinkItemViewModel, gives it the item
 * and this adapter's navigator, and sets it on the binding, so a tap on any row reaches that one
 * navigator.
 */
package hotlink.quicklink

import app.ui.binding.BannerBinding2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.QuickLinkItem

class LandingPageQuickLinkAdapter(private var landingPageQuickLinkItem: MutableList<QuickLinkItem>, private val landingPageQuickLinkItemNavigator: LandingPageQuickLinkItemNavigator) : RecyclerView.Adapter<LandingPageQuickLinkAdapter.LandingPageQuickLinkViewHolder>() {
    override fun onBindViewHolder(holder: LandingPageQuickLinkViewHolder, position: Int) {
        // The list is read by reference at bind time, so a change to it shows only after
        // RecyclerView is notified and rebinds.
        val newsItem = landingPageQuickLinkItem[position]
        holder.bind(newsItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageQuickLinkViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding: BannerBinding2 = BannerBinding2.inflate(inflater, parent, false)
        return LandingPageQuickLinkViewHolder(binding, context)
    }

    override fun getItemCount(): Int {
        return landingPageQuickLinkItem.size
    }

    inner class LandingPageQuickLinkViewHolder(private val binding: BannerBinding2, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quickLinkItem: QuickLinkItem) {
            val viewModel = LandingPageQuickLinkItemViewModel(quickLinkItem)
            // Both set-up calls must run before a tap: onClick ignores taps until the item is set
            // and needs the lateinit navigator to be attached.
            viewModel.setQuickLinkItem(quickLinkItem)
            viewModel.attachNavigator(landingPageQuickLinkItemNavigator)
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }
}
