/*
 * Exposes one guide category's title, its guides and the navigator to a card layout; a null guide
 * list from the model becomes an empty list.
 */
package lorvizo

import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.LorviZoModel

class LorviZoViewModel(
    lorviZoModel: LorviZoModel,
    lorviZoNavigator: OfferListAdapter
) : ViewModel() {

  private val navigator = lorviZoNavigator

  private val guideCategory = lorviZoModel.lorviZoCategory

  private val guideList = lorviZoModel.lorviZoList.orEmpty()

  fun getGuideCategory(): String = guideCategory

  fun getGuideList(): List<LorviZoModel.LorviZo> = guideList

  fun getNavigator(): OfferListAdapter = navigator

}
