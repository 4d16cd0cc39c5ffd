package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.current

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import core.R
import currentbill.CurrentBillNavigator
import currentbill.CurrentBillViewModel
import databinding.BillBinding
import databinding.CurrentBillBinding
import my.com.selmezo.hotlink.NavigationDirections
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.readArgument

/**
 * Shows the current bill inside the parent BillFragment's tabs and carries out the view model's
 * navigation requests for payment and tab selection.
 */
class CurrentBillFragment : BaseFragment<CurrentBillBinding, CurrentBillViewModel>(),
    CurrentBillNavigator {


    private var latestLineCharges: LineChargesLatestResponse? = null
    private var billingDetails: PostpaidBillsDetails? = null
    private var accountDetails: PostpaidAccountDetail.AccountDetail? = null
    private var billingMethods: BillsMethodsResponse? = null
    val viewModel: CurrentBillViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_current_bill
    }

    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun obtainViewModel(): CurrentBillViewModel {
        return viewModel
    }

    override fun isBottomNavHidden(): Boolean {
        return true
    }

    override fun navigateToPayment(
        view: View,
        email: String,
        amount: Int,
        billDueDate: String
    ) {
        findNavController().navigate(NavigationDirections.actionToPayment(email, amount, billDueDate))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is read and initData is never called, so the view model keeps
        // whatever state it had; the navigator is still set below.
        arguments?.let {
            // Each argument is read separately and may come back null; all four are passed to
            // initData together, so a missing key reaches the view model as a null value.
            latestLineCharges = readArgument(this, "latestLineCharges", LineChargesLatestResponse::class.java)
            billingDetails = readArgument(this, "billing_details", PostpaidBillsDetails::class.java)
            accountDetails = readArgument(this, "accountDetails", PostpaidAccountDetail.AccountDetail::class.java)
            billingMethods = readArgument(this, "billing_methods", BillsMethodsResponse::class.java)
            viewModel.initData(
                latestLineCharges,
                billingDetails,
                accountDetails,
                billingMethods
            )
        }
        // Set after initData, so any navigator call made while initialising would find no
        // navigator yet.
        viewModel.setNavigator(this)
    }

    // Selects the first tab of the parent BillFragment's tab layout
    override fun selectCurrentTab() {
        if (parentFragment != null) {
            parentFragment?.let { parentFragment ->
                if (parentFragment is BillFragment) {
                    val currentTabLayout =
                        (parentFragment.binding as BillBinding).tabLayout.getTabAt(0)
                    currentTabLayout?.select()
                }
            }
        }
    }
}
