/*
 * Answers connectivity questions from ConnectivityManager's active network and TelephonyManager's
 * operator codes, and stamps a platform value into header maps. Each connectivity query goes
 * through getActiveNetworkInfo, which throws AppException unless a connected active network
 * exists. The public checks turn that exception into false, so callers get a plain boolean.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Map;

import app.errors.AppException;

public abstract class NetworkUtils {
    /**
     * Marks the request values as sent from the Android platform.
     */
    public static void addPlatformHeader(Map hdrMap) {
        // Overwrites any existing platform entry, since Map.put replaces.
        String platform = "android";
        hdrMap.put("platform", platform);
    }

    /**
     * A null context, a missing service, no active network and a disconnected one each throw with
     * their own message.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) throws AppException {
        if (context == null) {
            throw new AppException("context was null");
        }
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            throw new AppException("Permission fault; insert into AndroidManifest.xml");
        }
        NetworkInfo activeNetwork = mgr.getActiveNetworkInfo();
        if (activeNetwork == null) {
            throw new AppException("No active network");
        }
        if (!activeNetwork.isConnected()) {
            throw new AppException("active network is not connected");
        }
        return activeNetwork;
    }

    public static boolean isMobileConnected(Context context) {
        return isNetworkType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isNetworkType(Context context, int networkType) {
        try {
            NetworkInfo networkInfo = getActiveNetworkInfo(context);
            // Only the one active network's type is compared, so with both Wi-Fi and mobile up
            // just one of the two checks is true.
            return (networkInfo.getType() == networkType);
        } catch (AppException e) {
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        return isNetworkType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean hasActiveNetwork(Context context) {
        try {
            NetworkInfo info = getActiveNetworkInfo(context);
            // A class name is never empty, so this is true whenever a connected active network
            // exists.
            String testString = info.getClass().getName();
            return (!testString.isEmpty());
        } catch (AppException e) {
            return false;
        }
    }

    /**
     * True on the mobile data of the SIM's own operator: connected through mobile data and not
     * roaming on another operator's network.
     */
    public static boolean isOnOperatorNetwork(Context context) {
        // Also returns false for a null context, before getSystemService is reached.
        if (!isMobileConnected(context)) {
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return false;
        }
        String simOperator = telephony.getSimOperator();
        // Both values are MCC plus MNC codes; an empty SIM code, e.g. with no SIM, gives false.
        return simOperator != null && !simOperator.isEmpty() && simOperator.equals(telephony.getNetworkOperator());
    }

    // The same check under the names the screens use.
    public static boolean isNetworkConnected(Context context) {
        return hasActiveNetwork(context);
    }

    public static boolean isOnline(Context context) {
        return hasActiveNetwork(context);
    }
}
