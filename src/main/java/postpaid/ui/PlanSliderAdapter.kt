/*
 * Supplies plan cards to an auto image slider and reads PostpaidPlanViewModel's ratePlans on each
 * count and each bind. Each bound card gets its own PlanCardViewModel. Its NestedScrollView is
 * stored by position so resetScrollPositions can return every stored card to the top. The adapter
 * itself receives every card's scroll events, which drive the view model's sliderVisible flag. A
 * stored preference decides whether the card's layout gets a slide-up layout animation.
 */
package postpaid.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.widget.NestedScrollView
import app.preferences.PreferenceStore
import app.resources2.AnimationResources
import app.resources2.DimenRes
import app.ui.binding.CardBindingBase
import com.smarteist.autoimageslider.SliderViewAdapter
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class PlanSliderAdapter(private val viewModel: PostpaidPlanViewModel) :
    SliderViewAdapter<PlanSliderAdapter.PlanSliderViewHolder>(),
    NestedScrollView.OnScrollChangeListener {

    /**
     * Keyed by slide position; binding the same position again replaces the entry.
     */
    val scrollViews: HashMap<Int, NestedScrollView> = HashMap()

    fun resetScrollPositions() {
        for ((_, value) in scrollViews) {
            value.scrollTo(0, 0)
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Shows the slider only once the card is scrolled strictly past sliderOffset pixels: with
        // an offset of 48, scrollY 60 gives true and 48 gives false.
        viewModel.setSliderVisible(
            scrollY > v.context.resources.getDimensionPixelOffset(DimenRes.sliderOffset)
        )
    }

    override fun getCount(): Int {
        // Zero while no plan list has been posted.
        return viewModel.getRatePlans().value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?): PlanSliderViewHolder {
        val binding = CardBindingBase.inflate(LayoutInflater.from(parent?.context))
        return PlanSliderViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PlanSliderViewHolder, position: Int) {
        // get(position) throws if position is past the list, so getCount must be read from the
        // same ratePlans value.
        viewHolder.bindPlan(viewModel.getRatePlans().value?.get(position), position)
    }

    inner class PlanSliderViewHolder(private val binding: CardBindingBase) :
        SliderViewAdapter.ViewHolder(binding.root) {
        fun bindPlan(item: GetRatePlanDetails.RatePlan?, position: Int) {
            // A null item leaves the holder showing whatever it was last bound to.
            if (item != null) {
                binding.setViewModel(PlanCardViewModel(
                    context = binding.root.context,
                    viewModel = viewModel,
                    item = item,
                    isCurrentPlan = item.isCurrentPlan ?: false
                ))
                scrollViews[position] = binding.nestedScrollView
                binding.nestedScrollView.setOnScrollChangeListener(this@PlanSliderAdapter)
                val context = binding.constraintLayout.context
                // The slide-up animation is on unless the stored flag is false, and the flag
                // defaults to true when unset.
                if (PreferenceStore.getBoolean2(
                        context,
                        "WelviZoSlideUpAnimation",
                        true
                    )
                ) {
                    binding.constraintLayout.layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                            binding.constraintLayout.context,
                            AnimationResources.slideUpAnimation
                        )
                }
                binding.executePendingBindings()
            }
        }
    }
}
