package my.com.selmezo.digitalid;

/**
 * How the app sets up the sign-in screens: the support number in the help sheet, whether the
 * footer link shows, and where numbers of the postpaid app (MMA) are sent. Unset, the help sheet
 * keeps its own text, the footer is hidden and postpaid numbers sign in here.
 */
public final class LoginConfig {

    private static String supportPhone;
    private static boolean footerEnabled;
    private static String postpaidAppUrl;

    private LoginConfig() {
    }

    public static String getSupportPhone() {
        return supportPhone;
    }

    public static void setSupportPhone(String phone) {
        supportPhone = phone;
    }

    public static boolean isFooterEnabled() {
        return footerEnabled;
    }

    public static void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
    }

    public static String getPostpaidAppUrl() {
        return postpaidAppUrl;
    }

    public static void setPostpaidAppUrl(String url) {
        postpaidAppUrl = url;
    }
}
