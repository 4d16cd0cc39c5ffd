// Stand-in for the Insider SDK's session payload (json.JsonPayload), not the real SDK: an org.json
// object read from the stored session string.
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload extends JSONObject {

    public JsonPayload() {
    }

    public JsonPayload(String json) throws JSONException {
        super(json);
    }
}
