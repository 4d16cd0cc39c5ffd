package app.util;

import java.util.UUID;

/**
 * The id that ties this run's analytics hits together: made once per process, on first use.
 */
public final class TrackingIdProvider {
    private static String id;

    private TrackingIdProvider() {
    }

    public static synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
