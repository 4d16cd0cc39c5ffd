/*
 * Holds one usage allowance: a name, a total, a balance, display texts, and flags for display and
 * unlimited use. isLow derives a low-balance flag from balance and total alone, so isUnlimited
 * plays no part in it.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

public class Quota implements Serializable {

    private static final long serialVersionUID = 6339996301180294388L;

    private int balance;
    private boolean isDisplayed;
    private boolean isUnlimited;
    private String name;
    private String balanceText;
    private String quotaText;
    private int total;

    public int getBalance() {
        return balance;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public String getName() {
        return name;
    }

    public String getQuotaText() {
        return quotaText;
    }

    public int getTotal() {
        return total;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public boolean isLow() {
        // Float division keeps the ratio from being truncated. A balance of 20 out of 100 gives
        // 0.2, which counts as low, while 21 out of 100 gives 0.21, which does not. A total of 0
        // throws nothing: a positive balance gives Infinity and a zero balance gives NaN, and
        // neither counts as low.
        return ((float) balance / total) <= 0.2f;
    }

    public boolean isUnlimited () {
        return isUnlimited;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public void setIsDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public void setIsUnlimited(boolean unlimited) {
        isUnlimited = unlimited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuotaText(String quotaText) {
        this.quotaText = quotaText;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public String toString() {
        return "\nPeakQuota{" +
                "\n\tname='" + name + '\'' +
                "\n\tnunlimited='" + isUnlimited + '\'' +
                "\n\tquotaText='" + quotaText + '\'' +
                ", \n\ttotal=" + total +
                ", \n\tbalance=" + balance +
                ", \n\tbalanceText=" + balanceText +
                ", \n\tisDisplayed='" + isDisplayed + '\'' +
                "\n}";
    }
}
