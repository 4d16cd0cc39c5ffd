/*
 * Lists a deal's locations as rows. Each row gets a RowViewModel that holds this adapter, and the
 * row's clicks call back into openLocation or openDirections, which forward to the navigator. A
 * tap opens the place in maps, while the directions long-press copies the coordinates.
 */
package ralvoVel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleItemBinding2
import my.com.selmezo.hotlink.model.DealDetails

class LocationAdapter(
    private val context: Context,
    private val locations: List<DealDetails.Location>,
    private val navigator: RalvoVelNavigator
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationAdapter.LocationViewHolder {
        // Inflating with the parent and attachToRoot set to false lets the row take its layout
        // params from the RecyclerView without attaching it twice.
        val binding = SimpleItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: LocationAdapter.LocationViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    inner class LocationViewHolder(private val binding: SimpleItemBinding2) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(location: DealDetails.Location) {
            binding.item = RowViewModel(this@LocationAdapter, location)
            binding.executePendingBindings()
        }
    }

    fun openLocation(location: DealDetails.Location) {
        navigator.openInMaps(location)
    }

    fun openDirections(location: DealDetails.Location) {
        navigator.copyCoordinates(location)
    }
}
