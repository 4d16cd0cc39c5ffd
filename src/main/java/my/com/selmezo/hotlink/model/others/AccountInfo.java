/*
 * Holds an account's rate plan name, plan id, pid and a list of allowed application area ids, and
 * answers whether a given area id is in that list. A null list is reported to Crashlytics when set
 * and is treated as containing nothing when queried.
 */
package my.com.selmezo.hotlink.model.others;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable {
    private static final long serialVersionUID = 8169533665588077966L;

    private String ratePlanName;
    private int ratePlanId;
    private int pid;
    private List<Integer> allowedApplicationArea;

    /**
     * Private so the null case only reaches callers through hasAppAreaId, which turns the
     * exception into false.
     */
    private List<Integer> getAllowedApplicationArea() throws NullArrayException {
        if (allowedApplicationArea == null) {
            throw new NullArrayException("AllowedApplicationArea is Null");
        }
        return allowedApplicationArea;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public int getRatePlanId() {
        return ratePlanId;
    }

    public int getPid() {
        return pid;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public void setRatePlanId(int ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }


    public void setAllowedApplicationArea(List<Integer> allowedApplicationArea) {
        this.allowedApplicationArea = allowedApplicationArea;
        if (allowedApplicationArea == null) {
            // The null is still stored; this only records a non-fatal report so the missing list
            // shows up in crash logs.
            FirebaseCrashlytics.getInstance().recordException(new Throwable("AllowedApplicationArea is Null"));
        }
    }

    public boolean hasAppAreaId(int appAreaId) {
        try {
            // The int is boxed to Integer and contains compares by equals, so 17 matches a stored
            // Integer 17.
            return getAllowedApplicationArea().contains(appAreaId);
        } catch (NullArrayException ex) {
            return false;
        }
    }


    @Override
    public String toString() {
        return "AccountInfo{" +
                "ratePlanName='" + ratePlanName + '\'' +
                ", ratePlanId=" + ratePlanId +
                ", pid=" + pid +
                ", allowedApplicationArea=" + allowedApplicationArea +
                '}';
    }
}
