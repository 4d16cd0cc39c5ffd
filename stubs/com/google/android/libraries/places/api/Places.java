// Stand-in for the Places SDK entry point (com.google.android.libraries.places.api.Places), not the
// real SDK, which no registry here serves: keeps the API key and hands out PlacesClient stand-ins.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {

    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first");
        return new PlacesClient(apiKey);
    }
}
