package app.bill

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.binding.adapters.getArgumentSerializable
import app.resources2.ResourceIdsPrimary
import app.ui.binding.MainScreenBinding2
import app.ui.binding.ShopItemBaseBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [BillDetailsFragment] is bound to [ShopItemBaseBinding], and extends [BaseFragment],
 * also needs to implement [BillsNavigator]
 */

class BillDetailsFragment : BaseFragment<ShopItemBaseBinding, BillDetailsViewModel>(),
    BillsNavigator {

    val viewModel: BillDetailsViewModel by viewModel()
    private var lineCharges: LineChargesLatestResponse? = null
    private var billsDetails: PostpaidBillsDetails? = null
    private var accountDetail: PostpaidAccountDetail.AccountDetail? = null
    private var billingMethods: BillsMethodsResponse? = null


    /**
     * [getLayoutId] get layout
     *
     * @return
     */
    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_current
    }

    /**
     * [showBottomNavBar] get is showing bottom nav bar
     * @return
     */
    override fun isBottomBarVisible(): Boolean {
        // With no arguments or no key, the bottom bar is shown.
        return arguments?.getBoolean("showBottomNavBar", true) ?: true
    }

    /**
     * [provideViewModel] provide [BillDetailsViewModel]
     *
     * @return
     */
    override fun provideViewModel(): BillDetailsViewModel {
        return viewModel
    }

    /**
     * [onViewCreated] set data to view model
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound and the view model fields keep their defaults, but
        // the navigator is still set.
        if (arguments != null) {
            // Each argument may be missing; a null is passed on and bindBillDetails falls back per
            // field.
            lineCharges = getArgumentSerializable<LineChargesLatestResponse>(
                "latestLineCharges",
                LineChargesLatestResponse::class.java
            )
            billsDetails = getArgumentSerializable<PostpaidBillsDetails>(
                "billing_details",
                PostpaidBillsDetails::class.java
            )
            accountDetail = getArgumentSerializable<PostpaidAccountDetail.AccountDetail>(
                "accountDetails",
                PostpaidAccountDetail.AccountDetail::class.java
            )
            billingMethods = getArgumentSerializable<BillsMethodsResponse>(
                "billing_methods",
                BillsMethodsResponse::class.java
            )

            viewModel.bindBillDetails(lineCharges, billsDetails, accountDetail, billingMethods)
        }

        // Set after binding; onPayNowClick and onCheckPdfClick need it and would throw before
        // this.
        viewModel.setNavigator(this)
    }

    /**
     * [onDialogPositiveClick] performs actions when positive button is clicked
     *
     * @param dialogTag
     */
    override fun onDialogPositive(dialogTag: String) {
    }

    /**
     * [onDialogNegativeClick] performs actions when negative button is clicked
     *
     * @param dialogTag
     */
    override fun onDialogNegative(dialogTag: String) {
    }

    /**
     * [navigateToPayBill] navigates to pay bill fragment
     *
     * @param view
     * @param email
     * @param amountCents
     * @param billDueDate
     */
    override fun navigateToPayBill(view: View, email: String, amountCents: Int, billDueDate: String) {
        val directions = Directions.payBill(email, amountCents, billDueDate)
        findNavController().navigate(directions)
    }

    /**
     * [selectBillTab] selects the bill tab defaulted to current bill (index 0)
     */
    override fun selectBillTab() {
        // Only acts when hosted inside BillFragment; elsewhere the call does nothing.
        if (getParentFragment() is BillFragment) {
            val billFragment = parentFragment as BillFragment?
            val mainScreenBinding: MainScreenBinding2 = billFragment?.binding as MainScreenBinding2
            val tabLayout = mainScreenBinding.tabLayout
            // Index 0 is the current bill tab; getTabAt returns null for a missing tab, which is
            // skipped.
            val tab = tabLayout.getTabAt(0)
            tab?.select()
        }
    }
}
