/*
 * Shows a three-card rewards page built from a WhatsHotResponse passed in the fragment's
 * arguments. newInstance packs the response and a page-five flag into a Bundle, and onViewCreated
 * reads both back. It then hands the response to the view model and tints each card from the view
 * model's tile-color LiveData. When the flag is set, the icons get fixed drawables and scale
 * types.
 */
package rewards.whatshot

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.BaseViewModel
import app.binding.adapters.getArgumentSerializable
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary
import app.ui.binding.PlanCardsBinding
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatsHotFragment : BaseWhatsHotFragment<PlanCardsBinding, WhatsHotRewardsViewModel>() {


	private val viewModel by viewModel<WhatsHotRewardsViewModel>()

	override fun provideViewModel(): BaseViewModel = viewModel

	override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_whats_hot_right_rectangle

	override fun isBottomBarVisible(): Boolean = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.navigator = this

		val whatsHotItem = getArgumentSerializable(whatsHotArgKey, WhatsHotResponse::class.java)
		// Null arguments or a missing key both yield false.
		val isPageFive = arguments?.getBoolean(pageFiveArgKey) ?: false

		// populate item.
		viewModel.updateFromResponse(whatsHotItem)
		observeCardColors()

		if (isPageFive) applyImageScales()
	}

	private fun applyImageScales() = with(binding) {
		secondIcon.setImageResource(AppDrawables.secondIcon)
		thirdIcon.setImageResource(AppDrawables.thirdIcon)
		firstIcon.setImageResource(AppDrawables.firstIcon)
		secondIcon.scaleType = ImageView.ScaleType.FIT_START
		thirdIcon.scaleType = ImageView.ScaleType.FIT_END
	}

	private fun observeCardColors() {
		// The mapping is crossed: item2 tints the first card, item0 the second and item1 the
		// third. Observers follow the view lifecycle, so they stop when the view is destroyed.
		viewModel.item2TileColor.observe(viewLifecycleOwner) { applyFirstCardColor(it) }
		viewModel.item0TileColor.observe(viewLifecycleOwner) { applySecondCardColor(it) }
		viewModel.item1TileColor.observe(viewLifecycleOwner) { applyThirdCardColor(it) }
	}

	private fun applyFirstCardColor(color: String?) {
		// A null or empty string keeps the card's current background; a value such as "#FF5722" is
		// parsed and applied.
		if (!color.isNullOrEmpty()) binding.firstCard.setCardBackgroundColor(Color.parseColor(color))
	}

	private fun applySecondCardColor(color: String?) {
		if (!color.isNullOrEmpty()) binding.secondCard.setCardBackgroundColor(Color.parseColor(color))
	}

	private fun applyThirdCardColor(color: String?) {
		if (!color.isNullOrEmpty()) binding.thirdCard.setCardBackgroundColor(Color.parseColor(color))
	}

	companion object WhatsHotFragmentFactory {
		private var pageFiveArgKey = "is_page_five"
		private var whatsHotArgKey = "whats_hot_item"

		/**
		 * isPageFive defaults to false, so callers can omit it.
		 */
		fun newInstance(whatsHotResponse: WhatsHotResponse, isPageFive: Boolean = false): WhatsHotFragment {
			return WhatsHotFragment().apply {
				arguments = Bundle().apply {
					putSerializable(whatsHotArgKey, whatsHotResponse)
					putBoolean(pageFiveArgKey, isPageFive)
				}
			}
		}
	}
}
