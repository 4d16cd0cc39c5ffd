/*
 * Supplies a single search row to a RecyclerView, since getItemCount is fixed at 1. Binding that
 * row creates a RoamingSearchViewModel seeded with the initial text and exposes the row's input
 * field through editText. editText stays null until the row has been bound.
 */
package roaming

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EditFragmentBinding

class RoamingSearchAdapter(
    val initialSearchText: String,
    val roamingNavigator: RoamingListener
) : RecyclerView.Adapter<RoamingSearchAdapter.RoamingSearchViewHolder>() {

    var editText: EditText? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingSearchViewHolder {
        val binding: EditFragmentBinding =
            EditFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoamingSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoamingSearchViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount() = 1

    inner class RoamingSearchViewHolder(private val binding: EditFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val roamingSearchViewModel = RoamingSearchViewModel(initialSearchText, roamingNavigator)
            binding.viewModel = roamingSearchViewModel
            // This is replaced on every bind, so it points at the input of the most recently bound
            // holder.
            editText = binding.input
            binding.executePendingBindings()
        }
    }
}
