/*
 * Shows rate-plan more-info entries in a RecyclerView. Each row inflates a ToolbarBinding4, and
 * bind wraps the entry at that position in a new MoreInfoViewModel for the binding to read.
 */
package app.postpaid.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToolbarBinding4
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class MoreInfoAdapter(private var items: List<GetRatePlanDetails.MoreInfo>) :
    RecyclerView.Adapter<MoreInfoAdapter.MoreInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreInfoViewHolder {
        // The row is inflated without the parent, so its root gets no layout params from the
        // RecyclerView at inflate time.
        return MoreInfoViewHolder(ToolbarBinding4.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: MoreInfoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MoreInfoViewHolder constructor(private val binding: ToolbarBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(postpaidPlanMoreInfoItem: GetRatePlanDetails.MoreInfo) {
            val viewModel: MoreInfoViewModel =
                MoreInfoViewModel(postpaidPlanMoreInfoItem)

            binding.setViewModel(viewModel)
            // A new view model is built on every bind, and executePendingBindings applies it at
            // once, so a recycled row shows the new entry in the same frame.
            binding.executePendingBindings()
        }
    }
}
