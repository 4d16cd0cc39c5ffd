package rewards.whatshot

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.rewards.RewardsLocationListener
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotItems

/**
 * The five What's Hot pages of the rewards landing screen: the flash deal page first, then the
 * grid and the card pages, with pages four and five in their own icon sets. A page hands a tapped
 * reward to the listener through this adapter (see BaseWhatsHotFragment).
 */
class WhatsHotPagerAdapter(
    fragment: Fragment,
    private val whatsHotItems: WhatsHotItems,
    private val listener: RewardsLocationListener
) : FragmentStateAdapter(fragment), RewardsLocationListener by listener {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only the first page counts down, from the server time the items were fetched with.
            0 -> WhatsHotFlashDealFragment.newInstance(
                whatsHotItems.pageOne.serverDateTime,
                whatsHotItems.deviceTime,
                whatsHotItems.pageOne
            )
            1 -> WhatsHotFragment2.newInstance(whatsHotItems.pageTwo)
            2 -> WhatsHotFragment.newInstance(whatsHotItems.pageThree)
            3 -> WhatsHotFragment2.newInstance(whatsHotItems.pageFour, true)
            else -> WhatsHotFragment.newInstance(whatsHotItems.pageFive, true)
        }
    }
}
