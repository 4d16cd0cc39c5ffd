package my.com.selmezo.deals.data.model

class Deals {
    class DealsOrderComparator<T> : Comparator<T> {
        /**
         * Orders ascending by sortOrder. Elements that are not Deal fail the cast at runtime.
         */
        override fun compare(o1: T, o2: T): Int =
                compareValues((o1 as Deal).sortOrder, (o2 as Deal).sortOrder)
    }

    // Falls back to newest-first by created date when the wrapped comparator reports a tie
    class DealsTieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

        /**
         * The arguments to the date comparison are swapped so that later created dates come first.
         */
        override fun compare(o1: T, o2: T): Int =
                comparator.compare(o1, o2).let {
                    if (it == 0) compareValues((o2 as Deal).createdDate, (o1 as Deal).createdDate) else it
                }
    }
}
