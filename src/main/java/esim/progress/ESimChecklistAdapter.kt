/*
 * Shows a fixed list of checklist entries in a RecyclerView, one row per entry, using an
 * ImageBinding2 layout. onCreateViewHolder inflates the row without attaching it to the parent,
 * and onBindViewHolder passes the entry at that position to the holder.
 */
package esim.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageBinding2
import my.com.selmezo.hotlink.model.ESimCheckList

class ESimChecklistAdapter(private val deviceCheckList: List<ESimCheckList.Checklist>) :
    RecyclerView.Adapter<ESimChecklistAdapter.ChecklistViewHolder>() {

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        holder.bind(deviceCheckList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val binding = ImageBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChecklistViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return deviceCheckList.size
    }

    inner class ChecklistViewHolder(private val binding: ImageBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds a fresh ChecklistItemViewModel on every bind and flushes the binding at once, so
         * a recycled row shows the new text before it is drawn.
         */
        fun bind(deviceCheckListModel: ESimCheckList.Checklist) {
            val viewModel = ChecklistItemViewModel(deviceCheckListModel)
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }
}
