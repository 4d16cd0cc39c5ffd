/*
 * Shows one postpaid product group's categories as a tab and opens the product-detail screen when
 * a product is tapped. newInstance picks one group by index and stores it under the
 * "postProductGroup" argument. onViewCreated reads that group back, keeps its title and hands its
 * categories to CalviRelViewModel. The view model calls back through CalviRelProductNavigator. On
 * a tap, the kept title feeds both the analytics event and the navigation arguments.
 */
package my.com.selmezo.maxishotlinkui.ui.internet.tab.postpaid

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ListBinding
import java.io.Serializable
import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.model.PostProductGroup
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import calvirel.CalviRelViewModel
import calvirel.products.CalviRelProductNavigator
import resources.R
import app.binding.adapters.AnalyticsEvents

/**
 * This fragment controls the product tab for postpaid users
 *
 * Logic:
 * - Display the product categories and product details
 */

class PostProductTabFragment :
    BaseFragment<ListBinding, CalviRelViewModel>(),
    CalviRelProductNavigator {

    /**
     * Set only in onViewCreated. It stays empty when there is no group argument or its title is
     * null, and the analytics labels and tabName are then empty too.
     */
    private var groupTitle: String = ""

    private val viewModel by viewModel<CalviRelViewModel>()

    override fun obtainViewModel(): CalviRelViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_post_product_tab

    override fun isBottomNavHidden(): Boolean = true

    override fun onDialogPositive(dialogTag: String) {
        //TODO Not implemented
    }

    override fun onDialogCancel(dialogTag: String) {
        //TODO Not implemented
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is attached as navigator before the list is filled, so onProductClick can
        // be reached from the populated products.
        viewModel.attachNavigator(this)

        // The key matches the one written by newInstance. A missing argument gives null, and the
        // block below is skipped, so no products are populated.
        val postProductGroup = arguments?.getSerializable("postProductGroup") as ProductGroup?

        postProductGroup?.also {
            groupTitle = it.title ?: ""
            viewModel.populateProducts(it.productCategories)
        }
    }

    override fun onProductClick(view: View, product: Product) {
        // The group title doubles as the event label and, inside the bundle, as item category,
        // list id and list name.
        AnalyticsEvents.logSelectItem(
            buildProductBundle(product, groupTitle),
            "select_item",
            "Internet",
            "Select Item",
            groupTitle
        )
        // Navigates after the select_item event is logged, passing the tapped product and the
        // group title as tabName.
        findNavController().navigate(
            NavGraphDirections.actionGlobalProductDetail(
                postProduct = product,
                tabName = groupTitle
            )
        )
    }

    /**
     * Brand, MYR currency, quantity 1, an empty third category and so1Type "NA" are fixed, and the
     * price comes straight from amountInRinggit.
     */
    private fun buildProductBundle(
        product: Product,
        searchCategory: String
    ): Bundle {
        // Missing id and name fall back to empty strings, while itemCategory2 uses toString and so
        // gets the text "null" for a null title.
        return AnalyticsEvents.createItemBundle(
            itemId = product.maxisId ?: "",
            itemName = product.title ?: "",
            itemBrand = "Hotlink",
            itemCategory = searchCategory,
            itemCategory2 = product.title.toString(),
            itemCategory3 = "",
            quantity = 1,
            currency = "MYR",
            price = product.amountInRinggit,
            itemListId = searchCategory,
            itemListName = searchCategory,
            so1Type = "NA"
        )
    }

    companion object {
        /**
         * An idx outside productGroups fails at the indexing step below instead of yielding an
         * empty tab.
         */
        fun newInstance(
            postProductGroup: PostProductGroup,
            idx: Int
        ): PostProductTabFragment {
            val fragment = PostProductTabFragment()
            val extra = Bundle().apply {
                // Only the selected group is stored. It is cast to Serializable to fit the Bundle
                // and read back as ProductGroup.
                putSerializable("postProductGroup", postProductGroup.productGroups[idx] as Serializable)
            }
            fragment.arguments = extra
            return fragment
        }
    }
}
