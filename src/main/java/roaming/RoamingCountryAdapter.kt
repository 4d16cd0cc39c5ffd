package roaming

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detail.DetailViewModel
import app.ui.binding.ListItemBinding6
import my.com.selmezo.hotlink.model.RoamingCountry

/**
 * One row per country. A country that starts a new letter (showHeader) shows that letter above
 * its name; a null entry shows an empty row.
 */
class RoamingCountryAdapter(
    private val roamingCountries: List<RoamingCountry?>
) : RecyclerView.Adapter<RoamingCountryAdapter.CountryViewHolder>() {

    override fun getItemCount() = roamingCountries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ListItemBinding6.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(roamingCountries[position])
    }

    inner class CountryViewHolder(private val binding: ListItemBinding6) : RecyclerView.ViewHolder(binding.root) {

        fun bind(roamingCountry: RoamingCountry?) {
            binding.setViewModel(DetailViewModel(roamingCountry))
            binding.executePendingBindings()
        }
    }
}
