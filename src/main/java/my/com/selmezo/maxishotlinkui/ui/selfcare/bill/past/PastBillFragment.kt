/*
 * Loads statements and payments from the arguments into BillsViewModel and serves as its
 * navigator. As navigator it opens a statement, shows a confirm dialog for applying a statement,
 * and goes to the apply screen once that dialog is confirmed. Two navigator queries read flags
 * from the view model of the parent BillFragment, which is captured in onViewCreated. Without that
 * parent, both queries answer false.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.past

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.ListScreenBinding
import bills.BillsNavigator
import bills.BillsViewModel
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PastBillFragment : BaseFragment<ListScreenBinding, BillsViewModel>(),
    BillsNavigator {

    val viewModel: BillsViewModel by viewModel()

    /**
     * Holds the parent only when it is a BillFragment and is set in onViewCreated, so a query made
     * before then, or under another parent, finds null.
     */
    private var billFragment: BillFragment? = null

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_past_bill
    }

    override fun obtainViewModel(): BillsViewModel {
        return viewModel
    }

    override fun isBottomNavHidden(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (parentFragment != null) {
            parentFragment?.let { parentFragment ->
                if (parentFragment is BillFragment) {
                    billFragment = parentFragment
                }
            }
        }

        val billingStatements: BillsStatementsResponse? =
            getArgumentSerializable("billing_statements", BillsStatementsResponse::class.java)
        val billingPayments: BillsPaymentsResponse? =
            getArgumentSerializable("billing_payments", BillsPaymentsResponse::class.java)
        // Set before the lists are passed in, so it is already in place if setBills or
        // setPaymentList reach the navigator.
        viewModel.navigator = this

        // Each list is set only when its argument is present, so a missing key leaves the view
        // model's current data untouched.
        if (billingStatements != null) {
            viewModel.setBills(billingStatements)
        }
        if (billingPayments != null) {
            viewModel.setPaymentList(billingPayments)
        }
    }

    /**
     * These queries answer false when there is no BillFragment parent, when its view model is
     * null, or when the flag has no value yet.
     */
    override fun hasPastBill(): Boolean =
        billFragment?.viewModel?.statementFlowEnabled?.value ?: false

    override fun canApplyStatement(): Boolean =
        billFragment?.viewModel?.paymentFlowEnabled?.value ?: false

    /**
     * showApplyDialog passes this tag and onDialogPositive matches on it, so both must use this
     * same value.
     */
    private val applyStatementDialogTag = "dialogApplyAnnualStatement"

    override fun showApplyDialog() {
        dialogHelper.showConfirmDialog(
            getString(ResourceIdsPrimary2.applyStatementDialogTitle),
            getString(ResourceIdsPrimary2.applyStatementDialogMessage),
            getString(android.R.string.cancel),
            getString(ResourceIdsPrimary2.applyStatementDialogConfirm),
            applyStatementDialogTag
        )
    }

    override fun openStatement(statement: BillsStatementsResponse.Bills) {
        findNavController().navigate(Directions.actionViewStatement(statement))
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            // Only this tag leads to an action, and any other tag is ignored.
            applyStatementDialogTag -> openApplyStatement()
        }
    }

    override fun onDialogCancel(dialogTag: String) {
        when (dialogTag) {
            applyStatementDialogTag -> {}
        }
    }

    override fun openApplyStatement() {
        val destination = Directions.actionApplyAnnualStatement(true, null)
        // Navigates safely, unlike the other navigation calls here: a destination the graph does
        // not hold is ignored rather than thrown.
        try {
            findNavController().navigate(destination)
        } catch (_: IllegalArgumentException) {}
    }

    companion object {}
}
