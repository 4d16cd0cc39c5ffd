/*
 * Reads an account detail and unbilled line charges from the fragment arguments when the view is
 * created and hands both to NextBillViewModel. It registers itself as that view model's navigator
 * first. The bottom navigation stays hidden while it is shown, and both dialog callbacks do
 * nothing.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.next

import android.os.Bundle
import android.view.View
import core.R
import app.ui.binding.ListPanelBinding
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import app.list.NextBillNavigator
import app.list.NextBillViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.adapters.getArgumentSerializable

class NextBillFragment : BaseFragment<ListPanelBinding, NextBillViewModel>(),
    NextBillNavigator {

    val viewModel: NextBillViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_next_bill
    }


    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun obtainViewModel(): NextBillViewModel {
        return viewModel
    }

    override fun isBottomNavHidden(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Neither argument is checked, so a missing key reaches bindAccountDetail as null, and the
        // view model must handle it.
        val accountDetail =
            getArgumentSerializable("accountDetails", PostpaidAccountDetail.AccountDetail::class.java)
        val unbilledLineCharges =
            getArgumentSerializable("unbilledLineCharges", LineChargesUnbilledResponse::class.java)

        // The navigator is set before bindAccountDetail, so the view model may navigate while initialising.
        viewModel.nextBillNavigator = this
        viewModel.bindAccountDetail(accountDetail, unbilledLineCharges)
    }

    companion object {}
}
