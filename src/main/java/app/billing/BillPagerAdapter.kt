/*
 * Supplies the three pages of a ViewPager2 hosted by BillFragment, and creates each page fragment
 * on demand with its own argument Bundle. The constructor holds nullable billing responses that
 * are captured once. createFragment copies a page-specific subset of them into a fresh Bundle, so
 * each page receives only the keys listed for it. showBottomNavBar is forwarded to every page.
 */
package app.billing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bill.BillDetailsFragment
import app.list.NextBillFragment
import bills.AnnualStatementFragment
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment

class BillPagerAdapter(
    private val billFragment: BillFragment,
    private val latestLineCharges: LineChargesLatestResponse?,
    private val billingDetails: PostpaidBillsDetails?,
    private val billingPayments: BillsPaymentsResponse?,
    private val billingStatements: BillsStatementsResponse?,
    private val accountDetails: PostpaidAccountDetail.AccountDetail?,
    private val unbilledLineCharges: LineChargesUnbilledResponse?,
    private val billingMethods: BillsMethodsResponse?,
    private val showBottomNavBar: Boolean?
): FragmentStateAdapter(billFragment) {

    /**
     * This count is fixed at three to match the branches in createFragment, and the else branch
     * catches every position above 1. Raising the count without adding a branch would show extra
     * NextBillFragment pages.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                AnnualStatementFragment().apply {
                    this.arguments = Bundle().apply {
                        // Any of these values may be null; putSerializable stores the null under
                        // its key, and reading that key back returns null.
                        putSerializable("billing_statements", billingStatements)
                        putSerializable("billing_payments", billingPayments)
                        putSerializable("showBottomNavBar", showBottomNavBar)
                    }
                }
            }
            1 -> {
                BillDetailsFragment().apply {
                    this.arguments = Bundle().apply {
                        putSerializable("latestLineCharges", latestLineCharges)
                        putSerializable("billing_details", billingDetails)
                        putSerializable("accountDetails", accountDetails)
                        putSerializable("billing_methods", billingMethods)
                        putSerializable("showBottomNavBar", showBottomNavBar)
                    }
                }
            }
            else -> {
                // Reached for position 2 and for any higher position.
                NextBillFragment().apply {
                    this.arguments = Bundle().apply {
                        putSerializable("accountDetails", accountDetails)
                        putSerializable("unbilledLineCharges", unbilledLineCharges)
                        putSerializable("showBottomNavBar", showBottomNavBar)
                    }
                }
            }
        }
    }

}
