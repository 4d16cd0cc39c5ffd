/*
 * Backs one guide row by exposing the guide's label, which may be null, and by handing the whole
 * guide to the adapter's selectGuide on a click.
 */
package lorvizo

import android.view.View
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.LorviZoModel

class LorviZoItemViewModel(
    lorviZo: LorviZoModel.LorviZo,
    troubleshootIssueListAdapter: TroubleshootIssueListAdapter
) : ViewModel() {

  private val adapter = troubleshootIssueListAdapter

  private val guide = lorviZo

  private val guideLabel = lorviZo.guideLabel

  fun getGuideLabel(): String? = guideLabel

  fun onClick(view: View) = adapter.selectGuide(guide)

}
