package my.com.selmezo.hotlink.deeplink;

import app.analytics.PageRoute;

/**
 * Links to the app's pages, in the form the app's quick links use (myapp://app.example/ and the
 * page's path).
 */
public class Deeplinks {

    private static final String BASE = "myapp://app.example/";

    public String getShopDeeplink() {
        return BASE + PageRoute.SHOP_PAGE.getPath();
    }

    public String getRewardsDeeplink() {
        return BASE + PageRoute.REWARDS_PAGE.getPath();
    }
}
