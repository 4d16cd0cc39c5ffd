package rewards.history

import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel

class EndDateComparator : Comparator<Any?> {
    /**
     * @param first The first item
     *
     * @param second The second item
     *
     * @return The order of the two items by end date, latest first.
     */
    override fun compare(first: Any?, second: Any?): Int {
        // The arguments are swapped so that later end dates sort first. Any item that is not
        // RewardsRevampMyRewardsModel throws ClassCastException.
        return compareValues((second as RewardsRevampMyRewardsModel).endDate,(first as RewardsRevampMyRewardsModel).endDate)
    }
}
