/*
 * Data balance snapshot for an account, holding totals, display texts, expiry, a list of plan
 * details and an optional FocDetail. The plan-presence, base pass and redeem checks all scan the
 * details list and treat null and empty the same way. The title is only available when at least
 * one detail exists.
 */
package my.com.selmezo.hotlink.model.others;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import my.com.selmezo.hotlink.utils.QuotaFormatter;

public class DataUsage implements Serializable {

    private static final long serialVersionUID = -2547063897250937832L;
    private int total;
    private int balance;
    private String balanceText;
    private String addOnBalanceText;
    private String expiry;
    private List<DataUsageDetail> details;
    private FocDetail focDataDetail;

    /**
     * @return The total
     */
    public int getTotal() {
        return total;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public String getAddOnBalanceText() {
        return addOnBalanceText;
    }

    /**
     * @return The balance
     */
    public int getBalance() {
        return balance;
    }

    /**
     * @return The expiry
     */
    public String getExpiry() {
        return expiry;
    }

    public boolean isFocDetailExpired() {
        // True only when a FocDetail exists and its balance is exactly 0; a missing one counts as
        // not expired.
        return focDataDetail != null && focDataDetail.getBalance() == 0;
    }

    /**
     * @param balance The balance
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * @param expiry The expiry
     */
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * @param total The total
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataUsageDetail> getDetails() {
        return details;
    }

    public void setDetails(List<DataUsageDetail> details) {
        this.details = details;
    }

    public FocDetail getFocDataDetail() {
        return focDataDetail;
    }

    public void setFocDataDetail(FocDetail focDataDetail) {
        this.focDataDetail = focDataDetail;
    }


    /**
     * Throws NoPlanException for a null or empty detail list; otherwise it formats the overall
     * balance field, not any single detail.
     */
    public String getTitle(Context ctx) throws NoPlanException {
        if (details == null || details.isEmpty()) {
            throw new NoPlanException();
        }
        return QuotaFormatter.formatQuota(ctx, getBalance());
    }

    public boolean hasInternetPlan() {
        return details != null && !details.isEmpty();
    }

    public boolean hasBasePass() {
        if (details != null && !details.isEmpty()) {
            // Stops at the first detail marked as a base pass; a null or empty list falls through
            // to false.
            for (DataUsageDetail detail : details) {
                if (detail.isBasePass()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean showRedeemTv() {
        if (details != null && !details.isEmpty()) {
            for (DataUsageDetail detail : details) {
                if (detail.showRedeemViuTv()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An inner, non-static class, so each instance is tied to the DataUsage that created it.
     */
    public class NoPlanException extends Exception {

        private static final long serialVersionUID = 1136457598321471343L;

    }

    @Override
    public String toString() {
        // Leading newlines and tabs put the fields on separate lines for logs; the two text fields
        // are not included.
        return "\nDataUsage{" +
                "\n\ttotal=" + total +
                ", \n\tbalance=" + balance +
                ", \n\texpiry=" + expiry +
                ", \n\tdetails=" + details +
                ", \n\tfocDetail=" + focDataDetail +
                "\n}";
    }
}
