// Stand-in for the Insider SDK's event builder (Insider.Instance.tagEvent(..)), not the real SDK:
// build() adds the event with its parameters to the stored session payload.
package com.pelteno.insider;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InsiderEvent {

    private final Insider insider;
    private final String name;
    private final JSONObject parameters = new JSONObject();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    private InsiderEvent put(String key, Object value) {
        try {
            parameters.put(key, value);
        } catch (JSONException e) {
            insider.putException(e);
        }
        return this;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithDate(String key, Date value) {
        return put(key, value == null ? null : value.getTime());
    }

    public void build() {
        try {
            JSONObject event = new JSONObject();
            event.put("event_name", name);
            event.put("timestamp", System.currentTimeMillis());
            event.put("event_params", parameters);
            insider.addEvent(event);
        } catch (JSONException e) {
            insider.putException(e);
        }
    }
}
