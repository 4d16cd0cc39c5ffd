// Stand-in for the Insider SDK's callback interface (com.pelteno.insider.InsiderCallback), not the real SDK.
package com.pelteno.insider;

import json.JsonData;

public interface InsiderCallback {

    void doAction(JsonData data, InsiderCallbackType type);
}
