/*
 * Builds the product pager: an optional segment page first, then one page per product type of the
 * first product group. The tourist-plan flag decides whether the segment page exists. The page
 * count and the fragment mapping both read that flag on each call, so they agree only while it
 * stays unchanged.
 */
package app.product.pager

import addons.AddOnPassesDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne
import app.page.HotlinkMuPassesFragment
import app.passes.PassesFragment
import app.preferences.MemoryStore

class ProductPagerAdapter(
    fragment: Fragment,
    private val segment: SegmentOfOne?,
    private val productGroups: ProductGroups?,
    private val pid: String,
    private val tierId: Int,
    private val dataBalance: DataBalance?,
    private val sectionIndex: Int,
    private val balanceLabel: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        val productGroup = productGroups?.productGroup?.firstOrNull()
        // one page per product type, plus the segment page unless on a tourist plan
        return (productGroup?.productTypes?.size ?: 1) + (if (isTouristPlan()) 0 else 1)
    }

    override fun createFragment(position: Int): Fragment {
        val productGroup = productGroups?.productGroup?.firstOrNull()
        // tourist plans have no segment page, so every position shifts by one
        val adjustedPosition = position + (if (isTouristPlan()) 1 else 0)
        // Example without a tourist plan and with three product types: there are four pages.
        // Position 0 is the segment page, 1 is a PassesFragment for type 0, and 2 and 3 are add-on
        // dialogs for types 1 and 2. On a tourist plan, position 0 becomes adjusted position 1.
        return when (adjustedPosition) {
            0 -> {
                HotlinkMuPassesFragment.newInstance(segment, tierId, sectionIndex, balanceLabel)
            }
            1 -> {
                PassesFragment.newInstance(
                    dataBalance,
                    productGroups,
                    productGroup?.productTypes?.getOrNull(adjustedPosition - 1),
                    pid,
                    tierId,
                    balanceLabel
                )
            }
            else -> {
                AddOnPassesDialog.newInstance(
                    dataBalance,
                    productGroups,
                    productGroup?.productTypes?.getOrNull(adjustedPosition - 1),
                    tierId,
                    balanceLabel
                )
            }
        }
    }

    /**
     * If the key is absent, the flag reads as false; if present, it must be a Boolean or the cast
     * throws.
     */
    private fun isTouristPlan(): Boolean =
        MemoryStore.instance.getOrDefault("touristPlan", false) as Boolean
}
