// Stand-in for the Insider SDK's JSON error (json.JsonDataException), not the real SDK.
package json;

import org.json.JSONException;

public class JsonDataException extends JSONException {

    public JsonDataException(String message) {
        super(message);
    }
}
