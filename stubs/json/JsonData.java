// Stand-in for the Insider SDK's JSON payload type (json.JsonData), not the real SDK: an org.json
// object whose nested objects come back as JsonData and whose failures are JsonDataException.
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonData extends JSONObject {

    public JsonData(String json) throws JSONException {
        super(json);
    }

    /** The object stored under name, or JsonDataException when there is none. */
    public JsonData getJsonData(String name) throws JsonDataException {
        try {
            return new JsonData(getJSONObject(name).toString());
        } catch (JSONException e) {
            throw new JsonDataException(e.getMessage());
        }
    }
}
