/*
 * Hosts the past-bill list screen inside a BillFragment parent. It feeds statement and payment
 * data from its arguments into BillsViewModel and acts as that view model's navigator. The view
 * model asks it whether the parent has the statement and payment flows enabled. It then calls back
 * to open a statement, to open the apply-statement bottom sheet, or to show a confirmation prompt
 * whose positive answer opens that sheet.
 */
package bills

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.ListScreenBindingBase
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.showBottomSheetWithDirections
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnnualStatementFragment : BaseFragment<ListScreenBindingBase, BillsViewModel>(), BillsNavigator {

    val viewModel: BillsViewModel by viewModel()
    /**
     * Stays null when the fragment is not nested in a BillFragment, which makes both flow checks
     * return false.
     */
    private var parentBillFragment: BillFragment? = null
    /**
     * Identifies the apply prompt's answers in the dialog callbacks.
     */
    private val applyDialogTag = "dialogApplyAnnualStatement"

    override fun getLayoutId() = ResourceIdsPrimary.fragment_past_bill

    override fun provideViewModel(): BillsViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment is BillFragment) {
            parentBillFragment = parentFragment as BillFragment
        }

        // An argument that is missing leaves the matching LiveData unset rather than cleared.
        val billsStatementsResponse =
            getArgumentSerializable("billing_statements", BillsStatementsResponse::class.java) as BillsStatementsResponse?

        val billPaymentsResponse =
            getArgumentSerializable("billing_payments", BillsPaymentsResponse::class.java) as BillsPaymentsResponse?

        viewModel.navigator = this

        if (billsStatementsResponse != null) {
            viewModel.setBills(billsStatementsResponse)
        }

        if (billPaymentsResponse != null) {
            viewModel.setPaymentList(billPaymentsResponse)
        }
    }

    override fun isBottomBarVisible(): Boolean {
        // Defaults to showing the bottom bar when either the flag or the whole arguments bundle is
        // absent.
        return arguments?.getBoolean("showBottomNavBar", true) ?: true
    }

    override fun showApplyDialog() {
        dialogLauncher().showPrompt(
            getString(ResourceIdsPrimary2.applyStatementDialogTitle), getString(ResourceIdsPrimary2.applyStatementDialogMessage),
            getString(android.R.string.cancel), getString(ResourceIdsPrimary2.applyStatementDialogConfirm), applyDialogTag
        )
    }

    override fun hasPastBill(): Boolean {
        // Reads the parent's LiveData value at call time; a missing parent, view model or value
        // counts as disabled.
        return parentBillFragment?.viewModel?.statementFlowEnabled?.value ?: false
    }

    override fun canApplyStatement(): Boolean {
        return parentBillFragment?.viewModel?.paymentFlowEnabled?.value ?: false
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            // Only the apply prompt is handled here; any other tag is ignored.
            applyDialogTag -> openApplyStatement()
        }
    }

    override fun openApplyStatement() {
        findNavController().showBottomSheetWithDirections(Directions.actionApplyAnnualStatement(true, null))
    }

    override fun openStatement(statement: BillsStatementsResponse.Bills) {
        findNavController().navigate(Directions.actionViewStatement(statement))
    }

    override fun onDialogNegative(dialogTag: String) {
        when (dialogTag) {
            // Declining the apply prompt needs no further action.
            applyDialogTag -> {
            }
        }
    }

    companion object {
    }
}
