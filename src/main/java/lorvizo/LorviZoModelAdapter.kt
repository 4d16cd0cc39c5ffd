/*
 * Shows each guide category as a card in a RecyclerView. onBindViewHolder delegates to bindItem,
 * which wraps the LorviZoModel at that position in a new LorviZoViewModel. That view model carries
 * the shared OfferListAdapter navigator and is set on the CardBinding3 layout.
 */
package lorvizo

import app.ui.binding.CardBinding3
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.LorviZoModel

class LorviZoModelAdapter(private val navigator: OfferListAdapter) :
    RecyclerView.Adapter<LorviZoModelAdapter.LorviZoModelViewHolder>() {
  private var items = emptyList<LorviZoModel>()

  fun bindItem(holder: LorviZoModelViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LorviZoModelViewHolder {
    val view = CardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
    return LorviZoModelViewHolder(view)
  }

  /**
   * Replaces only the list reference and sends no change notification, so rows reflect the new
   * list at the next bind.
   */
  fun setItems(lorviZoModelList: List<LorviZoModel>) {
    items = lorviZoModelList
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: LorviZoModelViewHolder, position: Int) = bindItem(holder, position)

  inner class LorviZoModelViewHolder(private val binding: CardBinding3) : RecyclerView.ViewHolder(binding.root) {

    fun bind(lorviZoModel: LorviZoModel) {
      // executePendingBindings applies the new view model at once, so a recycled card does not
      // briefly keep the previous category.
      binding.setViewModel(LorviZoViewModel(lorviZoModel, navigator))
      binding.executePendingBindings()
    }

  }

}
