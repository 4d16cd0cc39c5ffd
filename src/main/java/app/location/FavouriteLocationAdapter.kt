/*
 * Shows a fixed list of favourite locations in a RecyclerView, one cell per item. Each bind gives
 * the cell's data-binding layout a new FavouriteLocationItemViewModel. A click in a cell goes from
 * that view model to the adapter's onLocationSelected, which hands the location to the navigator
 * given at construction. The list is read, never changed, so its size is the item count.
 */
package app.location

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import app.ui.binding.IconBinding
import my.com.selmezo.hotlink.model.FavouriteLocation

class FavouriteLocationAdapter(
    private val favouriteLocationItemNavigator: LandingPageQuickLinkItemNavigator,
    private val favouriteLocations: List<FavouriteLocation>
) :
    RecyclerView.Adapter<FavouriteLocationAdapter.FavouriteLocationViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavouriteLocationViewHolder {
        val itemBinding = IconBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context is kept on the holder so that bindItem can look up the spacing
        // dimension.
        return FavouriteLocationViewHolder(itemBinding, parent.context)
    }

    override fun getItemCount(): Int {
        return favouriteLocations.size
    }

    override fun onBindViewHolder(holder: FavouriteLocationViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Margins are set on every bind because holders are recycled. setMargins replaces all four
     * sides, so a holder moved from position 3 (left margin) to position 4 loses its old left
     * margin.
     */
    private fun bindItem(holder: FavouriteLocationViewHolder, position: Int) {
        holder.bindLocation(favouriteLocations[position])

        // Two columns: even items get the spacing on the right, odd items on the left
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position % 2 == 0) {
            params.setMargins(0, 0, holder.context.resources.getDimensionPixelSize(DimenRes.favouriteLocationSpacing), 0)
        } else {
            params.setMargins(holder.context.resources.getDimensionPixelSize(DimenRes.favouriteLocationSpacing), 0, 0, 0)
        }
        // Assigning the params back makes the view lay itself out again with the new margins.
        holder.itemView.layoutParams = params
    }

    fun onLocationSelected(favouriteLocation: FavouriteLocation) {
        favouriteLocationItemNavigator.onFavouriteLocationSelected(favouriteLocation)
    }

    /**
     * The holder is inner so that bindLocation can pass the enclosing adapter to the view model as
     * its click target.
     */
    inner class FavouriteLocationViewHolder(
        private val binding: IconBinding,
        val context: Context
    )
        : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * executePendingBindings applies the new view model at once, so a recycled cell does not
         * briefly show the previous location.
         */
        fun bindLocation(favouriteLocation: FavouriteLocation) {
            binding.setViewModel(
                FavouriteLocationItemViewModel(
                    this@FavouriteLocationAdapter, favouriteLocation
                )
            )
            binding.executePendingBindings()
        }
    }
}
