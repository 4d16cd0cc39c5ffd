/*
 * Shows a three-card grid built from a WhatsHotResponse and a page-four flag, both passed through
 * the fragment arguments. Once the view is created, the response is bound to the view model, and
 * three colour LiveData streams then tint the plan, tariff and summary cards. Page-four icons are
 * swapped in only when the flag is true.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.whatshot

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import resources.R
import app.ui.binding.CardGridBinding2
import rewards.whatshot.WhatsHotViewModel
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.getArgumentSerializable

class WhatsHotTopRectangleFragment : WhatsHotBaseFragment<CardGridBinding2, WhatsHotViewModel>() {

    companion object {
        var itemKey = "whats_hot_item"
        /**
         * These keys are shared by newInstance, which writes the bundle, and onViewCreated, which
         * reads it.
         */
        var pageFourFlagKey = "is_page_four"

        /**
         * isPageFour defaults to false, so callers that omit it keep the layout's icons.
         */
        fun newInstance(
            whatsHotResponse: WhatsHotResponse,
            isPageFour: Boolean = false
        ): WhatsHotTopRectangleFragment {
            val fragment = WhatsHotTopRectangleFragment()
            val bundle = Bundle()
            bundle.putSerializable(itemKey, whatsHotResponse)
            bundle.putBoolean(pageFourFlagKey, isPageFour)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_whats_hot_top_rectangle

    override fun obtainViewModel(): WhatsHotViewModel = whatsHotViewModel

    override fun isBottomNavHidden(): Boolean = true

    val whatsHotViewModel: WhatsHotViewModel by viewModel()

    private fun applyIconImages() {
        binding.summaryIcon.setImageResource(R.drawable.summary_icon_page_four)
        binding.planIcon.setImageResource(R.drawable.plan_icon_page_four)
        binding.tariffIcon.setImageResource(R.drawable.tariff_icon_page_four)
        // Only the plan icon gets start alignment. The other two keep their layout scale type.
        binding.planIcon.scaleType = ImageView.ScaleType.FIT_START
    }

    /**
     * The first colour goes to the plan card, the second to the tariff card and the third to the
     * summary card. Each observer is scoped to the view lifecycle.
     */
    private fun bindCardColors() {
        whatsHotViewModel.firstTileColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.planCard, colorHex)
        }
        whatsHotViewModel.secondTileColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.tariffCard, colorHex)
        }
        whatsHotViewModel.thirdTileColor.observe(viewLifecycleOwner) { colorHex ->
            applyCardColor(binding.summaryCard, colorHex)
        }
    }

    private fun applyCardColor(card: androidx.cardview.widget.CardView, colorHex: String?) {
        // Null or empty values skip tinting. A string such as "#1E88E5" is parsed, and an
        // unparseable one makes Color.parseColor throw IllegalArgumentException.
        if (!colorHex.isNullOrEmpty()) {
            card.setCardBackgroundColor(Color.parseColor(colorHex))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whatsHotViewModel.navigator = this
        // requireNotNull fails fast with IllegalArgumentException if the response argument is
        // missing.
        val whatsHotResponse: WhatsHotResponse =
            requireNotNull(getArgumentSerializable(itemKey, WhatsHotResponse::class.java))

        // Reads false when the arguments or the flag are absent.
        val isPageFour = arguments?.getBoolean(pageFourFlagKey) ?: false
        whatsHotViewModel.bindResponse(whatsHotResponse)
        bindCardColors()

        if (isPageFour) {
            applyIconImages()
        }
    }
}
