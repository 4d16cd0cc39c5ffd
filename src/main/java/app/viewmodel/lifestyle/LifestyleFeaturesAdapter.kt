package app.viewmodel.lifestyle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileBinding2
import my.com.selmezo.hotlink.model.ShopModel

/**
 * LifestyleFeaturesAdapter to handle data view binding features
 * @param recyclerView lifestyle feature recycler view
 * @param features lifestyle features
 * @param clickListener lifestyle listener
 */
class LifestyleFeaturesAdapter(private val recyclerView: RecyclerView, private val features: List<ShopModel>, private val clickListener: ShopItemListener) : RecyclerView.Adapter<LifestyleFeaturesAdapter.FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProfileBinding2.inflate(inflater, parent, false)
        return FeatureViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        // The position is captured at bind time, so a click reports the position from the row's
        // last bind.
        holder.bind(features[position], position)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * Notify feature clicked
     * @param feature ShopModel to use for click action
     * @param position item position
     */
    fun notifyFeatureClicked(feature: ShopModel, position: Int) {
        // Rows report clicks through the adapter, so ProfileViewModel needs no reference to the
        // listener itself.
        clickListener.onShopItemClick(feature, position)
    }

    /**
     * Inner so bind can hand the enclosing adapter to each row's view model.
     */
    inner class FeatureViewHolder(private val context: Context, private val binding: ProfileBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind ShopModel at position to ProfileBinding2
         * @param feature ShopModel
         * @param position item list position
         */
        fun bind(feature: ShopModel, position: Int) {
            // A fresh view model is created on every bind. executePendingBindings applies it at
            // once, so a recycled row does not keep showing the previous feature.
            binding.viewModel = ProfileViewModel(this@LifestyleFeaturesAdapter, feature, position, context)
            binding.executePendingBindings()
        }
    }
}
