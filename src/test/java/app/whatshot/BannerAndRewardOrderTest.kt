/*
 * Checks two comparators and one serialisation. CarouselBannerComparator orders banners by
 * ascending bannerOrder. EndDateComparator puts the latest end date first and missing dates last.
 * A Banners object that holds a promotion can be written with Java serialisation.
 */
package app.whatshot

import my.com.selmezo.hotlink.model.BannerPromotion
import my.com.selmezo.hotlink.model.Banners
import my.com.selmezo.hotlink.model.CarouselBannerItem
import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import rewards.history.EndDateComparator
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.Date

/** Sort orders: carousel banners by ascending bannerOrder, my rewards by latest end date first. */
class BannerAndRewardOrderTest {

    /**
     * Only the name and bannerOrder vary. Every other field is null or false.
     */
    private fun banner(name: String, order: Int) = CarouselBannerItem(
        name, null, null, null, null, null, null, null, null, null, false, order, null,
        bannerIcon = null, bannerOfferPrice = null, isTokenRequired = false,
        bannerIntegrationData = null, bannerLinkSubType = null, offerCategory = null)

    @Test
    fun bannersSortByAscendingOrder() {
        val banners = listOf(banner("c", 3), banner("a", 1), banner("b", 2))
        // Orders 3, 1, 2 sort to 1, 2, 3, which gives names a, b, c.
        assertEquals(listOf("a", "b", "c"), banners.sortedWith(CarouselBannerComparator()).map { it.bannerName })
        // A null side compares as equal (0) instead of throwing.
        assertEquals(0, CarouselBannerComparator().compare(null, banner("a", 1)))
    }

    @Test
    fun bannersWithAPromotionCanBeWrittenAsSerializable() {
        // writeObject throws NotSerializableException when any object it reaches is not
        // Serializable, so finishing without an exception is the check.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(Banners(listOf(BannerPromotion("a.png", "home", "A", "banner", "1", 1)), null))
    }

    @Test
    fun rewardsSortByLatestEndDateFirstWithNoEndDateLast() {
        // A null end becomes a null Date.
        fun reward(name: String, end: Long?) = RewardsRevampMyRewardsModel(name, null, end?.let { Date(it) }, Any())
        val rewards = listOf(reward("old", 1_000), reward("none", null), reward("new", 9_000), reward("mid", 5_000))
        // End times 9000, 5000 and 1000 sort in descending order, and the reward with no end date
        // comes last.
        assertEquals(listOf("new", "mid", "old", "none"),
            rewards.sortedWith(EndDateComparator()).map { it.categoryName })
    }

    @Test(expected = ClassCastException::class)
    fun anItemThatIsNotARewardCannotBeOrdered() {
        // A String as the first argument is expected to raise ClassCastException.
        EndDateComparator().compare("reward", RewardsRevampMyRewardsModel("x", null, null, Any()))
    }
}
