package my.com.selmezo.maxishotlinkui.ui.internet.tab.prepaid.other

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import databinding.OtherProductTabBinding
import my.com.selmezo.hotlink.NavGraphDirections
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType
import my.com.selmezo.maxishotlinkui.base.BaseTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import otherproduct.OtherProductDataListener
import otherproduct.OtherProductViewModel
import productview.OtherProductView
import resources.R
import tracking.TrackingHelper
import utils.BundleCompat
import utils.ProductDataSource

class OtherProductFragment :
    BaseTabFragment<OtherProductTabBinding, OtherProductViewModel>(),
    OtherProductView,
    OtherProductDataListener {
    /**
     * Both the token and the data source come from the view model, so they are valid only once it
     * has been created.
     */
    override fun getMicroserviceToken(): MicroserviceToken = viewModel.getMicroserviceToken()

    override val tabLayoutId: Int
        get() = R.layout.f_other_product_tab

    override val isTabFullScreen: Boolean
        get() = true

    private val viewModel by viewModel<OtherProductViewModel>()

    override fun createTabViewModel(): OtherProductViewModel = viewModel

    private val addOnDialogTag = "dialogAddOn"

    override fun getDataSource(): ProductDataSource = viewModel.getDataSource()

    override fun onDialogPositive(dialogTag: String) {
        //TODO Not implemented
    }

    override fun onDialogCancel(dialogTag: String) {
        //TODO Not implemented
    }

    /**
     * Network and general errors show the same dialog under the same tag, and both dialog
     * callbacks do nothing.
     */
    override fun showErrorDialog() {
        context?.let {
            dialogHelper.show(
                it.getString(R.string.f_oops_something_went_wrong_title),
                it.getString(R.string.f_oops_something_went_wrong_message),
                it.getString(R.string.common_ok),
                it.getString(R.string.common_cancel),
                addOnDialogTag
            )
        }
    }

    override fun showNetworkError() {
        context?.let {
            dialogHelper.show(
                it.getString(R.string.f_oops_something_went_wrong_title),
                it.getString(R.string.f_oops_something_went_wrong_message),
                it.getString(R.string.common_ok),
                it.getString(R.string.common_cancel),
                addOnDialogTag
            )
        }
    }

    override fun onProductClicked(
        gaPassScreen: String,
        product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product
    ) {
        TrackingHelper.trackOfferClick(getTabTitle(), product.productCategory, product.title, product)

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
     * Zero when the argument is missing; getInt without a default also gives 0.
     */
    private var ratePlanId: Int = 0

    override fun getRatePlanId(): Int = ratePlanId

    private var entryPoint: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key "productType3" must match newInstance; without it the tab title is null and no
        // categories are set.
        val productType = BundleCompat.get(this, "productType3", ProductType::class.java)
        setTabTitle(productType?.code)
        ratePlanId = arguments?.getInt("ratePlanId") ?: 0
        entryPoint = arguments?.getString("entryPoint") ?: ""
        val dataBalance = BundleCompat.get(this, "offerDependencies", DataBalance::class.java)

        // The product type is set only when both the type and the data balance exist, but the
        // categories are set whenever the type has them.
        productType?.let {
            dataBalance?.let {
                viewModel.setProductType(productType, dataBalance.hasBasePass())
            }
            productType.productCategories?.let {
                viewModel.setProductCategories(it)
            }
        }
        // Reset runs after the product type and categories are set, unlike the other tab which
        // resets first; moving it changes what survives.
        viewModel.reset()
        // The data balance is passed even when null.
        viewModel.setDataBalance(dataBalance)
        viewModel.bindListeners(this, this)
    }

    companion object {
        /**
         * The dependency may be null; the product type is required and is the source of the tab
         * title.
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
