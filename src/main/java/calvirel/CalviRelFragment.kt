/*
 * Shows one product group as a list. newInstance puts the group chosen by position into the
 * arguments. onViewCreated reads it back, keeps its title and hands its categories to the view
 * model, which flattens them for the list. Product taps come back to onProductClick, which logs a
 * select_item analytics event tagged with the group title and then navigates to the product screen
 * with that same title.
 */
package calvirel

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.binding.adapters.AnalyticsEvents
import app.ui.binding.ListBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import calvirel.products.CalviRelProductNavigator
import app.resources2.ResourceIdsPrimary

class CalviRelFragment : BaseFragment<ListBinding, CalviRelViewModel>(),
    CalviRelProductNavigator, DialogListener {

    private val viewModel: CalviRelViewModel by viewModel()
    private var productGroupTitle: String = ""

    companion object {
        fun newInstance(postProductGroup: PostProductGroup, position: Int): CalviRelFragment {
            val fragment = CalviRelFragment()
            val args = Bundle()
            // Only the single group at position is serialized, not the whole PostProductGroup; a
            // position outside productGroups throws here.
            args.putSerializable("postProductGroup", postProductGroup.productGroups[position])
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDialogClosed(dialogTag: String) {
    }

    override fun onDialogOpened(dialogTag: String) {
    }

    override fun getLayoutId() = ResourceIdsPrimary.list

    override fun provideViewModel(): CalviRelViewModel {
        return viewModel
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs first because the view model's navigator reads a lateinit field, and that read
        // throws if this call has not happened.
        viewModel.attachNavigator(this)

        val bundle = this.arguments
        if (bundle != null) {
            val group = bundle.getSerializable("postProductGroup") as ProductGroup?
            if (group != null) {
                // A missing title becomes an empty string, so the analytics calls and navigation
                // get "" rather than null.
                productGroupTitle = group.title ?: ""
                viewModel.populateProducts(group.productCategories)
            }
        }
    }

    override fun onProductClick(view: View, product: Product) {
        AnalyticsEvents.instance.logSelectItem(
            buildAnalyticsBundle(product, productGroupTitle),
            "select_item",
            "Internet",
            "Select Item",
            productGroupTitle
        )
        NavHostFragment.findNavController(this).navigate(
            Directions.actionGlobalProductFragment(
                product = product,
                analyticsCategory = productGroupTitle
            )
        )
    }

    /**
     * A missing maxisId or title becomes an empty string, but the fifth argument uses toString, so
     * a null title is passed there as the text "null". The group title fills three category slots.
     */
    private fun buildAnalyticsBundle(product: Product, postProductCategory: String): Bundle {
        return AnalyticsEvents.instance.createItemBundle(
            product.maxisId ?: "",
            product.title ?: "",
            "Brightwave",
            postProductCategory,
            product.title.toString(),
            "",
            1,
            "MYR",
            product.amountInRinggit,
            postProductCategory,
            postProductCategory,
            "NA"
        )
    }
}
