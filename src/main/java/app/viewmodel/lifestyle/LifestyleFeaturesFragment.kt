/*
 * Shows one page of lifestyle features. newInstance stores a LifestyleFeaturesPages in the
 * arguments bundle, and onViewCreated reads it back into ListViewModel.featuresLiveData. The
 * fragment registers itself as the view model's navigator, so item clicks come back through the
 * inherited showShopDetail.
 */
package app.viewmodel.lifestyle

import android.os.Bundle
import android.view.View
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.ui.binding.RecyclerBinding3
import my.com.selmezo.hotlink.model.LifestyleFeaturesPages
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * LifestyleFeaturesFragment to show shop features
 */
class LifestyleFeaturesFragment : BaseFeatureFragment<RecyclerBinding3, ListViewModel>() {

    companion object {
        private var argumentKey = "lifestyle_features_item"

        /**
         * get lifestyle features pages arguments key
         * @return lifestyle features pages arguments key string
         */
        fun getArgumentKey() = argumentKey

        /**
         * Create fragment instance
         * @param lifestyleFeaturesPage - LifestyleFeaturesPages
         * @return LifestyleFeaturesFragment
         */
        fun newInstance(lifestyleFeaturesPage: LifestyleFeaturesPages): LifestyleFeaturesFragment {
            val fragment = LifestyleFeaturesFragment()
            Bundle().also {
                it.putSerializable(getArgumentKey(), lifestyleFeaturesPage)
                // Android keeps the page in the arguments when it recreates the fragment, so it
                // must be stored under the same key that onViewCreated reads.
                fragment.arguments = it
            }

            return fragment
        }
    }

    val viewModel: ListViewModel by viewModel()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_lifestyle_features_tab

    override fun isBottomBarVisible(): Boolean = true

    override fun provideViewModel(): ListViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before any click reaches ListViewModel, because its lateinit navigator
        // throws if it is read while unset.
        viewModel.navigator = this

        // If the page is missing, the live data is set to null.
        viewModel.featuresLiveData.value = getArgumentSerializable(argumentKey, LifestyleFeaturesPages::class.java)?.features
    }
}
