/*
 * Tells whether a request's header switches on a locally cached fake response; only the exact
 * value counts.
 */
package app.util

import okhttp3.Request

private const val KEY_LOCAL_CACHED_FAKE_RESPONSE = "localCachedFakeResponse"

private const val LOCAL_CACHED_FAKE_RESPONSE_ENABLED = "localCachedFakeResponseTrue"

val Request.isLocalFakeResponseEnabled: Boolean
    get() {
        return header(KEY_LOCAL_CACHED_FAKE_RESPONSE) == LOCAL_CACHED_FAKE_RESPONSE_ENABLED
    }
