/*
 * Shows the add-on products of one prepaid product type as the full-screen "Others" tab and opens
 * a product's detail screen when one is chosen. newInstance stores the product type, data balance,
 * rate plan and entry point as arguments. onViewCreated reads these into AddOnPassesViewModel and
 * then binds this fragment as its PassesNavigator and OtherProductNavigator. Through those
 * interfaces the view model asks for the token and rate plan, raises prompts and calls
 * openPassDetails. Rate plan and entry point keep their defaults until onViewCreated runs.
 */
package my.com.selmezo.maxishotlinkui.ui.internet.tab.prepaid.other

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.PlainBinding
import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType
import my.com.selmezo.maxishotlinkui.base.BaseTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import addons.AddOnPassesViewModel
import addons.OtherProductNavigator
import app.passes.PassesNavigator
import resources.R
import app.analytics.InsiderTracker
import app.binding.adapters.getArgumentSerializable

class OtherProductFragment :
    BaseTabFragment<PlainBinding, AddOnPassesViewModel>(),
    PassesNavigator,
    OtherProductNavigator {
    /**
     * The token comes from the view model, so it is valid only once it has been created.
     */
    override fun getToken(): MicroserviceToken? = viewModel.token

    override val tabLayoutId: Int
        get() = R.layout.fragment_third_product

    override val isTabFullScreen: Boolean
        get() = true

    private val viewModel by viewModel<AddOnPassesViewModel>()

    override fun createTabViewModel(): AddOnPassesViewModel = viewModel

    /**
     * Both prompts below are shown under this one tag.
     */
    private val addOnDialogTag = "dialogAddOn"

    override fun onDialogPositive(dialogTag: String) {
        //TODO Not implemented
    }

    override fun onDialogCancel(dialogTag: String) {
        //TODO Not implemented
    }

    /**
     * Nothing is shown while the fragment has no context, for example before attach or after
     * detach.
     */
    override fun showErrorDialog() {
        context?.let {
            dialogHelper.showPrompt(
                it.getString(R.string.f_oops_something_went_wrong_title),
                it.getString(R.string.f_oops_something_went_wrong_message),
                positive = it.getString(R.string.common_ok),
                negative = it.getString(R.string.common_cancel),
                dialogTag = addOnDialogTag
            )
        }
    }

    /**
     * Uses the same title, message, buttons and tag as showErrorDialog.
     */
    override fun showRetryDialog() {
        context?.let {
            dialogHelper.showPrompt(
                it.getString(R.string.f_oops_something_went_wrong_title),
                it.getString(R.string.f_oops_something_went_wrong_message),
                positive = it.getString(R.string.common_ok),
                negative = it.getString(R.string.common_cancel),
                dialogTag = addOnDialogTag
            )
        }
    }

    override fun openPassDetails(
        gaPassScreen: String,
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product
    ) {
        // tabTitle here is the product type code taken in onViewCreated, and it can be null.
        InsiderTracker.viewInternetDetails(tabTitle, product.productCategory, product.title, product)

        findNavController().navigate(
            NavGraphDirections.actionGlobalProductDetail(
                gaPassScreen = gaPassScreen,
                product = product,
                tabName = "Others",
                entryPoint = entryPoint
            )
        )
    }

    /**
     * Stays 0 until onViewCreated runs, and also when there are no arguments. getRatePlanId
     * returns it unchanged.
     */
    private var ratePlanId: Int = 0

    override fun getRatePlanId(): Int = ratePlanId

    private var entryPoint: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys read here match those written by newInstance, and each read yields null when
        // its argument is absent.
        val productType = getArgumentSerializable("productType3", ProductType::class.java)
        // Null when the product type argument is missing or the type has no code.
        tabTitle = productType?.code
        ratePlanId = arguments?.getInt("ratePlanId") ?: 0
        entryPoint = arguments?.getString("entryPoint") ?: ""
        val dataBalance = getArgumentSerializable("offerDependencies", DataBalance::class.java)

        // Add-on visibility is updated only when both the product type and the balance exist,
        // decided by hasBasePass. Products are published only for a non-null category list.
        // Without a product type neither step runs, but the calls below still do.
        productType?.let {
            dataBalance?.let {
                viewModel.updateAddOnVisibility(productType, dataBalance.hasBasePass())
            }
            productType.productCategories?.let {
                viewModel.publishProducts(it)
            }
        }
        // The tracker is published after the product type and categories are set, unlike the other
        // tab which publishes it first.
        viewModel.publishAnalytics()
        // Runs even when the balance is null, and its second argument is always null from this
        // fragment.
        viewModel.publishBalanceAndOffers(dataBalance, null)
        // Bound after the data above is published. This fragment is passed for both parameters
        // because it implements both navigator interfaces.
        viewModel.bindNavigators(this, this)
    }

    companion object {
        /**
         * dependency and entryPoint may be null. A null entryPoint becomes an empty string when it
         * is read back, and a null dependency skips the add-on visibility update.
         */
        fun newInstance(
            dependency: DataBalance?,
            productTypes: ProductType,
            ratePlanId: Int,
            entryPoint: String?
        ): OtherProductFragment {

            val fragment = OtherProductFragment()
            val extra = Bundle().apply {
                putSerializable("offerDependencies", dependency)
                putSerializable("productType3", productTypes)
                putInt("ratePlanId", ratePlanId)
                putString("entryPoint", entryPoint)
            }
            fragment.arguments = extra
            return fragment
        }
    }
}
