/*
 * Account balance and status snapshot that turns raw strings and amounts into display text and
 * feature flags. The status decides which expiry string is parsed and which string resource
 * formats it. Application-area checks all go through the nested AccountInfo and read as false when
 * it is absent. Expiry dates stay as strings until a display method parses them.
 */
package my.com.selmezo.hotlink.model.others;

import android.content.Context;

import java.io.Serializable;
import java.util.Date;

import my.com.selmezo.hotlink.common.date.DateParser;
import my.com.selmezo.hotlink.modelbau.AmountInSen;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.ui.selfcare.account.Activ;
import my.com.selmezo.hotlink.ui.selfcare.account.FallbackActiv;
import my.com.selmezo.hotlink.ui.selfcare.account.NoActivException;
import my.com.selmezo.hotlink.ui.selfcare.account.PrimaryActiv;
import my.com.selmezo.hotlink.utils.DurationFormatter;
import my.com.selmezo.hotlink.utils.PreferenceUtils;

public class CreditUsage implements Serializable, AmountInSen {

    private static final long serialVersionUID = 8736736580602521966L;
    /**
     * Shared date pattern for widget and home expiry text: day without padding, short month name
     * and four-digit year.
     */
    private static final String DATE_FORMAT = "d MMM yyyy";
    private double total;
    private double balance;
    private String expiry;
    private String accountStatus;
    private String graceExpiry;
    private AccountInfo accountInfo;

    @Override
    public int getAmountInSen() {
        // The cast truncates toward zero, so a balance of 1234.9 reports 1234.
        return (int) balance;
    }

    public double getBalance() {
        return balance;
    }

    public double getTotal() {
        return total;
    }

    public void setAccountStatus(String status) {
        this.accountStatus = status;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setGraceExpiry(String graceExpiry) {
        this.graceExpiry = graceExpiry;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    private Date getExpiry() {
        return DateParser.parse(expiry);
    }


    private Date getGraceExpiry() {
        return DateParser.parse(graceExpiry);
    }

    public String getWidgetStatus(Context ctx) {
        String statusText;
        // Any status other than active, including null, takes the grace-expiry branch.
        if (!isActive()) {
            Date graceExpiryDate = getGraceExpiry();
            statusText = ctx.getString(R.string.widget_terminationdate_prefix, DurationFormatter.formatDate(graceExpiryDate, DATE_FORMAT));
        } else {
            Date expiryDate = getExpiry();
            statusText = ctx.getString(R.string.widget_activeuntil_prefix, DurationFormatter.formatDate(expiryDate, DATE_FORMAT));
        }
        return statusText;
    }

    public String getExpiryText(Context context) {
        String expiryText;

        boolean isActive = isActive();
        // Active accounts show the regular expiry; every other status shows the grace expiry.
        Date date = isActive ? getExpiry() : getGraceExpiry();

        // When parsing yields null the caller gets empty text rather than a prefix with no date.
        if (date == null) return "";


        expiryText = context.getString(
                isActive ? R.string.home_creditbalance_activeuntil_prefix : R.string.home_creditbalance_terminationdate_prefix,
                DurationFormatter.formatDate(date, DATE_FORMAT));


        return expiryText;
    }


    public boolean isSuspended() {
        return accountStatus.equalsIgnoreCase("Suspended");
    }

    public boolean isActive() {
        // Null-safe and case-insensitive, so ACTIVE and Active both count.
        return accountStatus != null && accountStatus.equalsIgnoreCase("active");
    }

    public boolean inGracePeriod() {
        return accountStatus.equalsIgnoreCase("grace");
    }

    public String getRatePlanName() {
        // A missing AccountInfo gives null here and 0 for the plan id below.
        return accountInfo == null ? null : accountInfo.getRatePlanName();
    }

    public int getRatePlanId() {
        return accountInfo == null ? 0 : accountInfo.getRatePlanId();
    }

    public int getPid() {
        return accountInfo.getPid();
    }

    public boolean hasHappyHour() {
        // Each feature check below is a lookup of one fixed application area id in AccountInfo.
        return hasAppAreaId(10201);
    }

    public boolean hasReloadPlus() {
        return hasAppAreaId(15);
    }

    public boolean hasUnlimitedPlan() {
        return hasAppAreaId(41);
    }

    public boolean hasRenroTo() {
        return hasAppAreaId(10202);
    }

    public boolean hasFreeUnlimitedYoutube() {
        return hasAppAreaId(10203);
    }

    public boolean hasRedeemViuTv() {
        return hasAppAreaId(40);
    }

    private boolean hasAppAreaId(int appAreaId) {
        // False when AccountInfo is absent or its area list is null.
        return accountInfo != null && accountInfo.hasAppAreaId(appAreaId);
    }

    public boolean belowCreditLimit(Context ctx) {
        // The limit is a whole number read from preferences, with 1 passed as the fallback.
        int creditLimit = PreferenceUtils.getInt(ctx, "PREFS_CREDIT_LIMIT_KEY", 1);
        // The balance is divided by 100 before the comparison; for example, 150 gives 1.5, which
        // is above a limit of 1 and returns false, while 100 gives 1.0 and returns true.
        double balance = getBalance() / 100.0;
        return balance <= creditLimit;
    }

    /**
     * Returns a new instance on each call; with AccountInfo missing, both checks fail and
     * NoActivException is thrown.
     */
    public Activ getActiv() throws NoActivException {
        // application area 17 takes precedence over 16
        if (hasAppAreaId(17)) {
            return new PrimaryActiv();
        } else if (hasAppAreaId(16)) {
            return new FallbackActiv();
        } else {
            throw new NoActivException();
        }
    }

    @Override
    public String toString() {
        return "CreditUsage{" +
                "total=" + total +
                ", balance=" + balance +
                ", expiry='" + expiry + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", graceExpiry='" + graceExpiry + '\'' +
                ", accountInfo=" + accountInfo +
                '}';
    }
}
