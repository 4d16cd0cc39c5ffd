package my.com.selmezo.hotlink.utils;

/**
 * Ids made from a time, for things such as notifications where each new one needs its own id.
 */
public final class IdUtils {

    private IdUtils() {
    }

    /**
     * The time in milliseconds folded into a non-negative int; two times give the same id only
     * when they lie a multiple of Integer.MAX_VALUE milliseconds (about 25 days) apart.
     */
    public static int fromTime(long timeMillis) {
        return (int) (Math.abs(timeMillis) % Integer.MAX_VALUE);
    }
}
