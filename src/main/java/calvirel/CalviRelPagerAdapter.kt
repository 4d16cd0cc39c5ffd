/*
 * Feeds a ViewPager2 with one CalviRelFragment per product group, so the page count equals
 * productGroups.size and page n shows group n.
 */
package calvirel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import my.com.selmezo.hotlink.model.PostProductGroup

class CalviRelPagerAdapter(
    fragment: Fragment,
    private val postProductGroup: PostProductGroup
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return postProductGroup.productGroups.size
    }

    override fun createFragment(position: Int): Fragment {
        return CalviRelFragment.newInstance(postProductGroup, position)
    }
}
