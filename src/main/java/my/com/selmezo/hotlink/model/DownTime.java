/*
 * Carries a downtime notice with a title, a message and an online-balance flag between Android
 * components as a Parcelable, alongside a static happening flag shared across the process.
 * writeToParcel and the Parcel constructor must handle the same values in the same order: title,
 * message, then a one-element boolean array. errorCode and the static flag are not written to the
 * parcel, so an instance rebuilt from a parcel has errorCode 0.
 */
package my.com.selmezo.hotlink.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class DownTime implements Parcelable, Serializable {
    private static final long serialVersionUID = -751934777279617988L;

    public static final String DOWN_TIME = "my.com.selmezo.hotlink.model.DOWNTIME";

    /**
     * happening is a static field shared by the whole process rather than held per instance, and
     * no parcel carries it.
     */
    public static boolean isHappening() {
        return happening;
    }

    public static void setHappening(boolean happening) {
        DownTime.happening = happening;
    }

    private String title;
    private String message;
    private boolean onlineBalance = false;
    private int errorCode;

    private static boolean happening;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when both title and message are null or empty; for example, title "" with message
     * "Try later" gives false.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(title) && TextUtils.isEmpty(message));
    }

    public boolean isOnlineBalance() {
        return onlineBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnlineBalance(boolean onlineBalance) {
        this.onlineBalance = onlineBalance;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "\nErrorMessage{" +
                "\n\ttitle='" + title + '\'' +
                "\n\tmessage='" + message + '\'' +
                "\n\tonlineBalance='" + onlineBalance + '\'' +
                "\n}";
    }

    public static final Parcelable.Creator<DownTime> CREATOR = new Parcelable.Creator<DownTime>() {

        @Override
        public DownTime createFromParcel(Parcel in) {
            return new DownTime(in);
        }

        @Override
        public DownTime[] newArray(int size) {
            return new DownTime[size];
        }

    };

    public DownTime() {
    }

    public DownTime(String title, String message) {
        this.title = title;
        this.message = message;
    }

    protected DownTime(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();

        // Reads the flag through a one-element array because writeToParcel wrote it with
        // writeBooleanArray. readBooleanArray expects the array length to match the one written,
        // so the size must stay 1 on both sides.
        boolean[] onlineBalanceHolder = new boolean[1];
        in.readBooleanArray(onlineBalanceHolder);

        this.onlineBalance = onlineBalanceHolder[0];
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeBooleanArray(new boolean[]{onlineBalance});
    }
}
