/*
 * Holds one segment label model, exposed publicly so a label row's binding can read it.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.MyRewardsSegmentLabelModel

class ItemLabelViewModel(
     val myRewardsSegmentLabelModel: MyRewardsSegmentLabelModel
) : ViewModel()
