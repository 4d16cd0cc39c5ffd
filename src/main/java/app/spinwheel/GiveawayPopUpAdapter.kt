/*
 * Shows a list of giveaway pop-up entries as ticket rows. Each row is inflated from TicketBinding2
 * and bound to a new TicketItem built from the entry at that position, so all text formatting
 * happens in TicketItem. The list is fixed at construction, and the item count follows its size.
 */
package app.spinwheel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TicketBinding2
import my.com.selmezo.hotlink.model.GiveawayEventResponse

class GiveawayPopUpAdapter(
    private val recyclerView: RecyclerView,
    private val popUpInfos: List<GiveawayEventResponse.PopUpInfos>
) : RecyclerView.Adapter<GiveawayPopUpAdapter.PopUpViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopUpViewHolder {
        val binding = TicketBinding2.inflate(LayoutInflater.from(parent.context))
        return PopUpViewHolder(parent.context, binding)
    }

    override fun getItemCount(): Int {
        return popUpInfos.size
    }

    override fun onBindViewHolder(holder: PopUpViewHolder, position: Int) {
        holder.bind(popUpInfos[position], position)
    }

    inner class PopUpViewHolder(
        private val context: Context,
        private val binding: TicketBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new model at once, so a recycled row does not briefly
         * show the previous entry's values while scrolling.
         */
        fun bind(popUpInfos: GiveawayEventResponse.PopUpInfos, position: Int) {
            binding.setModel(TicketItem(context, popUpInfos))
            binding.executePendingBindings()
        }
    }
}
