/*
 * A RecyclerView adapter that shows a list of passes and binds each row through a
 * PassItemViewModel. setPasses replaces the whole list and redraws every row. The view model lives
 * in a single field that each onCreateViewHolder replaces, so every holder binds through the one
 * created last. Each bind overwrites that view model before executePendingBindings pushes its
 * values into the row.
 */
package app.passes2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressBinding2
import my.com.selmezo.hotlink.model.DataBalance.DataBalanceDetails

class PassListAdapter : RecyclerView.Adapter<PassListAdapter.PassViewHolder>() {
    private var passes: List<DataBalanceDetails> = emptyList()
    private lateinit var internetPassesItemViewModel: PassItemViewModel
    /**
     * Must run before any bind, since bind reads the lateinit view model set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        internetPassesItemViewModel = PassItemViewModel(parent.context)
        val rowBinding = ProgressBinding2
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PassViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        holder.bind(passes[position])
    }

    override fun getItemCount(): Int {
        return passes.size
    }

    fun setPasses(passes: List<DataBalanceDetails>) {
        this.passes = passes
        notifyDataSetChanged()
    }

    inner class PassViewHolder(private val binding: ProgressBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pass: DataBalanceDetails) {
            internetPassesItemViewModel.bindPass(pass)
            binding.progress = internetPassesItemViewModel
            binding.executePendingBindings()
        }
    }
}
