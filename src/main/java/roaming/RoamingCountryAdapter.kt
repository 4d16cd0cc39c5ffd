package roaming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(roamingCountries[position])
    }

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val header = view.requireViewById<TextView>(android.R.id.text1)
        private val name = view.requireViewById<TextView>(android.R.id.text2)

        fun bind(roamingCountry: RoamingCountry?) {
            val country = roamingCountry?.country.orEmpty()
            header.visibility = if (roamingCountry?.showHeader == true && country.isNotEmpty()) View.VISIBLE else View.GONE
            header.text = country.take(1).uppercase()
            name.text = country
        }
    }
}
