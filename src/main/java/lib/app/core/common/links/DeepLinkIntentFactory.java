package lib.app.core.common.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import my.com.selmezo.hotlink.RevampMainActivity;

/**
 * Intents for the app's deep links. A link opens the main activity with the link as its data,
 * the way app.util.DeepLinkUtils.openRevampLink starts it; the screens read it from there
 * (DeepLinkUtils.normalizePath, then app.base.deeplinkDestination for the screen).
 */
public final class DeepLinkIntentFactory {

    private DeepLinkIntentFactory() {
    }

    /**
     * A null or empty url gives the main activity with no data, so the app opens on its usual
     * screen.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, RevampMainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        if (url != null && !url.isEmpty()) {
            intent.setData(Uri.parse(url));
        }
        return intent;
    }
}
