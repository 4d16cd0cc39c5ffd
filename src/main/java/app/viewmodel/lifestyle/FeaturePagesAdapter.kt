package app.viewmodel.lifestyle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import my.com.selmezo.hotlink.model.LifestyleFeaturesPages
import my.com.selmezo.hotlink.model.ShopModel

/**
 * FeaturePagesAdapter showing one LifestyleFeaturesFragment per page
 * @param fragment LifestyleInterimFragment
 * @param pagesData lifestyle feature pages
 * @param navigator ShopView
 */
class FeaturePagesAdapter(fragment: Fragment,
                          private val pagesData: List<LifestyleFeaturesPages>,
                          private val navigator: ShopView) : FragmentStateAdapter(fragment) {
    /**
     * Builds one fragment per page from that page's data. position must be below pagesData.size.
     */
    override fun createFragment(position: Int) = LifestyleFeaturesFragment.newInstance(pagesData[position])
    override fun getItemCount(): Int = pagesData.size

    /**
     * Show shop detail
     * @param feature ShopModel that we want to show
     */
    fun onFeatureSelected(feature: ShopModel) {
        // Reached from child fragments through the pager's adapter. Navigation goes to the
        // ShopView given at construction.
        navigator.showShopItem(feature)
    }
}
