/*
 * Shows a fixed list of CreditBalance.Segment.Information entries in a RecyclerView. Each row
 * inflates SegmentBindingBase, and every bind wraps the entry at that position in a new
 * SegmentInformationItemModel set as the row's viewModel.
 */
package app.segment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SegmentBindingBase
import my.com.selmezo.hotlink.model.CreditBalance

class SegmentInformationAdapter(private val items: List<CreditBalance.Segment.Information>): RecyclerView.Adapter<SegmentInformationAdapter.SegmentInformationViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentInformationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val segmentBinding: SegmentBindingBase = SegmentBindingBase.inflate(layoutInflater, parent, false)
        return SegmentInformationViewHolder(parent.context, segmentBinding)
    }

    /**
     * The count is the size of the list passed in; the list cannot be replaced later.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SegmentInformationViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }


    inner class SegmentInformationViewHolder(private val context: Context,private val binding: SegmentBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditBalance.Segment.Information) {
            binding.viewModel = SegmentInformationItemModel(item)
            // Applies the binding immediately so recycled rows update within the same bind call.
            binding.executePendingBindings()
        }
    }
}
