/*
 * Shows the passes screen and acts as its PassesNavigator. newInstance packs the balance, product
 * groups, selected product type, pid, rate plan id and entry point into arguments, and
 * onViewCreated reads them back under the same keys. That method hands this fragment, pid and rate
 * plan id to PassesViewModel.init before any other view model call, so the view model's lateinit
 * navigator is set. It then either filters the selected type's categories or shows the empty
 * state. Opening a pass navigates to product details with the stored product type code and entry
 * point.
 */
package app.passes

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.InsiderTracker
import app.base.BaseFragment
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.ImageBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductGroups
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassesFragment :
    BaseFragment<ImageBinding, PassesViewModel>(),
    PassesNavigator {

    /**
     * Tag passed with the error prompt; the dialog callbacks receive it through a parameter of the
     * same name.
     */
    private val dialogTag = "dialogAddOn"
    private val viewModel: PassesViewModel by viewModel()
    /**
     * Stays 0 until onViewCreated reads the argument, so getRatePlanId returns 0 before then.
     */
    private var ratePlanId = 0
    private var entryPoint = ""
    // The selected product type's code; it is the sub-type the pass details are opened with.
    private var productTypeCode: String? = ""

    companion object {
        fun newInstance(
            dataBalance: DataBalance?,
            productGroups: ProductGroups?,
            selectedProductType: ProductGroups.ProductGroup.ProductType?,
            pid: String,
            ratePlanId: Int,
            entryPoint: String?,
        ): PassesFragment {
            val fragment = PassesFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("dataBalance", dataBalance)
                putSerializable("productGroup", productGroups)
                // The key "productType2" must match the one read back in onViewCreated, or the
                // selected type comes back null and the empty state is shown.
                putSerializable("productType2", selectedProductType)
                putString("pid", pid)
                putInt("ratePlanId", ratePlanId)
                putString("entryPoint", entryPoint)
            }
            return fragment
        }
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_passes
    }

    override fun provideViewModel(): PassesViewModel {
        return viewModel
    }

    /**
     * Exposes the view model's data manager.
     */
    fun getDataManager() = viewModel.dataManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pid = arguments?.getString("pid") ?: ""
        entryPoint = arguments?.getString("entryPoint") ?: ""
        // Bundle.getInt already yields 0 for a missing key; the elvis only covers absent
        // arguments.
        ratePlanId = arguments?.getInt("ratePlanId") ?: 0
        // Must come before any view model call that goes through its lateinit navigator.
        viewModel.init(this, pid, ratePlanId)
        viewModel.loadPasses()

        val dataBalance = arguments?.getSerializable("dataBalance") as DataBalance?
        val productGroup: ProductGroups? = getArgumentSerializable(
            "productGroup",
            ProductGroups::class.java
        )
        // Null when no product group was passed, which leaves the dependencies LiveData unchanged.
        val dependencies = productGroup?.offerTypeDependencies
        viewModel.setBalanceAndDependencies(dataBalance, dependencies)

        val selectedProductType =
            arguments?.getSerializable("productType2") as ProductGroups.ProductGroup.ProductType?
        if (selectedProductType != null) {
            productTypeCode = selectedProductType.code
            // When the type has no categories, neither filtering nor the empty state runs, so the
            // filtered list is never published.
            selectedProductType.productCategories?.let {
                viewModel.filterPasses(it, dataBalance, dependencies)
            }
        } else {
            viewModel.showEmptyState()
        }
    }

    override fun openPassDetails(gaPassScreen: String, product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product) {
        // Stays "" if no product type was selected, or becomes null if the selected type had no
        // code.
        val entryNav = productTypeCode
        InsiderTracker.viewInternetDetails(entryNav, product.productCategory, product.title, product)
        findNavController().navigate(
            Directions.toProductDetails(
                product = product,
                category = "Passes",
                entryPoint = entryPoint,
                subType2 = entryNav,
            )
        )
    }

    /**
     * Cancelling or dismissing the error prompt takes no action.
     */
    override fun onDialogCancel(dialogTag: String) {
    }

    override fun onDialogDismissed(dialogTag: String) {
    }

    override fun showErrorDialog() {
        // When the fragment has no context, for example when detached, no prompt is shown.
        context?.let { context ->
            dialogLauncher.showPrompt(
                context.getString(ResourceIdsPrimary2.generic_error_msg_title),
                context.getString(ResourceIdsPrimary2.generic_error_msg_body),
                context.getString(ResourceIdsPrimary2.ok),
                context.getString(ResourceIdsPrimary2.cancel),
                dialogTag
            )
        }
    }

    override fun getRatePlanId(): Int {
        return ratePlanId
    }

    /**
     * This returns the view model's token, prepaid or postpaid.
     */
    override fun getToken(): MicroserviceToken? {
        return viewModel.getToken()
    }

}
