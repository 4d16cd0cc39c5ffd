package app.util

import oe.x_2

private const val KEY_LOCAL_CACHED_FAKE_RESPONSE = "localCachedFakeResponse"

private const val LOCAL_CACHED_FAKE_RESPONSE_ENABLED = "localCachedFakeResponseTrue"

val x_2.isLocalFakeResponseEnabled: Boolean
    get() {
        // Enabled only when the value stored under the key equals the marker string exactly.
        return d().a(KEY_LOCAL_CACHED_FAKE_RESPONSE) == LOCAL_CACHED_FAKE_RESPONSE_ENABLED
    }
