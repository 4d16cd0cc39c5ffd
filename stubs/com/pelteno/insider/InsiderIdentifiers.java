// Stand-in for the Insider SDK's user identifiers (com.pelteno.insider.InsiderIdentifiers), not the real SDK.
package com.pelteno.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderIdentifiers {

    private final Map<String, String> values = new LinkedHashMap<>();

    public InsiderIdentifiers addUserID(String userId) {
        values.put("user_id", userId);
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        values.put("phone_number", phoneNumber);
        return this;
    }

    Map<String, String> values() {
        return values;
    }
}
