package app.core.shared.lib.data.deals.filter;

import java.io.Serializable;

import my.com.selmezo.hotlink.model.StateFilter;

/**
 * A deals filter together with the time it was chosen (milliseconds; 0 when it was kept aside
 * without being applied).
 */
public class TimestampedFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final StateFilter filter;
    private final long timestamp;

    public TimestampedFilter(StateFilter filter, long timestamp) {
        this.filter = filter;
        this.timestamp = timestamp;
    }

    public StateFilter getFilter() {
        return filter;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
