/*
 * Normalizes deep-link URIs by dropping a leading redapp segment and lowercasing the path, and
 * opens RevampMainActivity with a given path placed under a fixed base URI.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

import my.com.selmezo.hotlink.RevampMainActivity;

public abstract class DeepLinkUtils {

    public static Uri normalizePath(Uri uri) {
        List<String> prefixSegmentsList = uri.getPathSegments();

        if (prefixSegmentsList.isEmpty()) {
            return uri;
        }

        StringBuilder builder = new StringBuilder();
        String scheme = prefixSegmentsList.get(0);

        // A first segment of redapp, in any case, is dropped; any other first segment is kept
        // without a leading slash, so [Shop, Deals] gives shop/deals while [redapp, Deals] gives
        // /deals.
        if (!scheme.equalsIgnoreCase("redapp")) {
            builder.append(scheme);
        }

        for (int i = 1; i < prefixSegmentsList.size(); i++) {
            builder.append("/").append(prefixSegmentsList.get(i));
        }

        // The English locale keeps lowercasing independent of the device language.
        String path = builder.toString().toLowerCase(Locale.ENGLISH);
        return uri.buildUpon().path(path).build();
    }

    /**
     * Open revamp deeplink
     * @param activity current activity instance
     * @param path     desired deeplink path
     */
    public static void openRevampLink(final Activity activity, final String path) {
        Intent intent = new Intent(activity, RevampMainActivity.class);
        // path is appended as given after the base, with no encoding.
        intent.setData(Uri.parse("appscheme://app.example/" + path));
        activity.startActivity(intent);
    }

}
