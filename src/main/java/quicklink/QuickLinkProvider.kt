/*
 * Builds the quick link lists for the home screen. createHomeLinks and createDefaultLinks each
 * return a single category titled from the same string resource. filterQuickLinks flattens
 * categories into one list, keeping or dropping each link by login state, the cached segment and
 * the highlight flag, then sorts by priority. createLoadingLinks returns placeholder items, and
 * every string lookup goes through the Context given at construction.
 */
package quicklink

import android.content.Context
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.analytics.PageRoute
import app.segment.SegmentUtils
import my.com.selmezo.hotlink.model.DefaultQuickLink
import my.com.selmezo.hotlink.model.LoadingQuickLink
import my.com.selmezo.hotlink.model.QuickLink
import my.com.selmezo.hotlink.model.QuickLinkCategory
import java.util.Comparator

class QuickLinkProvider(private val context: Context) {

    /**
     * Returns one category whose links depend on canSeeRewards. Null gives top-up only, false can
     * add the rewards link, and true adds the shop link, so rewards and shop never appear
     * together.
     */
    fun createHomeLinks(rewardsTitle: String?, rewardsDeepLink: String?, rewardsIconRes : Int?, canSeeRewards: Boolean?): java.util.ArrayList<QuickLinkCategory> {
        val quickLinkCategories = java.util.ArrayList<QuickLinkCategory>()
        val quickLinks = java.util.ArrayList<QuickLink>()

        quickLinks.add(DefaultQuickLink(iconImageResource = AppDrawables.topUpIcon,
                title = context.getString(ResourceIdsPrimary2.topUpTitle),
                iconText = context.getString(ResourceIdsPrimary2.topUpTitle),
                description = "",
                linkValue = "myapp://app.example/${PageRoute.TOPUP_URL.path}",
                linkType = "deep",
                isHighlight = true,
                priority = 1))

        // All four conditions must hold. An empty title or deep link, or a null icon, drops the
        // rewards link even when canSeeRewards is false.
        if(!rewardsTitle.isNullOrEmpty() && !rewardsDeepLink.isNullOrEmpty() && rewardsIconRes != null && canSeeRewards == false) {
            quickLinks.add(DefaultQuickLink(iconImageResource = rewardsIconRes,
                    title = rewardsTitle,
                    iconText = rewardsTitle,
                    description = "",
                    linkValue = rewardsDeepLink,
                    linkType = "deep",
                    isHighlight = true,
                    priority = 2))
        }

        if(canSeeRewards != null && canSeeRewards) {
            quickLinks.add(DefaultQuickLink(iconImageResource = AppDrawables.shopIcon,
                        title = context.getString(ResourceIdsPrimary2.shopTitle),
                        iconText = context.getString(ResourceIdsPrimary2.shopTitle),
                        description = "",
                        linkValue = "myapp://app.example/${PageRoute.SHOP_OTHERS_PAGE.path}",
                        linkType = "deep",
                        isHighlight = true,
                        priority = 3))
        }


        quickLinkCategories.add(QuickLinkCategory(categoryName = context.getString(ResourceIdsPrimary2.quickLinksTitle),
                links = quickLinks))

        return quickLinkCategories
    }

    /**
     * Fixed fallback: one category holding only the pay-bill link, with its path written as a
     * literal rather than taken from PageRoute.
     */
    fun createDefaultLinks(): java.util.ArrayList<QuickLinkCategory> {

        val quickLinkCategories = java.util.ArrayList<QuickLinkCategory>()
        val quickLinks = java.util.ArrayList<QuickLink>()

        quickLinks.add(DefaultQuickLink(iconImageResource = AppDrawables.payBillIcon,
                title = context.getString(ResourceIdsPrimary2.payBillTitle),
                iconText = context.getString(ResourceIdsPrimary2.payBillTitle),
                description = "",
                linkValue = "myapp://app.example/paybill",
                linkType = "deep",
                isHighlight = true,
                priority = 1))

        quickLinkCategories.add(QuickLinkCategory(categoryName = context.getString(ResourceIdsPrimary2.quickLinksTitle),
                links = quickLinks))

        return quickLinkCategories
    }



    /**
     * Skips add-on links unless the user is logged in. HYC links are kept only when their code
     * equals the cached segment's shortName, ignoring case, and with no cached segment all of them
     * are dropped. Other links are kept if highlighted; a non-highlighted one is dropped but
     * switches on the trailing see-all link.
     */
    fun filterQuickLinks(listCategories: java.util.ArrayList<QuickLinkCategory>, isLoggedIn: Boolean): java.util.ArrayList<QuickLink> {
        var shouldEnableSeeAll = false
        val listFiltered = java.util.ArrayList<QuickLink>()

        // Read once, before the loop, so every HYC link is matched against the same segment.
        val existingSegmentData = SegmentUtils.getCachedSegment(context)

        for (category in listCategories) {
            for (link in category.links) {
                if(!link.isAddOn() || isLoggedIn) {
                    if (link.isHYC()) {
                        if(existingSegmentData != null) {
                            if (link.code.equals(existingSegmentData.shortName, ignoreCase = true)) {
                                listFiltered.add(link)
                            }
                        }
                    } else {
                        if (link.isHighlight) {
                            listFiltered.add(link)
                        } else {
                            shouldEnableSeeAll = true
                        }
                    }
                }

            }
        }

        // Sorted ascending by priority, for example 3, 1, 2 becomes 1, 2, 3. The see-all link has
        // priority 0 but is added after sorting, so it ends up last instead of first.
        if (listFiltered.size > 1)
            listFiltered.sortWith(PriorityComparator())

        if (shouldEnableSeeAll) {
            val seeAllLink = DefaultQuickLink(iconImageResource = AppDrawables.seeAllIcon,
                    title = context.getString(ResourceIdsPrimary2.seeAllTitle),
                    iconText = context.getString(ResourceIdsPrimary2.seeAllTitle),
                    description = "",
                    linkValue = "myapp://app.example/quicklinks",
                    linkType = "deep",
                    isHighlight = false,
                    priority = 0)
            listFiltered.add(seeAllLink)
        }

        return listFiltered
    }

    /**
     * Five placeholders with priorities 1 to 5, all sharing the loading icon.
     */
    fun createLoadingLinks(): List<QuickLink> {
        val quickLinks = ArrayList<QuickLink>()

        for (i in 1..5) {
            quickLinks.add(LoadingQuickLink(priority = i, iconImageResource = AppDrawables.loadingIcon))
        }

        return quickLinks
    }

    /**
     * Orders by priority alone. Equal priorities compare as 0, and because sortWith is stable,
     * ties keep their input order.
     */
    class PriorityComparator : Comparator<QuickLink> {
        override fun compare(lhs: QuickLink, rhs: QuickLink): Int {
            return compareValues(lhs.priority, rhs.priority)
        }
    }
}
