/*
 * Base for fragments that implement ShopDetailView: a selected ShopModel is passed up to the
 * parent LifestyleInterimFragment's view pager adapter, and that adapter forwards it only if it is
 * a FeaturePagesAdapter.
 */
package app.viewmodel.lifestyle

import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.base.BaseViewModel
import my.com.selmezo.hotlink.model.ShopModel
import my.com.selmezo.maxishotlinkui.ui.lifestyleinterim.LifestyleInterimFragment

/**
 * BaseFeatureFragment
 */
abstract class BaseFeatureFragment<T : ViewDataBinding, VM : BaseViewModel>  : BaseFragment<T, VM>(), ShopDetailView {

    /**
     * Show Shop Item Detail if parent is LifestyleInterimFragment
     * @param feature ShopModel
     */
    override fun showShopDetail(feature: ShopModel) {
        // With any other parent, a null adapter or a different adapter type, the selection is
        // silently dropped.
        if (parentFragment is LifestyleInterimFragment) {
            (parentFragment as LifestyleInterimFragment).binding.viewPager.adapter.let { it ->
                if (it is FeaturePagesAdapter)
                    it.onFeatureSelected(feature)
            }
        }
    }
}
