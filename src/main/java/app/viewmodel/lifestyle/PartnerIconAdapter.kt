/*
 * Shows partner logo cells in a RecyclerView, capped at four cells. With more than three images,
 * the first three cells show icons and the fourth is a "view more" cell. With three or fewer, each
 * image gets one icon cell. getItemViewType, getItemCount and onBindViewHolder share that
 * over-three rule, which keeps icon positions inside the list.
 */
package app.viewmodel.lifestyle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarBinding
import app.ui.binding.PartnerIconBinding

class PartnerIconAdapter(
    private val partnerIconImages: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the last cell of a capped list is the view more type; e.g. 5 images give 4 cells, and
     * position 3 is view more.
     */
    override fun getItemViewType(position: Int): Int {
        return if (partnerIconImages.size > 3 && position == itemCount - 1) {
            VIEW_TYPE_VIEW_MORE
        } else {
            VIEW_TYPE_DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_VIEW_MORE -> {
                val binding = AvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreViewHolder(parent.context, binding)
            }
            else -> {
                val binding = PartnerIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PartnerIconViewHolder(parent.context, binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // Any list longer than three gives four cells, three icons plus view more; an empty list
        // gives none.
        return if (partnerIconImages.size > 3) {
            4
        } else {
            partnerIconImages.size
        }
    }

    /**
     * Icon holders read the image at their own position, which stays below 3 when capped, so the
     * index is in range; the view more cell uses no image.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PartnerIconViewHolder) {
            holder.bindIcon(partnerIconImages[position])
        } else if (holder is MoreViewHolder) {
            holder.bindMore()
        }
    }

    companion object {
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_VIEW_MORE = 1
    }

    class PartnerIconViewHolder(private val context: Context, private val binding: PartnerIconBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A new PartnerIconViewModel is made on every bind, and pending bindings run at once so a
         * recycled cell shows its new icon straight away.
         */
        fun bindIcon(partnerIcons: String) {
            binding.viewModel = PartnerIconViewModel(partnerIcons)
            binding.executePendingBindings()
        }
    }

    class MoreViewHolder(private val context: Context, private val binding: AvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * No data is set; this only flushes the layout's bindings.
         */
        fun bindMore() {
            binding.executePendingBindings()
        }
    }
}
