package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.whatshot

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import gg.R
import gk.WhatsHotTopRectangleViewModel
import ig.WhatsHotTopRectangleBinding
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import sl.requireSerializableItem

/**
 * Top-rectangle variant of the three-card layout; page-four mode swaps in fixed icons.
 */
class WhatsHotTopRectangleFragment : WhatsHotBaseFragment<WhatsHotTopRectangleBinding, WhatsHotTopRectangleViewModel>() {

    companion object {
        /**
         * Keys are vars; newInstance and onViewCreated must read the same value or the response
         * cannot be found.
         */
        var itemKey = "whats_hot_item"
        var pageFourFlagKey = "is_page_four"

        fun newInstance(
            whatsHotResponse: WhatsHotResponse,
            isPageFour: Boolean = false
        ): WhatsHotTopRectangleFragment {
            val fragment = WhatsHotTopRectangleFragment()
            val bundle = Bundle()
            // WhatsHotResponse must remain Serializable for these arguments to be restored.
            bundle.putSerializable(itemKey, whatsHotResponse)
            bundle.putBoolean(pageFourFlagKey, isPageFour)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.whats_hot_top_rectangle

    override fun obtainViewModel(): WhatsHotTopRectangleViewModel = whatsHotViewModel

    override fun isBottomNavHidden(): Boolean = true

    val whatsHotViewModel: WhatsHotTopRectangleViewModel by viewModel()

    /**
     * Page four only; overrides layout icons and top-aligns iconTwo.
     */
    private fun applyIconImages() {
        binding.iconThree.setImageResource(R.drawable.whats_hot_icon_f)
        binding.iconOne.setImageResource(R.drawable.whats_hot_icon_c)
        binding.iconTwo.setImageResource(R.drawable.whats_hot_icon_h)
        binding.iconTwo.scaleType = ImageView.ScaleType.FIT_START
    }

    private fun bindCardColors() {
        whatsHotViewModel.cardAColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.cardA, colorHex)
        }
        whatsHotViewModel.cardBColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.cardB, colorHex)
        }
        whatsHotViewModel.cardCColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.cardC, colorHex)
        }
    }

    private fun applyCardColor(card: androidx.cardview.widget.CardView, colorHex: String?) {
        // Null or empty leaves the layout colour; malformed hex makes Color.parseColor throw.
        if (!colorHex.isNullOrEmpty()) {
            card.setCardBackgroundColor(Color.parseColor(colorHex))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach before setResponse so the view model has the fragment when handling the response.
        whatsHotViewModel.attachFragment(this)
        val whatsHotResponse: WhatsHotResponse =
            requireSerializableItem(this, itemKey, WhatsHotResponse::class.java)

        // Absent flag means false, leaving layout icons unchanged.
        val isPageFour = arguments?.getBoolean(pageFourFlagKey) ?: false
        // Response set before observers attach, so first observe delivers current colours.
        whatsHotViewModel.setResponse(whatsHotResponse)
        bindCardColors()

        if (isPageFour) {
            applyIconImages()
        }
    }
}
