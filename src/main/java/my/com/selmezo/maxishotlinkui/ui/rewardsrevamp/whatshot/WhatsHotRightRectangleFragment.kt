/*
 * Builds a full-screen card fragment from a WhatsHotResponse and a page-five flag stored in its
 * arguments, then reads both back once the view exists. In onViewCreated the response goes to the
 * view model before the observers are attached, and each of three tile-colour LiveData streams
 * tints one card. Icons are replaced only when the flag is set.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.whatshot

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import resources.R
import app.ui.binding.PlanCardsBinding
import rewards.whatshot.WhatsHotRewardsViewModel
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.getArgumentSerializable

class WhatsHotRightRectangleFragment : WhatsHotBaseFragment<PlanCardsBinding, WhatsHotRewardsViewModel>() {

    companion object {
        /**
         * newInstance writes and onViewCreated reads the arguments under these same keys.
         */
        var itemKey = "whats_hot_item"
        var pageFiveFlagKey = "is_page_five"

        /**
         * When isPageFive is omitted, false is stored, so the default icons stay.
         */
        fun newInstance(
            whatsHotResponse: WhatsHotResponse,
            isPageFive: Boolean = false
        ): WhatsHotRightRectangleFragment {
            val fragment = WhatsHotRightRectangleFragment()
            val bundle = Bundle()
            bundle.putSerializable(itemKey, whatsHotResponse)
            bundle.putBoolean(pageFiveFlagKey, isPageFive)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_whats_hot_right_rectangle

    override fun obtainViewModel(): WhatsHotRewardsViewModel = whatsHotViewModel

    override fun isBottomNavHidden(): Boolean = true

    val whatsHotViewModel: WhatsHotRewardsViewModel by viewModel()

    private fun applyIconImages() {
        binding.firstIcon.setImageResource(R.drawable.first_icon)
        binding.secondIcon.setImageResource(R.drawable.second_icon)
        binding.thirdIcon.setImageResource(R.drawable.third_icon)
        // Of the three icons, only the third is aligned to the start.
        binding.thirdIcon.scaleType = ImageView.ScaleType.FIT_START
    }

    /**
     * Observers follow viewLifecycleOwner, so they stop when the view is destroyed. Item 2 tints
     * the first card, item 0 the second and item 1 the third.
     */
    private fun bindCardColors() {
        whatsHotViewModel.item2TileColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.firstCard, colorHex)
        }
        whatsHotViewModel.item0TileColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.secondCard, colorHex)
        }
        whatsHotViewModel.item1TileColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.thirdCard, colorHex)
        }
    }

    private fun applyCardColor(card: androidx.cardview.widget.CardView, colorHex: String?) {
        // A null or empty colour leaves the card's current background. Otherwise a value such as
        // "#FF5722" is parsed, and Color.parseColor throws IllegalArgumentException on an unknown
        // format.
        if (!colorHex.isNullOrEmpty()) {
            card.setCardBackgroundColor(Color.parseColor(colorHex))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whatsHotViewModel.navigator = this
        // Throws IllegalArgumentException when the fragment was created without a response
        // argument, for example outside newInstance.
        val whatsHotResponse: WhatsHotResponse =
            requireNotNull(getArgumentSerializable(itemKey, WhatsHotResponse::class.java))

        // Missing arguments or a missing flag both read as false.
        val isPageFive = arguments?.getBoolean(pageFiveFlagKey) ?: false
        whatsHotViewModel.updateFromResponse(whatsHotResponse)
        bindCardColors()

        // Without the page-five flag, the icons come from the layout.
        if (isPageFive) {
            applyIconImages()
        }
    }
}
