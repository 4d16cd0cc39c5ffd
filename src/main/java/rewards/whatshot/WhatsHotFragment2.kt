/*
 * Shows a grid of three cards for one WhatsHotResponse passed in through the fragment arguments.
 * newInstance stores the response and a page-four flag in a Bundle. onViewCreated reads both back,
 * sets itself as the view model's navigator, hands the response to the view model and starts
 * observing three tile color LiveData values. Each color update repaints one card, and when the
 * flag is set the three icons are swapped for page-four drawables.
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
import app.ui.binding.CardGridBinding2
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatsHotFragment2 : BaseWhatsHotFragment<CardGridBinding2, WhatsHotViewModel>() {

    companion object {
        private var whatsHotItemKey = "whats_hot_item"
        fun getWhatsHotItemKey(): String {
            return whatsHotItemKey
        }

        private var isPageFourKey = "is_page_four"
        fun getIsPageFourKey(): String {
            return isPageFourKey
        }

        /**
         * isPageFour defaults to false, so callers that leave it out get the standard icons. Both
         * keys come from the companion getters, so onViewCreated reads back the same names this
         * method writes.
         */
        fun newInstance(whatsHotResponse: WhatsHotResponse, isPageFour: Boolean = false): WhatsHotFragment2 {
            val args = Bundle()
            val fragment = WhatsHotFragment2()
            args.putSerializable(getWhatsHotItemKey(), whatsHotResponse)
            args.putBoolean(getIsPageFourKey(), isPageFour)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_whats_hot_top_rectangle

    val viewModel by viewModel<WhatsHotViewModel>()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun isBottomBarVisible(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        val whatsHot = getArgumentSerializable(getWhatsHotItemKey(), WhatsHotResponse::class.java)
        // Bundle.getBoolean returns false for a missing key, and the elvis covers null arguments,
        // so a fragment built without newInstance shows the standard icons.
        val isHotTilePageFour: Boolean = arguments?.getBoolean(getIsPageFourKey()) ?: false

        // The navigator is assigned before the response is bound. Observers are registered
        // afterward, and LiveData gives a newly active observer its current value, so any colors
        // set during binding are still applied.
        viewModel.bindResponse(whatsHot)
        observeViewModel()

        if (isHotTilePageFour) {
            applyImageResources()
        }
    }

    // Page four shows its own set of tile icons.
    private fun applyImageResources() {
        binding.summaryIcon.setImageResource(AppDrawables.summary_icon_page_four)
        binding.planIcon.setImageResource(AppDrawables.plan_icon_page_four)
        binding.tariffIcon.setImageResource(AppDrawables.tariff_icon_page_four)
        // FIT_START scales the plan icon to fit while keeping its aspect ratio, and pins it to the
        // top-left instead of centering it.
        binding.planIcon.scaleType = ImageView.ScaleType.FIT_START
    }


    private fun observeViewModel() {
        // The pairing is not by position: firstTileColor paints planCard, secondTileColor paints
        // tariffCard and thirdTileColor paints summaryCard. Using viewLifecycleOwner removes these
        // observers when the view is destroyed.
        viewModel.firstTileColor.observe(viewLifecycleOwner) {
            applyItem2TileColor(it)
        }

        viewModel.secondTileColor.observe(viewLifecycleOwner) {
            applyItem0TileColor(it)
        }

        viewModel.thirdTileColor.observe(viewLifecycleOwner) {
            applyItem1TileColor(it)
        }

    }

    /**
     * A null or empty value leaves the card's current background as it is. Any other value must be
     * a string Color.parseColor accepts, such as "#FF5722", or the call throws
     * IllegalArgumentException.
     */
    private fun applyItem2TileColor(value: String?) {
        if (!value.isNullOrEmpty()) {
            binding.planCard.setCardBackgroundColor(Color.parseColor(value))
        }
    }

    private fun applyItem0TileColor(value: String?) {
        if (!value.isNullOrEmpty()) {
            binding.tariffCard.setCardBackgroundColor(Color.parseColor(value))
        }
    }

    private fun applyItem1TileColor(value: String?) {
        if (!value.isNullOrEmpty()) {
            binding.summaryCard.setCardBackgroundColor(Color.parseColor(value))
        }
    }
}
