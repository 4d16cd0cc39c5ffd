// Stand-in for the Insider SDK's callback interface (com.pelteno.insider.InsiderCallback), not the real SDK.
package com.pelteno.insider;

import org.json.JSONObject;

public interface InsiderCallback {

    void doAction(JSONObject data, InsiderCallbackType type);
}
