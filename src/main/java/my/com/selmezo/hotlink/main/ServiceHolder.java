/*
 * Keeps one process-wide ApiClient built from a domain string. init must run before getInstance,
 * which otherwise throws NotInitializedException.
 */
package my.com.selmezo.hotlink.main;

import app.analytics.ApiClient;

public class ServiceHolder {

    private final ApiClient client;

    private static ServiceHolder instance;

    private ServiceHolder(String domain) {
        client = new ApiClient(domain);
    }

    public static ServiceHolder getInstance() {
        if (instance == null) {
            throw new NotInitializedException("You should init this service first in app creation");
        }

        return instance;
    }

    public static void init(String domain) {
        // Later init calls are ignored, so the domain from the first call stays in effect.
        if (instance == null) {
            instance = new ServiceHolder(domain);
        }
    }

    public ApiClient getClient() {
        return client;
    }

    void persist(String domain) {
        this.client.setVersion(domain);
    }
}
