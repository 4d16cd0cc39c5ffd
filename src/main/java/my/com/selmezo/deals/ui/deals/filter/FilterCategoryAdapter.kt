package my.com.selmezo.deals.ui.deals.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.deals.R
import my.com.selmezo.deals.data.model.Deals

/**
 * The categories a deals listing can be filtered by; the category in force is ticked, and a click
 * on a row hands its id and name to the listener.
 */
class FilterCategoryAdapter(
    private val filterCategoryId: Int,
    private val listener: CategorySelectListener
) : RecyclerView.Adapter<FilterCategoryAdapter.CategoryViewHolder>() {

    interface CategorySelectListener {
        fun onCategorySelected(categoryId: Int, categoryName: String)
    }

    private val items = mutableListOf<Deals.Category>()

    /**
     * A null list (no extra) leaves the list empty.
     */
    fun setItems(categories: List<Deals.Category>?) {
        items.clear()
        categories?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_deals_filter_option, parent, false)
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = items[position]
        holder.name.text = category.name
        holder.selected.visibility = if (category.id == filterCategoryId) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { listener.onCategorySelected(category.id, category.name) }
    }

    override fun getItemCount(): Int = items.size

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.optionName)
        val selected: ImageView = ViewCompat.requireViewById(view, R.id.optionSelected)
    }
}
