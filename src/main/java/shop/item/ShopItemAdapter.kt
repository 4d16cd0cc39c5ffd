/*
 * Shows a list of ShopModel cards in a RecyclerView. Each bind creates a fresh ShopItemViewModel
 * for that position and gives it the navigator; the holder then loads the item into it and sets it
 * as the binding's content.
 */
package shop.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding7
import my.com.selmezo.hotlink.model.ShopModel

class ShopItemAdapter(
    private val shopItemNavigator: ShopItemNavigator,
    private val shopItems: List<ShopModel>
) :
    RecyclerView.Adapter<ShopItemAdapter.ShopItemViewHolder>() {
    /**
     * This field is shared across holders and overwritten on each bind; bindShopItem reads it, so
     * bindItem must assign it first.
     */
    private lateinit var shopItemViewModel: ShopItemViewModel

    private lateinit var context: Context

    fun bindItem(holder: ShopItemViewHolder, pos: Int) {
        shopItemViewModel = ShopItemViewModel(context, pos)
        shopItemViewModel.setShopItemNavigator(shopItemNavigator)
        holder.bindShopItem(shopItems.get(pos))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
        // Kept for bindItem, which needs it to build view models; RecyclerView creates a holder
        // before binding it, so this is set before any bind.
        context = parent.context
        val binding = CardItemBinding7.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return shopItems.size
    }

    override fun onBindViewHolder(holder: ShopItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ShopItemViewHolder(binding: CardItemBinding7) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        private val binding: CardItemBinding7

        init {
            this.binding = binding
        }

        fun bindShopItem(shopItem: ShopModel) {
            shopItemViewModel.bindShopModel(shopItem)
            // The binding keeps this instance, so the card holds on to its own view model after
            // the shared field moves on.
            this.binding.setContent(shopItemViewModel)
            this.binding.executePendingBindings()
        }
    }
}
