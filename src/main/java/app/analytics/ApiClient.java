package app.analytics;

import app.util.NetworkUtils;

import java.util.HashMap;

public class ApiClient {
    String baseUrl;
    private final HashMap<String,String> headers;
    private String version = "1.0.0";
    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        this.headers = new HashMap<>();
        // The header map is filled before addPlatformHeader runs, so that call sees these entries
        // and may add to them or replace them.
        headers.put("clientApiKey", "YOUR_CLIENT_API_KEY");
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "application/vnd.acme.v2+json");

        // The platform header is added once, at construction; later changes to shared headers do
        // not reach an existing client.
        NetworkUtils.addPlatformHeader(headers);
    }

    public String getVersion() {
        return version;
    }

    /**
     * Only the version field changes; the headers built in the constructor stay the same.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
