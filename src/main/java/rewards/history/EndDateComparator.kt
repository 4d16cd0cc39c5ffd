package rewards.history

import my.com.selmezo.hotlink.model.RewardsRevampMyRewardsModel

class EndDateComparator : Comparator<Any?> {
    /**
     * @param obj The first item
     *
     * @param obj1 The second item
     *
     * @return The order of the two items by end date, latest first.
     */
    override fun compare(obj: Any?, obj1: Any?): Int {
        // The arguments are swapped so that later end dates sort first. Any item that is not
        // RewardsRevampMyRewardsModel throws ClassCastException.
        return compareValues((obj1 as RewardsRevampMyRewardsModel).endDate,(obj as RewardsRevampMyRewardsModel).endDate)
    }
}
