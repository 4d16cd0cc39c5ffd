package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.current

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.bill.BillDetailsViewModel
import app.bill.BillsNavigator
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.ui.binding.MainScreenBinding2
import app.ui.binding.ShopItemBaseBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the current bill inside the parent BillFragment's tabs and carries out the view model's
 * navigation requests for payment and tab selection.
 */
class CurrentBillFragment : BaseFragment<ShopItemBaseBinding, BillDetailsViewModel>(),
    BillsNavigator {


    private var latestLineCharges: LineChargesLatestResponse? = null
    private var billingDetails: PostpaidBillsDetails? = null
    private var accountDetails: PostpaidAccountDetail.AccountDetail? = null
    private var billingMethods: BillsMethodsResponse? = null
    val viewModel: BillDetailsViewModel by viewModel()

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_current
    }

    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun obtainViewModel(): BillDetailsViewModel {
        return viewModel
    }

    override fun isBottomNavHidden(): Boolean {
        return true
    }

    override fun navigateToPayBill(
        view: View,
        email: String,
        amountCents: Int,
        billDueDate: String
    ) {
        findNavController().navigate(Directions.payBill(email, amountCents, billDueDate))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is read and bindBillDetails is never called, so the view model keeps
        // whatever state it had; the navigator is still set below.
        arguments?.let {
            // Each argument is read separately and may come back null; all four are passed to
            // bindBillDetails together, so a missing key reaches the view model as a null value.
            latestLineCharges = getArgumentSerializable("latestLineCharges", LineChargesLatestResponse::class.java)
            billingDetails = getArgumentSerializable("billing_details", PostpaidBillsDetails::class.java)
            accountDetails = getArgumentSerializable("accountDetails", PostpaidAccountDetail.AccountDetail::class.java)
            billingMethods = getArgumentSerializable("billing_methods", BillsMethodsResponse::class.java)
            viewModel.bindBillDetails(
                latestLineCharges,
                billingDetails,
                accountDetails,
                billingMethods
            )
        }
        // Set after bindBillDetails, so any navigator call made while initialising would find no
        // navigator yet.
        viewModel.setNavigator(this)
    }

    // Selects the first tab of the parent BillFragment's tab layout
    override fun selectBillTab() {
        if (parentFragment != null) {
            parentFragment?.let { parentFragment ->
                if (parentFragment is BillFragment) {
                    val currentTabLayout =
                        (parentFragment.binding as MainScreenBinding2).tabLayout.getTabAt(0)
                    currentTabLayout?.select()
                }
            }
        }
    }
}
