/*
 * Three matching modes, exact, inexact and automatic, with a cached Kotlin entries list.
 */
package imaging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchMode {
    EXACT(),
    INEXACT(),
    AUTOMATIC();

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
