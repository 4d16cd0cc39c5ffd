/*
 * Holds the display state for one rate-plan slide as LiveData for data binding: the title, a
 * label, the HTML description converted to Spanned, the highlights and a promo flag, all fixed
 * when the object is built. The click handlers forward to the shared parent view model's
 * navigator, so that navigator must be set before any slide is clicked.
 */
package app.rateplan.ui

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class RatePlanItemViewModel(
  private val context: Context,
  private val viewModel: WelviZoViewModel,
  item: GetRatePlanDetails.RatePlan,
  isCurrentPlan: Boolean
) : ViewModel() {
  private val title = MutableLiveData(item.title)
  /**
   * For the current plan, the localized current-plan string replaces the item's promo label;
   * otherwise the promo label is used and may be null.
   */
  private val label: MutableLiveData<String?> = MutableLiveData(if(isCurrentPlan) {
    context.getString(R.string.current_plan)
  } else {
    item.promoLabel
  })
  private val description: MutableLiveData<Spanned> = MutableLiveData(
      HtmlFormatter.toSpanned(item.description))
  /**
   * True for the current plan or for a non-empty promo label, so a plan that is not current and
   * has a null promoLabel gives false.
   */
  private val hasPromo = MutableLiveData(isCurrentPlan || !item.promoLabel.isNullOrEmpty())
  private val highlights = MutableLiveData(item.highlights)

  fun getLabel(): MutableLiveData<String?> = label

  fun getDescription(): MutableLiveData<Spanned> = description

  fun getTitle(): MutableLiveData<String> = title

  fun getHighlights(): MutableLiveData<List<GetRatePlanDetails.Highlights>> = highlights

  fun getHasPromo(): MutableLiveData<Boolean> = hasPromo

  fun onPrimaryClick(view: View) {
    viewModel.navigator.onPrimaryAction()
  }

  fun onSecondaryClick(view: View) {
    viewModel.navigator.onSecondaryAction()
  }
}
