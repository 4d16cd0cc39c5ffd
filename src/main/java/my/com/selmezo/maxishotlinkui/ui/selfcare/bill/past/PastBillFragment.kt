package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.past

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import core.R
import core.navigateSafely
import databinding.PastBillBinding
import my.com.selmezo.hotlink.NavigationDirections
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pastbill.PastBillNavigator
import pastbill.PastBillViewModel
import utils.readArgument

/**
 * Lists past statements and payments and routes the annual statement request through a
 * confirmation dialog.
 */
class PastBillFragment : BaseFragment<PastBillBinding, PastBillViewModel>(),
    PastBillNavigator {

    val viewModel: PastBillViewModel by viewModel()

    private var billFragment: BillFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_past_bill
    }

    override fun obtainViewModel(): PastBillViewModel {
        return viewModel
    }

    override fun isBottomNavHidden(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps a reference to the parent only when it is a BillFragment; otherwise both flow
        // checks below report false.
        if (parentFragment != null) {
            parentFragment?.let { parentFragment ->
                if (parentFragment is BillFragment) {
                    billFragment = parentFragment
                }
            }
        }

        val billingStatements: BillsStatementsResponse? =
            readArgument(this, "billing_statements", BillsStatementsResponse::class.java)
        val billingPayments: BillsPaymentsResponse? =
            readArgument(this, "billing_payments", BillsPaymentsResponse::class.java)
        viewModel.setNavigator(this)

        // Statements and payments are set independently, so either list may be shown while the
        // other argument is absent.
        if (billingStatements != null) {
            viewModel.setStatements(billingStatements)
        }
        if (billingPayments != null) {
            viewModel.setPayments(billingPayments)
        }
    }

    /**
     * Disabled whenever the parent is missing or its flag has no value yet.
     */
    override fun isStatementFlowEnabled(): Boolean =
        billFragment?.viewModel?.statementFlowEnabled?.value ?: false

    override fun isPaymentFlowEnabled(): Boolean =
        billFragment?.viewModel?.paymentFlowEnabled?.value ?: false

    /**
     * The same tag links the dialog shown below with the positive and cancel callbacks, so
     * changing it in one place breaks the other.
     */
    private val applyStatementDialogTag = "dialogApplyAnnualStatement"

    override fun showApplyAnnualStatementDialog() {
        dialogHelper.showConfirmationDialog(
            getString(R.string.apply_annual_statement_title),
            getString(R.string.apply_annual_statement_message),
            getString(android.R.string.cancel),
            getString(R.string.apply_annual_statement_confirm),
            applyStatementDialogTag
        )
    }

    override fun navigateToStatementDetail(statement: BillsStatementsResponse.Bills) {
        findNavController().navigate(NavigationDirections.actionToStatementDetail(statement))
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            // Only the confirm button of the annual statement dialog navigates; cancelling does
            // nothing.
            applyStatementDialogTag -> navigateToApplyAnnualStatement()
        }
    }

    override fun onDialogCancel(dialogTag: String) {
        when (dialogTag) {
            applyStatementDialogTag -> {}
        }
    }

    override fun navigateToApplyAnnualStatement() {
        val destination = NavigationDirections.actionToApplyAnnualStatement(true, null)
        // Goes through navigateSafely rather than navigate directly as the other navigation calls
        // here do.
        navigateSafely(findNavController(), destination)
    }

    companion object {}
}
