/*
 * Renders the FnF entries as rows. Each row gets its own FnfItemViewModel, and all of them share
 * the adapter's FnfView navigator, so every tap reaches the same screen.
 */
package fnf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SheetBinding

/**
 * getItemCount reads fnfList.size on each call, so any change to the list's contents must be
 * followed by a notify call on the adapter.
 */
class FnfListAdapter(private val fnfList: List<FnfItem>, val fnfNavigator: FnfView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SheetBinding.inflate(inflater, parent, false)
        return FnfItemViewHolder(binding)
    }

    /**
     * The position indexes fnfList directly and stays below its size because getItemCount returns
     * that size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FnfItemViewHolder).bind(fnfList[position])
    }

    override fun getItemCount(): Int = fnfList.size

    inner class FnfItemViewHolder(private val binding: SheetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(fnfItem: FnfItem) {
            // A new view model is made on every bind, so a row's button state reflects the
            // navigator's loading state at bind time.
            this.binding.viewModel = FnfItemViewModel(fnfItem, fnfNavigator)
            this.binding.executePendingBindings()
        }
    }
}
