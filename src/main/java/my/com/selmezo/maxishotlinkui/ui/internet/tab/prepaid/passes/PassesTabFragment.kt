/*
 * Shows a full-screen prepaid passes tab that reads its setup from fragment arguments, hands it to
 * a Koin-provided PassesViewModel and answers that view model's callbacks. newInstance packs offer
 * dependencies, product type, pid, rate plan id and entry point into a Bundle, and onViewCreated
 * unpacks them under the same keys. The view model is initialised before loadPasses runs, then
 * gets the balance, and then filters passes by the product type's categories when both are
 * present. Through getToken, getRatePlanId, showErrorDialog and openPassDetails the view model
 * reaches this fragment; openPassDetails logs the product with InsiderTracker and navigates to
 * product details.
 */
package my.com.selmezo.maxishotlinkui.ui.internet.tab.prepaid.passes

import android.view.View
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.analytics.InsiderTracker
import app.ui.binding.ImageBinding
import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.maxishotlinkui.base.BaseTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.passes.PassesNavigator
import app.passes.PassesViewModel
import resources.R

class PassesTabFragment : BaseTabFragment<ImageBinding, PassesViewModel>(),
    PassesNavigator {

    /**
     * Tag given to the add-on prompt; onDialogPositive and onDialogCancel receive it but take no
     * action for any tag.
     */
    private val addOnDialogTag = "dialogAddOn"

    private val viewModel: PassesViewModel by viewModel()

    private var entryPoint: String = ""
    /**
     * Filled from arguments in onViewCreated and returned to the view model by getRatePlanId;
     * stays 0 when no value was passed.
     */
    private var ratePlanId = 0

    override val tabLayoutId: Int
        get() = R.layout.fragment_passes_tab

    override val isTabFullScreen: Boolean
        get() = true

    override fun createTabViewModel(): PassesViewModel {
        // Returns the same lazily created viewModel, so the base class and this fragment work on
        // one instance.
        return viewModel
    }

    override fun getToken(): MicroserviceToken? {
        return viewModel.getToken()
    }

    /**
     * The prompt is shown only while a context is attached; with no context the call does nothing.
     */
    override fun showErrorDialog() {
        context?.let {
            dialogHelper.showPrompt(
                it.getString(R.string.screen14_addon_popup_title),
                it.getString(R.string.screen14_addon_popup_body),
                positive = it.getString(R.string.global_continue),
                negative = it.getString(R.string.global_cancel),
                dialogTag = addOnDialogTag
            )
        }
    }

    override fun openPassDetails(gaPassScreen: String, product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product) {
        InsiderTracker.viewInternetDetails(tabTitle, product.productCategory, product.title, product)
        // The tab name is fixed to "Passes", and entryPoint is whatever onViewCreated read, an
        // empty string if none was passed.
        findNavController().navigate(NavGraphDirections.actionGlobalProductDetail(tabName = "Passes", entryPoint = entryPoint, product = product))
    }

    override fun getRatePlanId(): Int {
        return ratePlanId
    }

    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing pid or entry point becomes an empty string, never null, so init and the
        // product-details navigation always get a non-null value.
        val pid = arguments?.getString(PID_KEY).orEmpty()
        entryPoint = arguments?.getString(ENTRY_POINT_KEY).orEmpty()
        // Bundle.getInt gives 0 for an absent key, and the elvis covers null arguments, so
        // ratePlanId is 0 in both cases.
        ratePlanId = arguments?.getInt(RATEPLANID_KEY) ?: 0

        // init gets this fragment, pid and ratePlanId before loadPasses is called.
        viewModel.init(this, pid, ratePlanId)

        viewModel.loadPasses()

        // The nullable cast lets a missing or null entry come through as null, which
        // setBalanceAndDependencies and filterPasses then receive.
        val offerDependencies = arguments?.getSerializable(OFFER_DEPENDENCIES_KEY) as DataBalance?

        viewModel.setBalanceAndDependencies(offerDependencies, null)

        val productType = arguments?.getSerializable(PRODUCTTYPE2_KEY) as ProductGroups.ProductGroup.ProductType?

        if (productType != null) {
            // The tab title becomes the product type code, which InsiderTracker later logs on product
            // selection; without a product type it stays as the base class left it.
            tabTitle = productType.code

            val productCategories = productType.productCategories
            if (productCategories != null) {
                // Runs only when both the product type and its category list are non-null, reusing
                // the offerDependencies already passed to setBalanceAndDependencies.
                viewModel.filterPasses(productCategories, offerDependencies, null)
            }
        }
    }

    companion object {
        private const val OFFER_DEPENDENCIES_KEY = "offerDependencies"
        private const val PRODUCTTYPE2_KEY = "productType2"
        private const val PID_KEY = "pid"
        private const val RATEPLANID_KEY = "ratePlanId"
        private const val ENTRY_POINT_KEY = "entryPoint"

        /**
         * offerDependencies and entryPoint may be null; a null entry point is stored as is and
         * read back as an empty string by orEmpty.
         */
        fun newInstance(
            offerDependencies: DataBalance?,
            productType: ProductGroups.ProductGroup.ProductType,
            pid: String,
            ratePlanId: Int,
            entryPoint: String?
        ): PassesTabFragment {
            val fragment = PassesTabFragment()

            val args = Bundle()
            args.putSerializable(OFFER_DEPENDENCIES_KEY, offerDependencies)
            args.putSerializable(PRODUCTTYPE2_KEY, productType)
            args.putString(PID_KEY, pid)
            args.putInt(RATEPLANID_KEY, ratePlanId)
            args.putString(ENTRY_POINT_KEY, entryPoint)
            fragment.arguments = args

            return fragment
        }
    }
}
