package my.com.selmezo.hotlink.utils;

import android.content.Context;

import java.util.Locale;

import my.com.selmezo.hotlink.production.R;

/**
 * Formats a distance given in metres: under a kilometre in whole metres ("850m"), from a kilometre
 * on in kilometres with one decimal ("1.2km").
 */
public final class DistanceFormatter {

    private static final float METRES_PER_KM = 1000f;

    private DistanceFormatter() {
    }

    public static String formatDistance(Context context, float distanceInMetres) {
        if (distanceInMetres < METRES_PER_KM) {
            return context.getString(R.string.generic_distance_metres, Math.round(distanceInMetres));
        }
        return context.getString(R.string.generic_distance_kilometres,
                String.format(Locale.ENGLISH, "%.1f", distanceInMetres / METRES_PER_KM));
    }
}
