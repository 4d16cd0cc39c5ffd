/*
 * Runs the roaming pass details screen. It copies the navigation arguments into the view model,
 * registers itself as the view model's navigator, and answers its callbacks for rates, help,
 * product detail and purchase. Buying a postpaid pass takes two dialogs in order. A positive
 * answer on the enable-roaming dialog opens the DalriVan dialog. A positive answer there stores
 * the home arguments and moves to the Lottie screen, clearing the roaming graph. A web page
 * dismissal reported through the saved state also reopens the enable-roaming dialog.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.roaming.roamingdetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.base.ColoredBaseScreen
import app.base.ResultListener
import app.resources2.ResourceIds
import app.ui.binding.WebPageBinding
import app.dialog.DialogListener
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.DalriVanModel
import my.com.selmezo.hotlink.model.HomeArgumentsModel
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import resources.R
import app.roaming2.RoamingDetailsFragmentArgs
import app.roaming2.RoamingDetailsListener
import app.roaming2.RoamingDetailsViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.navigateBanner
import app.binding.adapters.observeNavEntry

class RoamingDetailsFragment : ColoredBaseScreen<WebPageBinding, RoamingDetailsViewModel>(),
    RoamingDetailsListener, DialogListener, ResultListener {

    private val viewModel: RoamingDetailsViewModel by viewModel()
    /**
     * onDialogPositive uses these tags to tell the two dialogs apart, and the DalriVan tag also
     * travels inside the model that dialog shows.
     */
    private val dalriVanDialogTag = "dialogDalriVan"
    private val enableRoamingDialogTag = "dialogEnableInternationalRoaming"

    override fun getLayoutId(): Int = R.layout.fragment_roaming_details

    override fun provideViewModel(): RoamingDetailsViewModel = viewModel

    override fun getScreenName(): String = ""

    override fun getCategory(): String = ""

    override fun onCheckRatesClicked() {
        AnalyticsEvents.logEvent(
            "roaming_check_rates",
            "Roaming",
            "Roaming Check Rates",
            "Check Roaming Rates"
        )
        // If the view model has no terms URL yet, the event is still logged but no navigation
        // happens.
        viewModel.tncUrl.value?.let {
            navigateBanner(
                it,
                findNavController()
            )
        }
    }

    override fun openHelp() {
        findNavController().navigate(ResourceIds.helpFragment)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    private fun trackPageView() {
        AnalyticsEvents.logScreenView("LanreLix | Roaming Pass")
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun getContentFragment(): RoamingDetailsFragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.roamingDetailsNavigator = this
        val args by navArgs<RoamingDetailsFragmentArgs>()
        viewModel.countryName.value = args.countryName
        viewModel.planLoading.value = args.countryCode
        viewModel.balanceLoading.value = args.displayName
        // Registers this screen on its own back stack entry, so results that come back to it can
        // reach onResult.
        observeNavEntry(R.id.roamingDetailsFragment, this)
    }

    private fun addRoamingPassToCart() {
        // Without a selected postpaid product, nothing is logged and no dialog opens.
        viewModel.selectedPostpaidProduct?.let {
            AnalyticsEvents.logEvent(
                "add_to_cart",
                "Roaming",
                "Roaming Pass - Add To Cart",
                it.name
            )
            val productDesc =
                it.pass_detail ?: ""
            val location = viewModel.countryName.value ?: ""
            // The billing offer id and the barred flag come from the view model, and the name,
            // amount and boid come from the selected product.
            val dalriVanModel = DalriVanModel(
                it.name,
                productDesc,
                it.amount,
                viewModel.ratePlanBillingOfferId,
                it.boid,
                location,
                dalriVanDialogTag,
                viewModel.postpaidBarred,
            )
            dialogLauncher().showDalriVan(
                dalriVanModel,
                dalriVanDialogTag
            )
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == dalriVanDialogTag) {
            // The home arguments are stored only while the fragment still has a context; the
            // navigation below runs either way.
            context?.let {
                // Pass arguments to the home screen
                val homeArguments = HomeArgumentsModel(
                    roamingSuccess = true,
                    roamingPassName = viewModel.selectedPostpaidProduct?.name ?: "",
                )
                // The model is encoded as JSON with its own serializer under the "homeArgument"
                // key, for example roamingSuccess true plus the pass name, or an empty name if no
                // product is selected.
                PreferenceStore.putString2(
                    it,
                    "homeArgument",
                    Json.encodeToString(HomeArgumentsModel.serializer(), homeArguments)
                )
            }
            findNavController().navigate(
                Directions.actionGlobalLottieFragment(),
                navOptions {
                    // Popping up to and including the roaming graph takes these screens off the
                    // back stack, so Back from the Lottie screen does not return here.
                    popUpTo(R.id.roaming_navigation) {
                        inclusive = true
                    }
                }
            )
        }
        // These are two separate checks, but a tag can match only one of them, so a single answer
        // never triggers both branches.
        if (dialogTag == enableRoamingDialogTag) addRoamingPassToCart()
    }

    override fun onEnableRoamingDismissed() {
        // The dialog's positive answer comes back through onDialogPositive under
        // enableRoamingDialogTag.
        dialogLauncher().showEmptyDialog(enableRoamingDialogTag)
    }

    override fun openProductDetail(product: Product, countryName: String) {
        val directions =
            Directions.actionGlobalProductDetailFragment(
                product = product,
                countryName = countryName
            )
        findNavController().navigate(
            directions
        )
    }

    // A postpaid pass picked from the plan list first asks for international roaming (the enable-roaming dialog
    // checks it and leads on to the buy dialog once it is on).
    override fun openPostpaidRoamingPlan() {
        onEnableRoamingDismissed()
    }

    /**
     * Results returned to this screen go through the same saved-state handling.
     */
    override fun onResult(savedStateHandle: SavedStateHandle) {
        handleSavedState(savedStateHandle)
    }

    override fun handleSavedState(savedStateHandle: SavedStateHandle) {
        // The flag is removed once read, so the same result is not handled twice; a false value
        // only clears it.
        savedStateHandle.get<Boolean>("webViewDismissed")?.let {
            if (it) {
                // Records the dismissal in memory before the enable-roaming dialog is shown again.
                MemoryStore.put("dismissedVasPage", true)
                onEnableRoamingDismissed()
            }
            // Reset the savedStateHandle variable
            savedStateHandle.remove<Boolean>("webViewDismissed")
        }
    }

    companion object
}
