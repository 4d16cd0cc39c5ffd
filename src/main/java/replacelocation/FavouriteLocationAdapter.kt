/*
 * Lists saved locations with a single selection. Each bound row gets an item view model built with
 * this adapter, its position and whether that position equals selectedPosition. A row click calls
 * selectLocation, which reports the location to the navigator, moves selectedPosition and rebinds
 * every row so that only the new row shows as selected.
 */
package replacelocation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryBindingBase
import my.com.selmezo.hotlink.model.FavouriteLocation

class FavouriteLocationAdapter(
    private val savedLocations: List<FavouriteLocation>,
    private val navigator: ReplaceLocationItemNavigator
) : RecyclerView.Adapter<FavouriteLocationAdapter.FavouriteLocationViewHolder>() {

    /**
     * Starts at 0, the same first entry that ReplaceLocationViewModel uses as its default
     * selectedLocation, so the highlighted row and the stored choice agree before any tap.
     */
    var selectedPosition = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteLocationViewHolder {
        val itemBinding: SummaryBindingBase = SummaryBindingBase.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return FavouriteLocationViewHolder(itemBinding, parent.context)
    }

    override fun getItemCount() = savedLocations.size

    override fun onBindViewHolder(holder: FavouriteLocationViewHolder, position: Int) {
        holder.bind(savedLocations[position], position)
    }

    fun selectLocation(favouriteLocation: FavouriteLocation, position: Int) {
        navigator.updateSelectedLocation(favouriteLocation)
        selectedPosition = position
        // A full rebind is needed because each row's isSelected is fixed when the row is bound,
        // and the previously selected row must also redraw as unselected.
        notifyDataSetChanged()
    }

    inner class FavouriteLocationViewHolder(
        private val binding: SummaryBindingBase,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(favouriteLocation: FavouriteLocation, position: Int) {
            val viewModel = FavouriteLocationItemViewModel(
                this@FavouriteLocationAdapter,
                favouriteLocation,
                position,
                selectedPosition == position
            )
            binding.viewModel = viewModel
            // Runs the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
        }
    }
}
