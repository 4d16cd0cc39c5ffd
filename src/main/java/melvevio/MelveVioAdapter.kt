/*
 * Shows a fixed list of tags, each as a text label with its icon at the start side. The list comes
 * in once at construction, and there is no way to replace it.
 */
package melvevio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MelveVioItemBinding

class MelveVioAdapter(private val melveVioItems: List<MelveVioItems.MelveVio>) :
    RecyclerView.Adapter<MelveVioAdapter.MelveVioViewHolder>() {
    override fun getItemCount() = melveVioItems.size

    /**
     * Inflated without a parent, so the RecyclerView doesn't apply the item root's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MelveVioViewHolder(
            MelveVioItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )

    override fun onBindViewHolder(holder: MelveVioViewHolder, position: Int) {
        holder.bind(melveVioItems[position])
    }

    inner class MelveVioViewHolder(private val binding: MelveVioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MelveVioItems.MelveVio) {
            with(binding.melveVioTextView) {
                text = item.tagName
                // tagIcon is used as a drawable resource id; the zeros leave the other sides
                // empty.
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.tagIcon, 0, 0, 0)
            }
        }
    }
}
