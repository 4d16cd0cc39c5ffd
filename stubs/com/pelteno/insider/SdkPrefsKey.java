// Stand-in for the Insider SDK's preference file names (com.pelteno.insider.SdkPrefsKey), not the real SDK.
package com.pelteno.insider;

enum SdkPrefsKey {
    INSIDER("insider");

    private final String value;

    SdkPrefsKey(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}
