/*
 * Carries an update prompt setting: whether the prompt is on, whether it is forced, a minimum
 * version, the alert title and message, a link and a skip allowance. Every field is a plain bean
 * property with no checks, so comparing minVersion or counting skips is left to callers.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

public class ForceUpdate implements Serializable {


    private static final long serialVersionUID = 6132641594510720752L;

    private String alertMessage;
    private String alertTitle;
    private String appUrl;
    /**
     * Boxed Boolean, so an absent value stays null rather than false. Unboxing it in a condition
     * throws NullPointerException while it is null, and the same holds for isForced below.
     */
    private Boolean isEnabled;
    private Boolean isForced;
    /**
     * A string, so any version comparison is up to the caller.
     */
    private String minVersion;
    /**
     * Primitive int, so it reads as 0 when never set.
     */
    private int skipAllow;


    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Boolean getIsForced() {
        return isForced;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getSkipAllow() {
        return skipAllow;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setIsEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public void setIsForced(Boolean forced) {
        isForced = forced;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setSkipAllow(int skipAllow) {
        this.skipAllow = skipAllow;
    }


    @Override
    public String toString() {
        return "\nForceUpdate{" +
                "\n\tisEnabled=" + isEnabled +
                ", \n\tisForced=" + isForced +
                ", \n\tminVersion='" + minVersion + '\'' +
                ", \n\talertTitle='" + alertTitle + '\'' +
                ", \n\talertMessage='" + alertMessage + '\'' +                
                ", \n\tappUrl='" + appUrl + '\'' +
                ",\n\tskipAllow='" + skipAllow + '\'' +
                "\n}";
    }
}
