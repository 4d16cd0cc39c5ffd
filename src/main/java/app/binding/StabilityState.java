/*
 * Two-valued state, STABLE or UNSTABLE, with its entries built once from values().
 */
package app.binding;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum StabilityState {
    STABLE,
    UNSTABLE;

    private static final EnumEntries<StabilityState> entries = EnumEntriesFactory.of(values());
}
