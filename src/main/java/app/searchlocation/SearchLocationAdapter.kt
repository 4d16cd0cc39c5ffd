/*
 * Shows a fixed list of Places autocomplete predictions in a RecyclerView, with one
 * ListItemBinding8 row per entry. Each bind attaches a fresh PredictionItemViewModel that points
 * back to this adapter. A row click therefore comes in through onPredictionSelected and is handed
 * to the navigator's selectPrediction.
 */
package app.searchlocation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding8
import com.google.android.libraries.places.api.model.AutocompletePrediction

class SearchLocationAdapter(
    private val autocompletePredictions: List<AutocompletePrediction>,
    private val searchLocationItemNavigator: SearchLocationItemNavigator,
) :
    RecyclerView.Adapter<SearchLocationAdapter.SearchLocationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLocationViewHolder {
        return SearchLocationViewHolder(
            ListItemBinding8.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), parent.context
        )
    }

    override fun getItemCount() = autocompletePredictions.size

    /**
     * Position indexes the same list whose size getItemCount reports.
     */
    override fun onBindViewHolder(holder: SearchLocationViewHolder, position: Int) =
        holder.bind(autocompletePredictions[position])

    fun onPredictionSelected(prediction: AutocompletePrediction) {
        searchLocationItemNavigator.selectPrediction(prediction)
    }

    inner class SearchLocationViewHolder(
        private val binding: ListItemBinding8,
        private val context: Context,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(prediction: AutocompletePrediction) {
            // executePendingBindings applies the new model at once instead of on the next frame,
            // so the row is filled before it is drawn.
            binding.cardModel = PredictionItemViewModel(this@SearchLocationAdapter, prediction)
            binding.executePendingBindings()
        }
    }
}
