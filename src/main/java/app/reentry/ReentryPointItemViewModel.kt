/*
 * Per-row state for a re-entry item. It resolves the item's squiggle drawable once at
 * construction, and the result may be null. Row clicks are routed back to the adapter, which hands
 * the item to its listener.
 */
package app.reentry

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.NjjReentryPointItem

class ReentryPointItemViewModel(context: Context, private val njjReentryPointRecyclerViewAdapter: ReentryPointAdapter, val njjReentryPointItem: NjjReentryPointItem, private val position: Int) : ViewModel() {

	val squiggleDrawable: Drawable?

	init {
		this.squiggleDrawable = AppCompatResources.getDrawable(context, njjReentryPointItem.squiggleImage)
	}

	fun onClick(view: View) {
		njjReentryPointRecyclerViewAdapter.onItemClick(njjReentryPointItem)
	}
}
