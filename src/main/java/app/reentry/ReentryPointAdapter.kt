/*
 * RecyclerView adapter that shows a fixed list of re-entry items in two-text rows. Each bind
 * creates a fresh ReentryPointItemViewModel holding the item and a reference back to this adapter.
 * A tap on a row goes through that item view model to onItemClick, which forwards the item to the
 * click listener.
 */
package app.reentry

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding
import my.com.selmezo.hotlink.model.NjjReentryPointItem

class ReentryPointAdapter(private val njjReentryPointList: List<NjjReentryPointItem>, private val njjReentryPointClickListener: ReentryPointClickListener) : RecyclerView.Adapter<ReentryPointAdapter.ReentryPointViewHolder>() {

	override fun getItemCount(): Int = njjReentryPointList.size

	fun bindItem(holder: ReentryPointAdapter.ReentryPointViewHolder, position: Int) {
		// List.get throws IndexOutOfBoundsException for a position outside the list; RecyclerView
		// only asks for positions below getItemCount.
		holder.bind(njjReentryPointList.get(position), position)
	}

	override fun onBindViewHolder(holder: ReentryPointAdapter.ReentryPointViewHolder, position: Int) {
		bindItem(holder, position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReentryPointAdapter.ReentryPointViewHolder {
		// attachToParent is false because RecyclerView attaches the row view itself.
		val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		val context = parent.context
		return ReentryPointViewHolder(context, binding)
	}

	fun onItemClick(njjReentryPointItem: NjjReentryPointItem) {
		njjReentryPointClickListener.onReentryPointClick(njjReentryPointItem)
	}

	inner class ReentryPointViewHolder(context: Context, binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
		private val context: Context
		private val binding: TwoTextBinding

		init {
			this.context = context
			this.binding = binding
		}

		fun bind(njjReentryPoint: NjjReentryPointItem, position: Int) {
			val reentryPointItemViewModel = ReentryPointItemViewModel(this.context, this@ReentryPointAdapter, njjReentryPoint, position)
			// A recycled holder gets a new view model on each bind, replacing the one for its
			// previous item.
			binding.setViewModel(reentryPointItemViewModel)
			// Applies the new bindings immediately, so a recycled row never shows the previous
			// item's data for a frame.
			binding.executePendingBindings()
		}
	}
}
