// Stand-in for the Places SDK client (com.google.android.libraries.places.api.net.PlacesClient), not
// the real SDK. A search asks the place autocomplete of the gateway stand-in (the setting hotlink.gateway,
// /maps/api/place/autocomplete/json, answered from the places its geocoder knows) off the main thread;
// without that setting, or when the answer does not come, the search fails with an ApiException
// (network error) through the returned Task.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Places SDK declares PlacesClient as an interface obtained from Places.createClient; here it
 * is a class that anyone can build from an API key.
 */
public class PlacesClient {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final String apiKey;

    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String gateway = System.getProperty("hotlink.gateway");
        if (gateway == null) return Tasks.forException(networkError("No places service in this build"));
        return Tasks.call(EXECUTOR, () -> search(gateway, request));
    }

    private FindAutocompletePredictionsResponse search(String gateway, FindAutocompletePredictionsRequest request) throws ApiException {
        String body;
        try {
            // Only the query, key and session token are sent, so the request's countries and types
            // filter do not narrow the predictions as they do in the Places SDK.
            HttpURLConnection connection = (HttpURLConnection) new URL(gateway + "/maps/api/place/autocomplete/json?input="
                + encode(request.getQuery()) + "&key=" + encode(apiKey) + "&sessiontoken=" + encode(String.valueOf(request.getSessionToken()))).openConnection();
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw networkError("The places service did not answer");
        }
        try {
            JSONObject answer = new JSONObject(body);
            String status = answer.getString("status");
            if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, status));
            }
            JSONArray found = answer.getJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; i < found.length(); i++) {
                JSONObject prediction = found.getJSONObject(i);
                JSONObject text = prediction.getJSONObject("structured_formatting");
                predictions.add(new AutocompletePrediction(prediction.getString("place_id"), text.getString("main_text"), text.optString("secondary_text")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        } catch (org.json.JSONException e) {
            throw networkError("The places service answered out of form");
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private static ApiException networkError(String message) {
        return new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, message));
    }
}
