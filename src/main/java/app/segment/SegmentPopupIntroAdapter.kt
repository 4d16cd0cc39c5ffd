/*
 * Shows a fixed list of CreditBalance.Segment.Item entries in a RecyclerView. Each row inflates
 * RowBinding, and binding wraps the item in a new SegmentPopupIntroItemModel, which also resolves
 * the item's media code to an icon.
 */
package app.segment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowBinding
import my.com.selmezo.hotlink.model.CreditBalance

class SegmentPopupIntroAdapter (private val items: List<CreditBalance.Segment.Item>): RecyclerView.Adapter<SegmentPopupIntroAdapter.SegmentPopupIntroViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentPopupIntroViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val segmentBinding: RowBinding = RowBinding.inflate(layoutInflater, parent, false)
        return SegmentPopupIntroViewHolder(parent.context, segmentBinding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SegmentPopupIntroViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }


    inner class SegmentPopupIntroViewHolder(private val context: Context,private val binding: RowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditBalance.Segment.Item) {
            binding.viewModel = SegmentPopupIntroItemModel(item)
            // Executes the binding right away so a reused row shows the new item's text and icon
            // at once.
            binding.executePendingBindings()
        }

    }
}
