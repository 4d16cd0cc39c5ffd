/*
 * Shows a list of add-on passes built from arguments that newInstance packs, and feeds them to
 * AddOnPassesViewModel for display. onViewCreated reads the bundle and pushes the product type,
 * balance and offer dependencies into the view model. It then binds this fragment as both
 * navigators, so the view model can call back for pass details and prompts. ratePlanId and
 * entryPoint are kept in fields because getRatePlanId and openPassDetails read them after setup.
 * createViewModel returns the same Koin-provided instance held in viewModelDelegate, so the base
 * class and this fragment share one view model.
 */
package addons

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.InsiderTracker
import app.base.BaseScreenFragment
import app.binding.adapters.ApiFacade
import app.binding.adapters.getArgumentSerializable
import app.dialog.DialogListener
import app.passes.PassesNavigator
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.RecyclerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductGroups

class AddOnPassesDialog : BaseScreenFragment<RecyclerBinding, AddOnPassesViewModel>(), PassesNavigator, OtherProductNavigator,
    DialogListener {
    /**
     * Empty until onViewCreated reads the argument; openPassDetails forwards it to the product
     * detail destination.
     */
    private  var entryPoint: String =""
    private val viewModelDelegate by viewModel<AddOnPassesViewModel>()
    /**
     * Both prompt methods pass this one tag to dialogLauncher.
     */
    private val dialogTag = "dialogAddOn"
    /**
     * Stays 0 until arguments are read, and is also 0 when the bundle has no "ratePlanId", since
     * Bundle.getInt defaults to 0.
     */
    private var ratePlanId: Int = 0
    override fun getRatePlanId(): Int = ratePlanId
    override fun isBottomBarEnabled(): Boolean = true
    override fun getLayoutResource(): Int = ResourceIdsPrimary.dialogAddOnPasses

    val dataManager: ApiFacade get() = viewModelDelegate.dataManager
    /**
     * Shows the add-on prompt strings; nothing is shown while the fragment has no context, for
     * example when it is detached.
     */
    override fun showErrorDialog() {
        context?.let { context ->
            dialogLauncher.showPrompt(message = context.getString(ResourceIdsPrimary2.addOnPromptMessage),
                title = context.getString(ResourceIdsPrimary2.addOnPromptTitle),
                negative = context.getString(ResourceIdsPrimary2.addOnPromptNegative),
                positive = context.getString(ResourceIdsPrimary2.addOnPromptPositive),
                dialogTag = dialogTag)
        }
    }
    /**
     * Records the view with the view model's screen name, then navigates to the global product
     * detail destination with a fixed "Others" screen name and the stored entryPoint.
     */
    override fun openPassDetails(gaPassScreen: String, product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product) {
        InsiderTracker.instance.viewInternetDetails(viewModelDelegate.screenName,product.productCategory,product.title,product)
        findNavController().navigate(
            Directions.actionGlobalProductDetailFragment(gaPassScreen = gaPassScreen, passDetails = product, screenName = "Others",entryPoint = entryPoint, analyticsScreenName = viewModelDelegate.screenName)
        )
    }


    override fun getToken(): MicroserviceToken? = viewModelDelegate.token

    override fun onDialogTagSet(dialogTag: String) {

    }

    override fun onDialogDismissed(dialogTag: String) {
    }

    override fun createViewModel(): AddOnPassesViewModel {
        return viewModelDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance writes; the type's code is copied into the base
        // class's extra.
        val type = getArgumentSerializable(
            "productType3",
            ProductGroups.ProductGroup.ProductType::class.java
        )
        extra = type?.code
        // Missing values fall back to 0 and "", the same defaults the fields start with.
        ratePlanId = this.arguments?.getInt("ratePlanId") ?:0
        entryPoint = this.arguments?.getString("entryPoint") ?:""
        val balance = getArgumentSerializable(
            "dataBalance",
            DataBalance::class.java
        )
        val passes = getArgumentSerializable(
            "productGroup",
            ProductGroups::class.java
        )?.offerTypeDependencies
        // The product list is published only when a type was passed. Add-on visibility also needs
        // a balance, because hasBasePass is read from it.
        if (type != null) {
            balance?.let {
                viewModelDelegate.updateAddOnVisibility(
                    productType = type,
                    hasBasePass = it.hasBasePass()
                )
            }
            type.productCategories?.let { viewModelDelegate.publishProducts(passes = it) }
        }
        // These run whether or not a type was passed, so balance and offers still publish on their
        // own. Navigators are bound last; until then the view model's lateinit
        // otherProductNavigator would throw if read.
        viewModelDelegate.publishAnalytics()
        viewModelDelegate.publishBalanceAndOffers(balance = balance, passes = passes)
        viewModelDelegate.bindNavigators(this, this)
    }

    override fun showRetryDialog() {
        context?.let { context ->
            dialogLauncher.showPrompt(message = context.getString(ResourceIdsPrimary2.addOnPromptMessage),
                title = context.getString(ResourceIdsPrimary2.addOnPromptTitle),
                negative = context.getString(ResourceIdsPrimary2.addOnPromptNegative),
                positive = context.getString(ResourceIdsPrimary2.addOnPromptPositive),
                dialogTag = dialogTag)
        }
    }

    companion object {
        /**
         * Stores every input in the arguments bundle under the keys onViewCreated reads back; a
         * null balance, group, type or entry point is stored as null and read back as null.
         */
        fun newInstance(
            balance: DataBalance?,
            passes: ProductGroups?,
            productType: ProductGroups.ProductGroup.ProductType?,
            ratePlanId:Int,
            entryPoint:String?
        ): AddOnPassesDialog {
            return AddOnPassesDialog().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("dataBalance", balance)
                        putSerializable("productGroup", passes)
                        putSerializable("productType3", productType)
                        putInt("ratePlanId", ratePlanId)
                        putString("entryPoint", entryPoint)

                    }
            }
        }
    }
}
