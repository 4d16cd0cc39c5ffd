package my.com.selmezo.hotlink.utils;

import android.content.Context;

import app.binding.adapters.SizeFormatter;

/**
 * Formats data quotas given in MB with their unit: 1536 gives "1.5GB", 500 gives "500MB".
 */
public final class QuotaFormatter {

    private QuotaFormatter() {
    }

    public static String format(Context context, int quotaInMb) {
        return SizeFormatter.INSTANCE.formatShort(context, quotaInMb);
    }

    /**
     * The same text as format, for a remaining balance in MB.
     */
    public static String formatQuota(Context context, int balanceInMb) {
        return format(context, balanceInMb);
    }
}
