/*
 * Shows a flat list of QuickLink items in a RecyclerView. Each cell inflates an ImageBinding3
 * layout, and on bind the holder wraps its item in a new QuickLinkViewModel that holds the
 * adapter's listener, so a click on any cell reaches the same LoadingContract.
 */
package quicklink

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageBinding3
import my.com.selmezo.hotlink.model.QuickLink

class QuickLinkAdapter(private val quickLinks: List<QuickLink>,
                       val onQuickLinkClickedListener: LoadingContract) : RecyclerView.Adapter<QuickLinkAdapter.ViewHolder>() {

    override fun getItemCount() =  quickLinks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // inflates the cell layout from xml when needed
        val binding = ImageBinding3.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(parent.context,binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(quickLinks[position])
    }


    /**
     * An inner class, so bindItem can read the outer adapter's listener. The context comes from
     * the parent at creation time.
     */
    inner class ViewHolder(private val context: Context, private val binding: ImageBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(quickLink: QuickLink) {
            binding.imageModel = QuickLinkViewModel(context, onQuickLinkClickedListener, quickLink)

            // force Data Binding to execute bindings immediately
            binding.executePendingBindings()
        }

    }
}
