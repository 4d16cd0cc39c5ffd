package my.com.selmezo.hotlink.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intents the legacy screens open other screens with: the screen's class name, with
 * the given extras.
 */
public final class DeeplinkRouter {

    private DeeplinkRouter() {
    }

    /**
     * The extras may be null; the intent then carries none.
     */
    public static Intent createIntent(Context context, String className, Bundle extras) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static Intent buildIntent(Context context, String className, Bundle extras) {
        return createIntent(context, className, extras);
    }
}
