/*
 * Holds one named allowance with its total, remaining balance, plan type, and expiry and renewal
 * dates kept as strings. The expiry and renewal accessors satisfy ExpirableRenewable, so code
 * written against that interface can read and update the dates of this object without knowing its
 * concrete type. The other fields are plain bean properties, filled one by one after construction.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

import my.com.selmezo.hotlink.model.ExpirableRenewable;

public class FocDetail implements Serializable, ExpirableRenewable {


    private static final long serialVersionUID = 3322693831156527580L;

    /**
     * Remaining amount, in the same unit as total; nothing here keeps it at or below total.
     */
    private int balance;
    /**
     * Kept as a raw string with no parsing or format check, so its format is whatever the setter
     * received.
     */
    private String expiry;
    private String name;
    private String planType;
    private String renewalDate;
    private int total;

    public int getBalance() {
        return balance;
    }

    @Override
    public String getExpiry() {
        return expiry;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getRenewalDate() {
        return renewalDate;
    }


    public int getTotal() {
        return total;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    @Override
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    @Override
    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }


    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public String toString() {
        // Multi-line form with each field on its own tab-indented line; null fields print as the
        // word null.
        return "\nFocDetail{" +
                "\n\tname='" + name + '\'' +
                ", \n\ttotal=" + total +
                ", \n\tbalance=" + balance +
                ", \n\tplanType='" + planType + '\'' +
  
                ", \n\texpiry='" + expiry + '\'' +
                ", \n\trenewalDate='" + renewalDate + '\'' +
                "\n}";
    }
}
