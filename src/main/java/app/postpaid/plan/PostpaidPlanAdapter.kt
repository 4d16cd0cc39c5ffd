/*
 * Binds postpaid plan items to RecyclerView rows. Each row gets a new PostpaidPlanItemViewModel
 * built from the row's context, its item and the shared RateItemListener, so every row reports to
 * that one listener. The row bound at position 1 also gets a top margin from a dimension resource,
 * applied after its container is laid out.
 */
package app.postpaid.plan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setTopMargin
import app.postpaid.PostpaidPlanItem
import app.resources2.DimenRes
import app.ui.binding.SummaryBinding

class PostpaidPlanAdapter(
    postpaidPlanItemNavigator: RateItemListener,
    private val postpaidPlanItem: List<PostpaidPlanItem>
) : RecyclerView.Adapter<PostpaidPlanAdapter.PlanViewHolder>() {
    private val navigator: RateItemListener = postpaidPlanItemNavigator

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            SummaryBinding.inflate(LayoutInflater.from(parent.context)),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(postpaidPlanItem[position], position)

    }

    override fun getItemCount(): Int {
        return postpaidPlanItem.size
    }

    inner class PlanViewHolder constructor(
        private val binding: SummaryBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the margin in pixels from DimenRes.planLayoutTopMargin through the holder's own
         * context and applies it to the row's container.
         */
        private fun setPlanLayoutPadding(holder: PlanViewHolder) {
            val layout = holder.binding.container
            val context = holder.context
            setTopMargin(
                layout,
                context.resources.getDimension(DimenRes.planLayoutTopMargin)
            )
        }

        fun bind(postpaidPlanItem: PostpaidPlanItem, position: Int) {
            val viewModel: PostpaidPlanItemViewModel =
                PostpaidPlanItemViewModel(context, postpaidPlanItem, navigator)
            viewModel.bindPlanItem(postpaidPlanItem)

            // The second item gets its top margin adjusted once the layout is posted
            if(position==1){
                // Posting runs the margin change from the view's message queue, after the current
                // bind has finished, instead of during it.
                binding.container.post {
                    setPlanLayoutPadding(this)
                }
            }

            binding.setViewModel(viewModel)
            binding.executePendingBindings()
            // Suppresses layout of the nested itemList after the binding has been applied, so
            // later layout requests from that inner list are held back while this row is shown.
            binding.itemList.suppressLayout(true)
        }
    }
}
