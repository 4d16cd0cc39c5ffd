// Stand-in for the Insider SDK's preference keys (com.pelteno.insider.PrefsKey), not the real SDK.
package com.pelteno.insider;

enum PrefsKey {
    DEBUG_MODE("debug_mode"),
    STORED_LATEST_SESSION_DATA("stored_latest_session_data");

    private final String key;

    PrefsKey(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }
}
