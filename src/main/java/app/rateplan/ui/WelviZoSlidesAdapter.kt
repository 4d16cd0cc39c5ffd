/*
 * Supplies the pages of the plan slider, one scrollable page per plan. Each page is inflated from
 * ScrollListBinding and bound to a RatePlanItemViewModel for the plan at its position in the view
 * model's ratePlans. Bound pages are remembered by position in slideViews. The show and bind
 * methods walk that map and match each position's plan boId, so that when loading finishes they
 * can switch the error text on or off and fill the highlights list. Scrolling any page tells the
 * view model whether it has passed the header height.
 */
package app.rateplan.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.SpacingItemDecoration
import app.preferences.PreferenceStore
import app.ui.binding.ScrollListBinding
import com.smarteist.autoimageslider.SliderViewAdapter
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

class WelviZoSlidesAdapter(private val viewModel: WelviZoViewModel) : SliderViewAdapter<WelviZoSlidesAdapter.SlideViewHolder>(), NestedScrollView.OnScrollChangeListener {
  /**
   * Maps a slide position to its scroll view. Rebinding a slide replaces its entry, and nothing in
   * this class removes entries.
   */
  val slideViews = HashMap<Int, NestedScrollView>()
  private var plans: List<GetRatePlanDetails.RatePlan> = emptyList()

  override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    // Scrolled means past the header height in pixels. For example, with a 200px header, scrollY
    // 201 sets true and scrollY 200 sets false.
    viewModel.setScrolled(scrollY > v.context.resources.getDimensionPixelOffset(
        R.dimen.rate_plan_content_header_height))
  }

  inner class SlideViewHolder(
    private val binding: ScrollListBinding
  ): SliderViewAdapter.ViewHolder(binding.root) {
    fun bindPlan(plan: GetRatePlanDetails.RatePlan?, i: Int) {
      if (plan != null) {
        // The slide counts as current when its boId equals the boId of the first plan, which is
        // what getCurrentBoId returns.
        binding.item = RatePlanItemViewModel(binding.root.context, viewModel, plan,
          viewModel.getCurrentBoId() == plan.boId)
        // Registering the scroll view lets later show and bind calls reach this slide by its
        // position.
        slideViews[i] = binding.scrollView
        binding.scrollView.setOnScrollChangeListener(this@WelviZoSlidesAdapter)

        val layoutContainer: ConstraintLayout? = binding.scrollView.findViewById(R.id.layoutContainer)
        layoutContainer?.apply {
          // The fade-in layout animation is applied unless the preference stored under this key is
          // false; when the key is unset, the animation is on.
          if(PreferenceStore.getBoolean(context, "WelviZoSlideUpAnimation", true)) {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context,
                R.anim.drawer_fade_in_layout)
          }
        }

        // Applies the new item to the views immediately instead of waiting for the next frame.
        binding.executePendingBindings()
      }
    }
  }

  /**
   * Follows the view model's plan list and gives zero before initPlans has set it.
   */
  override fun getCount(): Int = viewModel.ratePlans.value?.size?:0

  override fun onCreateViewHolder(group: ViewGroup?): SlideViewHolder {
    val binding = ScrollListBinding.inflate(
      LayoutInflater.from(group?.context)
    )
    return SlideViewHolder(binding)
  }

  override fun onBindViewHolder(viewHolder: SlideViewHolder, i: Int) {
    val ratePlans = viewModel.ratePlans.value
    // When the plan list is null, null is passed and bindPlan leaves the slide unbound.
    viewHolder.bindPlan(ratePlans?.get(i), i)
  }

  fun showPlanContent(boId: Int) {
    // Only slides whose position maps to a plan with this boId are changed. A repeated boId would
    // match several slides.
    slideViews.forEach { (i, scrollView) ->
      if(viewModel.ratePlans.value?.get(i)?.boId == boId) {
        scrollView.findViewById<TextView>(R.id.errorTextView)
          ?.visibility = View.GONE
        scrollView.findViewById<RecyclerView>(R.id.hightlights)?.visibility = View.VISIBLE
      }
    }
  }

  fun scrollSlidesToTop() {
    slideViews.forEach {
      it.value.scrollTo(0, 0)
    }
  }

  fun showPlanError(boId: Int, errorMessage: String) {
    slideViews.forEach { (i, scrollView) ->
      if(viewModel.ratePlans.value?.get(i)?.boId == boId) {
        scrollView.findViewById<TextView>(R.id.errorTextView)?.apply {
          text = errorMessage
          visibility = View.VISIBLE
        }

        scrollView.findViewById<RecyclerView>(R.id.hightlights)?.visibility = View.GONE

      }
    }
  }

  fun bindInternetPasses(cachedInternetPasses: HashMap<Int, List<Product>>,
                         boId: Int) {
    // Acts only when the plan at a remembered position has this boId and the cache already holds
    // passes for it; in every other case nothing changes.
    slideViews.forEach { (i, scrollView) ->
      viewModel.ratePlans.value?.get(i)?.apply {
        if(this.boId == boId) {
          cachedInternetPasses.get(this.boId)?.apply {
            // A new adapter is created on every call and replaces any earlier adapter on the list.
            val internetPassAdapter =
              InternetPassAdapter(
                this
              )

            scrollView.findViewById<TextView>(R.id.errorTextView)
              ?.visibility = View.GONE

            val container: LinearLayout = scrollView.findViewById<LinearLayout>(R.id.separatorLayout)!!
            // An empty pass list hides the separator container, but the RecyclerView still
            // receives the empty adapter.
            if(this.isEmpty()) {
              container.visibility = View.GONE
            }
            else {
              container.visibility = View.VISIBLE
            }

            val recyclerView: RecyclerView = scrollView.findViewById<RecyclerView>(R.id.hightlights)!!
            recyclerView.adapter = internetPassAdapter
            // The spacing decoration is added only once to the same RecyclerView.
            if ((0 until recyclerView.itemDecorationCount).none {
                recyclerView.getItemDecorationAt(it) is SpacingItemDecoration }) {
              recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView.context))
            }
          }
        }
      }
    }
  }
}
