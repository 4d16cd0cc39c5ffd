/*
 * Shows one header row above the FnF list by binding the given FnfHeader through a new
 * FnfHeaderViewModel.
 */
package fnf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding4

class FnfHeaderAdapter(private val fnfHeader: FnfHeader) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemBinding4.inflate(inflater, parent, false)
        return FnfHeaderViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates only FnfHeaderViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FnfHeaderViewHolder).bind(fnfHeader)
    }

    override fun getItemCount(): Int {
        // Always one row, whatever the header contains.
        return 1
    }

    inner class FnfHeaderViewHolder(private val binding: ListItemBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(fnfHeader: FnfHeader) {
            // Applies the new values at once, so a recycled row does not briefly show stale text.
            this.binding.setViewModel(FnfHeaderViewModel(fnfHeader))
            this.binding.executePendingBindings()
        }

    }
}
