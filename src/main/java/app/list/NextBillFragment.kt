/*
 * Displays the next-bill details for a postpaid account. Once the view is created, it reads the
 * account detail and the unbilled line charges from the fragment arguments. It then registers
 * itself as the view model's navigator and hands both values to the view model. Bottom-bar
 * visibility also comes from the arguments.
 */
package app.list

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.ui.binding.TextBinding2
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import org.koin.androidx.viewmodel.ext.android.viewModel

class NextBillFragment :
    BaseFragment<TextBinding2, NextBillViewModel>(),
    NextBillNavigator {
    companion object

    val viewModel: NextBillViewModel by viewModel()

    override fun provideViewModel(): NextBillViewModel = viewModel

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_next_bill
    }

    override fun isBottomBarVisible(): Boolean {
        // This is true when there are no arguments or the key is absent, so the bar is hidden only
        // when false is passed explicitly.
        return arguments?.getBoolean("showBottomNavBar", true) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val accountDetail = getArgumentSerializable(
            key = "accountDetails",
            clazz = PostpaidAccountDetail.AccountDetail::class.java
        )

        val linesCharges = getArgumentSerializable(
            key = "unbilledLineCharges",
            clazz = LineChargesUnbilledResponse::class.java
        )

        // The view model's navigator getter reads this lateinit field, so it must be assigned here
        // before anything asks the view model for its navigator.
        viewModel.nextBillNavigator = this
        viewModel.bindAccountDetail(accountDetail, linesCharges)
    }

    override fun onDialogPositive(dialogTag: String) {
    }

    override fun onDialogNegative(dialogTag: String) {
    }
}
