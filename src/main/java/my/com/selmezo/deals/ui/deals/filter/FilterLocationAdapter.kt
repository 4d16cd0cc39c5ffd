package my.com.selmezo.deals.ui.deals.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.DealsLocationFilter

/**
 * The locations (states) a deals listing can be filtered by; the location in force is ticked, and
 * a click on a row hands its state id and name to the listener.
 */
class FilterLocationAdapter(
    private val filterLocationId: Int,
    private val listener: OnLocationClickListener
) : RecyclerView.Adapter<FilterLocationAdapter.LocationViewHolder>() {

    interface OnLocationClickListener {
        fun onLocationClick(id: Int, name: String)
    }

    private val locations = mutableListOf<DealsLocationFilter>()

    /**
     * A null list (no extra) leaves the list empty.
     */
    fun setLocations(items: List<DealsLocationFilter>?) {
        locations.clear()
        items?.let { locations.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_deals_filter_option, parent, false)
        )

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = locations[position]
        val name = location.stateName ?: ""
        holder.name.text = name
        holder.selected.visibility = if (location.stateId == filterLocationId) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { listener.onLocationClick(location.stateId, name) }
    }

    override fun getItemCount(): Int = locations.size

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.optionName)
        val selected: ImageView = ViewCompat.requireViewById(view, R.id.optionSelected)
    }
}
