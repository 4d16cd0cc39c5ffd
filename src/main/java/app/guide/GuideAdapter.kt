/*
 * Shows a list of GuideItem rows in a RecyclerView. setGuides replaces the whole list and redraws
 * every row. Each bind wraps the item in a fresh TextModel as the row's binding variable and runs
 * pending bindings at once, so the row shows the new item before it is laid out.
 */
package app.guide

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconRowBinding
import my.com.selmezo.hotlink.model.GuideItem

class GuideAdapter() : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {
    private var guides = listOf<GuideItem>()
    fun setGuides(tutorials: List<GuideItem>) {
        guides = tutorials
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return guides.size
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Makes links in the HTML description clickable and colors them black.
        holder.binding.labelView.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.labelView.setLinkTextColor(Color.BLACK)
        holder.bind(guides[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IconRowBinding.inflate(layoutInflater, parent, false)
        return GuideViewHolder(binding)
    }

    inner class GuideViewHolder(val binding: IconRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tutorial: GuideItem) {
            val model = TextModel(tutorial)
            binding.viewModel = model
            binding.executePendingBindings()
        }
    }

}
