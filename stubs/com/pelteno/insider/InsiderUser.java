// Stand-in for the Insider SDK's current user (Insider.Instance.currentUser), not the real SDK:
// identifiers and custom attributes go into the stored session payload.
package com.pelteno.insider;

import java.util.Date;
import java.util.Map;

public class InsiderUser {

    private final Insider insider;

    InsiderUser(Insider insider) {
        this.insider = insider;
    }

    public void login(InsiderIdentifiers identifiers) {
        for (Map.Entry<String, String> entry : identifiers.values().entrySet()) {
            insider.putValue("identifiers", entry.getKey(), entry.getValue());
        }
    }

    public void logout() {
        insider.removeSection("identifiers");
        insider.removeSection("attributes");
    }

    public void setCustomAttributeWithString(String key, String value) {
        insider.putValue("attributes", key, value);
    }

    public void setCustomAttributeWithInt(String key, int value) {
        insider.putValue("attributes", key, value);
    }

    public void setCustomAttributeWithDate(String key, Date value) {
        insider.putValue("attributes", key, value == null ? null : value.getTime());
    }

    public void setPushOptin(boolean optin) {
        insider.putValue("attributes", "push_optin", optin);
    }
}
